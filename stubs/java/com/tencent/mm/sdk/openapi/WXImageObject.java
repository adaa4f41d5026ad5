// Stand-in for the WeChat SDK's com.tencent.mm.sdk.openapi.WXImageObject.
package com.tencent.mm.sdk.openapi;

public class WXImageObject implements WXMediaMessage.IMediaObject {
    public String imagePath;

    @Override
    public String toString() {
        return "image path: " + imagePath;
    }
}
