package com.ralmelin.eoojoke.content.message.model;

import com.ralmelin.eoojoke.content.detail.model.CommentInfo;

/**
 * 回复信息
 * 
 * time holds the reply id (JsonParser.parseReplies sets it from "id", ReplyActivity.markRead sends
 * it back as a reply id); content holds the reply time; selected is the read state.
 */
public class ReplyInfo {

	private long time;
	private String content;
	private boolean selected;
	private CommentInfo comment;
	private CommentInfo targetComment;

	public long getTime() {
		return time;
	}

	public void setTime(long time) {
		this.time = time;
	}

	public void setContent(String content) {
		this.content = content;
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
