/*
 * Callbacks for the gallery action bar's back button and popup entries.
 */
package com.ralmelin.eoojoke.content.gallery;

public interface GalleryActionListener {
	void onBack();
	
	void onSaveOrDelete();
	
	void onOtherAction();
}
