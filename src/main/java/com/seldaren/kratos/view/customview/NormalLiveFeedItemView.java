/*
 * Renders one live feed card: the constructor inflates normal_live_feed_item into this layout and
 * binds its child views through ButterKnife, and bindFeed fills them from a Feed. bindFeed picks a
 * cover URL and writes it back to the feed, then loads it with a listener that swaps in a
 * placeholder on failure. It fills in avatar, name and location, then uses getIsNoneman, the game
 * id and the app state to decide which badge layout is visible and which LiveState to record.
 * getLiveState returns the state from the latest bindFeed call.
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

import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;
import com.seldaren.kratos.R;
import com.seldaren.kratos.data.api.DataClient;
import com.seldaren.kratos.data.api.LiveState;
import com.seldaren.kratos.data.api.response.Feed;
import com.seldaren.kratos.game.GameType;
import com.seldaren.kratos.util.FrescoImageLoader;
import com.seldaren.kratos.util.cache.AppSettings;

import java.util.ArrayList;

public class NormalLiveFeedItemView extends RelativeLayout {
    /**
     * These fields are filled by ButterKnife.bind in initView and are null before that call.
     */
    @BindView(R.id.imageview_avatar)
    SimpleDraweeView imageviewAvatar;
    @BindView(R.id.tv_live_current_game_name)
    TextView tvLiveCurrentGameName;
    @BindView(R.id.rl_game_name_layout)
    RelativeLayout rlGameNameLayout;
    @BindView(R.id.live_current_user_count)
    TextView liveCurrentUserCount;
    @BindView(R.id.nick_name)
    TextView tvNickName;
    @BindView(R.id.location)
    TextView mTvLocation;
    @BindView(R.id.tv_liveing_current_state)
    TextView mTxtLiveCurrentSate;
    @BindView(R.id.live_status_living)
    View liveStatusLiving;
    @BindView(R.id.player_user_avatar_view)
    SimpleDraweeView playerUserAvatarView;
    @BindView(R.id.stv_room_description)
    TextView stvRoomDescription;
    @BindView(R.id.ll_room_des_layout)
    LinearLayout llRoomDesLayout;
    @BindView(R.id.iv_game_type_icon)
    ImageView ivGameTypeIcon;

    @BindView(R.id.live_state_layout)
    LinearLayout rlLiveStateLayout;

    /**
     * Set by each bindFeed: OWNER_LIVING, GAME_PLAYING, or null for other getIsNoneman values.
     */
    private LiveState liveState;
    private ArrayList<Integer> placeholderList;

    public NormalLiveFeedItemView(Context context) {
        super(context);
        initView();
    }

    public NormalLiveFeedItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public NormalLiveFeedItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        LayoutInflater inflater = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // attachToRoot true places the inflated children directly under this RelativeLayout, where
        // ButterKnife.bind then looks them up by id.
        inflater.inflate(R.layout.normal_live_feed_item, this, true);
        ButterKnife.bind(this);

        // The custom scale type goes on the cover view's hierarchy before any image is loaded into
        // it.
        GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(getResources())
                .setActualImageScaleType(new CenterCropTopScaleType())
                .build();
        imageviewAvatar.setHierarchy(hierarchy);

        placeholderList = new ArrayList<Integer>();

        for (int i = 0; i < 30; i++) {
            placeholderList.add(0);
        }
    }

    public void bindFeed(Feed feed, int currentState, boolean isAnchored, boolean isPlaying) {
        final String url;
        //优先直接获取大图地址
        if (!TextUtils.isEmpty(feed.getShowCoverUri())) {
            url = feed.getShowCoverUri();
        } else if (feed.getRoomCoverList() != null && feed.getRoomCoverList().size() >= 2) {
            url = feed.getRoomCoverList().get(feed.getRoomCoverList().size() - 1);
            // Writes the choice back, so a later bindFeed of the same Feed takes the first branch
            // and skips this lookup.
            feed.setShowCoverUri(url);
        } else {
            url = feed.getCoverImageUrl();
            feed.setShowCoverUri(url);
        }

        // With an empty URL no load starts, so the cover view keeps whatever image it had.
        if (!TextUtils.isEmpty(url)) {
            ControllerListener imageListener = createImageListener();
            FrescoImageLoader.loadPlaceholderImage(getContext(),url, imageviewAvatar ,imageListener);
        }

        if (feed.getUserBasicInfo() != null) {
            // Requests the avatar at the live_viewer_avatar_size dimension for both width and
            // height.
            playerUserAvatarView.setImageURI(DataClient.buildAvatarUri(feed.getUserBasicInfo().getAvatar(),
                    getResources().getDimensionPixelOffset(R.dimen.live_viewer_avatar_size),
                    getResources().getDimensionPixelOffset(R.dimen.live_viewer_avatar_size),
                    -1));
        }

        if (feed.getUserBasicInfo() != null){
            // Only null falls through to the user name; an empty nick name is shown as it is.
            tvNickName.setText(feed.getUserBasicInfo().getNickName()!= null ? feed.getUserBasicInfo().getNickName() :feed.getUserBasicInfo().getUserName());
        }

        if (feed.getUserBasicInfo() != null && !TextUtils.isEmpty(feed.getUserBasicInfo().getAddress())){
            mTvLocation.setText(feed.getUserBasicInfo().getAddress());
        } else {
            // Fallback literal for when the user info or its address is missing or empty.
            mTvLocation.setText("很近");
        }

        int isNoneman = feed.getIsNoneman();
        // -1 and 1 both map to OWNER_LIVING and 2 maps to GAME_PLAYING; any other value clears
        // liveState and hides both badge layouts.
        if (isNoneman == -1 || isNoneman == 1) {
            this.liveState = LiveState.OWNER_LIVING;

            int gameId = feed.getGameId();
            // Hidden first; only the gameId 0 case below shows it again.
            liveStatusLiving.setVisibility(GONE);
            // Only app state 0 shows a badge; otherwise both layouts are hidden, though the game
            // name and user count below are still set.
            if (AppSettings.getInstance(getContext()).getAppState() == 0) {
                if (gameId == GameType.HUNDRED_BULL.getCode()) {
                    ivGameTypeIcon.setImageResource(R.drawable.live_hot_hundred_bull_icon);
                    rlLiveStateLayout.setVisibility(GONE);
                    rlGameNameLayout.setVisibility(VISIBLE);
                } else if (gameId == GameType.LUCK_FRUIT.getCode()) {
                    ivGameTypeIcon.setImageResource(R.drawable.live_hot_luck_fruit_icon);
                    rlLiveStateLayout.setVisibility(GONE);
                    rlGameNameLayout.setVisibility(VISIBLE);
                } else if (gameId == GameType.TEN_FLIGHT.getCode()) {
                    ivGameTypeIcon.setImageResource(R.drawable.ten_flight_home_vs);
                    rlLiveStateLayout.setVisibility(GONE);
                    rlGameNameLayout.setVisibility(VISIBLE);
                } else if (gameId == GameType.HUNDRED_BAIJIALE.getCode()) {
                    ivGameTypeIcon.setImageResource(R.drawable.baccarat_home_vs);
                    rlLiveStateLayout.setVisibility(GONE);
                    rlGameNameLayout.setVisibility(VISIBLE);
                } else if (gameId == GameType.THREE_KINGDOMS.getCode()) {
                    ivGameTypeIcon.setImageResource(R.drawable.three_kingdoms_home);
                    rlLiveStateLayout.setVisibility(GONE);
                    rlGameNameLayout.setVisibility(VISIBLE);
                } else if (gameId == GameType.ODYSSEY.getCode()) {
                    ivGameTypeIcon.setImageResource(R.drawable.odyssey_game_home);
                    rlLiveStateLayout.setVisibility(GONE);
                    rlGameNameLayout.setVisibility(VISIBLE);
                } else if (gameId == 0) {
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
                rlLiveStateLayout.setVisibility(GONE);
                rlGameNameLayout.setVisibility(GONE);
            }

            String gameName = feed.getGameName();
            if (!TextUtils.isEmpty(gameName)){
                tvLiveCurrentGameName.setText(gameName);
            }else {
                tvLiveCurrentGameName.setText("正在游戏");
            }

            // Concatenating with "" turns the count into text, so 12 becomes "12".
            liveCurrentUserCount.setText(""+feed.getCurrentUserCount());
        } else if (isNoneman == 2) {
            this.liveState = LiveState.GAME_PLAYING;

            // Defaults for this branch; the app-state check below may hide the game layout again.
            rlLiveStateLayout.setVisibility(GONE);
            rlGameNameLayout.setVisibility(VISIBLE);

            int gameId = feed.getGameId();
            // For an id that matches no GameType here, the icon keeps the image from the previous
            // bind.
            if (AppSettings.getInstance(getContext()).getAppState() == 0) {
                if (gameId == GameType.HUNDRED_BULL.getCode()) {
                    ivGameTypeIcon.setImageResource(R.drawable.live_hot_hundred_bull_icon);
                } else if (gameId == GameType.LUCK_FRUIT.getCode()) {
                    ivGameTypeIcon.setImageResource(R.drawable.live_hot_luck_fruit_icon);
                } else if (gameId == GameType.TEN_FLIGHT.getCode()) {
                    ivGameTypeIcon.setImageResource(R.drawable.ten_flight_home_vs);
                } else if (gameId == GameType.HUNDRED_BAIJIALE.getCode()) {
                    ivGameTypeIcon.setImageResource(R.drawable.baccarat_home_vs);
                } else if (gameId == GameType.THREE_KINGDOMS.getCode()) {
                    ivGameTypeIcon.setImageResource(R.drawable.three_kingdoms_home);
                } else if (gameId == GameType.ODYSSEY.getCode()) {
                    ivGameTypeIcon.setImageResource(R.drawable.odyssey_game_home);
                }
            } else {
                rlLiveStateLayout.setVisibility(GONE);
                rlGameNameLayout.setVisibility(GONE);
            }

            String gameName = feed.getGameName();
            if (!TextUtils.isEmpty(gameName)){
                tvLiveCurrentGameName.setText(gameName);
            }else {
                tvLiveCurrentGameName.setText("正在游戏");
            }
            liveCurrentUserCount.setText(""+feed.getCurrentUserCount());
        } else {
            // Text fields keep their previous values; only the two layouts are hidden.
            this.liveState = null;
            rlGameNameLayout.setVisibility(GONE);
            rlLiveStateLayout.setVisibility(GONE);
        }
    }

    public LiveState getLiveState() {
        return liveState;
    }

    /**
     * onFinalImageSet does nothing, so a successful load leaves the view as Fresco set it.
     */
    private ControllerListener createImageListener(){
        return new BaseControllerListener<ImageInfo>() {
            @Override
            public void onFinalImageSet(String id, @Nullable ImageInfo imageInfo, @Nullable Animatable animatable) {
            }

            @Override
            public void onFailure(String id, Throwable throwable) {
                super.onFailure(id, throwable);
                // Runs after the base handler and replaces the failed cover with
                // img_loading_placeholder_1.
                imageviewAvatar.setImageResource(R.drawable.img_loading_placeholder_1);
            }
        };
    }
}
