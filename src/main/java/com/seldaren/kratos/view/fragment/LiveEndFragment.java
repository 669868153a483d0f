/*
 * Shows the end-of-live summary screen for either the broadcaster (PLAYER) or a viewer (VIEWER),
 * depending on which factory built the arguments. After injection, LiveRoomPresenter reads those
 * arguments and fills the screen through the LiveStreamView callbacks, chiefly showLiveInfo, which
 * also records the role and the recorded file id. Back press and the back layout both go through
 * finishWithResult. There, a broadcaster leaving a non-private room has the recording deleted and
 * is marked as exiting before the activity finishes. If the view is destroyed without that exit, a
 * FollowEvent for the cached user is posted.
 */
package com.seldaren.kratos.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.seldaren.kratos.R;
import com.seldaren.kratos.callback.BackPressListener;
import com.seldaren.kratos.data.api.DataClient;
import com.seldaren.kratos.data.api.response.User;
import com.seldaren.kratos.data.api.socket.response.OwnerStopLiveResponse;
import com.seldaren.kratos.data.api.socket.response.StopLiveResponse;
import com.seldaren.kratos.data.cache.AppPrefs;
import com.seldaren.kratos.component.LiveEndFragmentComponent;
import com.seldaren.kratos.di.module.LiveEndFragmentModule;
import com.seldaren.kratos.event.FollowEvent;
import com.seldaren.kratos.live.UserLiveCharacterType;
import com.seldaren.kratos.presenter.LiveRoomPresenter;
import com.seldaren.kratos.util.ImageLoader;
import com.seldaren.kratos.util.LogUtil;
import com.seldaren.kratos.util.ScreenUtil;
import com.seldaren.kratos.view.activity.BaseActivity;
import com.seldaren.kratos.view.contract.LiveStreamView;
import com.seldaren.kratos.view.customview.NormalTypeFaceTextView;

import java.util.Locale;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * The presenter drives this view through the LiveStreamView methods; callbacks this screen has no
 * use for are left empty.
 */
public class LiveEndFragment extends BaseFragment implements LiveStreamView {

    /**
     * These argument keys are set only by the broadcaster factory.
     */
    private static final String DURATION_IN_SECOND = "duration_in_second";
    private static final String OWNER_RECORD_LIVE_FILE_ID = "ownerRecordLiveFileId";

    /**
     * Public argument keys. Each factory fills only the subset that fits its role, and the
     * presenter receives the whole bundle.
     */
    public static final String LIVE_USER_TYPE = "live_user_type";
    public static final String ROOM_OWNER_ID = "room_owner_id";
    public static final String RANDOM_LIVE_STATE = "random_live_state";
    public static final String ROOM_ID = "room_id";
    public static final String ROOM_OWNER_AVATAR = "room_owner_avatar";
    public static final String ROOM_OWNER_NAME = "room_owner_name";
    public static final String ROOM_OWNER_RESPONSE = "room_owner_response";
    public static final String IS_PRIVATE_ROOM = "is_private_room";
    public static final String IS_OWNER_SEALED = "isOwnerSealed";
    public static final String IS_OWNER_FREEZE = "isOwnerFreeze";

    @Inject
    LiveRoomPresenter presenter;


    @BindView(R.id.live_end_bg)
    SimpleDraweeView liveEndBg;
    @BindView(R.id.all_live_time_num)
    NormalTypeFaceTextView allLiveTimeNum;
    @BindView(R.id.all_live_like_num)
    NormalTypeFaceTextView allLiveLikeNum;
    @BindView(R.id.all_live_users_num)
    NormalTypeFaceTextView allLiveUsersNum;
    @BindView(R.id.tv_owner_des)
    NormalTypeFaceTextView tvOwnerDes;
    @BindView(R.id.tv_owner_name)
    NormalTypeFaceTextView tvOwnerName;
    @BindView(R.id.owner_avatar_view)
    SimpleDraweeView ownerAvatarView;
    @BindView(R.id.owner_fans_count_text_view)
    NormalTypeFaceTextView ownerFansCountTextView;
    @BindView(R.id.header_bar_more_operation)
    NormalTypeFaceTextView headerBarMoreOperation;
    @BindView(R.id.end_live_random)
    NormalTypeFaceTextView endLiveRandom;
    @BindView(R.id.header_bar_title_text)
    TextView headerBarTitleText;
    @BindView(R.id.back_icon)
    ImageView backIcon;
    @BindView(R.id.back_layout)
    RelativeLayout backLayout;
    @BindView(R.id.bottom_view)
    View bottomView;
    @BindView(R.id.random_join_live_button)
    LinearLayout randomJoinLiveButton;
    @BindView(R.id.content_layout)
    RelativeLayout contentLayout;
    @BindView(R.id.title_bar)
    RelativeLayout titleBar;

