/*
 * Receives the row chosen in GenderSelectDialog: 0 for the first, 1 for the second.
 */
package com.ralmelin.eoojoke.content.user.dialog;

public interface GenderSelectListener {

	public void onSelect(int gender);
}
