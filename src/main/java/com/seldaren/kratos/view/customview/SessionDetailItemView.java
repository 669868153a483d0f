package com.seldaren.kratos.view.customview;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.seldaren.kratos.KratosApplication;
import com.seldaren.kratos.R;
import com.seldaren.kratos.chat.SessionManager;
import com.seldaren.kratos.data.api.DataClient;
import com.seldaren.kratos.data.api.response.SessionDetail;
import com.seldaren.kratos.data.api.response.realm.RealmSessionDetail;
import com.seldaren.kratos.data.api.response.realm.RealmUser;
import com.seldaren.kratos.data.api.socket.request.ChatType;
import com.seldaren.kratos.util.ScreenUtil;
import com.seldaren.kratos.util.TimeFormatter;

/**
 * Row in the session list: one avatar or a three-slot group avatar, name, level/VIP icons,
 * last-message preview, time and an unread dot.
 */
public class SessionDetailItemView extends RelativeLayout {

    @BindView(R.id.avatars_image_view)
    SimpleDraweeView avatarsImageView;
    @BindView(R.id.avatars_image_view1)
    SimpleDraweeView avatarsImageView1;
    @BindView(R.id.avatars_image_view2)
    SimpleDraweeView avatarsImageView2;
    @BindView(R.id.avatars_image_view3)
    SimpleDraweeView avatarsImageView3;
    @BindView(R.id.group_session_avatar_layout)
    RelativeLayout groupSessionAvatarLayout;
    @BindView(R.id.unread_view)
    View unreadView;
    @BindView(R.id.content_top_spit_line)
    View contentTopSpitLine;
    @BindView(R.id.level_icon)
    LevelIcon levelIcon;
    @BindView(R.id.last_message_time)
    NumTextView lastMessageTime;
    @BindView(R.id.name)
    NormalTypeFaceTextView name;
    @BindView(R.id.last_message)
    NormalTypeFaceTextView lastMessage;
    @BindView(R.id.text_content)
    LinearLayout textContent;
    @BindView(R.id.content)
    RelativeLayout content;
    @BindView(R.id.swiper_content)
    RelativeLayout swiperContent;
    @BindView(R.id.item_container)
    RelativeLayout  itemContainer;
    @BindView(R.id.user_vip)
    LevelIcon userVip;
    public static final float AVATAR_WIDTH_PERCENT = 0.17f;
    private RealmSessionDetail detail;
    private RealmUser user;
    private int avatarSize;

    public SessionDetailItemView(Context context) {
        this(context, (AttributeSet) null);
    }

