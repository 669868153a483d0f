/*
 * Shows the bet-game settings and starts the game from them. Builder.create inflates and binds the
 * dialog, seeds the min, max and entry steppers from betAmount, sets the round-off toggle from the
 * game, and attaches listeners made from the dialog and the builder. The dialog holds the shared
 * state: the stepper values, which of player and end is selected, and roundOff, which create and
 * onToggleChanged both write. onAmountChanged keeps the max at or above the min, and onOwnerClick
 * clamps again before sending the EnterGameRequest over the socket.
 */
package com.seldaren.kratos.view.customview.customDialog;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.seldaren.kratos.R;
import com.seldaren.kratos.data.api.SocketManager;
import com.seldaren.kratos.data.api.response.Game;
import com.seldaren.kratos.data.api.socket.request.EnterGameRequest;
import com.seldaren.kratos.event.PlayerStartGameEvent;
import com.seldaren.kratos.presenter.LiveActivityPresenter;
import com.seldaren.kratos.util.ScreenUtil;
import com.seldaren.kratos.view.customview.AddAndSubView;
import com.seldaren.kratos.view.customview.ToggleButton;

import org.greenrobot.eventbus.EventBus;

/**
 * The settings a room owner gives a bet game before starting it: the smallest and largest bet,
 * the coins a player needs to join, whether amounts are rounded off, and for Texas hold'em the
 * largest bet of one round. Confirm starts the game in the current room; cancel closes it.
 */
public class DiceBetSettingCenterDialog extends TranslucentCenterDialog {
    /**
     * setUpNum uses this as each stepper's step and also as its lowest value.
     */
    private static final int BET_STEP = 100;
    private static final int DEFAULT_MIN_BET = 100;
    /**
     * The max stepper starts at the larger of this and ten times betAmount: 500 gives 10000, and
     * 2000 gives 20000.
     */
    private static final int DEFAULT_MAX_BET = 10000;

    @BindView(R.id.dicebet_minnum) AddAndSubView cvMinNum;
    @BindView(R.id.dicebet_maxnum) AddAndSubView cvMaxnum;
    @BindView(R.id.dicebet_left) AddAndSubView cvLeft;
    @BindView(R.id.game_setting_confirm) TextView tvConfirm;
    @BindView(R.id.game_setting_title) TextView gameSettingTitle;
    @BindView(R.id.icon_player) TextView iconPlayer;
    @BindView(R.id.icon_end) TextView iconEnd;
    @BindView(R.id.game_setting_select_type) LinearLayout gameSettingSelectType;
    @BindView(R.id.game_setting_minnum_layout) LinearLayout gameSettingMinnumLayout;
    @BindView(R.id.game_setting_minnum_split) View gameSettingMinnumSplit;
    @BindView(R.id.game_setting_maxnum_layout) LinearLayout gameSettingMaxnumLayout;
    @BindView(R.id.game_setting_maxnum_split) View gameSettingMaxnumSplit;
    @BindView(R.id.icon_add_description) LinearLayout iconAddDescription;
    @BindView(R.id.game_setting_left_split) View gameSettingLeftSplit;
    @BindView(R.id.icon_add) ToggleButton iconAdd;
    @BindView(R.id.plus) TextView plus;
    @BindView(R.id.equal) TextView equal;
    @BindView(R.id.icon_add_tv) TextView iconAddTv;
    @BindView(R.id.game_setting_music_layout) LinearLayout gameSettingMusicLayout;
    @BindView(R.id.game_setting_music_split) View gameSettingMusicSplit;
    @BindView(R.id.content_layout) RelativeLayout contentLayout;
    @BindView(R.id.single_round_maxnum_split) View singleRoundMaxnumSplit;
    @BindView(R.id.single_round_max_sub_view) AddAndSubView singleRoundMaxSubView;
    @BindView(R.id.single_round_max_bet) LinearLayout singleRoundMaxBet;
    @BindView(R.id.min_bet_text) TextView minBetText;
    @BindView(R.id.max_bet_text) TextView maxBetText;
    @BindView(R.id.single_round_max_bet_text) TextView singleRoundMaxBetText;
    @BindView(R.id.coin_balance_text) TextView coinBalanceText;
    @BindView(R.id.game_setting_cancel) TextView gameSettingCancel;