    /**
     * Set by showLiveInfo. It stays null until then, so finishWithResult deletes nothing if the
     * user leaves earlier.
     */
    private UserLiveCharacterType userType;
    private String recordLiveFileId;
    /**
     * Becomes true once a broadcaster leaves through finishWithResult, and then suppresses the
     * FollowEvent in onDestroyView.
     */
    private boolean isExiting;
    private BackPressListener activityListener;
    private Unbinder unbinder;

    /**
     * Viewer factory. It carries the owner's avatar, name and stop response, the sealed and freeze
     * flags and the random-live state, but no duration or record id.
     */
    public static LiveEndFragment newInstance(String roomId, int roomOwnerId, String roomOwnerAvatar, String roomOwnerName, StopLiveResponse ownerStopLiveResponse, boolean isOwnerSealed, boolean isOwnerFreeze, boolean isPrivateRoom, int randomLiveState) {
        LiveEndFragment fragment = new LiveEndFragment();
        final Bundle arguments = new Bundle();
        arguments.putString(LIVE_USER_TYPE, UserLiveCharacterType.VIEWER.name());
        arguments.putString(ROOM_ID, roomId);
        arguments.putInt(ROOM_OWNER_ID, roomOwnerId);
        arguments.putInt(RANDOM_LIVE_STATE, randomLiveState);
        arguments.putString(ROOM_OWNER_AVATAR, roomOwnerAvatar);
        arguments.putBoolean(IS_PRIVATE_ROOM, isPrivateRoom);
        arguments.putString(ROOM_OWNER_NAME, roomOwnerName);
        arguments.putSerializable(ROOM_OWNER_RESPONSE, ownerStopLiveResponse);
        arguments.putBoolean(IS_OWNER_SEALED, isOwnerSealed);
        arguments.putBoolean(IS_OWNER_FREEZE, isOwnerFreeze);
        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * Broadcaster factory. It stores the cover under the owner-avatar key and adds the duration
     * and the recorded file id; it has no name or sealed and freeze flags.
     */
    public static LiveEndFragment newInstance(String roomId, int userId, String cover, String recordLiveFileId, int durationInSecond, OwnerStopLiveResponse response, boolean isPrivateRoom) {
        LiveEndFragment fragment = new LiveEndFragment();
        final Bundle arguments = new Bundle();
        arguments.putString(LIVE_USER_TYPE, UserLiveCharacterType.PLAYER.name());
        arguments.putInt(ROOM_OWNER_ID, userId);
        arguments.putString(ROOM_ID, roomId);
        arguments.putBoolean(IS_PRIVATE_ROOM, isPrivateRoom);
        arguments.putInt(DURATION_IN_SECOND, durationInSecond);
        arguments.putString(ROOM_OWNER_AVATAR, cover);
        arguments.putString(OWNER_RECORD_LIVE_FILE_ID, recordLiveFileId);
        arguments.putSerializable(ROOM_OWNER_RESPONSE, response);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LogUtil.log("stop  LiveEndFragment  onCreateView ");
        View root = inflater.inflate(R.layout.live_end_viewer_layout, container, false);
        // Binding comes before initListeners, which attaches click handlers to the bound views.
        unbinder = ButterKnife.bind(this, root);
        initData();
        initListeners();
        return root;
    }

    private void initData() {
        // presenter is null until injected, so this must precede loadArguments.
        LiveEndFragmentComponent.builder().liveEndFragmentModule(new LiveEndFragmentModule(this)).build().inject(this);
        presenter.loadArguments(getArguments());
    }

    private void initListeners() {
        headerBarMoreOperation.setOnClickListener(this::onHeaderMoreClick);
        ownerAvatarView.setOnClickListener(this::onOwnerAvatarClick);
        randomJoinLiveButton.setOnClickListener(this::onRandomJoinClick);
        // The listener is stored so onDestroyView can remove the same instance. The cast requires
        // the host to be a BaseActivity.
        activityListener = this::onBackPressed;
        ((BaseActivity) getActivity()).addBackPressListener(activityListener);
        backLayout.setOnClickListener(this::onBackLayoutClick);
    }


    void onHeaderMoreClick(View view) {
        presenter.onFollowClick();
    }

    void onOwnerAvatarClick(View view) {
        presenter.openUserProfile();
    }

    void onRandomJoinClick(View view) {
        presenter.enterLiveRoom();
    }

    /**
     * Back is always consumed and routed through finishWithResult, the same way as a tap on the
     * back layout.
     */
    boolean onBackPressed() {
        finishWithResult();
        return true;
    }


    void onBackLayoutClick(View view) {
        finishWithResult();
    }

    private void finishWithResult() {
        // Trace: a PLAYER in a public room sets isExiting, deletes recordLiveFileId and finishes.
        // A PLAYER in a private room only sets isExiting and finishes. A VIEWER, or a null role,
        // just finishes.
        if (userType == UserLiveCharacterType.PLAYER) {
            isExiting = true;
            if (!getArguments().getBoolean(IS_PRIVATE_ROOM)) {
                presenter.deleteLive(recordLiveFileId);
            }
        }
        getActivity().finish();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        LogUtil.log("stop  LiveEndFragment  onDestroyView ");
        presenter.detachView();
        if (activityListener != null)
            ((BaseActivity) getActivity()).removeBackPressListener(activityListener);
        // A viewer, or a broadcaster whose view is destroyed some other way, posts a FollowEvent
        // with the cached user's id; a null cached user posts nothing.
        if (!isExiting) {
            User user = AppPrefs.getUser();
            if (user != null) {
                EventBus.getDefault().post(new FollowEvent(0, user.getUserId()));
            }
        }
        // Unbinding comes last, after the event is posted.
        if (unbinder != null)
            unbinder.unbind();
    }

    @Override
    public Context getContext() {
        return getActivity();
    }

    /**
     * The prepare callback simply closes the host activity.
     */
    @Override
    public void onPrepare() {
        getActivity().finish();
    }

    @Override
    public void setMuted(boolean isMuted) {

    }

    @Override
    public void setLiveState(boolean isMuted, boolean isLive) {
        // Only the live flag is used: the join button is shown while live and hidden otherwise.
        setMicEnabled(isLive);
    }

    @Override
    public void showRoomStat(String roomId, int audience, int numberOfReceivedLikes) {
    }

    @Override
    public void showRoomNotice(String notice, String des) {
        tvOwnerName.setText(notice);
        tvOwnerDes.setText(des);
    }

    @Override
    public void setMicEnabled(boolean isEnabled) {
        // When shown, the button pushes the content up by a bottom margin equal to its own height,
        // so it does not cover the content. When hidden, the margin goes back to 0.
        randomJoinLiveButton.setVisibility(isEnabled ? View.VISIBLE : View.GONE);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) contentLayout.getLayoutParams();
        layoutParams.bottomMargin = isEnabled ? getResources().getDimensionPixelSize(R.dimen.random_join_live_button_height) : 0;
        contentLayout.setLayoutParams(layoutParams);
    }