    public SessionDetailItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        final LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.session_detail_item, this, true);
        ButterKnife.bind(this);
        LayoutParams lp = (LayoutParams) swiperContent.getLayoutParams();
        // The swipe action area is 17% of the screen width, e.g. 1080 px gives (int) 183.6 = 183
        // px.
        lp.width = (int) (ScreenUtil.getScreenWidth() * AVATAR_WIDTH_PERCENT);
        swiperContent.setLayoutParams(lp);
        // Avatar images are requested at this pixel size so the loader fetches a matching size.
        avatarSize = getResources().getDimensionPixelSize(R.dimen.mid_avatar_size);
        setClickListener();
    }

    public SessionDetailItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        final LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.session_detail_item, this, true);
        ButterKnife.bind(this);

        LayoutParams lp = (LayoutParams) swiperContent.getLayoutParams();
        lp.width = (int) (ScreenUtil.getScreenWidth() * AVATAR_WIDTH_PERCENT);
        swiperContent.setLayoutParams(lp);
        avatarSize = getResources().getDimensionPixelSize(R.dimen.mid_avatar_size);
        setClickListener();
    }

    private void setClickListener() {
        swiperContent.setOnClickListener(this::onItemClick);
    }

    /*package*/ final void onItemClick(View view) {
        // Reserved other-user ids trigger list-wide actions. Any other row publishes a group
        // delete when gid > 0, and otherwise its own session detail. The detail must already be
        // bound.
        if (detail.getOtherUserId() == -2147483643) {
            SessionManager.publishClearSessionList();
        } else if (detail.getOtherUserId() == -2147483645) {
            SessionManager.publishSessionsReset();
        } else if (detail.getOtherUserId() == -2147483644) {
            SessionManager.publishSystemReset();
        } else {
            if (detail.getGid() > 0) {
                SessionManager.publishGroupDelete(detail.getGid());
            } else {
                SessionManager.publishSessionDetail(SessionDetail.realmValueOf(detail));
            }
        }
    }

    /**
     * Must be called before the row can be clicked, since onItemClick reads the stored detail.
     */
    public void bind(RealmSessionDetail sessionDetail,
                     RealmUser realmUser,
                     boolean isTopLineShow,
                     boolean clickable, boolean isShowUnReadView,
                     int totalCount) {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) content.getLayoutParams();
        content.setLayoutParams(params);
        detail = sessionDetail;
        lastMessage.setVisibility(View.VISIBLE);
        // gid > 0 marks a group session. With useAvatar 0 the group avatar is a comma-separated
        // list drawn as a composite, e.g. "a,b,c" fills three slots. Otherwise it is a single
        // image.
        if (sessionDetail.getGid() > 0) {
            if (sessionDetail.getUseAvatar() == 0) {
                groupSessionAvatarLayout.setVisibility(VISIBLE);
                avatarsImageView.setVisibility(GONE);
                if (!TextUtils.isEmpty(sessionDetail.getGroupAvatar())) {
                    String[] fids = sessionDetail.getGroupAvatar()
                            .split(",");
                    setUrls(fids);
                }
            } else {
                groupSessionAvatarLayout.setVisibility(GONE);
                avatarsImageView.setVisibility(VISIBLE);
                setSessionLastMessage(sessionDetail);
                avatarsImageView.setImageURI(DataClient.buildImageUri(sessionDetail.getGroupAvatar(),
                        avatarSize,
                        avatarSize,
                        -1));
            }
            name.setText(sessionDetail.getGroupName());
            setSessionLastMessage(sessionDetail);
        } else {
            avatarsImageView.setVisibility(VISIBLE);
            groupSessionAvatarLayout.setVisibility(GONE);
            // When the same user as last time is rebound, the avatar request is skipped and only
            // the name and preview are refreshed. The cached user changes only on a different id.
            if (user != null && realmUser.getUserId() == user.getUserId()) {
                name.setText(realmUser.getNickName());
                setSessionLastMessage(sessionDetail);
            } else {
                user = realmUser;
                setSessionLastMessage(sessionDetail);
                avatarsImageView.setImageURI(DataClient.buildImageUri(realmUser.getAvatar(),
                        avatarSize,
                        avatarSize,
                        -1));
                name.setText(realmUser.getNickName());
            }
            // Level and VIP come from the session's embedded user, not from the realmUser
            // argument.
            levelIcon.showLevel(userVip, sessionDetail.getUser().getGrade(), sessionDetail.getUser().getVip());
        }
        // Live-story rows show the dot only when unread and not yet replied. Other rows touch the
        // dot only when isShowUnReadView is true, and otherwise keep its earlier state.
        if(sessionDetail.getType() == ChatType.LIVE_STORY.getCode()){
            setLiveStoryUnReadState(sessionDetail);
        }else {
            if (isShowUnReadView) {
                setUnReadState(sessionDetail);
            }
        }

        if (clickable) {
            swiperContent.setEnabled(true);
        } else {
            swiperContent.setEnabled(false);
        }
        lastMessageTime.setText(TimeFormatter.formatSessionTime(sessionDetail.getCreateTime()));
    }

    private void setUnReadState(RealmSessionDetail sessionDetail) {
        if (sessionDetail.getUnreadCount() > 0) {
            unreadView.setVisibility(VISIBLE);
        } else {
            unreadView.setVisibility(GONE);
        }
    }

    private void setLiveStoryUnReadState(RealmSessionDetail sessionDetail){
        if (sessionDetail.getUnreadCount() > 0 && !sessionDetail.getReply()) {
            unreadView.setVisibility(VISIBLE);
        } else {
            unreadView.setVisibility(GONE);
        }
    }

    /**
     * 设置session最后一条消息样式
     */
    private void setSessionLastMessage(RealmSessionDetail sessionDetail) {
        if (sessionDetail == null) {
            return;
        }
        // Reset first, so that types which never call setTextColorByReadState do not keep the blue
        // of an earlier unread bind.
        lastMessage.setTextColor(getResources().getColor(R.color.opacity_4_black));
        int chatType = sessionDetail.getType();
        switch (ChatType.valueOfFromCode(chatType)) {
            case KICK_GIFT:
                lastMessage.setText(sessionDetail.getContent());
                break;
            case TEXT:
                String text = sessionDetail.getContent();
                if (sessionDetail.getGid() > 0) {
                    text = sessionDetail.getGroupFromNick() + ": " + text;
                }
                lastMessage.setText(text);
                break;
            case LIVE_THEME:
            case GIFT:
                lastMessage.setText(getResources().getString(R.string.session_gift_message));
                setTextColorByReadState(lastMessage, sessionDetail);
                break;
            case PHOTO:
                String photoText = getResources().getString(R.string.session_photo_message);
                if (sessionDetail.getGid() > 0) {
                    photoText = sessionDetail.getGroupFromNick() + ": " + photoText;
                }
                lastMessage.setText(photoText);
                break;
            case AUDIO:
                String audioString = getResources().getString(R.string.session_audio_message);
                if (sessionDetail.getGid() > 0) {
                    // In groups only the message part turns blue when unread; the sender prefix
                    // keeps the base colour.
                    setSpannableText(lastMessage,
                            sessionDetail.getGroupFromNick() + ": ",
                            audioString,
                            sessionDetail.isReaded());
                } else {
                    lastMessage.setText(audioString);
                    setTextColorByReadState(lastMessage, sessionDetail);
                }
                break;
            case EMOJI:
                String emojiText = sessionDetail.getContent();
                if (sessionDetail.getGid() > 0) {
                    emojiText = sessionDetail.getGroupFromNick() + ": " + emojiText;
                }
                lastMessage.setText(emojiText);
                break;
            case CUSTOM_EMOJI:
                String content = sessionDetail.getContent();
                if (sessionDetail.getGid() > 0) {
                    content = sessionDetail.getGroupFromNick() + ": " + content;
                }
                lastMessage.setText(content);
                break;
            case PRIVATE_LIVE_INVITE:
                String priviteInviteString = getResources().getString(R.string.private_live_invite);
                if (sessionDetail.getGid() > 0) {
                    setSpannableText(lastMessage,
                            sessionDetail.getGroupFromNick() + ": ",
                            priviteInviteString,
                            sessionDetail.isReaded());
                } else {
                    lastMessage.setText(priviteInviteString);
                    setTextColorByReadState(lastMessage, sessionDetail);
                }
                break;
            case LIVE_STORY:
                String liveStoryUnreades ;
                // No unread stories shows the share prompt. Otherwise the count is formatted into
                // the unread string.
                if (sessionDetail.getUnreadCount() == 0){
                    liveStoryUnreades = getResources().getString(R.string.share_moment);
                }else{
                    liveStoryUnreades = getResources().getString(R.string.unread_live_story , sessionDetail.getUnreadCount());
                }
                lastMessage.setText(liveStoryUnreades);
                break;
            case LIVE_STORY_ATTITUDE:
                lastMessage.setText(sessionDetail.getContent());
                break;
            case SHARE_LIVE_ROOM:
                String shareString = getResources().getString(R.string.share_to_live);
                if (sessionDetail.getGid() > 0) {
                    setSpannableText(lastMessage,
                            sessionDetail.getGroupFromNick() + ": ",
                            shareString,
                            sessionDetail.isReaded());
                } else {
                    lastMessage.setText(shareString);
                    setTextColorByReadState(lastMessage, sessionDetail);
                }
                break;
            case GROUP_NOTICE:
                lastMessage.setText(sessionDetail.getContent());
                break;
            case LIVE_ALERT:
                lastMessage.setText(sessionDetail.getContent());
                break;
            case NONE:
                lastMessage.setText(sessionDetail.getContent());
                break;
            default:
                lastMessage.setText(KratosApplication.getAppContext()
                        .getResources()
                        .getString(R.string.message_not_support));
                break;
        }
    }

    /**
     * The span covers only s, e.g. from "nick: " (6 chars) and a 4-char s gives [6, 10).
     * INCLUSIVE_EXCLUSIVE grows the span for text inserted at its start but not at its end.
     */
    private void setSpannableText(TextView textView, String from, String s, boolean readed) {
        SpannableString spannableString = new SpannableString(from + s);
        if (!readed) {
            spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.blue)),
                    from.length(),
                    (from + s).length(),
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        textView.setText(spannableString);
    }

    public RelativeLayout getItemContainer(){
        return  itemContainer;
    }
    /**
     * Read messages use the muted grey and unread ones use blue.
     */
    private void setTextColorByReadState(TextView text, RealmSessionDetail detail) {
        if (detail.isReaded()) {
            text.setTextColor(getResources().getColor(R.color.opacity_4_black));
        } else {
            text.setTextColor(getResources().getColor(R.color.blue));
        }
    }

    /**
     * All three slots start INVISIBLE so they keep their space. A count of 4 fills only three
     * slots. A count of 0, or 5 and more, leaves every slot hidden.
     */
    public void setUrls(String[] urls) {
        int count = urls.length;
        avatarsImageView1.setVisibility(View.INVISIBLE);
        avatarsImageView2.setVisibility(View.INVISIBLE);
        avatarsImageView3.setVisibility(View.INVISIBLE);

        // Falls through so that every avatar up to the count gets shown
        switch (count) {
            case 3:
            case 4:
                avatarsImageView3.setVisibility(View.VISIBLE);
                avatarsImageView3.setImageURI(DataClient.buildImageUri(urls[2],
                        avatarSize,
                        avatarSize,
                        -1));
            case 2:
                avatarsImageView2.setVisibility(View.VISIBLE);
                avatarsImageView2.setImageURI(DataClient.buildImageUri(urls[1],
                        avatarSize,
                        avatarSize,
                        -1));
            case 1:
                avatarsImageView1.setVisibility(View.VISIBLE);
                avatarsImageView1.setImageURI(DataClient.buildImageUri(urls[0],
                        avatarSize,
                        avatarSize,
                        -1));
                break;
        }
    }


}
