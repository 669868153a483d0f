/*
 * Android fragment for the turntable fruit game. It inflates and binds its views, builds a Dagger
 * component to inject the presenter, and hands the reel and bet layouts to that presenter. The
 * presenter then drives the screen through the LuckyFruitView callbacks. Spin and lamp effects run
 * as messages on one main-thread Handler. Each message reads and advances counters kept in the
 * presenter (run cursor, light position, last light index, flash index), so the presenter and the
 * handler share that stepping state. Chip choice uses a horizontal RecyclerView with a shine
 * highlight, and a prize banner hides itself after 2.5 s.
 */
package com.seldaren.kratos.game.luckFruit;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.seldaren.kratos.R;
import com.seldaren.kratos.component.LiveMegabucksGameFragmentComponent;
import com.seldaren.kratos.di.module.GameModule;
import com.seldaren.kratos.data.api.response.ChipListBean;
import com.seldaren.kratos.data.api.response.LuckyFruitBigPrize;
import com.seldaren.kratos.event.PreGoPayCoinEvent;
import com.seldaren.kratos.util.DecimalUtils;
import com.seldaren.kratos.view.animation.AnimationHelper;
import com.seldaren.kratos.view.adapter.HundredBullJettonSelectAdapter;
import com.seldaren.kratos.view.contract.LuckyFruitView;
import com.seldaren.kratos.view.customview.HundredBullJettonSelectItemView;
import com.seldaren.kratos.view.customview.layoutManager.WrapLinearContentLinearLayoutManager;
import com.seldaren.kratos.view.fragment.BaseLiveGameFragment;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

import javax.inject.Inject;

public class LiveMegabucksGameFragment extends BaseLiveGameFragment implements LuckyFruitView {
    public static final int MSG_LAMP_BLINK = 0;        // Timer for turntable all-around lamp flashing
    /**
     * Handler message codes, used in the switch below. They must stay distinct, because
     * setBetAmount and setSelected pass raw ints straight through as message codes.
     */
    public static final int MSG_START_SPIN = 1;
    public static final int MSG_STOP_FIRST_REEL = 2;
    public static final int MSG_STOP_SECOND_REEL = 3;
    public static final int MSG_SPIN_REEL_TWO = 4;
    public static final int MSG_SPIN_REEL_THREE = 5;
    public static final int MSG_STOP_REEL_TWO = 6;
    public static final int MSG_STOP_REEL_THREE = 7;

    @BindView(R.id.start_game) ImageView startGame;
    @BindView(R.id.turntable_layout_one) LinearLayout tLayoutOne;
    @BindView(R.id.turntable_layout_two) LinearLayout tLayoutTwo;
    @BindView(R.id.turntable_layout_three) LinearLayout tLayoutThree;

    @BindView(R.id.turntable_shade_layout_one) LinearLayout tShadeLayoutOne;
    @BindView(R.id.turntable_shade_layout_two) LinearLayout tShadeLayoutTwo;
    @BindView(R.id.turntable_shade_layout_three) LinearLayout tShadeLayoutThree;
    @BindView(R.id.iv_turntable_all_around_lamp) ImageView ivTurntableAllAroundLamp;
    @BindView(R.id.jetton_select_recyclerview) RecyclerView chipListRecyclerview;
    @BindView(R.id.rl_luck_fruit_game_layout) RelativeLayout gameLayout;

    @BindView(R.id.ll_coins_layout) LinearLayout llCoinsLayout;
    @BindView(R.id.tv_user_coins) TextView tvUserCoins;
    @BindView(R.id.tv_coin_gain) TextView tvCoinGain;

    @BindView(R.id.menu_bet_count_layout) LinearLayout menuBetCountLayout;
    @BindView(R.id.menu_bet_item_layout) LinearLayout menuBetItemLayout;

    @BindView(R.id.win_icon) SimpleDraweeView winIcon;
    @BindView(R.id.win_dialog) RelativeLayout winDialog;