    @Override
    public void showLiveInfo(UserLiveCharacterType liveCharacterType, String nameInfo, String userCoverUrl, int userInfo, int live, int like, String time, String recordLiveFileId, boolean isOwnerSealed) {
        // Both values are kept for finishWithResult, which needs the role and the file to delete.
        userType = liveCharacterType;
        this.recordLiveFileId = recordLiveFileId;
        switch (userType) {
            case PLAYER:
                // A broadcaster's button is shown with the save-and-return label only when not
                // sealed, and hidden when sealed. The bottom view is always hidden for a
                // broadcaster.
                if (!isOwnerSealed) {
                    randomJoinLiveButton.setVisibility(View.VISIBLE);
                    endLiveRandom.setText(R.string.save_live_and_return);
                } else {
                    randomJoinLiveButton.setVisibility(View.GONE);
                }
                bottomView.setVisibility(View.GONE);
                break;
            // A viewer keeps whatever button visibility setMicEnabled last set and shows the
            // bottom view. Any other role changes nothing in this switch.
            case VIEWER:
                endLiveRandom.setText(R.string.end_live_random_join_live);
                bottomView.setVisibility(View.VISIBLE);
                break;
        }
        // The avatar is requested square, at bigger_avatar_size pixels on each side.
        int size = getResources().getDimensionPixelSize(R.dimen.bigger_avatar_size);
        headerBarTitleText.setText("私密直播");
        ownerAvatarView.setImageURI(DataClient.buildImageUrl(userCoverUrl, size, size, -1));
        // The counts are written as plain decimal strings: userInfo to the users count, live to
        // the fans count and like to the likes count.
        allLiveUsersNum.setText(String.valueOf(userInfo));
        ownerFansCountTextView.setText(String.valueOf(live));
        allLiveLikeNum.setText(String.valueOf(like));
        // time is inserted as given after a fixed literal prefix.
        allLiveTimeNum.setText(String.format(Locale.CHINA, "直播时长:%s", time));
        // The same cover URL also fills the background, loaded at full screen width and height.
        ImageLoader.loadImageInto(liveEndBg, ScreenUtil.getScreenWidth(), ScreenUtil.getScreenHeight(), userCoverUrl, getActivity());
    }
}
