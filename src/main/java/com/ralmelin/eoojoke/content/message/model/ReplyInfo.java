/*
 * Mutable holder for one reply notice: an id, a time string, a flag, the reply comment and the
 * comment it answers. Every field keeps its default (0, null, false) until set, and time can be
 * written but not read back here.
 */
package com.ralmelin.eoojoke.content.message.model;

import com.ralmelin.eoojoke.content.detail.model.CommentInfo;

/**
 * 回复信息
 * 
 * selected is the read state.
 */
public class ReplyInfo {

	private long id;
	private String time;
	private boolean selected;
	private CommentInfo comment;
	private CommentInfo targetComment;

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public boolean isSelected() {
		return selected;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}

	public CommentInfo getComment() {
		return comment;
	}

	public void setComment(CommentInfo comment) {
		this.comment = comment;
	}

	public CommentInfo getTargetComment() {
		return targetComment;
	}

	public void setTargetComment(CommentInfo targetComment) {
		this.targetComment = targetComment;
	}
}
