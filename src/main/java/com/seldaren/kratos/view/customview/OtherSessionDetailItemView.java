/*
 * A message-list row summing up a group of messages: it shows a fixed avatar drawable, a title
 * built from a message count, a preview of the latest message, its time and an unread dot.
 * setSessionDetail stores the count and the session, fills the row through setContent and
 * buildLastMessage, and puts a click listener built from the session onto the swipe area. That
 * area is sized in initView to a fixed share of the screen width and only takes clicks when the
 * caller says the session is followed.
 */
package com.seldaren.kratos.view.customview;

import android.content.Context;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.seldaren.kratos.R;
import com.seldaren.kratos.chat.SessionManager;
import com.seldaren.kratos.data.api.response.SessionDetail;
import com.seldaren.kratos.data.api.response.realm.RealmSessionDetail;
import com.seldaren.kratos.data.api.socket.request.ChatType;
import com.seldaren.kratos.util.ScreenUtil;
import com.seldaren.kratos.util.TimeFormatter;

public class OtherSessionDetailItemView extends RelativeLayout {
    @BindView(R.id.name)
    NormalTypeFaceTextView name;
    @BindView(R.id.other_image_view)
    ImageView avatarImageView;
    @BindView(R.id.system_image_view)
    SimpleDraweeView systemImageView;
    @BindView(R.id.swiper_content)
    RelativeLayout swiperContent;
    @BindView(R.id.item_container)
    RelativeLayout itemContainer;
    @BindView(R.id.last_message)
    NormalTypeFaceTextView lastMessage;
    @BindView(R.id.last_message_time)
    NumTextView lastMessageTime;
    @BindView(R.id.unread_view)
    View unreadView;
    @BindView(R.id.content)
    RelativeLayout content;
    @BindView(R.id.text_content)
    LinearLayout textContent;
    @BindView(R.id.content_top_spit_line)
    View contentTopSpitLine;

    /**
     * setSessionDetail assigns this before calling setContent, because buildLastMessage reads the
     * message content from this field rather than from its arguments.
     */
    private RealmSessionDetail realmSessionDetail;
    /**
     * Count shown in the title by setContent; setSessionDetail stores it first, or the title would
     * show the previous number.
     */
    private int messageCount = 0;
    /**
     * Share of the screen width given to swiperContent, e.g. 0.17 × 1080 px = 183.6, truncated to
     * 183 px.
     */
    public final static float AVATAR_WIDTH_RATIO = 0.17f;

    public OtherSessionDetailItemView(Context context) {
        super(context);
        initView();
    }

