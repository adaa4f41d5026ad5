// Stand-in for the WeChat SDK's API object, com.tencent.mm.sdk.openapi.IWXAPI. There is no WeChat
// here: a send prints what it was handed and reports success.
package com.tencent.mm.sdk.openapi;

public class IWXAPI {
    /** Registers the app with WeChat. */
    public boolean registerApp(String appId) {
        return true;
    }

    /** Sends a message request to a chat or to the timeline. */
    public boolean sendReq(SendMessageToWX.Req req) {
        System.out.println("WeChat share (stand-in): " + (req.scene == SendMessageToWX.Req.WXSceneTimeline ? "timeline" : "chat") + ", transaction " + req.transaction);
        System.out.println("  description: " + req.message.description);
        System.out.println("  " + req.message.mediaObject);
        System.out.println("  thumbnail: " + (req.message.thumbData == null ? 0 : req.message.thumbData.length) + " bytes");
        return true;
    }
}
