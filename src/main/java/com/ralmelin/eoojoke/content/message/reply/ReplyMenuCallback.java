package com.ralmelin.eoojoke.content.message.reply;

/**
 * 回复条目菜单回调接口
 * 
 */
public interface ReplyMenuCallback {

	/**
	 * 回复条目菜单选项
	 */
	public void onMenuOption(int action);
}
