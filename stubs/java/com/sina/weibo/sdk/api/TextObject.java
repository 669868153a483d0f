/*
 * Stand-in for Weibo's SDK (com.sina.weibo.sdk.api): text content of a shared message.
 */
package com.sina.weibo.sdk.api;

public class TextObject extends BaseMediaObject {
    public String text;
}
