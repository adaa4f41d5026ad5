// Stand-in for the Weibo SDK's com.sina.weibo.sdk.api.ImageObject.
package com.sina.weibo.sdk.api;

import android.graphics.Bitmap;

/**
 * Keeps the bitmap itself, where the Weibo SDK's setImageObject compresses it to JPEG bytes.
 */
public class ImageObject {
    private Bitmap image;

    public void setImageObject(Bitmap bitmap) {
        image = bitmap;
    }

    @Override
    public String toString() {
        return image == null ? "image: none" : "image: " + image.getWidth() + "x" + image.getHeight();
    }
}
