/*
 * Callback a detail fragment calls when its next button is tapped.
 */
package com.ralmelin.eoojoke.content.subject;

public interface OnNextListener {
    void onNext();
}
