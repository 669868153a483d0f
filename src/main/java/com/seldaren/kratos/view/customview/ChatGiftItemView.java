/*
 * Renders one chat row for a gift or live-theme gift message. The current user's sends appear on
 * the right beside their own avatar, and received gifts on the left beside chatUser's avatar.
 * bindMessage stores chatUser and showAvatar, and updateContent picks the side and fills the
 * texts, colours, backgrounds and icons. For the user's own messages only, setSendState then
 * drives the progress and resend strip. The constructors also measure the not_pay_attention string
 * to compute contentMaxWidth from the screen width.
 */
package com.seldaren.kratos.view.customview;

import android.content.Context;
import android.text.TextUtils;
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
import com.seldaren.kratos.data.api.socket.request.ChatType;
import com.seldaren.kratos.data.api.socket.request.SendState;
import com.seldaren.kratos.util.FrescoImageLoader;
import com.seldaren.kratos.util.ScreenUtil;
import com.seldaren.kratos.util.TimeFormatter;
import com.seldaren.kratos.view.activity.BaseActivity;

public class ChatGiftItemView extends LinearLayout {

  @BindView(R.id.left_avatar_view) SimpleDraweeView leftAvatarView;

  @BindView(R.id.right_avatar_view) SimpleDraweeView rightAvatarView;

  @BindView(R.id.right_layout) RelativeLayout rightLayout;

  @BindView(R.id.left_layout) RelativeLayout leftLayout;

  @BindView(R.id.send_state_textview) TextView sendStateTextView;

  @BindView(R.id.progress) ProgressBar progress;

  @BindView(R.id.resend) View resend;

  @BindView(R.id.time_textview) TextView timeTextView;

  @BindView(R.id.send_message_state_layout) RelativeLayout sendMessageStateLayout;

  @BindView(R.id.left_gift_layout) RelativeLayout leftGiftLayout;
  @BindView(R.id.left_gift_icon) SimpleDraweeView leftGiftIcon;
  @BindView(R.id.left_gift_message) TextView leftGiftMessage;

  @BindView(R.id.right_gift_layout) RelativeLayout rightGiftLayout;
  @BindView(R.id.right_gift_icon) SimpleDraweeView rightGiftIcon;
  @BindView(R.id.right_gift_message) TextView rightGiftMessage;

  @BindView(R.id.right_gif_tip_textview) TextView rightGitTipTextView;

  @BindView(R.id.left_gif_tip_textview) TextView leftGitTipTextView;

  @BindView(R.id.right_content_layout) View rightContentLayout;

  @BindView(R.id.left_content_layout) View leftContentLayout;

  private boolean isSelfMessage;

  /**
   * Peer user from the last bindMessage; it supplies the left avatar and the id whose profile
   * onAvatarClick opens.
   */
  private User chatUser;

  /**
   * When true, the left avatar also gets a click listener; the avatar image is loaded either way.
   */
  private boolean showAvatar;

  /**
   * In pixels: screen width minus dp2px(83) minus the measured text width. For example, 1080 - 249
   * (at density 3) - 120 = 711.
   */
  private int contentMaxWidth;

