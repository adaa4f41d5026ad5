/*
 * Extends UserInfo with a public text field and a setter for it.
 */
package com.ralmelin.eoojoke.content.followers.model;

import com.ralmelin.eoojoke.content.session.UserInfo;

public class FollowerInfo extends UserInfo {

    public String text;

    public void setText(String text) {
        this.text = text;
    }

}
