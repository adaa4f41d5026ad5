// Stand-in for the WeChat SDK's send request under its short name com.tencent.mm.sdk.openapi.d
// (SendMessageToWX.Req): a = transaction, b = message, c = scene (0 chat, 1 timeline).
package com.tencent.mm.sdk.openapi;

public class d {
    public String a;
    public WXMediaMessage b;
    public int c;
}
