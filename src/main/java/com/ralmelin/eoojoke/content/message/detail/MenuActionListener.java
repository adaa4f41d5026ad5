/*
 * Receives which MessageActionDialog button was tapped, as one of its ACTION constants.
 */
package com.ralmelin.eoojoke.content.message.detail;

public interface MenuActionListener {
	void onMenuAction(int action);
}
