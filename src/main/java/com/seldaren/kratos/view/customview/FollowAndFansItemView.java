/*
 * Inflates and binds its row once; bindUser then refills it for each user and wires four taps. The
 * avatar and the row open the profile, the star starts a follow request, and send posts a share
 * event. Follow state lives on the star: it is disabled while a request is out, re-enabled by the
 * result, and hidden once the follow succeeds, with the change published through SessionManager.
 * setShareMode chooses between star and send, and it has to run after bindUser, which always shows
 * the star.
 */
package com.seldaren.kratos.view.customview;

import android.widget.Toast;
import com.seldaren.kratos.KratosApplication;
import com.seldaren.kratos.chat.SessionManager;
import com.seldaren.kratos.data.api.DataClient;
import com.seldaren.kratos.data.api.response.FollowResponse;
import com.seldaren.kratos.data.api.response.RelationType;
import com.seldaren.kratos.data.api.response.User;
import com.seldaren.kratos.event.RelationTypeChangeEvent;
import com.seldaren.kratos.event.SendShareLiveEvent;
import com.seldaren.kratos.event.ShareLiveEvent;
import com.seldaren.kratos.navigation.Navigator;

import org.greenrobot.eventbus.EventBus;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.BindView;
import butterknife.ButterKnife;
import com.facebook.drawee.view.SimpleDraweeView;
import com.seldaren.kratos.R;

/**
 * A row of the follow and fans lists: avatar, nickname, signature, grade and VIP badges, an
 * add-star button that follows the user, and (when sharing a live room) a send button.
 */
public class FollowAndFansItemView extends RelativeLayout {
    @BindView(R.id.follow_avatars_image_view) SimpleDraweeView itemIcon;
    @BindView(R.id.name) NormalTypeFaceTextView itemTitleHeader;
    @BindView(R.id.last_message) NormalTypeFaceTextView itemDetail;
    @BindView(R.id.content_top_spit_line) View spitLine;
    @BindView(R.id.item_container) RelativeLayout itemContainer;
    @BindView(R.id.content) RelativeLayout content;
    @BindView(R.id.level_icon) LevelIcon levelIcon;
    @BindView(R.id.user_vip) LevelIcon userVip;
    @BindView(R.id.vv_top) View topView;
    @BindView(R.id.imageview_add_star) ImageView imageviewAddStar;
    @BindView(R.id.arrow) ImageView arrow;
    @BindView(R.id.send) TextView sendView;
    @BindView(R.id.imageview_select) ImageView imageviewSelect;

    public FollowAndFansItemView(Context context) {
        this(context, null);
    }

    public FollowAndFansItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FollowAndFansItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.follow_and_fans_item_view, this, true);
        ButterKnife.bind(this);
    }

    public void bindUser(boolean showBottomDivider, User user) {
        itemIcon.setImageURI(DataClient.getImageUri(user.getAvatar(), itemIcon.getWidth(), itemIcon.getHeight(), -1));
        itemTitleHeader.setText(user.getNickName());
        itemDetail.setText(user.getDescription());
        levelIcon.setLevel(user.getGrade());
        userVip.setVisibility(user.getVip() > 0 ? VISIBLE : GONE);
        userVip.setLevel(user.getVip());
        spitLine.setVisibility(showBottomDivider ? VISIBLE : GONE);
        // Both buttons are re-enabled on every bind, since a recycled row may still be disabled
        // from a share or a follow of the user it held before.
        sendView.setEnabled(true);
        imageviewAddStar.setEnabled(true);
        imageviewAddStar.setVisibility(VISIBLE);
        imageviewAddStar.setOnClickListener(v -> follow(user));
        itemIcon.setOnClickListener(FollowAndFansUserClickListener.create(user));
        setOnClickListener(FollowAndFansClickListener.create(this, user.getNickName(), user));
        // The button's text is read now, at bind time, and onActionClick sets the button to it
        // when the share is sent.
        sendView.setOnClickListener(FollowAndFansActionClickListener.create(this, sendView.getText().toString(), user));
    }

    private void follow(User user) {
        // Disabled until a result comes back, so repeated taps do not send a second request.
        imageviewAddStar.setEnabled(false);
        DataClient.follow(user.getUserId(), RelationType.FOLLOWED.getCode(), null, KratosApplication.getCurrentUser(),
                FollowResponseCallback.create(this, user), null);
    }

    /** In share mode the send button shows instead of the add-star one. */
    public void setShareMode(boolean shareMode) {
        sendView.setVisibility(shareMode ? VISIBLE : GONE);
        imageviewAddStar.setVisibility(shareMode ? GONE : VISIBLE);
    }

    /** The send button: shares the live room with user. */
    void onActionClick(String text, User user, View v) {
        // Disabled after one share; only the next bindUser enables it again.
        sendView.setEnabled(false);
        sendView.setText(text);
        // The share itself is left to whoever subscribes to SendShareLiveEvent, with the user as
        // target and an empty text.
        EventBus.getDefault().post(new SendShareLiveEvent(new ShareLiveEvent(user, ShareLiveEvent.ShareType.USER, "")));
    }

    void onItemClick(String text, User user, View v) {
        openUser(user, v);
    }

    static void openUser(User user, View v) {
        Navigator.openUserProfile(v.getContext(), user);
    }

    static void onFollowed(FollowAndFansItemView view, User user, FollowResponse response) {
        // Following hides the star for this row; the star is enabled again so it works if a later
        // unfollow shows it.
        view.imageviewAddStar.setVisibility(GONE);
        view.imageviewAddStar.setEnabled(true);
        updateUserState(user, true);
    }

    static void onUnfollowed(FollowAndFansItemView view, User user, FollowResponse response) {
        // Unfollowing brings the star back, enabled.
        view.imageviewAddStar.setVisibility(VISIBLE);
        view.imageviewAddStar.setEnabled(true);
        updateUserState(user, false);
    }

    /** Tells the chat sessions and lists that the user is now followed, or no longer. */
    static void updateUserState(User user, boolean followed) {
        // The event carries the user id, with FOLLOWED when followed is true and UNFOLLOW
        // otherwise.
        SessionManager.publishRelationChange(new RelationTypeChangeEvent(user.getUserId(),
                followed ? RelationType.FOLLOWED : RelationType.UNFOLLOW));
    }

    void handleFollowResult(User user, DataClient.Code code, String msg, FollowResponse response) {
        // Re-enabled on both outcomes; on failure the star stays visible, so it can be tapped
        // again after the toast shows the given message.
        imageviewAddStar.setEnabled(true);
        if (code != DataClient.Code.SUCCESS) {
            Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
        } else {
            onFollowed(this, user, response);
        }
    }

    void processFollowResult(User user, DataClient.Code code, String msg, FollowResponse response) {
        // Takes the same arguments as handleFollowResult, which does all the work.
        handleFollowResult(user, code, msg, response);
    }
}
