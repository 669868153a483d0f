/*
 * Success handler for a photo upload. It remembers the path it was created with and, when the
 * upload succeeds, passes that path and the UploadPhotoResponse-cast result to
 * UserProfileCallback.onPhotoUploaded.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.SuccessCallback;
import com.seldaren.kratos.data.api.response.UploadPhotoResponse;

final class PhotoUploadCallback implements SuccessCallback {
    private final UserProfileCallback presenter;
    private final String path;

    private PhotoUploadCallback(final UserProfileCallback presenter, final String path) {
        this.presenter = presenter;
        this.path = path;
    }

    public static SuccessCallback of(final UserProfileCallback presenter, final String path) {
        return new PhotoUploadCallback(presenter, path);
    }

    @Override
    public void onSuccess(final Object value) {
        this.presenter.onPhotoUploaded(this.path, (UploadPhotoResponse) value);
    }
}
