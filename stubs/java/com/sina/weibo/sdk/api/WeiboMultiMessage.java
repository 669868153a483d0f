/*
 * Stand-in for Weibo's SDK (com.sina.weibo.sdk.api): a shared message with text and an image.
 */
package com.sina.weibo.sdk.api;

public class WeiboMultiMessage {
    public TextObject textObject;
    public ImageObject imageObject;
}
