/*
 * Overlay view for a draw-and-guess viewer, showing either a live drawing canvas or a finished
 * image, plus a subject title and a buy-clue button. Every constructor inflates the same layout
 * into this view, binds it and runs init, which registers with the default EventBus;
 * onDetachedFromWindow unregisters. Buy-clue taps go to the caller's OnBuyClueClickListener. The
 * result comes back as a BuyClueEvent on the main thread and either reports missing coins or
 * reveals the subject and disables the button. The imageShown flag is set by the image and fly-in
 * paths and cleared by hiding or resetting.
 */
package com.seldaren.kratos.view.customview.customDialog;

import android.animation.Animator;
import android.annotation.TargetApi;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.seldaren.kratos.R;
import com.seldaren.kratos.data.api.socket.request.DrawGuessPoint;
import com.seldaren.kratos.data.api.socket.response.ResponseCode;
import com.seldaren.kratos.event.BuyClueEvent;
import com.seldaren.kratos.util.FrescoImageLoader;
import com.seldaren.kratos.view.animation.ChipFlyAnimator;
import com.seldaren.kratos.view.customview.NormalTypeFaceTextView;
import com.seldaren.kratos.view.customview.StrokeTextView;
import com.seldaren.kratos.view.customview.canvas.ViewerCanvasView;
import com.seldaren.kratos.view.toast.ToastHelper;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ViewerShowDrawGuessImagePopup extends RelativeLayout {
    @BindView(R.id.viewer_fold)
    View fold;
    @BindView(R.id.viewer_subject_name)
    StrokeTextView subjectNameTextView;
    @BindView(R.id.got_it)
    NormalTypeFaceTextView gotIt;
    @BindView(R.id.canvas)
    ViewerCanvasView canvasView;
    @BindView(R.id.show_image_view)
    SimpleDraweeView showImageView;
    @BindView(R.id.buy_clue)
    NormalTypeFaceTextView buyClue;
    @BindView(R.id.viewer_content_layout)
    RelativeLayout viewerContentLayout;

    private String roomId;
    private String subjectDes;
    private OnBuyClueClickListener buyClueListener;
    /**
     * Set by setDrawImageUrl and showWithAnimation, cleared by hideWithAnimation and resetState,
     * and read through isImageShown.
     */
    private boolean imageShown;

    public ViewerShowDrawGuessImagePopup(Context context) {
        super(context);
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Passing true attaches the inflated views to this RelativeLayout, which lets
        // ButterKnife.bind(this) find them.
        inflater.inflate(R.layout.viewer_draw_guess_dialog_layout, this, true);
        ButterKnife.bind(this);
        init();
    }

    public ViewerShowDrawGuessImagePopup(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.viewer_draw_guess_dialog_layout, this, true);
        ButterKnife.bind(this);
        init();
    }

    public ViewerShowDrawGuessImagePopup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.viewer_draw_guess_dialog_layout, this, true);
        ButterKnife.bind(this);
        init();
    }

    @TargetApi(21)
    public ViewerShowDrawGuessImagePopup(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.viewer_draw_guess_dialog_layout, this, true);
        ButterKnife.bind(this);
        init();
    }

    /**
     * Registers this view with EventBus. Calling init again on the same instance before it is
     * detached makes EventBus throw, because the subscriber is already registered.
     */
    public void init() {
        EventBus.getDefault().register(this);
        // The buy_clue_des format receives BUY_CLUE_NUM, which is 1.
        buyClue.setText(String.format(getResources().getString(R.string.buy_clue_des), BUY_CLUE_NUM));
        buyClue.setEnabled(true);
        bindListeners();
    }

    private static final int BUY_CLUE_NUM = 1;

    private void bindListeners() {
        buyClue.setOnClickListener(this::onBuyClueClick);
        fold.setOnClickListener(ViewerShowDrawGuessImagePopup::onFoldClick);
        gotIt.setOnClickListener(ViewerShowDrawGuessImagePopup::onGotItClick);
    }

    final void onBuyClueClick(View view) {
        // With no listener set, the tap does nothing.
        if (buyClueListener != null) {
            buyClueListener.onBuyClue();
        }
    }

    static void onFoldClick(View view) {

    }

    static void onGotItClick(View view) {

    }


    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public interface OnBuyClueClickListener {
        void onBuyClue();
    }

    /**
     * For a participant the buy-clue button is hidden. This method never makes it visible again;
     * only setDrawImageUrl does.
     */
    public void setSubject(String subject, boolean isSelfVideoPartMember) {
        subjectDes = subject;
        if (isSelfVideoPartMember) {
            buyClue.setVisibility(INVISIBLE);
        }
        gotIt.setText(R.string.player_public_answer);
        refreshSubjectName();
    }

    /**
     * Hides the canvas and shows the loaded image. It resets the buy-clue button to visible,
     * enabled and priced text, and replaces the title with the guess_draw string.
     */
    public void setDrawImageUrl(String url) {
        imageShown = true;
        canvasView.setVisibility(GONE);
        showImageView.setVisibility(VISIBLE);
        FrescoImageLoader.loadDefaultImage(getContext(), url, showImageView);
        gotIt.setText(R.string.player_draw_end);
        buyClue.setVisibility(VISIBLE);
        buyClue.setText(String.format(getResources().getString(R.string.buy_clue_des), BUY_CLUE_NUM));
        buyClue.setEnabled(true);
        subjectDes = getResources().getString(R.string.guess_draw);
        refreshSubjectName();
    }

    /**
     * Only changes the gotIt text and draws on the canvas. The canvas is not made visible here, so
     * after setDrawImageUrl it stays hidden until resetState.
     */
    public void setDrawPoints(List<DrawGuessPoint> drawGuessPoints) {
        gotIt.setText(R.string.guess_draw);
        canvasView.drawPoints(drawGuessPoints);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BuyClueEvent event) {
        // ENTER_GAME_COIN_SHOAT is the coin-shortage reply and leaves the button enabled for
        // another try. Any other code is treated as success: the response's subject replaces the
        // title and the button is disabled.
        if (event.getBuyClueResponse().getCode() == ResponseCode.ENTER_GAME_COIN_SHOAT) {
            ToastHelper.showShort(getResources().getString(R.string.buy_clue_error));
        } else {
            subjectDes = event.getBuyClueResponse().getSubjectDes();
            buyClue.setText(getResources().getText(R.string.buy_clue_suss_des));
            buyClue.setEnabled(false);
            refreshSubjectName();
        }
    }

    private void refreshSubjectName() {
        if (!TextUtils.isEmpty(subjectDes)) {
            // Subjects longer than 7 characters use player_draw_guess_title_size, and shorter ones
            // use player_draw_guess_subject_name_size; an 8-character subject, for example, takes
            // the first. An empty or null subjectDes leaves the title unchanged.
            if (subjectDes.length() > 7) {
                subjectNameTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimension(R.dimen.player_draw_guess_title_size));
            } else {
                subjectNameTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimension(R.dimen.player_draw_guess_subject_name_size));
            }
            subjectNameTextView.setText(subjectDes);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Matches the registration in init, so a detached view stops receiving BuyClueEvent.
        EventBus.getDefault().unregister(this);
    }

    public void showWithAnimation(View floatView, Animator.AnimatorListener animationListener) {
        imageShown = true;
        // The content starts invisible while the popup itself becomes visible, and
        // ChipFlyAnimator.animateIn then animates it relative to floatView.
        viewerContentLayout.setVisibility(INVISIBLE);
        setVisibility(VISIBLE);
        ChipFlyAnimator.animateIn(viewerContentLayout, floatView, 200, animationListener);
    }

    public void hideWithAnimation(View floatView, Animator.AnimatorListener animationListener) {
        imageShown = false;
        // The popup is kept visible so the content can animate out; this method never hides it
        // afterwards.
        setVisibility(VISIBLE);
        ChipFlyAnimator.animateOut(viewerContentLayout, floatView, 200, animationListener);
    }

    /**
     * Same as resetState, but also calls canvasView.clear() first.
     */
    public void clearCanvasAndReset() {
        canvasView.clear();
        resetState();
    }

    /**
     * Returns to the live-canvas state: the canvas is shown, the image hidden, and both texts set
     * to guess_draw. The buy-clue button's visibility and enabled state are left as they are.
     */
    public void resetState() {
        imageShown = false;
        gotIt.setText(R.string.guess_draw);
        subjectNameTextView.setText(R.string.guess_draw);
        canvasView.setVisibility(VISIBLE);
        canvasView.reset();
        showImageView.setVisibility(GONE);
    }

    public void setOnBuyClueClickListener(OnBuyClueClickListener buyClueListener) {
        this.buyClueListener = buyClueListener;
    }

    public boolean isImageShown() {
        return imageShown;
    }
}
