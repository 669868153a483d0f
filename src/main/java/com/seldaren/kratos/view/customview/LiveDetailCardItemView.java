/*
 * Shows one live room as a card in a two-column grid. The constructors compute a square cover size
 * from the screen width, initView inflates the layout and sizes the cover, and bindDetail fills
 * the cover, text, live badges, padding and optional selection control from a LiveDetail. setUser
 * must be called before bindDetail, because bindDetail reads the user's nickname, description and
 * address. In edit mode, a tap on the select icon or the delete layout flips the selected flag,
 * redraws the icon and reports the new state to the registered listener. getLiveState returns the
 * state worked out during the last bindDetail.
 */
package com.seldaren.kratos.view.customview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.seldaren.kratos.R;
import com.seldaren.kratos.data.api.DataClient;
import com.seldaren.kratos.data.api.LiveState;
import com.seldaren.kratos.data.api.response.LiveDetail;
import com.seldaren.kratos.data.api.response.LiveRoomType;
import com.seldaren.kratos.data.api.response.User;
import com.seldaren.kratos.util.ScreenUtil;
import com.seldaren.kratos.util.TypefaceUtil;

public class LiveDetailCardItemView extends RelativeLayout {

    @BindView(R.id.cover_layout) FrameLayout coverLayout;
    @BindView(R.id.live_cover) SimpleDraweeView imgCover;
    @BindView(R.id.private_live_cover_tag) KratosTextView privateLiveCoverTag;
    @BindView(R.id.live_state_icon) TextView tvLiveState;
    @BindView(R.id.nick_name) NormalTypeFaceTextView tvNickName;
    @BindView(R.id.live_des) NormalTypeFaceTextView tvDes;
    @BindView(R.id.delete_layout) RelativeLayout deleteLayout;
    @BindView(R.id.content) ViewGroup content;
    @BindView(R.id.live_info_view) ViewGroup liveInfoContent;
    @BindView(R.id.delete_select_icon) ImageView deleteSelectIcon;

    private final int coverSize;
    private final int margin;
    private User user;
    private String nickName;
    private LiveState liveState;

    private boolean isCurrentUser;
    private boolean selected;

    private int halfScreenWidth;

    private OnLiveDetailCardSelectStateChangeListener selectStateListener;

    public LiveDetailCardItemView(Context context) {
        super(context);
        this.margin = getResources().getDimensionPixelOffset(R.dimen.smallest_margin_size_2);
        // Three margins across the screen (left edge, between columns, right edge) leave two equal
        // columns. With a 1080 px screen and a 6 px margin, (1080 - 18) / 2 = 531 px. margin must
        // be assigned first, because this line reads it.
        this.coverSize = (ScreenUtil.getScreenWidth() - (this.margin * 3)) / 2;
        initView();
    }

