/*
 * Stand-in for Weibo's SDK (com.sina.weibo.sdk.api.share): a request sent to Weibo.
 */
package com.sina.weibo.sdk.api.share;

public abstract class BaseRequest {
    public String transaction;
}
