/*
 * Renders one live-room chat line. setLiveCommentData switches on the comment type and casts the
 * data to the matching subclass. It then sets the level, vip and perm badges through
 * showLevelAndVip, writes a colored nickname followed by the message through showContent, and
 * attaches a click listener. Each listener forwards to a static handler that posts an event on the
 * default EventBus, so other screens react to taps by subscribing to those events. Each handled
 * type resets badge visibility, text and listener, so the view can be rebound to new data.
 * textColorAnimator is the only state kept between calls, and onDetachedFromWindow stops it.
 */
package com.seldaren.kratos.view.customview;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;
import com.nineoldandroids.animation.ArgbEvaluator;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.animation.ValueAnimator;
import com.seldaren.kratos.R;
import com.seldaren.kratos.data.api.LiveChatData;
import com.seldaren.kratos.data.api.LiveCommentData;
import com.seldaren.kratos.data.api.LivePropChatData;
import com.seldaren.kratos.data.api.LiveRecRedPacketData;
import com.seldaren.kratos.data.api.LiveRedPacketData;
import com.seldaren.kratos.data.api.LiveUserFollowAnchorData;
import com.seldaren.kratos.event.ClickLiveUserAvatarEvent;
import com.seldaren.kratos.event.EnterKingGiftRoomEvent;
import com.seldaren.kratos.util.StringUtil;
import com.seldaren.kratos.view.adapter.UserListAdapter;

import org.greenrobot.eventbus.EventBus;

public class LiveChatItemView extends LinearLayout {

    @BindView(R.id.level_icon) LevelIcon levelIcon;
    @BindView(R.id.iv_level_icon) ImageView ivLevelIcon;
    @BindView(R.id.iv_tuhao_icon) ImageView ivTuHaoIcon;
    @BindView(R.id.content) TextView tvContent;
    @BindView(R.id.container) LinearLayout container;
    @BindView(R.id.iv_perm_icon) ImageView ivPermIcon;

    /**
     * Set only by startColorAnimation and null until that runs, which is why onDetachedFromWindow
     * checks it for null.
     */
    private ValueAnimator textColorAnimator;

    public LiveChatItemView(Context context) {
        super(context);
        initView();
    }