    public LiveDetailCardItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.margin = getResources().getDimensionPixelOffset(R.dimen.smallest_margin_size_2);
        this.coverSize = (ScreenUtil.getScreenWidth() - (this.margin * 3)) / 2;
        initView();
    }

    public LiveDetailCardItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.margin = getResources().getDimensionPixelOffset(R.dimen.smallest_margin_size_2);
        this.coverSize = (ScreenUtil.getScreenWidth() - (this.margin * 3)) / 2;
        initView();
    }

    public void setIsCurrentUser(boolean currentUser) {
        this.isCurrentUser = currentUser;
    }

    private void initView() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.live_detail_card_item, this, true);
        ButterKnife.bind(this);
        // Only the cover's height is set here, to coverSize; its width comes from the layout.
        FrameLayout.LayoutParams liveLayoutParams = (FrameLayout.LayoutParams) imgCover.getLayoutParams();
        liveLayoutParams.height = coverSize;
        imgCover.setLayoutParams(liveLayoutParams);
        halfScreenWidth = ScreenUtil.getScreenWidth() / 2;
        GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(getResources())
                .setActualImageScaleType(new CenterCropTopScaleType()).build();
        imgCover.setHierarchy(hierarchy);
        tvLiveState.setTypeface(TypefaceUtil.getTypeface());
        privateLiveCoverTag.setTypeface(TypefaceUtil.getTypeface());
    }

    public void bindDetail(LiveDetail detail, boolean showMargin, int position, boolean showEditIcon, boolean selected) {
        // Asks for the cover resized to half of coverSize on each side, for example 265 x 265 for
        // a 531 px cover.
        imgCover.setImageURI(DataClient.getResizedImageUrl(detail.getRoomCoverUrl(), coverSize / 2, coverSize / 2, -1));
        tvNickName.setText(user.getNickName());
        // The description falls back in order: the room description, then the user's description
        // unless it is empty or equals the no_description_message text, then the user's address.
        String descrip =detail.getRoomDescription();
        if (TextUtils.isEmpty(descrip)) {
            descrip = user.getDescription();
            if (TextUtils.isEmpty(descrip) || getResources().getString(R.string.no_description_message).equals(descrip)) {
                descrip = user.getAddress();
            }
        }
        tvDes.setText(descrip);
        // liveState is reassigned on every bind, so getLiveState reflects only the latest detail.
        // It is null for any value other than -1, 1 or 2.
        int liveType = detail.getIsNoneman();
        if (liveType == -1 || liveType == 1) {
            // 主播自身直播
            liveState = LiveState.OWNER_LIVING;
        } else if (liveType == 2) {
            // 游戏直播
            liveState = LiveState.GAME_PLAYING;
        } else {
            liveState = null;
        }
        if (showEditIcon) {
            deleteLayout.setVisibility(VISIBLE);
            // selected is taken from the caller on every bind, so the next toggle starts from the
            // caller's state and not from whatever this reused card held before.
            this.selected = selected;
            setSelectIconState(selected);
            deleteSelectIcon.setOnClickListener(v -> onSelectIconClick(detail, v));
            deleteLayout.setOnClickListener(v -> onDeleteLayoutClick(detail, v));
        } else {
            deleteLayout.setVisibility(GONE);
        }
        // 当前主播的该条直播为直播中
        if (detail.getLiveStatus() == DataClient.LiveStatus.LIVE.code
                && (liveType == -1 || liveType == 1)) {
            // Normal rooms get the live badge and every other room type gets the private cover
            // tag, so the two never show together.
            if (detail.getRoomType() == LiveRoomType.NORMAL) {
                privateLiveCoverTag.setVisibility(GONE);
                tvLiveState.setVisibility(VISIBLE);
            } else {
                privateLiveCoverTag.setVisibility(VISIBLE);
                tvLiveState.setVisibility(GONE);
            }
        } else {
            privateLiveCoverTag.setVisibility(GONE);
            tvLiveState.setVisibility(GONE);
        }

        LayoutParams contentParams = (LayoutParams) content.getLayoutParams();
        // The top margin is written in both branches so that a reused card drops a margin set by
        // an earlier bind.
        if (showMargin) {
            contentParams.topMargin = margin;
        } else {
            contentParams.topMargin = 0;
        }
        
        // Padding keeps every horizontal gap at one margin. Even positions (left column) pad both
        // sides, odd positions (right column) pad only the right, and only positions 0 and 1 get
        // top padding. For example, position 2 gets (margin, 0, margin, margin) and position 3
        // gets (0, 0, margin, margin).
        if (position == 0) {
            content.setPadding(margin, margin, margin, margin);
        } else if (position == 1) {
            content.setPadding(0, margin, margin,margin);
        } else if (position % 2 == 0) {
            content.setPadding(margin, 0, margin, margin);
        } else {
            content.setPadding(0, 0, margin, margin);
        }
    }

    final void onSelectIconClick(LiveDetail detail, View v) {
        toggleSelect(detail);
    }

    final void onDeleteLayoutClick(LiveDetail detail, View v) {
        toggleSelect(detail);
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setOnLiveDetailCardSelectStateChangeListener(OnLiveDetailCardSelectStateChangeListener selectStateChangeListener) {
        this.selectStateListener = selectStateChangeListener;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    private void setSelectIconState(boolean selected) {
        if (selected) {
            deleteSelectIcon.setBackgroundResource(R.drawable.btn_selected_w);
        } else {
            deleteSelectIcon.setBackgroundResource(R.drawable.btn_selected_pre_w);
        }
    }

    /**
     * Flips selected, redraws the icon, then reports the new state. With no listener registered,
     * the flag and the icon still change.
     */
    private void toggleSelect(LiveDetail detail) {
        selected = !selected;
        setSelectIconState(selected);
        if (selectStateListener != null) {
            selectStateListener.onSelectStateChanged(selected, detail);
        }
    }

    public interface OnLiveDetailCardSelectStateChangeListener {
        void onSelectStateChanged(boolean isSelected, LiveDetail detail);
    }

    public void setUser(User user) {
        this.user = user;
    }

    public LiveState getLiveState() {
        return liveState;
    }
}
