/*
 * Renders one blacklist row and handles its two taps. setUser fills the row and attaches fresh
 * listeners bound to that user. The remove tap opens a confirmation dialog, and confirming
 * dismisses it and sends an unfollow relation request on behalf of the current user, with
 * callbacks built around the same user. follow publishes the resulting relation change through
 * SessionManager, and followError shows the given reason in a toast.
 */
package com.seldaren.kratos.view.customview;

import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.seldaren.kratos.KratosApplication;
import com.seldaren.kratos.R;
import com.seldaren.kratos.chat.SessionManager;
import com.seldaren.kratos.data.api.DataClient;
import com.seldaren.kratos.data.api.response.FollowResponse;
import com.seldaren.kratos.data.api.response.RelationType;
import com.seldaren.kratos.data.api.response.User;
import com.seldaren.kratos.data.api.response.realm.RealmUser;
import com.seldaren.kratos.event.RelationTypeChangeEvent;
import com.seldaren.kratos.navigation.Navigator;
import com.seldaren.kratos.view.customview.customDialog.AppDialog;

/**
 * One row of the blacklist: avatar, nickname and a remove button. Tapping the row opens the
 * user's profile; the remove button asks first, then takes the user off the blacklist.
 */
public class BlackItemView extends RelativeLayout {
    @BindView(R.id.avatars_image_view) SimpleDraweeView itemIcon;
    @BindView(R.id.name) NormalTypeFaceTextView itemTitleHeader;
    @BindView(R.id.last_message) NormalTypeFaceTextView itemDetail;
    @BindView(R.id.black_delete) NormalTypeFaceTextView tvDelete;
    @BindView(R.id.content_top_spit_line) View spitLine;
    @BindView(R.id.item_container) RelativeLayout itemContainer;

    public BlackItemView(Context context) {
        this(context, null);
    }

    public BlackItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BlackItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.black_item_view, this, true);
        ButterKnife.bind(this);
    }

    /** Shows user; the divider above the row is hidden for the first row. */
    public void setUser(RealmUser user, boolean showDivider) {
        itemIcon.setImageURI(user.getAvatar());
        itemTitleHeader.setText(user.getNickName());
        itemDetail.setText(user.getUserName());
        spitLine.setVisibility(showDivider ? VISIBLE : GONE);
        // New listeners on every call replace the old ones, so a recycled row never opens or
        // removes a user it showed before.
        itemContainer.setOnClickListener(BlackItemUserClickListener.create(this, user));
        tvDelete.setOnClickListener(BlackItemUserActionListener.create(this, user));
    }

    /**
     * Converts the Realm user to a plain User before opening the profile.
     */
    void userClick(RealmUser user, View view) {
        Navigator.openUserProfile(getContext(), User.realmValueOf(user));
    }

    /** The remove button: confirms, then removes user from the blacklist. */
    void userAction(RealmUser user, View view) {
        new AppDialog.AlertDialogBuilder(getContext())
                .setTitle(R.string.black_manage)
                .setMessage(user.getNickName())
                .setPositiveButton(R.string.confirm, BlackItemUserDialogListener.create(user))
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    /**
     * The dialog is dismissed before the request goes out, and the outcome arrives later through
     * the two callbacks created here.
     */
    static void deleteBlack(RealmUser user, DialogInterface dialog, int which) {
        dialog.dismiss();
        DataClient.follow(user.getUserId(), RelationType.UNFOLLOW.getCode(), null, KratosApplication.getCurrentUser(),
                BlackItemFollowCallback.create(user), BlackItemFollowErrorCallback.getInstance());
    }

    /**
     * Announces that this user's relation is now UNFOLLOW; the response itself is not read.
     */
    static void follow(RealmUser user, FollowResponse response) {
        SessionManager.publishRelationChange(new RelationTypeChangeEvent(user.getUserId(), RelationType.UNFOLLOW));
    }

    /**
     * The application context keeps the toast independent of whether the row is still on screen;
     * only the reason is shown.
     */
    static void followError(DataClient.Code code, String reason, FollowResponse response) {
        Toast.makeText(KratosApplication.getAppContext(), reason, Toast.LENGTH_SHORT).show();
    }
}
