/*
 * Stand-in for WeChat's SDK (com.tencent.mm.sdk): text content of a shared message.
 */
package com.tencent.mm.sdk.modelmsg;

/**
 * There is no WXTextObject(String) constructor here, unlike WeChat's class, so text is set after
 * construction.
 */
public class WXTextObject implements WXMediaMessage.IMediaObject {
    public String text;
}
