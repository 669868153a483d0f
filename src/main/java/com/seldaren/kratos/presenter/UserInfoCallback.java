package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.SuccessCallback;
import com.seldaren.kratos.data.api.response.UserDetailInfo;

import java.util.List;

/**
 * Forwards the UserDetailInfo captured at creation, together with the List result, to the static
 * applyAlbumAndShow of the bound presenter. A non-List result makes the cast throw.
 */
final class UserInfoCallback implements SuccessCallback {
    private final UserDetailInfo userDetailInfo;

    private final UserProfilePresenter presenter;

    private UserInfoCallback(UserProfilePresenter userProfilePresenter, UserDetailInfo userDetailInfo) {
        this.presenter = userProfilePresenter;
        this.userDetailInfo = userDetailInfo;
    }

    public static SuccessCallback of(UserProfilePresenter userProfilePresenter, UserDetailInfo userDetailInfo) {
        return new UserInfoCallback(userProfilePresenter, userDetailInfo);
    }

    private static SuccessCallback create(UserProfilePresenter userProfilePresenter, UserDetailInfo userDetailInfo) {
        return new UserInfoCallback(userProfilePresenter, userDetailInfo);
    }

    @Override
    public void onSuccess(Object obj) {
        this.presenter.applyAlbumAndShow(this.userDetailInfo, (List) obj);
    }
}
