/*
 * Drives a chat screen as the passive view of an injected ChatPresenter. It inflates the layout,
 * binds views with ButterKnife, and forwards taps, key presses, list scrolls and text changes to
 * the presenter. It then draws whatever the presenter pushes back through the ChatView methods:
 * the message list, the keyboard, mic, emoji, photo and gift panels, the send button state and the
 * new-message tip. The arguments pick one of two modes: when "from" is "liveFragment" it is a
 * compact panel over a live room whose inputs open the full chat, otherwise it is the full chat
 * whose inputs switch panels. The presenter is injected inside onCreateView before any listener is
 * attached, and each adapter is built on its first show call and only refreshed afterwards.
 */
package com.seldaren.kratos.view.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.seldaren.kratos.KratosApplication;
import com.seldaren.kratos.R;
import com.seldaren.kratos.apng.ApngDecoder;
import com.seldaren.kratos.chat.manager.PhotoSelectManager;
import com.seldaren.kratos.data.api.request.LocalPhotoData;
import com.seldaren.kratos.data.api.response.EmojiEntity;
import com.seldaren.kratos.data.api.response.EmojiPacketResponse;
import com.seldaren.kratos.data.api.response.GiftNow;
import com.seldaren.kratos.data.api.response.User;
import com.seldaren.kratos.data.api.response.realm.RealmKickMessage;
import com.seldaren.kratos.data.api.response.realm.RealmMessage;
import com.seldaren.kratos.data.api.socket.request.ChatType;
import com.seldaren.kratos.component.ChatDetailFragmentComponentImpl;
import com.seldaren.kratos.di.module.ChatDetailFragmentModule;
import com.seldaren.kratos.event.BackToChatEvent;
import com.seldaren.kratos.event.RefreshGiftEvent;
import com.seldaren.kratos.event.RemoveFragmentEvent;
import com.seldaren.kratos.event.RemoveUnFollowFragmentEvent;
import com.seldaren.kratos.callback.BackPressListener;
import com.seldaren.kratos.presenter.ChatPresenter;
import com.seldaren.kratos.util.DecimalUtils;
import com.seldaren.kratos.util.DrawableCache;
import com.seldaren.kratos.util.ScreenUtil;
import com.seldaren.kratos.view.activity.BaseActivity;
import com.seldaren.kratos.view.adapter.EmojiPacketAdapter;
import com.seldaren.kratos.view.adapter.SupportFragmentListPagerAdapter;
import com.seldaren.kratos.view.adapter.GiftSelectAdapter;
import com.seldaren.kratos.view.adapter.MessageAdapter;
import com.seldaren.kratos.view.adapter.PhotoSelectAdapter;
import com.seldaren.kratos.view.animation.AnimationHelper;
import com.seldaren.kratos.view.contract.ChatView;
import com.seldaren.kratos.view.customview.ChatCustomEmojiItemView;
import com.seldaren.kratos.view.customview.EmojiItemView;
import com.seldaren.kratos.view.customview.EmojiLayout;
import com.seldaren.kratos.view.customview.KratosEditText;
import com.seldaren.kratos.view.customview.KratosTextView;
import com.seldaren.kratos.view.customview.NumBoldTextView;
import com.seldaren.kratos.view.customview.ResetRelativeLayout;
import com.seldaren.kratos.view.customview.SpringTextView;
import com.seldaren.kratos.view.customview.layoutManager.FullyLinearLayoutManager;
import com.seldaren.kratos.view.toast.ToastHelper;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.io.Serializable;
import java.util.List;

import javax.inject.Inject;

public class ChatDetailFragment extends V4BaseFragment implements ChatView {
    /**
     * Static count of instances whose view currently exists: incremented at the end of
     * onCreateView and decremented in onDestroyView, where it is clamped so it never goes below 0.
     */
    public static int fragmentCount = 0;

    @BindView(R.id.back_icon)
    ImageView backIcon;
    @BindView(R.id.send_button)
    SpringTextView sendButton;
    @BindView(R.id.diamond_num)
    TextView diamondNum;
    @BindView(R.id.diamond_recharge)
    TextView diamondRecharge;
    @BindView(R.id.header_divider)
    ImageView dividerView;
    @BindView(R.id.scrollview)
    ScrollView mScrollView;
    @BindView(R.id.comment_edit)
    KratosEditText commentEdit;
    @BindView(R.id.comment_textview)
    TextView commentTextView;
    @BindView(R.id.header_bar_title_text)
    TextView headerBarTitleText;
    @BindView(R.id.comment_recycler_view)
    RecyclerView commentRecyclerView;
    @BindView(R.id.root_view)
    ResetRelativeLayout rootView;
    @BindView(R.id.mic_item_icon)
    RelativeLayout micItemIcon;
    @BindView(R.id.emotion_item_icon)
    RelativeLayout emotionItemIcon;
    @BindView(R.id.photo_item_icon)
    RelativeLayout photoItemIcon;
    @BindView(R.id.gift_item_icon)
    RelativeLayout giftItemIcon;
    @BindView(R.id.gift_arrow)
    ImageView giftArrow;
    @BindView(R.id.album_imageview)
    ImageView albumImageView;
    @BindView(R.id.emoji_layout)
    EmojiLayout emojiLayout;
    @BindView(R.id.comment_content)
    RelativeLayout commentContent;
    @BindView(R.id.comment_content_layout)
    RelativeLayout commentContentLayout;
    @BindView(R.id.edit_layout)
    RelativeLayout editLayout;
    //底部视图切换
    @BindView(R.id.mic_content)
    RelativeLayout micContent;
    @BindView(R.id.emotion_content)
    RelativeLayout emotionContent;
    @BindView(R.id.gift_content)
    RelativeLayout giftContent;
    @BindView(R.id.photo_content)
    RelativeLayout photoContent;
    @BindView(R.id.gift_bottom_bar)
    LinearLayout giftBottomBar;
    @BindView(R.id.gift_recyclerview)
    RecyclerView giftRecyclerview;
    @BindView(R.id.focus_textView)
    TextView focusTextView;
    @BindView(R.id.audio_record_button)
    RelativeLayout audioRecordButton;
    @BindView(R.id.photo_recycler_view)
    RecyclerView photoRecyclerView;
    @BindView(R.id.edit_comment_bar)
    LinearLayout editCommentBar;
    @BindView(R.id.btn_send)
    Button btnSend;
    @BindView(R.id.btn_send_photo)
    Button btnSendPhoto;
    @BindView(R.id.btn_send_emoji)
    Button btnSendEmoji;
    @BindView(R.id.setting_button)
    ImageView settingButton;
    @BindView(R.id.audio_record_state_icon)
    View audioRecordStateIcon;
    @BindView(R.id.record_time)
    NumBoldTextView recordTime;
    @BindView(R.id.record_state)
    KratosTextView recordState;
    @BindView(R.id.divide_view)
    View divide_view;
    @BindView(R.id.emoji_bottom_bar)
    RecyclerView emojiListRecyler;
    @BindView(R.id.emoji_viewpager)
    ViewPager emojiViewpager;
    @BindView(R.id.title_bar)
    RelativeLayout titleBar;
    @BindView(R.id.message_tip_textview)
    TextView messageTipTextView;

