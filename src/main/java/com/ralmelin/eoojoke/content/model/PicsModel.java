package com.ralmelin.eoojoke.content.model;

import com.j256.ormlite.field.DatabaseField;

/**
 * Cached joke row of type 0 (and getFavorite/getUserJokes rows). The id is the server's joke id,
 * set by the caller, not generated. urls holds the raw picUrl string.
 */
public class PicsModel 
{
	/**
	 * An int here, while the subject models use long ids. ORMLite builds rows through the implicit
	 * no-argument constructor, so a constructor with parameters would need an explicit no-argument
	 * one beside it.
	 */
	@DatabaseField(id = true)
	private int id;

	@DatabaseField
	private String title;

	@DatabaseField
	private String content;

	@DatabaseField
	private String urls;

	@DatabaseField
	private String time;

	@DatabaseField
	private int commentNum;

	@DatabaseField
	private int type;

	public int getId() {
		return id;
	}

	public String getTitle() {
		return title;
	}

	public String getContent() {
		return content;
	}

	public String getUrls() {
		return urls;
	}

	public String getTime() {
		return time;
	}

	public int getCommentNum() {
		return commentNum;
	}

	public int getType() {
		return type;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setUrls(String urls) {
		this.urls = urls;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public void setCommentNum(int commentNum) {
		this.commentNum = commentNum;
	}

	public void setType(int type) {
		this.type = type;
	}
}
