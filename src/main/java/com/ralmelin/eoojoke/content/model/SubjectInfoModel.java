/*
 * ORMLite-mapped row for one subject page. id is the primary key and is not generated, so it has
 * to be set before saving; subjectId is a separate column tying the row to its subject. Only
 * getters and setters, no logic.
 */
package com.ralmelin.eoojoke.content.model;

import com.j256.ormlite.field.DatabaseField;

/**
 * Cached subject page row. imageUrls holds the images encoded by
 * AvatarDisplayOptions.encodeImages.
 */
public class SubjectInfoModel 
{
	@DatabaseField(id = true)
	private long id;

	@DatabaseField
	private long subjectId;

	@DatabaseField
	private String title;

	@DatabaseField
	private String content;

	@DatabaseField
	private String imageUrls;

	public long getId() {
		return id;
	}

	public long getSubjectId() {
		return subjectId;
	}

	public String getTitle() {
		return title;
	}

	public String getContent() {
		return content;
	}

	public String getImageUrls() {
		return imageUrls;
	}

	public void setId(long id) {
		this.id = id;
	}

	public void setSubjectId(long subjectId) {
		this.subjectId = subjectId;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setImageUrls(String imageUrls) {
		this.imageUrls = imageUrls;
	}
}