    /**
     * Injected through ChatDetailFragmentComponentImpl in initChat and null before that, so
     * nothing that touches it may run before initChat.
     */
    @Inject
    ChatPresenter presenter;

    @BindView(R.id.preview_layout)
    View previewLayout;
    @BindView(R.id.preview_emoji_view)
    SimpleDraweeView previewEmojiView;

    private MessageAdapter messageAdapter;
    private PhotoSelectAdapter photoAdapter;
    private GiftSelectAdapter giftAdapter;
    /**
     * Last keyboard visibility computed by checkKeyboard; a refocus is scheduled only when this
     * flips, and resetInput sets it back to false.
     */
    private boolean keyboardVisible;
    private Unbinder unbinder;
    private String from, extraValue;
    /**
     * Holds the most recent global-layout listener added in showKeyboardPanel so resetInput can
     * remove it.
     */
    private ViewTreeObserver.OnGlobalLayoutListener keyboardLayoutListener;
    /**
     * True while the message list is dragged, settling or moving; onCommentTouch reads it to
     * decide whether lifting the finger restarts the emoji animations itself or leaves that to the
     * idle scroll state.
     */
    private boolean isCommentScrolling = false;
    private boolean shareLiveRoom;
    private String roomId;
    private int roomOwnerId;
    /**
     * Derived in onCreateView from "from" being "liveFragment"; it splits every panel button and
     * touch handler between opening the full chat and switching panels.
     */
    private boolean isLiveMode = false;
    /**
     * Kept in a final field so the same instance is passed to addBackPressListener in onCreateView
     * and to removeBackPressListener in onDestroyView.
     */
    private final BackPressListener backPressListener = this::handleLiveBack;
    /**
     * Last empty or non-empty state of the input, so typing status goes to the presenter only when
     * that state changes, not on every keystroke.
     */
    private boolean hasInputText = false;
    private SupportFragmentListPagerAdapter emojiPagerAdapter;
    private EmojiPacketAdapter emojiPacketAdapter;
    /**
     * The decoded APNG currently playing in the preview; hideEmojiPreview stops and clears the
     * preview only while this is non-null.
     */
    private AnimationDrawable apngDrawable;
    private List<Fragment> emojiFragments;
    /**
     * Emoji view whose preview is showing; a drag that stays over the same view returns early
     * instead of decoding again.
     */
    private EmojiItemView previewedEmojiView;
    /**
     * Set when a packet tab is tapped so the page change that follows does not scroll the packet
     * bar back; cleared as soon as the user touches the pager.
     */
    private boolean scrollingToPacket;

    /**
     * Bound to the looper of the thread that constructs the fragment; used for the new-message tip
     * timeout and for posted scrolls.
     */
    private Handler handler = new Handler();

    private Runnable hideTipRunnable = new Runnable() {
        @Override
        public void run() {
            // The runnable fires 3 s after being posted, so it checks the fragment still has an
            // activity and is attached before touching the view.
            if (getActivity() != null && !isDetached()) {
                messageTipTextView.setVisibility(View.GONE);
            }
        }
    };

    // 收起直播间聊天底部面板
    final boolean handleLiveBack() {
        // Only in live-room mode does this fragment handle back itself: it removes itself and
        // returns true so the press is consumed; otherwise false lets the activity's normal back
        // handling run.
        if (!TextUtils.isEmpty(from) && from.equals("liveFragment")) {
            closeFragment();
            return true;
        }
        return false;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.chat_detail_content, parent, false);
        ((BaseActivity) getActivity()).addBackPressListener(backPressListener);
        // 吞掉触摸事件，避免传到下层视图
        view.setOnTouchListener((v, event) -> true);
        //bind view
        unbinder = ButterKnife.bind(this, view);
        // Reads "from", the room owner id (0 when missing), the share flag and the room id; the
        // owner id and room id are later handed to MessageAdapter.
        if (getArguments() != null) {
            from = getArguments().getString("from");
            roomOwnerId = getArguments().getInt("roomOwnerId", 0);
            isLiveMode = !TextUtils.isEmpty(from) && from.equals("liveFragment");
            shareLiveRoom = getArguments().getBoolean("share_live_room", false);
            roomId = getArguments().getString("room_id");
        }
        // In live mode the presenter is initialised from the arguments with no intent, and a
        // shared live room also stores the arguments in the presenter and shows the header
        // divider. Otherwise the activity's intent and any saved state are used, which brings back
        // the chat type written in onSaveInstanceState.
        if (getArguments() != null && isLiveMode) {
            initChat(null, getArguments());
            if (shareLiveRoom) {
                dividerView.setVisibility(View.VISIBLE);
                presenter.saveInstanceState(getArguments());
            }
        } else {
            initChat(getActivity().getIntent(), savedInstanceState);
        }

