/*
 * Renders one chat message that carries a photo as a row: the current user's photos appear on the
 * right with send-state controls, and other users' photos appear on the left with an optional
 * avatar and sender name. bindMessage is the entry point. It stores the chat type and avatar flag,
 * then updateLayout sizes a box from the image's stored dimensions, loads the picture through
 * Fresco with an optional low-res preview, rounds the corners per BackgroundType and wires click
 * listeners. For the user's own messages, setSendState then chooses between the spinner, the
 * resend button and the state label. Image sources are tried in a fixed order of local files and
 * remote content, and taps either resend the message or open a full-screen viewer.
 */
package com.seldaren.kratos.view.customview;

import android.content.Context;
import android.net.Uri;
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

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.seldaren.kratos.KratosApplication;
import com.seldaren.kratos.R;
import com.seldaren.kratos.chat.ChatMessageSender;
import com.seldaren.kratos.data.api.DataClient;
import com.seldaren.kratos.data.api.response.Message;
import com.seldaren.kratos.data.api.response.User;
import com.seldaren.kratos.data.api.response.realm.RealmMessage;
import com.seldaren.kratos.data.api.socket.request.SendState;
import com.seldaren.kratos.util.BackgroundType;
import com.seldaren.kratos.util.BitmapUtils;
import com.seldaren.kratos.util.LogUtil;
import com.seldaren.kratos.util.ScreenUtil;
import com.seldaren.kratos.util.TimeFormatter;
import com.seldaren.kratos.view.activity.BaseActivity;
import com.seldaren.kratos.view.activity.ChatImageDetailActivity;
import com.seldaren.kratos.view.adapter.MessageAdapter;

import java.io.File;

/**
 * Fields bound by ButterKnife in the constructors point into the inflated chat_photo_item layout.
 * The left_ views serve other users' messages and the right_ views serve the current user's. The
 * view can be bound again and again, so each bind must reset any state it relies on.
 */
public class ChatPhotoItemView extends LinearLayout {


    @BindView(R.id.left_avatar_view)
    SimpleDraweeView leftAvatarView;

    @BindView(R.id.left_photo_view)
    SimpleDraweeView leftPhotoView;

    @BindView(R.id.right_avatar_view)
    SimpleDraweeView rightAvatarView;

    @BindView(R.id.right_photo_view)
    SimpleDraweeView rightPhotoView;

    @BindView(R.id.left_layout)
    RelativeLayout leftLayout;

    @BindView(R.id.right_layout)
    RelativeLayout rightLayout;

    @BindView(R.id.left_imageview_layout)
    RelativeLayout leftImageViewLayout;

    @BindView(R.id.right_imageview_layout)
    RelativeLayout rightImageViewLayout;

    @BindView(R.id.time_textview)
    TextView timeTextView;

    @BindView(R.id.send_message_state_layout)
    RelativeLayout sendMessageStateLayout;

    @BindView(R.id.progress)
    ProgressBar progress;

    @BindView(R.id.resend)
    View resend;

    @BindView(R.id.send_state_textview)
    TextView sendStateTextView;

    @BindView(R.id.name_textview)
    TextView sendNameTextView;
    
    /**
     * The photo box limits are fixed once in the constructor from the screen width.
     * computeImageSize scales every image to fit between these bounds.
     */
    private int maxWidth;
    private int maxHeight;
    private int minWidth;
    private int minHeight;
    private int availableWidth;
    private boolean isFromSelf;
    /**
     * updateLayout reads this field, so bindMessage must set it before calling updateLayout.
     */
    private boolean showAvatar;

    /**
     * NORMAL takes the avatar from the friend argument, and GROUP takes the avatar and nickname
     * stored on the message. Any other value leaves the avatar image and name label as the last
     * bind left them.
     */
    private MessageAdapter.UserChatType chatType;

