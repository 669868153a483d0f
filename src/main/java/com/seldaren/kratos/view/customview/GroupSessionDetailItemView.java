/*
 * Shows one row of a session list: three avatar images, a nickname, a last-message preview, an
 * unread marker, level icons and a time. Every constructor calls initView before initListeners,
 * because initView inflates the layout, binds the fields and sizes swiperContent, and the click
 * listener needs that bound view. bindData lays the row out as a last or middle row, stores the
 * session detail and caches the user so the avatars and name reload only when the user id changes.
 * A tap on swiperContent publishes the stored detail through SessionManager.
 */
package com.seldaren.kratos.view.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.seldaren.kratos.R;
import com.seldaren.kratos.chat.SessionManager;
import com.seldaren.kratos.data.api.DataClient;
import com.seldaren.kratos.data.api.response.SessionDetail;
import com.seldaren.kratos.data.api.response.realm.RealmSessionDetail;
import com.seldaren.kratos.data.api.response.realm.RealmUser;
import com.seldaren.kratos.data.api.socket.request.ChatType;
import com.seldaren.kratos.util.ScreenUtil;
import com.seldaren.kratos.util.TimeFormatter;

public class GroupSessionDetailItemView extends RelativeLayout {

    @BindView(R.id.avatars_image_view)
    SimpleDraweeView avatarsImageView;
    @BindView(R.id.avatars_image_view1)
    SimpleDraweeView avatarsImageView1;
    @BindView(R.id.avatars_image_view2)
    SimpleDraweeView avatarsImageView2;

    @BindView(R.id.name)
    NormalTypeFaceTextView name;
    @BindView(R.id.last_message)
    NormalTypeFaceTextView lastMessage;
    @BindView(R.id.unread_view)
    View unreadView;
    @BindView(R.id.user_vip)
    LevelIcon userVip;

    @BindView(R.id.level_icon)
    LevelIcon levelIcon;
    @BindView(R.id.swiper_content)
    RelativeLayout swiperContent;

    @BindView(R.id.content)
    RelativeLayout content;

    @BindView(R.id.item_container)
    RelativeLayout itemContainer;

    @BindView(R.id.text_content)
    LinearLayout textContent;

    @BindView(R.id.last_message_time)
    NumBoldTextView lastMessageTime;

    @BindView(R.id.content_top_spit_line)
    View contentTopSpitLine;

    /**
     * Holds the user from the last bindData call whose id differed from the one before; bindData
     * compares against it to skip reloading avatars and name.
     */
    private RealmUser user;
    /**
     * Fraction of the screen width given to swiperContent; a 1080 px wide screen gives (int)(1080
     * * 0.17) = (int)183.6 = 183 px.
     */
    public static final float WIDTH_RATIO = 0.17f;

    private RealmSessionDetail sessionDetail;

    public GroupSessionDetailItemView(Context context) {
        super(context);
        initView();
        initListeners();

    }

