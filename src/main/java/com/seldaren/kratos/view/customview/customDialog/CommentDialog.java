/*
 * Shows a full-window, bottom-anchored input dialog for sending either a comment or a danmaku of
 * at most 22 characters, with a swipeable panel of shortcut words and emoji under the edit field.
 * The constructor inflates and binds the layout, then initViews creates the three page recyclers
 * and starts the presenter, whose showPanel callback builds the pager and adapters; showEmoji and
 * addWord then append to the text. A global layout listener measures the keyboard and, through
 * setVisibleHeight, reports the space needed to a HeightChangeListener, with emojiPanelShown and
 * keyboardVisible deciding whether a closing keyboard dismisses the dialog. The Builder gathers
 * listeners and preset text, then shows the dialog.
 */
package com.seldaren.kratos.view.customview.customDialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.seldaren.kratos.R;
import com.seldaren.kratos.data.api.response.EmojiEntity;
import com.seldaren.kratos.data.api.response.ShortCutWord;
import com.seldaren.kratos.event.ChangeQosStateEvent;
import com.seldaren.kratos.event.SaveCommentEvent;
import com.seldaren.kratos.presenter.CommentPresenter;
import com.seldaren.kratos.util.ScreenUtil;
import com.seldaren.kratos.view.adapter.EmojiAdapter;
import com.seldaren.kratos.view.adapter.RecyclerPagerAdapter;
import com.seldaren.kratos.view.adapter.ShortCutAdapter;
import com.seldaren.kratos.view.contract.ShortcutWordView;
import com.seldaren.kratos.view.customview.KratosEditText;
import com.seldaren.kratos.view.customview.KratosTextView;
import com.seldaren.kratos.view.customview.NormalTypeFaceTextView;
import com.seldaren.kratos.view.customview.SwitchButton;
import com.seldaren.kratos.view.customview.decoration.GridSpacingItemDecoration;
import com.seldaren.kratos.view.toast.ToastHelper;
import com.viewpagerindicator.UnderlinePageIndicator;

import org.greenrobot.eventbus.EventBus;

import java.util.Arrays;
import java.util.List;

public class CommentDialog extends Dialog implements ShortcutWordView {
    /**
     * True while the shortcut/emoji panel is chosen instead of the keyboard; toggleInputType flips
     * it, onEditTouch clears it, and setVisibleHeight reads it to decide whether a keyboard
     * closing should dismiss the dialog or reveal the panel.
     */
    private boolean emojiPanelShown;
    private HeightChangeListener heightListener;
    private SendListener sendListener;
    private CommentPresenter presenter;
    private ShortCutAdapter shortcutAdapter;
    private ShortCutAdapter secondShortcutAdapter;
    private EmojiAdapter emojiAdapter;
    private RecyclerPagerAdapter pagerAdapter;

    /**
     * These recyclers are created in code, not bound from the layout; showPanel hands them to the
     * pager in the order 0 first shortcut list, 1 emoji, 2 second shortcut list, which is the same
     * order selectTab and the tab click handlers use.
     */
    RecyclerView shortcutRecycler;
    RecyclerView emojiRecycler;
    RecyclerView secondShortcutRecycler;

    /**
     * Only stored here; onSendClicked consults the switch itself, not this field.
     */
    private boolean danmakuChecked;
    @BindView(R.id.content_layout)
    LinearLayout contentLayout;
    @BindView(R.id.comment_edit)
    KratosEditText commentEdit;
    @BindView(R.id.switch_input_type_icon)
    View switchInputTypeIcon;
    @BindView(R.id.send_button)
    KratosTextView sendButton;
    @BindView(R.id.danmaku_switch)
    SwitchButton danmakuSwitch;
    @BindView(R.id.live_comment_viewpager)
    ViewPager liveCommentViewpager;
    @BindView(R.id.live_comment_indicator)
    UnderlinePageIndicator liveCommentIndicator;


