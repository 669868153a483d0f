/*
 * Collects a gender, an optional avatar and a nickname, then saves them through a chain of
 * callbacks: upload token, image upload, profile update, then a reload of the user detail. The
 * saving flag guards the chain, so a second confirm does nothing until a success or a failure
 * clears it. The reloaded detail is stored in AppPrefs and KratosApplication and sent out as a
 * ChangeUserDataEvent before the recommendation screen opens.
 */
package com.seldaren.kratos.presenter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.seldaren.kratos.KratosApplication;
import com.seldaren.kratos.R;
import com.seldaren.kratos.data.api.DataClient;
import com.seldaren.kratos.data.api.UploadCallback;
import com.seldaren.kratos.data.api.response.User;
import com.seldaren.kratos.data.api.response.UserDetailInfo;
import com.seldaren.kratos.data.cache.AppPrefs;
import com.seldaren.kratos.event.ChangeUserDataEvent;
import com.seldaren.kratos.presenter.impl.BasePresenter;
import com.seldaren.kratos.util.ActivityResultUtils;
import com.seldaren.kratos.view.activity.BaseActivity;
import com.seldaren.kratos.view.contract.ActionView;
import com.seldaren.kratos.view.toast.ToastHelper;

import org.greenrobot.eventbus.EventBus;

/**
 * New-user setup: avatar, gender and nickname. The avatar is uploaded first, then the profile is
 * saved and the suggested follows open.
 */
public class RegisterSettingPresenter extends BasePresenter<ActionView> {
    /**
     * These gender codes go into the saved profile, and MALE is used when none is picked.
     */
    private static final int MALE = 1;
    private static final int FEMALE = 2;

    private int gender = MALE;
    private String avatarPath;
    /**
     * Set when a save starts and cleared only in onProfileSaved and onFailed.
     */
    private boolean saving;

    public void selectGender() {
        if (getView() == null || getView().getContext() == null) {
            return;
        }
        Context context = getView().getContext();
        // Item 0 maps to MALE and item 1 to FEMALE, following the order of the two labels.
        new AlertDialog.Builder(context)
                .setItems(new CharSequence[]{context.getString(R.string.male_text), context.getString(R.string.female_text)},
                        (dialog, which) -> onGenderSelected(which == 0 ? MALE : FEMALE))
                .show();
    }

    private void onGenderSelected(int selected) {
        gender = selected;
        if (getView() != null) {
            // The gender code, 1 or 2, is what showCount receives.
            getView().showCount(selected);
        }
    }

    /**
     * The cropped avatar comes back here; it is shown now and uploaded on confirm.
     */
    public void handleAvatarResult(Intent data) {
        // An empty path leaves any earlier avatar in place.
        String path = ActivityResultUtils.getImagePath(data);
        if (!TextUtils.isEmpty(path)) {
            avatarPath = path;
            if (getView() != null) {
                getView().showMessage(path);
            }
        }
    }

    /**
     * Confirms the setup with the nickname typed in.
     */
    public void bindPhone(String nickName) {
        // Taps made while a save is running are ignored.
        if (saving) {
            return;
        }
        // An empty nickname is rejected before saving is set, so a later tap can still proceed.
        if (TextUtils.isEmpty(nickName)) {
            ToastHelper.showShortRes(R.string.content_cannot_empty);
            return;
        }
        saving = true;
        if (getView() != null) {
            getView().showRetry();
        }
        // Without an avatar the upload steps are skipped and the avatar field is left unset.
        if (TextUtils.isEmpty(avatarPath)) {
            saveProfile(nickName, null);
        } else {
            DataClient.getUploadToken(token -> uploadAvatar(nickName, token), this::onFailed);
        }
    }

    private void uploadAvatar(String nickName, String token) {
        DataClient.uploadImage(avatarPath, token, new UploadCallback<String>() {
            @Override
            public void onSuccess(String key) {
                saveProfile(nickName, key);
            }

            @Override
            public void onFailure(com.seldaren.kratos.data.api.UploadError error) {
                // Upload errors pass a null message, so saving is cleared without a toast.
                onFailed(null, null, null);
            }
        });
    }

    private void saveProfile(String nickName, String avatar) {
        User.Builder builder = new User.Builder().setNickName(nickName).setGender(gender);
        if (avatar != null) {
            builder.setAvatar(avatar);
        }
        // When the update succeeds, the detail is reloaded with -1 as the argument, and that reply
        // drives onProfileSaved. A failure in either step lands in onFailed.
        DataClient.updateUser(builder.build(), false,
                result -> DataClient.loadUserDetailInfo(-1, this::onProfileSaved, this::onFailed), this::onFailed);
    }

    private void onProfileSaved(UserDetailInfo info) {
        // Cleared first, so the flag resets even when no view is attached.
        saving = false;
        AppPrefs.setUserDetailInfo(info);
        if (info != null && info.getUserBasicInfo() != null) {
            // The app user changes, and the event goes out, only when the detail holds basic info.
            KratosApplication.setUser(info.getUserBasicInfo());
            EventBus.getDefault().post(new ChangeUserDataEvent(info.getUserBasicInfo()));
        }
        if (getView() != null) {
            getView().hideRetry();
            Context context = getView().getContext();
            // The recommendation screen opens only from a BaseActivity context.
            if (context instanceof BaseActivity) {
                ((BaseActivity) context).getFightManager().openRecommend(context);
            }
            getView().hideLoading();
        }
    }

    /**
     * Every step of the chain shares this handler, so any failure ends the save the same way.
     */
    private void onFailed(DataClient.Code code, String message, Object data) {
        saving = false;
        if (getView() != null) {
            getView().hideRetry();
        }
        if (!TextUtils.isEmpty(message)) {
            ToastHelper.showShort(message);
        }
    }

    /**
     * Only detaches the view; a save in flight still runs its callbacks, and those check getView
     * before touching the view.
     */
    public void onDestroy() {
        detachView();
    }
}