    /**
     * Example of the bounds: on a 1080 px screen where dp(120) is 360 and the label text measures
     * 120, availableWidth is 600, maxHeight is 660, and minWidth and minHeight are both 450. The
     * division runs before the multiplication, so a width of 601 also gives 601/4 = 150, times 3 =
     * 450.
     */
    public ChatPhotoItemView(Context context) {
        super(context);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setOrientation(VERTICAL);
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.chat_photo_item, this, true);
        ButterKnife.bind(this);

        // Width is reserved for the not_pay_attention text, so the state label still fits beside
        // the largest photo.
        int notAttentionWidth = (int)sendStateTextView.getPaint().measureText(getResources().getString(R.string.not_pay_attention));
        availableWidth = ScreenUtil.getScreenWidth() - ScreenUtil.dp(120) - notAttentionWidth;
        maxWidth = availableWidth;
        maxHeight = (int) (maxWidth * 1.1);
        minWidth = maxWidth / 4 * 3;
        minHeight = minWidth;
    }

    /**
     * This constructor repeats the inflation and bounds setup of the one-argument constructor, so
     * any change to the bounds must be made in all three constructors.
     */
    public ChatPhotoItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setOrientation(VERTICAL);
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.chat_photo_item, this, true);
        ButterKnife.bind(this);

        int notAttentionWidth = (int)sendStateTextView.getPaint().measureText(getResources().getString(R.string.not_pay_attention));
        availableWidth = ScreenUtil.getScreenWidth() - ScreenUtil.dp(120) - notAttentionWidth;
        maxWidth = availableWidth;
        maxHeight = (int) (maxWidth * 1.1);
        minWidth = maxWidth / 4 * 3;
        minHeight = minWidth;
    }

    /**
     * This is the same setup again, for the style-attribute constructor.
     */
    public ChatPhotoItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setOrientation(VERTICAL);
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.chat_photo_item, this, true);
        ButterKnife.bind(this);

        int notAttentionWidth = (int)sendStateTextView.getPaint().measureText(getResources().getString(R.string.not_pay_attention));
        availableWidth = ScreenUtil.getScreenWidth() - ScreenUtil.dp(120) - notAttentionWidth;
        maxWidth = availableWidth;
        maxHeight = (int) (maxWidth * 1.1);
        minWidth = maxWidth / 4 * 3;
        minHeight = minWidth;
    }

    /**
     * chatType and showAvatar are stored before the null check. A null message therefore updates
     * them but leaves every child view as the previous bind set it.
     */
    public void bindMessage(RealmMessage realmMessage, User friend, boolean isShowAvatar,
                            BackgroundType backgroundType, boolean showTime, MessageAdapter.UserChatType chatType) {
        this.chatType = chatType;
        this.showAvatar = isShowAvatar;
        if (realmMessage == null) {
            return;
        }

        // updateLayout runs first because it decides which side is visible, and setSendState then
        // only adjusts the state controls on the right side.
        updateLayout(realmMessage, friend, showTime, backgroundType);

        User user = KratosApplication.getCurrentUser();
        isFromSelf = realmMessage.getUserFromId() == user.getUserId();
        // For other users' messages the state layout is not touched, so its visibility stays
        // whatever the layout or an earlier bind left.
        if (isFromSelf) {
            setSendState(realmMessage);
        }

    }

    /**
     * Turns the message's stored send-state code into visibility for the state layout, spinner,
     * resend button and label, and attaches a resend listener where one is shown.
     */
    private void setSendState(RealmMessage realmMessage) {
        switch (SendState.valueOfFromCode(realmMessage.getSendState())) {
            // While a message is still being prepared or sent, only the spinner shows.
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
                // A SUCCEED message whose code field equals 60 still shows the resend button,
                // wired to the failed-resend listener.
                if (realmMessage.getCode() == 60) {
                    sendMessageStateLayout.setVisibility(View.VISIBLE);
                    progress.setVisibility(View.GONE);
                    resend.setVisibility(View.VISIBLE);
                    sendStateTextView.setVisibility(View.GONE);
                    resend.setOnClickListener(ChatPhotoItemFailedResendClickListener.create(realmMessage));
                } else {
                    // Hiding the parent layout also hides the spinner and label, whatever
                    // visibility they kept from an earlier bind.
                    sendMessageStateLayout.setVisibility(View.GONE);
                    resend.setVisibility(View.GONE);
                }
                break;
            // This is the only state that shows the text label together with the resend button.
            case NO_PERMISSION:
                sendMessageStateLayout.setVisibility(View.VISIBLE);
                progress.setVisibility(View.GONE);
                resend.setVisibility(View.VISIBLE);
                sendStateTextView.setVisibility(View.VISIBLE);
                resend.setOnClickListener(ChatPhotoItemRetryClickListener.create(realmMessage));
                break;
            // Every remaining state shows the resend button without the label.
            default:
                sendMessageStateLayout.setVisibility(View.VISIBLE);
                resend.setVisibility(View.VISIBLE);
                progress.setVisibility(View.GONE);
                resend.setOnClickListener(ChatPhotoItemResendClickListener.create(realmMessage));
                sendStateTextView.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * All three static handlers do the same thing: each rebuilds a Message from the stored record
     * with Message.realmValueOf and passes it to ChatMessageSender.sendMessage. The clicked view
     * is ignored, so the handlers differ only in which state wired them.
     */
    static void onFailedResendClick(RealmMessage realmMessage, View v) {
        ChatMessageSender.sendMessage(Message.realmValueOf(realmMessage));
    }

    static void onRetryClick(RealmMessage realmMessage, View v) {
        ChatMessageSender.sendMessage(Message.realmValueOf(realmMessage));
    }

    static void onResendClick(RealmMessage realmMessage, View v) {
        ChatMessageSender.sendMessage(Message.realmValueOf(realmMessage));
    }

    /**
     * Chooses the side, sizes and loads the photo, rounds its corners, sets up the avatar and
     * name, and shows or hides the timestamp.
     */
    private void updateLayout(final RealmMessage realmMessage, final User friend, boolean isShowTime, BackgroundType backgroundType) {
        User user = KratosApplication.getCurrentUser();
        isFromSelf = realmMessage.getUserFromId() == user.getUserId();
        // The box is computed once because both branches use it, for the container size and for
        // the sizes asked of the image requests.
        BitmapUtils.ImageLoadCallback imageSize = computeImageSize(realmMessage);

        timeTextView.setText(TimeFormatter.formatTime(realmMessage.getCreateTime()));

        // The right avatar is reloaded from the current user on every bind, even when the right
        // side is hidden. It uses the view's current width and height, which are zero before the
        // first layout pass.
        rightAvatarView.setImageURI(DataClient.buildImageUri(user.getAvatar(), rightAvatarView.getWidth(),
                rightAvatarView.getHeight(), -1));
        if (isFromSelf) {
            rightLayout.setVisibility(VISIBLE);
            leftLayout.setVisibility(GONE);
            // applySize runs before loadImage so the container already matches the box the
            // requests were sized for.
            applySize(rightImageViewLayout, imageSize);
            loadImage(rightPhotoView, realmMessage, imageSize);
            
            // Corners are given clockwise from top-left, and the square corners sit on the right,
            // the sender's side. TOP squares bottom-right, CENTER squares both right corners,
            // BOTTOM squares top-right, and CIRCLE rounds all four. A value not matched here keeps
            // the rounding from the previous bind.
            float radius = ScreenUtil.dp(10);
            switch (backgroundType) {
                case TOP:
                    setCorners(rightPhotoView, radius, radius, 0, radius);
                    break;
                case CENTER:
                    setCorners(rightPhotoView, radius, 0, 0, radius);
                    break;
                case BOTTOM:
                    setCorners(rightPhotoView, radius, 0, radius, radius);
                    break;
                case CIRCLE:
                    setCorners(rightPhotoView, radius, radius, radius, radius);
                    break;
            }

            // The listener receives this view, the message and the computed box.
            rightPhotoView.setOnClickListener(ChatPhotoItemMessageClickListener.create(this, realmMessage, imageSize));
        } else {
            rightLayout.setVisibility(GONE);
            leftLayout.setVisibility(VISIBLE);
            applySize(leftImageViewLayout, imageSize);
            loadImage(leftPhotoView, realmMessage, imageSize);
            // When showAvatar is false the avatar is made INVISIBLE rather than GONE. It still
            // takes its space, so the photo keeps the same left offset as rows that show an
            // avatar.
            if (showAvatar) {
                leftAvatarView.setVisibility(VISIBLE);
                if (chatType == MessageAdapter.UserChatType.NORMAL) {
                    sendNameTextView.setVisibility(GONE);
                    leftAvatarView.setImageURI(DataClient.buildImageUri(friend.getAvatar(), leftAvatarView.getWidth(),
                            leftAvatarView.getHeight(), -1));
                } else if (chatType == MessageAdapter.UserChatType.GROUP) {
                    sendNameTextView.setVisibility(VISIBLE);
                    sendNameTextView.setText(realmMessage.getFromNick());
                    leftAvatarView.setImageURI(DataClient.buildImageUri(realmMessage.getAvatar(), leftAvatarView.getWidth(),
                            leftAvatarView.getHeight(), -1));
                }

                leftAvatarView.setOnClickListener(ChatPhotoItemUserClickListener.create(this, realmMessage, friend));
            } else {
                sendNameTextView.setVisibility(GONE);
                // Clears any avatar left from an earlier bind of this view.
                leftAvatarView.setImageURI((Uri) null);
                leftAvatarView.setVisibility(INVISIBLE);
            }

            // This mirrors the right side, with the square corners on the left. TOP squares
            // bottom-left, CENTER squares both left corners, and BOTTOM squares top-left.
            float radius = ScreenUtil.dp(10);
            switch (backgroundType) {
                case TOP:
                    setCorners(leftPhotoView, radius, radius, radius, 0);
                    break;

                case CENTER:
                    setCorners(leftPhotoView, 0, radius, radius, 0);
                    break;

                case BOTTOM:
                    setCorners(leftPhotoView, 0, radius, radius, radius);
                    break;

                case CIRCLE:
                    setCorners(leftPhotoView, radius, radius, radius, radius);
                    break;
            }

            leftPhotoView.setOnClickListener(ChatPhotoItemMessageActionClickListener.create(this, realmMessage, imageSize));
        }

        // The timestamp text is already set above, so this branch only decides whether it is
        // visible.
        if (isShowTime) {
            timeTextView.setText(TimeFormatter.formatTime(realmMessage.getCreateTime()));
            timeTextView.setVisibility(VISIBLE);
        } else {
            timeTextView.setVisibility(GONE);
        }
    }

    /**
     * Resolves the best full-size source and opens the detail screen, passing rightPhotoView as
     * the view to start from. A null URL is passed through unchanged when no source exists.
     */
    final void onRightPhotoClick(RealmMessage realmMessage, BitmapUtils.ImageLoadCallback imageSize, View view) {
        String imageUrl = resolveImageUrl(realmMessage, imageSize);
        ChatImageDetailActivity.start(getContext(), imageUrl, rightPhotoView);
    }

    /**
     * System messages (fromSystem == 1) open nothing. Otherwise the view's context must be a
     * BaseActivity, or the cast throws ClassCastException.
     */
    void openUserProfile(RealmMessage realmMessage, User friend, View view) {
        if (realmMessage.getFromSystem() != 1) {
            ((BaseActivity)getContext()).getFightManager().openOtherUserProfileFrom(getContext(), realmMessage.getUserFromId(), "");
        }
    }

    /**
     * This is the left-side counterpart of onRightPhotoClick and passes leftPhotoView instead.
     */
    void onLeftPhotoClick(RealmMessage realmMessage, BitmapUtils.ImageLoadCallback imageSize, View view) {
        String imageUrl = resolveImageUrl(realmMessage, imageSize);
        ChatImageDetailActivity.start(getContext(), imageUrl, leftPhotoView);
    }

    /**
     * Each call replaces the whole RoundingParams, so no corner setting carries over from the
     * previous bind.
     */
    private void setCorners(SimpleDraweeView imageView, float topLeft, float topRight, float bottomRight, float bottomLeft) {
        RoundingParams roundingParams = new RoundingParams();
        roundingParams.setCornersRadii(topLeft, topRight, bottomRight, bottomLeft);
        imageView.getHierarchy().setRoundingParams(roundingParams);
    }

    /**
     * Writes into the container's existing RelativeLayout params in place, so the new size takes
     * effect on the next layout pass. The container must already hold RelativeLayout params, or
     * the cast fails.
     */
    private void applySize(View view, BitmapUtils.ImageLoadCallback imageSize) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
        layoutParams.width = imageSize.getWidth();
        layoutParams.height = imageSize.getHeight();
    }

    /**
     * When buildFullRequest finds no source, nothing is set on the drawee.
     */
    private void loadImage(SimpleDraweeView draweeView, RealmMessage realmMessage, BitmapUtils
            .ImageLoadCallback imageSize) {
        ImageRequest fullRequest = buildFullRequest(realmMessage, imageSize);
        if (fullRequest != null) {

            // Its checks run in the same order as buildFullRequest's, so it finds a source
            // whenever that method did.
            ImageRequest thumbRequest = buildThumbRequest(realmMessage, imageSize);

            // setOldController lets Fresco reuse the drawee's existing controller instead of
            // replacing it.
            PipelineDraweeControllerBuilder controllerBuilder = Fresco.newDraweeControllerBuilder()
                    .setImageRequest(fullRequest)
                    .setOldController(draweeView.getController());

            // Show the smaller preview first only when it is a different image source
            if (!thumbRequest.getSourceUri().toString().equals(fullRequest.getSourceUri().toString())) {
                // Only the remote-content branch builds different sources for the two requests.
                // For example, a 600x660 box asks for 300x330 for the full image and 75x82 for the
                // preview. The local-file branches give identical URIs, so they get no preview.
                controllerBuilder.setLowResImageRequest(thumbRequest);
            }
            draweeView.getHierarchy().setActualImageScaleType(new CenterCropTopScaleType());
            draweeView.setController(controllerBuilder.build());

        }
    }

    /**
     * Tries the sources in order: local thumbnail file, remote content, local resized file, then
     * local original file. A local path counts only if it is non-empty and names an existing
     * regular file. The remote request and the two larger local files are sized at half the box,
     * while the local thumbnail is loaded without resize options. The method returns null when no
     * source qualifies.
     */
    private ImageRequest buildFullRequest(RealmMessage realmMessage, BitmapUtils.ImageLoadCallback imageSize) {
        ImageRequest request = null;
        if (!TextUtils.isEmpty(realmMessage.getLocalThumbImagePath()) && (new File(realmMessage
                .getLocalThumbImagePath())).isFile()) {
            request = ImageRequestBuilder
                    .newBuilderWithSource(Uri.parse("file://" + realmMessage.getLocalThumbImagePath()))
                    .setProgressiveRenderingEnabled(true)
                    .build();
        } else if (!TextUtils.isEmpty(realmMessage.getContent())) {
            request = ImageRequestBuilder
                    .newBuilderWithSource(DataClient.buildThumbUri(realmMessage.getContent(), imageSize
                            .getWidth() / 2, imageSize.getHeight() / 2, -1))
                    .setProgressiveRenderingEnabled(true)
                    .build();
        } else if (!TextUtils.isEmpty(realmMessage.getLocalResizeImagePath()) && new File
                (realmMessage.getLocalResizeImagePath()).isFile()) {
            request = ImageRequestBuilder
                    .newBuilderWithSource(Uri.parse("file://" + realmMessage.getLocalResizeImagePath()))
                    .setProgressiveRenderingEnabled(true)
                    .setResizeOptions(new ResizeOptions(imageSize.getWidth() / 2, imageSize.getHeight()
                            / 2))
                    .build();
        } else if (!TextUtils.isEmpty(realmMessage.getLocalImagePath()) && (new File(realmMessage
                .getLocalImagePath())).isFile()) {
            request = ImageRequestBuilder
                    .newBuilderWithSource(Uri.parse("file://" + realmMessage.getLocalImagePath()))
                    .setProgressiveRenderingEnabled(true)
                    .setResizeOptions(new ResizeOptions(imageSize.getWidth() / 2, imageSize.getHeight()
                            / 2))
                    .build();
        }
        return request;
    }

    /**
     * Uses the same order and the same local requests as buildFullRequest. Only the remote
     * thumbnail is asked for at one eighth of the box instead of one half.
     */
    private ImageRequest buildThumbRequest(RealmMessage realmMessage, BitmapUtils.ImageLoadCallback imageSize) {
        ImageRequest request = null;
        if (!TextUtils.isEmpty(realmMessage.getLocalThumbImagePath()) && (new File(realmMessage
                .getLocalThumbImagePath())).isFile()) {
            request = ImageRequestBuilder
                    .newBuilderWithSource(Uri.parse("file://" + realmMessage.getLocalThumbImagePath()))
                    .setProgressiveRenderingEnabled(true)
                    .build();
        } else if (!TextUtils.isEmpty(realmMessage.getContent())) {
            request = ImageRequestBuilder
                    .newBuilderWithSource(DataClient.buildThumbUri(realmMessage.getContent(), imageSize
                            .getWidth() / 8, imageSize.getHeight() / 8, -1))
                    .setProgressiveRenderingEnabled(true)
                    .build();
        } else if (!TextUtils.isEmpty(realmMessage.getLocalResizeImagePath()) && new File(realmMessage
                .getLocalResizeImagePath()).isFile()) {
            request = ImageRequestBuilder
                    .newBuilderWithSource(Uri.parse("file://" + realmMessage.getLocalResizeImagePath()))
                    .setProgressiveRenderingEnabled(true)
                    .setResizeOptions(new ResizeOptions(imageSize.getWidth() / 2, imageSize.getHeight()
                            / 2))
                    .build();
        } else if (!TextUtils.isEmpty(realmMessage.getLocalImagePath()) && (new File(realmMessage
                .getLocalImagePath())).isFile()) {
            request = ImageRequestBuilder
                    .newBuilderWithSource(Uri.parse("file://" + realmMessage.getLocalImagePath()))
                    .setProgressiveRenderingEnabled(true)
                    .setResizeOptions(new ResizeOptions(imageSize.getWidth() / 2, imageSize.getHeight()
                            / 2))
                    .build();
        }
        return request;
    }

    /**
     * Fits the image's stored size into the box without changing its shape, then raises the short
     * side to its minimum. With max 600x660, a 1200x800 image is wider than 600/660, so it gets
     * width 600 and height 400, raised to 450. An 800x1600 image gets height 660 and width 330,
     * raised to 450. Smaller images are scaled up the same way. The division is done in float, so
     * a 0x0 size throws nothing: it takes the else branch and ends as 450x660.
     */
    private BitmapUtils.ImageLoadCallback computeImageSize(RealmMessage realmMessage) {

        float widthW = (float) realmMessage.getImageWidth() / (float) maxWidth;
        float heightW = (float) realmMessage.getImageHeight() / (float) maxHeight;
        int width;
        int height;
        if (((float) realmMessage.getImageWidth() / (float) realmMessage
                .getImageHeight() > ((float) maxWidth / (float) maxHeight))) {
            width = maxWidth;
            height = (int) (realmMessage.getImageHeight() / widthW);
            if (height < minHeight) {
                height = minHeight;
            }

        } else {
            width = (int) (realmMessage.getImageWidth() / heightW);
            height = maxHeight;
            if (width < minWidth) {
                width = minWidth;
            }
        }
        return new BitmapUtils.ImageLoadCallback(width, height);
    }

    /**
     * Uses a different order from buildFullRequest because it looks for the largest copy. It tries
     * the remote original first, then the local resized file, the local original file and finally
     * the local thumbnail. It returns null when none qualifies. The imageSize argument is not
     * read.
     */
    private String resolveImageUrl(RealmMessage realmMessage, BitmapUtils.ImageLoadCallback imageSize) {
        LogUtil.debug( "realmMessage:" + realmMessage.toString());
        String uri = null;
        if (!TextUtils.isEmpty(realmMessage.getContent())) {
            uri = DataClient.buildOriginalUrl(realmMessage.getContent(), -1, -1, -1);
        } else if (!TextUtils.isEmpty(realmMessage.getLocalResizeImagePath()) && new File
                (realmMessage.getLocalResizeImagePath()).isFile()) {
            uri = "file://" + realmMessage.getLocalResizeImagePath();
        } else if (!TextUtils.isEmpty(realmMessage.getLocalImagePath()) && (new File(realmMessage
                .getLocalImagePath())).isFile()) {
            uri = "file://" + realmMessage.getLocalImagePath();
        } else if (!TextUtils.isEmpty(realmMessage.getLocalThumbImagePath()) && (new File
                (realmMessage.getLocalThumbImagePath())).isFile()) {
            uri = "file://" + realmMessage.getLocalThumbImagePath();
        }
        return uri;
    }

    /**
     * Returns 0 for FAIL and UPLOAD_FAIL, and for the user's own messages in NO_PERMISSION.
     * Otherwise it picks a blue shape for the user's own messages or a white one for others, by
     * position. For example, the user's own message with TOP in a succeeded state gets
     * blue_top_shape.
     */
    private int getBackgroundResId(RealmMessage realmMessage, BackgroundType backgroundType, boolean isFromSelf) {
        int resId = 0;
        boolean isFail = realmMessage.getSendState() == SendState.FAIL.getCode() || realmMessage
                .getSendState() == SendState.UPLOAD_FAIL.getCode();
        if (!isFail) {
            boolean isBlue = true;
            if (isFromSelf && realmMessage
                    .getSendState() == SendState.NO_PERMISSION.getCode()) {
                isBlue = false;
            }
            switch (backgroundType) {
                case TOP:
                    if (isFromSelf) {
                        if (isBlue) {
                            resId = R.drawable.blue_top_shape;
                        }
                    } else {
                        resId = R.drawable.white_top_shape;
                    }
                    break;
                case CENTER:
                    if (isFromSelf) {
                        if (isBlue) {
                            resId = R.drawable.blue_center_shape;
                        }
                    } else {
                        resId = R.drawable.white_center_shape;
                    }
                    break;
                case BOTTOM:
                    if (isFromSelf) {
                        if (isBlue) {
                            resId = R.drawable.blue_bottom_shape;
                        }
                    } else {
                        resId = R.drawable.white_bottom_shape;
                    }
                    break;
                case CIRCLE:
                    if (isFromSelf) {
                        if (isBlue) {
                            resId = R.drawable.blue_shape;
                        }
                    } else {
                        resId = R.drawable.white_shape;
                    }
                    break;
            }
        }
        return resId;
    }

}
