/*
 * Stand-in for Weibo's SDK (com.sina.weibo.sdk.api.share): share one content object.
 */
package com.sina.weibo.sdk.api.share;

import com.sina.weibo.sdk.api.WeiboMessage;

public class SendMessageToWeiboRequest extends BaseRequest {
    public WeiboMessage message;
}