    @BindView(R.id.iv_big_win_light) ImageView ivBigWinLight;
    @BindView(R.id.fl_big_win_bg)FrameLayout flBigWinBg;
    @BindView(R.id.emiter) View emiter;
    @BindView(R.id.tv_big_win_coin) TextView tvBigWin;
    @BindView(R.id.tv_win_coins_count)TextView tvWinCoinsCount;
    @BindView(R.id.win_layout)RelativeLayout mWinLayout;
    @BindView(R.id.win_tips)TextView mTxtWinTips;

    /**
     * Filled by the component in initComponents, before any presenter call. onDestroyView still
     * null-checks it in case the view is torn down before injection.
     */
    @Inject
    LuckFruitPresenter presenter;


    private Unbinder unbinder;
    private HundredBullJettonSelectAdapter chipAdapter;
    private WrapLinearContentLinearLayoutManager layoutManager;
    /**
     * The highlighted chip view and its adapter index. NO_POSITION means nothing is chosen yet,
     * and both updateChipSelection and showChipAt turn that into index 0.
     */
    protected HundredBullJettonSelectItemView selectedItem;
    protected int selectedPosition = RecyclerView.NO_POSITION;

    /**
     * Returns the hosting activity, so this is null while the fragment is detached.
     */
    @Override
    public Context getContext() {
        return getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup parent,
            Bundle savedInstanceState
    ) {
        // Binding must come before initComponents, because the presenter is given the bound
        // layouts there.
        View view = inflater.inflate(R.layout.live_megabucks_game_fragment, parent, false);
        unbinder = ButterKnife.bind(this, view);
        initComponents();
        return view;
    }

    private void initComponents() {
        // Injection has to come first: every later line dereferences presenter. init then receives
        // the fragment arguments before the grid and bet views are built.
        LiveMegabucksGameFragmentComponent
                .builder()
                .gameModule(new GameModule(this))
                .build()
                .inject(this);
        presenter.init(getArguments());
        presenter.buildGridViews(tLayoutOne,
                tLayoutTwo,
                tLayoutThree,
                tShadeLayoutOne,
                tShadeLayoutTwo,
                tShadeLayoutThree);
        presenter.buildFruitBetViews(menuBetCountLayout, menuBetItemLayout);
        mTxtWinTips.setSelected(true);
        bindListeners();
    }

    private void onStartClicked(View v) {
        // One button serves both start and settle; the presenter chooses which from its own state.
        presenter.startOrSettle();
    }

