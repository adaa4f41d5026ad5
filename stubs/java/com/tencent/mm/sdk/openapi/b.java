// Stand-in for the WeChat SDK's API object under its short name com.tencent.mm.sdk.openapi.b
// (IWXAPI). There is no WeChat here: a send prints what it was handed and reports success.
package com.tencent.mm.sdk.openapi;

public class b {
    /** Registers the app with WeChat. */
    public boolean a(String appId) {
        return true;
    }

    /** Sends a message request; c is 0 for a chat, 1 for the timeline. */
    public boolean a(d req) {
        System.out.println("WeChat share (stand-in): " + (req.c == 1 ? "timeline" : "chat") + ", transaction " + req.a);
        System.out.println("  description: " + req.b.description);
        System.out.println("  " + req.b.mediaObject);
        System.out.println("  thumbnail: " + (req.b.thumbData == null ? 0 : req.b.thumbData.length) + " bytes");
        return true;
    }
}
