/*
 * Applies an update response body on the UI thread, after the loading indicator is hidden.
 */
package com.ralmelin.eoojoke.content.user;

import com.ralmelin.eoojoke.content.session.UserInfo;
import com.ralmelin.eoojoke.content.session.UserManager;
import com.ralmelin.eoojoke.content.json.JsonParser;

class UpdateSuccessRunnable implements Runnable {

    final UpdateUserCallback callback;

    private final String entity;

    UpdateSuccessRunnable(UpdateUserCallback callback, String entity) {
        this.callback = callback;
        this.entity = entity;
    }

    @Override
    public void run() {
        callback.activity.titleBar.hideLoading();
        UserInfo info = JsonParser.parseUser(entity);
        // Only a parsed user with a positive id counts as success: it replaces the session user
        // and the screen closes with result 200, while anything else leaves the screen open.
        if (info != null && info.getId() > 0) {
            UserManager.getInstance().setUser(info);
            callback.activity.showToast("更新成功");
            callback.activity.setResult(200);
            callback.activity.finish();
        } else {
            System.out.println("entity: " + entity);
            callback.activity.showToast("更新失败");
        }
    }
}
