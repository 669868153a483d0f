/*
 * Renders a chat message that shares a live room, with the bubble on the right for the current
 * user's messages and on the left for others. setMessage drives the binding: it stores the chat
 * type, then bindMessage lays out the bubble, avatars, time and room details, and setSendState
 * adds a progress or resend control to the user's own messages. bindMessage splits the message's
 * link into key=value pieces and keeps the rid and roomOwnerId values. onContentClick later uses
 * those values to open the room through the hosting BaseActivity's FightManager. setInvite and
 * setRoomId should be called before setMessage and before clicks, since both the private tag and
 * the click guard read them.
 */
package com.seldaren.kratos.view.customview;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.seldaren.kratos.KratosApplication;
import com.seldaren.kratos.R;
import com.seldaren.kratos.chat.ChatMessageSender;
import com.seldaren.kratos.data.api.DataClient;
import com.seldaren.kratos.data.api.response.LiveRoomType;
import com.seldaren.kratos.data.api.response.Message;
import com.seldaren.kratos.data.api.response.User;
import com.seldaren.kratos.data.api.response.realm.RealmMessage;
import com.seldaren.kratos.data.api.socket.request.SendState;
import com.seldaren.kratos.util.EventUtils;
import com.seldaren.kratos.util.ScreenUtil;
import com.seldaren.kratos.util.TimeFormatter;
import com.seldaren.kratos.util.UserManager;
import com.seldaren.kratos.view.activity.BaseActivity;
import com.seldaren.kratos.view.adapter.MessageAdapter;

public class ChatShareLiveRoomItemView extends RelativeLayout {
    @BindView(R.id.send_avatar_view)
    SimpleDraweeView sendAvatarView;
    @BindView(R.id.content_layout)
    LinearLayout contentLayout;
    @BindView(R.id.name_textview)
    TextView nameTextView;
    @BindView(R.id.desc_textview)
    TextView descTextView;
    @BindView(R.id.avatar_view)
    SimpleDraweeView avatarView;
    @BindView(R.id.time_textview)
    TextView timeTextView;
    @BindView(R.id.send_right_avatar_view)
    SimpleDraweeView sendRightAvatarView;
    @BindView(R.id.private_live_tag)
    RelativeLayout privateLiveTag;
    @BindView(R.id.send_message_state_layout)
    RelativeLayout sendMessageStateLayout;
    @BindView(R.id.send_state_textview)
    TextView sendStateTextView;
    @BindView(R.id.progress)
    ProgressBar progress;
    @BindView(R.id.resend)
    View resend;

    /**
     * Chooses NORMAL_PRIVATE over NORMAL as the room type on click, and shows the private tag on
     * the next bind.
     */
    private boolean invite = false;
    private MessageAdapter.UserChatType userChatType;
    private boolean isSelfMessage;
    /**
     * liveRoomId and roomOwnerId are filled only by parseLinkParam from the message link's rid and
     * roomOwnerId pieces.
     */
    private String liveRoomId;
    /**
     * Upper bound for the room name width, computed once per constructor from the screen width.
     */
    private int nameMaxWidth;
    private String roomOwnerId;
    /**
     * Supplied from outside through setRoomId and compared with liveRoomId in the click guard.
     */
    private String roomId;
    private String linkUrl;


