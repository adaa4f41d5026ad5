// Stand-in for the Weibo SDK's com.sina.weibo.sdk.openapi.models.User (the fields the code reads).
package com.sina.weibo.sdk.openapi.models;

import org.json.JSONException;
import org.json.JSONObject;

public class User {
    public String id;
    public String name;
    public String gender;
    public String location;
    public String description;
    public String domain;
    public String avatar_hd;

    /** Null when the text is not a JSON object. */
    public static User parse(String json) {
        try {
            JSONObject object = new JSONObject(json);
            User user = new User();
            user.id = object.optString("id", "");
            user.name = object.optString("name", "");
            user.gender = object.optString("gender", "");
            user.location = object.optString("location", "");
            user.description = object.optString("description", "");
            user.domain = object.optString("domain", "");
            user.avatar_hd = object.optString("avatar_hd", "");
            return user;
        } catch (JSONException e) {
            return null;
        }
    }
}