    /**
     * Sent as the last field of EnterGameRequest; false until create sets it from the game.
     */
    private boolean roundOff;

    public DiceBetSettingCenterDialog(Context context) {
        super(context);
        setContentView(R.layout.dice_bet_setting_center_dialog);
        // Must follow setContentView, because the required views are looked up in that layout.
        ButterKnife.bind(this);
    }

    /** The owner starts the game after choosing the player side. */
    void onSettingClick(View view) {
        // Player and end exclude each other; onOwnerClick starts the game only while iconPlayer is
        // selected.
        iconPlayer.setSelected(true);
        iconEnd.setSelected(false);
    }

    /** The owner chose to end the game instead of starting it. */
    void onSettingSecondClick(View view) {
        iconPlayer.setSelected(false);
        iconEnd.setSelected(true);
    }

    static void onToggleChanged(DiceBetSettingCenterDialog dialog, boolean on) {
        // The field and the label's selected state change together, so what is shown matches what
        // will be sent.
        dialog.roundOff = on;
        dialog.iconAddTv.setSelected(on);
    }

    /** Builds the dialog for one game. */
    public static class Builder {
        private final Context context;
        private final Game game;
        /**
         * Seeds both the min and the entry steppers; the default of 100 equals BET_STEP.
         */
        private int betAmount = DEFAULT_MIN_BET;
        /**
         * Set only by createTexasHoldem and never cleared.
         */
        private boolean texasHoldem;

        public Builder(Context context, Game game) {
            this.context = context;
            this.game = game;
        }

        /** The smallest bet the dialog starts with. */
        public Builder setBetAmount(int betAmount) {
            this.betAmount = betAmount;
            return this;
        }

        public DiceBetSettingCenterDialog create() {
            DiceBetSettingCenterDialog dialog = new DiceBetSettingCenterDialog(context);
            dialog.gameSettingTitle.setText(game.getName());
            // With betAmount 300, the min starts at 300, the max at 10000 and the entry at 300,
            // all moving in steps of 100. The floor is 100, not betAmount, so the min can be
            // stepped below its starting value.
            setUpNum(dialog.cvMinNum, betAmount, BET_STEP);
            setUpNum(dialog.cvMaxnum, Math.max(DEFAULT_MAX_BET, betAmount * 10), BET_STEP);
            setUpNum(dialog.cvLeft, betAmount, BET_STEP);
            dialog.cvMinNum.setOnNumChangeListener(DiceBetAmountChangeListener.create(dialog));
            dialog.cvLeft.setOnNumChangeListener(DiceBetCountChangeListener.create(dialog));
            // The labels are filled once here from the seeded values; after that, onAmountChanged
            // rewrites them.
            dialog.minBetText.setText(String.valueOf(dialog.cvMinNum.getCurrentNum()));
            dialog.maxBetText.setText(String.valueOf(dialog.cvMaxnum.getCurrentNum()));
            // A getRoundOff value of 1 means on; any other value means off.
            dialog.roundOff = game.getRoundOff() == 1;
            // The toggle is put in the matching state before its change listener is attached
            // below.
            if (dialog.roundOff) {
                dialog.iconAdd.setToggleOn(false);
            } else {
                dialog.iconAdd.setToggleOff(false);
            }
            dialog.iconAdd.setOnToggleChanged(DiceBetToggleListener.create(dialog));
            // The single-round row and its divider appear only for Texas hold'em.
            dialog.singleRoundMaxBet.setVisibility(texasHoldem ? View.VISIBLE : View.GONE);
            dialog.singleRoundMaxnumSplit.setVisibility(texasHoldem ? View.VISIBLE : View.GONE);
            if (texasHoldem) {
                // Starts at ten times betAmount: 100 gives 1000.
                setUpNum(dialog.singleRoundMaxSubView, betAmount * 10, BET_STEP);
            }
            dialog.iconPlayer.setOnClickListener(DiceBetSettingClickListener.create(dialog));
            dialog.iconEnd.setOnClickListener(DiceBetSettingSecondClickListener.create(dialog));
            // Player is selected from the start, so confirm starts the game unless end is chosen.
            dialog.iconPlayer.setSelected(true);
            dialog.contentLayout.setOnClickListener(DiceBetSettingInnerClickListener.create(this));
            dialog.tvConfirm.setOnClickListener(DiceBetSettingOwnerClickListener.create(this, dialog));
            dialog.gameSettingCancel.setOnClickListener(DiceBetSettingThirdClickListener.create(this, dialog));
            return dialog;
        }

