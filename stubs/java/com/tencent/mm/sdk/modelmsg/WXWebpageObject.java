/*
 * Stand-in for WeChat's SDK (com.tencent.mm.sdk): web page content of a shared message.
 */
package com.tencent.mm.sdk.modelmsg;

/**
 * There is no WXWebpageObject(String) constructor here, unlike WeChat's class, so webpageUrl is
 * set after construction.
 */
public class WXWebpageObject implements WXMediaMessage.IMediaObject {
    public String webpageUrl;
}
