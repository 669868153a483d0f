/*
 * Stand-in for Weibo's SDK (com.sina.weibo.sdk.api): a shared message with one content object.
 */
package com.sina.weibo.sdk.api;

public class WeiboMessage {
    public BaseMediaObject mediaObject;
}
