/*
 * Stand-in for ShareSDK's QQ platform (cn.sharesdk.tencent.qq.QQ): its name and share parameters.
 */
package cn.sharesdk.tencent.qq;

import cn.sharesdk.framework.Platform;

public final class QQ {
    public static final String NAME = "QQ";

    private QQ() {
    }

    public static class ShareParams extends Platform.ShareParams {
    }
}