    public LiveChatItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public LiveChatItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Inflates live_chat_item with this view as parent and attachToRoot true, so the layout's
     * children become children of this LinearLayout. ButterKnife.bind must come after the inflate,
     * because the bound fields are looked up among those children.
     */
    private void initView() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.live_chat_item, this, true);
        ButterKnife.bind(this);
    }

    /**
     * Assumes liveCommentData is the subclass that matches its getCommentType(); a mismatch throws
     * ClassCastException at the cast. Comment types with no case here, such as USER_ENTER_ROOM or
     * SYSTEM_MESSAGE, fall through the switch and leave the previous content and listener in
     * place. commentColorRes holds a color resource id, which each branch resolves with getColor
     * before it reaches showContent.
     */
    public void setLiveCommentData(LiveCommentData liveCommentData) {
        int userLevel;
        int commentColorRes;
        int vip;
        switch (liveCommentData.getCommentType()) {
            case CHAT:
                LiveChatData chat = (LiveChatData) liveCommentData;
                // Only whether a nick color string is present matters here. A valid one picks the
                // PROPS color (focus_color) for the nickname, and anything else picks NORMAL
                // (chat_tips). The string's own value is never used as a color.
                if (StringUtil.isValid(chat.getNickColorString())) {
                    commentColorRes = getCommentColorRes(LiveCommentData.CommentType.PROPS);
                } else {
                    commentColorRes = getCommentColorRes(LiveCommentData.CommentType.NORMAL);
                }
                // Circular type 0 hides the level, vip and perm icons. It also gets a
                // different click event in handleChatClick.
                if (chat.getCircularType() == 0) {
                    showLevelAndVip(0, 0);
                    ivPermIcon.setVisibility(GONE);
                    // Only chat lines append a colon to the nick, so nick Ann with content hi
                    // renders as "Ann: hi", with "Ann:" colored.
                    showContent(getResources().getColor(commentColorRes), chat.getUserNick() + ":", chat.getContent(), 0);
                    container.setOnClickListener(v -> handleChatClick(chat, v));
                } else {
                    showContent(getResources().getColor(commentColorRes), chat.getUserNick() + ":", chat.getContent(), 0);
                    // The grade is the level handed to showLevelAndVip, so any grade outside 1 to
                    // 15 hides the level image.
                    int userId = chat.getGrade();
                    int noble = chat.getVip();

                    showLevelAndVip(userId, noble);

                    // If either assist flag equals 1 the perm icon shows; every other combination
                    // hides it, which clears an icon left from earlier data.
                    if (chat.getIsAssist() == 1 || chat.getIsPermAssist() == 1) {
                        ivPermIcon.setVisibility(VISIBLE);
                    } else {
                        ivPermIcon.setVisibility(GONE);
                    }
                    container.setOnClickListener(v -> handleChatClick(chat, v));
                }
                break;
            case USER_FOLLOW_ANCHOR:
                commentColorRes = getCommentColorRes(LiveCommentData.CommentType.NORMAL);
                LiveUserFollowAnchorData followAnchor = (LiveUserFollowAnchorData) liveCommentData;

                userLevel = followAnchor.getGrade();
                vip = followAnchor.getVip();
                showLevelAndVip(userLevel, vip);
                if (followAnchor.getIsAssist() == 1 || followAnchor.getIsPermAssist() == 1) {
                    ivPermIcon.setVisibility(VISIBLE);
                } else {
                    ivPermIcon.setVisibility(GONE);
                }
                // Follow notices show no colon, and their text comes from the follow_anchor string
                // resource rather than from the data.
                showContent(getResources().getColor(commentColorRes), followAnchor.getUserNick(),
                        getResources().getString(R.string.follow_anchor), 0);
                container.setOnClickListener(v -> handleFollowAnchorClick(followAnchor, v));
                break;
            case RECEIVE_RED_PACKET:
                // This branch hides levelIcon, ivLevelIcon, ivTuHaoIcon and ivPermIcon.
                LiveRedPacketData redPacket = (LiveRedPacketData) liveCommentData;
                commentColorRes = getCommentColorRes(LiveCommentData.CommentType.NORMAL);
                // No code in this class ever sets levelIcon back to VISIBLE. After a red packet or
                // props line hides it, later lines bound to the same view keep it hidden.
                levelIcon.setVisibility(GONE);
                showLevelAndVip(0, 0);
                ivPermIcon.setVisibility(GONE);
                showContent(getResources().getColor(commentColorRes), redPacket.userNick,
                        getResources().getString(R.string.receive_red_packet), 0);
                container.setOnClickListener(v -> handleRedPacketClick(redPacket, v));
                break;
            case USER_RECEIVE_RED_PACKET:
                LiveRecRedPacketData recRedPacket = (LiveRecRedPacketData) liveCommentData;
                userLevel = recRedPacket.getGrade();
                commentColorRes = getCommentColorRes(LiveCommentData.CommentType.PROPS);
                vip = recRedPacket.getVip();
                showLevelAndVip(userLevel, vip);
                ivPermIcon.setVisibility(GONE);
                showContent(getResources().getColor(commentColorRes), recRedPacket.userNick, recRedPacket.content, 0);
                container.setOnClickListener(v -> handleRecRedPacketClick(recRedPacket, v));
                break;
            // As with RECEIVE_RED_PACKET, every badge is hidden here.
            case PROPS:
                LivePropChatData propChat = (LivePropChatData) liveCommentData;
                commentColorRes = getCommentColorRes(LiveCommentData.CommentType.PROPS);
                levelIcon.setVisibility(GONE);
                showLevelAndVip(0, 0);
                ivPermIcon.setVisibility(GONE);
                showContent(getResources().getColor(commentColorRes), propChat.getUserNick(), propChat.getContent(), 0);
                container.setOnClickListener(v -> handlePropChatClick(propChat, v));
                break;
        }
    }


    /**
     * The view argument is unused in this handler and the four below. Circular type 0 posts
     * EnterKingGiftRoomEvent, carrying the room id, cover and path plus the target user's id, nick
     * and avatar. Any other chat line posts ClickLiveUserAvatarEvent with a SeatItem holding just
     * the sender's user id.
     */
    static void handleChatClick(LiveChatData chatData, View view) {
        if (chatData.getCircularType() == 0) {
            EventBus.getDefault().post(new EnterKingGiftRoomEvent(chatData.getRoomId(), chatData.getRoomCover(),
                    chatData.getRoomPath(), chatData.getToId(), chatData.getToNick(), chatData.getAvatar()));
        } else {
            EventBus.getDefault().post(new ClickLiveUserAvatarEvent(new UserListAdapter.SeatItem(chatData.getUserId(), null)));
        }
    }

    static void handleFollowAnchorClick(LiveUserFollowAnchorData followAnchorData, View view) {
        EventBus.getDefault().post(new ClickLiveUserAvatarEvent(new UserListAdapter.SeatItem(followAnchorData.getUserId(), null)));
    }

    static void handleRedPacketClick(LiveRedPacketData redPacket, View view) {
        // userId is a String on red packet data and is parsed here, so a non-numeric value makes
        // Integer.parseInt throw NumberFormatException inside the click callback. The same holds
        // for the two handlers below.
        EventBus.getDefault().post(new ClickLiveUserAvatarEvent(new UserListAdapter.SeatItem(Integer.parseInt(redPacket.userId), null)));
    }

    static void handleRecRedPacketClick(LiveRecRedPacketData recRedPacketData, View view) {
        EventBus.getDefault().post(new ClickLiveUserAvatarEvent(new UserListAdapter.SeatItem(Integer.parseInt(recRedPacketData.userId), null)));
    }

    static void handlePropChatClick(LivePropChatData propChat, View view) {
        EventBus.getDefault().post(new ClickLiveUserAvatarEvent(new UserListAdapter.SeatItem(Integer.parseInt(propChat.getUserId()), null)));
    }

    /**
     * Returns a color resource id, not a color, so callers must resolve it with getColor.
     * setLiveCommentData only asks for PROPS and NORMAL. Any type without a case here gets white.
     */
    private int getCommentColorRes(LiveCommentData.CommentType commentType) {
        int result;

        switch (commentType) {
            case CHAT:
                result = R.color.yellow;
                break;
            case USER_FOLLOW_ANCHOR:
                result = R.color.green;
                break;
            case NOTICE_ME_FOLLOW_ANCHOR:
                result = R.color.green;
                break;
            case RECEIVE_RED_PACKET:
                result = R.color.live_chat_color_9;
                break;
            case USER_RECEIVE_RED_PACKET:
                result = R.color.focus_color;
                break;
            case USER_ENTER_ROOM:
                result = R.color.blue;
                break;
            case SYSTEM_MESSAGE:
                result = R.color.status_main_pink;
                break;
            case PROPS:
                result = R.color.focus_color;
                break;
            case NORMAL:
                result = R.color.chat_tips;
                break;
            default:
                result = R.color.white;
        }
        return result;
    }

    /**
     * getLevelDrawableRes returns 0 for anything outside 1 to 15, and that 0 hides the level
     * image. Any nonzero vip shows the tuhao icon; its image comes from the layout, since none is
     * set here.
     */
    private void showLevelAndVip(int userLevel, int vip) {
        int levelBgResId = getLevelDrawableRes(userLevel);
        if (levelBgResId <= 0) {
            ivLevelIcon.setVisibility(GONE);
        } else {
            ivLevelIcon.setVisibility(VISIBLE);
            ivLevelIcon.setImageResource(levelBgResId);
        }
        if (vip == 0) {
            ivTuHaoIcon.setVisibility(GONE);
        } else {
            ivTuHaoIcon.setVisibility(VISIBLE);
        }
    }

    /**
     * nickColorRes must already be a resolved color int, because it goes straight into
     * ForegroundColorSpan. contentColorRes is also used as a color int, with 0 meaning the default
     * opacity_9_white; every caller in this class passes 0.
     */
    private void showContent(int nickColorRes, String userNick, String content, int contentColorRes) {
        if (contentColorRes == 0) {
            tvContent.setTextColor(getResources().getColor(R.color.opacity_9_white));
        } else {
            tvContent.setTextColor(contentColorRes);
        }
        // Text is replaced only when both nick and content are non-empty. Otherwise tvContent
        // keeps whatever it showed before, even though its color was already reset above.
        if (!TextUtils.isEmpty(userNick)) {
            SpannableString spName = new SpannableString(userNick);
            spName.setSpan(new ForegroundColorSpan(nickColorRes), 0, userNick.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();

            if (!TextUtils.isEmpty(spName) && !TextUtils.isEmpty(content)) {
                // The span covers only the nick, so the space and the content take the TextView
                // color set above.
                spannableStringBuilder.append(spName).append(" ").append(content);
                tvContent.setText(spannableStringBuilder);
            }
        }
    }

    /**
     * Flashes the content between status_main_pink and yellow. One 200 ms run plus 25 repeats
     * makes 26 runs, about 5.2 s in all, and then the end listener leaves the text blue.
     */
    private void startColorAnimation() {
        // 字体闪烁
        textColorAnimator = ObjectAnimator.ofInt(tvContent, "textColor", new int[]{ getResources().getColor(R.color.status_main_pink),
                getResources().getColor(R.color.yellow)
        });
        textColorAnimator.setDuration(200L);
        textColorAnimator.setEvaluator(new ArgbEvaluator()); // 实现变色间的平滑过渡
        textColorAnimator.setRepeatMode(2);
        textColorAnimator.setRepeatCount(25);
        textColorAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                tvContent.setTextColor(getResources().getColor(R.color.blue));
            }
        });
        textColorAnimator.start();
    }

    /**
     * Returns the chat_level drawable for levels 1 to 15. Every other value, including 0 and
     * negatives, returns 0, which showLevelAndVip treats as having no level.
     */
    private int getLevelDrawableRes(int level) {
        int drawableId = 0;
        switch (level) {
            case 1:
                drawableId = R.drawable.chat_level_1;
                break;
            case 2:
                drawableId = R.drawable.chat_level_2;
                break;
            case 3:
                drawableId = R.drawable.chat_level_3;
                break;
            case 4:
                drawableId = R.drawable.chat_level_4;
                break;
            case 5:
                drawableId = R.drawable.chat_level_5;
                break;
            case 6:
                drawableId = R.drawable.chat_level_6;
                break;
            case 7:
                drawableId = R.drawable.chat_level_7;
                break;
            case 8:
                drawableId = R.drawable.chat_level_8;
                break;
            case 9:
                drawableId = R.drawable.chat_level_9;
                break;
            case 10:
                drawableId = R.drawable.chat_level_10;
                break;
            case 11:
                drawableId = R.drawable.chat_level_11;
                break;
            case 12:
                drawableId = R.drawable.chat_level_12;
                break;
            case 13:
                drawableId = R.drawable.chat_level_13;
                break;
            case 14:
                drawableId = R.drawable.chat_level_14;
                break;
            case 15:
                drawableId = R.drawable.chat_level_15;
                break;
        }
        return drawableId;
    }

    @Override
    protected void onDetachedFromWindow() {
        // Acts only on an animator that exists and is still running. end() jumps to the final
        // color and runs the end listener, which sets the text blue before the view leaves the
        // window.
        if (textColorAnimator != null && textColorAnimator.isRunning()) {
            textColorAnimator.end();
            textColorAnimator.cancel();
            if (tvContent != null) {
                tvContent.clearAnimation();
            }
        }
        super.onDetachedFromWindow();
    }
}
