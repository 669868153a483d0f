/*
 * Shares or saves a screenshot bitmap shown in a LiveHintView. Sharing writes the bitmap as a
 * JPEG, fetches an upload token, uploads the file and then shares it as a story with the userId
 * taken from the launching intent. On success it deletes the local file, posts
 * ShareStorySuccessEvent and closes the view. Saving writes the file on a worker thread, asks the
 * media scanner to index it and toasts on the UI thread. loadFromIntent must run before sharePhoto
 * so that userId is set.
 */
package com.seldaren.kratos.presenter;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.seldaren.kratos.KratosApplication;
import com.seldaren.kratos.R;
import com.seldaren.kratos.data.api.DataClient;
import com.seldaren.kratos.data.api.UploadCallback;
import com.seldaren.kratos.data.api.UploadError;
import com.seldaren.kratos.data.api.response.BaseResponse;
import com.seldaren.kratos.event.ShareStorySuccessEvent;
import com.seldaren.kratos.presenter.impl.BasePresenter;
import com.seldaren.kratos.util.BitmapUtils;
import com.seldaren.kratos.util.FileUtils;
import com.seldaren.kratos.util.ThreadUtils;
import com.seldaren.kratos.view.activity.BaseActivity;
import com.seldaren.kratos.view.contract.LiveHintView;
import com.seldaren.kratos.view.toast.ToastHelper;

import org.greenrobot.eventbus.EventBus;

import java.io.File;

public class SharePhotoPresenter extends BasePresenter<LiveHintView> {
    /**
     * Becomes true on the first sharePhoto call. While it is true, later calls return without
     * doing anything.
     */
    private boolean saving = false;
    /**
     * Holds -1 when the intent has no user_id. It is read by the upload callback when the story is
     * shared.
     */
    int userId;

    @Override
    public void attachView(LiveHintView view) {
        super.attachView(view);
    }

    @Override
    public void detachView() {
        super.detachView();
    }

    public void loadFromIntent(Intent intent) {
        String path = intent.getStringExtra("screenshotsPath");
        userId = intent.getIntExtra("user_id", -1);
        // This call assumes a view is attached, because getView is not null-checked here.
        getView().showMessage(path);
    }

    public void sharePhoto(final Bitmap bitmap) {
        if (!saving) {
            saving = true;
            final String imageName = System.currentTimeMillis() + ".jpg";
            // The file is written on the calling thread before the token request, so it exists by
            // the time uploadStory reads it.
            BitmapUtils.save(bitmap, FileUtils.SAVE_DIR, imageName, 50);

            DataClient.getUploadToken(
                    token -> uploadStory(imageName, token),
                    (code, msg, token) -> onShareError(code, msg, token));
        }
    }

    final void uploadStory(final String fileName, final String token) {
        DataClient.uploadPhotoFile(FileUtils.SAVE_DIR + fileName, token, new UploadCallback<String>() {
            @Override
            public void onSuccess(String fileId) {
                // The story is shared only after the upload returns a file id.
                DataClient.shareStory(fileId, userId, response -> onStorySuccess(fileName, response),
                        (code, msg, response) -> onStoryError(code, msg, response));
            }

            private void onStorySuccess(String fileName, BaseResponse response){
                // The local JPEG is deleted only on this path. Every failure path leaves it in
                // SAVE_DIR.
                FileUtils.delete(FileUtils.SAVE_DIR + fileName);
                EventBus.getDefault().post(new ShareStorySuccessEvent());
                ToastHelper.showShortRes(R.string.live_story_share_sucess);
                if (getView() != null) {
                    getView().dismiss();
                    getView().hideLoading();
                }
            }

            private void onStoryError(DataClient.Code code, String msg, BaseResponse response){
                if (getView() != null) {
                    getView().dismiss();
                }
                // A null code shows no toast, and the view is only dismissed.
                if (code != null) {
                    ToastHelper.showShort(msg);
                }
            }

            @Override
            public void onFailure(UploadError e) {
                if (getView() != null) {
                    getView().dismiss();
                }
            }
        });
    }

    /**
     * Handles a failed token request, before any upload has started.
     */
    final void onShareError(DataClient.Code code, String msg, String token){
        if (getView() != null) {
            getView().dismiss();
        }
        if (code != null) {
            ToastHelper.showShort(msg);
        }
    }

    public boolean isSaving() {
        return saving;
    }

    public void savePhoto(final Bitmap bitmap) {
        // Keeps the bitmap encoding and file write off the calling thread.
        ThreadUtils.execute(() -> saveAndScan(bitmap));
    }

    final void saveAndScan(final Bitmap bitmap) {
        final String imageName = System.currentTimeMillis() + ".jpg";
        BitmapUtils.save(bitmap, FileUtils.SAVE_DIR, imageName, 50);
        // The scan broadcast is posted to the main looper, so the file is fully written before the
        // system indexes it.
        new Handler(Looper.getMainLooper()).post(() -> scanMedia(imageName));
        // The view is read on the worker thread, and its context must be a BaseActivity for the
        // cast to succeed.
        final LiveHintView view = getView();
        if (view != null) {
            ((BaseActivity) view.getContext()).runOnUiThread(() -> onSaveSuccess());
        }
    }

    private static void scanMedia(final String imageName) {
        Uri uri = Uri.fromFile(new File(FileUtils.SAVE_DIR + imageName));
        Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", uri);
        KratosApplication.getAppContext().sendBroadcast(intent);
    }

    final void onSaveSuccess() {
        ToastHelper.showShortRes(R.string.photo_save_success);
        if (getView() != null) {
            getView().dismiss();
        }
    }
}
