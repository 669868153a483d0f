/*
 * Contract for a user profile screen that is filled piece by piece: user and detail info, banners,
 * handsel users, page config, and coin, follow and level counts. Flags mark whether the profile is
 * the viewer's own, blocked, online or vip-visible, and whether the follow and settings controls
 * are enabled. Refresh, loading and empty states each have their own calls.
 */
package com.seldaren.kratos.view.contract;

import android.content.Context;

import com.seldaren.kratos.data.api.response.Banner;
import com.seldaren.kratos.data.api.response.HandselUser;
import com.seldaren.kratos.data.api.response.MyPageConfig;
import com.seldaren.kratos.data.api.response.User;
import com.seldaren.kratos.data.api.response.UserDetailInfo;

import java.util.List;

public interface UserProfileView extends BaseView {

    void setBlockState(boolean blockState);

    void setSelf(boolean isSelf);

    void setOnlineState(boolean online);

    void showBanners(List<Banner> banners);

    void showUserDetail(User user, UserDetailInfo userInfo);

    void showEmpty();

    void onUserListOpened();

    void setCoinCount(int count);

    void finishRefresh();

    Context getContext();

    void setSettingsEnabled(boolean enabled);

    /**
     * Sets the follow state and the enabled flag together, while setFollowEnabled changes only the
     * enabled flag.
     */
    void setFollowState(boolean follow, boolean enabled);

    void setFollowEnabled(boolean enabled);

    void setTargetUserId(int targetUserId);

    void setLevel(int level);

    void showLoading();

    void showUserInfo(UserDetailInfo userInfo);

    void setFollowCount(int followCount);

    void setRefreshing(boolean refreshing);

    void onRefreshComplete();

    void showUser(User user);

    void showPageConfig(MyPageConfig config);

    void showHandselUsers(List<HandselUser> handlerList);

    void setVipVisible(boolean vipVisible);
}