  public ChatGiftItemView(Context context) {
    super(context);
    LayoutParams param =
        new LayoutParams(
            android.view.ViewGroup.LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    setLayoutParams(param);
    setOrientation(LinearLayout.VERTICAL);
    LayoutInflater inflater =
        (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    inflater.inflate(R.layout.chat_gift_item, this, true);

    // Binding has to come before the measurement below, since sendStateTextView is only assigned
    // by this call.
    ButterKnife.bind(this);
    int noPayAttentionWidth = (int) sendStateTextView.getPaint()
        .measureText(getResources().getString(R.string.not_pay_attention));
    contentMaxWidth =
        ScreenUtil.getScreenWidth() - ScreenUtil.dp2px(83.0F) - noPayAttentionWidth;
  }

  /**
   * Same setup as the single-argument constructor, keeping the XML attributes passed to the
   * superclass.
   */
  public ChatGiftItemView(Context context, AttributeSet attrs) {
    super(context, attrs);
    LayoutParams param =
        new LayoutParams(
            android.view.ViewGroup.LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    setLayoutParams(param);
    setOrientation(LinearLayout.VERTICAL);
    LayoutInflater inflater =
        (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    inflater.inflate(R.layout.chat_gift_item, this, true);
    ButterKnife.bind(this);
    int noPayAttentionWidth = (int) sendStateTextView.getPaint()
        .measureText(getResources().getString(R.string.not_pay_attention));
    contentMaxWidth =
        ScreenUtil.getScreenWidth() - ScreenUtil.dp2px(83.0F) - noPayAttentionWidth;
  }

  /**
   * Same setup again, also passing defStyle to the superclass.
   */
  public ChatGiftItemView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    LayoutParams param =
        new LayoutParams(
            android.view.ViewGroup.LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    setLayoutParams(param);
    setOrientation(LinearLayout.VERTICAL);
    LayoutInflater inflater =
        (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    inflater.inflate(R.layout.chat_gift_item, this, true);

    ButterKnife.bind(this);
    int noPayAttentionWidth = (int) sendStateTextView.getPaint()
        .measureText(getResources().getString(R.string.not_pay_attention));
    contentMaxWidth =
        ScreenUtil.getScreenWidth() - ScreenUtil.dp2px(83.0F) - noPayAttentionWidth;
  }

  /**
   * A null message leaves the previous content visible, but chatUser and showAvatar are still
   * replaced.
   */
  public void bindMessage(RealmMessage message, User chatUser, boolean showAvatar,
      boolean showTime) {

    this.showAvatar = showAvatar;
    this.chatUser = chatUser;
    if (message != null) {
      User selfUser = KratosApplication.getCurrentUser();

      // updateContent runs first because it hides the state strip, which setSendState may then
      // show again.
      updateContent(message, showTime);

      isSelfMessage = message.getUserFromId() == selfUser.getUserId();
      if (isSelfMessage) {
        setSendState(message);
      }
    }
  }

  /**
   * Same mapping as in the emoji row: progress for in-flight states, resend for the other
   * non-success cases, and state text only for NO_PERMISSION.
   */
  private void setSendState(RealmMessage message) {
    switch (SendState.valueOfFromCode(message.getSendState())) {
      case SENDING:
      case RESIZING:
      case UPLOADING:
      case UPLOAD_SUCCEED:
        sendMessageStateLayout.setVisibility(View.VISIBLE);
        resend.setVisibility(View.GONE);
        progress.setVisibility(View.VISIBLE);
        sendStateTextView.setVisibility(View.GONE);
        break;
      case SUCCEED:
        // A SUCCEED state with code 60 still offers resend; any other code hides the strip.
        if (message.getCode() == 60) {
          sendMessageStateLayout.setVisibility(View.VISIBLE);
          progress.setVisibility(View.GONE);
          resend.setVisibility(View.VISIBLE);
          sendStateTextView.setVisibility(View.GONE);
          resend.setOnClickListener(view -> ChatMessageSender.sendMessage(Message.realmValueOf(message)));
        } else {
          sendMessageStateLayout.setVisibility(View.GONE);
          resend.setVisibility(View.GONE);
        }
        break;
      case NO_PERMISSION:
        sendMessageStateLayout.setVisibility(View.VISIBLE);
        progress.setVisibility(View.GONE);
        resend.setVisibility(View.VISIBLE);
        sendStateTextView.setVisibility(View.VISIBLE);
        resend.setOnClickListener(view -> ChatMessageSender.sendMessage(Message.realmValueOf(message)));
        break;
      default:
        sendMessageStateLayout.setVisibility(View.VISIBLE);
        resend.setVisibility(View.VISIBLE);
        progress.setVisibility(View.GONE);
        resend.setOnClickListener(view -> ChatMessageSender.sendMessage(Message.realmValueOf(message)));
        sendStateTextView.setVisibility(View.GONE);
        break;
    }
  }

  /**
   * Chooses the right side for the current user's sends and the left side for received gifts. Each
   * side is filled differently for LIVE_THEME messages and for ordinary gifts.
   */
  private void updateContent(RealmMessage message, boolean showTime) {
    User selfUser = KratosApplication.getCurrentUser();
    isSelfMessage = message.getUserFromId() == selfUser.getUserId();

    timeTextView.setText(TimeFormatter.format(message.getCreateTime()));

    if (isSelfMessage) {
      rightLayout.setVisibility(View.VISIBLE);
      leftLayout.setVisibility(View.GONE);
      // Hidden here; when the sender is the current user, bindMessage shows it again through
      // setSendState after this method returns.
      sendMessageStateLayout.setVisibility(View.GONE);
      rightAvatarView.setImageURI(
          DataClient.getImageUri(selfUser.getAvatar(), rightAvatarView.getWidth(),
              rightAvatarView.getHeight(), -1));
      // Live-theme gifts use translucent black text and the theme's name and image. Other gifts
      // show getPropScore in exp_increase and getContent in send_a_present, in white.
      if (message.getType() == ChatType.LIVE_THEME.getCode()) {
        rightGitTipTextView.setText(R.string.send_live_theme_gift);
        rightGitTipTextView.setTextColor(getResources().getColor(R.color.opacity_7_black));
        rightGiftMessage.setTextColor(getResources().getColor(R.color.opacity_3_black));
        rightContentLayout.setBackgroundResource(R.drawable.send_gift_right_bg);

        rightGiftMessage.setText(getResources().getString(R.string.live_theme_subtitle,
            message.getLiveThemeName()));
        FrescoImageLoader.loadChatGiftImage(rightGiftIcon, message.getLiveThemeImageUrl());
      } else {
        rightGiftMessage.setText(getResources().getString(R.string.exp_increase,
            message.getPropScore()));
        rightGitTipTextView.setText(
            getResources().getString(R.string.send_a_present, message.getContent()));
        // An empty gift photo name skips the load, so the icon keeps whatever it showed before.
        if (!TextUtils.isEmpty(message.getGiftBigPhotoName())) {
          FrescoImageLoader.loadChatGiftImage(rightGiftIcon, message.getGiftBigPhotoName());
        }
        rightGitTipTextView.setTextColor(getResources().getColor(R.color.white));
        rightGiftMessage.setTextColor(getResources().getColor(R.color.white));
        rightContentLayout.setBackgroundResource(R.drawable.send_gift_right_bg);
      }
    } else {
      leftLayout.setVisibility(View.VISIBLE);
      rightLayout.setVisibility(View.GONE);
      // Received ordinary gifts show getPropBankNote through coin_increase, while sent ones show
      // the score.
      if (message.getType() == ChatType.LIVE_THEME.getCode()) {
        leftGitTipTextView.setText(R.string.receive_live_theme_gift);
        leftGitTipTextView.setTextColor(getResources().getColor(R.color.opacity_7_black));
        leftGiftMessage.setTextColor(getResources().getColor(R.color.opacity_3_black));
        leftContentLayout.setBackgroundResource(R.drawable.send_gift_bg);
        leftGiftMessage.setText(getResources().getString(
            R.string.live_theme_subtitle, message.getLiveThemeName()));
        if (!TextUtils.isEmpty(message.getLiveThemeImageUrl())) {
          FrescoImageLoader.loadChatGiftImage(leftGiftIcon, message.getLiveThemeImageUrl());
        }
      } else {
        leftGiftMessage.setText(getResources().getString(R.string.coin_increase,
            message.getPropBankNote()));
        leftGitTipTextView.setText(getResources().getString(R.string.receive_a_present,
            message.getContent()));
        if (!TextUtils.isEmpty(message.getGiftBigPhotoName())) {
          FrescoImageLoader.loadChatGiftImage(leftGiftIcon, message.getGiftBigPhotoName());
        }
        leftGitTipTextView.setTextColor(getResources().getColor(R.color.white));
        leftGiftMessage.setTextColor(getResources().getColor(R.color.white));
        leftContentLayout.setBackgroundResource(R.drawable.send_gift_bg);
      }
      sendMessageStateLayout.setVisibility(View.GONE);

      // Both branches load chatUser's avatar; only the showAvatar branch attaches a click
      // listener.
      if (showAvatar) {
        leftAvatarView.setVisibility(View.VISIBLE);
        leftAvatarView.setImageURI(
            DataClient.getImageUri(chatUser.getAvatar(), leftAvatarView.getWidth(),
                leftAvatarView.getHeight(), -1));
        leftAvatarView.setOnClickListener(view -> onAvatarClick(message, view));
      } else {
        leftAvatarView.setImageURI(
            DataClient.getImageUri(chatUser.getAvatar(), leftAvatarView.getWidth(),
                leftAvatarView.getHeight(), -1));
        leftAvatarView.setVisibility(View.VISIBLE);
      }

    }

    // Only the visibility depends on showTime; the text was already set near the top.
    if (showTime) {
      timeTextView.setText(TimeFormatter.format(message.getCreateTime()));
      timeTextView.setVisibility(View.VISIBLE);
    } else {
      timeTextView.setVisibility(View.GONE);
    }
  }

  /**
   * Opens the profile for chatUser's id unless getFromSystem() returns 1; the cast requires the
   * context to be a BaseActivity.
   */
  final void onAvatarClick(RealmMessage message, View view) {
    if (message.getFromSystem() != 1) {
      ((BaseActivity) getContext()).getFightManager()
          .openOtherUserProfileFrom(getContext(), chatUser.getUserId(), "");
    }
  }
}