        /** Texas hold'em also limits the bet of a single round. */
        public DiceBetSettingCenterDialog createTexasHoldem() {
            // The flag is set before create reads it and stays set, so a later create on the same
            // builder also shows the single-round row.
            texasHoldem = true;
            return create();
        }

        /**
         * step is used both as the setSeptum value and as the stepper's minimum.
         */
        private static void setUpNum(AddAndSubView view, int value, int step) {
            view.setSeptum(step);
            view.setMinNum(step);
            view.setCurrentNum(value);
        }

        /** A tap on the panel itself closes the keyboard of a number being typed. */
        void onInnerClick(View view) {
            ScreenUtil.hideKeyboard(view);
        }

        /** Confirm: starts the game with the chosen settings, or, with end chosen, does not. */
        void onOwnerClick(DiceBetSettingCenterDialog dialog, View view) {
            if (dialog.iconPlayer.isSelected()) {
                int betLower = dialog.cvMinNum.getCurrentNum();
                // A max below the min is raised to the min: min 500 with max 300 sends 500 as both
                // bounds.
                int betUpper = Math.max(betLower, dialog.cvMaxnum.getCurrentNum());
                // LiveActivityPresenter.roomId names the room; the entry coins come from cvLeft
                // and round-off from the dialog's field.
                SocketManager.getInstance().enterGame(new EnterGameRequest(LiveActivityPresenter.roomId, game.getId(),
                        betLower, betUpper, dialog.cvLeft.getCurrentNum(), dialog.roundOff));
                // Posted after the request is handed to the socket, and only when the game is
                // started.
                EventBus.getDefault().post(new PlayerStartGameEvent());
            }
            // The dialog closes either way, whether the game started or end was chosen.
            dialog.dismiss();
        }

        static void onThirdClick(Builder builder, DiceBetSettingCenterDialog dialog, View view) {
            // Cancel closes the dialog without sending anything.
            dialog.dismiss();
        }

        /** The smallest bet changed: the largest may not be below it. */
        static void onAmountChanged(DiceBetSettingCenterDialog dialog, View view, int num) {
            dialog.minBetText.setText(String.valueOf(num));
            // If the new min passes the max, the max is raised to it: min 800 with max 500 makes
            // the max 800.
            if (dialog.cvMaxnum.getCurrentNum() < num) {
                dialog.cvMaxnum.setCurrentNum(num);
            }
            // Called after the raise, so the max stepper cannot then be stepped below the min.
            dialog.cvMaxnum.setMinNum(num);
            dialog.maxBetText.setText(String.valueOf(dialog.cvMaxnum.getCurrentNum()));
        }

        /** The coins a player needs changed. */
        static void onCountChanged(DiceBetSettingCenterDialog dialog, View view, int num) {
            // Shows the entry coin count that onOwnerClick sends from cvLeft.
            dialog.coinBalanceText.setText(String.valueOf(num));
        }
    }
}
