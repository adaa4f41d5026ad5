/*
 * Callbacks the adapter's click listeners use to report a touched message.
 */
package com.ralmelin.eoojoke.content.message.detail;

import com.ralmelin.eoojoke.content.model.ChatInfo;

public interface ChatItemListener {
	void onMessageLongClick(ChatInfo chatInfo);

	void onAvatarClick(ChatInfo chatInfo);
}
