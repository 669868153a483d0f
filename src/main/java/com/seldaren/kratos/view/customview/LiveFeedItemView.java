/*
 * Shows one live-room card in a feed list: a screen-wide cover image, the host's avatar, name and
 * location, and either a live badge or a game icon with the game name and viewer count. initView
 * inflates the layout and binds the fields once per instance, and bindFeed then fills them from a
 * Feed each time the card is bound. Each branch of bindFeed sets the visibility of both the
 * live-state block and the game-name block, because the view may be rebound with a different Feed.
 * The cover URL chosen on first bind is written back into the Feed, so later binds of that Feed
 * show the same picture. getLiveState reports the state decided by the most recent bind.
 */
package com.seldaren.kratos.view.customview;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.net.Uri;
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
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;
import com.seldaren.kratos.R;
import com.seldaren.kratos.data.api.DataClient;
import com.seldaren.kratos.data.api.LiveState;
import com.seldaren.kratos.data.api.response.Feed;
import com.seldaren.kratos.data.api.response.LiveRoomType;
import com.seldaren.kratos.game.GameType;
import com.seldaren.kratos.util.FrescoImageLoader;
import com.seldaren.kratos.util.ScreenUtil;
import com.seldaren.kratos.util.cache.AppSettings;

import java.util.List;
import java.util.Random;

public class LiveFeedItemView extends RelativeLayout {
    private static final int REFRESH_INTERVAL_MS = 20000;
    /**
     * Both cover sizes are computed once, when the class loads. The height is 85% of the width
     * using integer math: a 1080 px width gives 1080*85 = 91800, and 91800/100 = 918.
     */
    private static final int COVER_WIDTH = ScreenUtil.getScreenWidth();
    private static final int COVER_HEIGHT = ScreenUtil.getScreenWidth() * 85/ 100;
    @BindView(R.id.live_cover)
    SimpleDraweeView imgCover;
    @BindView(R.id.nick_name)
    TextView tvNickName;
    @BindView(R.id.tv_liveing_current_state)
    TextView mTxtLiveCurrentSate;
    @BindView(R.id.live_status_living)
    View liveStatusLiving;
    @BindView(R.id.tv_live_current_game_name)
    TextView tvLiveCurrentGameName;
    @BindView(R.id.live_current_user_count)
    TextView liveCurrentUserCount;
    @BindView(R.id.imageview_avatar)
    SimpleDraweeView imageviewAvatar;
    @BindView(R.id.location)
    TextView mTvLocation;
    @BindView(R.id.stv_room_description)
    TextView stvRoomDescription;
    @BindView(R.id.iv_game_type_icon)
    ImageView ivGameTypeIcon;
    @BindView(R.id.rl_game_name_layout)
    RelativeLayout rlGameNameLayout;
    @BindView(R.id.live_state_layout)
    LinearLayout rlLiveStateLayout;

    /**
     * Written by every bindFeed call. It stays null until the first bind, and it is null again
     * after a bind whose isNoneman value matches no known state.
     */
    private LiveState liveState;

    public LiveFeedItemView(Context context) {
        super(context);
        initView();
    }

