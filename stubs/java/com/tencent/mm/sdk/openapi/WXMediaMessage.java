// Stand-in for the WeChat SDK's com.tencent.mm.sdk.openapi.WXMediaMessage.
package com.tencent.mm.sdk.openapi;

public class WXMediaMessage {
    public IMediaObject mediaObject;
    public byte[] thumbData;
    public String description;

    public interface IMediaObject {
    }
}
