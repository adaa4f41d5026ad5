/*
 * Sends a paged user search for a keyword and reports through a DataCallback. A missing logged-in
 * user gives 1002 and a blank keyword gives 1001; both are reported at once on the caller's thread
 * with no request. Otherwise the keyword is URL-encoded, and HttpClient's outcome comes back
 * through SearchResponseCallback via handler.
 */
package com.ralmelin.eoojoke.content.search;

import android.os.Handler;
import android.text.TextUtils;

import com.ralmelin.eoojoke.base.BaseApi;
import com.ralmelin.eoojoke.content.session.UserManager;
import com.ralmelin.eoojoke.content.data.callback.DataCallback;
import com.ralmelin.eoojoke.network.HttpClient;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class UserSearcher extends BaseApi {

    /**
     * SearchActivity asks for pages of this size and treats a page of at least this many users as
     * a sign that more may follow.
     */
    static final int PAGESIZE = 20;

    Handler handler;

    public UserSearcher(
            Handler handler
    ) {
        this.handler = handler;
    }

    public void search(
            String keyword
            , int page
            , int pageSize
            , DataCallback callback
    ) {
        if (UserManager.getInstance().getUser() == null) {
            callback.onResult(1002, "请先登录", null);
            return;
        }

        // trim catches keywords of only spaces, which isEmpty alone would let through.
        if (TextUtils.isEmpty(keyword) || keyword.trim().length() == 0) {
            callback.onResult(1001, "请输入关键字", null);
            return;
        }

        try {
            // Form encoding makes the keyword fit the query string, e.g. "a b" becomes "a+b"; if
            // encoding throws, the raw keyword is sent.
            keyword = URLEncoder.encode(keyword, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        String url = "http://api.example/searchUser"
                + "?keywords=" + keyword
                + "&pageNum=" + page
                + "&pageSize=" + pageSize;

        HttpClient.request(
                url
                , new SearchResponseCallback(this
                , callback)
        );
    }

}
