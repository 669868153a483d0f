/*
 * Reports whether each of three fixed social app packages is installed. Each check passes the
 * application-wide context and the package name to ScreenUtil.isAppInstalled, so no activity is
 * needed.
 */
package com.seldaren.kratos.util.view;

import com.seldaren.kratos.KratosApplication;
import com.seldaren.kratos.util.ScreenUtil;

/**
 * 对应用安装情况检测
 */
public class SocialAppChecker {

    /**
     * 检测微信是否安装
     *
     * @return 是否安装
     */
    public static boolean isWeChatInstalled() {
        return ScreenUtil.isAppInstalled(KratosApplication.getAppContext(), "com.tencent.mm");
    }

    /**
     * 检测qq是否安装
     *
     * @return 是否安装
     */
    public static boolean isQqInstalled() {
        return ScreenUtil.isAppInstalled(KratosApplication.getAppContext(), "com.tencent.mobileqq");
    }

    /**
     * 检测微博是否安装
     *
     * @return 是否安装
     */
    public static boolean isWeiboInstalled() {
        return ScreenUtil.isAppInstalled(KratosApplication.getAppContext(), "com.sina.weibo");
    }

}
