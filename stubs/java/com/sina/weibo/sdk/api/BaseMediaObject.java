/*
 * Stand-in for Weibo's SDK (com.sina.weibo.sdk.api): content of a shared Weibo message.
 */
package com.sina.weibo.sdk.api;

public abstract class BaseMediaObject {
    public String title;
}
