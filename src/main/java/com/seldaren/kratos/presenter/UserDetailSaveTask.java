/*
 * Defers saveUserDetailToRealm: it captures the presenter and a fetched UserDetailInfo, and run
 * performs the Realm write. showUserDetail passes it to ThreadUtils.runInBackground, and the write
 * then opens its own Realm instance.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.response.UserDetailInfo;

final class UserDetailSaveTask implements Runnable {
    private final UserDetailPresenter presenter;
    private final UserDetailInfo userDetail;

    private UserDetailSaveTask(UserDetailPresenter presenter, UserDetailInfo userDetail) {
        this.presenter = presenter;
        this.userDetail = userDetail;
    }

    public static Runnable of(UserDetailPresenter presenter, UserDetailInfo userDetail) {
        return new UserDetailSaveTask(presenter, userDetail);
    }

    private static Runnable create(UserDetailPresenter presenter, UserDetailInfo userDetail) {
        return new UserDetailSaveTask(presenter, userDetail);
    }

    @Override
    public void run() {
        presenter.saveUserDetailToRealm(userDetail);
    }
}
