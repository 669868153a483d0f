/*
 * Renders one chat text row from a single inflated layout that holds both an own-message half and
 * a peer half, showing one and hiding the other. The constructor inflates and binds the views and
 * attaches the row click. bindMessage fills everything for a message and stores it for the retry
 * path. Only own messages reach setSendState, which switches the status area between spinner,
 * hidden and resend. The static helpers turn a stored RealmMessage into a Message and hand it to
 * ChatMessageSender.
 */
package com.seldaren.kratos.view.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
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
import com.seldaren.kratos.data.api.response.Message;
import com.seldaren.kratos.data.api.response.User;
import com.seldaren.kratos.data.api.response.realm.RealmMessage;
import com.seldaren.kratos.data.api.socket.request.SendState;
import com.seldaren.kratos.util.ScreenUtil;
import com.seldaren.kratos.util.TimeFormatter;
import com.seldaren.kratos.navigation.Navigator;
import com.seldaren.kratos.view.adapter.MessageAdapter;

/**
 * A text message in a chat: the peer's messages on the left with their avatar (and, in a group,
 * the sender's name), the user's own on the right with the send state (spinner while sending,
 * a resend button after a failure).
 */
public class ChatTextItemView extends LinearLayout {
    @BindView(R.id.right_layout) RelativeLayout rightLayout;
    @BindView(R.id.left_layout) RelativeLayout leftLayout;
    @BindView(R.id.progress) ProgressBar progress;
    @BindView(R.id.resend) View resend;
    @BindView(R.id.send_message_state_layout) RelativeLayout sendMessageStateLayout;
    @BindView(R.id.send_state_textview) TextView sendStateTextView;
    @BindView(R.id.right_comment_text_view) TextView rightChatTextView;
    @BindView(R.id.left_comment_text_view) TextView leftChatTextView;
    @BindView(R.id.left_avatar_view) SimpleDraweeView leftAvatarView;
    @BindView(R.id.time_textview) TextView timeTextView;
    @BindView(R.id.name_textview) TextView sendNameTextView;
    @BindView(R.id.right_avatar_view) SimpleDraweeView rightAvatarView;

    /**
     * The most recently bound message, read by onRetryClick; null until the first bind, and
     * replaced each time a reused row is bound again.
     */
    private RealmMessage message;

    public ChatTextItemView(Context context) {
        this(context, null);
    }

