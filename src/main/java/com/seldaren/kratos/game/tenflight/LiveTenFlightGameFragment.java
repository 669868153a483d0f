/*
 * Drives the table screen of a round-based betting card game with a banker seat and three player
 * seats (tian, di, ren), each with a large and a small bet area. The presenter injected in
 * initView calls back into the view methods here: room info and game entry build the chip row and
 * the six bet areas, showRoundState starts the betting countdown and the face-down deal,
 * showBetInfo places chips, showDealResult schedules a staggered reveal for each seat, and settle
 * shows the user's result. Every timed step is posted to one Handler, so the posting delays and a
 * few shared flags (dealt, countdownActive, betEnabled, roundEnded) decide which phase runs when.
 * setLoading and onDestroyView drop all pending handler work at once.
 */
package com.seldaren.kratos.game.tenflight;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.badlogic.gdx.math.MathUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.seldaren.kratos.KratosApplication;
import com.seldaren.kratos.R;
import com.seldaren.kratos.data.api.DataClient;
import com.seldaren.kratos.data.api.response.CardInfoBean;
import com.seldaren.kratos.data.api.response.ChipListBean;
import com.seldaren.kratos.data.api.response.EnterGameTenFightResponse;
import com.seldaren.kratos.data.api.response.GameNewHundredResponse;
import com.seldaren.kratos.data.api.response.GiftNow;
import com.seldaren.kratos.data.api.response.TenFlightBetInfoResponse;
import com.seldaren.kratos.data.api.socket.response.DealTenFlightPokerReturnResponse;
import com.seldaren.kratos.data.api.socket.response.GoldPoolBetResponse;
import com.seldaren.kratos.data.api.socket.response.GoldPoolInfoResponse;
import com.seldaren.kratos.data.api.socket.response.RoomInfoResponse;
import com.seldaren.kratos.di.component.DaggerTenFlightComponent;
import com.seldaren.kratos.di.module.TenFlightModule;
import com.seldaren.kratos.event.PreGoPayCoinEvent;
import com.seldaren.kratos.event.UserBetCountEvent;
import com.seldaren.kratos.game.blackJack.Card;
import com.seldaren.kratos.game.blackJack.PokerType;
import com.seldaren.kratos.game.hundredBull.BetStatus;
import com.seldaren.kratos.util.DecimalUtils;
import com.seldaren.kratos.util.LogUtil;
import com.seldaren.kratos.util.ScreenUtil;
import com.seldaren.kratos.util.ScreenUtils;
import com.seldaren.kratos.util.SoundPlayer;
import com.seldaren.kratos.util.UserManager;
import com.seldaren.kratos.util.cache.AppSettings;
import com.seldaren.kratos.view.adapter.HundredBullJettonSelectAdapter;
import com.seldaren.kratos.view.adapter.TenFlightTypeAdapter;
import com.seldaren.kratos.view.animation.AnimationHelper;
import com.seldaren.kratos.view.animation.ChipFlyAnimator;
import com.seldaren.kratos.view.animation.game.CastCardView;
import com.seldaren.kratos.view.animation.game.PapercardView;
import com.seldaren.kratos.view.animation.game.RotateView;
import com.seldaren.kratos.view.contract.TenFlightGameView;
import com.seldaren.kratos.view.customview.HundredBullJettonSelectItemView;
import com.seldaren.kratos.view.customview.StrokeTextView;
import com.seldaren.kratos.view.customview.TenFightTypeView;
import com.seldaren.kratos.view.customview.layoutManager.WrapLinearContentLinearLayoutManager;
import com.seldaren.kratos.view.fragment.BaseLiveGameFragment;

import org.greenrobot.eventbus.EventBus;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

public class LiveTenFlightGameFragment extends BaseLiveGameFragment implements TenFlightGameView {
    /**
     * Message codes handled by messageHandler. MSG_COUNTDOWN and MSG_TIP_NEXT reschedule
     * themselves once a second until their counter runs out, while each of the two fly codes moves
     * one coin image per message.
     */
    private static final int MSG_COUNTDOWN = 0;
    private static final int MSG_TIP_NEXT = 1;
    private static final int MSG_FLY_TO_BALANCE = 2;
    private static final int MSG_FLY_TO_CHANGE = 3;

    /**
     * Set by the Dagger injection in initView, so it can only be used after onCreateView has run;
     * onDestroyView detaches it again.
     */
    @Inject
    TenFlightPresenter presenter;

    @BindView(R.id.jetton_select_recyclerview)
    RecyclerView chipListRecyclerview;
    @BindView(R.id.icon_user_coins)
    ImageView iconUserCoin;
    @BindView(R.id.tv_user_coins)
    TextView tvUserCoins;
    @BindView(R.id.rl_bet_area_layout)
    RelativeLayout rlBetAreaLayout;
    @BindView(R.id.countdown_seconds)
    TextView countdownSeconds;
    @BindView(R.id.tip_wait_for_next)
    ImageView tipForWaitNext;
    @BindView(R.id.second_for_next)
    TextView tipToNextSeconds;
    @BindView(R.id.card_position_banker)
    PapercardView bankerPokerLayout;
    @BindView(R.id.tian_card_position_player)
    PapercardView pokerTianLayout;
    @BindView(R.id.di_card_position_player)
    PapercardView pokerDiLayout;
    @BindView(R.id.ren_card_position_player)
    PapercardView pokerRenLayout;
    @BindView(R.id.layout_bull_result)
    RelativeLayout layoutBullResult;
    @BindView(R.id.layout_bull_countdown)
    RelativeLayout layoutCountdown;
    @BindView(R.id.layout_tip_next)
    LinearLayout layoutTipForNext;
    @BindView(R.id.tv_self_change_num)
    TextView tvSelfChangeNum;
    @BindView(R.id.tip_choose_bet_area)
    ImageView tipForBetArea;
    @BindView(R.id.select_recyclerview)
    RecyclerView mSelectRecyclerView;
    @BindView(R.id.tv_coin)
    StrokeTextView mTvGoldCoin;
    @BindView(R.id.stv_goold_pool_value)
    StrokeTextView mTvGoldPoolValue;
    @BindView(R.id.iv_jackport_guang)
    ImageView mImgJackportGuang;
    @BindView(R.id.rl_jackport_layout)
    RelativeLayout mGoldLayout;
    @BindView(R.id.tv_banker_change_num)
    TextView tvBankerChangeNum;
    @BindView(R.id.tv_go_recharge)
    TextView tvCoinRecharge;
    @BindView(R.id.ll_baker_point_layout)
    LinearLayout llBakerPointLayout;
    @BindView(R.id.rl_poll)
    RelativeLayout rlPoll;
    @BindView(R.id.iv_baker_point)
    ImageView ivBakerPoint;
    @BindView(R.id.iv_tian_point)
    ImageView mImgTianPoint;
    @BindView(R.id.ll_tian_point_layout)
    LinearLayout mTianPointLayout;
    @BindView(R.id.tian_player_layout)
    RelativeLayout mTianPlayerLayout;
    @BindView(R.id.iv_di_point)
    ImageView mImgDiPoint;
    @BindView(R.id.ll_di_point_layout)
    LinearLayout mDiPointLayout;
    @BindView(R.id.di_player_layout)
    RelativeLayout mdiPlayerLayout;
    @BindView(R.id.iv_ren_point)
    ImageView mImgRenPoint;
    @BindView(R.id.ll_ren_point_layout)
    LinearLayout mRenPointLayout;
    @BindView(R.id.ren_player_layout)
    RelativeLayout mRenPlayerLayout;
    @BindView(R.id.surplus_poker_view)
    CastCardView mSurplusCardView;

    /**
     * Face-down placeholder cards used during the deal. dealNextCard gives each seat its own card
     * for the first four slots and shuffleCard for the fifth; initCards and createBackCards both
     * replace all five instances.
     */
    Card shuffleCard;
    Card bankerCard;
    Card tianCard;
    Card diCard;
    Card renCard;
    /**
     * The inflated root view; ChipFlyAnimator uses it as the parent for flying coins and chips,
     * and setLoading hides it.
     */
    ViewGroup rootLayout;
    /**
     * TimerTask from the latest startCoinFly call; a later call overwrites it, so onDestroyView
     * can only cancel the most recent one.
     */
    TimerTask coinFlyTask;

    private Unbinder unbinder;
    private LayoutInflater inflater;
    private WrapLinearContentLinearLayoutManager chipLayoutManager;
    /**
     * Chip ids in the order they were received. restoreTableBets uses the index of the first
     * matching id as the chipAdapter position, so this order has to line up with the adapter's
     * items.
     */
    private List<Integer> chipIds = new ArrayList<>();
    private HundredBullJettonSelectAdapter chipAdapter;

    private ImageView coinFlyView;
    /**
     * Last known coin balance; it feeds the chip budget in updateChipLevel together with
     * userTotalBet.
     */
    private long userCoinBalance;
    /**
     * Counters that the MSG_COUNTDOWN and MSG_TIP_NEXT ticks display and then decrement.
     */
    private int countdownRemaining;
    private int nextRoundRemaining;

    /**
     * Card strings for each seat from the latest deal. parseCard turns each one into a Card with
     * Integer.parseInt, so every entry must be a decimal number.
     */
    private List<String> bankerCardList;
    private List<String> tianCardList;
    private List<String> diCardList;
    private List<String> renCardList;
    /**
     * When true, chip shine and chip-level updates are skipped, and settle shows the banker's
     * account in place of "+0" when the user has no result entry.
     */
    private boolean isBankerRound;
    /**
     * True from showDealResult until the next reset. It decides whether onResume reopens cards or
     * restores back cards.
     */
    private boolean dealt;
    /**
     * Set by checkUserResult. It is true when any of the user's six area results is nonzero, so a
     * pure loss also counts; settle and showAreaResultIfWon read it.
     */
    private boolean hasPlayerWin = false;
    /**
     * The user's total stake in the current round as last reported by showBetInfo; showNewHundred
     * and showDealResult reset it to 0.
     */
    private long userTotalBet;
    private AppSettings soundSettings;
    /**
     * -1 means no chip is affordable; 0 to 6 means chips 0 up to that index are enabled.
     * selectBetArea uses it to decide whether a fallback chip may be picked and whether a local
     * chip is drawn.
     */
    private int chipLevelValue = -1;
    /**
     * True while the betting countdown runs; selectBetArea only uploads a bet while it is set.
     */
    private boolean countdownActive = false;
    /**
     * Cleared when a betting phase starts in showRoundState and set again on resume, on the wait
     * tip and on the next-round tip; isBetting reports it.
     */
    private boolean betEnabled = true;
    /**
     * The current user's entry from the latest deal response. It is only read when hasPlayerWin is
     * true, which checkUserResult sets in the same pass that assigns this field.
     */
    private DealTenFlightPokerReturnResponse.AccountsBean playerAccount = null;
    /**
     * Latest deal response; showBankerPoint, showPlayerPoint, checkUserResult and settle all read
     * it.
     */
    private DealTenFlightPokerReturnResponse dealResponse;
    /**
     * Previous round's cards from showRoomInfo, used by showLastCards for a user who joins just
     * before the next round.
     */
    private CardInfoBean lastCardInfo;
    private long lastResumeTime;

    /**
     * The six bet-area views bound by bindBetAreaViews from adapter positions 0 to 5: large tian,
     * di and ren, then small tian, di and ren.
     */
    private TenFightTypeView tianLargeArea, diLargeArea, renLargeArea,
            tianSmallArea, diSmallArea, renSmallArea;

    private TenFlightTypeAdapter areaAdapter;
    private GridLayoutManager areaLayoutManager;
    /**
     * Pool summary and current pool value that onPoolClick hands to the pool info dialog.
     */
    private GoldPoolInfoResponse topGoldPoolInfo;
    private long goldPoolValue;
    /**
     * Top-three lists, one per gold pool. Each stays null unless the deal reports that pool as
     * opened, and a non-null list is what makes the matching reveal method play the jackpot
     * animation and open the pool dialog.
     */
    private List<GoldPoolInfoResponse> goldPoolTop3;
    protected HundredBullJettonSelectItemView selectedChip;
    private List<GoldPoolInfoResponse> goldPoolTianTop3;
    private List<GoldPoolInfoResponse> goldPoolDiTop3;
    private List<GoldPoolInfoResponse> goldPoolRenTop3;
    /**
     * The user's own stake in each opened pool, taken from the pool's allUser map; each defaults
     * to 0 when the user is not listed.
     */
    private long goldPoolTianUserBet = 0L;
    private long goldPoolDiUserBet = 0L;
    private long goldPoolRenUserBet = 0L;
    private long goldPoolUserBet = 0L;
    /**
     * Reveal delays in ms after a deal result. Each opened pool before a seat pushes that seat's
     * reveal 6000 ms later; with pools "1" and "3" open, tian moves to 9000, di to 10000 and ren
     * to 17000. resetGoldPoolData restores these base values at every deal.
     */
    private long bankerDelay = 2000L;
    private long tianDelay = 3000L;
    private long diDelay = 4000L;
    private long renDelay = 5000L;
    /**
     * Delay between showPlayerPoint(3) and the finishing task it posts; it grows from 2200 to 5400
     * ms when ren's pool opens.
     */
    private long revealFinishDelay = 2200L;
    /**
     * Pool amounts shown in mTvGoldCoin when each pool opens, formatted with US grouping (1234567
     * shows as 1,234,567).
     */
    private long goldPoolAmount = 0L;
    private long goldPoolTianAmount = 0L;
    private long goldPoolDiAmount = 0L;
    private long goldPoolRenAmount = 0L;
    /**
     * Banker's remaining limit from the latest bet info; a nonzero value caps the chip budget in
     * updateChipLevel.
     */
    private long bankerRemainFiveM;
    /**
     * True from settle until the next showRoundState; at chip level 6 it moves the selection to
     * item 6.
     */
    private boolean roundEnded = false;
    /**
     * Position of the chosen chip in chipAdapter, or -1 when none is chosen yet.
     */
    protected int selectedChipIndex = -1;
    protected int areaIndex;
    protected TenFightTypeView selectedArea;

