package com.ralmelin.eoojoke.content.message.reply;

import com.ralmelin.eoojoke.content.message.model.ReplyInfo;

/**
 * 回复条目子View的行为监听器，包括查看原文、查看段子和查看用户
 * 
 */
public interface ReplyActionListener {
	// 查看评论原文行为
	public void onCommentClicked(ReplyInfo replyInfo);

	// 查看段子详情行为
	public void onJokeClicked(ReplyInfo replyInfo);

	// 查看用户详情行为
	public void onUserClicked(ReplyInfo replyInfo);
}
