/*
 * Callback fired when the user taps the favourite row to toggle it.
 */
package com.ralmelin.eoojoke.content.subject;

public interface OnFavoriteListener {
	
	void onFavoriteToggle();
}
