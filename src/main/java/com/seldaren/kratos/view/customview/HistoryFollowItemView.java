/*
 * Fills one reusable list row from either a FollowHistory record (a replay) or a Feed record (a
 * possibly live room), choosing the cover image, avatar, nickname, description or location, and a
 * status badge. Every constructor runs initView, which inflates the row layout, binds the child
 * views with ButterKnife and gives the cover a Fresco hierarchy with a placeholder. Both bind
 * methods load the cover through createControllerListener, which puts the placeholder back when
 * loading fails. Because a row can be bound again with different data, each bind method sets the
 * visibility of every badge group it uses. Only bindFeed updates liveState, which getLiveState
 * returns afterwards.
 */
package com.seldaren.kratos.view.customview;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;
import com.seldaren.kratos.R;
import com.seldaren.kratos.data.api.DataClient;
import com.seldaren.kratos.data.api.LiveState;
import com.seldaren.kratos.data.api.response.Feed;
import com.seldaren.kratos.data.api.response.FollowHistory;
import com.seldaren.kratos.game.GameType;
import com.seldaren.kratos.util.FrescoImageLoader;
import com.seldaren.kratos.util.cache.AppSettings;

import java.util.List;

public class HistoryFollowItemView extends RelativeLayout {

    private static final int DELAY_MILLIS = 20 * 1000;

    @BindView(R.id.live_cover)
    SimpleDraweeView imgCover;

    @BindView(R.id.player_user_avatar_view)
    SimpleDraweeView playerUserAvatarView;

    @BindView(R.id.live_current_user_count)
    TextView liveCurrentUserCount;

    @BindView(R.id.tv_live_current_game_name)
    TextView tvLiveCurrentGameName;

    @BindView(R.id.iv_game_type_icon)
    ImageView ivGameTypeIcon;

    @BindView(R.id.nick_name)
    TextView tvNickName;

    @BindView(R.id.location)
    TextView mTvLocation;

    @BindView(R.id.live_status_living)
    View liveStatusLiving;

    @BindView(R.id.tv_liveing_current_state)
    TextView mTxtLiveCurrentSate;

    @BindView(R.id.ll_room_des_layout)
    LinearLayout llRoomDesLayout;

    @BindView(R.id.stv_room_description)
    TextView stvRoomDescription;

    @BindView(R.id.live_state_layout)
    LinearLayout rlLiveStateLayout;

    @BindView(R.id.rl_game_name_layout)
    RelativeLayout rlGameNameLayout;

    private LiveState liveState;

    public HistoryFollowItemView(Context context) {
        super(context);
        initView();
    }