    public OtherSessionDetailItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public OtherSessionDetailItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * The unqualified LayoutParams is RelativeLayout.LayoutParams, so the cast requires
     * swiperContent's parent to be a RelativeLayout.
     */
    private void initView() {
        LayoutInflater inflater = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.other_session_detail_item, this, true);
        ButterKnife.bind(this);
        LayoutParams layoutParams = (LayoutParams) swiperContent.getLayoutParams();
        layoutParams.width = (int) (ScreenUtil.getScreenWidth() * AVATAR_WIDTH_RATIO);
        swiperContent.setLayoutParams(layoutParams);
    }

    public void setSessionDetail(RealmSessionDetail realmSessionDetail,
                                 boolean isShowBottomLine, boolean isFollowed, int unFollowedMessageCount){
        Log.e("setRealmSessionDetail","setRealmSessionDetail:"+isFollowed);
        this.realmSessionDetail = realmSessionDetail;
        messageCount=unFollowedMessageCount;
        // The cast requires content's parent to be a LinearLayout; the same params object is set
        // back unchanged, which requests a new layout pass.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)content.getLayoutParams();
        content.setLayoutParams(layoutParams);
        setContent(realmSessionDetail);
        // A disabled view reports no clicks, so the listener attached below only fires for
        // followed sessions.
        if(isFollowed){
            swiperContent.setEnabled(true);
        }else {
            swiperContent.setEnabled(false);
        }
        lastMessageTime.setText(TimeFormatter.formatTime(realmSessionDetail.getCreateTime()));
        // SessionDetail.realmValueOf converts the RealmSessionDetail, and that result, not the
        // Realm object, is what the click listener receives.
        SessionDetail sessionDetail = SessionDetail.realmValueOf(realmSessionDetail);
        swiperContent.setOnClickListener(SessionDetailClickListener.create(sessionDetail));

    }

    /**
     * Hands the given session to SessionManager.publishSessionDetail.
     */
    static void onContentClick(SessionDetail sessionDetail, final View v) {
        SessionManager.publishSessionDetail(sessionDetail);
    }

    /**
     * Builds senderName followed by a body chosen from the ChatType code: text, emoji, custom
     * emoji and kick-gift use the session content, other listed types use a fixed string resource,
     * and any other type uses the not-supported string. E.g. sender "nick:" with a TEXT session
     * whose content is "hi" gives "nick:hi".
     */
    private SpannableString buildLastMessage(String senderName, int type, boolean isReaded) {
        String lastMsg;
        boolean colorHint = false;
        switch (ChatType.valueOfFromCode(type)) {
            case TEXT:
                lastMsg = senderName + realmSessionDetail.getContent();
                break;
            case EMOJI:
                lastMsg = senderName + realmSessionDetail.getContent();
                break;
            case CUSTOM_EMOJI:
                lastMsg = senderName + realmSessionDetail.getContent();
                break;
            case PRIVATE_LIVE_INVITE:
                lastMsg = senderName + getResources().getString(R.string.private_live_invite);
                colorHint = true;
                break;
            case SHARE_LIVE_ROOM:
                lastMsg = senderName + getResources().getString(R.string.share_to_live);
                colorHint = true;
                break;
            case GIFT:
                lastMsg = senderName + getResources().getString(R.string.session_gift_message);
                colorHint = true;
                break;
            case AUDIO:
                lastMsg = senderName + getResources().getString(R.string.session_audio_message);
                colorHint = true;
                break;
            case PHOTO:
                lastMsg = senderName + getResources().getString(R.string.session_photo_message);
                break;
            case KICK_GIFT:
                lastMsg = senderName + realmSessionDetail.getContent();
                break;
            default:
                lastMsg = senderName + getResources().getString(R.string.message_not_support);
                break;
        }
        SpannableString spannableString = new SpannableString(lastMsg);
        // Only invites, shared rooms, gifts and audio are tinted, and only while unread; the span
        // starts at senderName.length(), so the prefix keeps its color. E.g. "nick:" (5 chars)
        // plus a 6-char gift string colors offsets 5 to 11.
        if (colorHint && !isReaded) {
            spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.blue)),
                    senderName.length(), lastMsg.length(), android.text.Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }

    /**
     * Shows the avatar background and hides the system image unconditionally, then fills the
     * preview with the nickname plus a colon as the sender prefix and the title from messageCount.
     */
    private void setContent(RealmSessionDetail realmSessionDetail) {
        avatarImageView.setVisibility(VISIBLE);
        systemImageView.setVisibility(GONE);
        avatarImageView.setBackgroundResource(R.drawable.avatar_message_unfollow);
        SpannableString last_message = buildLastMessage(realmSessionDetail.getUser().getNickName() + ":",
                realmSessionDetail.getType(), realmSessionDetail.isReaded());
        lastMessage.setText(last_message);
        name.setText(getResources().getString(R.string.unfollow_message_count, messageCount));
        this.realmSessionDetail = realmSessionDetail;
        // Any positive unread count shows the dot; zero or negative hides it.
        if (realmSessionDetail.getUnreadCount() > 0) {
            unreadView.setVisibility(VISIBLE);
        } else {
            unreadView.setVisibility(GONE);
        }
    }

    public RelativeLayout getItemContainer() {
        return itemContainer;
    }
}
