/*
 * Holds constants for third-party sharing: the app ids, keys and secrets used to register with the
 * sharing services, the package names of the target apps, and two consecutive request codes.
 */
package com.seldaren.kratos.util;

public class ShareConfig {
    public static final String WECHAT_APP_ID = "YOUR_WECHAT_APP_ID";
    public static final String QQ_APP_ID = "YOUR_QQ_APP_ID";

    public static final String QQ_APP_KEY = "YOUR_QQ_APP_KEY";
    public static final String WECHAT_APP_SECRET = "YOUR_WECHAT_APP_SECRET";

    public static final String WEIBO_APP_KEY = "YOUR_WEIBO_APP_KEY";
    public static final String WEIBO_APP_SECRET = "YOUR_WEIBO_APP_SECRET";

    public static final String WEIBO_PACKAGE = "com.sina.weibo";
    public static final String QQ_PACKAGE = "com.tencent.mobileqq";
    public static final String WECHAT_PACKAGE = "com.tencent.mm";
    public static final String QZONE_PACKAGE = "com.qzone";

    public static final int REQUEST_CODE_FIRST = 10000;
    public static final int REQUEST_CODE_SECOND = 10001;

}
