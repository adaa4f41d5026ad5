// Stand-in for the WeChat SDK's com.tencent.mm.sdk.openapi.WXTextObject.
package com.tencent.mm.sdk.openapi;

public class WXTextObject implements WXMediaMessage.IMediaObject {
    public String text;

    @Override
    public String toString() {
        return "text: " + text;
    }
}