    public HistoryFollowItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public HistoryFollowItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    private void initView() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.history_follow_item, this, true);
        ButterKnife.bind(this);

        // The hierarchy is built once per view and reused for every later binding: loaded covers
        // use CoverScaleType, and the placeholder is center-cropped until a cover arrives.
        GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(getResources())
                .setActualImageScaleType(new CoverScaleType())
                .setPlaceholderImage(R.drawable.img_loading_placeholder_1)
                .setPlaceholderImageScaleType(com.facebook.drawee.drawable.ScalingUtils.ScaleType.CENTER_CROP)
                .build();
        imgCover.setHierarchy(hierarchy);
    }

    /**
     * Replay binding leaves liveState unchanged, so getLiveState still returns whatever the last
     * bindFeed call stored on this view.
     */
    public void bindFollowHistory(FollowHistory user, int position) {

        // A new listener is created for each bind call so that a failed load resets this row's
        // cover.
        com.facebook.drawee.controller.ControllerListener controllerListener = createControllerListener();
        //房间封面
        List<String> coverList = user.getRoomCoverList();
        // The cover falls back from the last entry of the room cover list to the avatar, then to
        // the placeholder resource; for covers [a, b, c] the image loaded is c. The small avatar
        // below is always requested from the avatar URL, with live_viewer_avatar_size as both
        // width and height.
        if (coverList != null && coverList.size() > 0) {
            FrescoImageLoader.loadPlaceholderImage(getContext(), coverList.get(coverList.size() - 1), imgCover, controllerListener);
        } else if (!TextUtils.isEmpty(user.getAvatar())) {
            FrescoImageLoader.loadPlaceholderImage(getContext(), user.getAvatar(), imgCover, controllerListener);
        } else {
            imgCover.setImageResource(R.drawable.img_loading_placeholder_1);
        }
        //房间头像
        playerUserAvatarView.setImageURI(DataClient.buildAvatarUri(user.getAvatar(),
                getResources().getDimensionPixelOffset(R.dimen.live_viewer_avatar_size),
                getResources().getDimensionPixelOffset(R.dimen.live_viewer_avatar_size),
                -1));
        //用户昵称
        tvNickName.setText(user.getNickName());
        //房间描述
        if (!TextUtils.isEmpty(user.getDesc())) {
            stvRoomDescription.setText(user.getDesc());
        } else {
            // An empty or null description is replaced by fixed text, so the description line is
            // never blank.
            stvRoomDescription.setText("这个人很懒，什么都没留下");
        }

        // Replay rows show the description and hide the location, which is the reverse of what
        // bindFeed does; both are set explicitly because the view may have been used for a feed
        // before.
        stvRoomDescription.setVisibility(VISIBLE);

        mTvLocation.setVisibility(GONE);

        // A replay shows the state row with fixed replay text while the game-name row and the
        // living indicator stay hidden.
        rlGameNameLayout.setVisibility(GONE);
        rlLiveStateLayout.setVisibility(VISIBLE);
        liveStatusLiving.setVisibility(GONE);
        mTxtLiveCurrentSate.setText("精彩回放");
    }

    public void bindFeed(Feed user, int position) {

        // Any exception thrown while binding is caught and only printed, so a failure partway
        // through leaves the row partly updated from the new feed and partly from its previous
        // data.
        try{
            com.facebook.drawee.controller.ControllerListener controllerListener = createControllerListener();
            List<String> coverList = user.getRoomCoverList();
            // Cover choice, in order: last room cover, the feed's cover URL, the user's avatar,
            // then the placeholder resource.
            if (coverList != null && coverList.size() > 0 ) {
                //房间封面
                FrescoImageLoader.loadPlaceholderImage(getContext(), coverList.get(coverList.size() - 1), imgCover, controllerListener);
            } else if (!TextUtils.isEmpty(user.getCoverImageUrl())) {
                FrescoImageLoader.loadPlaceholderImage(getContext(), user.getCoverImageUrl(), imgCover, controllerListener);
            } else if (user.getUserBasicInfo() != null && !TextUtils.isEmpty(user.getUserBasicInfo().getAvatar())) {
                FrescoImageLoader.loadPlaceholderImage(getContext(), user.getUserBasicInfo().getAvatar(), imgCover, controllerListener);
            } else {
                imgCover.setImageResource(R.drawable.img_loading_placeholder_1);
            }

            // The avatar is only replaced when the user info has one; otherwise the avatar view
            // keeps whatever it showed before.
            if (user.getUserBasicInfo() != null && !TextUtils.isEmpty(user.getUserBasicInfo().getAvatar())) {
                //房间 头像
                playerUserAvatarView.setImageURI(DataClient.buildAvatarUri(user.getUserBasicInfo().getAvatar(),
                        getResources().getDimensionPixelOffset(R.dimen.live_viewer_avatar_size),
                        getResources().getDimensionPixelOffset(R.dimen.live_viewer_avatar_size),
                        -1));
            }

            // A missing nickname is cleared to an empty string rather than left from a previous
            // binding.
            if (user.getUserBasicInfo() != null && !TextUtils.isEmpty(user.getUserBasicInfo().getNickName())) {
                //用户昵称
                tvNickName.setText(user.getUserBasicInfo().getNickName());
            }else {
                tvNickName.setText("");
            }
            // Feed rows hide the description and show the location, using fixed fallback text when
            // the address is missing.
            stvRoomDescription.setVisibility(GONE);
            mTvLocation.setVisibility(VISIBLE);
            if (user.getUserBasicInfo() != null && !TextUtils.isEmpty(user.getUserBasicInfo().getAddress())) {
                //房间地址
                mTvLocation.setText(user.getUserBasicInfo().getAddress());
            }else {
                mTvLocation.setText("很近");
            }

            user.getDistance();

            int isNoneman = user.getIsNoneman();
            int roomState = user.getStatus();
            int visible = user.getVisible();
            // The room is classed as live with its owner when status is 1, visible is 1 and
            // isNoneman is -1 or 1; status 1, visible 1 and isNoneman 2 is the game-only case;
            // every other combination clears liveState and hides the badges. For example status 1,
            // visible 1, isNoneman 2 goes to the second branch.
            if (roomState == 1 && visible == 1 && (isNoneman == -1 || isNoneman == 1)) {
                //直播中
                liveState = LiveState.OWNER_LIVING;
                int roomGameId = user.getGameId();  //等于0房间显示直播中状态，否则就隐藏直播状态
                liveStatusLiving.setVisibility(GONE);
                // With app state 0, a known game id shows its icon in the game-name row, id 0
                // shows the living indicator with live text in the state row, and any other
                // non-zero id falls back to the hundred-bull icon. With any other app state the
                // living indicator is shown but both rows are hidden.
                if (AppSettings.getInstance(getContext()).getAppState() == 0) {
                    if (roomGameId == GameType.HUNDRED_BULL.getCode()) {
                        ivGameTypeIcon.setImageResource(R.drawable.live_hot_hundred_bull_icon);
                        rlLiveStateLayout.setVisibility(GONE);
                        rlGameNameLayout.setVisibility(VISIBLE);
                    } else if (roomGameId == GameType.LUCK_FRUIT.getCode()) {
                        ivGameTypeIcon.setImageResource(R.drawable.live_hot_luck_fruit_icon);
                        rlLiveStateLayout.setVisibility(GONE);
                        rlGameNameLayout.setVisibility(VISIBLE);
                    } else if (roomGameId == GameType.TEN_FLIGHT.getCode()) {
                        ivGameTypeIcon.setImageResource(R.drawable.ten_flight_home_vs);
                        rlLiveStateLayout.setVisibility(GONE);
                        rlGameNameLayout.setVisibility(VISIBLE);
                    }else if (roomGameId == GameType.HUNDRED_BAIJIALE.getCode()){
                        ivGameTypeIcon.setImageResource(R.drawable.baccarat_home_vs);
                        rlLiveStateLayout.setVisibility(GONE);
                        rlGameNameLayout.setVisibility(VISIBLE);
                    } else if (roomGameId == GameType.THREE_KINGDOMS.getCode()) {
                        ivGameTypeIcon.setImageResource(R.drawable.three_kingdoms_home);
                        rlLiveStateLayout.setVisibility(GONE);
                        rlGameNameLayout.setVisibility(VISIBLE);
                    }else if (roomGameId == GameType.ODYSSEY.getCode()){
                        ivGameTypeIcon.setImageResource(R.drawable.odyssey_game_home);
                        rlLiveStateLayout.setVisibility(GONE);
                        rlGameNameLayout.setVisibility(VISIBLE);
                    } else if (roomGameId == 0) {
                        liveStatusLiving.setVisibility(VISIBLE);
                        mTxtLiveCurrentSate.setText("直播中");
                        rlLiveStateLayout.setVisibility(VISIBLE);
                        rlGameNameLayout.setVisibility(GONE);
                    } else {
                        ivGameTypeIcon.setImageResource(R.drawable.live_hot_hundred_bull_icon);
                        rlLiveStateLayout.setVisibility(GONE);
                        rlGameNameLayout.setVisibility(VISIBLE);
                    }
                } else {
                    liveStatusLiving.setVisibility(VISIBLE);
                    mTxtLiveCurrentSate.setText("直播中");
                    rlLiveStateLayout.setVisibility(GONE);
                    rlGameNameLayout.setVisibility(GONE);
                }

                //房间游戏名称
                String gameName = user.getGameName();
                // An empty or null game name is replaced by fixed text.
                if (!TextUtils.isEmpty(gameName)) {
                    tvLiveCurrentGameName.setText(gameName);
                } else {
                    tvLiveCurrentGameName.setText("正在游戏");
                }
                liveCurrentUserCount.setVisibility(VISIBLE);
                // The viewer count is shown as its plain decimal value, with no formatting.
                liveCurrentUserCount.setText(user.getCurrentUserCount() + "");

            } else if (roomState == 1 && visible == 1 && isNoneman == 2) {

                liveState = LiveState.GAME_PLAYING;
                // Both rows are first set here; the else branch below hides them again when app
                // state is not 0.
                rlLiveStateLayout.setVisibility(GONE);
                rlGameNameLayout.setVisibility(VISIBLE);
                //正在游戏中
                int roomGameId = user.getGameId();
                // Unlike the live branch, there is no fallback for an unknown game id here, so the
                // icon keeps whatever image it had before.
                if (AppSettings.getInstance(getContext()).getAppState() == 0) {
                    if (roomGameId == GameType.HUNDRED_BULL.getCode()) {
                        ivGameTypeIcon.setImageResource(R.drawable.live_hot_hundred_bull_icon);
                    } else if (roomGameId == GameType.LUCK_FRUIT.getCode()) {
                        ivGameTypeIcon.setImageResource(R.drawable.live_hot_luck_fruit_icon);
                    }else if (roomGameId == GameType.HUNDRED_BAIJIALE.getCode()){
                        ivGameTypeIcon.setImageResource(R.drawable.baccarat_home_vs);
                    } else if (roomGameId == GameType.TEN_FLIGHT.getCode()) {
                        ivGameTypeIcon.setImageResource(R.drawable.ten_flight_home_vs);
                    } else if (roomGameId == GameType.THREE_KINGDOMS.getCode()) {
                        ivGameTypeIcon.setImageResource(R.drawable.three_kingdoms_home);
                    }else if (roomGameId == GameType.ODYSSEY.getCode()){
                        ivGameTypeIcon.setImageResource(R.drawable.odyssey_game_home);
                    }
                } else {
                    rlLiveStateLayout.setVisibility(GONE);
                    rlGameNameLayout.setVisibility(GONE);
                }

                //房间游戏名称
                String gameName = user.getGameName();
                if (!TextUtils.isEmpty(gameName)) {
                    tvLiveCurrentGameName.setText(gameName);
                } else {
                    tvLiveCurrentGameName.setText("正在游戏");
                }

                liveCurrentUserCount.setVisibility(VISIBLE);
                liveCurrentUserCount.setText(user.getCurrentUserCount() + "");
            } else if (roomState == 0 && visible == 1 && isNoneman == -1) {
                liveState = null;
                liveCurrentUserCount.setVisibility(GONE);
                rlGameNameLayout.setVisibility(GONE);
                rlLiveStateLayout.setVisibility(GONE);
            } else {
                liveState = null;
                liveCurrentUserCount.setVisibility(GONE);
                rlGameNameLayout.setVisibility(GONE);
                rlLiveStateLayout.setVisibility(GONE);
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Returns the state from the last bindFeed call: OWNER_LIVING or GAME_PLAYING, or null when
     * the room was not live or no feed has been bound yet.
     */
    public LiveState getLiveState() {
        return liveState;
    }

    /**
     * onFinalImageSet does nothing. onFailure lets the base class handle the failure first and
     * then shows the placeholder on this row's cover.
     */
    private com.facebook.drawee.controller.ControllerListener createControllerListener() {
        return new com.facebook.drawee.controller.BaseControllerListener<ImageInfo>() {
            @Override
            public void onFinalImageSet(String id, @Nullable ImageInfo imageInfo, @Nullable Animatable animatable) {

            }

            @Override
            public void onFailure(String id, Throwable throwable) {
                super.onFailure(id, throwable);
                //加载失败所示图片
                imgCover.setImageResource(R.drawable.img_loading_placeholder_1);
            }
        };
    }
}