    @BindView(R.id.history_use_icon)
    View historyUseIcon;
    @BindView(R.id.history_use_text)
    NormalTypeFaceTextView historyUseText;
    @BindView(R.id.history_use)
    LinearLayout historyUse;
    @BindView(R.id.live_comment_emoji_icon)
    View liveCommentEmojiIcon;
    @BindView(R.id.live_comment_emoji_text)
    NormalTypeFaceTextView liveCommentEmojiText;
    @BindView(R.id.live_comment_emoji)
    LinearLayout liveCommentEmoji;
    @BindView(R.id.live_comment_text_icon)
    View liveCommentTextIcon;
    @BindView(R.id.live_comment_text_text)
    NormalTypeFaceTextView liveCommentTextText;
    @BindView(R.id.live_comment_text)
    LinearLayout liveCommentText;
    @BindView(R.id.other_type_header)
    LinearLayout otherTypeHeader;
    @BindView(R.id.other_type_layout)
    LinearLayout otherTypeLayout;

    @BindView(R.id.bg_layout)
    LinearLayout backgroundLayout;


    /**
     * Matched against the trimmed, lower-cased input in onSendClicked, so "OpenQOS" also matches.
     */
    private static final String OPEN_QOS_COMMAND = "openqos";
    private static final String CLOSE_QOS_COMMAND = "closeqos";

    /**
     * Lower bound for the height reported while the panel is shown, so the panel still has room
     * when no keyboard is open; initViews sums it from four dimensions.
     */
    private int minContentHeight;

    /**
     * Serves both as the input length filter while the danmaku switch is on and as the limit
     * checked before a danmaku is sent.
     */
    private final int maxDanmakuLength = 22;
    private CompoundButton.OnCheckedChangeListener danmakuCheckedListener;
    /**
     * Last keyboard state seen by setVisibleHeight; acting only when it changes keeps repeated
     * layout passes with the same state from dismissing or notifying again in keyboard mode.
     */
    private boolean keyboardVisible = false;

    public CommentDialog(Context context) {
        this(context, R.style.custom_comment_dialog_theme);
    }

