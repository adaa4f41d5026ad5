/*
 * Callback that SharePanel invokes with the platform whose button was tapped.
 */
package com.ralmelin.eoologin.share.view;

import com.ralmelin.eoologin.share.SharePlatform;

public interface ShareListener {
    void onShareTarget(SharePlatform platform);
}