    /**
     * All three constructors repeat the same setup: full-width layout params, inflation, binding,
     * the name width limit and the click listener.
     */
    public ChatShareLiveRoomItemView(Context context) {
        super(context);
        // Full width and wrap-content height, so the bubble can align to either side of the row.
        setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.chat_share_live_room_item_new, this, true);
        ButterKnife.bind(this);
        // The width of one state string is measured in the state view's paint, so the name leaves
        // room for that label.
        int stateTextWidth = (int) sendStateTextView.getPaint().measureText(getResources().getString(R.string.not_pay_attention));
        // Example: on a 1080px screen at density 3, with a 100px state label, the result is 1080 -
        // 360 - 100 - 297 = 323px, since 19*2+61 is 99dp.
        nameMaxWidth = ScreenUtil.getScreenWidth() - ScreenUtil.dpToPx(120) - stateTextWidth - ScreenUtil.dpToPx(19 * 2 + 61);
        contentLayout.setOnClickListener(v -> onContentClick(v));
    }

    /**
     * Same setup as the single-argument constructor.
     */
    public ChatShareLiveRoomItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.chat_share_live_room_item_new, this, true);
        ButterKnife.bind(this);
        int stateTextWidth = (int) sendStateTextView.getPaint().measureText(getResources().getString(R.string.not_pay_attention));
        nameMaxWidth = ScreenUtil.getScreenWidth() - ScreenUtil.dpToPx(120) - stateTextWidth - ScreenUtil.dpToPx(19 * 2 + 61);
        contentLayout.setOnClickListener(v -> onContentClick(v));
    }

    /**
     * Same setup as the single-argument constructor.
     */
    public ChatShareLiveRoomItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.chat_share_live_room_item_new, this, true);
        ButterKnife.bind(this);
        int stateTextWidth = (int) sendStateTextView.getPaint().measureText(getResources().getString(R.string.not_pay_attention));
        nameMaxWidth = ScreenUtil.getScreenWidth() - ScreenUtil.dpToPx(120) - stateTextWidth - ScreenUtil.dpToPx(19 * 2 + 61);
        contentLayout.setOnClickListener(v -> onContentClick(v));
    }

    /**
     * The tap is ignored when roomId is set and either matches the shared room or the link is
     * empty. When roomId is empty, the room is opened even with an empty link.
     */
    void onContentClick(View v) {
        if(!TextUtils.isEmpty(roomId)&& (roomId.equals(liveRoomId) || TextUtils.isEmpty(linkUrl))) {
            return;
        }else {
            // Exceptions are caught and printed, including a NumberFormatException from a null or
            // non-numeric roomOwnerId and a cast failure when the context is not a BaseActivity.
            try {
                User user = UserManager.getInstance().getUser();
                // The current user counts as owner only when logged in and their id equals the
                // parsed owner id.
                boolean isOwner = (user != null && user.getUserId() == Integer.valueOf(roomOwnerId));
                if(invite){
                    ((BaseActivity) getContext()).getFightManager().openLiveRoom(getContext(), liveRoomId, Integer.parseInt(roomOwnerId), LiveRoomType.NORMAL_PRIVATE, isOwner, linkUrl);

                }else {
                    ((BaseActivity) getContext()).getFightManager().openLiveRoom(getContext(), liveRoomId, Integer.parseInt(roomOwnerId), LiveRoomType.NORMAL, isOwner, linkUrl);

                }

                // The entry is reported only after openLiveRoom returns without throwing.
                EventUtils.getInstance().reportEnterStreamRoom(getContext(), EventUtils.EnterStreamRoomChannel.PRIVATE_LATTER.getType());

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * A null message leaves the view unchanged. userChatType is stored first because bindMessage
     * reads it to pick the sender avatar source.
     */
    public void setMessage(RealmMessage message, User user, boolean isShowSendTypeView, boolean isShowTime, MessageAdapter.UserChatType userChatType) {
        this.userChatType = userChatType;
        if (message != null) {
            bindMessage(message, user, isShowSendTypeView, isShowTime);
            User myUser = KratosApplication.getCurrentUser();
            isSelfMessage = message.getUserFromId() == myUser.getUserId();
            // Send-state controls appear only on the current user's own messages; bindMessage
            // already hides them for everyone else's.
            if (isSelfMessage) {
                setSendState(message);
            }
        }
    }

    /**
     * Maps the stored send-state code to which of the state layout, progress bar, resend button
     * and state text are visible.
     */
    private void setSendState(RealmMessage message) {
        SendState sendState = SendState.valueOfFromCode(message.getSendState());
        switch (sendState) {
            // SENDING, RESIZING, UPLOADING and UPLOAD_SUCCEED all show only the spinner.
            case SENDING:
                sendMessageStateLayout.setVisibility(VISIBLE);
                resend.setVisibility(GONE);
                progress.setVisibility(VISIBLE);
                sendStateTextView.setVisibility(GONE);
                break;
            case RESIZING:
                sendMessageStateLayout.setVisibility(VISIBLE);
                progress.setVisibility(VISIBLE);
                resend.setVisibility(GONE);
                sendStateTextView.setVisibility(GONE);
                break;
            case UPLOADING:
            case UPLOAD_SUCCEED:
                sendMessageStateLayout.setVisibility(VISIBLE);
                resend.setVisibility(GONE);
                progress.setVisibility(VISIBLE);
                sendStateTextView.setVisibility(GONE);
                break;
            // A succeeded message with code 60 still gets a resend button; any other code hides
            // the whole state area.
            case SUCCEED:
                if (message.getCode() == 60) {
                    sendMessageStateLayout.setVisibility(VISIBLE);
                    progress.setVisibility(GONE);
                    resend.setVisibility(VISIBLE);
                    sendStateTextView.setVisibility(View.GONE);
                    resend.setOnClickListener(v -> onRetryMessageClick(message, v));
                } else {
                    sendMessageStateLayout.setVisibility(GONE);
                    resend.setVisibility(GONE);
                }
                break;
            // NO_PERMISSION is the one case that shows the state text next to the button.
            case NO_PERMISSION:
                sendMessageStateLayout.setVisibility(VISIBLE);
                progress.setVisibility(GONE);
                resend.setVisibility(VISIBLE);
                sendStateTextView.setVisibility(VISIBLE);
                resend.setOnClickListener(v -> onCancelMessageClick(message, v));
                break;
            // Every state not listed above shows the resend button without the spinner.
            default:
                sendMessageStateLayout.setVisibility(VISIBLE);
                resend.setVisibility(VISIBLE);
                progress.setVisibility(GONE);
                // Listeners are replaced on each bind, so a reused view always resends its current
                // message.
                resend.setOnClickListener(v -> onResendMessageClick(message, v));
                sendStateTextView.setVisibility(View.GONE);
                break;
        }
    }

//=====================================重发信息处理和点击事件处理==============================================================================================

    /**
     * 处理重新发送的操作
     */
    static void onRetryMessageClick(RealmMessage message, View v) {
        // Converts the stored realm record into a Message and hands it to ChatMessageSender again.
        ChatMessageSender.sendMessage(Message.realmValueOf(message));
    }

    /**
     * 处理重新发送的操作
     */
    static void onCancelMessageClick(RealmMessage message, View v) {
        ChatMessageSender.sendMessage(Message.realmValueOf(message));
    }

    /**
     * 处理重新发送的操作
     */
    static void onResendMessageClick(RealmMessage message, View v) {
        ChatMessageSender.sendMessage(Message.realmValueOf(message));
    }

//================================处理消息数据的绑定======================================================================================================

    /**
     * 绑定对象数据
     */
    private void bindMessage(RealmMessage message, User user, boolean isShowAvatar, boolean isShowTime) {
        // 判断是否是自己发送的消息
        User user1 = KratosApplication.getCurrentUser();
        // Compared by user id against the current user; this decides the side, background and
        // which avatar is shown.
        isSelfMessage = message.getUserFromId() == user1.getUserId();
        if (isSelfMessage) {
            sendRightAvatarView.setVisibility(VISIBLE);
            contentLayout.setBackgroundResource(R.drawable.chat_right_bubble);
            // The current user's avatar is requested resized to a 37dp square.
            sendRightAvatarView.setImageURI(DataClient.getResizedUrl(user1.getAvatar(), ScreenUtil.dpToPx(37), ScreenUtil.dpToPx(37), -1));
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) contentLayout.getLayoutParams();
            // In RelativeLayout, -1 (TRUE) sets a rule and 0 clears it. Both rules are rewritten
            // because a reused view may carry the other side's alignment.
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, -1);
            params.addRule(RelativeLayout.ALIGN_PARENT_LEFT, 0);
            // The right margin leaves space for the right-hand avatar.
            params.rightMargin = ScreenUtil.dpToPx(55);
            contentLayout.setLayoutParams(params);
        } else {
            sendRightAvatarView.setVisibility(GONE);
            // Other people's messages never show send-state controls.
            sendMessageStateLayout.setVisibility(GONE);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) contentLayout.getLayoutParams();
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
            params.addRule(RelativeLayout.ALIGN_PARENT_LEFT, -1);
            params.leftMargin = ScreenUtil.dpToPx(57);
            contentLayout.setBackgroundResource(R.drawable.other_left_bubble);
            contentLayout.setLayoutParams(params);
        }

        // When the link is empty, none of the room fields, the time or the sender avatar are
        // updated.
        linkUrl = message.getLinkUrl();
        if(!TextUtils.isEmpty(message.getLinkUrl())){
            // Example: "rid=123&roomOwnerId=45" sets liveRoomId to "123" and roomOwnerId to "45".
            com.annimon.stream.Stream.of(message.getLinkUrl().split("&")).forEach(param -> parseShareLink(param));
            if(!TextUtils.isEmpty(message.getLiveAvatarUrl())){
                avatarView.setImageURI(Uri.parse(message.getLiveAvatarUrl()));
            }
            nameTextView.setText(message.getNick());
            descTextView.setText(message.getContent());
            // Caps the name at the width computed in the constructor so it does not push into the
            // state label.
            nameTextView.setMaxWidth(nameMaxWidth);
            if (isShowTime) {
                timeTextView.setText(TimeFormatter.format(message.getCreateTime()));
                timeTextView.setVisibility(VISIBLE);

            } else {
                timeTextView.setVisibility(GONE);
            }
            if (!isSelfMessage) {
                if (isShowAvatar) {
                    sendAvatarView.setVisibility(VISIBLE);
                    int size = ScreenUtil.dpToPx(37);
                    // NORMAL chats take the avatar from the passed user and GROUP chats from the
                    // message itself; for any other type the image is left as it was.
                    if (userChatType == MessageAdapter.UserChatType.NORMAL)
                        sendAvatarView.setImageURI(DataClient.getResizedUrl(user.getAvatar(), size, size, -1));
                    else if (userChatType == MessageAdapter.UserChatType.GROUP)
                        sendAvatarView.setImageURI(DataClient.getResizedUrl(message.getAvatar(), size, size, -1));
                    sendAvatarView.setOnClickListener(v -> onAvatarClick(message, user, v));
                } else {
                    sendAvatarView.setVisibility(GONE);
                }
            } else {
                sendAvatarView.setVisibility(GONE);
            }
        }
        // The tag reflects invite as it stands when this bind runs.
        if(invite){
            privateLiveTag.setVisibility(VISIBLE);
        }else {
            privateLiveTag.setVisibility(GONE);
        }
    }

    void parseShareLink(String link){
        parseLinkParam(link);
    }

    /**
     * Opens the sender's profile unless the message is marked fromSystem 1; a failure, such as a
     * context that is not a BaseActivity, is caught and printed.
     */
    void onAvatarClick(RealmMessage message, User user, View v) {
        try {
            if (message.getFromSystem() != 1) {
                ((BaseActivity) getContext()).getFightManager().openOtherUserProfileFrom(getContext(), message.getUserFromId(), "");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void parseLinkParam(String result){
        // The -1 limit keeps trailing empty strings, so "rid=" gives ["rid", ""] and liveRoomId
        // becomes empty. Only the rid and roomOwnerId keys are stored.
        String[] urlValues = result.split("=", -1);
        if(urlValues[0].equals("rid")){
            liveRoomId =urlValues[1];
        }else    if(urlValues[0].equals("roomOwnerId")){
            roomOwnerId =urlValues[1];
        }else  if(urlValues[0].equals("nickName")){

        }
    }

    /**
     * Read only by onContentClick's guard.
     */
    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public boolean isInvite() {
        return invite;
    }

    /**
     * Takes effect on the next bindMessage and the next content click.
     */
    public void setInvite(boolean invite) {
        this.invite = invite;
    }
}
