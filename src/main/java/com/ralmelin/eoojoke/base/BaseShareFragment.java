/*
 * Adds sharing to BaseFragment with the same flow as BaseActivity: share opens the panel with a
 * FragmentShareListener, which may call loadImageAndShare, and FragmentShareImageListener ends in
 * shareHelper.share. Its showToast is always deferred through runDelayed and only then shown by
 * BaseFragment's version.
 */
package com.ralmelin.eoojoke.base;

import android.app.Activity;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.ralmelin.eoojoke.content.picture.model.PicInfo;
import com.ralmelin.eoologin.share.ShareHelper;
import com.ralmelin.eoologin.share.SharePlatform;
import com.ralmelin.eoologin.share.model.ShareContent;

public abstract class BaseShareFragment extends BaseFragment {


    protected ShareHelper shareHelper;


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Built on attach, so the helper exists before share or the listeners use it.
        shareHelper = new ShareHelper(getActivity(), "YOUR_APP_ID_1", "YOUR_APP_ID_2", "YOUR_WECHAT_APP_ID");
    }

    public void share(PicInfo info) {

        shareHelper.setListener(new FragmentShareListener(this, info));
        shareHelper.showPanel();
    }

    @Override
    public void showToast(String message) {
        runDelayed(new FragmentToastTask(this, message));
    }

    // 延迟任务中直接显示提示，避免再次投递
    void showToastNow(String message) {
        super.showToast(message);
    }

    void loadImageAndShare(ShareContent content, SharePlatform plat) {
        FragmentShareImageListener imageListener = new FragmentShareImageListener(this, content, plat);
        ImageLoader.getInstance().loadImage(content.getImageUrl(), imageListener);
    }
}
