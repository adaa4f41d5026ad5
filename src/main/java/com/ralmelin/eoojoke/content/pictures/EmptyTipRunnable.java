/*
 * A runnable that is posted after every successful load. When parsing produced no words, it shows
 * the footer and a toast, then ends the refresh. When there are words, it does nothing.
 */
package com.ralmelin.eoojoke.content.pictures;

import android.view.View;

import com.ralmelin.eoojoke.content.model.WordsModel;

import java.util.List;

class EmptyTipRunnable implements Runnable {
    final LoadCallback callback;
    private final List<WordsModel> wordsModels;

    EmptyTipRunnable(LoadCallback loadCallback, List<WordsModel> wordsModels) {
        callback = loadCallback;
        this.wordsModels = wordsModels;
    }

    @Override
    public void run() {
        if (wordsModels == null || wordsModels.size() == 0) {
            callback.fragment.footerView.setVisibility(View.VISIBLE);
            callback.fragment.showToast("已经更新到最新数据了...");
            // isSuccess false tells the refresh view there is no more data. hasData true still
            // updates the last-updated label.
            callback.fragment.onLoadFinished(false, true);
        }
    }
}
