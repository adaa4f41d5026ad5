/*
 * Drives third-party login: loginWithId authorizes on a platform, login reuses the platform saved
 * in ChannelPrefs, and both paths end in register. register serializes the profile as JSON and
 * sends it to the register endpoint; RequestCallback then moves to the UI thread to store the user
 * or report an error. The callback field is shared by these helpers and must be set before
 * register runs. Error codes here: -2 no user id or empty JSON, -3 no user parsed from the reply,
 * -4 not authorized, -5 no saved platform, -6 cancelled.
 */
package com.ralmelin.eoojoke.content.login;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.ralmelin.eoojoke.content.json.JsonParser;
import com.ralmelin.eoojoke.content.login.sync.UserSyncer;
import com.ralmelin.eoojoke.content.session.UserInfo;
import com.ralmelin.eoojoke.content.session.UserManager;
import com.ralmelin.eoojoke.network.HttpClient;
import com.ralmelin.eoologin.login2.LoginInfo;
import com.ralmelin.eoologin.storage.ChannelPrefs;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class LoginManager extends ListenerHub {
    /**
     * Set by cancel and reset by each login start; LoginListener checks it before acting.
     */
    boolean cancelled;
    /**
     * Receiver of the current attempt's result; null before any login starts and after cancel.
     */
    LoginCallback callback;
    private com.ralmelin.eoologin.login.LoginManager loginClient;
    Activity activity;

    public LoginManager(Activity activity) {
        this.activity = activity;
        loginClient = new com.ralmelin.eoologin.login.LoginManager(activity, "YOUR_QQ_APP_ID", "YOUR_WEIBO_APP_KEY");
    }

    void syncUserInfo(UserInfo userInfo) {
        new UserSyncer().syncUser(activity, userInfo);
    }

    void register(LoginInfo loginInfo) {
        // A profile without a platform user id fails with -2 before any request is made.
        if (TextUtils.isEmpty(loginInfo.getUserId())) {
            callback.onError(-2);
            return;
        }
        String dataJson = buildRegisterData(loginInfo);
        if (TextUtils.isEmpty(dataJson)) {
            callback.onError(-2);
            return;
        }

        try {
            // Encodes the JSON so it fits in the data query parameter; if the exception were
            // thrown, the unencoded JSON would be sent.
            dataJson = URLEncoder.encode(dataJson, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        HttpClient.request("http://api.example/register?data=" + dataJson, new RequestCallback(this));
    }

    /**
     * Copies the platform profile fields into a UserInfo and returns JsonParser's JSON for it;
     * register treats an empty result as error -2.
     */
    private String buildRegisterData(LoginInfo loginInfo) {
        UserInfo userInfo = new UserInfo();
        userInfo.setUserName(loginInfo.getNickname());
        userInfo.setAvatar(loginInfo.getAvatarUrl());
        userInfo.setPlatformUid(loginInfo.getUserId());
        userInfo.setGender(loginInfo.getGender());
        userInfo.setWeibo(loginInfo.getWeiboUrl());
        userInfo.setSignature(loginInfo.getSignature());
        userInfo.setLocation(loginInfo.getCity());
        userInfo.setChannel(loginInfo.getExpiresIn());
        return JsonParser.toJson(userInfo);
    }

    public void cancel() {
        // Setting the flag first stops LoginListener from acting on late results; clearing
        // callback makes the UI-thread runnables skip theirs.
        cancelled = true;
        if (callback != null) {
            callback.onError(-6);
        }
        callback = null;
    }

    public void onAuthResult(int requestCode, int resultCode, Intent data) {
        if(loginClient != null) {
            loginClient.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Silent login with the saved platform: -1 means none saved and reports -5 without storing the
     * callback, an unauthorized platform reports -4, otherwise LoginListener receives the fetched
     * profile.
     */
    public void login(LoginCallback callback) {
        cancelled = false;
        int loginType = ChannelPrefs.getChannel(activity);
        if (loginType == -1) {
            callback.onError(-5);
        } else {
            this.callback = callback;
            if (!loginClient.isAuthorized(loginType)) {
                this.callback.onError(-4);
            } else {
                loginClient.fetchUserInfo(new LoginListener(this), loginType);
            }
        }
    }

    /**
     * Interactive login: the authorization result reaches RegisterCallback, which calls register
     * with the profile.
     */
    public void loginWithId(LoginCallback callback, int loginType) {
        cancelled = false;
        this.callback = callback;
        loginClient.authorize(new RegisterCallback(this), loginType);
    }

    /**
     * ChannelPrefs is cleared last because logout first reads the saved platform from it; the
     * session user is wiped in between.
     */
    public void logout() {
        loginClient.logout(ChannelPrefs.getChannel(activity));
        UserManager.getInstance().clear();
        ChannelPrefs.clear(activity);
    }
}