    public LiveFeedItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public LiveFeedItemView(Context context, AttributeSet attrs,
                            int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    /**
     * Order matters here. The layout must be inflated into this view, with attachToRoot true,
     * before ButterKnife.bind can find the annotated children. imgCover must be bound before its
     * hierarchy is replaced. The new hierarchy uses a LiveCoverDrawable scale type for the loaded
     * image and a center-cropped placeholder while loading.
     */
    private void initView() {
        LayoutInflater mInflater = (LayoutInflater)
                getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mInflater.inflate(R.layout.live_feed_item, this, true);
        ButterKnife.bind(this);
        GenericDraweeHierarchy coverHierachy = new GenericDraweeHierarchyBuilder(getResources())
                .setActualImageScaleType(new LiveCoverDrawable())
                .setPlaceholderImage(R.drawable.img_loading_placeholder_1)
                .setPlaceholderImageScaleType(ScalingUtils.ScaleType.CENTER_CROP)
                .build();
        imgCover.setHierarchy(coverHierachy);
    }

    public  void bindFeed(Feed data, int position) {
        // The cover load starts first. The host info, the location and the state blocks are then
        // filled from the same Feed.
        loadCoverImage(data);
        // Without user info, the avatar and nickname are cleared.
        if(data.getUserBasicInfo() != null) {
            imageviewAvatar.setImageURI(DataClient.buildImageUrl(data.getUserBasicInfo().getAvatar(),
                    ScreenUtil.dpToPx(30.0F), ScreenUtil.dpToPx(30.0F), -1));
            String nickName = data.getUserBasicInfo().getNickName();
            // TextUtils.isEmpty treats null like an empty string, so either one falls back to the
            // user name.
            tvNickName.setText(TextUtils.isEmpty(nickName) ? data.getUserBasicInfo().getUserName() : nickName);
        } else {
            imageviewAvatar.setImageURI((Uri) null);
            tvNickName.setText("");
        }

        if(data.getRoomType() != LiveRoomType.NORMAL) {
        }
        // Missing user info and an empty address both show the same fixed fallback text.
        if(data.getUserBasicInfo() != null && !TextUtils.isEmpty(data.getUserBasicInfo().getAddress())) {
            mTvLocation.setText(data.getUserBasicInfo().getAddress());
        } else {
            mTvLocation.setText("很近");
        }

        // isNoneman values -1 and 1 mean OWNER_LIVING and 2 means GAME_PLAYING. Any other value
        // clears the state and hides both the state block and the game-name block.
        int isNoneman = data.getIsNoneman();
        if (isNoneman == -1 || isNoneman == 1) {
            liveState = LiveState.OWNER_LIVING;
            int gameId = data.getGameId();
            // The badge is hidden first, so only the gameId 0 case below turns it back on. Without
            // this, a rebound view would keep the badge from an earlier Feed.
            liveStatusLiving.setVisibility(GONE);
            // Game icons and the live badge appear only when the app state is 0. With any other
            // app state both blocks are hidden, but the game name and viewer count are still
            // filled in below.
            if(AppSettings.getInstance(getContext()).getAppState() == 0) {
                if (gameId == GameType.HUNDRED_BULL.getCode()) {
                    ivGameTypeIcon.setImageResource(R.drawable.live_hot_hundred_bull_icon);
                    rlLiveStateLayout.setVisibility(View.GONE);
                    rlGameNameLayout.setVisibility(View.VISIBLE);
                } else if (gameId == GameType.LUCK_FRUIT.getCode()) {
                    ivGameTypeIcon.setImageResource(R.drawable.live_hot_luck_fruit_icon);
                    rlLiveStateLayout.setVisibility(View.GONE);
                    rlGameNameLayout.setVisibility(View.VISIBLE);
                } else if (gameId == GameType.TEN_FLIGHT.getCode()) {
                    ivGameTypeIcon.setImageResource(R.drawable.ten_flight_home_vs);
                    rlLiveStateLayout.setVisibility(View.GONE);
                    rlGameNameLayout.setVisibility(View.VISIBLE);
                } else if (gameId == GameType.HUNDRED_BAIJIALE.getCode()) {
                    ivGameTypeIcon.setImageResource(R.drawable.baccarat_home_vs);
                    rlLiveStateLayout.setVisibility(View.GONE);
                    rlGameNameLayout.setVisibility(View.VISIBLE);
                } else if (gameId == GameType.THREE_KINGDOMS.getCode()) {
                    ivGameTypeIcon.setImageResource(R.drawable.three_kingdoms_home);
                    rlLiveStateLayout.setVisibility(View.GONE);
                    rlGameNameLayout.setVisibility(View.VISIBLE);
                } else if (gameId == GameType.ODYSSEY.getCode()) {
                    ivGameTypeIcon.setImageResource(R.drawable.odyssey_game_home);
                    rlLiveStateLayout.setVisibility(View.GONE);
                    rlGameNameLayout.setVisibility(View.VISIBLE);
                } else if (gameId == 0) {
                    liveStatusLiving.setVisibility(VISIBLE);
                    mTxtLiveCurrentSate.setText("直播中");
                    rlLiveStateLayout.setVisibility(View.VISIBLE);
                    rlGameNameLayout.setVisibility(View.GONE);
                } else {
                    ivGameTypeIcon.setImageResource(R.drawable.live_hot_hundred_bull_icon);
                    rlLiveStateLayout.setVisibility(View.GONE);
                    rlGameNameLayout.setVisibility(View.VISIBLE);
                }
            } else {
                rlLiveStateLayout.setVisibility(View.GONE);
                rlGameNameLayout.setVisibility(View.GONE);
            }
            // A null or empty game name shows the fixed default text instead.
            String audience2 = data.getGameName();
            if (!TextUtils.isEmpty(audience2)) {
                tvLiveCurrentGameName.setText(audience2);
            } else {
                tvLiveCurrentGameName.setText("正在游戏");
            }
            // Concatenating with an empty string turns the count into its decimal text.
            liveCurrentUserCount.setText(data.getCurrentUserCount()+"");
        } else if (isNoneman == 2) {
            liveState = LiveState.GAME_PLAYING;
            // In this state the game-name block is shown up front, and the app-state check below
            // may hide it again.
            rlLiveStateLayout.setVisibility(View.GONE);
            rlGameNameLayout.setVisibility(View.VISIBLE);
            int gameId = data.getGameId();
            if(AppSettings.getInstance(getContext()).getAppState() == 0) {
                // No icon is set for a gameId outside these six.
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
                rlLiveStateLayout.setVisibility(View.GONE);
                rlGameNameLayout.setVisibility(View.GONE);
            }

            String audience2 = data.getGameName();
            if (!TextUtils.isEmpty(audience2)) {
                tvLiveCurrentGameName.setText(audience2);
            } else {
                tvLiveCurrentGameName.setText("正在游戏");
            }
            liveCurrentUserCount.setText(data.getCurrentUserCount()+"");
        } else {
            liveState = null;
            rlGameNameLayout.setVisibility(View.GONE);
            rlLiveStateLayout.setVisibility(View.GONE);
        }
    }


    /**
     * The cover is chosen in three steps. A URI already stored on the Feed is used first;
     * otherwise one entry from the room cover list; otherwise the user's avatar. Every path loads
     * at COVER_WIDTH x COVER_HEIGHT through the same listener, so a failed load falls back to the
     * placeholder.
     */
    private void loadCoverImage(Feed feed) {
        ControllerListener coverListener = createCoverListener();
        if (TextUtils.isEmpty(feed.getShowCoverUri())) {
            List<String> roomCoverLists = feed.getRoomCoverList();
            if (roomCoverLists != null && roomCoverLists.size() > 0) {
                String imgUrl;
                int allSize = roomCoverLists.size();
                // With more than two covers, nextInt excludes its bound, so the index falls in
                // 0..allSize-2. For example, 4 covers give index 0, 1 or 2. With one or two covers
                // the first entry is used.
                if(allSize > 2) {
                    List<String> tempRoomCovList = feed.getRoomCoverList();
                    Random testRandom = new Random();
                    int width = testRandom.nextInt(allSize - 1);
                    imgUrl = tempRoomCovList.get(width);
                } else {
                    imgUrl = feed.getRoomCoverList().get(0);
                }
                // Storing the choice on the Feed sends later binds of the same Feed into the
                // stored-URI branch, so they keep this cover instead of picking again.
                feed.setShowCoverUri(imgUrl);
                FrescoImageLoader.loadImageWithListener(getContext(), imgUrl,
                        imgCover, COVER_WIDTH, COVER_HEIGHT, coverListener);
            } else {
                // The Feed's cover image URL is stored for later binds, while this bind shows the
                // user's avatar.
                feed.setShowCoverUri(feed.getCoverImageUrl());
                FrescoImageLoader.loadImageWithListener(getContext(), feed.getUserBasicInfo().getAvatar(),
                        imgCover, COVER_WIDTH, COVER_HEIGHT, coverListener);
            }
        } else {
            FrescoImageLoader.loadImageWithListener(getContext(), feed.getShowCoverUri(),
                    imgCover, COVER_WIDTH, COVER_HEIGHT, coverListener);
        }
    }

    public LiveState getLiveState() {
        return liveState;
    }

    /**
     * A new listener is created for each load. It captures imgCover, so a failure resets this
     * view's cover.
     */
    private ControllerListener createCoverListener() {
        return new BaseControllerListener<ImageInfo>() {
            @Override
            public void onFinalImageSet(String id, @Nullable ImageInfo imageInfo, @Nullable Animatable animatable) {
            }

            // falls back to the placeholder image when loading the cover fails
            @Override
            public void onFailure(String s, Throwable throwable) {
                super.onFailure(s, throwable);
                imgCover.setImageResource(R.drawable.img_loading_placeholder_1);
            }
        };
    }
}
