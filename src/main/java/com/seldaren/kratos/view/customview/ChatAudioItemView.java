/*
 * Renders one voice message in a chat list, either as a right-hand bubble for the current user's
 * messages or as a left-hand bubble with avatar for others, and starts playback through the
 * ChatAudioService singleton. bindMessage keeps a Message copy of the Realm message, picks the
 * side, sizes the bubble by duration and shows send status. Taps go to onAudioClick, which asks
 * the service to play. While attached, the view registers a PlayListener whose callbacks all go to
 * onPlayStateChanged, which changes the icon and countdown only when the event's message ID
 * matches the bound one. isSelf, set during binding, decides which side's views every later update
 * touches.
 */
package com.seldaren.kratos.view.customview;

import android.content.Context;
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
import com.seldaren.kratos.chat.manager.ChatAudioService;
import com.seldaren.kratos.data.api.DataClient;
import com.seldaren.kratos.data.api.response.Message;
import com.seldaren.kratos.data.api.response.User;
import com.seldaren.kratos.data.api.response.realm.RealmMessage;
import com.seldaren.kratos.data.api.socket.request.ChatType;
import com.seldaren.kratos.data.api.socket.request.SendState;
import com.seldaren.kratos.data.cache.AppPrefs;
import com.seldaren.kratos.util.BackgroundType;
import com.seldaren.kratos.util.ClickUtil;
import com.seldaren.kratos.util.ScreenUtil;
import com.seldaren.kratos.util.TimeFormatter;
import com.seldaren.kratos.view.activity.BaseActivity;
import com.seldaren.kratos.view.adapter.MessageAdapter;
import com.seldaren.kratos.view.toast.ToastHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Built either from XML attributes or in code with a chat user ID. Each constructor inflates
 * chat_audio_item into itself before binding views, and one instance can be re-bound to different
 * messages through bindMessage.
 */
public class ChatAudioItemView extends LinearLayout {

    @BindView(R.id.left_avatar_view)
    SimpleDraweeView leftAvatarView;
    @BindView(R.id.right_avatar_view)
    SimpleDraweeView rightAvatarView;

    @BindView(R.id.left_layout)
    RelativeLayout leftLayout;
    @BindView(R.id.right_layout)
    RelativeLayout rightLayout;

    @BindView(R.id.time_textview)
    TextView timeTextView;

    @BindView(R.id.right_audio_second)
    TextView rightAudioTextView;
    @BindView(R.id.left_audio_second)
    TextView leftAudioTextView;

    @BindView(R.id.right_audio_view)
    RelativeLayout rightAudioLayout;

    @BindView(R.id.left_audio_view)
    RelativeLayout leftAudioLayout;

    @BindView(R.id.left_audio_play_state)
    View leftAudioPlayView;
    @BindView(R.id.right_audio_play_state)
    View rightAudioPlayView;

    @BindView(R.id.unread_view)
    View unReadView;

    /**
     * Passes every playback callback to onPlayStateChanged with its PlayState; only position
     * changes carry a non-zero pos. It is added in onAttachedToWindow and removed in
     * onDetachedFromWindow, so a detached view gets no events.
     */
    private ChatAudioService.PlayListener playListener = new ChatAudioService.PlayListener() {
        @Override
        public void onPlayStart(Message audio) {
            onPlayStateChanged(audio, ChatAudioService.PlayState.START, 0);
        }

        @Override
        public void onPlayStop(Message audio) {
            onPlayStateChanged(audio, ChatAudioService.PlayState.STOP, 0);
        }

        @Override
        public void onPlayCompletion(Message audio) {
            onPlayStateChanged(audio, ChatAudioService.PlayState.COMPLETION, 0);
        }

        @Override
        public void onPlayFail(Message audio) {
            onPlayStateChanged(audio, ChatAudioService.PlayState.FAIL, 0);
        }

        @Override
        public void onPositionChange(Message audio, int pos) {
            onPlayStateChanged(audio, ChatAudioService.PlayState.POS_CHANGE, pos);
        }
    };

    /**
     * Field initializers run after the LinearLayout super constructor, so getContext() is already
     * set here.
     */
    private int minAudioWidth = getContext().getResources().getDimensionPixelSize(R.dimen.min_chat_audio_width);
    /**
     * Integer arithmetic: on a 1080-pixel-wide screen, 1080 / 10 * 6 = 648 pixels, 60% of the
     * width.
     */
    private int maxAudioWidth = ScreenUtil.getScreenWidth() / 10 * 6;
    // Bubble width grows linearly from 1 to 60 seconds
    private int widthPerSecond = (maxAudioWidth - minAudioWidth) / 59;

