/*
 * A message-list row for one conversation, showing the other user's avatar, nickname, last-message
 * preview and time. Every constructor reads the avatar size and then inflates session_detail_item
 * and binds the fields. bindSquare adjusts the top split line and the bottom margin depending on
 * whether the row is first, fills the fields from the MessageSquare, and sets two click paths: the
 * avatar opens the user's profile and the row opens the chat. Both clicks cast the context to
 * BaseActivity, so this view must live in one.
 */
package com.seldaren.kratos.view.customview;

import android.content.Context;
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
import com.seldaren.kratos.data.api.DataClient;
import com.seldaren.kratos.data.api.response.Message;
import com.seldaren.kratos.data.api.response.MessageSquare;
import com.seldaren.kratos.data.api.response.User;
import com.seldaren.kratos.data.api.socket.request.ChatType;
import com.seldaren.kratos.navigation.Navigator;
import com.seldaren.kratos.util.TimeFormatter;
import com.seldaren.kratos.view.activity.BaseActivity;

public class UnFollowUserMessageSquareItemView extends RelativeLayout {

    @BindView(R.id.name)
    TextView nameTextView;
    @BindView(R.id.last_message)
    TextView lastMessageTextView;

    @BindView(R.id.avatars_image_view)
    SimpleDraweeView otherAvatarImageView;
    @BindView(R.id.last_message_time)
    NumBoldTextView lastMessageTime;

    @BindView(R.id.content_top_spit_line)
    View contentTopSpitLine;

    @BindView(R.id.content)
    RelativeLayout content;

    /**
     * The pixel size of the square avatar. bindSquare asks DataClient for an image URL resized to
     * this width and height.
     */
    private int avatarSize;

    public UnFollowUserMessageSquareItemView(Context context) {
        super(context);
        avatarSize = getContext().getResources().getDimensionPixelOffset(R.dimen.comment_avatar_image_size);
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.session_detail_item, this, true);
        ButterKnife.bind(this);
    }

    public UnFollowUserMessageSquareItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        avatarSize = getContext().getResources().getDimensionPixelOffset(R.dimen.comment_avatar_image_size);
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.session_detail_item, this, true);
        ButterKnife.bind(this);
    }

    public UnFollowUserMessageSquareItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        avatarSize = getContext().getResources().getDimensionPixelOffset(R.dimen.comment_avatar_image_size);
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.session_detail_item, this, true);
        ButterKnife.bind(this);
    }


    public void bindSquare(MessageSquare square, boolean isFirst) {
        // The casts require content to sit in a LinearLayout and the split line in a
        // RelativeLayout within session_detail_item.
        LinearLayout.LayoutParams layoutParms = ( LinearLayout.LayoutParams)content.getLayoutParams();
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)contentTopSpitLine.getLayoutParams();
        // Both branches set both rules, because addRule with 0 clears a rule; that way a reused
        // row drops the other case's alignment. The first row's line starts at the parent's left
        // edge and gets the extra bottom margin. Other rows align the line with text_content and
        // have no margin.
        if(isFirst){
            params.addRule(RelativeLayout.ALIGN_LEFT,0);
            params.addRule(RelativeLayout.ALIGN_PARENT_LEFT,RelativeLayout.TRUE);
            layoutParms.bottomMargin = getResources().getDimensionPixelOffset(R.dimen.last_session_detail_item_mb);

        }else{
            params.addRule(RelativeLayout.ALIGN_LEFT,R.id.text_content);
            params.addRule(RelativeLayout.ALIGN_PARENT_LEFT,0);
            layoutParms.bottomMargin = 0;
        }

        otherAvatarImageView.setImageURI(DataClient.getResizedImageUrl(square.getRealmUser().getAvatar(), avatarSize, avatarSize, -1));
        nameTextView.setText(square.getRealmUser().getNickName());
        // getLaststMessage() is read twice and must not be null, for either the preview or the
        // time.
        setContent(square.getLaststMessage());
        lastMessageTime.setText(TimeFormatter.formatTime(getContext(),square.getLaststMessage().getCreateTime()));
        // Both lambdas capture this square, so each bind replaces the listeners with ones for the
        // new conversation.
        otherAvatarImageView.setOnClickListener(v -> onAvatarClick(square, v));
        setOnClickListener(v -> openChat(square, v));
    }

    /**
     * Before navigating, the stored user is turned into a User with User.realmValueOf.
     */
    final void onAvatarClick(MessageSquare square, View view){
        ((BaseActivity) getContext()).getFightManager();
        Navigator.openUserProfile(getContext(), User.realmValueOf(square.getRealmUser()));

    }

    /**
     * The chat opens through the activity's fight manager, with the stored user converted to a
     * User.
     */
    void openChat(MessageSquare square, View view){
        ((BaseActivity) getContext()).getFightManager()
                .openChatDetail(getContext(), User.realmValueOf(square.getRealmUser()));
    }

    /**
     * The message's type code is turned into a ChatType, which decides the preview. Text-like
     * types, NONE and any unlisted type show the raw content. KICK_GIFT formats the props name
     * into a string, and PHOTO, AUDIO and GIFT show fixed labels.
     */
    private void setContent(Message message) {
        int type = message.getType();
        switch (ChatType.valueOfFromCode(type)) {
            case TEXT:
            case EMOJI:
            // With no statement here, these cases fall through to NONE and show the raw content.
            case CUSTOM_EMOJI:

            case NONE:
                lastMessageTextView.setText(message.getContent());
                break;
            case KICK_GIFT:
                // The string is read through the application context, not this view's resources,
                // with the props name as its format argument.
                lastMessageTextView.setText(KratosApplication.getAppContext().getString(R.string.send_gift_open_chat,message.getPropsName()));
                break;
            case PHOTO:
                lastMessageTextView.setText(getResources().getString(R.string.session_photo_message));
                break;
            case AUDIO:
                lastMessageTextView.setText(getResources().getString(R.string.session_audio_message));
                break;
            case GIFT:
                lastMessageTextView.setText(getResources().getString(R.string.session_gift_message));
                break;
            default:
                lastMessageTextView.setText(message.getContent());
                break;
        }
    }
}
