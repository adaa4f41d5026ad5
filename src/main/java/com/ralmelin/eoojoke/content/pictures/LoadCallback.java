/*
 * HTTP callback for one picture request. Both failures and successes become runnables handed to
 * the fragment's runDelayed, and those runnables do the view work. A success is parsed, saved to
 * EooDB and converted to PicInfo before the list update is posted.
 */
package com.ralmelin.eoojoke.content.pictures;

import com.ralmelin.eoojoke.content.json.JsonParser;
import com.ralmelin.eoojoke.content.model.WordsModel;
import com.ralmelin.eoojoke.content.picture.model.PicInfo;
import com.ralmelin.eoojoke.db.EooDB;
import com.ralmelin.eoolib.http.HttpCallback;

import java.util.List;

class LoadCallback implements HttpCallback {
    private final boolean isRefresh;
    final PictureListFragment fragment;

    /**
     * isRefresh is fixed for each request and forwarded to ListUpdateRunnable to choose between
     * replacing and appending.
     */
    LoadCallback(PictureListFragment pictureListFragment, boolean isRefresh) {
        fragment = pictureListFragment;
        this.isRefresh = isRefresh;
    }

    @Override
    public void onFailure(Exception exception, int statusCode, String errorMsg) {
        fragment.runDelayed(new ErrorTipRunnable(this, exception, statusCode, errorMsg));
    }

    @Override
    public void onSuccess(String jsonResult) {
        List<WordsModel> wordsModels = JsonParser.parseWords(jsonResult);
        // Posted before the empty check so that an empty result still ends the refresh. For a
        // non-empty result this runnable does nothing.
        fragment.runDelayed(new EmptyTipRunnable(this, wordsModels));
        if (wordsModels == null || wordsModels.size() == 0) { return; }
        // Saved words are what loadLocalWords shows the next time the view is created.
        EooDB.getInstance().insertWords(wordsModels);
        List<PicInfo> picInfoList = fragment.toPicInfos(wordsModels);
        fragment.runDelayed(new ListUpdateRunnable(this, picInfoList, isRefresh));
    }
}