        // Runs after initChat because the callbacks call the injected presenter; the extras
        // captured here are what the panel buttons hand to openDetailFromBundle in live mode.
        initListeners(getArguments());
        fragmentCount++;
        return view;
    }

    private void initChat(Intent intent, Bundle arguments) {
        // Builds the component around this fragment as its view and injects the presenter;
        // presenter.init also receives "from" so it can tell the live panel apart.
        ChatDetailFragmentComponentImpl.builder().setModule(new ChatDetailFragmentModule(this))
                .build()
                .injectFragment(this);
        presenter.init(intent, arguments, from);
    }

    @Override
    public void setCommentEditable(boolean editable) {
        // The presenter passes its live mode: in a room's chat panel the input shows as text that,
        // like the panel's other buttons, opens the full chat.
        if (editable) {
            // true hides the EditText and shows the read-only text view, whose tap goes to
            // onCommentTextClick; false restores normal typing.
            commentEdit.setVisibility(View.GONE);
            commentTextView.setVisibility(View.VISIBLE);
        } else {
            commentEdit.setVisibility(View.VISIBLE);
            commentTextView.setVisibility(View.GONE);
        }
    }

    @Override
    public void showEmojiPackets(List<EmojiPacketResponse> packets) {
        // The first call builds the horizontal packet bar and wires tab selection; later calls
        // only swap the new packet list into the same adapter.
        if (emojiPacketAdapter == null) {
            emojiPacketAdapter = new EmojiPacketAdapter(
                    packets);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            emojiListRecyler.setLayoutManager(layoutManager);
            emojiListRecyler.setItemAnimator(new android.support.v7.widget.DefaultItemAnimator());
            emojiListRecyler.setOverScrollMode(View.OVER_SCROLL_NEVER);
            emojiListRecyler.setAdapter(emojiPacketAdapter);
            emojiPacketAdapter.setOnPacketSelectedListener(this::onEmojiPacketSelected);
        } else {
            emojiPacketAdapter.setPackets(packets);
            emojiPacketAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The tapped packet's index is used directly as the pager page index, so packet n shows page
     * n.
     */
    void onEmojiPacketSelected(int position, EmojiPacketResponse emojiPacket) {
        if (emojiPacketAdapter != null) {
            scrollingToPacket = true;
            emojiViewpager.setCurrentItem(position);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Leaving the screen marks the session read and asks other parts of the app, through
        // EventBus, to refresh gifts.
        presenter.markSessionRead();
        EventBus.getDefault()
                .post(new RefreshGiftEvent());
    }

    @Override
    public void selectEmojiPacket(int currentPacket) {
        // Guarded because the packet bar may not have been built yet.
        if (emojiPacketAdapter != null) {
            emojiPacketAdapter.selectPacket(currentPacket);
        }
    }

    private void initListeners(Bundle extras) {
        sendButton.setOnClickListener(this::onSendClick);

        backIcon.setOnClickListener(this::onBackClick);

        commentRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                        isCommentScrolling = false;
                        // When the list settles, stopAllAnimations runs, which starts the
                        // animation of every visible custom emoji item.
                        stopAllAnimations();
                        break;
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        isCommentScrolling = true;
                        break;
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        isCommentScrolling = true;
                        break;
                }
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();

                // notify index to presenter
                if (layoutManager.getChildCount() > 0) {
                    // After each state change, the adapter position of the last laid-out child
                    // plus one is reported as the number of messages seen; for example, a last
                    // child at position 41 reports 42. Nothing is reported while no child is laid
                    // out.
                    int position = layoutManager.getPosition(layoutManager.getChildAt(layoutManager.getChildCount() - 1));
                    presenter.setMessageCount(position + 1);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Any movement marks the list as scrolling, even before the state callback
                // arrives.
                isCommentScrolling = true;
            }
        });

        commentRecyclerView.setOnTouchListener(this::onCommentTouch);

        rootView.setOnResizeListener(this::onLayoutChanged);

        commentEdit.setOnTouchListener(this::onEditTouch);

        commentEdit.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Key code 66 sends the message and posts RemoveUnFollowFragmentEvent; returning
                // true keeps the EditText from handling that key itself, while other keys pass
                // through.
                if (keyCode == 66) {
                    presenter.send();
                    EventBus.getDefault()
                            .post(new RemoveUnFollowFragmentEvent());
                    return true;
                }
                return false;
            }
        });

        // Returns false, so a touch on the edit area switches to text in full mode without
        // stopping the touch from reaching its children.
        editLayout.setOnTouchListener(this::onRecyclerTouch);

        // All four panel buttons take the same split: in live mode they open the full chat with
        // the fragment's arguments, otherwise the presenter switches to that panel's chat type.
        micItemIcon.setOnClickListener(v -> onMicClick(extras, v));
        emotionItemIcon.setOnClickListener(v -> onEmotionClick(extras, v));
        photoItemIcon.setOnClickListener(v -> onPhotoClick(extras, v));
        giftItemIcon.setOnClickListener(v -> onGiftClick(extras, v));

        emojiViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                onEmojiPageSelected(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });

        emojiViewpager.setOnTouchListener(this::onEmojiPagerTouch);

        diamondRecharge.setOnClickListener(this::onFightClick);
        settingButton.setOnClickListener(this::onOpenUserClick);

        focusTextView.setOnClickListener(this::onFollowClick);

        commentTextView.setOnClickListener(v -> onCommentTextClick(extras, v));

        // 打开相册
        albumImageView.setOnClickListener(this::onAlbumClick);

        messageTipTextView.setOnClickListener(this::onMessageTipClick);
        commentEdit.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Send is enabled while the text is non-empty; setSendEnabled explains how a false
                // request is overridden while the text is not blank.
                setSendEnabled(!TextUtils.isEmpty(s));

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // For example, typing "a" into an empty field flips false to true and reports
                // once, typing "b" next reports nothing, and clearing the field reports false.
                boolean inputText = !TextUtils.isEmpty(commentEdit.getText()
                        .toString());
                if (hasInputText != inputText) {
                    hasInputText = inputText;
                    presenter.sendInputStatus(hasInputText);
                }
            }
        });

        emojiLayout.setOnDragListener(this::onEmojiDrag);

        // All three of these buttons run the same send path as the main send button.
        btnSend.setOnClickListener(this::onSendTouchUnused);
        btnSendPhoto.setOnClickListener(this::onCancelClick);
        btnSendEmoji.setOnClickListener(this::onSettingUnused);
    }

    /**
     * Main send path; RemoveUnFollowFragmentEvent is posted after every send.
     */
    final void onSendClick(View v) {
        presenter.send();
        EventBus.getDefault()
                .post(new RemoveUnFollowFragmentEvent());
    }

    /**
     * Hides the keyboard first. In live mode the fragment removes itself and posts
     * RemoveFragmentEvent when it was opened to share a live room, or BackToChatEvent otherwise;
     * in full mode it finishes the hosting activity. commitAllowingStateLoss lets the removal go
     * through even after state has been saved.
     */
    final void onBackClick(View v) {
        ScreenUtil.hideKeyboard(commentEdit);
        if (!TextUtils.isEmpty(from) && from.equals("liveFragment")) {
            getActivity().getSupportFragmentManager()
                    .beginTransaction()
                    .remove(this)
                    .commitAllowingStateLoss();
            if (shareLiveRoom) {
                EventBus.getDefault()
                        .post(new RemoveFragmentEvent());
            } else {
                EventBus.getDefault()
                        .post(new BackToChatEvent());
            }
        } else {
            getActivity().finish();
        }
    }

    /**
     * Touching the list hides the keyboard in full mode and switches the presenter to text without
     * scrolling. ACTION_DOWN calls startAllAnimations, which stops the visible emoji animations.
     * ACTION_UP or CANCEL calls stopAllAnimations, which starts them again unless a scroll is
     * under way, in which case the idle scroll state restarts them. Returning false leaves the
     * touch to the RecyclerView so it can still scroll.
     */
    final boolean onCommentTouch(View v, MotionEvent event) {
        if (!isLiveMode) {
            ScreenUtil.hideKeyboard(commentEdit);
        }
        presenter.switchChatTypeWithScroll(ChatType.TEXT, false);
        switch (event.getAction()) {
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                if (!isCommentScrolling) {
                    stopAllAnimations();
                }
                break;
            case MotionEvent.ACTION_DOWN:
                if(commentRecyclerView != null && messageAdapter != null) {
                    startAllAnimations();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Just ignore
                break;
        }
        return false;
    }

    /**
     * Called by the root layout on resize. When the second value exceeds the fourth, for example
     * 1600 and 900, a scroll to the bottom is posted one second later, and scrollToBottomIfReady
     * checks the views and adapter still exist.
     */
    void onLayoutChanged(int l, int t, int r, int b) {
        if (t > b) {
            rootView.postDelayed(this::scrollToBottomIfReady, 1000);
        }
    }

    /**
     * Returns false so the EditText still handles the touch itself, such as cursor placement and
     * showing the keyboard.
     */
    boolean onEditTouch(View v, MotionEvent event) {
        if (!isLiveMode) {
            presenter.switchToText();
        }
        return false;
    }

    boolean onRecyclerTouch(View v, MotionEvent event) {
        if (!isLiveMode) {
            presenter.switchToText();
        }
        return false;
    }

    void onMicClick(Bundle extras, View v) {
        if (isLiveMode) {
            presenter.openDetailFromBundle(extras);
        } else {
            presenter.switchChatType(ChatType.AUDIO);
        }
    }

    void onEmotionClick(Bundle extras, View v) {
        if (isLiveMode) {
            presenter.openDetailFromBundle(extras);
        } else {
            presenter.switchChatType(ChatType.EMOJI);
        }
    }

    void onPhotoClick(Bundle extras, View v) {
        if (isLiveMode) {
            presenter.openDetailFromBundle(extras);
        } else {
            presenter.switchChatType(ChatType.PHOTO);
        }
    }

    void onGiftClick(Bundle extras, View v) {
        if (isLiveMode) {
            presenter.openDetailFromBundle(extras);
        } else {
            presenter.switchChatType(ChatType.GIFT);
        }
    }

    /**
     * Any direct touch on the pager means the next page changes come from the user, so the packet
     * bar follows them again.
     */
    boolean onEmojiPagerTouch(View v, MotionEvent event) {
        scrollingToPacket = false;
        return false;
    }

    /**
     * The cast requires the host to be a BaseActivity; the recharge flow is opened through its
     * fight manager.
     */
    void onFightClick(View v) {
        ((BaseActivity) getActivity()).getFightManager().openGainAndGiftTemp(getActivity(), 2, true);
    }

    /**
     * Hides the keyboard after asking the presenter to open the profile or group page.
     */
    void onOpenUserClick(View v) {
        presenter.openUserOrGroup();
        ScreenUtil.hideKeyboard(commentEdit);
    }

    void onFollowClick(View v) {
        presenter.followUser();
    }

    /**
     * Only wired to the read-only comment text, which is visible in live mode; tapping it opens
     * the full chat.
     */
    void onCommentTextClick(Bundle extras, View view) {
        presenter.openDetailFromBundle(extras);
    }

    void onAlbumClick(View v) {
        // The album opens only after the presenter has finished loading photos; until then a toast
        // is shown. The cast to Serializable throws a ClassCastException if the directory list
        // does not implement it, and the fragment is added with the platform fragment manager, not
        // the support one used elsewhere.
        if (presenter.isPhotosLoaded()) {
            ScanAlbumFragment scanAlbumFragment = new ScanAlbumFragment();
            Bundle args = new Bundle();
            args.putInt("id", presenter.getCurrentGroupId());
            args.putSerializable("photo_dictioinary", (Serializable) presenter.getPhotoDirectories());
            scanAlbumFragment.setArguments(args);
            getActivity().getFragmentManager()
                    .beginTransaction()
                    .add(R.id.chatdetail_fragment_contaier, scanAlbumFragment)
                    .commitAllowingStateLoss();
        } else {
            ToastHelper.showShortRes(R.string.loading_photo);
        }
    }

    void onMessageTipClick(View v) {
        // The item count is taken now, before the post; scrollToIndex subtracts one, so 30 items
        // target index 29, and scrollToBottom then full-scrolls the outer ScrollView.
        int lastPosition =
                ((LinearLayoutManager) commentRecyclerView.getLayoutManager()).getItemCount();
        messageTipTextView.setVisibility(View.GONE);
        handler.post(() -> scrollToIndex(lastPosition));
    }

    void scrollToIndex(int lastPosition) {
        scrollToBottom(lastPosition - 1);
    }

    /**
     * Coordinates come from EmojiLayout's drag; a pair of -1 values makes showEmojiPreview hide
     * the preview.
     */
    void onEmojiDrag(float x, float y) {
        showEmojiPreview(x, y);
    }

    void onSendTouchUnused(View view) {
        presenter.send();
        EventBus.getDefault()
                .post(new RemoveUnFollowFragmentEvent());
    }

    void onCancelClick(View view) {
        presenter.send();
        EventBus.getDefault()
                .post(new RemoveUnFollowFragmentEvent());
    }

    void onSettingUnused(View view) {
        presenter.send();
        EventBus.getDefault()
                .post(new RemoveUnFollowFragmentEvent());
    }

    /**
     * Does nothing; recording is driven by onMicTouch.
     */
    @Override
    public void onMicTouchDown(int touchRawY) {
    }

    /**
     * Same removal and event choice as the live branch of onBackClick, but it goes through
     * getFragmentManager and does not hide the keyboard.
     */
    private void closeFragment() {
        getFragmentManager().beginTransaction()
                .remove(this)
                .commitAllowingStateLoss();
        if (shareLiveRoom) {
            EventBus.getDefault()
                    .post(new RemoveFragmentEvent());
        } else {
            EventBus.getDefault()
                    .post(new BackToChatEvent());
        }
    }

    /**
     * Walks the visible range of the message list and calls startAnimation on each
     * ChatCustomEmojiItemView; it is skipped until the adapter exists. With no visible items both
     * positions are -1, findViewByPosition returns null and nothing happens.
     */
    final void stopAllAnimations() {
        if(commentRecyclerView != null && messageAdapter != null) {
            LinearLayoutManager layoutManager =
                    (LinearLayoutManager) commentRecyclerView.getLayoutManager();
            int firstPos = layoutManager.findFirstVisibleItemPosition();
            int lastPos = layoutManager.findLastVisibleItemPosition();
            for (int i = firstPos; i <= lastPos; i++) {
                View view = layoutManager.findViewByPosition(i);
                if (view != null && view instanceof ChatCustomEmojiItemView) {
                    ((ChatCustomEmojiItemView) view).startAnimation();
                }
            }
        }
    }

    /**
     * Called on ACTION_DOWN; it calls stopAnimation on each visible custom emoji item. It has no
     * null checks of its own because onCommentTouch checks the list and adapter before calling it.
     */
    private void startAllAnimations() {
        LinearLayoutManager layoutManager =
                (LinearLayoutManager) commentRecyclerView.getLayoutManager();
        int firstPos = layoutManager.findFirstVisibleItemPosition();
        int lastPos = layoutManager.findLastVisibleItemPosition();
        for (int i = firstPos; i <= lastPos; i++) {
            View view = layoutManager.findViewByPosition(i);
            if (view != null && view instanceof ChatCustomEmojiItemView) {
                ((ChatCustomEmojiItemView) view).stopAnimation();
            }
        }
    }

    /**
     * Page n highlights packet n; the packet bar scrolls only when the page change did not come
     * from a packet tap.
     */
    private void onEmojiPageSelected(int position) {
        if (emojiPacketAdapter != null) {
            emojiPacketAdapter.highlightPacket(position);
            if (emojiListRecyler != null && !scrollingToPacket) {
                RecyclerView.LayoutManager layoutManager = emojiListRecyler.getLayoutManager();
                layoutManager.scrollToPosition(position);
            }
        }
    }

    @Override
    public void showMessages(io.realm.RealmResults<RealmMessage> realmMessages, User user,
            MessageAdapter.UserChatType userType) {
        // Later calls keep the first adapter and only refresh it, so the results, user and user
        // type passed on later calls are not applied.
        if (messageAdapter != null) {
            messageAdapter.setAutoRefresh(true);
            messageAdapter.notifyDataSetChanged();
        } else {
            messageAdapter =
                    new MessageAdapter(
                            getActivity(),
                            realmMessages,
                            user,
                            roomOwnerId,
                            roomId,
                            userType);
            FullyLinearLayoutManager manager = new FullyLinearLayoutManager(getActivity());
            commentRecyclerView.setLayoutManager(manager);
            commentRecyclerView.setItemAnimator(new android.support.v7.widget.DefaultItemAnimator());
            commentRecyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
            commentRecyclerView.setAdapter(messageAdapter);

            commentRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    // 如果这是最后一条, 那么就增加一个bottom padding
                    int position = parent.getChildAdapterPosition(view);
                    // For example, with 10 items only position 9 gets the 5 dp bottom offset; with
                    // no items lastPosition is -1 and no item does.
                    int lastPosition = parent.getLayoutManager()
                            .getItemCount() - 1;
                    if (lastPosition >= 0 && position == lastPosition) {
                        outRect.bottom = ScreenUtil.dpToPx(5f); //最后一条数据增加一个padding
                    } else {
                        outRect.bottom = 0;
                    }
                }
            });
        }
        // Auto refresh stays on for 2 s after each show and is then switched off by
        // setAdapterNotAutoRefresh; showMessageAt switches it back on for its own update.
        commentRecyclerView.postDelayed(this::setAdapterNotAutoRefresh, 2000);
    }

    // 暂停接受新消息更新
    final void setAdapterNotAutoRefresh() {
        if (messageAdapter != null) {
            messageAdapter.setAutoRefresh(false);
        }
    }

    @Override
    public void showMessageAt(int position) {
        if (messageAdapter != null) {
            messageAdapter.setAutoRefresh(true);
            // A negative position asks for a full refresh instead of a single item.
            if (position < 0) {
                messageAdapter.notifyDataSetChanged();
            } else {
                messageAdapter.notifyItemChanged(position);
            }
        }
    }

    @Override
    public void showKeyboardPanel(boolean refocus) {
        // All four panel icons are deselected and send is disabled unless text is present. In full
        // mode the input is focused after 150 ms and a layout listener starts watching for the
        // keyboard.
        micItemIcon.setSelected(false);
        emotionItemIcon.setSelected(false);
        photoItemIcon.setSelected(false);
        giftItemIcon.setSelected(false);
        setSendEnabled(false);
        if (!isLiveMode) {
            new Handler(Looper.getMainLooper())
                    .postDelayed(() -> focusComment(refocus), 150);

            commentContentLayout.getViewTreeObserver()
                    .addOnGlobalLayoutListener(keyboardLayoutListener = this::checkKeyboard);
        }
    }

    private void focusComment(boolean refocus) {
        // Runs 150 ms late, so it returns if the fragment has lost its activity or its views are
        // unbound; refocus decides whether the keyboard is shown or hidden.
        if (getActivity() == null || commentEdit == null) {
            return;
        }
        commentEdit.setFocusable(true);
        commentEdit.setFocusableInTouchMode(true);
        commentEdit.requestFocus();
        commentEdit.findFocus();
        if (refocus) {
            ScreenUtil.showKeyboard(commentEdit);
        } else {
            ScreenUtil.hideKeyboard(commentEdit);
        }
    }

    final void checkKeyboard() {
        if (commentContentLayout == null) {
            return;
        }
        // Keyboard detection by height: for example, a root of 1920 with a visible frame from 0 to
        // 1000 gives a difference of 920, which is above 640, so the keyboard counts as visible; a
        // full 1920 frame gives 0, so it counts as hidden.
        int rootHeight = commentContentLayout.getRootView()
                .getHeight()
                ;

        Rect r = new Rect();
        commentContentLayout.getWindowVisibleDisplayFrame(r);

        int heightDiff = Math.abs(r.bottom - r.top - rootHeight);
        boolean curVis = heightDiff > (rootHeight / 3);

        // Runs on every layout pass, so only a change of state schedules focusCommentEdit.
        if (keyboardVisible != curVis) {
            // 说明键盘存在状态有变化
            keyboardVisible = curVis;
            new Handler(Looper.getMainLooper())
                    .postDelayed(this::focusCommentEdit, 150);
        }
    }

    /**
     * After a keyboard change it scrolls the outer ScrollView to the bottom and focuses the input
     * with a visible cursor; any exception, such as from unbound views, is printed instead of
     * thrown.
     */
    final void focusCommentEdit() {
        if (getActivity() == null) {
            return;
        }
        try {
            mScrollView.fullScroll(ScrollView.FOCUS_DOWN);
            commentEdit.setFocusable(true);
            commentEdit.setFocusableInTouchMode(true);
            commentEdit.requestFocus();
            commentEdit.setCursorVisible(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showMicPanel(boolean scrolled) {
        micItemIcon.setSelected(true);
        emotionItemIcon.setSelected(false);
        photoItemIcon.setSelected(false);
        giftItemIcon.setSelected(false);
        setSendEnabled(false);
        micContent.setVisibility(View.VISIBLE);
        // The touch listener is attached each time the mic panel is shown.
        audioRecordButton.setOnTouchListener(this::onMicTouch);
        new Handler(Looper.getMainLooper()).postDelayed(this::scrollToEndAfterMic, 100);
    }

    /**
     * Returns true for every event so the button keeps receiving MOVE and UP after DOWN. DOWN
     * stops any audio playback, plays the press animation and starts recording at the finger's raw
     * screen Y. Each MOVE reports the current Y, and UP or CANCEL passes the final Y to
     * onRecordMove.
     */
    private boolean onMicTouch(View v, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                presenter.stopAudio();
                AnimationHelper.playPressAnimation(audioRecordButton);
                presenter.startRecording((int) event.getRawY());
                break;
            case MotionEvent.ACTION_MOVE:
                presenter.onRecordProgress((int) event.getRawY());
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                presenter.onRecordMove((int) event.getRawY());
                break;
        }
        return true;
    }

    /**
     * Posted with a 100 ms delay, so it returns when the fragment no longer has an activity.
     */
    final void scrollToEndAfterMic() {
        if (getActivity() == null) {
            return;
        }
        mScrollView.fullScroll(ScrollView.FOCUS_DOWN);
    }

    @Override
    public void showEmojiPanel(boolean scrolled, List<Fragment> emojiViewFragments) {
        // Kept for showEmojiPreview, which looks up the current page's fragment by pager index.
        emojiFragments = emojiViewFragments;
        micItemIcon.setSelected(false);
        emotionItemIcon.setSelected(true);
        photoItemIcon.setSelected(false);
        giftItemIcon.setSelected(false);
        setSendEnabled(false);
        giftContent.setVisibility(View.GONE);
        emotionContent.setVisibility(View.VISIBLE);
        // The pager adapter is built once on the child fragment manager and keeps up to 2 pages
        // alive on each side of the current one; later calls only notify it.
        if (emojiPagerAdapter == null) {
            emojiPagerAdapter = new SupportFragmentListPagerAdapter(
                    getChildFragmentManager(),
                    emojiViewFragments);
            emojiViewpager.setOffscreenPageLimit(2);
            emojiViewpager.setAdapter(emojiPagerAdapter);
            emojiViewpager.setCurrentItem(0);
        } else {
            emojiPagerAdapter.notifyDataSetChanged();
        }
        new Handler(Looper.getMainLooper()).postDelayed(this::scrollToEndAfterEmoji, 100);
    }

    /**
     * Same delayed, activity-guarded scroll to the bottom as after the mic panel.
     */
    final void scrollToEndAfterEmoji() {
        if (getActivity() == null) {
            return;
        }
        mScrollView.fullScroll(ScrollView.FOCUS_DOWN);
    }

    @Override
    public void refreshEmojiPanel() {
        if (emojiPagerAdapter != null) { //防止空指针
            emojiPagerAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setSendEnabled(boolean enabled) {
        // A disable request is overridden while the input holds non-blank text, so switching
        // panels cannot disable sending typed words. For example, "hi" with false stays enabled, "
        // " with false is disabled, and true always enables.
        if (!enabled && !TextUtils.isEmpty(commentEdit.getText()
                .toString()) && !TextUtils.isEmpty(commentEdit.getText()
                .toString()
                .trim())) {
            sendButton.setSelected(true);
            sendButton.setEnabled(true);
        } else {
            sendButton.setSelected(enabled);
            sendButton.setEnabled(enabled);
        }
    }

    @Override
    public void setRecordStatus(String desc) {
        recordState.setText(desc);
    }

    @Override
    public void setRecordTime(boolean isInZone, String desc) {
        // The time turns pink while isInZone is true and gray otherwise.
        recordTime.setTextColor(getContext().getResources()
                .getColor(isInZone ? R.color.main_pink : R.color.gray));
        recordTime.setText(desc);
    }

    @Override
    public void refreshPhotos() {
        if (photoAdapter != null) {
            photoAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showPhotoPanel(boolean scrolled,
            List<LocalPhotoData> photos,
            PhotoSelectManager photoSelectManager) {
        micItemIcon.setSelected(false);
        emotionItemIcon.setSelected(false);
        photoItemIcon.setSelected(true);
        giftItemIcon.setSelected(false);
        setSendEnabled(false);
        photoContent.setVisibility(View.VISIBLE);
        // The photo adapter is built once with a horizontal layout; later calls push the new photo
        // list and selection manager into it.
        if (photoAdapter == null) {
            photoAdapter = new PhotoSelectAdapter(getActivity(), photos, photoSelectManager);
            photoRecyclerView.setAdapter(photoAdapter);
            LinearLayoutManager layoutManager =
                    new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
            photoRecyclerView.setLayoutManager(layoutManager);
            photoRecyclerView.setItemAnimator(new android.support.v7.widget.DefaultItemAnimator());
            photoRecyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        } else {
            photoAdapter.updatePhotos(photos, photoSelectManager);
            photoAdapter.notifyDataSetChanged();
        }
        new Handler(Looper.getMainLooper()).postDelayed(this::scrollToEndAfterPhoto, 100);
    }

    /**
     * Same delayed, activity-guarded scroll to the bottom as after the other panels.
     */
    final void scrollToEndAfterPhoto() {
        if (getActivity() == null) {
            return;
        }
        mScrollView.fullScroll(ScrollView.FOCUS_DOWN);
    }

    @Override
    public void showGiftPanel(boolean show, List<GiftNow> gifts, long diamonds,
            GiftNow selectGift) {
        // The diamond balance is formatted by DecimalUtils before display.
        diamondNum.setText(DecimalUtils.formatCountDown(diamonds));
        micItemIcon.setSelected(false);
        emotionItemIcon.setSelected(false);
        photoItemIcon.setSelected(false);
        giftItemIcon.setSelected(true);
        giftContent.setVisibility(View.VISIBLE);
        updateGifts(gifts, selectGift);
        new Handler(Looper.getMainLooper()).postDelayed(this::scrollToEndAfterGift, 100);
    }

    /**
     * Same delayed, activity-guarded scroll to the bottom as after the other panels.
     */
    final void scrollToEndAfterGift() {
        if (getActivity() == null) {
            return;
        }
        mScrollView.fullScroll(ScrollView.FOCUS_DOWN);
    }

    @Override
    public void updateGifts(List<GiftNow> gifts, GiftNow selected) {
        // Send is enabled only when at least one gift exists, subject to the text override in
        // setSendEnabled; gifts are laid out in a grid of 5 columns.
        setSendEnabled(!gifts.isEmpty());
        if (giftAdapter == null) {
            giftAdapter = new GiftSelectAdapter(
                    0,
                    0,
                    KratosApplication.getAppContext(),
                    gifts,
                    false);
            giftAdapter.setChatMode(true);
            giftRecyclerview.setAdapter(giftAdapter);
            giftRecyclerview.setItemAnimator(new android.support.v7.widget.DefaultItemAnimator());
            GridLayoutManager manager = new GridLayoutManager(getContext(), 5);
            giftRecyclerview.setLayoutManager(manager);
            giftRecyclerview.setOverScrollMode(View.OVER_SCROLL_NEVER);
        } else {
            giftAdapter.setGifts(
                    gifts,
                    selected);
            giftAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onGiftChanged(GiftNow giftNow) {
        if (giftAdapter != null) {
            giftAdapter.onGiftChanged(giftNow);
        }
    }

    @Override
    public void insertText(String text) {
        // Appends to the current text and moves the cursor to the end; for example "ab" plus "c"
        // gives "abc" with the cursor at 3.
        commentEdit.setText(commentEdit
                .getText()
                .append(text));
        Selection.setSelection(commentEdit.getText(), commentEdit.getText()
                .length());
    }

    @Override
    public void setDiamondCount(long leftDiamond) {
        diamondNum.setText(DecimalUtils.formatCountDown(leftDiamond));
    }

    @Override
    public void resetInput() {
        // Resetting the flag makes the next keyboard appearance count as a change. The listener is
        // removed through commentEdit's observer, which, while both views are attached, is the
        // same window observer it was added to.
        keyboardVisible = false;
        ScreenUtil.hideKeyboard(commentEdit);
        if (keyboardLayoutListener != null) {
            commentEdit.getViewTreeObserver()
                    .removeGlobalOnLayoutListener(keyboardLayoutListener);
            keyboardLayoutListener = null;
        }
    }

    @Override
    public void hidePhotoPanel() {
        // The gift, photo and mic hide methods also disable send, subject to the text override,
        // while hideEmojiPanel leaves the send state as it is.
        photoContent.setVisibility(View.GONE);
        photoItemIcon.setSelected(false);
        setSendEnabled(false);
    }

    @Override
    public void hideEmojiPanel() {
        emotionContent.setVisibility(View.GONE);
        emotionItemIcon.setSelected(false);
    }

    @Override
    public void hideMicPanel() {
        micContent.setVisibility(View.GONE);
        micItemIcon.setSelected(false);
        setSendEnabled(false);
    }

    @Override
    public void hideGiftPanel() {
        giftContent.setVisibility(View.GONE);
        giftItemIcon.setSelected(false);
        setSendEnabled(false);
    }

    @Override
    public void setTitle(String title) {
        headerBarTitleText.setText(title);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Asks the presenter to refresh the chat partner's details on every resume.
        presenter.refreshUserDetail();
    }

    @Override
    public String takeInputText() {
        // Returns null for empty input; otherwise it returns the text and clears the field, which
        // fires the TextWatcher, disabling send and reporting that typing stopped.
        String text = null;
        if (!TextUtils.isEmpty(commentEdit.getText().toString())) {
            text = commentEdit.getText().toString();
            commentEdit.setText("");
        }
        return text;
    }

    @Override
    public void scrollToBottom(int targetIndex) {
        // targetIndex is not used: after 100 ms the outer ScrollView is full-scrolled, but only
        // once the views and the adapter exist.
        if (commentRecyclerView != null) {
            new android.os.Handler().postDelayed(this::scrollToBottomIfReady, 100);
        }
    }

    final void scrollToBottomIfReady() {
        if (mScrollView != null
                && commentRecyclerView != null
                && commentRecyclerView.getLayoutManager() != null
                && messageAdapter != null) {
            mScrollView.fullScroll(ScrollView.FOCUS_DOWN);
        }
    }

    @Override
    public void hideEditBar() {
        editCommentBar.setVisibility(View.GONE);
    }

    public int getChatUserId() {
        return presenter.getChatUserId();
    }

    public int getChatGroupId() {
        return presenter.getGroupId();
    }

    public ChatPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears DrawableCache, detaches the presenter and unbinds the views. The listener is
        // removed from the same BaseActivity it was added to in onCreateView, and the instance
        // counter is clamped at 0.
        DrawableCache.getInstance()
                .clear();
        presenter.detachView();
        if (unbinder != null) {
            unbinder.unbind();
        }
        ((BaseActivity) getActivity()).removeBackPressListener(backPressListener);
        fragmentCount--;
        if (fragmentCount < 0) {
            fragmentCount = 0;
        }
    }

    @Override
    public Context getContext() {
        // Returns the activity, so it is null once the fragment is detached.
        return getActivity();
    }

    @Override
    public void setSettingVisibility(int visibility) {
        settingButton.setVisibility(visibility);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the chat type so a recreated full-mode fragment restores it through the
        // savedInstanceState passed to initChat.
        presenter.saveChatType(outState);
    }

    @Override
    public void addKickMessage(RealmKickMessage kickMessage) {
        // Requires showMessages to have created the adapter first.
        messageAdapter.addKickMessage(kickMessage);
    }

    @Override
    public void hideKeyboard() {
        ScreenUtil.hideKeyboard(commentEdit);
    }

    @Override
    public void showFocusButton(boolean focused) {
        // The follow text is always hidden here and the settings button shown. When the user is
        // followed, the text and its click switch to opening the profile, replacing the follow
        // listener; otherwise the text reads follow and the listener from initListeners stays.
        focusTextView.setVisibility(View.GONE);
        settingButton.setVisibility(View.VISIBLE);
        if (focused) {
            focusTextView.setText(R.string.go_homepage);
            focusTextView.setOnClickListener(this::onHomeClick);
        } else {
            focusTextView.setText(R.string.follow_he);
        }
    }

    void onHomeClick(View view) {
        presenter.openUserOrGroup();
    }

    @Override
    public void hideGiftIcon() {
        // Hides the gift button together with its divider.
        giftItemIcon.setVisibility(View.GONE);
        divide_view.setVisibility(View.GONE);
    }

    @Override
    public void closeChat() {
        getActivity().finish();
    }

    @Override
    public void showNewMessageCount(int count) {
        // Returns early once detached so the list and the tip are not touched.
        if (isDetached()) {
            return;
        }

        LinearLayoutManager layoutManager =
                (LinearLayoutManager) commentRecyclerView.getLayoutManager();

        int totalItemCount = layoutManager.getItemCount();
        // Holds the last completely visible position. The tip shows only when this is more than 3
        // items above the end: with 20 items, 15 is below 17, so the tip shows; at 17 or later the
        // list scrolls to the bottom instead. Counts over 99 show as "99+", and each new tip
        // restarts the 3-second hide timer.
        int firstVisibleItem = layoutManager.findLastCompletelyVisibleItemPosition();

        String countStr = String.valueOf(count);
        if (count > 99) {
            countStr = "99+";
        }

        if (firstVisibleItem < totalItemCount - 3) {
            messageTipTextView.setText(
                    getResources().getString(
                            R.string.chat_message_count,
                            countStr
                    )
            );
            messageTipTextView.setVisibility(View.VISIBLE);
            handler.removeCallbacks(hideTipRunnable);
            handler.postDelayed(hideTipRunnable, 3000);
        } else {
            handler.post(() -> scrollToIndexBefore(totalItemCount));
        }
    }

    private void scrollToIndexBefore(int lastPosition) {
        scrollToBottom(lastPosition - 1);
    }

    private void showEmojiPreview(float x, float y) {
        // If either coordinate equals -1, within 0.0001, the preview is skipped and hidden.
        if (Math.abs(x - (-1f)) > 0.0001 && Math.abs(y - (-1f)) > 0.0001) {
            // The current page's fragment must already have a view; emojiFragments comes from
            // showEmojiPanel.
            RecyclerView recyclerView = (RecyclerView) emojiFragments.get(emojiViewpager.getCurrentItem())
                    .getView()
                    .findViewById(R.id.emoji_recyler);
            View itemView = recyclerView.findChildViewUnder(x, y);
            if (itemView != null) {
                int position = recyclerView.getChildAdapterPosition(itemView);
                EmojiItemView emojiItemView = (EmojiItemView) itemView.findViewWithTag("emoji");
                if (emojiItemView != null) {
                    if (emojiItemView == previewedEmojiView) {
                        return;
                    }
                    EmojiEntity emojiEntity = emojiItemView.getEmojiEntity();
                    // Only emojis with a non-empty big APNG path get a preview; any other emoji
                    // falls through to hiding it.
                    if (!TextUtils.isEmpty(emojiEntity.getBigApng())) {
                        try {
                            int[] emojiLocation = new int[2];
                            emojiItemView.getLocationInWindow(emojiLocation);
                            // Rows hold 5 emojis: positions 0 or 5 give (p+1)%5 == 1 and get the
                            // left-edge background, positions 4 or 9 get the right-edge
                            // background, and the rest get the centered one.
                            if ((position + 1) % 5 == 1) {
                                previewLayout.setBackgroundResource(R.drawable.emoji_bg_l);
                            } else if ((position + 1) % 5 == 0) {
                                previewLayout.setBackgroundResource(R.drawable.emoji_bg_r);
                            } else {
                                previewLayout.setBackgroundResource(R.drawable.emoji_bg);
                            }
                            previewLayout.setVisibility(View.VISIBLE);
                            // The previous preview is hidden before the new view is recorded,
                            // because hiding clears previewedEmojiView.
                            if (previewedEmojiView != null) {
                                hideEmojiPreview();
                            }
                            previewedEmojiView = emojiItemView;
                            positionPreview(emojiLocation, previewLayout, position);
                            // Paths ending in ".apng" are decoded into an AnimationDrawable and
                            // played; any other path is loaded by Fresco as a file URI. Visibility
                            // is set again after decoding because hideEmojiPreview may have hidden
                            // the layout.
                            if (emojiEntity.getBigApng()
                                    .endsWith(".apng")) {
                                File apngFile = new File(emojiEntity.getBigApng());
                                ApngDecoder.prepare(
                                        KratosApplication.getAppContext(),
                                        apngFile
                                );
                                apngDrawable = ApngDecoder.decode(apngFile);
                                previewLayout.setVisibility(View.VISIBLE);
                                if (apngDrawable != null) {
                                    playApng(apngDrawable, previewEmojiView);
                                }
                            } else {
                                previewEmojiView.setImageURI(Uri.parse("file://"
                                        + emojiEntity.getBigApng()));
                            }
                            // A shown preview returns here; any exception is printed and falls
                            // through to hide the preview.
                            return;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
        hideEmojiPreview();
    }

    private void positionPreview(int[] parentLocation, View previewLayout, int position) {
        RelativeLayout.LayoutParams layoutParams =
                (RelativeLayout.LayoutParams) previewLayout.getLayoutParams();
        // The first column is aligned to the left edge, and the last column sits at the screen
        // width minus 116 dp. Middle columns use the item's x plus a tenth of the screen width
        // minus 58 dp; for example, on a 1080 px screen an item at x 216 gives 216 + 108 − 58 dp.
        if ((position + 1) % 5 == 1) {
            layoutParams.leftMargin = 0;
        } else if ((position + 1) % 5 == 0) {
            layoutParams.leftMargin = ScreenUtil.getScreenWidth() - ScreenUtil.dpToPx(116f);
        } else {
            layoutParams.leftMargin = parentLocation[0]
                    + ScreenUtil.getScreenWidth() / 10
                    - ScreenUtil.dpToPx(58f);
        }

        int[] viewPagerLocation = new int[2];
        emojiViewpager.getLocationOnScreen(viewPagerLocation);
        int topMarginRaw;
        // The top uses the lower of the item top and the pager top; for example, an item scrolled
        // up to 300 with the pager at 800 uses 800. The layout is then placed 140 dp above that.
        if (parentLocation[1] > viewPagerLocation[1]) {
            topMarginRaw = parentLocation[1];
        } else {
            topMarginRaw = viewPagerLocation[1];
        }

        layoutParams.topMargin = topMarginRaw - ScreenUtil.dpToPx(140f);
    }

    @Override
    public void hideEmojiPreview() {
        // Acts only while an APNG is held; a preview loaded by URI leaves previewLayout and
        // previewedEmojiView as they are.
        if (apngDrawable != null) {
            apngDrawable.stop();
            previewLayout.setVisibility(View.GONE);
            apngDrawable = null;
            previewedEmojiView = null;
        }
    }

    /**
     * The drawable is set on the view before starting so its frames play in that view.
     */
    private void playApng(AnimationDrawable apngDrawable, SimpleDraweeView emojiView) {
        emojiView.setImageDrawable(apngDrawable);
        apngDrawable.start();
    }
}
