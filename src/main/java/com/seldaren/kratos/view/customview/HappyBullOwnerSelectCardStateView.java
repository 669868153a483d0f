/*
 * Shows the owner's choice panel for a card-game round: four buttons whose labels switch between
 * card counts and rob multipliers, an external OwnerSeatProgress countdown, and a listener told of
 * each choice. The one- and two-argument constructors chain to the three-argument one, which
 * inflates and binds the layout before wiring the clicks. Each click fills the progress to 100 and
 * reports a state chosen by multipleMode; finishSelect resets the progress to 0 and reports
 * FINISH. progress is not bound from the layout, so setProgress must be called before
 * showProgress, resetProgress, completeProgress, finishSelect or any click.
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

import com.seldaren.kratos.R;

public class HappyBullOwnerSelectCardStateView extends RelativeLayout {

    @BindView(R.id.one_card)
    TextView oneCard;

    @BindView(R.id.five_card)
    TextView fiveCard;

    @BindView(R.id.ten_card)
    TextView tenCard;

    @BindView(R.id.twenty_five)
    TextView twentyFive;

    @BindView(R.id.button_layout)
    LinearLayout buttonLayout;

    private PlayerSelectCardStateListener listener;

    /**
     * Set by updateCardOptions and read by every click handler, so the reported state always
     * matches the labels currently shown.
     */
    private boolean multipleMode;

    public HappyBullOwnerSelectCardStateView(Context context) {
        this(context, null);
    }

    public HappyBullOwnerSelectCardStateView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HappyBullOwnerSelectCardStateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
        initListeners();
    }

    private void initView() {
        LayoutInflater layoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        layoutInflater.inflate(R.layout.happy_bull_owner_add_card, this, true);
        ButterKnife.bind(this);

    }

    // Passing true hides the buttons, false shows them.
    public void setButtonLayoutVisible(boolean visible) {
        if (visible) {
            buttonLayout.setVisibility(GONE);
        } else {
            buttonLayout.setVisibility(VISIBLE);
        }
    }

    /**
     * In multiple mode all four buttons are shown with the no-rob and 2x, 3x and 4x labels.
     * Otherwise the card labels are used and the divisor sets how many buttons show: 1 shows one,
     * 5 shows two, 10 shows three and 25 shows all four. For example, divisor 5 leaves only the
     * one and five buttons visible. Any other divisor leaves the visibility from the previous call
     * unchanged.
     */
    public void updateCardOptions(boolean multipleMode, int divisor) {
        this.multipleMode = multipleMode;
        if (multipleMode) {
            oneCard.setText(R.string.no_rob);
            fiveCard.setText(R.string.two_multiple);
            tenCard.setText(R.string.three_multiple);
            twentyFive.setText(R.string.fore_multiple);

            twentyFive.setVisibility(VISIBLE);
            tenCard.setVisibility(VISIBLE);
            fiveCard.setVisibility(VISIBLE);
            oneCard.setVisibility(VISIBLE);
        } else {
            oneCard.setText(R.string.one_card);
            fiveCard.setText(R.string.five_card);
            tenCard.setText(R.string.ten_card);
            twentyFive.setText(R.string.twenty_five_card);

            if (divisor == 10) {
                twentyFive.setVisibility(GONE);
                tenCard.setVisibility(VISIBLE);
                fiveCard.setVisibility(VISIBLE);
                oneCard.setVisibility(VISIBLE);
            } else if (divisor == 5) {
                twentyFive.setVisibility(GONE);
                tenCard.setVisibility(GONE);
                fiveCard.setVisibility(VISIBLE);
                oneCard.setVisibility(VISIBLE);
            } else if (divisor == 1) {
                twentyFive.setVisibility(GONE);
                tenCard.setVisibility(GONE);
                fiveCard.setVisibility(GONE);
                oneCard.setVisibility(VISIBLE);
            }  else if (divisor == 25) {
                twentyFive.setVisibility(VISIBLE);
                tenCard.setVisibility(VISIBLE);
                fiveCard.setVisibility(VISIBLE);
                oneCard.setVisibility(VISIBLE);
            }
        }

    }

    /**
     * FINISH comes only from finishSelect; the card values are reported in normal mode, and NO_ROB
     * and the multiples in multiple mode.
     */
    public enum HappyBullPlayerSelectCardState {
        FINISH, ONE_CARD, FIVE_CARD, TEN_CARD, TWENTY_FIVE_CARD, TWO_MULTIPLE, THREE_MULTIPLE, FORE_MULTIPLE,NO_ROB
    }

    private static final int WAIT_TIMEOUT_MS = 1000;
    private static final int ROB_TIMEOUT_MS = 10002;



    /**
     * Package-private and supplied through setProgress rather than by ButterKnife.
     */
    OwnerSeatProgress progress;


    public void setProgress(OwnerSeatProgress progress) {
        this.progress = progress;
    }

    /**
     * Resets to 0, makes the progress visible, starts its animation only if it is not already
     * running, and sets 0 again.
     */
    public void showProgress() {
        resetProgress();
        progress.setVisibility(View.VISIBLE);
        if (!progress.isAnimating()) {
            progress.startAnimation();
        }
        progress.setProgress(0);
    }


    public void finishSelect() {
        resetProgress();
        if (listener != null) {
            listener.onCardStateSelected(HappyBullPlayerSelectCardState.FINISH);
        }
    }



    /**
     * Cancels a running animation and puts the value back to 0; showProgress and finishSelect both
     * call this.
     */
    public void resetProgress() {
        if (progress.isAnimating()) {
            progress.cancelAnimation();
        }
        progress.setProgress(0);

    }

    /**
     * Same as resetProgress, but it leaves the value at 100; every button click calls this before
     * notifying the listener.
     */
    public void completeProgress() {
        if (progress.isAnimating()) {
            progress.cancelAnimation();
        }
        progress.setProgress(100);

    }

    /**
     * Buttons map by position: one gives NO_ROB or ONE_CARD, five gives TWO_MULTIPLE or FIVE_CARD,
     * ten gives THREE_MULTIPLE or TEN_CARD, and twenty-five gives FORE_MULTIPLE or
     * TWENTY_FIVE_CARD.
     */
    private void initListeners() {
        oneCard.setOnClickListener(this::onOneCardClicked);
        fiveCard.setOnClickListener(this::onFiveCardClicked);
        tenCard.setOnClickListener(this::onTenCardClicked);
        twentyFive.setOnClickListener(this::onTwentyFiveCardClicked);
    }

    final void onOneCardClicked(View view) {
        completeProgress();
        if (listener != null) {
            listener.onCardStateSelected(multipleMode?HappyBullPlayerSelectCardState.NO_ROB:HappyBullPlayerSelectCardState.ONE_CARD);
        }

    }

    final void onFiveCardClicked(View view) {
        completeProgress();
        if (listener != null) {
            listener.onCardStateSelected(multipleMode?HappyBullPlayerSelectCardState.TWO_MULTIPLE:HappyBullPlayerSelectCardState.FIVE_CARD);
        }
    }

    final void onTenCardClicked(View view) {
        completeProgress();
        if (listener != null) {
            listener.onCardStateSelected(multipleMode?HappyBullPlayerSelectCardState.THREE_MULTIPLE:HappyBullPlayerSelectCardState.TEN_CARD);
        }
    }

    void onTwentyFiveCardClicked(View v) {
        completeProgress();
        if (listener != null) {
            listener.onCardStateSelected(multipleMode?HappyBullPlayerSelectCardState.FORE_MULTIPLE:HappyBullPlayerSelectCardState.TWENTY_FIVE_CARD);
        }

    }

    /**
     * A null listener is allowed: every notification checks for it and then only updates the
     * progress.
     */
    public void setOnBlackJackPlayerSelectCardStateChangeListener(PlayerSelectCardStateListener listener) {
        this.listener = listener;
    }

    public interface PlayerSelectCardStateListener {
        void onCardStateSelected(HappyBullPlayerSelectCardState state);
    }

}