    /**
     * Binding must run before initViews and initListeners, since both use the bound views.
     */
    public CommentDialog(Context context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.comment_dialog);
        ButterKnife.bind(this);
        initViews();
        initListeners();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (presenter != null) {
            presenter.detachView();
        }
        if (layoutListener != null) {
            commentEdit.getViewTreeObserver().removeGlobalOnLayoutListener(layoutListener);
        }
    }

    private void initListeners() {

        // Keeps the tab highlight in step with swipes; tab clicks drive the pager the other way
        // through setCurrentItem.
        liveCommentViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i2) {
            }

            @Override
            public void onPageSelected(int i) {
                selectTab(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
        backgroundLayout.setOnTouchListener(this::onBackgroundTouch);

        // A Dialog holds a single dismiss listener, so the one set further down replaces this;
        // that later one calls onDialogDismissed and then saveCommentDraft.
        setOnDismissListener(this::onDialogDismissed);
        setOnShowListener(this::onDialogShown);
        commentEdit.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        sendButton.setOnClickListener(this::onSendClicked);
        danmakuSwitch.setOnCheckedChangeListener(this::onDanmakuCheckedChanged);
        // Send starts disabled for an empty field; the watcher below enables it for any text,
        // including spaces only, which onSendClicked then ignores once trimmed.
        if (TextUtils.isEmpty(commentEdit.getText())) {
            sendButton.setEnabled(false);
        }
        commentEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                sendButton.setEnabled(editable.length() != 0);
            }
        });
        setOnDismissListener(dialog -> {
            onDialogDismissed(dialog);
            saveCommentDraft(dialog);
        });
        switchInputTypeIcon.setOnClickListener(this::toggleInputType);
        historyUse.setOnClickListener(this::showHistoryPage);
        liveCommentEmoji.setOnClickListener(this::showEmojiPage);
        liveCommentText.setOnClickListener(this::showTextPage);
        commentEdit.setOnTouchListener(this::onEditTouch);
    }

    /**
     * 添加监听器，以获得评论区域的可见状态、高度变化
     */
    ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            if (commentEdit != null) {
                int screenHeight = commentEdit.getRootView().getHeight();
                Rect r = new Rect();
                commentEdit.getWindowVisibleDisplayFrame(r);
                int keypadHeight = screenHeight - r.bottom;
                setVisibleHeight(keypadHeight);
            }
        }
    };

    /**
     * Any touch-down on the background area dismisses the dialog and reports the area hidden;
     * other touch actions return false and are not consumed.
     */
    final boolean onBackgroundTouch(View view, MotionEvent event) {
        boolean handled = false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                CommentDialog.this.dismiss();
                if (heightListener != null) {
                    heightListener.onHeightChanged(false, 0);
                }
                handled = true;
            }
            break;
        }
        return handled;
    }

    /**
     * In panel mode the height is reported on every layout pass as keyboard plus content height,
     * clamped up to minContentHeight (keyboard 0, content 150, minimum 600 reports 600). In
     * keyboard mode only a change of state matters: closing the keyboard dismisses the dialog and
     * reports hidden, opening reports keyboard plus content height.
     */
    private void setVisibleHeight(int height) {
        if (emojiPanelShown) {
            boolean newVisibleState = height > 0;
            if (newVisibleState != keyboardVisible) {
                keyboardVisible = newVisibleState;
                // toggleInputType hides otherTypeLayout only when returning to the keyboard; here
                // it is shown again once the keyboard has actually closed in panel mode.
                if (!keyboardVisible && otherTypeLayout != null) {
                    otherTypeLayout.setVisibility(View.VISIBLE);
                }
            }
            if (heightListener != null) {
                int realHeight = height + contentLayout.getHeight();
                if (realHeight < minContentHeight) {
                    realHeight = minContentHeight;
                }
                heightListener.onHeightChanged(true, realHeight);
            }
        } else {
            boolean newVisibleState = height > 0;
            if (newVisibleState != keyboardVisible) {
                keyboardVisible = newVisibleState;
                // With the panel not chosen, a keyboard closing for any reason, such as the back
                // key, ends the dialog.
                if (!keyboardVisible)
                    dismiss();
                if (heightListener != null) {
                    if (newVisibleState) {
                        heightListener.onHeightChanged(true, height + contentLayout.getHeight());
                    } else {
                        heightListener.onHeightChanged(false, 0);
                    }
                }
            }
        }
    }

    /**
     * Tells the height listener the input area is gone on every dismissal, including those from
     * background touches and setVisibleHeight.
     */
    void onDialogDismissed(DialogInterface dialog) {

        if (heightListener != null) {
            heightListener.onHeightChanged(false, 0);
        }
    }

    void onDialogShown(DialogInterface dialog) {
        // The keyboard request is posted 100 ms later on the main looper rather than made inside
        // the show callback.
        new Handler(Looper.getMainLooper()).postDelayed(this::showSoftInput, 100);
    }

    final void showSoftInput() {
        ScreenUtil.showKeyboard(commentEdit);
    }


    /**
     * An empty field shows a toast. Otherwise the trimmed text is checked: " OpenQos " becomes
     * "openqos" and posts a QoS event and clears the field without sending, even with no send
     * listener. With the danmaku switch on, text over 22 characters shows the limit toast and
     * stays in the field. Text is cleared only after a listener receives it; with no send listener
     * it stays.
     */
    final void onSendClicked(View v) {
        if (!TextUtils.isEmpty(commentEdit.getText())) {
            String text = commentEdit.getText().toString().trim();

            // Typed QoS commands are turned into an event instead of being sent
            if (text.toLowerCase().equals(OPEN_QOS_COMMAND) || text.toLowerCase().equals(CLOSE_QOS_COMMAND)) {
                // The event carries true for the open command and false for the close command.
                EventBus.getDefault().post(new ChangeQosStateEvent(text.toLowerCase().equals(OPEN_QOS_COMMAND)));
                commentEdit.setText("");
                return;
            }

            if (!TextUtils.isEmpty(text) && sendListener != null) {
                if (danmakuSwitch.isChecked()) {
                    if (text.length() > maxDanmakuLength) {
                        ToastHelper.showLongRes(R.string.danmaku_limit_22);
                        return;
                    }
                    sendListener.onSendDanmaku(text);
                } else {
                    sendListener.onSendComment(text);
                }
                commentEdit.setText("");
            }
        } else {
            ToastHelper.showLongRes(R.string.send_content_null);
        }
    }

    /**
     * The external listener hears the change first; then hint and filters follow the mode. Turning
     * danmaku on replaces every existing filter with a single 22-character LengthFilter, and
     * turning it off sets an empty filter array.
     */
    void onDanmakuCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (danmakuCheckedListener != null) {
            danmakuCheckedListener.onCheckedChanged(buttonView, isChecked);
        }

        if (isChecked) {
            commentEdit.setHint(R.string.chat_detail_game_coin_hint);
            commentEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxDanmakuLength)});
        } else {
            commentEdit.setHint(R.string.chat_detail_hint);
            commentEdit.setFilters(new InputFilter[0]);
        }
    }


    /**
     * Runs on every dismissal. Text with any non-space character is posted untrimmed; empty or
     * whitespace-only text posts null instead.
     */
    void saveCommentDraft(DialogInterface dialog) {
        String content = commentEdit.getText().toString();
        if (!TextUtils.isEmpty(content.trim())) {
            EventBus.getDefault().post(new SaveCommentEvent(content));
        } else {
            EventBus.getDefault().post(new SaveCommentEvent(null));
        }
    }

    /**
     * Going back to the keyboard hides the panel at once. Going to the panel only hides the
     * keyboard: the panel appears when setVisibleHeight sees the keyboard close, and because
     * emojiPanelShown is already true by then, that close does not dismiss the dialog.
     */
    final void toggleInputType(View v) {
        if (emojiPanelShown) {
            switchInputTypeIcon.setBackgroundResource(R.drawable.comment_btn_emoji);
            otherTypeLayout.setVisibility(View.GONE);
            ScreenUtil.showKeyboard(commentEdit);
            emojiPanelShown = false;
        } else {
            switchInputTypeIcon.setBackgroundResource(R.drawable.comment_btn_keyboard);
            emojiPanelShown = true;
            ScreenUtil.hideKeyboard(commentEdit);
        }
    }

    /**
     * Page indices here and in the next two handlers match the recycler order given to the pager
     * in showPanel.
     */
    void showHistoryPage(View v) {
        liveCommentViewpager.setCurrentItem(0);
    }

    void showEmojiPage(View v) {
        liveCommentViewpager.setCurrentItem(1);
    }

    private void showTextPage(View v) {
        liveCommentViewpager.setCurrentItem(2);
    }

    /**
     * Touching the field while the panel is chosen switches back to the keyboard; returning false
     * lets the EditText still handle the touch for focus and cursor placement.
     */
    boolean onEditTouch(View v, MotionEvent event) {
        if (emojiPanelShown) {
            switchInputTypeIcon.setBackgroundResource(R.drawable.comment_btn_emoji);
            otherTypeLayout.setVisibility(View.GONE);
            ScreenUtil.showKeyboard(commentEdit);
            emojiPanelShown = false;
        }
        return false;
    }

    /**
     * Collects settings and listeners; build applies them to a new dialog and shows it
     * immediately.
     */
    public static class Builder {
        private Context context;
        private boolean cancelable = true;
        private String presetText;
        private DialogInterface.OnCancelListener cancelListener;
        private HeightChangeListener heightListener;
        private SendListener sendListener;
        private boolean danmakuChecked;
        private CompoundButton.OnCheckedChangeListener checkedChangeListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setPresetText(String text) {
            this.presetText = text;
            return this;
        }

        public Builder setOnCancelListener(DialogInterface.OnCancelListener onCancelListener) {
            this.cancelListener = onCancelListener;
            return this;
        }

        public Builder setHeightListener(HeightChangeListener listener) {
            this.heightListener = listener;
            return this;
        }

        public Builder setSendListener(SendListener listener) {
            this.sendListener = listener;
            return this;
        }

        public Builder setDanmakuChecked(boolean checked) {
            this.danmakuChecked = checked;
            return this;
        }

        public Builder setCheckedChangeListener(CompoundButton.OnCheckedChangeListener listener) {
            this.checkedChangeListener = listener;
            return this;
        }

        public CommentDialog build() {
            CommentDialog dialog = new CommentDialog(context, R.style.custom_comment_dialog_theme);
            dialog.setCancelable(cancelable);
            // Outside touches are handled by onBackgroundTouch instead, which dismisses and
            // reports the hidden height.
            dialog.setCanceledOnTouchOutside(false);
            dialog.setHeightListener(heightListener);
            dialog.setSendListener(sendListener);
            // Preset text is set before the danmaku switch, so a length filter turned on
            // afterwards is not applied to text already in the field.
            dialog.setCommentText(presetText);
            dialog.setDanmakuChecked(danmakuChecked);
            dialog.setDanmakuCheckedListener(checkedChangeListener);
            // A cancel also leads to a dismissal, so the height listener hears a hidden report
            // from onCancelled and again from the dismiss listener.
            dialog.setOnCancelListener(this::onCancelled);
            dialog.show();
            return dialog;
        }

        void onCancelled(DialogInterface dialog) {
            if (cancelListener != null) {
                cancelListener.onCancel(dialog);
            }
            if (heightListener != null) {
                heightListener.onHeightChanged(false, 0);
            }
        }
    }

    public void setSendListener(SendListener listener) {
        this.sendListener = listener;
    }

    /**
     * onSendClicked calls exactly one of these per send, chosen by the danmaku switch, always with
     * trimmed, non-empty text.
     */
    public interface SendListener {
        void onSendComment(String content);

        void onSendDanmaku(String content);
    }

    public void setDanmakuCheckedListener(CompoundButton.OnCheckedChangeListener listener) {
        this.danmakuCheckedListener = listener;
    }

    /**
     * Setting the switch also runs onDanmakuCheckedChanged through the listener registered in
     * initListeners, updating hint and filter.
     */
    public void setDanmakuChecked(boolean checked) {
        this.danmakuChecked = checked;
        if (danmakuSwitch != null) {
            danmakuSwitch.setChecked(checked);
        }
    }

    /**
     * Null, empty or whitespace-only text leaves the field unchanged; otherwise the text replaces
     * it and the cursor moves to the end.
     */
    public void setCommentText(String text) {
        if (!TextUtils.isEmpty(text) && !TextUtils.isEmpty(text.trim())) {
            commentEdit.setText(text);
            commentEdit.setSelection(commentEdit.getText().toString().length());
        }
    }

    /**
     * Does nothing when no view has focus; otherwise it moves focus to the edit field and hides
     * the keyboard using the window token of whatever has focus afterwards.
     */
    void hideInputMethod() {
        if (this.getCurrentFocus() != null) {
            if (!commentEdit.isFocused()) {
                commentEdit.requestFocus();
            }
            InputMethodManager innerInputMethodManager = (InputMethodManager) this.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            innerInputMethodManager.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(), 0);
        }
    }

    /**
     * Returns the bound switch, or null when it is unbound.
     */
    public SwitchButton getDanmakuSwitch() {
        if (danmakuSwitch != null) {
            return danmakuSwitch;
        } else {
            return null;
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        new Handler().postDelayed(this::focusAndShowKeyboard, 500);
    }

    final void focusAndShowKeyboard() {
        commentEdit.requestFocus();
        ScreenUtil.showKeyboard(commentEdit);
    }

    /**
     * Every dismissal path comes through here, so the keyboard is hidden before the window goes
     * away.
     */
    @Override
    public void dismiss() {
        hideInputMethod();
        super.dismiss();
    }

    /**
     * Also starts the presenter, whose loadData leads to showPanel filling the recyclers created
     * first here.
     */
    private void initViews() {
        shortcutRecycler = new RecyclerView(getContext());
        emojiRecycler = new RecyclerView(getContext());
        secondShortcutRecycler = new RecyclerView(getContext());
        secondShortcutRecycler.setPadding(0, getContext().getResources().getDimensionPixelSize(R.dimen.bigger_margin_size), 0, 0);
        shortcutRecycler.setPadding(0, getContext().getResources().getDimensionPixelSize(R.dimen.bigger_margin_size), 0, 0);
        presenter = new CommentPresenter();
        presenter.attachView(this);
        presenter.loadData();
        // Panel height plus edit row height plus two margins gives the smallest height reported
        // while the panel is shown.
        minContentHeight = getContext().getResources().getDimensionPixelSize(R.dimen.live_comment_other_content_height)
                + getContext().getResources().getDimensionPixelSize(R.dimen.live_comment_edit_height)
                + getContext().getResources().getDimensionPixelSize(R.dimen.biggest_margin_size)
                + getContext().getResources().getDimensionPixelSize(R.dimen.tiny_margin_size);
        // The window fills the screen, anchored to the bottom, with decor padding removed so the
        // background layout reaches every edge and can catch outside touches.
        Window window = getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        onWindowAttributesChanged(layoutParams);
    }

    /**
     * visible false always comes with height 0; visible true carries the pixel height the dialog
     * needs at the bottom of the screen.
     */
    public interface HeightChangeListener {
        void onHeightChanged(boolean visible, int height);
    }

    /**
     * Highlights the tab, then builds the pager over the three recyclers; an offscreen limit of 3
     * keeps every page alive while swiping. Emoji are laid out as a four-row grid scrolling
     * sideways, and both shortcut lists as four-row staggered grids scrolling sideways, with a
     * small left gap before each word.
     */
    @Override
    public void showPanel(List<ShortCutWord> shortCutWordList, List<EmojiEntity> emojiEntityList, List<ShortCutWord> secondShortCutList, int page) {
        selectTab(page);
        pagerAdapter = new RecyclerPagerAdapter(Arrays.asList(shortcutRecycler, emojiRecycler, secondShortcutRecycler));
        liveCommentViewpager.setOffscreenPageLimit(3);
        liveCommentViewpager.setAdapter(pagerAdapter);
        liveCommentViewpager.setCurrentItem(page);
        liveCommentIndicator.setViewPager(liveCommentViewpager);
        emojiAdapter = new EmojiAdapter(emojiEntityList);
        emojiRecycler.setLayoutManager(new GridLayoutManager(getContext(), 4, GridLayoutManager.HORIZONTAL, false));
        emojiRecycler.addItemDecoration(new GridSpacingItemDecoration(8, getContext().getResources().getDimensionPixelOffset(R.dimen.smallest_margin_size_2), false));
        emojiRecycler.setItemAnimator(new DefaultItemAnimator());
        emojiRecycler.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);
        emojiRecycler.setAdapter(emojiAdapter);
        shortcutAdapter = new ShortCutAdapter(getContext(), shortCutWordList);
        shortcutRecycler.setLayoutManager(new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.HORIZONTAL));
        shortcutRecycler.setItemAnimator(new DefaultItemAnimator());
        shortcutRecycler.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                outRect.left = getContext().getResources().getDimensionPixelOffset(R.dimen.smallest_margin_size_2);
            }
        });
        shortcutRecycler.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);
        shortcutRecycler.setAdapter(shortcutAdapter);
        secondShortcutAdapter = new ShortCutAdapter(getContext(), secondShortCutList);
        // LinearLayout.HORIZONTAL and StaggeredGridLayoutManager.HORIZONTAL are both 0, so this
        // list scrolls sideways like the first one.
        secondShortcutRecycler.setLayoutManager(new StaggeredGridLayoutManager(4, LinearLayout.HORIZONTAL));
        secondShortcutRecycler.setItemAnimator(new DefaultItemAnimator());
        secondShortcutRecycler.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                outRect.left = getContext().getResources().getDimensionPixelOffset(R.dimen.smallest_margin_size_2);
            }
        });
        secondShortcutRecycler.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);
        secondShortcutRecycler.setAdapter(secondShortcutAdapter);
    }

    @Override
    public void showShortcuts(List<ShortCutWord> shortCutWordList) {
        if (secondShortcutAdapter != null) {
            secondShortcutAdapter.setWords(shortCutWordList);
            secondShortcutAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void updateShortcuts(List<ShortCutWord> shortCutWordList) {
        if (shortcutAdapter != null) {
            shortcutAdapter.setWords(shortCutWordList);
            shortcutAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showEmoji(EmojiEntity entity) {
        if (commentEdit != null) {
            commentEdit.setText(commentEdit.getText().append(entity.getEmoij()));
            Selection.setSelection(commentEdit.getText(), commentEdit.getText().length());
        }
    }

    @Override
    public void addWord(String text) {
        if (commentEdit != null) {
            commentEdit.setText(commentEdit.getText().append(text));
            Selection.setSelection(commentEdit.getText(), commentEdit.getText().length());
        }
    }

    public void setHeightListener(HeightChangeListener listener) {
        this.heightListener = listener;
    }

    /**
     * The selected tab gets full opacity and the others half; any value other than 0, 1 or 2
     * leaves every alpha unchanged.
     */
    public void selectTab(int which) {
        switch (which) {
            case 0:
                historyUse.setAlpha(1);
                liveCommentEmoji.setAlpha(0.5f);
                liveCommentText.setAlpha(0.5f);
                break;
            case 1:
                historyUse.setAlpha(0.5f);
                liveCommentEmoji.setAlpha(1);
                liveCommentText.setAlpha(0.5f);
                break;
            case 2:
                historyUse.setAlpha(0.5f);
                liveCommentEmoji.setAlpha(0.5f);
                liveCommentText.setAlpha(1);
                break;
        }
    }
}
