/*
 * Lets the user edit and save their profile description. On save the text loses its newlines and
 * is checked against the string_101 resource and a 50-character limit; a failed check shows a
 * one-button dialog. Otherwise the description is sent with DataClient.updateUser, and on success
 * the user info is fetched again, stored in AppPrefs and posted as a ChangeUserDataEvent before
 * the screen closes.
 */
package com.seldaren.kratos.view.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.seldaren.kratos.R;
import com.seldaren.kratos.data.api.DataClient;
import com.seldaren.kratos.data.api.response.User;
import com.seldaren.kratos.data.api.response.UserDetailInfo;
import com.seldaren.kratos.data.cache.AppPrefs;
import com.seldaren.kratos.event.ChangeUserDataEvent;
import com.seldaren.kratos.util.ScreenUtil;
import com.seldaren.kratos.view.animation.AnimationHelper;
import com.seldaren.kratos.view.customview.NormalTypeFaceTextView;

public class EditDescriptionActivity extends BaseActivity {
    @BindView(R.id.back_icon)
    ImageView backIcon;
    @BindView(R.id.description_edit)
    EditText descriptionEdit;
    @BindView(R.id.header_bar_title_text)
    TextView headerBarTitle;
    @BindView(R.id.header_bar_more_operation)
    NormalTypeFaceTextView headerBarUpdateTitle;

    public static Intent createIntent(Context context) {
        return new Intent(context, EditDescriptionActivity.class);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_edit_description);
        setStatusBarType(StatusBarType.MAIN);
        ButterKnife.bind(this);
        initAppData();
        checkClipboardForLiveKey();
        applyTheme();
    }

    private void initAppData() {
        // The header's extra slot is reused as the save button, so it is made visible, given its
        // label and recolored here.
        this.headerBarUpdateTitle.setVisibility(View.VISIBLE);
        this.headerBarUpdateTitle.setText(getString(R.string.text_edit_description_operation));
        this.headerBarUpdateTitle.setTextColor(-16777216);
        this.headerBarTitle.setText(getString(R.string.text_edit_description_title));
        this.descriptionEdit.setHintTextColor(getResources().getColor(R.color.hint_gray));
    }

    void onBackClick(View view) {
        finish();
    }

    private void applyTheme() {
        this.backIcon.setOnClickListener(this::onBackClick);
        this.headerBarUpdateTitle.setOnClickListener(this::onSaveClick);
    }

    void onSaveClick(View view) {
        applyPendingTransition();
    }

    private void checkClipboardForLiveKey() {
    }

    private void applyPendingTransition() {
        AnimationHelper.animateClick(this.headerBarUpdateTitle);
        String liveKey = this.descriptionEdit.getText().toString();
        // Empty text saves nothing; it only hides the keyboard and leaves the screen open.
        if (!TextUtils.isEmpty(liveKey)) {
            if (liveKey.contains("\n")) {
                liveKey = liveKey.replaceAll("\n", "");
            }
            // Text equal to the string_101 resource is not saved; a dialog with the string_102
            // resource is shown instead.
            if (getString(R.string.string_101).equals(liveKey)) {
                downloadApk(getString(R.string.string_102));
            } else if (liveKey.length() > 50) {
                downloadApk(getString(R.string.description_overlength));
            } else {
                ScreenUtil.hideKeyboard(this.descriptionEdit);
                confirmApkDownload(liveKey.trim());
            }
        } else {
            ScreenUtil.hideKeyboard(this.descriptionEdit);
        }
    }

    /**
     * TextUtils.isEmpty is true for null as well as "", so a null argument is sent as an empty
     * description.
     */
    public void confirmApkDownload(String url) {
        String fixUrl = url;
        if (TextUtils.isEmpty(url)) {
            fixUrl = "";
        }
        // Only the description is set on the builder; the success callback chains into the fetch
        // below.
        DataClient.updateUser(new User.Builder().setDescription(fixUrl).build(), true, this::onVoidResult, null);
    }

    void onVoidResult(Void ignoredResult) {
        // The -1 id is passed to fetchUserInfo as it is; the info it returns goes to
        // onUserInfoUpdated.
        DataClient.fetchUserInfo(-1, this::onUserInfoUpdated, null);
    }

    void onUserInfoUpdated(UserDetailInfo info) {
        // Cached user info is updated before the event is posted, so subscribers that read
        // AppPrefs see the new description.
        AppPrefs.setUserDetailInfo(info);
        org.greenrobot.eventbus.EventBus.getDefault().post(new ChangeUserDataEvent(info.getUserBasicInfo()));
        finish();
    }

    /**
     * Shows faultReason in a dialog whose only button dismisses it; the screen stays open so the
     * user can edit again.
     */
    private void downloadApk(String faultReason) {
        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(this);
        builder.setMessage(faultReason);
        builder.setPositiveButton(getString(R.string.sure_text), EditDescriptionActivity::onLostServiceConfirmed);
        builder.show();
    }

    static void onLostServiceConfirmed(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
