/*
 * Stand-in for ShareSDK's QZone platform (cn.sharesdk.tencent.qzone.QZone): its name and share
 * parameters (which also name the page, the site and the site's link).
 */
package cn.sharesdk.tencent.qzone;

import cn.sharesdk.framework.Platform;

public final class QZone {
    public static final String NAME = "QZone";

    private QZone() {
    }

    public static class ShareParams extends Platform.ShareParams {
        public void setUrl(String url) {
            set("url", url);
        }

        public void setSite(String site) {
            set("site", site);
        }

        public void setSiteUrl(String siteUrl) {
            set("siteUrl", siteUrl);
        }
    }
}
