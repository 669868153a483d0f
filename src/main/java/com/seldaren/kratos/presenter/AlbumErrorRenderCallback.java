/*
 * Result callback for an album request. Whatever the outcome, it forwards the code, message and
 * list payload to renderLoadedDetail, together with the presenter and detail captured by of.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.ApiResultCallback;
import com.seldaren.kratos.data.api.DataClient;
import com.seldaren.kratos.data.api.response.UserDetailInfo;

import java.util.List;

/**
 * Binds the presenter and the UserDetailInfo known when the request was made, so renderLoadedDetail
 * gets that same object, not a later one.
 */
final class AlbumErrorRenderCallback implements ApiResultCallback {
    private final UserProfilePresenter presenter;
    private final UserDetailInfo userDetailInfo;

    private AlbumErrorRenderCallback(UserProfilePresenter userProfilePresenter, UserDetailInfo userDetailInfo) {
        this.presenter = userProfilePresenter;
        this.userDetailInfo = userDetailInfo;
    }

    /**
     * Each call builds a new instance because the captured detail differs per request; nothing is
     * shared between requests.
     */
    public static ApiResultCallback of(UserProfilePresenter userProfilePresenter, UserDetailInfo userDetailInfo) {
        return new AlbumErrorRenderCallback(userProfilePresenter, userDetailInfo);
    }

    @Override
    public void onResult(DataClient.Code code, String str, Object obj) {
        // The payload is cast to a raw List; a non-list payload throws ClassCastException here.
        this.presenter.renderLoadedDetail(this.userDetailInfo, code, str, (List) obj);
    }
}
