/*
 * Runnable that BaseActivity.showKeyboard posts with a 350 ms delay. It asks the input method
 * service to show the soft keyboard for the given EditText with SHOW_IMPLICIT.
 */
package com.ralmelin.eoojoke.base;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

class ShowKeyboardTask implements Runnable {

    final BaseActivity activity;

    private final EditText text;

    ShowKeyboardTask(BaseActivity activity, EditText text) {
        this.activity = activity;
        this.text = text;
    }

    @Override
    public void run() {
        InputMethodManager inputManager =
                (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(text, InputMethodManager.SHOW_IMPLICIT);
    }
}
