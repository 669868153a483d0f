/*
 * Bundles BannerShareData with a ShareUtils.ShareTarget, both final and set together by the one
 * constructor. Neither argument is checked, so either may be null, and the getters return the
 * stored references unchanged.
 */
package com.seldaren.kratos.event;

import com.seldaren.kratos.data.api.response.BannerShareData;
import com.seldaren.kratos.util.ShareUtils;

public class ShareBannerEvent {
    private final BannerShareData bannerShareData;
    private final ShareUtils.ShareTarget target;

    public ShareBannerEvent(BannerShareData bannerShareData, ShareUtils.ShareTarget target) {
        this.bannerShareData = bannerShareData;
        this.target = target;
    }

    public BannerShareData getBannerShareData() {
        return bannerShareData;
    }

    public ShareUtils.ShareTarget getTarget() {
        return target;
    }
}