    public GroupSessionDetailItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
        initListeners();
    }

    public GroupSessionDetailItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
        initListeners();
    }

    private void initListeners() {
        swiperContent.setOnClickListener(this::onSwiperClicked);
    }

    /**
     * Converts the detail saved by the most recent bindData into a SessionDetail and publishes it,
     * so the click always reflects the last bound row data.
     */
    final void onSwiperClicked(View view) {
        SessionManager.publishSessionDetail(SessionDetail.realmValueOf(sessionDetail));
    }

    private void initView() {
        LayoutInflater layoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        layoutInflater.inflate(R.layout.group_session_detail_item, this, true);
        ButterKnife.bind(this);

        // The cast requires swiperContent to sit directly inside a RelativeLayout in
        // group_session_detail_item; any other parent would throw ClassCastException here.
        LayoutParams layoutParams = (LayoutParams) swiperContent.getLayoutParams();
        layoutParams.width = (int) (ScreenUtil.getScreenWidth() * WIDTH_RATIO);
        swiperContent.setLayoutParams(layoutParams);
    }

    public void bindData(RealmSessionDetail realmSessionDetail, RealmUser user, boolean isLast, boolean swipeAbleEnabled, boolean showReadState) {
        // The cast requires content to be a direct child of a LinearLayout in the inflated layout.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) content.getLayoutParams();
        LayoutParams spitLineLayoutParams = (LayoutParams) contentTopSpitLine.getLayoutParams();
        // On the last row the split line loses its ALIGN_LEFT anchor and is pinned to the parent's
        // left edge, since -1 is RelativeLayout.TRUE, and content gets a bottom margin. Other rows
        // align the line with text_content and set the margin to 0. Both branches set both rules
        // and the margin, so a reused row switches cleanly between the two looks.
        if (isLast) {
            spitLineLayoutParams.addRule(RelativeLayout.ALIGN_LEFT, 0);
            spitLineLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, -1);
            layoutParams.bottomMargin = getResources().getDimensionPixelOffset(R.dimen.last_session_detail_item_mb);
        } else {
            spitLineLayoutParams.addRule(RelativeLayout.ALIGN_LEFT, R.id.text_content);
            spitLineLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, 0);
            layoutParams.bottomMargin = 0;
        }
        contentTopSpitLine.setLayoutParams(spitLineLayoutParams);
        content.setLayoutParams(layoutParams);

        this.sessionDetail = realmSessionDetail;
        // The main avatar and the preview are made visible on every bind, whatever the previous
        // binding did.
        avatarsImageView.setVisibility(VISIBLE);
        lastMessage.setVisibility(View.VISIBLE);
        // The user argument must be non-null: it is read in both parts of this test and in the
        // branch below. Avatars and name reload only when no user is cached yet or the ids differ;
        // otherwise only the message preview is refreshed.
        if (this.user == null || user.getUserId() != this.user.getUserId()) {
            this.user = user;
            setSessionLastMessage(realmSessionDetail);

            // All three avatar views get the same URI built from the user's avatar, square at
            // mid_avatar_size, with -1 as the last argument.
            avatarsImageView.setImageURI(DataClient.buildAvatarUri(
                    user.getAvatar(), getResources().getDimensionPixelSize(R.dimen.mid_avatar_size),
                    getResources().getDimensionPixelSize(R.dimen.mid_avatar_size), -1));
            avatarsImageView1.setImageURI(DataClient.buildAvatarUri(
                    user.getAvatar(), getResources().getDimensionPixelSize(R.dimen.mid_avatar_size),
                    getResources().getDimensionPixelSize(R.dimen.mid_avatar_size), -1));
            avatarsImageView2.setImageURI(DataClient.buildAvatarUri(
                    user.getAvatar(), getResources().getDimensionPixelSize(R.dimen.mid_avatar_size),
                    getResources().getDimensionPixelSize(R.dimen.mid_avatar_size), -1));
            name.setText(user.getNickName());
        } else {
            setSessionLastMessage(realmSessionDetail);
        }
        // When showReadState is false the unread marker keeps whatever visibility an earlier bind
        // gave it.
        if (showReadState) {
            setUnReadState(realmSessionDetail);
        }
        // The level and VIP icons come from the session detail's own user, not from the user
        // argument.
        levelIcon.showLevel(userVip, realmSessionDetail.getUser().getGrade(),realmSessionDetail.getUser().getVip());
        // Disabling swiperContent means taps on it no longer run onSwiperClicked, so the session
        // is not published for that row.
        if (swipeAbleEnabled) {
            swiperContent.setEnabled(true);
        } else {
            swiperContent.setEnabled(false);
        }
        lastMessageTime.setText(TimeFormatter.formatTime(getContext(), realmSessionDetail.getCreateTime()));
    }

    private void setUnReadState(RealmSessionDetail realmSessionDetail) {
        if (realmSessionDetail.getUnreadCount() > 0) {
            unreadView.setVisibility(View.VISIBLE);
        } else {
            unreadView.setVisibility(GONE);
        }
    }

    /**
     * A null detail returns early and leaves the previous preview text in place. Photo, audio,
     * live-room shares and gifts show a fixed string resource. Text, emoji, custom emoji, kick
     * gift, NONE and any other type handled by the default branch show the raw content.
     */
    private void setSessionLastMessage(RealmSessionDetail realmSessionDetail) {
        if (realmSessionDetail == null) {
            return;
        }
        int type = realmSessionDetail.getType();
        switch (ChatType.valueOfFromCode(type)) {
            case KICK_GIFT:
                lastMessage.setText(realmSessionDetail.getContent());
                break;
            case NONE:
                lastMessage.setText(realmSessionDetail.getContent());
                break;
            case TEXT:
                lastMessage.setText(realmSessionDetail.getContent());
                break;
            case PHOTO:
                lastMessage.setText(getResources().getString(R.string.session_photo_message));
                break;
            case AUDIO:
                lastMessage.setText(getResources().getString(R.string.session_audio_message));
                break;
            case SHARE_LIVE_ROOM:
                lastMessage.setText(getResources().getString(R.string.share_to_live));
                break;
            case EMOJI:
                lastMessage.setText(realmSessionDetail.getContent());
                break;
            case CUSTOM_EMOJI:
                lastMessage.setText(realmSessionDetail.getContent());
                break;
            case GIFT: {
                lastMessage.setText(getResources().getString(R.string.session_gift_message));
                break;
            }
            default:
                lastMessage.setText(realmSessionDetail.getContent());
                break;
        }
    }

    public RelativeLayout getItemContainer() {
        return itemContainer;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        Log.e("relationType", "onDetachedFromWindow");
    }
}