    @BindView(R.id.resend)
    View resend;
    @BindView(R.id.progress)
    ProgressBar progress;

    @BindView(R.id.name_textview)
    TextView sendNameTextView;
    @BindView(R.id.send_state_textview)
    TextView sendStateTextView;
    @BindView(R.id.send_message_state_layout)
    RelativeLayout sendMessageStateLayout;
    private MessageAdapter.UserChatType userChatType;
    private User peerUser;
    private Message message;
    private BackgroundType backgroundType;
    private boolean showAvatar;
    private boolean isSelf;
    /**
     * Set only by the (Context, int) constructor and otherwise stays 0; onAudioClick compares it
     * with the logged-in user's ID before allowing playback.
     */
    private int chatUserId;

    /**
     * LayoutParams are fixed to full width and wrap height whatever the attributes say;
     * ButterKnife.bind must follow inflate because the bound IDs exist only in the inflated
     * layout.
     */
    public ChatAudioItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        setOrientation(LinearLayout.VERTICAL);
        LayoutInflater layoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        layoutInflater.inflate(R.layout.chat_audio_item, this, true);
        ButterKnife.bind(this);
    }

    public ChatAudioItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        setOrientation(LinearLayout.VERTICAL);
        LayoutInflater layoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        layoutInflater.inflate(R.layout.chat_audio_item, this, true);
        ButterKnife.bind(this);
    }

    /**
     * Used when the view is created in code; it also records the chat user ID that onAudioClick
     * checks.
     */
    public ChatAudioItemView(Context context, int chatUserId) {
        super(context);
        setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        setOrientation(LinearLayout.VERTICAL);
        LayoutInflater layoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        layoutInflater.inflate(R.layout.chat_audio_item, this, true);
        ButterKnife.bind(this);
        this.chatUserId = chatUserId;
    }

    /**
     * Order matters: updateLayout sets isSelf and shows one side before setSendState and
     * setBubbleBackground read isSelf. showTime controls the timestamp row, while showAvatar and
     * userChatType affect only incoming bubbles.
     */
    public void bindMessage(RealmMessage message, User peerUser, BackgroundType backgroundType, boolean showAvatar, boolean showTime, MessageAdapter.UserChatType userChatType) {
        this.userChatType = userChatType;
        this.backgroundType = backgroundType;
        this.showAvatar = showAvatar;
        timeTextView.setText(TimeFormatter.formatMessageTime(message.getCreateTime()));
        if (message != null) {
            this.peerUser = peerUser;
            // Kept as a Message copy so onPlayStateChanged and resetAudioView can match playback
            // events against its ID.
            this.message = Message.realmValueOf(message);
            updateLayout(message, showTime);
            User user = KratosApplication.getCurrentUser();
            isSelf = message.getUserFromId() == user.getUserId();
            setSendState(message);
            // The right avatar always shows the logged-in user's picture, sized to the view's
            // current width and height.
            rightAvatarView.setImageURI(DataClient.getResizedImageUrl(user.getAvatar(), rightAvatarView.getWidth(),
                    rightAvatarView.getHeight(), -1));
            View audioPlayStateView = isSelf ? rightAudioPlayView : leftAudioPlayView;
            // Shows the pause icon if the service reports this message as the one playing, so a
            // row bound during playback stays in sync; otherwise it shows the idle play icon.
            if (ChatAudioService.getInstance().getPlayingMessageId().equals(message.getId())) {
                setBubbleBackground(audioPlayStateView, R.drawable.audio_pause, R.drawable.audio_pause_main_pink);
            } else {
                setBubbleBackground(audioPlayStateView, R.drawable.chat_audio_self, R.drawable.audio_self_main_pink);
            }
        }
    }


    /**
     * Changes the status views only for the current user's own messages; for incoming ones they
     * keep whatever state they had. SendState.valueOfFromCode maps the stored code to the enum
     * cases below.
     */
    private void setSendState(RealmMessage message) {
        if (isSelf) {
            switch (SendState.valueOfFromCode(message.getSendState())) {
                // All in-progress states show the spinner and hide the resend button.
                case SENDING:
                case RESIZING:
                case UPLOADING:
                case UPLOAD_SUCCEED:
                    sendMessageStateLayout.setVisibility(VISIBLE);
                    resend.setVisibility(GONE);
                    progress.setVisibility(VISIBLE);
                    sendStateTextView.setVisibility(GONE);
                    break;
                case SUCCEED:
                    // A SUCCEED state with message code 60 still offers resend, wired to
                    // resendRejectedMessage; any other code hides the whole status row.
                    if (message.getCode() == 60) {
                        sendMessageStateLayout.setVisibility(View.VISIBLE);
                        progress.setVisibility(GONE);
                        resend.setVisibility(View.VISIBLE);
                        sendStateTextView.setVisibility(GONE);
                        resend.setOnClickListener(v -> resendRejectedMessage(message, v));
                    } else {
                        sendMessageStateLayout.setVisibility(View.GONE);
                        resend.setVisibility(GONE);
                    }
                    break;
                // Shows both the resend button and the status text, unlike the other failure
                // branches.
                case NO_PERMISSION:
                    sendMessageStateLayout.setVisibility(VISIBLE);
                    progress.setVisibility(GONE);
                    resend.setVisibility(VISIBLE);
                    sendStateTextView.setVisibility(VISIBLE);
                    resend.setOnClickListener(v -> resendNoPermissionMessage(message, v));
                    break;
                // Any other state, FAIL included, shows resend without the spinner or status text.
                default:
                    sendMessageStateLayout.setVisibility(VISIBLE);
                    resend.setVisibility(VISIBLE);
                    progress.setVisibility(GONE);
                    resend.setOnClickListener(v -> resendFailedMessage(message, v));
                    sendStateTextView.setVisibility(GONE);
                    break;
            }
        }
    }

    /**
     * Shows one side and hides the other. The duration text comes from formatAudioSeconds with 60
     * passed as its second argument. Padding is 20 dp on the right for own bubbles and on the left
     * for incoming ones, with 13 dp on the other edges.
     */
    private void updateLayout(RealmMessage message, boolean showTime) {
        User user = KratosApplication.getCurrentUser();
        isSelf = message.getUserFromId() == user.getUserId();
        if (isSelf) {
            rightLayout.setVisibility(View.VISIBLE);
            leftLayout.setVisibility(View.GONE);
            rightAudioTextView.setText(TimeFormatter.formatAudioSeconds(message.getAudioSecond(), 60));
            rightAudioLayout.setBackgroundResource(getBubbleDrawable(message, backgroundType, isSelf));
            rightAudioLayout.setPadding(ScreenUtil.dpToPx(13.0F), ScreenUtil.dpToPx(13.0F),
                    ScreenUtil.dpToPx(20.0F), ScreenUtil.dpToPx(13.0F));
            setAudioWidth(message, rightAudioLayout);
            bindPlayClick(rightAudioLayout, message);
        } else {
            leftLayout.setVisibility(View.VISIBLE);
            rightLayout.setVisibility(View.GONE);
            leftAudioTextView.setText(TimeFormatter.formatAudioSeconds(message.getAudioSecond(), 60));
            setAudioWidth(message, leftAudioLayout);
            leftAudioLayout.setBackgroundResource(getBubbleDrawable(message, backgroundType, isSelf));
            leftAudioLayout.setPadding(ScreenUtil.dpToPx(20.0F), ScreenUtil.dpToPx(13.0F),
                    ScreenUtil.dpToPx(13.0F), ScreenUtil.dpToPx(13.0F));
            bindPlayClick(leftAudioLayout, message);
            // In one-to-one chats the avatar comes from peerUser and the name is hidden; in group
            // chats the name and avatar come from the message itself. With showAvatar false the
            // avatar is cleared and made INVISIBLE, not GONE, so it still takes its space and the
            // bubble keeps the same indent.
            if (showAvatar) {
                leftAvatarView.setVisibility(VISIBLE);
                if (userChatType == MessageAdapter.UserChatType.NORMAL) {
                    sendNameTextView.setVisibility(GONE);
                    leftAvatarView.setImageURI(DataClient.getResizedImageUrl(peerUser.getAvatar(),
                            leftAvatarView.getWidth(), leftAvatarView.getHeight(), -1));

                } else if (userChatType == MessageAdapter.UserChatType.GROUP) {
                    sendNameTextView.setVisibility(VISIBLE);
                    sendNameTextView.setText(message.getFromNick());
                    leftAvatarView.setImageURI(DataClient.getResizedImageUrl(message.getAvatar(),
                            leftAvatarView.getWidth(), leftAvatarView.getHeight(), -1));
                }
                // Tapping the avatar opens the sender's profile through openUserProfile.
                leftAvatarView.setOnClickListener(v -> openUserProfile(message, v));
            } else {
                sendNameTextView.setVisibility(GONE);
                leftAvatarView.setImageURI((String) null);
                leftAvatarView.setVisibility(INVISIBLE);
            }

            // The unread dot appears only for incoming audio messages whose audiounRead flag is
            // exactly 1.
            if ((message.getType() == ChatType.AUDIO.getCode()) && (message.getAudiounRead() == 1)) {
                unReadView.setVisibility(VISIBLE);
            } else {
                unReadView.setVisibility(GONE);
            }
        }

        // Both sides share the timestamp row.
        if (showTime) {
            timeTextView.setText(TimeFormatter.formatMessageTime(message.getCreateTime()));
            timeTextView.setVisibility(VISIBLE);
        } else {
            timeTextView.setVisibility(GONE);
        }
    }

    /**
     * Does nothing for system messages (fromSystem == 1). It opens the message sender's profile.
     * Needs the context to be a BaseActivity or the cast throws.
     */
    final void openUserProfile(RealmMessage message, View view) {
        if (message.getFromSystem() != 1) {
            ((BaseActivity) getContext()).getFightManager().openOtherUserProfileFrom(getContext(), message.getUserFromId(), "");
        }
    }

    /**
     * All three resend handlers convert the Realm message to a Message and pass it to
     * ChatMessageSender.sendMessage.
     */
    static void resendRejectedMessage(RealmMessage message, View view) {
        ChatMessageSender.sendMessage(Message.realmValueOf(message));
    }

    static void resendNoPermissionMessage(RealmMessage message, View view) {
        ChatMessageSender.sendMessage(Message.realmValueOf(message));
    }

    static void resendFailedMessage(RealmMessage message, View view) {
        ChatMessageSender.sendMessage(Message.realmValueOf(message));
    }

    /**
     * Maps duration to width: 1 s gives minAudioWidth, 60 s or more gives maxAudioWidth, and
     * values in between add widthPerSecond for each second past the first. With a minimum of 100
     * px and a maximum of 648 px, widthPerSecond = 548 / 59 = 9 after truncation, so 10 s gives
     * 100 + 9 * 9 = 181 px and 59 s gives 622 px. The cast requires the bubble's parent to be a
     * RelativeLayout, and setLayoutParams is called again so the new width is laid out.
     */
    private void setAudioWidth(RealmMessage message, View view) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
        if (message.getAudioSecond() == 1) {
            layoutParams.width = minAudioWidth;
        } else if (message.getAudioSecond() >= 60) {
            layoutParams.width = maxAudioWidth;
        } else {
            layoutParams.width = minAudioWidth + (message.getAudioSecond() - 1) * widthPerSecond;
        }
        view.setLayoutParams(layoutParams);
    }

    /**
     * Uses resId for own messages and otherResId for incoming ones, based on isSelf from the last
     * bind.
     */
    private void setBubbleBackground(View audioPlayStateView, int resId, int otherResId) {
        if (isSelf) {
            audioPlayStateView.setBackgroundResource(resId);
        } else {
            audioPlayStateView.setBackgroundResource(otherResId);
        }
    }

    /**
     * Restores the idle icon and the full duration text, but only when the event's ID matches the
     * currently bound message.
     */
    private void resetAudioView(Message message, View audioPlayStateView, TextView audioDurationTextView) {
        if ((message != null) && (audioPlayStateView != null) && (this.message != null) && this.message.getId().equals(message.getId())) {
            setBubbleBackground(audioPlayStateView, R.drawable.chat_audio_self, R.drawable.audio_self_main_pink);
            audioDurationTextView.setText(TimeFormatter.formatAudioSeconds(message.getAudioSecond(), 60));
        }
    }

    private void bindPlayClick(View view, RealmMessage message) {
        view.setOnClickListener(v -> onAudioClick(message, v));
    }

    /**
     * Ignores rapid repeat taps via ClickUtil.isFastClick. If the logged-in user is the chatUserId
     * given to the constructor, only a toast is shown. Own messages, already-read ones and ones
     * without an existing local file are played alone as a one-item list. An unread incoming
     * message with a local file instead calls playUnreadFrom with its create time.
     */
    final void onAudioClick(RealmMessage message, View view) {
        if (!ClickUtil.isFastClick()) {
            if (AppPrefs.getUser().getUserId() == chatUserId) {
                ToastHelper.showLongRes(R.string.live_play_video_tip);
            } else {
                String localPath = message.getLocalAudioPath();
                if ((isSelf)
                        || (message.getAudiounRead() <= 0)
                        || TextUtils.isEmpty(localPath)
                        || !(new File(localPath).exists())) {
                    List<Message> list = new ArrayList<>();
                    list.add(Message.realmValueOf(message));
                    ChatAudioService.getInstance().play(list);
                } else {
                    ChatAudioService.getInstance().playUnreadFrom(message.getCreateTime());
                }
            }
        }
    }

    /**
     * Picks the bubble drawable from send state, BackgroundType position and side. Failed sends
     * use me_bubble1 for all four known positions regardless of side. Any other type returns 0,
     * which setBackgroundResource treats as no background. Own messages in NO_PERMISSION get the
     * position-specific me_unfollow1 to me_unfollow4, and incoming ones always use other_bubble1.
     */
    private int getBubbleDrawable(RealmMessage message, BackgroundType type, boolean isSelf) {
        boolean allowPlay = true;
        int bubbleResId = R.drawable.me_bubble1;
        if (message.getSendState() == SendState.FAIL.getCode()) {
            switch (type) {
                case TOP:
                    bubbleResId = R.drawable.me_bubble1;
                    break;
                case CENTER:
                    bubbleResId = R.drawable.me_bubble1;
                    break;
                case BOTTOM:
                    bubbleResId = R.drawable.me_bubble1;
                    break;
                case CIRCLE:
                    bubbleResId = R.drawable.me_bubble1;
                    break;
                default:
                    bubbleResId = 0;
                    break;
            }
        } else {
            if (isSelf && (message.getSendState() == SendState.NO_PERMISSION.getCode())) {
                allowPlay = false;
            }
            switch (type) {
                case TOP:
                    if (isSelf) {
                        bubbleResId = allowPlay ? R.drawable.me_bubble1 : R.drawable.me_unfollow1;
                    } else {
                        bubbleResId = R.drawable.other_bubble1;
                    }
                    break;
                case CENTER:
                    if (isSelf) {
                        bubbleResId = allowPlay ? R.drawable.me_bubble1 : R.drawable.me_unfollow2;
                    } else {
                        bubbleResId = R.drawable.other_bubble1;
                    }
                    break;
                case BOTTOM:
                    if (isSelf) {
                        bubbleResId = allowPlay ? R.drawable.me_bubble1 : R.drawable.me_unfollow3;
                    } else {
                        bubbleResId = R.drawable.other_bubble1;
                    }
                    break;
                case CIRCLE:
                    if (isSelf) {
                        bubbleResId = allowPlay ? R.drawable.me_bubble1 : R.drawable.me_unfollow4;
                    } else {
                        bubbleResId = R.drawable.other_bubble1;
                    }
                    break;
                default:
                    bubbleResId = 0;
                    break;
            }
        }
        return bubbleResId;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Each attached instance adds its own listener; the removal in onDetachedFromWindow
        // balances it so the service stops calling back into a detached view.
        ChatAudioService.getInstance().addPlayListener(playListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        ChatAudioService.getInstance().removePlayListener(playListener);
    }

    /**
     * Returns early until a message is bound and whenever the bound message is not audio. Only
     * events whose message ID equals the bound one change the view: START shows the pause icon,
     * POS_CHANGE shows the remaining time, and STOP, COMPLETION and FAIL fall to default and
     * restore the idle state.
     */
    private void onPlayStateChanged(Message audio, ChatAudioService.PlayState state, int pos) {
        if ((message == null) || (message.getType() != ChatType.AUDIO.getCode())) {
            return;
        }
        View audioPlayStateView = isSelf ? rightAudioPlayView : leftAudioPlayView;
        TextView audioDurationTextView = isSelf ? rightAudioTextView : leftAudioTextView;
        if ((audio != null) && message.getId().equals(audio.getId())) {
            switch (state) {
                case START:
                    setBubbleBackground(audioPlayStateView, R.drawable.audio_pause, R.drawable.audio_pause_main_pink);
                    break;
                default:
                    resetAudioView(audio, audioPlayStateView, audioDurationTextView);
                    break;
                case POS_CHANGE:
                    // The duration text counts down; for example, a 15-second clip at pos 4 shows
                    // 11.
                    audioDurationTextView.setText(TimeFormatter.formatAudioSeconds(audio.getAudioSecond() - pos, 60));
                    break;
            }
        }
    }
}