    public ChatTextItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChatTextItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.chat_text_item_view, this, true);
        // Must run after the inflate, because the @BindView fields are looked up among the
        // children just added.
        ButterKnife.bind(this);
        setOnClickListener(ChatTextItemClickListener.create(this));
    }

    /**
     * Binds one message. chatUser is the peer of a one-to-one chat; in a group chat the avatar and
     * name come from the message's sender.
     */
    public void bindMessage(RealmMessage message, User chatUser, boolean showAvatar, boolean showTime,
                            MessageAdapter.UserChatType chatType) {
        this.message = message;
        User self = KratosApplication.getCurrentUser();
        // With no current user, every message counts as the peer's and goes left; self is only
        // used inside the fromSelf branch, where it is non-null.
        boolean fromSelf = self != null && message.getUserFromId() == self.getUserId();
        timeTextView.setVisibility(showTime ? VISIBLE : GONE);
        timeTextView.setText(TimeFormatter.format(message.getCreateTime()));
        // Both halves get an explicit visibility in each branch, because a reused row may have
        // shown the other side last.
        if (fromSelf) {
            leftLayout.setVisibility(GONE);
            rightLayout.setVisibility(VISIBLE);
            rightChatTextView.setText(message.getContent());
            rightAvatarView.setImageURI(DataClient.getImageUri(self.getAvatar(),
                    rightAvatarView.getWidth(), rightAvatarView.getHeight(), -1));
            rightAvatarView.setOnClickListener(ChatTextUserClickListener.create(this, message, self));
            // Send state is only shown for own messages; peer rows never touch the status views.
            setSendState(message);
        } else {
            rightLayout.setVisibility(GONE);
            leftLayout.setVisibility(VISIBLE);
            leftChatTextView.setText(message.getContent());
            boolean group = chatType == MessageAdapter.UserChatType.GROUP;
            sendNameTextView.setVisibility(group ? VISIBLE : GONE);
            sendNameTextView.setText(message.getFromNick());
            // Group rows use the sender's avatar from the message; one-to-one rows use chatUser's
            // avatar, falling back to the message's when chatUser is null.
            String avatar = group || chatUser == null ? message.getAvatar() : chatUser.getAvatar();
            // INVISIBLE rather than GONE keeps the avatar's space, so consecutive peer messages
            // without an avatar stay aligned with the one that has it.
            leftAvatarView.setVisibility(showAvatar ? VISIBLE : INVISIBLE);
            leftAvatarView.setImageURI(DataClient.getImageUri(avatar,
                    leftAvatarView.getWidth(), leftAvatarView.getHeight(), -1));
            leftAvatarView.setOnClickListener(ChatTextUserClickListener.create(this, message, chatUser));
        }
    }

    private void setSendState(RealmMessage message) {
        // Four in-progress states share the spinner; SUCCEED hides the whole status area;
        // NO_PERMISSION shows resend with the state text; any other state shows resend alone.
        switch (SendState.valueOfFromCode(message.getSendState())) {
            case SENDING:
            case RESIZING:
            case UPLOADING:
            case UPLOAD_SUCCEED:
                // Every child is set explicitly because a reused row may still show resend or the
                // state text from a failed message.
                sendMessageStateLayout.setVisibility(VISIBLE);
                progress.setVisibility(VISIBLE);
                resend.setVisibility(GONE);
                sendStateTextView.setVisibility(GONE);
                break;
            case SUCCEED:
                sendMessageStateLayout.setVisibility(GONE);
                break;
            case NO_PERMISSION:
                showResend(true);
                break;
            default:
                showResend(false);
                break;
        }
    }

    private void showResend(boolean withStateText) {
        sendMessageStateLayout.setVisibility(VISIBLE);
        progress.setVisibility(GONE);
        resend.setVisibility(VISIBLE);
        sendStateTextView.setVisibility(withStateText ? VISIBLE : GONE);
        // The retry listener is given this view, not a message; the message available to
        // onRetryClick is whatever bindMessage stored last.
        resend.setOnClickListener(ChatTextItemRetryListener.create(this));
    }

    /** Opens the profile of the message's sender; system messages open none. */
    void onUserClick(RealmMessage message, User user, View v) {
        // Any value other than 1, zero included, opens a profile, chosen by the sender id on the
        // message.
        if (message.getFromSystem() != 1) {
            Navigator.openUserProfileById(getContext(), message.getUserFromId());
        }
    }

    void onRetryClick(View v) {
        // Guards taps that arrive before any message was bound.
        if (message != null) {
            onResendMessageClick(message, v);
        }
    }

    /** A tap on the row closes the keyboard, as a tap on the list does. */
    void onItemClick(View v) {
        // Nothing else happens on a row tap; the message itself is not opened.
        ScreenUtil.hideKeyboard(v);
    }

    static void onResendMessageClick(RealmMessage message, View v) {
        // Converts on each call, so the Message reflects the stored RealmMessage as it is at tap
        // time; the view is not read.
        ChatMessageSender.sendMessage(Message.realmValueOf(message));
    }

    static void onRetryMessageClick(RealmMessage message, View v) {
        // Same conversion and send as onResendMessageClick.
        ChatMessageSender.sendMessage(Message.realmValueOf(message));
    }

    /** Drops a failed message instead of sending it again. */
    static void onCancelMessageClick(RealmMessage message, View v) {
        ((View) v.getParent()).setVisibility(GONE);
    }
}
