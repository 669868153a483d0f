package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.DataClient;
import com.seldaren.kratos.data.api.UploadCallback;
import com.seldaren.kratos.data.api.UploadError;
import com.seldaren.kratos.data.api.response.Album;
import com.seldaren.kratos.data.api.response.UploadPhotoResponse;
import com.seldaren.kratos.data.api.response.User;
import com.seldaren.kratos.data.cache.AppPrefs;
import com.seldaren.kratos.util.EventUtils;

/**
 * Finishes a profile photo upload for {@link UserProfilePresenter}: adds the uploaded file to the
 * album, shows it first and makes it the avatar.
 */
final class UserProfileCallback implements UploadCallback<String> {
    private final UserProfilePresenter presenter;

    UserProfileCallback(UserProfilePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(final String url) {
        DataClient.addAlbumPhoto(url, PhotoUploadCallback.of(this, url), CodeIntegerCallback.of(this));
    }

    void onPhotoUploaded(final String url, final UploadPhotoResponse response) {
        // An id of -1 skips all local changes. The upload analytics event below still
        // fires either way.
        if (response.getId() != -1) {
            // The new photo goes in at index 0 so it appears first. Its timestamp is the
            // current time in milliseconds as a string.
            presenter.userDetailInfo.getUserAlbum().add(0,
                    new Album(response.getId(), presenter.user.getUserId(), response.getPhotoUrl(), String.valueOf(System.currentTimeMillis()), ""));
            presenter.user.setAvatar(response.getPhotoUrl());
            presenter.userDetailInfo.getUserBasicInfo().setAvatar(response.getPhotoUrl());
            // The edited detail is saved to AppPrefs, not to UserManager.
            AppPrefs.setUserDetailInfo(presenter.userDetailInfo);

            if (presenter.getView() != null) {
                presenter.getView().onRefreshComplete();
                presenter.getView().showUserDetail(presenter.user, presenter.userDetailInfo);
            }
            DataClient
                    .updateUser(new User.Builder()
                                    .setAvatar(url)
                                    .build(),
                            false, VoidDeleteCallback.of(this), null);
        }
        if (presenter.getView() != null) {
            EventUtils.getInstance().onUploadPhoto(presenter.getView().getContext());
        }
    }

    // The user is persisted locally only after the server accepts the avatar change.
    static void onDeleteResult(UserProfileCallback callback, Void response) {
        AppPrefs.setUser(callback.presenter.user);
    }

    void onCodeResult(DataClient.Code code, String msg, Integer error) {
        if (presenter.getView() != null) {
            presenter.getView().onRefreshComplete();
        }
    }

    @Override
    public void onFailure(UploadError error) {
        if (presenter.getView() != null) {
            presenter.getView().onRefreshComplete();
        }
    }
}