    private void bindListeners() {
        startGame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onStartClicked(v);
            }
        });

        llCoinsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onCoinsLayoutClicked(view);
            }
        });
    }

    private void onCoinsLayoutClicked(View view){
        postPreGoPayCoinEvent();
    }
    private void postPreGoPayCoinEvent() {
        // Posted on the default EventBus; whatever subscribes to PreGoPayCoinEvent reacts, and
        // this fragment keeps no state for it.
        EventBus.getDefault().post(new PreGoPayCoinEvent());
    }

    /**
     * Chip selection area
     */
    @Override
    public void showChips(List<ChipListBean> chips) {
        // The adapter and layout manager are built once per view. Later calls keep the first chip list
        // and only refresh the highlight.
        if (layoutManager == null || chipAdapter == null) {
            layoutManager = new WrapLinearContentLinearLayoutManager(getActivity());
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            chipAdapter = new HundredBullJettonSelectAdapter(getActivity(), chips);
            chipListRecyclerview.setLayoutManager(layoutManager);
            chipListRecyclerview.setAdapter(chipAdapter);
            chipListRecyclerview.setItemAnimator(new DefaultItemAnimator());
            chipListRecyclerview.setOverScrollMode(View.OVER_SCROLL_NEVER);
        }

        // Posted on the same handler, so if the view is destroyed within the 200 ms,
        // onDestroyView's removeCallbacksAndMessages cancels it.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                updateChipSelection();
            }
        }, 200);
    }

    /**
     * Re-applies the highlight. It picks index 0 when nothing is selected, starts the shine on the
     * chosen chip, scrolls the list to it and stops the shine on every other chip. For example,
     * with 5 chips and selectedPosition 2, chip 2 shines and chips 0, 1, 3 and 4 stop. The whole
     * body is in a try, so an exception, such as a null adapter after onDestroyView, is printed
     * and swallowed.
     */
    final void updateChipSelection() {
        try {
            if (selectedPosition == RecyclerView.NO_POSITION) {
                selectedItem = chipAdapter.getItemView(0);
                selectedPosition = 0;
            } else {
                selectedItem = chipAdapter.getItemView(selectedPosition);
            }
            if (selectedItem != null) {
                selectedItem.startShine();
            }

            if (selectedPosition != RecyclerView.NO_POSITION) {
                chipListRecyclerview.smoothScrollToPosition(selectedPosition);
            }

            if (chipAdapter != null) {
                for (int i = 0; i < chipAdapter.getItemCount(); i++) {
                    if (i != selectedPosition) {
                        chipAdapter.getItemView(i).stopShine();
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Called when a chip is chosen. While nothing is selected yet, the chip at index 0 is taken,
     * whatever view and position are passed. Afterwards the passed view and position are adopted.
     * The chosen chip's coin value then becomes the presenter's bet amount, and the shine is
     * stopped on all other chips.
     */
    @Override
    public void showChipAt(View view, int position) {
        if (selectedPosition == RecyclerView.NO_POSITION) {
            selectedPosition = 0;
            selectedItem = chipAdapter.getItemView(selectedPosition);
            if (selectedItem != null) {
                selectedItem.startShine();
            }
        } else {
            selectedPosition = position;
            selectedItem = (HundredBullJettonSelectItemView) view;
        }
        presenter.setCustomBetCoin(selectedItem.getGameCoin());
        if (chipAdapter != null) {
            for (int i = 0; i < chipAdapter.getItemCount(); i++) {
                if (i != selectedPosition) {
                    chipAdapter.getItemView(i).stopShine();
                }
            }
        }
    }

    /**
     * Cancels pending stop messages and starts the spin.
     */
    @Override
    public void showLoading() {
        // Pending stop messages are removed first, so a stop queued for an earlier spin cannot
        // fire during the new one. Only then is MSG_START_SPIN sent, with no delay.
        if (handler.hasMessages(MSG_STOP_FIRST_REEL)) {
            handler.removeMessages(MSG_STOP_FIRST_REEL);
        }
        if (handler.hasMessages(MSG_STOP_SECOND_REEL)) {
            handler.removeMessages(MSG_STOP_SECOND_REEL);
        }
        handler.sendEmptyMessage(MSG_START_SPIN);
    }


    @Override
    public void setPrize(long time) {
        // Schedules MSG_SPIN_REEL_TWO after time ms, or at once when time is zero or negative. It
        // does nothing if one is already queued, so repeated calls never stack extra steps.
        if (!handler.hasMessages(MSG_SPIN_REEL_TWO)) {
            if (time > 0) {
                handler.sendEmptyMessageDelayed(MSG_SPIN_REEL_TWO, time);
            } else {
                handler.sendEmptyMessage(MSG_SPIN_REEL_TWO);
            }
        }
    }

    @Override
    public void setBalance(long time) {
        // Same scheduling rule as setPrize, but for MSG_SPIN_REEL_THREE: a delay only when time is
        // positive, and no second message while one is queued.
        if (!handler.hasMessages(MSG_SPIN_REEL_THREE)) {
            if (time > 0) {
                handler.sendEmptyMessageDelayed(MSG_SPIN_REEL_THREE, time);
            } else {
                handler.sendEmptyMessage(MSG_SPIN_REEL_THREE);
            }
        }
    }

    @Override
    public void setMultiplier(int multiplier) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        if (presenter != null) {
            presenter.detachView();
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
        chipAdapter = null;
        layoutManager = null;
    }

    @Override
    public void setBetAmount(int index, long time) {
        // Posts a message whose code is index after time ms. A value outside the MSG_ codes
        // reaches the switch and does nothing.
        handler.sendEmptyMessageDelayed(index, time);
    }

    @Override
    public void setSelected(int index) {
        // Cancels every queued message with code index, for example stopping the lamp loop with
        // MSG_LAMP_BLINK.
        if (handler.hasMessages(index)) {
            handler.removeMessages(index);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Handler controls turntable lamp animations and spinning wheels
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_START_SPIN:
                    // Each step takes its speed from the remaining steps, lights the current cell
                    // and uses up one run step. The light only moves on while steps remain, so it
                    // rests on the last lit cell. With cursor 3 at position p, cells p, p+1 and
                    // p+2 light. The next message then finds 0 and schedules MSG_STOP_SECOND_REEL,
                    // which lights p+2 again.
                    if (presenter.getRunCursor() > 0) {
                        int speed = presenter.getLeftRunSteps();
                        presenter.setSpeedForIndex(speed);
                        presenter.updateLightState(presenter.getLightPosition(), 0, 1);
                        presenter.decrementRunCursor();
                        if (presenter.getRunCursor() > 0) {
                            presenter.advanceLightPosition();
                        }
                    } else {
                        try {
                            // The cursor is exhausted, so any queued start step is dropped before
                            // the stop is scheduled 300 ms later.
                            removeMessages(MSG_START_SPIN);
                            handler.sendEmptyMessageDelayed(MSG_STOP_SECOND_REEL, 300);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                    break;

                case MSG_STOP_FIRST_REEL:
                    // A single step on cell 0 that also moves the blink index on; it does not
                    // reschedule itself.
                    presenter.updateLightState(0, 1, 2);
                    presenter.advanceBlinkIndex();
                    break;

                case MSG_STOP_SECOND_REEL:
                    presenter.updateLightState(presenter.getLightPosition(), 2, 3);
                    break;

                case MSG_SPIN_REEL_TWO:
                    // Uses the same stepping pattern as the start spin, but on the last light
                    // index through updateLightsAfterStop. It consumes the same shared run cursor,
                    // and when that reaches 0 it schedules MSG_STOP_REEL_THREE 300 ms later.
                    if (presenter.getRunCursor() > 0) {
                        presenter.updateLightsAfterStop(presenter.getLastLightIndex(), 4, 2);
                        presenter.decrementRunCursor();
                        if (presenter.getRunCursor() > 0) {
                            presenter.advanceLastLightIndex();
                        }
                    } else {
                        handler.sendEmptyMessageDelayed(MSG_STOP_REEL_THREE, 300);
                    }
                    break;

                case MSG_SPIN_REEL_THREE:
                    // Steps only while the hit count is below 3; at 3 or more, any queued steps of
                    // this kind are removed and nothing is lit. Otherwise it ends by scheduling
                    // MSG_STOP_REEL_TWO.
                    if (presenter.getHitCount() < 3) {
                        if (presenter.getRunCursor() > 0) {
                            presenter.updateLightsAfterStop(presenter.getLastLightIndex(), 5, 3);
                            presenter.decrementRunCursor();
                            if (presenter.getRunCursor() > 0) {
                                presenter.advanceLastLightIndex();
                            }
                        } else {
                            handler.sendEmptyMessageDelayed(MSG_STOP_REEL_TWO, 300);
                        }
                    } else {
                        try {
                            removeMessages(MSG_SPIN_REEL_THREE);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                    break;

                case MSG_STOP_REEL_TWO:
                    presenter.updateLightState(presenter.getLastLightIndex(), 4, 6);
                    break;

                case MSG_STOP_REEL_THREE:
                    presenter.updateLightState(presenter.getLastLightIndex(), 3, 7);
                    break;

                case MSG_LAMP_BLINK:
                    // Alternates the two lamp frames by flash index parity: 0 gives the first, 1
                    // the second, 2 the first again. The case reposts itself every 200 ms, so it
                    // keeps running until onDestroyView clears the queue or setSelected removes
                    // the code.
                    if (presenter.getFlashIndex() % 2 == 0) {
                        ivTurntableAllAroundLamp.setImageResource(R.drawable.live_turntable_back_stoke_one);
                    } else {
                        ivTurntableAllAroundLamp.setImageResource(R.drawable.live_turntable_back_stoke_two);
                    }
                    presenter.advanceFlashIndex();
                    handler.sendEmptyMessageDelayed(MSG_LAMP_BLINK, 200);
                    break;
            }
        }
    };

    @Override
    public void showBigPrize(LuckyFruitBigPrize event) {
        try {
            // Each offset is a running sum of the preceding piece lengths. For a nickname "Ann", a
            // grid name "X" and coins "500", the nickname span is 4 to 7. The coins span runs from
            // 12 to 18, which is the full string length, so the trailing unit phrase is coloured
            // too. Any exception, such as a null field, is printed and swallowed.
            mWinLayout.setVisibility(View.VISIBLE);
            String coins = DecimalUtils.formatWan(event.getWinGamecoin());
            String prizeInfo = "恭喜玩家" + event.getNickName() + "压中" + event.getGridName() + "获得" + coins + "游戏币";
            int nickNameStart = "恭喜玩家".length();
            int nickNameEnd = "恭喜玩家".length() + event.getNickName().length();
            int coinsStart = "恭喜玩家".length() + event.getNickName().length() + "压中".length() + event.getGridName().length() + "获得".length();
            int coinsEnd = "恭喜玩家".length() + event.getNickName().length() + "压中".length() + event.getGridName().length() + "获得".length() + coins.length() + "游戏币".length();
            SpannableString spannableString = new SpannableString(prizeInfo);
            spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_theme_765)), nickNameStart, nickNameEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_theme_765)), coinsStart, coinsEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            mTxtWinTips.setText(spannableString);
            // Runs on the shared handler, so it is cancelled with the other messages when the view
            // is destroyed.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    hideWinLayout();
                }
            },2500);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * The banner is hidden only when showNextBigPrize returns false; each true result leaves it
     * visible for another cycle.
     */
    final void hideWinLayout(){
        if(!presenter.showNextBigPrize()){
            mWinLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void setEnabled(boolean isWin) {
        if (isWin) {
            winDialog.setVisibility(View.VISIBLE);
            presenter.playWinCoinAnimation(winIcon, tvCoinGain);
        } else {
            winDialog.setVisibility(View.GONE);
        }
    }

    @Override
    public void hideLoading() {
        flBigWinBg.setVisibility(View.VISIBLE);
        AnimationHelper.playAppearAnimation(flBigWinBg);
        presenter.playFadeOutAnimation(flBigWinBg, ivBigWinLight);
        presenter.playCoinFallAnimation(emiter);
        presenter.updateWinTextView(tvBigWin);
    }

    @Override
    public void setPot(long pot) {
       try {
           if(pot<10){
               tvWinCoinsCount.setText("0"+pot);
           }else{
               tvWinCoinsCount.setText(""+pot);
           }
           }catch (Exception ex){
           ex.printStackTrace();
       }
    }

    @Override
    public void setJackpot(long jackpot) {
        // Shows the value as formatted by DecimalUtils.formatWan in the user coins text.
        tvUserCoins.setText(DecimalUtils.formatWan(jackpot));
    }

    @Override
    public void setCountdown(int count) {
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams)gameLayout.getLayoutParams();
        lp.height=count;
    }

    @Override
    public void setBetState(boolean isBetting, int timeInMillis) {

    }

    @Override
    public void setLoading(boolean isLoading) {

    }

    @Override
    public void clearRound() {
        if(getActivity()!=null){
             getActivity().finish();
        }
    }
}
