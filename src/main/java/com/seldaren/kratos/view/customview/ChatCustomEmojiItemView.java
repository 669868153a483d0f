/*
 * Renders one chat row whose body is a custom emoji. The current user's own messages go on the
 * right with a send-state strip, and other people's go on the left with an avatar and an optional
 * nickname. bindMessage calls updateContent and then setSendState. For other people's emojis,
 * loadEmoji first tries an animation held in DrawableCache, then a file in FileUtils.cacheDir
 * named by BitmapCache's hash of the URL, and otherwise downloads the file on a ThreadUtils
 * worker. The finished download comes back to the UI thread through post and is applied only if
 * emojiUrl still matches. While the view is detached, that task waits in pendingDecode until
 * onAttachedToWindow posts it.
 */
package com.seldaren.kratos.view.customview;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.seldaren.kratos.KratosApplication;
import com.seldaren.kratos.R;
import com.seldaren.kratos.apng.ApngDecoder;
import com.seldaren.kratos.model.EmojiFrame;
import com.seldaren.kratos.chat.ChatMessageSender;
import com.seldaren.kratos.data.api.DataClient;
import com.seldaren.kratos.data.api.response.Message;
import com.seldaren.kratos.data.api.response.User;
import com.seldaren.kratos.data.api.response.realm.RealmMessage;
import com.seldaren.kratos.data.api.socket.request.SendState;
import com.seldaren.kratos.game.BitmapCache;
import com.seldaren.kratos.util.DrawableCache;
import com.seldaren.kratos.util.FileUtils;
import com.seldaren.kratos.util.LogUtil;
import com.seldaren.kratos.util.ThreadUtils;
import com.seldaren.kratos.util.TimeFormatter;
import com.seldaren.kratos.view.activity.BaseActivity;
import com.seldaren.kratos.view.adapter.MessageAdapter;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ChatCustomEmojiItemView extends LinearLayout {
    @BindView(R.id.left_avatar_view) SimpleDraweeView leftAvatarView;

    @BindView(R.id.left_emoji_view) SimpleDraweeView leftEmojiView;

    @BindView(R.id.right_emoji_view) SimpleDraweeView rightEmojiView;

    @BindView(R.id.time_textview) TextView timeTextView;

    @BindView(R.id.name_textview) TextView sendNameTextView;

    @BindView(R.id.left_layout) RelativeLayout leftLayout;

    @BindView(R.id.right_layout) RelativeLayout rightLayout;

    @BindView(R.id.send_message_state_layout) RelativeLayout sendMessageStateLayout;

    @BindView(R.id.resend) View resend;

    @BindView(R.id.progress) ProgressBar progress;

    @BindView(R.id.send_state_textview) TextView sendStateTextView;

    /**
     * True when the bound message's sender id equals the current user's id; both bindMessage and
     * updateContent recompute it.
     */
    private boolean isSelfMessage;


    /**
     * Stored by bindMessage before updateContent reads it, to choose between the chat-type avatar
     * and name handling and the plain avatar.
     */
    private boolean showSenderInfo;
    /**
     * The animation most recently assigned by any load path in this row; stopAnimation and
     * startAnimation act on whatever this currently holds.
     */
    private AnimationDrawable animationDrawable;

    /**
     * Only NORMAL and GROUP set an avatar image and the name visibility; with any other value and
     * showSenderInfo set, the avatar is made visible without a new image.
     */
    private MessageAdapter.UserChatType chatType;

    /**
     * Written by the attach and detach callbacks on the UI thread and read by downloadEmoji on a
     * worker thread, hence volatile.
     */
    private volatile boolean detached;

    /**
     * The URL this row currently expects. bindMessage resets it to null and loadEmoji sets it, and
     * a finished download decodes only when its URL equals this value.
     */
    private String emojiUrl;

    /**
     * Holds at most one decode task produced while detached; a later download replaces it, and
     * onAttachedToWindow takes and clears it.
     */
    private volatile Runnable pendingDecode;

    public ChatCustomEmojiItemView(Context context) {
        super(context);
        LayoutParams param =
                new LayoutParams(LayoutParams.MATCH_PARENT,
                        LayoutParams.WRAP_CONTENT);
        setLayoutParams(param);
        setOrientation(LinearLayout.VERTICAL);
        LayoutInflater inflater =
                (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With attachToRoot true, the layout's children become children of this LinearLayout
        // itself.
        inflater.inflate(R.layout.chat_custom_emoji_item, this, true);

        // Binding has to follow the inflate, because the @BindView targets exist only once the
        // layout has been added.
        ButterKnife.bind(this);

    }

    /**
     * Same setup as the single-argument constructor, keeping the XML attributes passed to the
     * superclass.
     */
    public ChatCustomEmojiItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutParams param =
                new LayoutParams(LayoutParams.MATCH_PARENT,
                        LayoutParams.WRAP_CONTENT);
        setLayoutParams(param);
        setOrientation(LinearLayout.VERTICAL);
        LayoutInflater inflater =
                (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.chat_custom_emoji_item, this, true);
        ButterKnife.bind(this);
    }

    /**
     * Same setup again, also passing defStyle to the superclass.
     */
    public ChatCustomEmojiItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        LayoutParams param =
                new LayoutParams(LayoutParams.MATCH_PARENT,
                        LayoutParams.WRAP_CONTENT);
        setLayoutParams(param);
        setOrientation(LinearLayout.VERTICAL);
        LayoutInflater inflater =
                (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.chat_custom_emoji_item, this, true);
        ButterKnife.bind(this);
    }

    /**
     * A null message leaves every view showing the previous binding, though showSenderInfo and
     * chatType are still replaced. emojiUrl is cleared before updateContent, so a download still
     * running for an earlier URL finds no match and is not decoded into this row.
     */
    public void bindMessage(RealmMessage message, User chatUser, boolean showSenderInfo,
                            boolean showTime, boolean autoPlayEmoji,MessageAdapter.UserChatType chatType) {

        this.showSenderInfo = showSenderInfo;
        this.chatType=chatType;
        if (message != null) {
            emojiUrl = null;
           updateContent(message, chatUser, showTime, autoPlayEmoji);

            // The current user is dereferenced without a check, so it must already be available
            // when a row is bound.
            User selfUser = KratosApplication.getCurrentUser();
            isSelfMessage = message.getUserFromId() == selfUser.getUserId();
            if (isSelfMessage) {
                setSendState(message);
            }
        }
    }

    /**
     * Maps the stored send-state code onto the status strip: the progress bar for in-flight
     * states, the resend button for the other non-success cases, and the state text only for
     * NO_PERMISSION.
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
                // A SUCCEED state that carries code 60 still gets the resend button; any other
                // code hides the whole strip.
                if (message.getCode() == 60) {
                    sendMessageStateLayout.setVisibility(View.VISIBLE);
                    progress.setVisibility(View.GONE);
                    resend.setVisibility(View.VISIBLE);
                    sendStateTextView.setVisibility(View.GONE);
                    // The listener captures this message and converts it with Message.realmValueOf
                    // only when clicked; binding again replaces the listener.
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
            // Any state not listed above shows resend, with the progress bar and the state text
            // hidden.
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
     * Picks the side by sender. The right side reads the emoji from the local file path, and the
     * left side fills the avatar and name and then loads the remote image through loadEmoji.
     */
    private void updateContent(RealmMessage message, User chatUser, boolean showTime, boolean autoPlayEmoji) {
        User selfUser = KratosApplication.getCurrentUser();
        isSelfMessage = message.getUserFromId() == selfUser.getUserId();

        timeTextView.setText(TimeFormatter.format(message.getCreateTime()));
        if (isSelfMessage) {
            rightLayout.setVisibility(View.VISIBLE);
            leftLayout.setVisibility(View.GONE);
            // With no local path nothing is set on rightEmojiView, so it keeps whatever image it
            // showed before.
            if (!TextUtils.isEmpty(message.getLocalImagePath())) {
                try {
                    if (message.getLocalImagePath().endsWith(".apng")) {
                        File path = new File(message.getLocalImagePath());
                        // prepareApng is called on the file before decodeApng reads it; a null
                        // result leaves the view unchanged.
                        ApngDecoder.prepareApng(KratosApplication.getAppContext(), path);
                        animationDrawable = ApngDecoder.decodeApng(path);
                        if (animationDrawable != null) {
                            playAnimation(animationDrawable, rightEmojiView, autoPlayEmoji);
                        }
                    } else {
                         rightEmojiView.setImageURI(Uri.parse("file://"+message.getLocalImagePath()));

                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    rightEmojiView.setImageURI(Uri.EMPTY);
                }
            }



        } else {
            rightLayout.setVisibility(View.GONE);
            leftLayout.setVisibility(View.VISIBLE);
            if (showSenderInfo) {
                leftAvatarView.setVisibility(View.VISIBLE);
                // In a one-to-one chat the avatar comes from chatUser and the name is hidden; in a
                // group, the sender's nick and avatar are read from the message itself.
                if(chatType==MessageAdapter.UserChatType.NORMAL){
                    sendNameTextView.setVisibility(View.GONE);
                    // getWidth and getHeight return 0 until the view has been laid out, so the
                    // size requested here depends on whether this row was measured before.
                    leftAvatarView.setImageURI(
                            DataClient.getImageUri(chatUser.getAvatar(),
                                    leftAvatarView.getWidth(), leftAvatarView.getHeight(), -1));
                }else if(chatType==MessageAdapter.UserChatType.GROUP){
                    sendNameTextView.setVisibility(View.VISIBLE);
                    sendNameTextView.setText(message.getFromNick());
                    leftAvatarView.setImageURI(
                            DataClient.getImageUri(message.getAvatar(),
                                    leftAvatarView.getWidth(), leftAvatarView.getHeight(), -1));
                }
                // Bound only when showSenderInfo is set; onAvatarClick ignores chatUser and opens
                // the message sender's profile.
                leftAvatarView.setOnClickListener(view -> onAvatarClick(message, chatUser, view));
            } else {
                // Without sender info, the avatar still shows chatUser's image, but no click
                // listener is set in this binding.
                sendNameTextView.setVisibility(View.GONE);
                leftAvatarView.setImageURI(
                        DataClient.getImageUri(chatUser.getAvatar(),
                                leftAvatarView.getWidth(), leftAvatarView.getHeight(), -1));
                leftAvatarView.setVisibility(View.VISIBLE);
            }
            // An empty image URL blanks the emoji instead of starting a lookup.
            if (!TextUtils.isEmpty(message.getImage())) {
                loadEmoji(leftEmojiView,message.getImage(), autoPlayEmoji);
            }else{
                leftEmojiView.setImageURI(Uri.EMPTY);
            }
        }

        if (showTime) {
            timeTextView.setText(TimeFormatter.format(message.getCreateTime()));
            timeTextView.setVisibility(View.VISIBLE);
        } else {
            timeTextView.setVisibility(View.GONE);
        }
    }



    /**
     * Messages with getFromSystem() == 1 open no profile. The context must be a BaseActivity or
     * the cast throws ClassCastException. The profile opened is the message sender's.
     */
    void onAvatarClick(RealmMessage message, User chatUser,View view) {
        if (message.getFromSystem() != 1) {
            ((BaseActivity) getContext()).getFightManager()
                    .openOtherUserProfileFrom(getContext(), message.getUserFromId(), "");
        }
    }


    /**
     * Plays an animation already held in DrawableCache for the URL straight away. Otherwise it
     * decodes a cached file on the calling thread, or, with no file, starts a download on a worker
     * that later posts the decode back.
     */
    public void loadEmoji( SimpleDraweeView imageView,String url, final boolean autoPlay) {
        // Recorded before any lookup, so a download started now is accepted only while this URL is
        // still the row's current one.
        emojiUrl = url;
        animationDrawable = DrawableCache.getInstance().getAnimation(url);
        if (animationDrawable != null) {
            playAnimation(animationDrawable, imageView, autoPlay);
        } else {
            String imageFileName = BitmapCache.getInstance().hashKey(url);
            String imageFilePath = FileUtils.cacheDir + File.separator;
            // The cache directory is created on demand; the mkdirs result is only logged, and the
            // code continues either way.
            if (!new File(FileUtils.cacheDir).exists()) {
                LogUtil.logDebug("mkdirs=" + (new File(FileUtils.cacheDir).mkdirs()));
            }
            // The file name is the hash key of the URL, so each URL maps to one file and a second
            // request finds it through file.exists().
            final File file = new File(imageFilePath, imageFileName);
            if (file.exists()) {
                decodeEmojiFile(url, imageView, file, autoPlay);
            } else {
                //下载文件，解析播放
                Runnable task = () -> downloadEmoji(url, imageFilePath, imageFileName, imageView, file, autoPlay);
                ThreadUtils.execute(task);
            }
        }
    }


    /**
     * Runs on a ThreadUtils worker and blocks on the download. The decode is then handed to the UI
     * thread with post, or parked in pendingDecode when the view is detached so it runs on the
     * next attach.
     */
    void downloadEmoji(String url, String filePath, String fileName, final SimpleDraweeView imageView, final File file, final boolean autoPlay) {
        try {
           // 下载图片
            DataClient.downloadFile(url, filePath, fileName);
            //到主线程解析播放
            Runnable task = () -> {
                // This check runs on the UI thread when the task executes, so a row bound to
                // another emoji during the download does not show the old one.
                if (url.equals(emojiUrl)) {
                    loadEmojiFromFile(url, imageView, file, autoPlay);
                }
            };
            if (!detached) {
                this.post(task);
            } else {
                pendingDecode = task;
            }
        } catch (Exception e) {
            // On a download exception, the given view is blanked through post whether or not the
            // view is detached or the URL is still current.
            e.printStackTrace();
            Runnable task = () -> clearImage(imageView);
            this.post(task);
        }
    }

    /**
     * Entry point for the posted download task; it decodes exactly as the cached-file path in
     * loadEmoji does.
     */
    final void loadEmojiFromFile(String url, SimpleDraweeView imageView, File file, boolean autoPlay) {
        decodeEmojiFile(url, imageView, file, autoPlay);
    }
     /**
      * Blanks the given drawee with Uri.EMPTY; it reads no instance state.
      */
     static void clearImage(SimpleDraweeView imageView) {
        imageView.setImageURI(Uri.EMPTY);

    }

    /**
     * Decodes the file as an APNG stream and plays it. Each frame and its duration are copied into
     * EmojiFrame entries, which are stored in DrawableCache under the URL.
     */
    private void decodeEmojiFile(String url, SimpleDraweeView imageView, File file, boolean autoPlay) {
        try {
            animationDrawable = ApngDecoder.decodeApngStream(KratosApplication.getAppContext(),
                    new FileInputStream(file));
            if (animationDrawable != null) {
                playAnimation(animationDrawable, imageView, autoPlay);
                List<EmojiFrame> emojiFrames = new ArrayList<>();
                // For example, a 12-frame animation yields 12 EmojiFrame entries in frame order,
                // each carrying that frame's duration in milliseconds.
                for (int i = 0, len = animationDrawable.getNumberOfFrames(); i < len; ++i) {
                    EmojiFrame ef = new EmojiFrame();
                    ef.duration = animationDrawable.getDuration(i);
                    ef.drawable = animationDrawable.getFrame(i);
                    emojiFrames.add(ef);
                }
                DrawableCache.getInstance().cacheFrames(url, emojiFrames);
            } else {
                imageView.setImageURI(Uri.EMPTY);
            }
        } catch (Exception e) {
            e.printStackTrace();
            imageView.setImageURI(Uri.EMPTY);
        }
    }

    /**
     * The drawable is set on the view in both cases; with autoPlay false it is stopped, and
     * startAnimation can later run it.
     */
    private void playAnimation(AnimationDrawable animation, SimpleDraweeView imageView, boolean autoPlay) {
        imageView.setImageDrawable(animation);
        if (autoPlay) {
            animation.start();
        } else {
            animation.stop();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Set before stopping, so a download that finishes from now on parks its decode in
        // pendingDecode instead of posting it.
        detached = true;
        stopAnimation();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        detached = false;
        // The task is read and cleared before posting so it runs once; it still compares emojiUrl,
        // so a row bound to another emoji while detached skips it.
        Runnable pending = pendingDecode;
        pendingDecode = null;
        if (pending != null) {
            post(pending);
        }
    }


    /**
     * Does nothing when no animation has been assigned to this row yet.
     */
    public void stopAnimation() {
        if (animationDrawable != null) {
            animationDrawable.stop();
        }
    }

    /**
     * Calls run() on the animation rather than start(); does nothing when no animation has been
     * assigned.
     */
    public void startAnimation() {
        if (animationDrawable != null) {
            animationDrawable.run();
        }
    }

}