    /**
     * Created with the no-argument Handler constructor, so it runs on the looper of the thread
     * that constructs the fragment. All delayed tasks in this class go through it, which is why
     * removeCallbacksAndMessages(null) in onDestroyView and setLoading cancels every pending phase
     * at once.
     */
    private Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Each tick shows the current number and then decrements it. showRoundState(10)
                // displays 10 down to 1, about one second apart, and the layout is hidden at 0.
                // countdownActive stays true until then, and it gates betting in selectBetArea.
                case MSG_COUNTDOWN:
                    // The flag is set again on each tick, so it stays true for the whole run even
                    // if another path cleared it in between.
                    countdownActive = true;
                    if (countdownRemaining < 1) {
                        countdownActive = false;
                        countdownSeconds.setText("");
                        layoutCountdown.setVisibility(View.GONE);
                    } else {
                        countdownSeconds.setText("" + countdownRemaining);
                        countdownRemaining--;
                        messageHandler.sendEmptyMessageDelayed(MSG_COUNTDOWN, 1000L);
                    }
                    break;
                // Same self-rescheduling pattern for the next-round tip: showNextRoundTip starts
                // it at 5, so 5 down to 1 is shown and the tip is hidden one second after 1.
                case MSG_TIP_NEXT:
                    if (nextRoundRemaining < 1) {
                        tipToNextSeconds.setText("");
                        layoutTipForNext.setVisibility(View.GONE);
                    } else {
                        tipToNextSeconds.setText("" + nextRoundRemaining);
                        nextRoundRemaining--;
                        messageHandler.sendEmptyMessageDelayed(MSG_TIP_NEXT, 1000L);
                    }
                    break;
                // Each message flies one coin into the balance icon, starting from the reward
                // dialog's gift button while that dialog is showing and from the result text
                // otherwise. startCoinFly sends these every 35 ms, and a failed frame is only
                // logged, so the following frames still run.
                case MSG_FLY_TO_BALANCE:
                    try {
                        if (getGame().getWinRewardDialog() != null && getGame().getWinRewardDialog().isShowing()) {
                            ChipFlyAnimator.fly(getActivity(), coinFlyView, rootLayout,
                                    getGame().getWinRewardDialog().getSendGiftBtn(), iconUserCoin, 500L, 40, 40);
                        } else {
                            ChipFlyAnimator.fly(getActivity(), coinFlyView, rootLayout,
                                    tvSelfChangeNum, iconUserCoin, 500L, 40, 40);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                // Reverse direction: one coin per message from the balance icon to the result
                // text.
                case MSG_FLY_TO_CHANGE:
                    try {
                        ChipFlyAnimator.fly(getActivity(), coinFlyView, rootLayout,
                                iconUserCoin, tvSelfChangeNum, 500L, 40, 40);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Returns the host activity, which is null while the fragment is not attached.
     */
    @Override
    public Context getContext() {
        return getHostActivity();
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding comes before initView because initView reads the bound views, and initView
        // injects the presenter before initListener sets listeners that call it.
        View view = inflater.inflate(R.layout.live_ten_flight_game_fragment, container, false);
        this.inflater = inflater;
        unbinder = ButterKnife.bind(this, view);
        rootLayout = (ViewGroup) view;
        initView();
        initListener();
        return view;
    }

    /**
     * On resume, restores the card faces or the card backs to match the current phase, since
     * animations running on the seat views may not have finished while the fragment was paused.
     */
    @Override
    public void onResume() {
        super.onResume();
        betEnabled = true;
        lastResumeTime = System.currentTimeMillis();
        // After a deal, and while the next-round tip is not showing, each seat that already has
        // cards gets its revealed cards set again. The count is one more than the shown children
        // below four, otherwise the child count: 3 children give 4 cards, 4 give 4 and 5 give 5.
        if (dealt) {
            if (layoutTipForNext != null && layoutTipForNext.getVisibility() != View.VISIBLE) {
                if (bankerPokerLayout != null && bankerPokerLayout.getChildCount() > 0 && bankerCardList != null) {
                    int count = bankerPokerLayout.getChildCount() < 4 ? bankerPokerLayout.getChildCount() + 1
                            : bankerPokerLayout.getChildCount();
                    // subList takes the first count entries of the dealt strings, so the card list
                    // must hold at least count entries.
                    List<Card> cards = com.annimon.stream.Stream.of(bankerCardList.subList(0, count))
                            .map(LiveTenFlightGameFragment::parseCard).collect(com.annimon.stream.Collectors.toList());
                    bankerPokerLayout.setPokers(cards);
                }
                if (pokerTianLayout != null && pokerTianLayout.getChildCount() > 0 && tianCardList != null) {
                    int count = pokerTianLayout.getChildCount() < 4 ? pokerTianLayout.getChildCount() + 1
                            : pokerTianLayout.getChildCount();
                    List<Card> cards = com.annimon.stream.Stream.of(tianCardList.subList(0, count))
                            .map(LiveTenFlightGameFragment::parseCard).collect(com.annimon.stream.Collectors.toList());
                    pokerTianLayout.setPokers(cards);
                }
                if (pokerDiLayout != null && pokerDiLayout.getChildCount() > 0 && diCardList != null) {
                    int count = pokerDiLayout.getChildCount() < 4 ? pokerDiLayout.getChildCount() + 1
                            : pokerDiLayout.getChildCount();
                    List<Card> cards = com.annimon.stream.Stream.of(diCardList.subList(0, count))
                            .map(LiveTenFlightGameFragment::parseCard).collect(com.annimon.stream.Collectors.toList());
                    pokerDiLayout.setPokers(cards);
                }
                if (pokerRenLayout != null && pokerRenLayout.getChildCount() > 0 && renCardList != null) {
                    int count = pokerRenLayout.getChildCount() < 4 ? pokerRenLayout.getChildCount() + 1
                            : pokerRenLayout.getChildCount();
                    List<Card> cards = com.annimon.stream.Stream.of(renCardList.subList(0, count))
                            .map(LiveTenFlightGameFragment::parseCard).collect(com.annimon.stream.Collectors.toList());
                    pokerRenLayout.setPokers(cards);
                }
            }
        } else {
            // Before a deal, any seat showing one to five cards is cleared and redrawn as five
            // back cards at once, so a deal animation cut short by the pause does not leave a
            // half-filled seat.
            int bankerSize = bankerPokerLayout.getCurrentShowPokerSize();
            if (bankerSize <= 5 && bankerSize >= 1) {
                bankerPokerLayout.clearPokers();
                bankerPokerLayout.setPokersWithStyle(createBackCards(), true);
            }
            int tianSize = pokerTianLayout.getCurrentShowPokerSize();
            if (tianSize <= 5 && tianSize >= 1) {
                pokerTianLayout.clearPokers();
                pokerTianLayout.setPokersWithStyle(createBackCards(), true);
            }
            int diSize = pokerDiLayout.getCurrentShowPokerSize();
            if (diSize <= 5 && diSize >= 1) {
                pokerDiLayout.clearPokers();
                pokerDiLayout.setPokersWithStyle(createBackCards(), true);
            }
            int renSize = pokerRenLayout.getCurrentShowPokerSize();
            if (renSize <= 5 && renSize >= 1) {
                pokerRenLayout.clearPokers();
                pokerRenLayout.setPokersWithStyle(createBackCards(), true);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The timer task is cancelled first so it cannot queue more fly messages after the handler
        // has been emptied; then the presenter is detached and the views unbound.
        if (coinFlyTask != null) {
            coinFlyTask.cancel();
            coinFlyTask = null;
        }
        if (messageHandler != null) {
            messageHandler.removeCallbacksAndMessages(null);
        }
        if (presenter != null) {
            presenter.detachView();
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    private void initView() {
        // Injection has to run before initFromBundle, which reads the fragment arguments into the
        // presenter.
        DaggerTenFlightComponent.builder().tenFlightModule(new TenFlightModule(this)).build().inject(this);
        presenter.initFromBundle(getArguments());
        soundSettings = AppSettings.getInstance(getActivity());
        // One shared coin image, 17 by 15 dp, is used as the source for every fly message.
        coinFlyView = new ImageView(getActivity());
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.width = ScreenUtil.dpToPx(17.0F);
        params.height = ScreenUtil.dpToPx(15.0F);
        coinFlyView.setImageResource(R.drawable.iv_bull_coin);
        coinFlyView.setLayoutParams(params);
        try {
            // The balance comes from the cached user; any failure on that chain is only logged,
            // leaving the balance at 0 and the coin text as inflated.
            long coins = userCoinBalance = UserManager.getInstance().getCacheUser().getUserAccount().getGameCoinCurrNum();
            tvUserCoins.setText(DecimalUtils.formatCountDown(coins));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // the three player areas share the screen width equally
        RelativeLayout.LayoutParams tianParams = (RelativeLayout.LayoutParams) mTianPlayerLayout.getLayoutParams();
        // One third of the screen width each; with a 1080 px screen every player area is 360 px
        // wide.
        tianParams.width = ScreenUtils.getScreenWidth(getHostActivity()) / 3;
        mTianPlayerLayout.setLayoutParams(tianParams);
        RelativeLayout.LayoutParams diParams = (RelativeLayout.LayoutParams) mdiPlayerLayout.getLayoutParams();
        diParams.width = ScreenUtils.getScreenWidth(getHostActivity()) / 3;
        RelativeLayout.LayoutParams renParams = (RelativeLayout.LayoutParams) mRenPlayerLayout.getLayoutParams();
        renParams.width = ScreenUtils.getScreenWidth(getHostActivity()) / 3;
        mTianPlayerLayout.setLayoutParams(tianParams);
        mdiPlayerLayout.setLayoutParams(diParams);
        mRenPlayerLayout.setLayoutParams(renParams);
    }

    private void initListener() {
        rlPoll.setOnClickListener(TenFlightPoolClickListener.create(this));
        tvCoinRecharge.setOnClickListener(TenFlightRechargeClickListener.create(this));
    }

    /**
     * Shows the pool info dialog with the last stored summary and value, which stay at their
     * defaults until a pool update or deal arrives.
     */
    void onPoolClick(View view) {
        presenter.showPoolInfoDialog(topGoldPoolInfo, goldPoolValue);
    }

    void onRechargeClick(View view) {
        // Plays the press bounce on the recharge text, then posts PreGoPayCoinEvent on the default
        // EventBus for whatever subscriber handles recharging.
        AnimationHelper.pressBounce(tvCoinRecharge);
        goRecharge();
    }

    private void goRecharge() {
        EventBus.getDefault().post(new PreGoPayCoinEvent());
    }

    @Override
    public TenFlightPresenter getGame() {
        return presenter;
    }

    /**
     * The first selection always picks item 0 and makes it shine, whatever position was tapped;
     * later calls adopt the tapped view and index without starting its shine here. In both cases
     * every other item stops shining.
     */
    @Override
    public void showBetAt(View view, int position) {
        if (this.selectedChipIndex == -1) {
            this.selectedChipIndex = 0;
            selectedChip = chipAdapter.getItemView(0);
            selectedChip.startShine();
        } else {
            this.selectedChipIndex = position;
            selectedChip = (HundredBullJettonSelectItemView) view;
        }
        if (chipAdapter != null) {
            for (int i = 0; i < chipAdapter.getItemCount(); i++) {
                if (i != this.selectedChipIndex) {
                    chipAdapter.getItemView(i).stopShine();
                }
            }
        }
    }

    /**
     * Pulses the jackpot glow image: for the first 600 ms it grows to 1.2 times and fades in from
     * 0.2 alpha, over the next 600 ms it shrinks back and fades out. The listener restarts the set
     * when it ends, so the pulse loops until the image's animation is replaced or cleared.
     */
    public void startJackpotAnimation(RelativeLayout layout) {
        ScaleAnimation scaleUp = new ScaleAnimation(1.0F, 1.2F, 1.0F, 1.2F,
                Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
        scaleUp.setDuration(600L);
        AlphaAnimation fadeIn = new AlphaAnimation(0.2F, 1.0F);
        fadeIn.setDuration(600L);
        ScaleAnimation scaleDown = new ScaleAnimation(1.2F, 1.0F, 1.2F, 1.0F,
                Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
        scaleDown.setDuration(600L);
        scaleDown.setStartOffset(600L);
        AlphaAnimation fadeOut = new AlphaAnimation(1.0F, 0.2F);
        fadeOut.setDuration(600L);
        fadeOut.setStartOffset(600L);
        AnimationSet animationSet = new AnimationSet(true);
        animationSet.addAnimation(scaleUp);
        animationSet.addAnimation(fadeIn);
        animationSet.addAnimation(scaleDown);
        animationSet.addAnimation(fadeOut);
        animationSet.setDuration(1200L);
        animationSet.setRepeatMode(Animation.RESTART);
        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {}

            @Override
            public void onAnimationEnd(Animation animation) {
                mImgJackportGuang.startAnimation(animationSet);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {}
        });
        mImgJackportGuang.setVisibility(View.VISIBLE);
        mImgJackportGuang.setImageResource(R.drawable.ten_flight_jackpot_guang);
        mImgJackportGuang.startAnimation(animationSet);
    }

    /**
     * Does nothing without a deal response. The banker's hand type picks the point image through
     * the presenter, then the point badge scales from 0.3 to 1.1 over one second and keeps the
     * final size because of setFillAfter.
     */
    public void showBankerPoint() {
        if (dealResponse != null) {
            try {
                int cardType = dealResponse.getCard_info().getBakerCardInfo().getCardType();
                ivBakerPoint.setImageResource(presenter.getBankerPointImage(cardType));
                ScaleAnimation animation = new ScaleAnimation(0.3F, 1.1F, 0.3F, 1.1F,
                        Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
                animation.setDuration(1000L);
                animation.setFillAfter(true);
                llBakerPointLayout.setVisibility(View.VISIBLE);
                llBakerPointLayout.startAnimation(animation);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Shows the point badge for seat 1 (tian), 2 (di) or 3 (ren) with a 500 ms pop. The win result
     * defaults to 1 when the response has no winning block. Any position up to 3 posts
     * TenFlightIndexedTask for that position after 200 ms, and position 3 also posts
     * TenFlightFragmentTask after revealFinishDelay.
     */
    public void showPlayerPoint(int position) {
        try {
            int defaultResult = 1;
            DealTenFlightPokerReturnResponse.CardInfoBean cardInfo = dealResponse.getCard_info();
            DealTenFlightPokerReturnResponse.WinningBean winning = dealResponse.getWinning();
            ScaleAnimation animation = new ScaleAnimation(0.3F, 1.1F, 0.3F, 1.1F,
                    Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
            animation.setDuration(500L);
            animation.setFillAfter(true);
            if (position <= 3) {
                switch (position) {
                    case 1: {
                        int cardType = cardInfo.getTianCardInfo().getCardType();
                        int result = winning != null ? winning.getTianLargeResult() : defaultResult;
                        mImgTianPoint.setImageResource(presenter.getPlayerPointImage(cardType, result));
                        mTianPointLayout.setVisibility(View.VISIBLE);
                        mTianPointLayout.startAnimation(animation);
                        break;
                    }
                    case 2: {
                        int cardType = cardInfo.getDiCardinfo().getCardType();
                        int result = winning != null ? winning.getDiLargeResult() : defaultResult;
                        mImgDiPoint.setImageResource(presenter.getPlayerPointImage(cardType, result));
                        mDiPointLayout.setVisibility(View.VISIBLE);
                        mDiPointLayout.startAnimation(animation);
                        break;
                    }
                    case 3: {
                        int cardType = cardInfo.getRenCardInfo().getCardType();
                        int result = winning != null ? winning.getRenLargeResult() : 1;
                        mImgRenPoint.setImageResource(presenter.getPlayerPointImage(cardType, result));
                        mRenPointLayout.setVisibility(View.VISIBLE);
                        mRenPointLayout.startAnimation(animation);
                        break;
                    }
                    default:
                        break;
                }
                messageHandler.postDelayed(TenFlightIndexedTask.of(this, position), 200L);
                if (position == 3) {
                    messageHandler.postDelayed(TenFlightFragmentTask.create(this), revealFinishDelay);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Looks up the current user in the deal's accounts map, whose keys are user ids as strings; a
     * non-numeric key throws inside Integer.valueOf and the catch ends the scan with hasPlayerWin
     * still false.
     */
    public void checkUserResult() {
        hasPlayerWin = false;
        if (dealResponse != null) {
            int userId = KratosApplication.getCurrentUser().getUserId();
            try {
                for (Map.Entry<String, DealTenFlightPokerReturnResponse.AccountsBean> entry : dealResponse.getAccounts().entrySet()) {
                    String key = entry.getKey();
                    if (key != null && Integer.valueOf(String.valueOf(key)) == userId) {
                        playerAccount = entry.getValue();
                        if (playerAccount != null) {
                            // A nonzero result in any of the six areas marks the user as having a
                            // result; tian large at -200 with all others 0 still sets
                            // hasPlayerWin.
                            if (!(playerAccount.getTianLargeResult() == 0L && playerAccount.getTianSmallResult() == 0L
                                    && playerAccount.getDiLargeResult() == 0L && playerAccount.getDiSmallResult() == 0L
                                    && playerAccount.getRenLargeResult() == 0L && playerAccount.getRenSmallResult() == 0L)) {
                                hasPlayerWin = true;
                            }
                        } else {
                            hasPlayerWin = false;
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Area results are only drawn when checkUserResult found a result entry for the user.
     */
    void showAreaResultIfWon(int position) {
        if (hasPlayerWin && playerAccount != null) {
            showAreaResult(position);
        }
    }

    /**
     * Shows the user's win or loss above the large and small areas of seat 1, 2 or 3. Any other
     * position leaves the views and layouts null, so nothing is drawn.
     */
    public void showAreaResult(int position) {
        try {
            RelativeLayout smallLayout = null;
            Long largeResult;
            StrokeTextView smallView;
            StrokeTextView largeView;
            Long smallResult;
            RelativeLayout largeLayout;
            switch (position) {
                case 1:
                    largeView = tianLargeArea.getstvGoldComeUpView();
                    smallView = tianSmallArea.getstvGoldComeUpView();
                    largeResult = playerAccount.getTianLargeResult();
                    smallResult = playerAccount.getTianSmallResult();
                    largeLayout = tianLargeArea.getCoinTypeLayout();
                    smallLayout = tianSmallArea.getCoinTypeLayout();
                    break;
                case 2:
                    largeView = diLargeArea.getstvGoldComeUpView();
                    smallView = diSmallArea.getstvGoldComeUpView();
                    largeResult = playerAccount.getDiLargeResult();
                    smallResult = playerAccount.getDiSmallResult();
                    largeLayout = diLargeArea.getCoinTypeLayout();
                    smallLayout = diSmallArea.getCoinTypeLayout();
                    break;
                case 3:
                    largeView = renLargeArea.getstvGoldComeUpView();
                    smallView = renSmallArea.getstvGoldComeUpView();
                    largeResult = playerAccount.getRenLargeResult();
                    smallResult = playerAccount.getRenSmallResult();
                    largeLayout = renLargeArea.getCoinTypeLayout();
                    smallLayout = renSmallArea.getCoinTypeLayout();
                    break;
                default:
                    largeResult = 0L;
                    smallResult = 0L;
                    smallView = null;
                    largeView = null;
                    largeLayout = null;
                    break;
            }
            if (largeView != null && largeLayout != null && smallLayout != null) {
                // A zero result leaves that area's views as they were, and isAdded guards
                // getResources, which needs an attached fragment.
                if (largeResult != 0L && isAdded()) {
                    largeView.setVisibility(View.VISIBLE);
                    largeLayout.setVisibility(View.VISIBLE);
                    // Positive results get a "+" and the win background, for example "+500";
                    // negative ones print their own sign, for example "-500", on the lose
                    // background.
                    if (largeResult >= 0L) {
                        largeView.setStrokeTextColor(getResources().getColor(R.color.color_theme_765));
                        largeView.setStrokeViewColor(getResources().getColor(R.color.color_hundred_number_stoke));
                        largeView.setText("+" + largeResult);
                        largeLayout.setBackgroundResource(R.drawable.ten_flight_coin_win_bg);
                    } else {
                        largeView.setStrokeTextColor(getResources().getColor(R.color.color_hundred_number_subtract));
                        largeView.setStrokeViewColor(getResources().getColor(R.color.color_hundred_number_stoke));
                        largeView.setText("" + largeResult);
                        largeLayout.setBackgroundResource(R.drawable.ten_flight_coin_lose_bg);
                    }
                }
                if (smallResult != 0L && isAdded()) {
                    smallView.setVisibility(View.VISIBLE);
                    smallLayout.setVisibility(View.VISIBLE);
                    if (smallResult >= 0L) {
                        smallView.setStrokeTextColor(getResources().getColor(R.color.color_theme_765));
                        smallView.setStrokeViewColor(getResources().getColor(R.color.color_hundred_number_stoke));
                        smallView.setText("+" + smallResult);
                        smallLayout.setBackgroundResource(R.drawable.ten_flight_coin_win_bg);
                    } else {
                        smallView.setStrokeTextColor(getResources().getColor(R.color.color_hundred_number_subtract));
                        smallView.setStrokeViewColor(getResources().getColor(R.color.color_hundred_number_stoke));
                        smallView.setText("" + smallResult);
                        smallLayout.setBackgroundResource(R.drawable.ten_flight_coin_lose_bg);
                    }
                }
                // Both labels slide in even when one result was zero, which plays the motion on a
                // view that may be hidden.
                playComeUpAnimation(largeView);
                playComeUpAnimation(smallView);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Slides the view down from 30 percent of its own height above its place to its place over 2
     * s; setFillAfter keeps it there afterwards.
     */
    public void playComeUpAnimation(View view) {
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0F,
                Animation.RELATIVE_TO_SELF, 0.0F, Animation.RELATIVE_TO_SELF, -0.3F, Animation.RELATIVE_TO_SELF, 0.0F);
        animation.setDuration(2000L);
        animation.setFillAfter(true);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {}

            @Override
            public void onAnimationEnd(Animation animation) {}

            @Override
            public void onAnimationRepeat(Animation animation) {}
        });
        view.startAnimation(animation);
    }

    @Override
    public void updateBalance(long changeNum, long bankerChangeNum) {
        // The change is applied 200 ms later through TenFlightLongTask rather than at once.
        messageHandler.postDelayed(TenFlightLongTask.create(this, changeNum), 200L);
    }

    /**
     * Writes the signed change into the result banner: 0 gives "+0" on the win background, -300
     * gives "-300" on the fail background. TenFlightFragmentRefreshTask is posted for one second
     * later, and the banner then pops in.
     */
    void showSelfChange(long changeNum) {
        String changeText;
        if (changeNum >= 0L) {
            changeText = "+" + changeNum;
            layoutBullResult.setBackgroundResource(R.drawable.bg_ten_fight_win);
        } else {
            changeText = "" + changeNum;
            layoutBullResult.setBackgroundResource(R.drawable.bg_bull_fight_fail);
        }
        tvSelfChangeNum.setText(changeText);
        messageHandler.postDelayed(TenFlightFragmentRefreshTask.create(this), 1000L);
        layoutBullResult.setVisibility(View.VISIBLE);
        AnimationHelper.popIn(layoutBullResult);
    }

    /**
     * Shows the end-of-round result. Exceptions are caught, and the finally block runs even after
     * the early return in the reward branch, so every call marks the round ended, reloads room
     * data and posts FragmentStartTask after 5500 ms.
     */
    public void settle() {
        try {
            if (soundSettings.getGameSoundEffect() == 1) {
                SoundPlayer.getInstance().play(R.raw.bull_game_settle);
            }
            // Without a deal response the banker amount counts as 0.
            long bankerAccount;
            if (dealResponse == null) {
                bankerAccount = 0L;
            } else {
                bankerAccount = dealResponse.getBanker_account();
            }
            String changeText;
            if (!hasPlayerWin) {
                // No result entry for the user: in a banker round the banker's amount is shown
                // with its sign (-500 stays "-500", 0 becomes "+0"), otherwise "+0"; both use the
                // win background.
                changeText = isBankerRound ? bankerAccount >= 0L ? "+" + bankerAccount : "" + bankerAccount : "+0";
                layoutBullResult.setBackgroundResource(R.drawable.bg_ten_fight_win);
            } else {
                // A user result of 1200 shows "+1200" and starts the coin fly, while exactly 0
                // shows "+0" without coins because the fly needs a value above 0.
                long playerAccountValue = playerAccount.getPlayer_account();
                if (playerAccountValue >= 0L) {
                    changeText = "+" + playerAccountValue;
                    List<GiftNow> gifts = presenter.findGiftsByIds(playerAccount.getTips());
                    // The reward dialog needs exactly three tips and three resolved gifts, and it
                    // is not shown to the room owner. That branch returns early, so the
                    // result banner stays hidden and its coin fly starts 800 ms later instead of
                    // at once.
                    if (playerAccount.getTips() != null && playerAccount.getTips().size() == 3
                            && !getGame().isOwner && gifts != null && gifts.size() == 3) {
                        getGame().showWinReward(playerAccountValue, bankerAccount, gifts);
                        messageHandler.postDelayed(FragmentRefreshTask.create(this), 800L);
                        messageHandler.postDelayed(FragmentStopTask.create(this), 1000L);
                        return;
                    }
                    layoutBullResult.setBackgroundResource(R.drawable.bg_ten_fight_win);
                    messageHandler.postDelayed(FragmentCleanupTask.create(this), 1000L);
                    if (playerAccountValue > 0L) {
                        startCoinFly(false);
                    }
                } else {
                    // A negative result such as -300 is shown with a leading space as " -300" on
                    // the fail background; FragmentResetTask runs at 500 ms and FragmentHideTask
                    // at 1000 ms.
                    messageHandler.postDelayed(FragmentResetTask.create(this), 500L);
                    changeText = " " + playerAccountValue;
                    layoutBullResult.setBackgroundResource(R.drawable.bg_bull_fight_fail);
                    messageHandler.postDelayed(FragmentHideTask.create(this), 1000L);
                }
            }
            tvSelfChangeNum.setText(changeText);
            layoutBullResult.setVisibility(View.VISIBLE);
            AnimationHelper.popIn(layoutBullResult);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            roundEnded = true;
            getGame().loadRoomData();
            messageHandler.postDelayed(FragmentStartTask.create(this), 5500L);
        }
    }

    /**
     * Clears the table and bet areas first, then shows either the wait tip or the five-second
     * next-round tip.
     */
    void onNewRoundPrepared() {
        resetGame();
        showNextRoundTip();
    }

    void playVictorySound() {
        // Sound effects play only when the game sound setting equals 1; the same check guards
        // every sound in this class.
        if (soundSettings.getGameSoundEffect() == 1) {
            SoundPlayer.getInstance().play(R.raw.bull_game_victory);
        }
    }

    void playLoseSound() {
        if (soundSettings.getGameSoundEffect() == 1) {
            SoundPlayer.getInstance().play(R.raw.lose);
        }
    }

    /**
     * Sends one fly message every 35 ms starting after 10 ms, while TimerCancelTask is posted for
     * 500 ms later with the timer, which gives about 14 coins. The timer task runs on the Timer's
     * own thread, so it only sends messages and the animation itself runs through the handler.
     */
    void startCoinFly(boolean toChangeNum) {
        Timer timer = new Timer();
        if (toChangeNum) {
            coinFlyTask = new TimerTask() {
                @Override
                public void run() {
                    messageHandler.sendEmptyMessage(MSG_FLY_TO_CHANGE);
                }
            };
        } else {
            coinFlyTask = new TimerTask() {
                @Override
                public void run() {
                    messageHandler.sendEmptyMessage(MSG_FLY_TO_BALANCE);
                }
            };
        }
        timer.schedule(coinFlyTask, 10L, 35L);
        messageHandler.postDelayed(TimerCancelTask.create(timer), 500L);
    }

    @Override
    public void setBalance(long coins) {
        // A negative balance is ignored, but the chip level is still recomputed from the stored
        // balance outside banker rounds.
        if (coins >= 0L) {
            userCoinBalance = coins;
            tvUserCoins.setText(DecimalUtils.formatCountDown(coins));
        }
        if (!isBankerRound) {
            updateChipLevel();
        }
    }

    @Override
    public void onEnterGame(EnterGameTenFightResponse response) {
        // Chips are set up only for a non-empty chip list, while the bet areas are always rebuilt
        // from TenFlightResponse.getList().
        List<ChipListBean> chipList = response.getChipList();
        if (chipList != null && chipList.size() > 0) {
            initChipList(chipList);
        }
        initBetAreas(TenFlightResponse.getList());
    }

    @Override
    public void showNewHundred(GameNewHundredResponse response) {
        // The bet totals are zeroed before resetGame, and the event then reports the zero total;
        // the countdown starts only when the server gives a positive start time.
        userTotalBet = 0L;
        bankerRemainFiveM = 0L;
        resetGame();
        EventBus.getDefault().post(new UserBetCountEvent(userTotalBet));
        List<ChipListBean> chipList = response.getChipList();
        if (chipList != null && chipList.size() > 0) {
            initChipList(chipList);
        }
        if (response.getGameTimeOutStart() > 0) {
            showRoundState(response.getGameTimeOutStart());
        }
    }

    /**
     * Builds the chip row and posts FragmentShowTask after 200 ms.
     */
    private void initChipList(List<ChipListBean> list) {
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                // chipIds is only appended to and never cleared here. Each chip list received
                // through onEnterGame, showNewHundred or showRoomInfo adds its ids again.
                chipIds.add(list.get(i).getId());
            }
        } else {
            list = new ArrayList<>();
        }
        // The adapter and layout manager are created only on the first call, so later lists add
        // ids to chipIds but do not reach the adapter; a null or empty first list gives an empty
        // adapter.
        if (chipLayoutManager == null || chipAdapter == null) {
            chipLayoutManager = new WrapLinearContentLinearLayoutManager(getActivity());
            chipLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            chipAdapter = new HundredBullJettonSelectAdapter(getActivity(), list);
            chipListRecyclerview.setLayoutManager(chipLayoutManager);
            chipListRecyclerview.setAdapter(chipAdapter);
            chipListRecyclerview.setItemAnimator(new DefaultItemAnimator());
            chipListRecyclerview.setOverScrollMode(View.OVER_SCROLL_NEVER);
        }
        messageHandler.postDelayed(FragmentShowTask.create(this), 200L);
    }

    /**
     * Picks the stored chip, or item 0 when none is chosen, makes it shine outside banker rounds,
     * scrolls to it, stops every other shine and recomputes the affordable levels. Failures while
     * the item views are not ready are only logged.
     */
    void refreshChipSelection() {
        try {
            if (selectedChipIndex == -1) {
                selectedChip = chipAdapter.getItemView(0);
                selectedChipIndex = 0;
            } else {
                selectedChip = chipAdapter.getItemView(selectedChipIndex);
            }
            if (selectedChip != null && !isBankerRound) {
                selectedChip.startShine();
            }
            if (selectedChipIndex != -1) {
                chipListRecyclerview.smoothScrollToPosition(selectedChipIndex);
            }
            if (chipAdapter != null) {
                for (int i = 0; i < chipAdapter.getItemCount(); i++) {
                    if (i != selectedChipIndex) {
                        chipAdapter.getItemView(i).stopShine();
                    }
                }
            }
            if (!isBankerRound) {
                updateChipLevel();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a new adapter on every call, laid out three per row, so the six areas form a row of
     * large areas above a row of small ones. The presenter sizes the bet area, and
     * FragmentDismissTask is posted after 200 ms.
     */
    public void initBetAreas(List<TenFlightResponse> list) {
        areaAdapter = new TenFlightTypeAdapter(getHostActivity(), list);
        areaLayoutManager = new GridLayoutManager(getHostActivity(), 3);
        mSelectRecyclerView.setLayoutManager(areaLayoutManager);
        mSelectRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mSelectRecyclerView.setAdapter(areaAdapter);
        mSelectRecyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        areaAdapter.setListener(ItemClickHandler.create(this));
        presenter.postLayoutWideHeight(rlBetAreaLayout);
        selectedArea = (TenFightTypeView) areaLayoutManager.getChildAt(0);
        messageHandler.postDelayed(FragmentDismissTask.create(this), 200L);
    }

    /**
     * Caches the six area views by adapter position and links each seat's card view to the deal
     * chain.
     */
    void bindBetAreaViews() {
        try {
            tianLargeArea = areaAdapter.getTypeView(0);
            diLargeArea = areaAdapter.getTypeView(1);
            renLargeArea = areaAdapter.getTypeView(2);
            tianSmallArea = areaAdapter.getTypeView(3);
            diSmallArea = areaAdapter.getTypeView(4);
            renSmallArea = areaAdapter.getTypeView(5);
            // each finished card animation deals the next card to the same seat
            bankerPokerLayout.setOnAnimationEndListener(new RotateView.RotationStateListener() {
                @Override
                public void onReset() {
                    // Seat indexes here are 0 for the banker and 1 to 3 for tian, di and ren, the
                    // same numbering dealNextCard uses.
                    dealNextCard(0);
                }

                @Override
                public void onHide() {}
            });
            pokerTianLayout.setOnAnimationEndListener(new RotateView.RotationStateListener() {
                @Override
                public void onReset() {
                    dealNextCard(1);
                }

                @Override
                public void onHide() {}
            });
            pokerDiLayout.setOnAnimationEndListener(new RotateView.RotationStateListener() {
                @Override
                public void onReset() {
                    dealNextCard(2);
                }

                @Override
                public void onHide() {}
            });
            pokerRenLayout.setOnAnimationEndListener(new RotateView.RotationStateListener() {
                @Override
                public void onReset() {
                    dealNextCard(3);
                }

                @Override
                public void onHide() {}
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only a positive pool value replaces the stored one and the label, and the "top" entry
     * replaces the stored summary only when present; a null map throws and is only logged.
     */
    @Override
    public void showGoldPool(long poolValue, HashMap<String, GoldPoolInfoResponse> map) {
        try {
            if (poolValue > 0L) {
                goldPoolValue = poolValue;
                mTvGoldPoolValue.setText(DecimalUtils.formatCountDown(goldPoolValue));
            }
            if (map.get("top") != null) {
                topGoldPoolInfo = map.get("top");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles the server's deal result: it stops betting, resets the pool data and reveal delays,
     * reads any opened pools, clears the countdown and schedules each seat's reveal. The delays
     * are reset before the pool checks add to them, so the extra 6000 ms never carries over from a
     * previous round.
     */
    @Override
    public void showDealResult(DealTenFlightPokerReturnResponse response) {
        try {
            countdownActive = false;
            dealt = true;
            userTotalBet = 0L;
            resetGoldPoolData();
            if (response.getGoldPoolInfoResponse() != null) {
                topGoldPoolInfo = response.getGoldPoolInfoResponse();
            }
            // pool "1" belongs to the banker, "2" to "4" to tian, di and ren; an opened pool delays the later reveals
            if (response.getGoldPoolInfo() != null && response.getGoldPoolInfo().get("1") != null
                    && ((GoldPoolBetResponse) response.getGoldPoolInfo().get("1")).getTop3() != null) {
                // An opened banker pool pushes all three player reveals 6000 ms later, giving room
                // for the banker's jackpot animation and dialog.
                goldPoolTop3 = ((GoldPoolBetResponse) response.getGoldPoolInfo().get("1")).getTop3();
                tianDelay += 6000L;
                diDelay += 6000L;
                renDelay += 6000L;
                if (((GoldPoolBetResponse) response.getGoldPoolInfo().get("1")).getAllUser() != null
                        && ((GoldPoolBetResponse) response.getGoldPoolInfo().get("1")).getAllUser()
                        .get(String.valueOf(KratosApplication.getCurrentUser().getUserId())) != null) {
                    // The allUser map is keyed by user id as a string, and its value is cast to
                    // Long before it is stored.
                    goldPoolUserBet = (Long) ((GoldPoolBetResponse) response.getGoldPoolInfo().get("1")).getAllUser()
                            .get(String.valueOf(KratosApplication.getCurrentUser().getUserId()));
                }
                goldPoolAmount = ((GoldPoolBetResponse) response.getGoldPoolInfo().get("1")).getGoldPool();
            }
            if (response.getGoldPoolInfo() != null && response.getGoldPoolInfo().get("2") != null
                    && ((GoldPoolBetResponse) response.getGoldPoolInfo().get("2")).getTop3() != null) {
                // An opened tian pool delays di and ren but not the banker or tian itself.
                goldPoolTianTop3 = ((GoldPoolBetResponse) response.getGoldPoolInfo().get("2")).getTop3();
                diDelay += 6000L;
                renDelay += 6000L;
                if (((GoldPoolBetResponse) response.getGoldPoolInfo().get("2")).getAllUser() != null
                        && ((GoldPoolBetResponse) response.getGoldPoolInfo().get("2")).getAllUser()
                        .get(String.valueOf(KratosApplication.getCurrentUser().getUserId())) != null) {
                    goldPoolTianUserBet = (Long) ((GoldPoolBetResponse) response.getGoldPoolInfo().get("2")).getAllUser()
                            .get(String.valueOf(KratosApplication.getCurrentUser().getUserId()));
                }
                goldPoolTianAmount = ((GoldPoolBetResponse) response.getGoldPoolInfo().get("2")).getGoldPool();
            }
            if (response.getGoldPoolInfo() != null && response.getGoldPoolInfo().get("3") != null
                    && ((GoldPoolBetResponse) response.getGoldPoolInfo().get("3")).getTop3() != null) {
                // An opened di pool only delays ren.
                goldPoolDiTop3 = ((GoldPoolBetResponse) response.getGoldPoolInfo().get("3")).getTop3();
                renDelay += 6000L;
                if (((GoldPoolBetResponse) response.getGoldPoolInfo().get("3")).getAllUser() != null
                        && ((GoldPoolBetResponse) response.getGoldPoolInfo().get("3")).getAllUser()
                        .get(String.valueOf(KratosApplication.getCurrentUser().getUserId())) != null) {
                    goldPoolDiUserBet = (Long) ((GoldPoolBetResponse) response.getGoldPoolInfo().get("3")).getAllUser()
                            .get(String.valueOf(KratosApplication.getCurrentUser().getUserId()));
                }
                goldPoolDiAmount = ((GoldPoolBetResponse) response.getGoldPoolInfo().get("3")).getGoldPool();
            }
            if (response.getGoldPoolInfo() != null && response.getGoldPoolInfo().get("4") != null
                    && ((GoldPoolBetResponse) response.getGoldPoolInfo().get("4")).getTop3() != null) {
                // The ren pool adds no reveal delay; revealRenCards lengthens revealFinishDelay
                // instead.
                goldPoolRenTop3 = ((GoldPoolBetResponse) response.getGoldPoolInfo().get("4")).getTop3();
                if (((GoldPoolBetResponse) response.getGoldPoolInfo().get("4")).getAllUser() != null
                        && ((GoldPoolBetResponse) response.getGoldPoolInfo().get("4")).getAllUser()
                        .get(String.valueOf(KratosApplication.getCurrentUser().getUserId())) != null) {
                    goldPoolRenUserBet = (Long) ((GoldPoolBetResponse) response.getGoldPoolInfo().get("4")).getAllUser()
                            .get(String.valueOf(KratosApplication.getCurrentUser().getUserId()));
                }
                goldPoolRenAmount = ((GoldPoolBetResponse) response.getGoldPoolInfo().get("4")).getGoldPool();
            }
            LogUtil.d("mBankerTime=" + bankerDelay + "mTianTime=" + tianDelay + "mDiTime=" + diDelay + "mRenTime=" + renDelay);
            // The pool value is taken as sent, even when it is 0.
            goldPoolValue = response.getGoldPool();
            EventBus.getDefault().post(new UserBetCountEvent(userTotalBet));
            layoutCountdown.setVisibility(View.GONE);
            countdownSeconds.setText("");
            // While the presenter has a new round pending, the table is cleared and the wait tip
            // shown instead of the cards.
            if (presenter.isPendingNewRound()) {
                clearTable();
                tipForWaitNext.setVisibility(View.VISIBLE);
            }
            tipForBetArea.setVisibility(View.GONE);
            layoutTipForNext.setVisibility(View.GONE);
            // Stops any countdown tick still queued so the countdown cannot reappear after the
            // deal.
            if (messageHandler.hasMessages(MSG_COUNTDOWN)) {
                messageHandler.removeMessages(MSG_COUNTDOWN);
            }
            hidePlayerPoints();
            // The response is stored before checkUserResult, which reads it from the field.
            dealResponse = response;
            checkUserResult();
            if (dealResponse != null) {
                DealTenFlightPokerReturnResponse.CardInfoBean cardInfo = dealResponse.getCard_info();
                if (cardInfo != null) {
                    DealTenFlightPokerReturnResponse.CardDetailInfoBean bakerCardInfo = cardInfo.getBakerCardInfo();
                    if (bakerCardInfo != null) {
                        // Each seat's cards are stored and its reveal scheduled only when the
                        // response holds that seat's card info.
                        bankerCardList = bakerCardInfo.getCardList();
                        scheduleReveal(1);
                    }
                    DealTenFlightPokerReturnResponse.CardDetailInfoBean tianCardInfo = cardInfo.getTianCardInfo();
                    if (tianCardInfo != null) {
                        tianCardList = tianCardInfo.getCardList();
                        scheduleReveal(2);
                    }
                    DealTenFlightPokerReturnResponse.CardDetailInfoBean diCardinfo = cardInfo.getDiCardinfo();
                    if (diCardinfo != null) {
                        diCardList = diCardinfo.getCardList();
                        scheduleReveal(3);
                    }
                    DealTenFlightPokerReturnResponse.CardDetailInfoBean renCardInfo = cardInfo.getRenCardInfo();
                    if (renCardInfo != null) {
                        renCardList = renCardInfo.getCardList();
                        scheduleReveal(4);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts the reveal step for position 1 (banker), 2 (tian), 3 (di) or 4 (ren) after that seat's
     * delay. Nothing is scheduled while the next-round tip is visible, so a deal that arrives
     * during that tip reveals no cards.
     */
    private void scheduleReveal(int position) {
        if (layoutTipForNext != null && layoutTipForNext.getVisibility() != View.VISIBLE) {
            try {
                switch (position) {
                    case 1:
                        messageHandler.postDelayed(FragmentPauseTask.create(this), bankerDelay);
                        break;
                    case 2:
                        messageHandler.postDelayed(RevealTianCardsTask.create(this), tianDelay);
                        break;
                    case 3:
                        messageHandler.postDelayed(FragmentBindTask.create(this), diDelay);
                        break;
                    case 4:
                        messageHandler.postDelayed(FragmentInitTask.create(this), renDelay);
                        break;
                    default:
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Opens the banker's cards with the same count rule as onResume and refreshes the pool label.
     */
    void revealBankerCards() {
        if (bankerPokerLayout != null && bankerPokerLayout.getChildCount() > 0 && bankerCardList != null) {
            // onCardsOpened hides the remaining deck and shows the banker's point 300 ms later.
            onCardsOpened(bankerPokerLayout, shuffleCard, 4, 0);
            int count = bankerPokerLayout.getChildCount() < 4 ? bankerPokerLayout.getChildCount() + 1
                    : bankerPokerLayout.getChildCount();
            List<Card> cards = com.annimon.stream.Stream.of(bankerCardList.subList(0, count))
                    .map(LiveTenFlightGameFragment::parseCard).collect(com.annimon.stream.Collectors.toList());
            bankerPokerLayout.setPokers(cards);
        }
        mTvGoldPoolValue.setText(DecimalUtils.formatCountDown(goldPoolValue));
        // The jackpot only plays when the banker pool opened and the cards were actually shown.
        // After 2300 ms the layout is hidden and the pool dialog opens, if the top-three list was
        // not cleared by a newer deal in the meantime.
        if (goldPoolTop3 != null && bankerPokerLayout != null && bankerPokerLayout.getChildCount() > 0 && bankerCardList != null) {
            mGoldLayout.setVisibility(View.VISIBLE);
            mTvGoldCoin.setText(NumberFormat.getNumberInstance(Locale.US).format(goldPoolAmount));
            startJackpotAnimation(mGoldLayout);
            if (soundSettings.getGameSoundEffect() == 1) {
                SoundPlayer.getInstance().play(R.raw.ten_flight_goldpool_open);
            }
            messageHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mGoldLayout.setVisibility(View.GONE);
                    if (goldPoolTop3 != null) {
                        presenter.showGoldPoolDialog(goldPoolTop3, goldPoolUserBet);
                        if (soundSettings.getGameSoundEffect() == 1) {
                            SoundPlayer.getInstance().play(R.raw.ten_flight_goldpool_info);
                        }
                    }
                }
            }, 2300L);
        }
    }

    /**
     * Same sequence for tian: the cards open, the point follows 300 ms later, and an opened tian
     * pool plays the jackpot and opens its dialog after 2300 ms.
     */
    void revealTianCards() {
        if (pokerTianLayout != null && pokerTianLayout.getChildCount() > 0 && tianCardList != null) {
            onCardsOpened(pokerTianLayout, shuffleCard, 4, 1);
            int count = pokerTianLayout.getChildCount() < 4 ? pokerTianLayout.getChildCount() + 1
                    : pokerTianLayout.getChildCount();
            List<Card> cards = com.annimon.stream.Stream.of(tianCardList.subList(0, count))
                    .map(LiveTenFlightGameFragment::parseCard).collect(com.annimon.stream.Collectors.toList());
            pokerTianLayout.setPokers(cards);
        }
        if (goldPoolTianTop3 != null && pokerTianLayout != null && pokerTianLayout.getChildCount() > 0 && tianCardList != null) {
            mGoldLayout.setVisibility(View.VISIBLE);
            mTvGoldCoin.setText(NumberFormat.getNumberInstance(Locale.US).format(goldPoolTianAmount));
            startJackpotAnimation(mGoldLayout);
            if (soundSettings.getGameSoundEffect() == 1) {
                SoundPlayer.getInstance().play(R.raw.ten_flight_goldpool_open);
            }
            messageHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mGoldLayout.setVisibility(View.GONE);
                    if (goldPoolTianTop3 != null) {
                        presenter.showGoldPoolDialog(goldPoolTianTop3, goldPoolTianUserBet);
                        if (soundSettings.getGameSoundEffect() == 1) {
                            SoundPlayer.getInstance().play(R.raw.ten_flight_goldpool_info);
                        }
                    }
                }
            }, 2300L);
        }
    }

    /**
     * Same sequence for di; here the pool check sits inside the card check, so the jackpot only
     * plays when the cards were opened in this call.
     */
    void revealDiCards() {
        if (pokerDiLayout != null && pokerDiLayout.getChildCount() > 0 && diCardList != null) {
            onCardsOpened(pokerDiLayout, shuffleCard, 4, 2);
            int count = pokerDiLayout.getChildCount() < 4 ? pokerDiLayout.getChildCount() + 1
                    : pokerDiLayout.getChildCount();
            List<Card> cards = com.annimon.stream.Stream.of(diCardList.subList(0, count))
                    .map(LiveTenFlightGameFragment::parseCard).collect(com.annimon.stream.Collectors.toList());
            pokerDiLayout.setPokers(cards);
            if (goldPoolDiTop3 != null && pokerDiLayout != null && pokerDiLayout.getChildCount() > 0 && diCardList != null) {
                mGoldLayout.setVisibility(View.VISIBLE);
                mTvGoldCoin.setText(NumberFormat.getNumberInstance(Locale.US).format(goldPoolDiAmount));
                startJackpotAnimation(mGoldLayout);
                if (soundSettings.getGameSoundEffect() == 1) {
                    SoundPlayer.getInstance().play(R.raw.ten_flight_goldpool_open);
                }
                messageHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mGoldLayout.setVisibility(View.GONE);
                        if (goldPoolDiTop3 != null) {
                            presenter.showGoldPoolDialog(goldPoolDiTop3, goldPoolDiUserBet);
                            if (soundSettings.getGameSoundEffect() == 1) {
                                SoundPlayer.getInstance().play(R.raw.ten_flight_goldpool_info);
                            }
                        }
                    }
                }, 2300L);
            }
        }
    }

    /**
     * Same sequence for ren, the last seat.
     */
    void revealRenCards() {
        if (pokerRenLayout != null && pokerRenLayout.getChildCount() > 0 && renCardList != null) {
            onCardsOpened(pokerRenLayout, shuffleCard, 4, 3);
            int count = pokerRenLayout.getChildCount() < 4 ? pokerRenLayout.getChildCount() + 1
                    : pokerRenLayout.getChildCount();
            List<Card> cards = com.annimon.stream.Stream.of(renCardList.subList(0, count))
                    .map(LiveTenFlightGameFragment::parseCard).collect(com.annimon.stream.Collectors.toList());
            pokerRenLayout.setPokers(cards);
        }
        if (goldPoolRenTop3 != null && pokerRenLayout != null && pokerRenLayout.getChildCount() > 0 && renCardList != null) {
            // Raises the delay from 2200 to 5400 ms before the point task is posted, so a later
            // showPlayerPoint(3) waits out the ren jackpot before its finishing task.
            revealFinishDelay += 3200L;
            mGoldLayout.setVisibility(View.VISIBLE);
            mTvGoldCoin.setText(NumberFormat.getNumberInstance(Locale.US).format(goldPoolRenAmount));
            startJackpotAnimation(mGoldLayout);
            if (soundSettings.getGameSoundEffect() == 1) {
                SoundPlayer.getInstance().play(R.raw.ten_flight_goldpool_open);
            }
            messageHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mGoldLayout.setVisibility(View.GONE);
                    if (goldPoolRenTop3 != null) {
                        presenter.showGoldPoolDialog(goldPoolRenTop3, goldPoolRenUserBet);
                        if (soundSettings.getGameSoundEffect() == 1) {
                            SoundPlayer.getInstance().play(R.raw.ten_flight_goldpool_info);
                        }
                    }
                }
            }, 2300L);
        }
    }

    /**
     * The banker position hides the remaining deck and posts ShowBankerPointTask; the player
     * positions 1 to 3 post TenFlightIndexTask with their position. Both run 300 ms later.
     */
    private void onCardsOpened(PapercardView view, Card card, int count, int position) {
        try {
            if (position == 0) {
                mSurplusCardView.setVisibility(View.GONE);
                messageHandler.postDelayed(ShowBankerPointTask.of(this), 300L);
            } else {
                messageHandler.postDelayed(TenFlightIndexTask.create(this, position), 300L);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts a new face-down deal: the deck shows and shuffles, the placeholder cards are rebuilt
     * and each seat gets its first card. Each finished card animation then deals the next one
     * through the listeners set in bindBetAreaViews until every seat holds five.
     */
    @Override
    public void hideLoading() {
        mSurplusCardView.setVisibility(View.VISIBLE);
        mSurplusCardView.startShuffle();
        if (soundSettings.getGameSoundEffect() == 1) {
            SoundPlayer.getInstance().play(R.raw.shuffle);
        }
        dealt = false;
        initCards();
        dealNextCard(0);
        dealNextCard(1);
        dealNextCard(2);
        dealNextCard(3);
    }

    /**
     * Deals one face-down card to a seat: with 0 to 3 cards shown it deals that seat's card, with
     * 4 it deals shuffleCard as the fifth, and with 5 or more it deals nothing, which ends the
     * chain for that seat.
     */
    private void dealNextCard(int position) {
        try {
            switch (position) {
                case 0:
                    if (bankerPokerLayout != null) {
                        int currentShowPokerSize = bankerPokerLayout.getCurrentShowPokerSize();
                        if (currentShowPokerSize < 5) {
                            if (currentShowPokerSize < 4) {
                                bankerPokerLayout.dealPoker(bankerCard, mSurplusCardView);
                            } else if (currentShowPokerSize == 4) {
                                bankerPokerLayout.dealPoker(shuffleCard, mSurplusCardView);
                            }
                        }
                        LogUtil.d("banker =" + currentShowPokerSize);
                    }
                    break;
                case 1:
                    if (pokerTianLayout != null) {
                        int currentShowPokerSize = pokerTianLayout.getCurrentShowPokerSize();
                        if (currentShowPokerSize < 5) {
                            if (currentShowPokerSize < 4) {
                                pokerTianLayout.dealPoker(tianCard, mSurplusCardView);
                            } else if (currentShowPokerSize == 4) {
                                pokerTianLayout.dealPoker(shuffleCard, mSurplusCardView);
                            }
                        }
                        LogUtil.d("pokerTianSize =" + currentShowPokerSize);
                    }
                    break;
                case 2:
                    if (pokerDiLayout != null) {
                        int currentShowPokerSize = pokerDiLayout.getCurrentShowPokerSize();
                        if (currentShowPokerSize < 5) {
                            if (currentShowPokerSize < 4) {
                                pokerDiLayout.dealPoker(diCard, mSurplusCardView);
                            } else if (currentShowPokerSize == 4) {
                                pokerDiLayout.dealPoker(shuffleCard, mSurplusCardView);
                            }
                        }
                        LogUtil.d("pokerDiSize =" + currentShowPokerSize);
                    }
                    break;
                case 3:
                    if (pokerRenLayout != null) {
                        int currentShowPokerSize = pokerRenLayout.getCurrentShowPokerSize();
                        if (currentShowPokerSize < 5) {
                            if (currentShowPokerSize < 4) {
                                pokerRenLayout.dealPoker(renCard, mSurplusCardView);
                            } else if (currentShowPokerSize == 4) {
                                pokerRenLayout.dealPoker(shuffleCard, mSurplusCardView);
                                // Ren's fifth card is the last card of the deal, so the deck is
                                // hidden 200 ms after it.
                                messageHandler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        mSurplusCardView.setVisibility(View.GONE);
                                    }
                                }, 200L);
                            }
                        }
                        LogUtil.d("pokerRenSize =" + currentShowPokerSize);
                    }
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Rebuilds the five placeholder cards and gives each a suit; every new deal starts from fresh
     * instances.
     */
    private void initCards() {
        shuffleCard = new Card(8);
        bankerCard = new Card(1);
        tianCard = new Card(2);
        diCard = new Card(3);
        renCard = new Card(4);
        shuffleCard.setType(PokerType.CLUB);
        bankerCard.setType(PokerType.CLUB);
        tianCard.setType(PokerType.HEART);
        diCard.setType(PokerType.SPADE);
        renCard.setType(PokerType.DIAMOND);
    }

    /**
     * Also replaces the five placeholder fields, then returns the new cards, without suits, in the
     * order shuffle, banker, tian, di, ren. onResume uses the list to refill a seat with five
     * backs in one step.
     */
    private List<Card> createBackCards() {
        List<Card> list = new ArrayList<>();
        shuffleCard = new Card(8);
        bankerCard = new Card(1);
        tianCard = new Card(2);
        diCard = new Card(3);
        renCard = new Card(4);
        list.add(shuffleCard);
        list.add(bankerCard);
        list.add(tianCard);
        list.add(diCard);
        list.add(renCard);
        return list;
    }

    @Override
    public boolean isBetting() {
        return betEnabled;
    }

    @Override
    public long getRemainingTime() {
        return userTotalBet;
    }

    @Override
    public boolean isGameOver() {
        return countdownActive;
    }

    @Override
    public boolean isDealing() {
        // True from the deal result until the next reset or new deal, as kept by the dealt field.
        return dealt;
    }

    @Override
    public void showCountdown(int chipId) {
        for (int i = 0; i < chipAdapter.getItemCount(); i++) {
            HundredBullJettonSelectItemView chip = chipAdapter.getItemView(i);
            if (chip == null || chip.getId() != chipId) {
                continue;
            }
            selectedChip = chip;
            selectedChipIndex = i;
            selectedChip.startShine();
            if (selectedChipIndex != -1) {
                chipListRecyclerview.smoothScrollToPosition(selectedChipIndex);
            }
            if (chipAdapter != null) {
                for (int j = 0; j < chipAdapter.getItemCount(); j++) {
                    if (j != selectedChipIndex) {
                        chipAdapter.getItemView(j).stopShine();
                    }
                }
            }
            break;
        }
    }

    @Override
    public void showRoundState(int seconds) {
        // Clears the round-end flag first, so a later level-6 chip update does not move the
        // selection to item 6.
        roundEnded = false;
        LogUtil.d("seconds=" + seconds);
        // More than 4 seconds left starts a betting phase. The table is cleared now, fully reset
        // at 1200 ms, the countdown starts at 1500 ms and the cards are dealt face down at 2000 ms.
        // With 4 seconds or less, the user only waits, and the previous round's cards are shown
        // after 200 ms.
        if (seconds > 4) {
            betEnabled = false;
            dealt = false;
            clearTable();
            messageHandler.postDelayed(ResetGameTask.of(this), 1200L);
            messageHandler.postDelayed(this::hideLoading, 2000L);
            if (layoutTipForNext != null && layoutTipForNext.getVisibility() == View.VISIBLE) {
                layoutTipForNext.setVisibility(View.GONE);
            }
            if (tipForWaitNext != null && tipForWaitNext.getVisibility() == View.VISIBLE) {
                tipForWaitNext.setVisibility(View.GONE);
            }
            // The counter is set now, but the first tick comes 1700 ms later, 1500 ms for
            // StartCountdownTask plus the 200 ms startCountdown waits.
            countdownRemaining = seconds;
            tipForBetArea.setVisibility(View.VISIBLE);
            AnimationHelper.popIn(tipForBetArea);
            messageHandler.postDelayed(StartCountdownTask.of(this), 1500L);
        } else {
            // Too late to bet this round: betting is marked open, the wait tip pops in and the
            // previous round's cards are shown 200 ms later.
            betEnabled = true;
            tipForWaitNext.setVisibility(View.VISIBLE);
            AnimationHelper.popIn(tipForWaitNext);
            messageHandler.postDelayed(ShowLastCardsTask.of(this), 200L);
        }
    }

    /**
     * Marks the countdown active, swaps the bet-area tip for the countdown layout and plays the
     * countdown sound once before the first tick.
     */
    void startCountdown() {
        countdownActive = true;
        tipForBetArea.setVisibility(View.GONE);
        layoutTipForNext.setVisibility(View.GONE);
        layoutCountdown.setVisibility(View.VISIBLE);
        AnimationHelper.popIn(layoutCountdown);
        if (soundSettings.getGameSoundEffect() == 1) {
            SoundPlayer.getInstance().play(R.raw.time_countdown);
        }
        messageHandler.sendEmptyMessageDelayed(MSG_COUNTDOWN, 200L);
    }

    /**
     * Shows the previous round's hands for a late joiner. A seat is drawn only with exactly five
     * cards, and player points use result 0. A seat whose card info is missing throws, and the
     * catch then skips the seats after it.
     */
    void showLastCards() {
        try {
            if (lastCardInfo != null) {
                CardInfoBean.CardDetailInfoBean bakerCardInfo = lastCardInfo.getBakerCardInfo();
                List<Card> bankerCards = com.annimon.stream.Stream.of(bakerCardInfo.getCardList())
                        .map(LiveTenFlightGameFragment::parseCard).collect(com.annimon.stream.Collectors.toList());
                if (bankerCards.size() == 5) {
                    bankerPokerLayout.setPokers(bankerCards);
                    llBakerPointLayout.setVisibility(View.VISIBLE);
                    ivBakerPoint.setImageResource(presenter.getBankerPointImage(bakerCardInfo.getCardType()));
                }
                CardInfoBean.CardDetailInfoBean tianCardInfo = lastCardInfo.getTianCardInfo();
                List<Card> tianCards = com.annimon.stream.Stream.of(tianCardInfo.getCardList())
                        .map(LiveTenFlightGameFragment::parseCard).collect(com.annimon.stream.Collectors.toList());
                if (tianCards.size() == 5) {
                    pokerTianLayout.setPokers(tianCards);
                    mTianPointLayout.setVisibility(View.VISIBLE);
                    mImgTianPoint.setImageResource(presenter.getPlayerPointImage(tianCardInfo.getCardType(), 0));
                }
                CardInfoBean.CardDetailInfoBean diCardinfo = lastCardInfo.getDiCardinfo();
                List<Card> diCards = com.annimon.stream.Stream.of(diCardinfo.getCardList())
                        .map(LiveTenFlightGameFragment::parseCard).collect(com.annimon.stream.Collectors.toList());
                if (diCards.size() == 5) {
                    pokerDiLayout.setPokers(diCards);
                    mDiPointLayout.setVisibility(View.VISIBLE);
                    mImgDiPoint.setImageResource(presenter.getPlayerPointImage(diCardinfo.getCardType(), 0));
                }
                CardInfoBean.CardDetailInfoBean renCardInfo = lastCardInfo.getRenCardInfo();
                List<Card> renCards = com.annimon.stream.Stream.of(renCardInfo.getCardList())
                        .map(LiveTenFlightGameFragment::parseCard).collect(com.annimon.stream.Collectors.toList());
                if (renCards.size() == 5) {
                    pokerRenLayout.setPokers(renCards);
                    mRenPointLayout.setVisibility(View.VISIBLE);
                    mImgRenPoint.setImageResource(presenter.getPlayerPointImage(renCardInfo.getCardType(), 0));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles a tap on a bet area. Without a selected chip it falls back to item 0 when some chip
     * level is affordable, and to no chip otherwise.
     */
    void selectBetArea(View view, int position) {
        this.areaIndex = position;
        selectedArea = (TenFightTypeView) view;
        if (selectedChip == null) {
            if (chipLevelValue != -1) {
                selectedChip = chipAdapter.getItemView(0);
                selectedChipIndex = 0;
            } else {
                selectedChip = null;
                selectedChipIndex = -1;
            }
        }
        if (selectedChip != null && !isBankerRound) {
            selectedChip.startShine();
        }
        if (selectedChipIndex != -1) {
            chipListRecyclerview.smoothScrollToPosition(selectedChipIndex);
        }
        // A bet is uploaded only while the countdown runs. The user's chip is drawn at once only
        // when a level is affordable and the presenter's bet status, read right after the upload,
        // is BET_OK.
        if (countdownActive) {
            if (selectedChip != null) {
                getGame().uploadBet(selectedArea.getSeatId(), selectedChip.getId());
            }
            if (chipLevelValue != -1 && presenter.getBetStatus() == BetStatus.BET_OK) {
                addChip(selectedChip, selectedArea.getChipContainer(), true);
            }
        }
    }

    /**
     * Applies one bet from any player. For the user's own bets the total is updated and posted,
     * skipping a zero total. The area is found by seat id and the chip by chip id.
     */
    @Override
    public void showBetInfo(TenFlightBetInfoResponse response) {
        HundredBullJettonSelectItemView chipView = null;
        if (response != null) {
            if (response.getFrom_id() == KratosApplication.getCurrentUser().getUserId()) {
                userTotalBet = response.getAllTableCoins();
                if (userTotalBet != 0L) {
                    EventBus.getDefault().post(new UserBetCountEvent(userTotalBet));
                }
            }
            bankerRemainFiveM = response.getBankerRemainFiveM();
            long userRoomTableCoins = response.getUserRoomTableCoins();
            TenFlightBetInfoResponse.BetinfoBean betinfo = response.getBetinfo();
            TenFightTypeView areaView = null;
            for (int i = 0; i < areaAdapter.getItemCount(); i++) {
                TenFightTypeView item = areaAdapter.getTypeView(i);
                if (item.getSeatId() == betinfo.getTable()) {
                    areaView = item;
                    break;
                }
            }
            for (int i = 0; i < chipAdapter.getItemCount(); i++) {
                HundredBullJettonSelectItemView item = chipAdapter.getItemView(i);
                if (item.getId() == betinfo.getType()) {
                    chipView = item;
                    break;
                }
            }
            if (areaView != null) {
                // When the response carries a positive user amount for the table, room data is
                // reloaded and the user's count is shown in place of drawing a chip; otherwise the
                // chip is drawn without a fly. The table total is updated in both cases.
                if (userRoomTableCoins > 0L) {
                    getGame().loadRoomData();
                    areaView.getCurrUserBetCountView()
                            .setText(DecimalUtils.formatWanYi(response.getUserRoomTableCoins()));
                } else {
                    addChip(chipView, areaView.getChipContainer(), false);
                }
                areaView.getCurrTotalBetCountView().setText(DecimalUtils.formatWanYi(response.getTableTotalCoins()));
            }
        }
    }

    /**
     * Draws one chip in a bet area; the user's own chip also flies there from the chip row. The
     * image URL is set only for the listed coin values, so a chip of any other value is added
     * without an image.
     */
    private void addChip(HundredBullJettonSelectItemView chipView, RelativeLayout layout, boolean isSelf) {
        try {
            ImageView chipsView = chipView.getChipsView();
            String imageUrl = "";
            switch (chipView.getGameCoin()) {
                case 100:
                    imageUrl = chipView.getImageUrl();
                    break;
                case 1000:
                    imageUrl = chipView.getImageUrl();
                    break;
                case 10000:
                    imageUrl = chipView.getImageUrl();
                    break;
                case 100000:
                    imageUrl = chipView.getImageUrl();
                    break;
                case 500000:
                    imageUrl = chipView.getImageUrl();
                    break;
                case 1000000:
                    imageUrl = chipView.getImageUrl();
                    break;
                case 5000000:
                    imageUrl = chipView.getImageUrl();
                    break;
                default:
                    break;
            }
            // the chip lands at a random spot inside the bet area
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Random 20 dp position inside the area: with a 300 px wide area and a 60 px chip the
            // left margin falls in 0 to 239. An area no larger than the chip makes nextInt throw,
            // which the catch only logs, and the chip is not added.
            params.width = ScreenUtil.dpToPx(20.0F);
            params.height = ScreenUtil.dpToPx(20.0F);
            params.leftMargin = MathUtils.random.nextInt(layout.getWidth() - params.width);
            params.topMargin = MathUtils.random.nextInt(layout.getHeight() - params.height);
            SimpleDraweeView chip = new SimpleDraweeView(getActivity());
            if (!TextUtils.isEmpty(imageUrl)) {
                chip.setImageURI(DataClient.getImageUri(imageUrl,
                        getResources().getDimensionPixelSize(R.dimen.hundred_bull_chip_size),
                        getResources().getDimensionPixelSize(R.dimen.hundred_bull_chip_size), -1));
            }
            if (!isSelf) {
                // Chips of other players appear as soon as the layout processes the post.
                layout.post(TenFlightLayoutTask.create(layout, chip, params));
            } else {
                // The user's own chip is added through TenFlightParamsTask; a second chip view
                // then flies from the selected chip at 100 ms through TenFlightFourViewTask, and
                // TenFlightViewTask runs for the placed chip at 400 ms.
                layout.post(TenFlightParamsTask.create(layout, chip, params));
                SimpleDraweeView flyChip = new SimpleDraweeView(getActivity());
                if (!TextUtils.isEmpty(imageUrl)) {
                    flyChip.setImageURI(DataClient.getImageUri(imageUrl,
                            getResources().getDimensionPixelSize(R.dimen.hundred_bull_chip_size),
                            getResources().getDimensionPixelSize(R.dimen.hundred_bull_chip_size), -1));
                }
                ViewGroup.LayoutParams flyParams = new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                flyParams.width = ScreenUtil.dpToPx(20.0F);
                flyParams.height = ScreenUtil.dpToPx(20.0F);
                flyChip.setLayoutParams(flyParams);
                messageHandler.postDelayed(TenFlightFourViewTask.create(this, flyChip, chipsView, chip), 100L);
                messageHandler.postDelayed(TenFlightViewTask.create(chip), 400L);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    static void addChipView(RelativeLayout layout, SimpleDraweeView chip, RelativeLayout.LayoutParams params) {
        // At most 30 chip views are kept in one area; further chips from other players are
        // dropped.
        if (layout.getChildCount() < 30) {
            layout.addView(chip, params);
            chip.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Adds the chip without the 30-view cap and keeps it invisible; showPlacedChip makes it
     * visible.
     */
    static void addChipViewHidden(RelativeLayout layout, SimpleDraweeView chip, RelativeLayout.LayoutParams params) {
        layout.addView(chip, params);
        chip.setVisibility(View.INVISIBLE);
    }

    /**
     * Flies the chip image from the chip row to the placed chip over 300 ms at 20 dp size, with
     * the chip sound.
     */
    void flyChip(SimpleDraweeView flyChip, ImageView chipsView, SimpleDraweeView chip) {
        ChipFlyAnimator.fly(getActivity(), flyChip, rootLayout, chipsView, chip, 300L,
                ScreenUtil.dpToPx(20.0F), ScreenUtil.dpToPx(20.0F));
        if (soundSettings.getGameSoundEffect() == 1) {
            SoundPlayer.getInstance().play(R.raw.chip);
        }
    }

    static void showPlacedChip(SimpleDraweeView chip) {
        // Requests layout before showing the chip so it appears at its final margins.
        chip.requestLayout();
        chip.setVisibility(View.VISIBLE);
    }

    /**
     * The card string must be a decimal integer; anything else throws NumberFormatException.
     */
    static Card parseCard(String card) {
        return new Card(Integer.parseInt(card));
    }

    @Override
    public void showRoomInfo(RoomInfoResponse response) {
        // Rebuilds the screen from a room snapshot. The previous round's cards are kept only when
        // the next round starts within 3 seconds; with none available the wait tip shows and
        // betting is marked open.
        try {
            if (layoutBullResult != null) {
                layoutBullResult.setVisibility(View.GONE);
            }
            if (response.getGameTimeOutStart() <= 3) {
                lastCardInfo = response.getCard_info();
                if (lastCardInfo == null) {
                    betEnabled = true;
                    tipForWaitNext.setVisibility(View.VISIBLE);
                }
            }
            initChipList(response.getChipInfoList());
            List<TenFlightResponse> list = TenFlightResponse.getList();
            List<RoomInfoResponse.PokerTableInfo> pokerTableInfoList = response.getPokerTableInfoList();
            initBetAreas(list);
            // Chips already on the tables are restored 200 ms later, after the new bet areas have
            // had time to create their views.
            messageHandler.postDelayed(TenFlightListTask.create(this, pokerTableInfoList), 200L);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Redraws the chips and counts on every table for a user who joins mid-round.
     */
    void restoreTableBets(List<RoomInfoResponse.PokerTableInfo> list) {
        for (int i = 0; i < list.size(); i++) {
            List<RoomInfoResponse.TableChipInfo> value = list.get(i).getValue();
            TenFightTypeView areaView;
            // table ids 2 to 7 map to the six bet areas in adapter order
            switch (list.get(i).getId()) {
                case 2:
                    if (areaAdapter != null && !areaAdapter.typeViews.isEmpty()) {
                        areaView = areaAdapter.getTypeView(0);
                        break;
                    }
                    areaView = null;
                    break;
                case 3:
                    if (areaAdapter != null && !areaAdapter.typeViews.isEmpty()) {
                        areaView = areaAdapter.getTypeView(1);
                        break;
                    }
                    areaView = null;
                    break;
                case 4:
                    if (areaAdapter != null && !areaAdapter.typeViews.isEmpty()) {
                        areaView = areaAdapter.getTypeView(2);
                        break;
                    }
                    areaView = null;
                    break;
                case 5:
                    if (areaAdapter != null && !areaAdapter.typeViews.isEmpty()) {
                        areaView = areaAdapter.getTypeView(3);
                        break;
                    }
                    areaView = null;
                    break;
                case 6:
                    if (areaAdapter != null && !areaAdapter.typeViews.isEmpty()) {
                        areaView = areaAdapter.getTypeView(4);
                        break;
                    }
                    areaView = null;
                    break;
                case 7:
                    if (areaAdapter != null && !areaAdapter.typeViews.isEmpty()) {
                        areaView = areaAdapter.getTypeView(5);
                        break;
                    }
                    areaView = null;
                    break;
                default:
                    areaView = null;
                    break;
            }
            if (areaView != null) {
                for (int j = 0; j < value.size(); j++) {
                    // A chip id is matched against chipIds by its first occurrence, whose index is
                    // also the position used in chipAdapter.
                    for (int k = 0; k < chipIds.size(); k++) {
                        if (value.get(j).getChipId() == chipIds.get(k)) {
                            addChip(chipAdapter.getItemView(k), areaView.getChipContainer(), false);
                            break;
                        }
                    }
                }
            }
            if (areaView != null) {
                areaView.getCurrUserBetCountView()
                        .setText(DecimalUtils.formatCountDown(list.get(i).getUserRoomTableCoins()));
                areaView.getCurrTotalBetCountView().setText(DecimalUtils.formatCountDown(list.get(i).getTotalCoins()));
            }
            int index = i;
            // The counts are written again 500 ms later by list index, which assumes the tables
            // arrive in adapter order.
            messageHandler.postDelayed(TenFlightIndexListTask.create(this, index, list), 500L);
        }
    }

    /**
     * Uses index both for the table list and for the adapter position; an index outside either
     * range throws and is only logged.
     */
    void refreshTableCounts(int index, List<RoomInfoResponse.PokerTableInfo> list) {
        try {
            if (areaAdapter != null) {
                areaAdapter.getTypeView(index).getCurrUserBetCountView()
                        .setText(DecimalUtils.formatCountDown(list.get(index).getUserRoomTableCoins()));
                areaAdapter.getTypeView(index).getCurrTotalBetCountView()
                        .setText(DecimalUtils.formatCountDown(list.get(index).getTotalCoins()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void updateChipLevel() {
        // per-area budget, further capped by the banker's remaining limit
        long chipBudget = (userCoinBalance - userTotalBet * 4L) / 5L;
        // Example: balance 60000 and total bet 5000 give (60000 - 20000) / 5 = 8000; a banker
        // limit of 20000 caps that to 4000, which still falls in level 1. A budget below 100,
        // negative ones included, disables every chip.
        if (bankerRemainFiveM != 0L && bankerRemainFiveM / 5L < chipBudget) {
            chipBudget = bankerRemainFiveM / 5L;
        }
        if (chipBudget < 100L) {
            chipLevelValue = -1;
            applyChipLevel(-1);
        } else if (chipBudget < 1000L) {
            chipLevelValue = 0;
            applyChipLevel(0);
        } else if (chipBudget < 10000L) {
            chipLevelValue = 1;
            applyChipLevel(1);
        } else if (chipBudget < 100000L) {
            chipLevelValue = 2;
            applyChipLevel(2);
        } else if (chipBudget < 500000L) {
            chipLevelValue = 3;
            applyChipLevel(3);
        } else if (chipBudget < 1000000L) {
            chipLevelValue = 4;
            applyChipLevel(4);
        } else if (chipBudget < 5000000L) {
            chipLevelValue = 5;
            applyChipLevel(5);
        } else {
            chipLevelValue = 6;
            applyChipLevel(6);
        }
    }

    /**
     * Level k enables items 0 to k at full opacity and disables and dims the rest to half opacity;
     * a selection above k drops to item k. Level -1 disables all chips and clears the selected
     * chip but keeps its index.
     */
    private void applyChipLevel(int level) {
        try {
            switch (level) {
                case -1:
                    for (int i = 0; i < chipAdapter.getItemCount(); i++) {
                        chipAdapter.getItemView(i).setEnabled(false);
                        chipAdapter.getItemView(i).stopShine();
                        chipAdapter.getItemView(i).getChipsView().setAlpha(0.5F);
                    }
                    selectedChip = null;
                    break;
                case 0:
                    chipAdapter.getItemView(0).setEnabled(true);
                    chipAdapter.getItemView(0).getChipsView().setAlpha(1.0F);
                    for (int i = 1; i < chipAdapter.getItemCount(); i++) {
                        chipAdapter.getItemView(i).setEnabled(false);
                        chipAdapter.getItemView(i).stopShine();
                        chipAdapter.getItemView(i).getChipsView().setAlpha(0.5F);
                    }
                    // Only level 0 scrolls the chip row to the new selection; levels 1 to 5 just
                    // change the shine.
                    if (selectedChipIndex > 0) {
                        selectedChip = chipAdapter.getItemView(0);
                        selectedChipIndex = 0;
                        chipListRecyclerview.smoothScrollToPosition(selectedChipIndex);
                        selectedChip.startShine();
                    }
                    break;
                case 1:
                    for (int i = 0; i < 2; i++) {
                        chipAdapter.getItemView(i).setEnabled(true);
                        chipAdapter.getItemView(i).getChipsView().setAlpha(1.0F);
                    }
                    for (int i = 2; i < chipAdapter.getItemCount(); i++) {
                        chipAdapter.getItemView(i).setEnabled(false);
                        chipAdapter.getItemView(i).stopShine();
                        chipAdapter.getItemView(i).getChipsView().setAlpha(0.5F);
                    }
                    if (selectedChipIndex > 1) {
                        selectedChip = chipAdapter.getItemView(1);
                        selectedChipIndex = 1;
                        selectedChip.startShine();
                    }
                    break;
                case 2:
                    for (int i = 0; i < 3; i++) {
                        chipAdapter.getItemView(i).setEnabled(true);
                        chipAdapter.getItemView(i).getChipsView().setAlpha(1.0F);
                    }
                    for (int i = 3; i < chipAdapter.getItemCount(); i++) {
                        chipAdapter.getItemView(i).setEnabled(false);
                        chipAdapter.getItemView(i).stopShine();
                        chipAdapter.getItemView(i).getChipsView().setAlpha(0.5F);
                    }
                    if (selectedChipIndex > 2) {
                        selectedChip = chipAdapter.getItemView(2);
                        selectedChipIndex = 2;
                        selectedChip.startShine();
                    }
                    break;
                case 3:
                    for (int i = 0; i < 4; i++) {
                        chipAdapter.getItemView(i).setEnabled(true);
                        chipAdapter.getItemView(i).getChipsView().setAlpha(1.0F);
                    }
                    for (int i = 4; i < chipAdapter.getItemCount(); i++) {
                        chipAdapter.getItemView(i).setEnabled(false);
                        chipAdapter.getItemView(i).stopShine();
                        chipAdapter.getItemView(i).getChipsView().setAlpha(0.5F);
                    }
                    if (selectedChipIndex > 3) {
                        selectedChip = chipAdapter.getItemView(3);
                        selectedChipIndex = 3;
                        selectedChip.startShine();
                    }
                    break;
                case 4:
                    for (int i = 0; i < 5; i++) {
                        chipAdapter.getItemView(i).setEnabled(true);
                        chipAdapter.getItemView(i).getChipsView().setAlpha(1.0F);
                    }
                    for (int i = 5; i < chipAdapter.getItemCount(); i++) {
                        chipAdapter.getItemView(i).setEnabled(false);
                        chipAdapter.getItemView(i).stopShine();
                        chipAdapter.getItemView(i).getChipsView().setAlpha(0.5F);
                    }
                    if (selectedChipIndex > 4) {
                        selectedChip = chipAdapter.getItemView(4);
                        selectedChipIndex = 4;
                        selectedChip.startShine();
                    }
                    break;
                case 5:
                    for (int i = 0; i < 6; i++) {
                        chipAdapter.getItemView(i).setEnabled(true);
                        chipAdapter.getItemView(i).getChipsView().setAlpha(1.0F);
                    }
                    for (int i = 6; i < chipAdapter.getItemCount(); i++) {
                        chipAdapter.getItemView(i).setEnabled(false);
                        chipAdapter.getItemView(i).stopShine();
                        chipAdapter.getItemView(i).getChipsView().setAlpha(0.5F);
                    }
                    if (selectedChipIndex > 5) {
                        selectedChip = chipAdapter.getItemView(5);
                        selectedChipIndex = 5;
                        selectedChip.startShine();
                    }
                    break;
                // Level 6 enables every chip and scrolls to the current selection; when the round
                // has ended, the shine moves from the old selection to item 6.
                case 6:
                    for (int i = 0; i < chipAdapter.getItemCount(); i++) {
                        chipAdapter.getItemView(i).setEnabled(true);
                        chipAdapter.getItemView(i).getChipsView().setAlpha(1.0F);
                        if (i == selectedChipIndex && roundEnded) {
                            chipAdapter.getItemView(i).stopShine();
                        }
                    }
                    chipListRecyclerview.smoothScrollToPosition(selectedChipIndex);
                    if (roundEnded) {
                        selectedChip = chipAdapter.getItemView(6);
                        selectedChipIndex = 6;
                        selectedChip.startShine();
                    }
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses INVISIBLE rather than GONE, so the badges keep their space in the layout.
     */
    private void hidePlayerPoints() {
        mImgTianPoint.setImageResource(0);
        mTianPointLayout.clearAnimation();
        mTianPointLayout.setVisibility(View.INVISIBLE);
        mImgDiPoint.setImageResource(0);
        mDiPointLayout.clearAnimation();
        mDiPointLayout.setVisibility(View.INVISIBLE);
        mImgRenPoint.setImageResource(0);
        mRenPointLayout.clearAnimation();
        mRenPointLayout.setVisibility(View.INVISIBLE);
    }

    /**
     * Restores the base reveal delays and clears every pool amount, user stake and top-three list,
     * so no pool from a previous round can trigger a jackpot.
     */
    private void resetGoldPoolData() {
        bankerDelay = 2000L;
        tianDelay = 3000L;
        diDelay = 4000L;
        renDelay = 5000L;
        revealFinishDelay = 2200L;
        goldPoolAmount = 0L;
        goldPoolTianAmount = 0L;
        goldPoolDiAmount = 0L;
        goldPoolRenAmount = 0L;
        goldPoolUserBet = 0L;
        goldPoolTianUserBet = 0L;
        goldPoolDiUserBet = 0L;
        goldPoolRenUserBet = 0L;
        goldPoolTop3 = null;
        goldPoolTianTop3 = null;
        goldPoolDiTop3 = null;
        goldPoolRenTop3 = null;
    }

    /**
     * Full reset between rounds: besides the cards, points, result banner and deck it empties
     * every bet area's chips, counts and result layout and hides the countdown. clearTable does
     * the card part only and leaves the bets in place.
     */
    public void resetGame() {
        dealt = false;
        if (bankerPokerLayout != null) {
            bankerPokerLayout.clearPokers();
        }
        if (pokerTianLayout != null) {
            pokerTianLayout.clearPokers();
        }
        if (pokerDiLayout != null) {
            pokerDiLayout.clearPokers();
        }
        if (pokerRenLayout != null) {
            pokerRenLayout.clearPokers();
        }
        if (llBakerPointLayout != null) {
            llBakerPointLayout.clearAnimation();
            ivBakerPoint.setImageResource(0);
            llBakerPointLayout.setVisibility(View.INVISIBLE);
        }
        hidePlayerPoints();
        if (tianLargeArea != null) {
            tianLargeArea.getCoinTypeLayout().setVisibility(View.GONE);
            tianLargeArea.getCoinTypeLayout().setBackgroundResource(0);
            tianLargeArea.getChipContainer().removeAllViews();
            tianLargeArea.getCurrTotalBetCountView().setText("0");
            tianLargeArea.getCurrUserBetCountView().setText("0");
        }
        if (diLargeArea != null) {
            diLargeArea.getCoinTypeLayout().setVisibility(View.GONE);
            diLargeArea.getstvGoldComeUpView().setVisibility(View.GONE);
            diLargeArea.getCoinTypeLayout().setBackgroundResource(0);
            diLargeArea.getChipContainer().removeAllViews();
            diLargeArea.getCurrTotalBetCountView().setText("0");
            diLargeArea.getCurrUserBetCountView().setText("0");
        }
        if (renLargeArea != null) {
            renLargeArea.getCoinTypeLayout().setVisibility(View.GONE);
            renLargeArea.getstvGoldComeUpView().setVisibility(View.GONE);
            renLargeArea.getCoinTypeLayout().setBackgroundResource(0);
            renLargeArea.getChipContainer().removeAllViews();
            renLargeArea.getCurrTotalBetCountView().setText("0");
            renLargeArea.getCurrUserBetCountView().setText("0");
        }
        if (tianSmallArea != null) {
            tianSmallArea.getCoinTypeLayout().setVisibility(View.GONE);
            tianSmallArea.getstvGoldComeUpView().setVisibility(View.GONE);
            tianSmallArea.getCoinTypeLayout().setBackgroundResource(0);
            tianSmallArea.getChipContainer().removeAllViews();
            tianSmallArea.getCurrTotalBetCountView().setText("0");
            tianSmallArea.getCurrUserBetCountView().setText("0");
        }
        if (diSmallArea != null) {
            diSmallArea.getCoinTypeLayout().setVisibility(View.GONE);
            diSmallArea.getstvGoldComeUpView().setVisibility(View.GONE);
            diSmallArea.getCoinTypeLayout().setBackgroundResource(0);
            diSmallArea.getChipContainer().removeAllViews();
            diSmallArea.getCurrTotalBetCountView().setText("0");
            diSmallArea.getCurrUserBetCountView().setText("0");
        }
        if (renSmallArea != null) {
            renSmallArea.getCoinTypeLayout().setVisibility(View.GONE);
            renSmallArea.getstvGoldComeUpView().setVisibility(View.GONE);
            renSmallArea.getCoinTypeLayout().setBackgroundResource(0);
            renSmallArea.getChipContainer().removeAllViews();
            renSmallArea.getCurrTotalBetCountView().setText("0");
            renSmallArea.getCurrUserBetCountView().setText("0");
        }
        if (layoutCountdown != null) {
            layoutCountdown.setVisibility(View.GONE);
            countdownSeconds.setText("");
        }
        if (layoutBullResult != null) {
            layoutBullResult.setVisibility(View.GONE);
        }
        if (mSurplusCardView != null) {
            mSurplusCardView.setVisibility(View.GONE);
        }
        if (tipForWaitNext != null) {
            tipForWaitNext.setVisibility(View.GONE);
        }
    }

    /**
     * Removes cards, points, the result banner, the deck and the wait tip but leaves bet areas and
     * the countdown alone, so it can run while a round's bets are still shown.
     */
    private void clearTable() {
        if (bankerPokerLayout != null) {
            bankerPokerLayout.clearPokers();
        }
        if (pokerTianLayout != null) {
            pokerTianLayout.clearPokers();
        }
        if (pokerDiLayout != null) {
            pokerDiLayout.clearPokers();
        }
        if (pokerRenLayout != null) {
            pokerRenLayout.clearPokers();
        }
        if (llBakerPointLayout != null) {
            llBakerPointLayout.clearAnimation();
            ivBakerPoint.setImageResource(0);
            llBakerPointLayout.setVisibility(View.INVISIBLE);
        }
        hidePlayerPoints();
        if (layoutBullResult != null) {
            layoutBullResult.setVisibility(View.GONE);
        }
        if (mSurplusCardView != null) {
            mSurplusCardView.setVisibility(View.GONE);
        }
        if (tipForWaitNext != null) {
            tipForWaitNext.setVisibility(View.GONE);
        }
    }

    @Override
    public long getCoin() {
        return lastResumeTime;
    }

    /**
     * Marks betting open and shows the wait tip while a new round is pending at the presenter;
     * otherwise it starts the five-second next-round countdown.
     */
    private void showNextRoundTip() {
        betEnabled = true;
        try {
            if (presenter.isPendingNewRound()) {
                tipForWaitNext.setVisibility(View.VISIBLE);
                AnimationHelper.popIn(tipForWaitNext);
            } else if (layoutTipForNext != null) {
                layoutTipForNext.setVisibility(View.VISIBLE);
                nextRoundRemaining = 5;
                messageHandler.sendEmptyMessage(MSG_TIP_NEXT);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setLoading(boolean closed) {
        resetGame();
        rootLayout.setVisibility(View.GONE);
        if (messageHandler != null) {
            messageHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void clearRound() {
        // Finishes the host activity when the fragment is still attached.
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    public Activity getHostActivity() {
        return getActivity();
    }

    @Override
    public void setBetState(boolean state, int value) {}
}
