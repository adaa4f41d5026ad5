package com.ralmelin.eoojoke.content.model;

import com.j256.ormlite.field.DatabaseField;

/**
 * Cached subject summary row. The id is the subject id, set by the caller.
 */
public class SubjectStubModel 
{
	/**
	 * ORMLite reads this as the primary key; storing the same subject again addresses the same
	 * row.
	 */
	@DatabaseField(id = true)
	private long id;

	@DatabaseField
	private String title;

	@DatabaseField
	private String time;

	public long getId() {
		return id;
	}

	public String getTitle() {
		return title;
	}

	public String getTime() {
		return time;
	}

	public void setId(long id) {
		this.id = id;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setTime(String time) {
		this.time = time;
	}
}
