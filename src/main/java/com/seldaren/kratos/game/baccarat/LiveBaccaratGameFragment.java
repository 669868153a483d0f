/*
 * Runs a live card-table screen with five bet areas (tables 1 to 5 shown by bxvXian, bxvZhuang,
 * bmvHe, bmvXiandui and bmvZhuangdui), a horizontal chip selector, a betting countdown, animated
 * dealing of two hands and a settlement display. Server state comes in through the BaccaratView
 * callbacks (onEnterGame, onNewGame, showWinner, onBetInfo, onDeal, onRoomInfo, setBalance and
 * others). Taps go out to the injected BaccaratPresenter through uploadBet, postAvatarClick and
 * requestRoomInfo. A round runs from showWinner (countdown) through onBetInfo (chips land), onDeal
 * (cards dealt by chained delayed posts and rotation callbacks), showCardPoint (point badges) and
 * showSettlement (payout) to restartRound, which clears the table and shows the next-round tip.
 * One Handler carries all timing, and fields such as canBet, cardsDealt, countdownRunning,
 * settling, userCoins, userBetCoins and betLevel carry state between these callbacks.
 */
package com.seldaren.kratos.game.baccarat;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.seldaren.kratos.KratosApplication;
import com.seldaren.kratos.R;
import com.seldaren.kratos.component.DaggerLiveBaccaratFragmentComponent;
import com.seldaren.kratos.di.module.LiveBaccaratFragmentModule;
import com.seldaren.kratos.data.api.DataClient;
import com.seldaren.kratos.data.api.response.BankToListBean;
import com.seldaren.kratos.data.api.response.CardInfoBean;
import com.seldaren.kratos.data.api.response.ChipListBean;
import com.seldaren.kratos.data.api.response.EnterGameBaccaratResponse;
import com.seldaren.kratos.data.api.response.GameNewHundredResponse;
import com.seldaren.kratos.data.api.response.GiftNow;
import com.seldaren.kratos.data.api.response.HundredBullBetInfoResponse;
import com.seldaren.kratos.data.api.response.SeatListBean;
import com.seldaren.kratos.data.api.socket.response.DealBaccaratPokerReturnResponse;
import com.seldaren.kratos.data.api.socket.response.RoomInfoResponse;
import com.seldaren.kratos.event.PreGoPayCoinEvent;
import com.seldaren.kratos.event.UserBetCountEvent;
import com.seldaren.kratos.game.UserBankState;
import com.seldaren.kratos.game.blackJack.Card;
import com.seldaren.kratos.game.hundredBull.BetStatus;
import com.seldaren.kratos.util.DecimalUtils;
import com.seldaren.kratos.util.ScreenUtil;
import com.seldaren.kratos.util.SoundPlayer;
import com.seldaren.kratos.util.UserManager;
import com.seldaren.kratos.util.cache.AppSettings;
import com.seldaren.kratos.view.adapter.HundredBullJettonSelectAdapter;
import com.seldaren.kratos.view.animation.AnimationHelper;
import com.seldaren.kratos.view.animation.ChipFlyAnimator;
import com.seldaren.kratos.view.animation.game.CastCardView;
import com.seldaren.kratos.view.animation.game.PapercardView;
import com.seldaren.kratos.view.animation.game.RotateView;
import com.seldaren.kratos.view.contract.BaccaratView;
import com.seldaren.kratos.view.contract.SeatBetView;
import com.seldaren.kratos.view.customview.BaccaratMiddleView;
import com.seldaren.kratos.view.customview.BaccaratXianView;
import com.seldaren.kratos.view.customview.HundredBullJettonSelectItemView;
import com.seldaren.kratos.view.customview.StrokeTextView;
import com.seldaren.kratos.view.customview.layoutManager.WrapLinearContentLinearLayoutManager;
import com.seldaren.kratos.view.fragment.BaseLiveGameFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Views are bound with ButterKnife in onCreateView and the presenter is injected by a Dagger
 * component in initData, which onCreateView calls right after binding; onDestroyView releases
 * both.
 */
public class LiveBaccaratGameFragment extends BaseLiveGameFragment implements BaccaratView {
    @BindView(R.id.jetton_select_recyclerview)
    RecyclerView chipListRecyclerview;
    @BindView(R.id.layout_bull_result)
    RelativeLayout layoutBullResult;
    @BindView(R.id.rl_bet_area_layout)
    RelativeLayout rlBetAreaLayout;
    @BindView(R.id.layout_bull_countdown)
    RelativeLayout layoutCountdown;
    @BindView(R.id.tv_user_coins)
    TextView tvUserCoins;
    @BindView(R.id.tv_self_change_num)
    TextView tvSelfChangeNum;
    @BindView(R.id.tv_banker_change_num)
    TextView tvBankerChangeNum;
    @BindView(R.id.apply_for_owner)
    ImageView ivApplyForOwner;
    @BindView(R.id.icon_user_coins)
    ImageView iconUserCoin;
    @BindView(R.id.banker_user_avatar)
    SimpleDraweeView bankerAvatar;
    @BindView(R.id.banker_user_name)
    TextView bankerName;
    @BindView(R.id.banker_user_coins)
    TextView bankerCoins;
    @BindView(R.id.banker_user_info)
    LinearLayout bankerUserInfo;
    @BindView(R.id.tip_choose_bet_area)
    ImageView tipForBetArea;
    @BindView(R.id.countdown_seconds)
    TextView countdownSeconds;
    @BindView(R.id.tip_wait_for_next)
    ImageView tipForWaitNext;
    @BindView(R.id.layout_tip_next)
    LinearLayout layoutTipForNext;
    @BindView(R.id.second_for_next)
    TextView tipToNextSeconds;
    @BindView(R.id.bxv_xian)
    BaccaratXianView bxvXian;
    @BindView(R.id.bxv_zhuang)
    BaccaratXianView bxvZhuang;
    @BindView(R.id.bmv_he)
    BaccaratMiddleView bmvHe;
    @BindView(R.id.bmv_xiandui)
    BaccaratMiddleView bmvXiandui;
    @BindView(R.id.bmv_zhuangdui)
    BaccaratMiddleView bmvZhuangdui;
    /**
     * Deck view passed as the source of every dealPoker and dealFaceDownPoker call; onDeal shows
     * it and starts its cast animation, and both clear methods hide it again.
     */
    @BindView(R.id.surplus_poker_view)
    CastCardView mSurplusCardView;
    @BindView(R.id.ll_baker_point_layout)
    LinearLayout llBakerPointLayout;
    @BindView(R.id.iv_baker_point)
    ImageView ivBakerPoint;
    /**
     * Extra hand layout that this class only clears, in onDeal, clearTable and
     * clearTableAfterDeal.
     */
    @BindView(R.id.card_position_banker)
    PapercardView bankerPokerLayout;
    @BindView(R.id.stv_banker_gold_come_up)
    StrokeTextView stvBankerGoldComeUp;
    @BindView(R.id.tv_go_recharge)
    TextView tvCoinRecharge;
    /**
     * Chip selector adapter, built once by setupChips; its item views are addressed by position,
     * and applyChipLevel and disableChipsFrom treat position i as tier i of the coin bands in
     * updateChipLevel.
     */
    private HundredBullJettonSelectAdapter chipAdapter;
    private WrapLinearContentLinearLayoutManager chipLayoutManager;
    private LayoutInflater layoutInflater;
    /**
     * Single 17 x 15 dp coin image built in initData and handed to ChipFlyAnimator by every
     * MSG_FLY_COIN and MSG_FLY_COIN_REVERSE message.
     */
    private ImageView flyCoinView;
    /**
     * Task of the most recent Timer from startCoinFlyTimer, kept so onDestroyView can cancel it;
     * each Timer is also cancelled 500 ms after it starts.
     */
    TimerTask flyTimerTask;
    private Unbinder unbinder;
    @BindView(R.id.tian_item_layout)
    LinearLayout tianItemLayout;
    ViewGroup rootView;
    @javax.inject.Inject
    BaccaratPresenter presenter;
    private AppSettings soundSettings;
    /**
     * Chip whose id is sent with uploadBet and whose image flies on the user's own bets;
     * applyChipLevel(-1) and onBetAreaClick set it to null when no chip is usable.
     */
    protected HundredBullJettonSelectItemView selectedChip;
    /**
     * onBetAreaClick reads this area's seat id for uploadBet.
     */
    protected SeatBetView currentBetArea;//当前自己操作的座位
    /**
     * -1 means nothing chosen yet; refreshChipSelection, showBetChip and onBetAreaClick turn that
     * into index 0, and the level methods move it down when higher chips are disabled.
     */
    protected int selectedChipIndex = -1;//当前选择筹码的下标
    protected int pendingChipIndex;
    /**
     * Message kinds handled by handler: 0 ticks the betting countdown, 1 ticks the next-round tip,
     * and 2 and 3 each launch one coin flight in opposite directions.
     */
    private static final int MSG_COUNTDOWN = 0;//倒计时
    private static final int MSG_TIP_NEXT = 1;//下一局提示的倒计时
    private static final int MSG_FLY_COIN = 2;//金币位移与隐藏
    private static final int MSG_FLY_COIN_REVERSE = 3;//金币位移与隐藏
    /**
     * Seconds still to show in the betting countdown; showWinner sets it and each MSG_COUNTDOWN
     * tick decrements it.
     */
    private int countdownLeft;
    /**
     * Seconds for the next-round tip; startCountdownTip sets it to 5 and MSG_TIP_NEXT counts it
     * down to -1.
     */
    private int tipNextLeft;
    /**
     * Point badge of the hand most recently chosen by showCardPoint; its switch fills these two
     * fields and the animation code below the switch reads them.
     */
    private LinearLayout currPointLayout = null;
    private ImageView currPointView = null;
    private long bankerRemain;//庄家剩余金币数

    /**
     * True only when loadUserBet finds the current user in the deal response with a nonzero result
     * in at least one of the five areas; it decides whether showSettlement shows a payout or +0.
     */
    private boolean userHasBet = false;
    /**
     * The current user's entry from a deal response; showAreaResult reads its per-area results and
     * showSettlement its total account and tips.
     */
    private DealBaccaratPokerReturnResponse.AccountsBean userAccount = null;

    /**
     * Range -1 to 6: -1 when the user can afford no chip, otherwise the highest chip index that
     * applyChipLevel leaves enabled.
     */
    private int betLevel = -1;//可用筹码的最高档位
    private boolean isBanker;//当前庄家是自己
    /**
     * True from startCountdown until the countdown reaches zero or onDeal stops it; onBetAreaClick
     * only sends bets while it is true, and isDealing returns it.
     */
    private boolean countdownRunning = false;

    /**
     * Set by onDeal, cleared by showWinner with a positive timeout and by clearTable; isWaiting
     * returns it.
     */
    private boolean cardsDealt;

    /**
     * The user's stake this round as last reported by onBetInfo, reset to 0 by onNewGame and
     * onDeal; updateChipLevel subtracts a multiple of it from userCoins and getBalance returns it.
     */
    private long userBetCoins;//个人投注
    private long userCoins;//金币数
    /**
     * Returned by isBetting; cleared by onDeal and by showWinner with a positive timeout, set
     * again by onResume, startCountdownTip and showWinner(0).
     */
    private boolean canBet = true;
    private DealBaccaratPokerReturnResponse dealResponse;//本局结果
    /**
     * Set in showSettlement's finally block and cleared by showWinner; while set,
     * applyChipLevel(6) moves the selection to chip index 6.
     */
    private boolean settling = false;//结算中（5s）
    /**
     * Percentage from the server that updateChipLevel divides 100 by; updateChipLevel replaces 0
     * with 20 before dividing.
     */
    private int betRatio = 20;
    /**
     * Card snapshot from onRoomInfo, stored only when its gameTimeOutStart is 0, and drawn by
     * showBankerCards.
     */
    private CardInfoBean cardInfo;

    @Override
    public Context getContext() {
        return getHostActivity();
    }

    @android.support.annotation.Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.live_baccarat_game_fragment, container, false);
        layoutInflater = inflater;
        unbinder = ButterKnife.bind(this, view);
        rootView = (ViewGroup) view;
        initData();
        bindListeners();
        return view;
    }

    private void initData() {
        // Injection has to run before presenter.init and before any callback, since presenter is
        // null until this line.
        DaggerLiveBaccaratFragmentComponent.builder().liveBaccaratFragmentModule(new LiveBaccaratFragmentModule(this)).build().inject(this);
        presenter.init(getArguments());

        // Read by every sound call; only a game sound effect value of 1 plays sounds.
        soundSettings = AppSettings.getInstance(getActivity());

        // Built once and reused for every coin flight, so a settlement with many flights creates
        // no further coin views.
        flyCoinView = new ImageView(getActivity());
        ViewGroup.LayoutParams layoutParamsFlyCoin = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParamsFlyCoin.width = ScreenUtil.dp2px(17f);
        layoutParamsFlyCoin.height = ScreenUtil.dp2px(15f);
        flyCoinView.setImageResource(R.drawable.iv_bull_coin);
        flyCoinView.setLayoutParams(layoutParamsFlyCoin);

        // Ids 1 to 5 match the table numbers that onBetInfo and showAreaResult switch on.
        bxvXian.setData(1);
        bxvZhuang.setData(2);
        bmvHe.setSeatId(3);
        bmvXiandui.setSeatId(4);
        bmvZhuangdui.setSeatId(5);

        // Any null along the user chain throws here; the exception is printed and userCoins stays
        // 0 until setBalance supplies a value.
        try {
            userCoins = UserManager.getInstance().getCurrentUser().getUserAccount().getGameCoinCurrNum();
            tvUserCoins.setText(DecimalUtils.formatCountDown(userCoins));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Bound in bindListeners to the banker info block.
     */
    void onBankerInfoClick(View v) {
        presenter.showBankerDialog();
    }

    /**
     * The three click targets must already be bound, so this runs after ButterKnife.bind in
     * onCreateView.
     */
    private void bindListeners() {
        ivApplyForOwner.setOnClickListener(this::onApplyBankerClick);
        tvCoinRecharge.setOnClickListener(this::onRechargeClick);
        bankerUserInfo.setOnClickListener(this::onBankerInfoClick);
    }

    void onRechargeClick(View v) {
        AnimationHelper.playClickScale(tvCoinRecharge);
        openCoinRecharge();
    }

    void onApplyBankerClick(View v) {
        applyForBanker();
    }

    @Override
    public void setBankState(UserBankState bankState) {
        switch (bankState) {
            case UNKNOWN:
            case DOWNBANK:
                updateChipLevel();
                break;
            case UPBANK:
                //上庄，隐藏注码
                //必须是上庄后才不可下注
                setChipsEnabled(false);
                break;
        }
    }

    private void applyForBanker() {
        // Delegates the apply-for-banker tap to the presenter's avatar click.
        getBetTable().postAvatarClick();
    }

    private void openCoinRecharge() {
        // Posts a PreGoPayCoinEvent on the default EventBus rather than opening a screen here.
        org.greenrobot.eventbus.EventBus.getDefault().post(new PreGoPayCoinEvent());
    }

    @Override
    public BaccaratPresenter getBetTable() {
        return presenter;
    }

    @Override
    public void showBetChip(View view, int index) {
        if (this.selectedChipIndex == -1) {
            this.selectedChipIndex = 0;
            selectedChip = chipAdapter.getItemView(0);
            if (selectedChip != null) {
                selectedChip.startShine();
            }
        } else {
            this.selectedChipIndex = index;
            selectedChip = (HundredBullJettonSelectItemView) view;
        }

        if (chipAdapter != null) {
            for (int j = 0; j < chipAdapter.getItemCount(); j++) {
                if (j != this.selectedChipIndex) {
                    chipAdapter.getItemView(j).stopShine();
                }
            }
        }
    }

    /**
     * Reveals the point badge for hand pos, 1 for bxvXian and 2 for bxvZhuang, using dealResponse;
     * animateCardDeal reaches it through revealPoint 3000 ms after that hand's second card turns
     * up. Revealing hand 2 also starts the settlement chain.
     */
    public void showCardPoint(int pos) {

        try {
            DealBaccaratPokerReturnResponse.BaccaratCardInfo cardInfoAll = dealResponse.getCardInfo();
            DealBaccaratPokerReturnResponse.WinningResult winningResult = dealResponse.getWinning();
            int currentPoint = -1;
            int resultPoint = 0;
            // Only positions 1 and 2 have a hand view.
            if (pos > 2) {
                return;
            }
            // currentPoint is the hand's card type and resultPoint its value from the winning
            // result, left at 0 when the deal carries none; the presenter turns the pair into a
            // badge icon.
            switch (pos) {
                case 1:
                    currPointLayout = bxvXian.getCurrPointLayout();
                    currPointView = bxvXian.getCurrPointView();
                    currentPoint = cardInfoAll.getCard1().getCardType();
                    if (winningResult != null) {
                        resultPoint = winningResult.getResult1();
                    }
                    break;
                case 2:
                    currPointLayout = bxvZhuang.getCurrPointLayout();
                    currPointView = bxvZhuang.getCurrPointView();
                    currentPoint = cardInfoAll.getCard2().getCardType();
                    if (winningResult != null) {
                        resultPoint = winningResult.getResult2();
                    }
                    break;
            }

            // Stops here if the hand view exposes no badge layout or image.
            if (currPointLayout == null || currPointView == null) {
                return;
            }
            int pointImage = presenter.getPointResultIcon(currentPoint, resultPoint);
            currPointView.setImageResource(pointImage);

            // Pops the badge from 30 % to 110 % of its size around its centre over 500 ms and
            // keeps the end state, so it stays enlarged after the animation.
            ScaleAnimation scaleAnimation = new ScaleAnimation(0.3f, 1.1f, 0.3f, 1.1f,
                    Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f);
            scaleAnimation.setDuration(500);
            scaleAnimation.setFillAfter(true);
            currPointLayout.setVisibility(View.VISIBLE);
            currPointLayout.startAnimation(scaleAnimation);
            // Queues checkUserBet 200 ms later for each revealed hand.
            handler.postDelayed(this::checkUserBet, 200);
            // The second hand is revealed last, so only its animation end shows each area's
            // payout, and only when the user had a bet with a stored account.
            if (pos == 2) {
                scaleAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        if (userHasBet && userAccount != null) {
                            showAreaResult(1);
                            showAreaResult(2);
                            showAreaResult(3);
                            showAreaResult(4);
                            showAreaResult(5);
                        }
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                });
                // Settlement follows 2200 ms after the second badge starts, that is 1700 ms after
                // its 500 ms pop-in ends.
                handler.postDelayed(this::showSettlement, 2200);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    final void checkUserBet() {
        if (userHasBet && userAccount != null) {
        }
    }

    /**
     * Recomputes userHasBet from dealResponse by scanning the accounts map for the key equal to
     * the current user id and keeping that entry in userAccount. onDeal calls it right after
     * storing the response.
     */
    public void loadUserBet() {
        userHasBet = false;
        if (dealResponse != null) {
            int currUid = KratosApplication.getCurrentUser().getUserId();
            try {
                Map<String, DealBaccaratPokerReturnResponse.AccountsBean> map = dealResponse.getAccounts();
                for (Map.Entry<String, DealBaccaratPokerReturnResponse.AccountsBean> mapItem : map.entrySet()) {
                    Object objKey = mapItem.getKey();
                    if (objKey != null) {
                        // Keys are user ids as strings; a key that is not a number throws, and the
                        // catch ends the scan with userHasBet as found so far.
                        int uid = Integer.valueOf(String.valueOf(objKey));
                        if (uid != currUid) {
                            continue;
                        }
                        userAccount = mapItem.getValue();
                        if (userAccount != null) {
                            // A zero result in all five areas counts as no bet, so such a user
                            // sees +0 at settlement.
                            if (userAccount.getXianResult() != 0 ||
                                    userAccount.getZhuangResult() != 0 ||
                                    userAccount.getHeResult() != 0 ||
                                    userAccount.getXianDuiResult() != 0 ||
                                    userAccount.getZhuangDuiResult() != 0) {
                                userHasBet = true;
                            }
                        } else {
                            userHasBet = false;
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Shows the user's net result for area 1 to 5 on that area's floating text; showCardPoint
     * calls it for all five when the second badge finishes. Zero results and unknown areas leave
     * the text hidden.
     */
    public void showAreaResult(int area) {
        try {
            StrokeTextView resultTextView = null;
            Long payout = 0l;

            switch (area) {
                case 1:
                    resultTextView = bxvXian.getstvGoldComeUpView();
                    payout = userAccount.getXianResult();
                    break;
                case 2:
                    resultTextView = bxvZhuang.getstvGoldComeUpView();
                    payout = userAccount.getZhuangResult();
                    break;
                case 3:
                    resultTextView = bmvHe.getstvGoldComeUpView();
                    payout = userAccount.getHeResult();
                    break;
                case 4:
                    resultTextView = bmvXiandui.getstvGoldComeUpView();
                    payout = userAccount.getXianDuiResult();
                    break;
                case 5:
                    resultTextView = bmvZhuangdui.getstvGoldComeUpView();
                    payout = userAccount.getZhuangDuiResult();
                    break;
            }
            // payout is a boxed Long; comparing with 0 unboxes it, so a null result throws and is
            // caught below, as is a null userAccount.
            if (resultTextView == null || payout == 0) {
                return;
            }
            // getResources needs an attached fragment, so nothing is coloured once the fragment is
            // detached.
            if (isAdded()) {
                resultTextView.setVisibility(View.VISIBLE);
            } else {
                return;
            }
            // Positive payouts get a + sign and the win colours, e.g. 500 becomes +500; negative
            // ones print their own minus, e.g. -200 stays -200.
            if (payout >= 0) {
                resultTextView.setStrokeTextColor(getResources().getColor(R.color.color_fcc625));
                resultTextView.setStrokeViewColor(getResources().getColor(R.color.color_baijiale_win_number_stoke));
                resultTextView.setText("+" + payout);
            } else {
                resultTextView.setStrokeTextColor(getResources().getColor(R.color.white));
                resultTextView.setStrokeViewColor(getResources().getColor(R.color.color_baijiale_fail_number_stoke));
                resultTextView.setText(payout + "");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Slides the view down from 30 % of its own height above its place back to its place over 2000
     * ms and holds the end position; the listener does nothing.
     */
    public void playTranslateAnimation(View view) {

        TranslateAnimation translateAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, -0.3f,
                Animation.RELATIVE_TO_SELF, 0);
        translateAnimation.setDuration(2000);
        translateAnimation.setFillAfter(true);
        translateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        view.startAnimation(translateAnimation);
    }


    @Override
    public void setBetAmount(long my, long total) {
        handler.postDelayed(() -> showBankerResult(total, my), 200);
    }

    /**
     * Fills the result panel: latest goes on the banker line after the banker prefix, with + for 0
     * or more, and balance on the user line, with the win background for 0 or more and the fail
     * background below 0. Example: latest -300 and balance 120 show the prefix with -300, and +120
     * on the win background.
     */
    final void showBankerResult(long latest, long balance) {
        String currLatest = latest >= 0 ? "庄家 +" + latest : "庄家 " + latest;
        String currBalance;
        if (balance >= 0) {
            currBalance = "+" + balance;
            layoutBullResult.setBackgroundResource(R.drawable.baijiale_win_bg);
        } else {
            currBalance = balance + "";
            layoutBullResult.setBackgroundResource(R.drawable.baijiale_fail_bg);

        }

        tvSelfChangeNum.setText(currBalance);
        tvBankerChangeNum.setText(currLatest);
        handler.postDelayed(this::playLoseSoundOnResult, 1000);
        layoutBullResult.setVisibility(View.VISIBLE);
        AnimationHelper.playPopIn(layoutBullResult);
    }

    final void playLoseSoundOnResult() {
        if (soundSettings.getGameSoundEffect() == 1) {
            SoundPlayer.getInstance().play(R.raw.lose);
        }
    }

    /**
     * Shows the user's round result after the second hand's badge, choosing the gift reward
     * dialog, a win or a loss display, with coin flights and sounds. Whatever happens in the try
     * block, the finally part marks settling, asks the presenter for room info and queues
     * restartRound.
     */
    public void showSettlement() {
        //展示结果
        try {
            if (soundSettings.getGameSoundEffect() == 1) {
                SoundPlayer.getInstance().play(R.raw.bull_game_settle);
            }
            String currentResult = "";
            // No bet found by loadUserBet shows +0 on the win background with no coin flight.
            if (!userHasBet) {
                currentResult = "+0";
                layoutBullResult.setBackgroundResource(R.drawable.baijiale_win_bg);
            } else {
                // Total account for the round; userAccount is set here because loadUserBet only
                // sets userHasBet after a non-null account.
                long playerPayout = userAccount.getPlayer_account();
                if (playerPayout >= 0) {
                    currentResult = "+" + playerPayout;

                    // Resolved before the checks below so the gift list size can be compared with
                    // the raw tips size.
                    List<GiftNow> giftNowList = presenter.resolveGiftsByIds(userAccount.getTips());


                    //礼物展示
                    if (userAccount.getTips() != null && userAccount.getTips().size() == 3 && getBetTable().isOwner == false) {
                        if (giftNowList != null && giftNowList.size() == 3) {
                            getBetTable().showWinReward(playerPayout, 0, giftNowList);
                            handler.postDelayed(this::startCoinFlyBack, 800);
                            handler.postDelayed(this::playVictorySoundOnResult, 1000);
                            // Returning skips the panel text below, but the finally block still
                            // runs, so settling, requestRoomInfo and the 5500 ms restart happen on
                            // this path too.
                            return;
                        }
                    }
                    layoutBullResult.setBackgroundResource(R.drawable.baijiale_win_bg);
                    handler.postDelayed(this::playVictorySound, 1000);
                    // A zero payout keeps the win look with no coin flights; only a positive one
                    // flies coins toward the user's coin icon.
                    if (playerPayout > 0) {
                        startCoinFlyTimer(false);
                    }
                } else {
                    // Loss: coins fly from the coin icon toward the result text after 500 ms, and
                    // the text is a space followed by the signed number, e.g. -300 shows as a
                    // space then -300.
                    handler.postDelayed(this::startCoinFlyForward, 500);
                    currentResult = " " + playerPayout;
                    layoutBullResult.setBackgroundResource(R.drawable.baijiale_fail_bg);
                    handler.postDelayed(this::playLoseSound, 1000);
                }
            }
            tvSelfChangeNum.setText(currentResult);
            layoutBullResult.setVisibility(View.VISIBLE);
            AnimationHelper.playPopIn(layoutBullResult);


        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The finally block runs even when the try block throws or returns early, so every
            // settlement schedules its restart.
            settling = true;
            getBetTable().requestRoomInfo();
            // After 5500 ms restartRound clears the table, which hides the result panel, and
            // starts the next-round tip.
            handler.postDelayed(this::restartRound, 5500);
        }
    }

    /**
     * Coin flight toward the user's coin icon, used on the gift path.
     */
    final void startCoinFlyBack() {
        startCoinFlyTimer(false);
    }

    final void playVictorySoundOnResult() {
        if (soundSettings.getGameSoundEffect() == 1) {
            SoundPlayer.getInstance().play(R.raw.bull_game_victory);
        }
    }

    final void playVictorySound() {
        if (soundSettings.getGameSoundEffect() == 1) {
            SoundPlayer.getInstance().play(R.raw.bull_game_victory);
        }
    }

    /**
     * Coin flight away from the user's coin icon, used on a loss.
     */
    final void startCoinFlyForward() {
        startCoinFlyTimer(true);
    }

    final void playLoseSound() {
        if (soundSettings.getGameSoundEffect() == 1) {
            SoundPlayer.getInstance().play(R.raw.lose);
        }
    }

    /**
     * Clears everything from the round first, then shows either the wait tip or the 5-second
     * next-round tip.
     */
    final void restartRound() {
        clearTable();
        startCountdownTip();
    }

    /**
     * Starts a Timer that fires every 35 ms after a 10 ms delay and is cancelled 500 ms later
     * through handler, giving roughly fifteen coin flights. Timer ticks run on the Timer's own
     * thread, so each tick only sends a message and the flight itself runs in handler.
     */
    private void startCoinFlyTimer(boolean forward) {
        Timer timer = new Timer();
        // forward true sends MSG_FLY_COIN_REVERSE (coin icon to result text); false sends
        // MSG_FLY_COIN (result text or gift button to coin icon).
        if (forward) {
            flyTimerTask = new TimerTask() {
                @Override
                public void run() {
                    handler.sendEmptyMessage(MSG_FLY_COIN_REVERSE);
                }
            };
        } else {
            flyTimerTask = new TimerTask() {
                @Override
                public void run() {
                    handler.sendEmptyMessage(MSG_FLY_COIN);
                }
            };
        }

        timer.schedule(flyTimerTask, 10, 35);
        handler.postDelayed(timer::cancel, 500);
    }

    @Override
    public void setBalance(long balance) {
        if (balance >= 0) {
            userCoins = balance;
            tvUserCoins.setText(DecimalUtils.formatCountDown(balance));
        }

        if (!isBanker)
            updateChipLevel();
    }

    @Override
    public void onEnterGame(EnterGameBaccaratResponse response) {
        //初始化筹码
        List<ChipListBean> item = response.getChipList();
        betRatio = response.getBetRatio();
        if (item != null && item.size() > 0) {
            setupChips(item);
        }

        List<SeatListBean> seatList = response.getSeatList();
        if (seatList != null && seatList.size() > 0) {
            setupSeats(seatList);
        }
    }

    @Override
    public void onNewGame(GameNewHundredResponse response) {
        userBetCoins = 0;
        bankerRemain = 0;
        betRatio = response.getBetRatio();

        clearTable();
        org.greenrobot.eventbus.EventBus.getDefault().post(new UserBetCountEvent(userBetCoins));

        List<BankToListBean> item = response.getBankToList();
        //庄家信息
        if (item != null && item.size() > 0) {
            showBanker(item.get(0));
        }

        //初始化筹码
        List<ChipListBean> itemChip = response.getChipList();
        if (itemChip != null && itemChip.size() > 0) {
            setupChips(itemChip);
        }

        // Only a positive value starts the betting countdown from here.
        int gameTimeOutStart = response.getGameTimeOutStart();
        if (gameTimeOutStart > 0) {
            showWinner(response.getGameTimeOutStart());
        }
    }

    /**
     * Chip ids in the order received, appended on every setupChips call; updateTableBets compares
     * bet chip ids against them.
     */
    private List<Integer> chipIds = new ArrayList<>();

    /**
     * Records the chip ids, builds the adapter and RecyclerView setup only the first time, then
     * refreshes the selection 200 ms later. Later calls keep the first adapter and the list it was
     * built with.
     */
    private void setupChips(List<ChipListBean> item) {
        if (item != null && item.size() > 0) {
            for (int i = 0; i < item.size(); i++) {
                chipIds.add(item.get(i).getId());
            }
        } else if (item != null) {
            item.clear();
        }
        // Only the first call creates the horizontal layout manager and adapter and turns off the
        // overscroll effect.
        if (chipLayoutManager == null || chipAdapter == null) {
            chipLayoutManager = new WrapLinearContentLinearLayoutManager(getActivity());
            chipLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            chipAdapter = new HundredBullJettonSelectAdapter(getActivity(), item);
            chipListRecyclerview.setLayoutManager(chipLayoutManager);
            chipListRecyclerview.setAdapter(chipAdapter);
            chipListRecyclerview.setItemAnimator(new DefaultItemAnimator());
            chipListRecyclerview.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);
        }
        // Delayed by 200 ms; refreshChipSelection reads item views through getItemView, and any
        // exception there, such as a missing item view, is caught and printed.
        handler.postDelayed(this::refreshChipSelection, 200);
    }

    /**
     * Restores the shining selection after chips change: index -1 becomes 0, the chosen chip
     * shines unless the user is banker, the list scrolls to it, the others stop shining, and the
     * affordable tier is reapplied for non-bankers.
     */
    final void refreshChipSelection() {
        try {
            if (selectedChipIndex == -1) {
                selectedChip = chipAdapter.getItemView(0);
                selectedChipIndex = 0;
            } else {
                selectedChip = chipAdapter.getItemView(selectedChipIndex);
            }
            if (selectedChip != null && !isBanker) {
                selectedChip.startShine();
            }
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

            if (!isBanker) {
                updateChipLevel();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    //庄家对象显示
    private void showBanker(BankToListBean item) {
        // isBanker follows whether the listed banker id is the current user; it gates chip shine,
        // chip tiers and the user's own chip flight elsewhere in this class.
        if (KratosApplication.getCurrentUser().getUserId() == item.getBankerId()) {
            isBanker = true;
        } else {
            isBanker = false;
        }

        // Avatar and name only change when present, so an empty value keeps the previous banker's;
        // the coin count is always rewritten.
        if (!TextUtils.isEmpty(item.getAvatar())) {
            bankerAvatar.setImageURI(DataClient.getAvatarUrl(item.getAvatar(), getResources().getDimensionPixelOffset(R.dimen.live_banker_avatar_size),
                    getResources().getDimensionPixelOffset(R.dimen.live_banker_avatar_size), -1));
        }
        if (!TextUtils.isEmpty(item.getNickName())) {
            bankerName.setText(item.getNickName());
        }
        bankerCoins.setText(DecimalUtils.formatCountDown(item.getGameCoins()));
    }

    //下注区域点击监听
    public void setupSeats(List<SeatListBean> item) {
        // Every bet area routes taps to onBetAreaClick; the hand card views are fetched 200 ms
        // later by bindPapercards.
        bxvXian.setOnClickListener(this::onBetAreaClick);
        bmvXiandui.setOnClickListener(this::onBetAreaClick);
        bmvHe.setOnClickListener(this::onBetAreaClick);
        bmvZhuangdui.setOnClickListener(this::onBetAreaClick);
        bxvZhuang.setOnClickListener(this::onBetAreaClick);
        presenter.watchViewHeight(rlBetAreaLayout);

        handler.postDelayed(this::bindPapercards, 200);
    }

    /**
     * Caches each hand's card view and hooks its rotation end: onReset deals that hand's next card
     * through dealPlayerCard, which is how the second card follows the first.
     */
    final void bindPapercards() {
        try {
            xianPapercard = bxvXian.getPlayerCardView();
            zhuangPapercard = bxvZhuang.getPlayerCardView();
            // onHide does nothing; only onReset drives the deal.
            xianPapercard.setOnAnimationEndListener(new RotateView.RotationStateListener() {
                @Override
                public void onHide() {

                }

                @Override
                public void onReset() {
                    dealPlayerCard(1);
                }
            });
            zhuangPapercard.setOnAnimationEndListener(new RotateView.RotationStateListener() {
                @Override
                public void onHide() {

                }

                @Override
                public void onReset() {
                    dealPlayerCard(2);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private PapercardView zhuangPapercard;
    private PapercardView xianPapercard;

    /**
     * Starts dealing: stops betting and the countdown, clears cards and point badges, stores the
     * response, finds the user's bet, then sizes each hand for two or three cards and deals its
     * first card. The rest of the deal runs as delayed posts and rotation callbacks from
     * dealPlayerCard.
     */
    @Override
    public void onDeal(DealBaccaratPokerReturnResponse dealResponse) {
        canBet = false;
        cardsDealt = true;
        userBetCoins = 0;
        org.greenrobot.eventbus.EventBus.getDefault().post(new UserBetCountEvent(userBetCoins));
        layoutCountdown.setVisibility(View.GONE);
        countdownSeconds.setText("");
        // When the presenter reports a new round already started, the card area is cleared and the
        // wait tip shown.
        if (presenter.isNewRoundStarted()) {
            clearTableAfterDeal();
            tipForWaitNext.setVisibility(View.VISIBLE);
        } else {
            tipForWaitNext.setVisibility(View.GONE);
        }
        tipForBetArea.setVisibility(View.GONE);
        layoutTipForNext.setVisibility(View.GONE);
        // Removes a pending countdown tick so the betting countdown stops at once.
        if (handler.hasMessages(MSG_COUNTDOWN)) {
            handler.removeMessages(MSG_COUNTDOWN);
        }
        countdownRunning = false;

        // Each hand is cleared only when it shows cards.
        if (bankerPokerLayout != null && bankerPokerLayout.getCurrentShowPokerSize() > 0) {
            bankerPokerLayout.clearPokers();
        }
        if (xianPapercard != null && xianPapercard.getCurrentShowPokerSize() > 0) {
            xianPapercard.clearPokers();
        }
        if (zhuangPapercard != null && zhuangPapercard.getCurrentShowPokerSize() > 0) {
            zhuangPapercard.clearPokers();
        }
        // The last round's point badges are stopped, emptied and hidden.
        if (bxvZhuang != null) {
            bxvZhuang.getCurrPointLayout().clearAnimation();
            bxvZhuang.getCurrPointView().setImageResource(0);
            bxvZhuang.getCurrPointLayout().setVisibility(View.INVISIBLE);
        }
        if (bxvXian != null) {
            bxvXian.getCurrPointLayout().clearAnimation();
            bxvXian.getCurrPointView().setImageResource(0);
            bxvXian.getCurrPointLayout().setVisibility(View.INVISIBLE);
        }

        // Stored before loadUserBet, which reads the field; a null response stops here with
        // userHasBet false.
        this.dealResponse = dealResponse;
        //个人金币数
        loadUserBet();
        if (this.dealResponse == null) {
            return;
        }
        DealBaccaratPokerReturnResponse.BaccaratCardInfo cardInfo = this.dealResponse.getCardInfo();
        if (cardInfo == null) {
            return;
        }
        // Shows the deck and plays its cast animation; every dealt card comes out of this view.
        mSurplusCardView.setVisibility(View.VISIBLE);
        mSurplusCardView.startCast();
        if (soundSettings.getGameSoundEffect() == 1) {
            SoundPlayer.getInstance().play(R.raw.shuffle);
        }

        //闲发牌
        DealBaccaratPokerReturnResponse.BlackJackCardDetail xianCard = cardInfo.getCard1();
        if (xianCard != null) {
            xianCardIds = xianCard.getCardList();
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) xianPapercard.getLayoutParams();
            // Two cards get a 48 dp badge and a 28 dp left margin, three cards a 66 dp badge and
            // an 18 dp margin; other counts keep the previous layout.
            if (xianCardIds.size() == 2) {
                bxvXian.getCurrPointLayout().getLayoutParams().width = ScreenUtil.dp2px(48f);
                lp.setMargins(ScreenUtil.dp2px(28f), 0, 0, 0);
                xianPapercard.setLayoutParams(lp);
            } else if (xianCardIds.size() == 3) {
                bxvXian.getCurrPointLayout().getLayoutParams().width = ScreenUtil.dp2px(66f);
                lp.setMargins(ScreenUtil.dp2px(18f), 0, 0, 0);
                xianPapercard.setLayoutParams(lp);
            }
            dealPlayerCard(1);
        }

        //庄发牌
        DealBaccaratPokerReturnResponse.BlackJackCardDetail zhuangCard = cardInfo.getCard2();
        // Read before the null check on zhuangCard, so zhuangPapercard must already be fetched by
        // bindPapercards.
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) zhuangPapercard.getLayoutParams();
        if (zhuangCard != null) {
            zhuangCardIds = zhuangCard.getCardList();
            if (zhuangCardIds.size() == 2) {
                bxvZhuang.getCurrPointLayout().getLayoutParams().width = ScreenUtil.dp2px(48f);
                lp.setMargins(ScreenUtil.dp2px(28f), 0, 0, 0);
                zhuangPapercard.setLayoutParams(lp);
            } else if (zhuangCardIds.size() == 3) {
                bxvZhuang.getCurrPointLayout().getLayoutParams().width = ScreenUtil.dp2px(66f);
                lp.setMargins(ScreenUtil.dp2px(18f), 0, 0, 0);
                zhuangPapercard.setLayoutParams(lp);
            }
            dealPlayerCard(2);
        }
    }

    //发前两张牌
    void dealPlayerCard(int pos) {
        // Nothing is dealt while the next-round tip is showing or when the views are unbound.
        if (layoutTipForNext == null || layoutTipForNext.getVisibility() == View.VISIBLE) {
            return;
        }
        int currIndex;
        try {
            switch (pos) {
                case 1:
                    if (xianPapercard != null) {
                        // The number of cards already shown picks the step: 0 deals card 0 face
                        // up, 1 deals card 1 face down and schedules its turn-up, and 2 or more
                        // does nothing here.
                        currIndex = xianPapercard.getCurrentShowPokerSize();
                        if (currIndex < 2) {
                            Card xianCard = parsePokerCardById(xianCardIds.get(currIndex));
                            if (currIndex < 1) {
                                xianPapercard.dealPoker(xianCard, mSurplusCardView);
                            } else if (currIndex == 1) {
                                xianPapercard.dealFaceDownPoker(xianCard, mSurplusCardView);
                                // The face-down card is turned up 2000 ms later for bxvXian and
                                // 3000 ms later for bxvZhuang, so the two hands reveal one after
                                // the other.
                                handler.postDelayed(() -> dealXianCard(xianCard), 2000);
                            }
                        }
                    }
                    break;
                case 2:
                    currIndex = zhuangPapercard.getCurrentShowPokerSize();
                    if (currIndex < 2) {
                        Card zhuangCard = parsePokerCardById(zhuangCardIds.get(currIndex));
                        if (currIndex < 1) {
                            zhuangPapercard.dealPoker(zhuangCard, mSurplusCardView);
                        } else if (currIndex == 1) {
                            zhuangPapercard.dealFaceDownPoker(zhuangCard, mSurplusCardView);
                            handler.postDelayed(() -> dealZhuangCard(zhuangCard), 3000);
                        }
                    }
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    void dealXianCard(Card currCard) {
        animateCardDeal(xianPapercard, currCard, 1, 1);
    }

    void dealZhuangCard(Card currCard) {
        animateCardDeal(zhuangPapercard, currCard, 1, 2);
    }

    /**
     * Turns up the card at index, queues the third card 1700 ms later when the hand has one, and
     * queues the point reveal 3000 ms later. Example for bxvXian, counting from its face-down
     * deal: turn-up at 2000 ms, third card at 3700 ms, badge at 5000 ms.
     */
    private void animateCardDeal(PapercardView playerLayout, Card currCard, int index, int pos) {
        try {
            playerLayout.replacePokerAt(currCard, index);
            if (playerLayout == xianPapercard) {
                // A third card id means the hand draws again; that card is dealt out of the deck.
                if (xianCardIds.size() >= 3) {
                    Card thirdCard = parsePokerCardById(xianCardIds.get(2));
                    handler.postDelayed(() -> dealXianFromSurplus(thirdCard), 1700);
                }
            } else {
                if (zhuangCardIds.size() >= 3) {
                    Card thirdCard = parsePokerCardById(zhuangCardIds.get(2));
                    handler.postDelayed(() -> dealZhuangFromSurplus(thirdCard), 1700);
                }
            }
            // pos tells showCardPoint which hand's badge to reveal.
            handler.postDelayed(() -> revealPoint(pos), 3000);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    void dealXianFromSurplus(Card currCard) {
        xianPapercard.dealPoker(currCard, mSurplusCardView);
    }

    private void dealZhuangFromSurplus(Card currCard) {
        zhuangPapercard.dealPoker(currCard, mSurplusCardView);
    }

    private void revealPoint(int pos) {
        showCardPoint(pos);
    }

    private List<String> xianCardIds;
    private List<String> zhuangCardIds;


    /**
     * isBetting reports canBet, getBalance the user's stake this round, isDealing whether the
     * countdown runs, and isWaiting whether cards were dealt.
     */
    @Override
    public boolean isBetting() {
        return canBet;
    }

    @Override
    public long getBalance() {
        return userBetCoins;
    }

    @Override
    public boolean isDealing() {
        return countdownRunning;
    }

    @Override
    public boolean isWaiting() {
        return cardsDealt;
    }

    /**
     * Selects the chip whose view id equals coin: it shines, the list scrolls to it and the others
     * stop shining; no match leaves the selection unchanged.
     */
    @Override
    public void setCountdown(int coin) {
        if (chipAdapter != null) {
            for (int i = 0; i < chipAdapter.getItemCount(); i++) {
                HundredBullJettonSelectItemView chip = chipAdapter.getItemView(i);
                if (chip != null && chip.getId() == coin) {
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
                    return;
                }
            }
        }
    }

    /**
     * A positive timeout opens a betting round: hides the tips, clears cards 200 ms later, shows
     * every area's bet info and starts the countdown 1500 ms later. A timeout of 0 shows the wait
     * tip and draws the cards from the room snapshot; negative values only clear settling.
     */
    @Override
    public void showWinner(int timeout) {
        settling = false;
        if (timeout > 0) {
            canBet = false;
            cardsDealt = false;
            handler.postDelayed(this::clearTableAfterDeal, 200);
            if (layoutTipForNext != null && layoutTipForNext.getVisibility() == View.VISIBLE) {
                layoutTipForNext.setVisibility(View.GONE);
            }
            if (tipForWaitNext != null && tipForWaitNext.getVisibility() == View.VISIBLE) {
                tipForWaitNext.setVisibility(View.GONE);
            }
            // Example: timeout 10 shows 10 down to 1, one per second, starting 1500 ms plus 200 ms
            // after this call.
            countdownLeft = timeout;
            tipForBetArea.setVisibility(View.VISIBLE);
            bxvXian.getAllBetInfo().setVisibility(View.VISIBLE);
            bxvZhuang.getAllBetInfo().setVisibility(View.VISIBLE);
            bmvHe.getAllBetInfo().setVisibility(View.VISIBLE);
            bmvXiandui.getAllBetInfo().setVisibility(View.VISIBLE);
            bmvZhuangdui.getAllBetInfo().setVisibility(View.VISIBLE);

            bmvHe.getItemLayout().setVisibility(View.VISIBLE);
            bxvXian.getItemLayout().setVisibility(View.VISIBLE);
            bxvZhuang.getItemLayout().setVisibility(View.VISIBLE);

            AnimationHelper.playPopIn(tipForBetArea);
            handler.postDelayed(this::startCountdown, 1500);
        } else if (timeout == 0) {
            canBet = true;
            tipForWaitNext.setVisibility(View.VISIBLE);
            AnimationHelper.playPopIn(tipForWaitNext);
            handler.postDelayed(this::showBankerCards, 200);
        }
    }

    /**
     * Marks the countdown running, swaps the tips for the countdown panel and sends the first tick
     * after 200 ms.
     */
    final void startCountdown() {
        countdownRunning = true;
        tipForBetArea.setVisibility(View.GONE);
        layoutTipForNext.setVisibility(View.GONE);
        layoutCountdown.setVisibility(View.VISIBLE);
        AnimationHelper.playPopIn(layoutCountdown);
        if (soundSettings.getGameSoundEffect() == 1) {
            SoundPlayer.getInstance().play(R.raw.time_countdown);
        }
        handler.sendEmptyMessageDelayed(MSG_COUNTDOWN, 200);
    }

    //短线重连显示庄相
    final void showBankerCards() {
        // Draws the saved cardInfo on both hands at once, bakerCardInfo on bxvXian and
        // tianCardInfo on bxvZhuang, each laid out for two or three cards with its point badge
        // using result value 1. Missing parts throw and are caught.
        try {
            if (cardInfo != null) {
                CardInfoBean.CardDetailInfoBean bakerCardInfo = cardInfo.getBakerCardInfo();
                List<Card> xian = (List<Card>) com.annimon.stream.Stream.of(bakerCardInfo.getCardList()).map(LiveBaccaratGameFragment::parsePokerCardById).collect(com.annimon.stream.Collectors.toList());

                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) xianPapercard.getLayoutParams();
                RelativeLayout.LayoutParams lp1 = (RelativeLayout.LayoutParams) zhuangPapercard.getLayoutParams();
                if (xian.size() == 2) {
                    bxvXian.getCurrPointLayout().getLayoutParams().width = ScreenUtil.dp2px(48f);
                    lp.setMargins(ScreenUtil.dp2px(28f), 0, 0, 0);
                    xianPapercard.setLayoutParams(lp);
                } else if (xian.size() == 3) {
                    bxvXian.getCurrPointLayout().getLayoutParams().width = ScreenUtil.dp2px(66f);
                    lp.setMargins(ScreenUtil.dp2px(18f), 0, 0, 0);
                    xianPapercard.setLayoutParams(lp);
                }
                // Hands of more than three cards are not drawn.
                if (xian.size() <= 3) {
                    xianPapercard.setPokers(xian);
                    bxvXian.getCurrPointLayout().setVisibility(View.VISIBLE);
                    bxvXian.getCurrPointView().setImageResource(presenter.getPointResultIcon(bakerCardInfo.getCardType(), 1));
                }

                CardInfoBean.CardDetailInfoBean tianCardInfo = cardInfo.getTianCardInfo();
                List<Card> zhuang = (List<Card>) com.annimon.stream.Stream.of(tianCardInfo.getCardList()).map(LiveBaccaratGameFragment::parsePokerCardById).collect(com.annimon.stream.Collectors.toList());
                if (zhuang.size() == 2) {
                    bxvZhuang.getCurrPointLayout().getLayoutParams().width = ScreenUtil.dp2px(48f);
                    lp1.setMargins(ScreenUtil.dp2px(28f), 0, 0, 0);
                    zhuangPapercard.setLayoutParams(lp1);
                } else if (zhuang.size() == 3) {
                    bxvZhuang.getCurrPointLayout().getLayoutParams().width = ScreenUtil.dp2px(66f);
                    lp1.setMargins(ScreenUtil.dp2px(18f), 0, 0, 0);
                    zhuangPapercard.setLayoutParams(lp1);
                }
                if (zhuang.size() <= 3) {
                    zhuangPapercard.setPokers(zhuang);
                    bxvZhuang.getCurrPointLayout().setVisibility(View.VISIBLE);
                    bxvZhuang.getCurrPointView().setImageResource(presenter.getPointResultIcon(tianCardInfo.getCardType(), 1));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Card ids are decimal strings; a non-numeric id throws NumberFormatException.
     */
    static Card parsePokerCardById(String cardId) {
        return new Card(Integer.parseInt(cardId));
    }


    /**
     * Handles a tap on one of the five areas: makes sure a chip is selected when any chip is
     * affordable, and during the countdown sends the bet and, for an affordable non-banker bet
     * that the presenter rates BET_OK, flies the chip.
     */
    void onBetAreaClick(View v) {
        currentBetArea = (SeatBetView) v;
        // With no selection, chip 0 is picked only when betLevel shows some chip is affordable.
        if (selectedChip == null) {
            if (betLevel != -1) {
                selectedChip = chipAdapter.getItemView(0);
                selectedChipIndex = 0;
            } else {
                selectedChip = null;
                selectedChipIndex = -1;
            }
        }
        if (selectedChip != null && !isBanker) {
            selectedChip.startShine();
        }
        if (selectedChipIndex != -1) {
            chipListRecyclerview.smoothScrollToPosition(selectedChipIndex);
        }
        // Taps outside the countdown only update the selection; no bet is sent.
        if (countdownRunning) {
            if (selectedChip != null) {
                //发出下注
                getBetTable().uploadBet(currentBetArea.getSeatId(), selectedChip.getId());
            }
            //自己筹码
            if (betLevel != -1 && !isBanker && presenter.getBetStatus() == BetStatus.BET_OK) {
                // Own bets use the flying animation (currentBet true); chips of other players
                // reach dropChipOnSeat from onBetInfo without it.
                dropChipOnSeat(selectedChip, (SeatBetView) v, true);
            }
        }
    }

    /**
     * Applies one bet event: stores the user's stake when the bet is theirs, maps table number 1
     * to 5 to its area, then either refreshes the user's own count or drops the chip, and finally
     * sets the area total.
     */
    @Override
    public void onBetInfo(HundredBullBetInfoResponse response) {
        if (response != null) {
            // A zero stake is stored but not broadcast as a UserBetCountEvent.
            if (response.getFrom_id() == KratosApplication.getCurrentUser().getUserId()) {
                userBetCoins = response.getAllTableCoins();
                if (userBetCoins != 0) {
                    org.greenrobot.eventbus.EventBus.getDefault().post(new UserBetCountEvent(userBetCoins));
                }
            }

            bankerRemain = response.getBankerRemainFiveM();   //庄家剩余
            long currentMyBet = response.getUserRoomTableCoins(); //自己有没下注
            HundredBullBetInfoResponse.BetinfoBean bean = response.getBetinfo();

            SeatBetView seatBetView = null;
            // Unknown table numbers leave seatBetView null, so only the stake fields above change.
            switch (bean.getTable()) {
                case 1:
                    seatBetView = bxvXian;
                    break;
                case 2:
                    seatBetView = bxvZhuang;
                    break;
                case 3:
                    seatBetView = bmvHe;
                    break;
                case 4:
                    seatBetView = bmvXiandui;
                    break;
                case 5:
                    seatBetView = bmvZhuangdui;
                    break;
            }
            HundredBullJettonSelectItemView chipItem = null;
            // Finds the chip view whose id equals the bet's chip type; with no match chipItem
            // stays null, dropChipOnSeat catches the resulting error and no chip is drawn.
            for (int i = 0; i < chipAdapter.getItemCount(); i++) {
                HundredBullJettonSelectItemView tempChip = chipAdapter.getItemView(i);
                if (tempChip.getId() == bean.getType()) {
                    chipItem = tempChip;
                    break;
                }
            }

            if (seatBetView != null) {
                // When the user has coins on this area the event only refreshes their count and
                // asks for room info; otherwise the chip is dropped into the area without
                // animation.
                if (currentMyBet > 0) {
                    getBetTable().requestRoomInfo();
                    seatBetView.getCurrUserBetCountView().setText(DecimalUtils.formatWanYi(response.getUserRoomTableCoins()));
                } else {
                    dropChipOnSeat(chipItem, seatBetView, false);
                }
                // The area total is updated for every event on a known table.
                seatBetView.getCurrTotalBetCountView().setText(DecimalUtils.formatWanYi(response.getTableTotalCoins()));
            }
        }
    }

    /**
     * Draws a 25 dp chip at a random spot inside the area's container. Other players' chips are
     * added directly, at most 30 per area; the user's own chip is added hidden and shown when a
     * flying copy lands on it.
     */
    private void dropChipOnSeat(HundredBullJettonSelectItemView seatChip, SeatBetView seatBetView, boolean currentBet) {
        try {
            ImageView pos = seatChip.getChipsView();
            String img = "";
            // Each listed denomination takes the chip's image URL; any other value leaves img
            // empty and the chip view without an image.
            switch (seatChip.getGameCoin()) {
                case 100:
                    img = seatChip.getImageUrl();
                    break;
                case 1000:
                    img = seatChip.getImageUrl();
                    break;
                case 10000:
                    img = seatChip.getImageUrl();
                    break;
                case 100000:
                    img = seatChip.getImageUrl();
                    break;
                case 500000:
                    img = seatChip.getImageUrl();
                    break;
                case 1000000:
                    img = seatChip.getImageUrl();
                    break;
                case 5000000:
                    img = seatChip.getImageUrl();
                    break;
            }
            RelativeLayout.LayoutParams imgLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            imgLayoutParams.width = ScreenUtil.dp2px(25f);
            imgLayoutParams.height = ScreenUtil.dp2px(25f);
            // Vertical room left for the chip; a gap of exactly 0 becomes 2 because nextInt needs
            // a positive bound.
            int restHeight = seatBetView.getChipContainer().getHeight() - imgLayoutParams.height;
            if (restHeight == 0)
                restHeight = 2;
            // Example: a 100 x 60 px container with a 25 px chip gives leftMargin 0 to 74 and
            // topMargin 0 to 34; a container no wider than the chip makes nextInt throw, and the
            // catch skips the chip.
            imgLayoutParams.leftMargin = com.badlogic.gdx.math.MathUtils.random.nextInt(seatBetView.getChipContainer().getWidth() - imgLayoutParams.width);
            imgLayoutParams.topMargin = com.badlogic.gdx.math.MathUtils.random.nextInt(restHeight);

            SimpleDraweeView imageView = new SimpleDraweeView(getActivity());
            if (!TextUtils.isEmpty(img)) {
                imageView.setImageURI(DataClient.getImageUrl(img,
                        getResources().getDimensionPixelSize(R.dimen.hundred_bull_chip_size),
                        getResources().getDimensionPixelSize(R.dimen.hundred_bull_chip_size), -1));
            }
            //别人的下注直接放入区域，自己的下注做飞入动画
            if (!currentBet) {
                // Other players' chips appear at once, subject to the 30-chip limit.
                seatBetView.getChipContainer().post(() -> addChipViewIfRoom(seatBetView, imageView, imgLayoutParams));
            } else {
                // The target copy is added invisible so it holds the landing spot while imageView1
                // flies.
                seatBetView.getChipContainer().post(() -> addHiddenChipView(seatBetView, imageView, imgLayoutParams));

                SimpleDraweeView imageView1 = new SimpleDraweeView(getActivity());
                if (!TextUtils.isEmpty(img)) {
                    imageView1.setImageURI(DataClient.getImageUrl(img,
                            getResources().getDimensionPixelSize(R.dimen.hundred_bull_chip_size),
                            getResources().getDimensionPixelSize(R.dimen.hundred_bull_chip_size), -1));
                }
                ViewGroup.LayoutParams layoutParams1 = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams1.width = ScreenUtil.dp2px(25f);
                layoutParams1.height = ScreenUtil.dp2px(25f);
                imageView1.setLayoutParams(layoutParams1);
                // The flight starts at 100 ms and lasts 300 ms, so it ends at 400 ms, when the
                // hidden chip is shown below.
                handler.postDelayed(() -> flyChipToTarget(imageView1, pos, imageView), 100);
                handler.postDelayed(() -> showChipView(imageView), 400);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Once an area holds 30 child views, further chips from other players are not drawn; the
     * totals in onBetInfo still update.
     */
    static void addChipViewIfRoom(SeatBetView seatBetView, SimpleDraweeView imageView, RelativeLayout.LayoutParams imgLayoutParams) {
        if (seatBetView.getChipContainer().getChildCount() < 30) {
            //add chip
            seatBetView.getChipContainer().addView(imageView, imgLayoutParams);
            imageView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Own chips are added regardless of the 30-view limit.
     */
    static void addHiddenChipView(SeatBetView seatBetView, SimpleDraweeView imageView, RelativeLayout.LayoutParams imgLayoutParams) {
        seatBetView.getChipContainer().addView(imageView, imgLayoutParams);
        imageView.setVisibility(View.INVISIBLE);
    }


    /**
     * Flies imageView from the selector chip pos to the hidden chip imageView1 over 300 ms at 25
     * dp, with the chip sound when effects are on.
     */
    void flyChipToTarget(SimpleDraweeView imageView, ImageView pos, SimpleDraweeView imageView1) {
        ChipFlyAnimator.fly(getActivity(), imageView, rootView, pos, imageView1, 300,
                ScreenUtil.dp2px(25f),
                ScreenUtil.dp2px(25f));
        if (soundSettings.getGameSoundEffect() == 1) {
            SoundPlayer.getInstance().play(R.raw.chip);
        }
    }

    /**
     * Shows the placeholder chip once the flying copy has arrived.
     */
    static void showChipView(SimpleDraweeView imageView1) {
        imageView1.requestLayout();
        imageView1.setVisibility(View.VISIBLE);
    }

    /**
     * Rebuilds the table from a room snapshot: hides the result panel, keeps the cards only when
     * gameTimeOutStart is 0, reloads chips and ratio, rebuilds the seat list from the table ids
     * and fills bet counts 200 ms later.
     */
    @Override
    public void onRoomInfo(RoomInfoResponse response) {
        try {
            if (layoutBullResult != null) {
                layoutBullResult.setVisibility(View.GONE);
            }
            // Cards are kept only when the snapshot reports no start timeout; showBankerCards
            // draws them.
            if (response.getGameTimeOutStart() == 0) {
                cardInfo = response.getCard_info();
            }
            //初始化筹码
            setupChips(response.getChipInfoList());
            betRatio = response.getBetRatio();
            List<SeatListBean> listBeen = new ArrayList<>();
            List<RoomInfoResponse.PokerTableInfo> betList = response.getPokerTableInfoList();
            // The seat list only carries each table id; setupSeats rebinds the area clicks.
            for (int i = 0; i < betList.size(); i++) {
                listBeen.add(new SeatListBean(betList.get(i).getId()));
            }
            setupSeats(listBeen);
            handler.postDelayed(() -> refreshTableChips(betList), 200);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //短线重连后筹码填充
    void refreshTableChips(List<RoomInfoResponse.PokerTableInfo> betList) {
        updateTableBets(betList);
    }

    /**
     * Writes the user's and total coins for tables 1 and 2 only; other ids leave seatBetView null
     * and are skipped.
     */
    private void updateTableBets(List<RoomInfoResponse.PokerTableInfo> betList) {
        List<RoomInfoResponse.TableChipInfo> currentBets;
        for (int i = 0; i < betList.size(); i++) {
            SeatBetView seatBetView = null;
            currentBets = betList.get(i).getValue();

            switch (betList.get(i).getId()) {
                case 1:
                    if (bxvXian != null) {
                        seatBetView = bxvXian;
                    }
                    break;
                case 2:
                    if (bxvZhuang != null) {
                        seatBetView = bxvZhuang;
                    }
                    break;
            }
            if (seatBetView != null) {
                for (int j = 0; j < currentBets.size(); j++) {
                    for (int k = 0; k < chipIds.size(); k++) {
                        if (currentBets.get(j).getChipId() == chipIds.get(k)) {
                            chipAdapter.getItemView(k);
                            break;
                        }
                    }
                }
            }
            if (seatBetView != null) {
                seatBetView.getCurrUserBetCountView().setText(DecimalUtils.formatCountDown(betList.get(i).getUserRoomTableCoins()));
                seatBetView.getCurrTotalBetCountView().setText(DecimalUtils.formatCountDown(betList.get(i).getTotalCoins()));
            }
        }
    }


    /**
     * Only false has an effect: each chip is disabled, stops shining and is dimmed to half
     * opacity.
     */
    private void setChipsEnabled(boolean enable) {
        if (!enable)
            for (int i = 0; i < chipAdapter.getItemCount(); i++) {
                chipAdapter.getItemView(i).setEnabled(false);
                chipAdapter.getItemView(i).stopShine();
                chipAdapter.getItemView(i).getChipsView().setAlpha(0.5f);
            }
    }

    /**
     * Maps what the user can still stake to a chip tier: with r = betRatio, amount = (userCoins -
     * userBetCoins * (100/r - 1)) / (100/r). Example with r = 20: 60000 coins and 5000 staked give
     * (60000 - 20000) / 5 = 8000, inside 1000 to 9999, so level 1 enables chips 0 and 1.
     */
    private void updateChipLevel() {
        if (betRatio == 0) {
            betRatio = 20;
        }
        // The division runs in double and is truncated to int, e.g. 8000.8 becomes 8000.
        int amount = (int) ((userCoins - userBetCoins * (100.0 / betRatio - 1) / 1) / (100.0 / betRatio / 1));

        // Bands: below 100 no chip, then 100, 1000, 10000, 100000, 500000, 1000000 and 5000000
        // start levels 0 to 6.
        if (amount < 100) {
            betLevel = -1;
            applyChipLevel(-1);
        } else if (amount >= 100 && amount < 1000) {
            betLevel = 0;
            applyChipLevel(0);
        } else if (amount >= 1000 && amount < 10000) {
            betLevel = 1;
            applyChipLevel(1);
        } else if (amount >= 10000 && amount < 100000) {
            betLevel = 2;
            applyChipLevel(2);
        } else if (amount >= 100000 && amount < 500000) {
            betLevel = 3;
            applyChipLevel(3);
        } else if (amount >= 500000 && amount < 1000000) {
            betLevel = 4;
            applyChipLevel(4);
        } else if (amount >= 1000000 && amount < 5000000) {
            betLevel = 5;
            applyChipLevel(5);
        } else {
            betLevel = 6;
            applyChipLevel(6);
        }
    }

    /**
     * For level L from 1 to 5, disables chips from index L on and moves a higher selection down to
     * L - 1; level 6 disables only index 6 and selects index 5; level 0 does nothing.
     */
    private void disableChipsFrom(int level) {
        try {
            switch (level) {
                case 0:
                    break;
                case 1:
                    for (int j = 1; j < chipAdapter.getItemCount(); j++) {
                        chipAdapter.getItemView(j).setEnabled(false);
                        chipAdapter.getItemView(j).stopShine();
                        chipAdapter.getItemView(j).getChipsView().setAlpha(0.5f);
                    }
                    if (selectedChipIndex > 0) {
                        selectedChip = chipAdapter.getItemView(0);
                        selectedChipIndex = 0;
                        selectedChip.startShine();
                    }
                    break;
                case 2:
                    for (int j = 2; j < chipAdapter.getItemCount(); j++) {
                        chipAdapter.getItemView(j).setEnabled(false);
                        chipAdapter.getItemView(j).stopShine();
                        chipAdapter.getItemView(j).getChipsView().setAlpha(0.5f);
                    }
                    if (selectedChipIndex > 1) {
                        selectedChip = chipAdapter.getItemView(1);
                        selectedChipIndex = 1;
                        selectedChip.startShine();
                    }
                    break;
                case 3:
                    for (int j = 3; j < chipAdapter.getItemCount(); j++) {
                        chipAdapter.getItemView(j).setEnabled(false);
                        chipAdapter.getItemView(j).stopShine();
                        chipAdapter.getItemView(j).getChipsView().setAlpha(0.5f);
                    }
                    if (selectedChipIndex > 2) {
                        selectedChip = chipAdapter.getItemView(2);
                        selectedChipIndex = 2;
                        selectedChip.startShine();
                    }
                    break;
                case 4:
                    for (int j = 4; j < chipAdapter.getItemCount(); j++) {
                        chipAdapter.getItemView(j).setEnabled(false);
                        chipAdapter.getItemView(j).stopShine();
                        chipAdapter.getItemView(j).getChipsView().setAlpha(0.5f);
                    }
                    if (selectedChipIndex > 3) {
                        selectedChip = chipAdapter.getItemView(3);
                        selectedChipIndex = 3;
                        selectedChip.startShine();
                    }
                    break;
                case 5:
                    for (int j = 5; j < chipAdapter.getItemCount(); j++) {
                        chipAdapter.getItemView(j).setEnabled(false);
                        chipAdapter.getItemView(j).stopShine();
                        chipAdapter.getItemView(j).getChipsView().setAlpha(0.5f);
                    }
                    if (selectedChipIndex > 4) {
                        selectedChip = chipAdapter.getItemView(4);
                        selectedChipIndex = 4;
                        selectedChip.startShine();
                    }
                    break;
                case 6:
                    chipAdapter.getItemView(6).setEnabled(false);
                    chipAdapter.getItemView(6).stopShine();
                    chipAdapter.getItemView(6).getChipsView().setAlpha(0.5f);
                    selectedChip = chipAdapter.getItemView(5);
                    selectedChipIndex = 5;
                    selectedChip.startShine();
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * For level L from 0 to 5, enables and undims chips 0 to L, disables and dims the rest, and
     * moves a selection above L down to L. Level -1 disables everything and clears selectedChip
     * but keeps selectedChipIndex; level 6 enables all. Errors such as fewer chips than the level
     * expects are caught.
     */
    private void applyChipLevel(int level) {
        try {
            switch (level) {
                case -1:
                    for (int j = 0; j < chipAdapter.getItemCount(); j++) {
                        chipAdapter.getItemView(j).setEnabled(false);
                        chipAdapter.getItemView(j).stopShine();
                        chipAdapter.getItemView(j).getChipsView().setAlpha(0.5f);
                    }
                    selectedChip = null;
                    break;
                // Level 0 also scrolls the list back to the first chip when it moves the
                // selection.
                case 0:
                    chipAdapter.getItemView(0).setEnabled(true);
                    chipAdapter.getItemView(0).getChipsView().setAlpha(1f);

                    for (int j = 1; j < chipAdapter.getItemCount(); j++) {
                        chipAdapter.getItemView(j).setEnabled(false);
                        chipAdapter.getItemView(j).stopShine();
                        chipAdapter.getItemView(j).getChipsView().setAlpha(0.5f);
                    }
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
                        chipAdapter.getItemView(i).getChipsView().setAlpha(1f);
                    }
                    for (int j = 2; j < chipAdapter.getItemCount(); j++) {
                        chipAdapter.getItemView(j).setEnabled(false);
                        chipAdapter.getItemView(j).stopShine();
                        chipAdapter.getItemView(j).getChipsView().setAlpha(0.5f);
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
                        chipAdapter.getItemView(i).getChipsView().setAlpha(1f);
                    }
                    for (int j = 3; j < chipAdapter.getItemCount(); j++) {
                        chipAdapter.getItemView(j).setEnabled(false);
                        chipAdapter.getItemView(j).stopShine();
                        chipAdapter.getItemView(j).getChipsView().setAlpha(0.5f);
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
                        chipAdapter.getItemView(i).getChipsView().setAlpha(1f);
                    }
                    for (int j = 4; j < chipAdapter.getItemCount(); j++) {
                        chipAdapter.getItemView(j).setEnabled(false);
                        chipAdapter.getItemView(j).stopShine();
                        chipAdapter.getItemView(j).getChipsView().setAlpha(0.5f);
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
                        chipAdapter.getItemView(i).getChipsView().setAlpha(1f);
                    }
                    for (int j = 5; j < chipAdapter.getItemCount(); j++) {
                        chipAdapter.getItemView(j).setEnabled(false);
                        chipAdapter.getItemView(j).stopShine();
                        chipAdapter.getItemView(j).getChipsView().setAlpha(0.5f);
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
                        chipAdapter.getItemView(i).getChipsView().setAlpha(1f);
                    }
                    for (int j = 6; j < chipAdapter.getItemCount(); j++) {
                        chipAdapter.getItemView(j).setEnabled(false);
                        chipAdapter.getItemView(j).stopShine();
                        chipAdapter.getItemView(j).getChipsView().setAlpha(0.5f);
                    }
                    if (selectedChipIndex > 5) {
                        selectedChip = chipAdapter.getItemView(5);
                        selectedChipIndex = 5;
                        selectedChip.startShine();
                    }
                    break;
                // While settling, the selected chip stops shining and the selection jumps to index
                // 6; otherwise the selection is kept and only scrolled to.
                case 6:
                    for (int i = 0; i < chipAdapter.getItemCount(); i++) {
                        chipAdapter.getItemView(i).setEnabled(true);
                        chipAdapter.getItemView(i).getChipsView().setAlpha(1f);
                        if (i == selectedChipIndex && settling) {
                            chipAdapter.getItemView(i).stopShine();
                        }
                    }
                    chipListRecyclerview.smoothScrollToPosition(selectedChipIndex);
                    if (settling) {
                        selectedChip = chipAdapter.getItemView(6);
                        selectedChipIndex = 6;
                        selectedChip.startShine();
                    }
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Resets the whole table for a new round: cards and badges, chips and both bet counts in every
     * area, the countdown, result panel, deck and wait tip, plus cardsDealt. Each view is
     * null-checked, which lets it run after the views are unbound.
     */
    public void clearTable() {
        cardsDealt = false;
        if (bankerPokerLayout != null) {
            bankerPokerLayout.clearPokers();
        }
        if (xianPapercard != null) {
            xianPapercard.clearPokers();
        }
        if (zhuangPapercard != null) {
            zhuangPapercard.clearPokers();
        }
        if (llBakerPointLayout != null) {
            llBakerPointLayout.clearAnimation();
            ivBakerPoint.setImageResource(0);
            llBakerPointLayout.setVisibility(View.INVISIBLE);
        }

        if (bxvXian != null) {
            bxvXian.getChipContainer().removeAllViews();
            bxvXian.getstvGoldComeUpView().setVisibility(View.GONE);
            bxvXian.getCurrTotalBetCountView().setText("0");
            bxvXian.getCurrUserBetCountView().setText("0");
            bxvXian.getAllBetInfo().setVisibility(View.INVISIBLE);
            bxvXian.getCurrPointLayout().clearAnimation();
            bxvXian.getCurrPointView().setImageResource(0);
            bxvXian.getCurrPointLayout().setVisibility(View.INVISIBLE);
            bxvXian.getItemLayout().setVisibility(View.GONE);
        }
        if (bxvZhuang != null) {
            bxvZhuang.getChipContainer().removeAllViews();
            bxvZhuang.getstvGoldComeUpView().setVisibility(View.GONE);
            bxvZhuang.getCurrTotalBetCountView().setText("0");
            bxvZhuang.getCurrUserBetCountView().setText("0");
            bxvZhuang.getAllBetInfo().setVisibility(View.INVISIBLE);
            bxvZhuang.getCurrPointLayout().clearAnimation();
            bxvZhuang.getCurrPointView().setImageResource(0);
            bxvZhuang.getCurrPointLayout().setVisibility(View.INVISIBLE);
            bxvZhuang.getItemLayout().setVisibility(View.GONE);
        }
        if (bmvHe != null) {
            bmvHe.getChipContainer().removeAllViews();
            bmvHe.getstvGoldComeUpView().setVisibility(View.GONE);
            bmvHe.getAllBetInfo().setVisibility(View.INVISIBLE);
            bmvHe.getCurrTotalBetCountView().setText("0");
            bmvHe.getCurrUserBetCountView().setText("0");
            bmvHe.getItemLayout().setVisibility(View.GONE);
        }
        if (bmvXiandui != null) {
            bmvXiandui.getChipContainer().removeAllViews();
            bmvXiandui.getstvGoldComeUpView().setVisibility(View.GONE);
            bmvXiandui.getAllBetInfo().setVisibility(View.INVISIBLE);
            bmvXiandui.getCurrTotalBetCountView().setText("0");
            bmvXiandui.getCurrUserBetCountView().setText("0");
        }
        if (bmvZhuangdui != null) {
            bmvZhuangdui.getChipContainer().removeAllViews();
            bmvZhuangdui.getstvGoldComeUpView().setVisibility(View.GONE);
            bmvZhuangdui.getAllBetInfo().setVisibility(View.INVISIBLE);
            bmvZhuangdui.getCurrTotalBetCountView().setText("0");
            bmvZhuangdui.getCurrUserBetCountView().setText("0");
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
     * Unlike clearTable it leaves chips, bet counts, area labels and cardsDealt alone, clearing
     * only cards, badges, result panel, deck and wait tip.
     */
    final void clearTableAfterDeal() {
        if (bankerPokerLayout != null) {
            bankerPokerLayout.clearPokers();
        }
        if (xianPapercard != null) {
            xianPapercard.clearPokers();
        }
        if (zhuangPapercard != null) {
            zhuangPapercard.clearPokers();
        }
        if (llBakerPointLayout != null) {
            llBakerPointLayout.clearAnimation();
            ivBakerPoint.setImageResource(0);
            llBakerPointLayout.setVisibility(View.INVISIBLE);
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
     * Wall-clock time of the last onResume in milliseconds, returned by getBetLimit.
     */
    private long resumeTime;

    @Override
    public long getBetLimit() {
        return resumeTime;
    }

    /**
     * On return to the foreground betting is re-allowed and, unless the next-round tip is showing,
     * each hand whose view holds cards is redrawn from the stored ids.
     */
    @Override
    public void onResume() {
        super.onResume();
        canBet = true;
        resumeTime = System.currentTimeMillis();
        if (layoutTipForNext != null && layoutTipForNext.getVisibility() != View.VISIBLE) {
            if (xianPapercard != null && xianPapercard.getChildCount() > 0 && xianCardIds != null) {
                int s;
                // A hand showing one card is redrawn with two, otherwise with as many as it shows.
                // Example: 1 child uses ids 0 and 1, 3 children use ids 0 to 2.
                if (xianPapercard.getChildCount() < 2) {
                    s = xianPapercard.getChildCount() + 1;
                } else {
                    s = xianPapercard.getChildCount();
                }
                List<String> l = xianCardIds.subList(0, s);
                List<Card> param = (List<Card>) com.annimon.stream.Stream.of(l).map(LiveBaccaratGameFragment::parsePokerCardById).collect(com.annimon.stream.Collectors.toList());
                xianPapercard.setPokers(param);
            }

            if (zhuangPapercard != null && zhuangPapercard.getChildCount() > 0 && zhuangCardIds != null) {
                int x;
                if (zhuangPapercard.getChildCount() < 2) {
                    x = zhuangPapercard.getChildCount() + 1;
                } else {
                    x = zhuangPapercard.getChildCount();
                }
                List<String> k = zhuangCardIds.subList(0, x);
                List<Card> params = (List<Card>) com.annimon.stream.Stream.of(k).map(LiveBaccaratGameFragment::parsePokerCardById).collect(com.annimon.stream.Collectors.toList());
                zhuangPapercard.setPokers(params);
            }
        }
    }

    /**
     * Re-enables betting and shows either the wait tip, when the presenter reports a new round
     * already started, or the 5-second next-round countdown.
     */
    private void startCountdownTip() {
        canBet = true;

        try {
            if (presenter.isNewRoundStarted()) {
                tipForWaitNext.setVisibility(View.VISIBLE);
                AnimationHelper.playPopIn(tipForWaitNext);
            } else {
                if (layoutTipForNext != null) {
                    layoutTipForNext.setVisibility(View.VISIBLE);
                    tipNextLeft = 5;
                    handler.sendEmptyMessage(MSG_TIP_NEXT);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Ignores the flag: it clears the table, hides the whole view and drops every pending message
     * and delayed step.
     */
    @Override
    public void setLoading(boolean loading) {
        clearTable();
        rootView.setVisibility(View.GONE);
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Finishes the host activity when attached.
     */
    @Override
    public void clearRound() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Cancels the coin-flight task and every queued handler step before unbinding, so no delayed
     * lambda runs against released views; the presenter is detached as well.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (flyTimerTask != null) {
            flyTimerTask.cancel();
            flyTimerTask = null;
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        if (presenter != null) {
            presenter.detachView();
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    /**
     * One Handler serves the four message kinds and every postDelayed step in this class; created
     * with the no-argument constructor, it uses the looper of the thread that builds the fragment,
     * and the Timer ticks are delivered there.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Each tick shows countdownLeft and reposts itself after 1000 ms; once the count
                // is below 1 the panel and three area labels are hidden and the countdown stops.
                // Example: 3 shows 3, 2, 1 and ends on the fourth tick.
                case MSG_COUNTDOWN:
                    countdownRunning = true;
                    if (countdownLeft < 1) {
                        //倒计时结束
                        countdownRunning = false;
                        countdownSeconds.setText("");
                        layoutCountdown.setVisibility(View.GONE);
                        bxvXian.getItemLayout().setVisibility(View.GONE);
                        bxvZhuang.getItemLayout().setVisibility(View.GONE);
                        bmvHe.getItemLayout().setVisibility(View.GONE);

                        return;
                    }
                    countdownSeconds.setText(countdownLeft + "");
                    countdownLeft--;
                    //延长下一次发送时间
                    sendEmptyMessageDelayed(MSG_COUNTDOWN, 1000);
                    break;
                // Shows 5 down to 0, one per second, and hides the tip on the tick where the count
                // is -1, about six seconds after the start.
                case MSG_TIP_NEXT:
                    if (tipNextLeft < 0) {
                        tipToNextSeconds.setText("");
                        layoutTipForNext.setVisibility(View.GONE);
                    } else {
                        tipToNextSeconds.setText(tipNextLeft + "");
                        tipNextLeft--;
                        //延长下一次发送时间
                        sendEmptyMessageDelayed(MSG_TIP_NEXT, 1000);
                    }
                    break;
                // One flight of the shared coin toward the user's coin icon, starting from the
                // reward dialog's gift button when that dialog shows, otherwise from the result
                // text.
                case MSG_FLY_COIN:
                    try {
                        if (getBetTable().getWinRewardDialog() != null && getBetTable().getWinRewardDialog().isShowing()) {
                            ChipFlyAnimator.fly(getActivity(), flyCoinView, rootView, getBetTable().getWinRewardDialog().getSendGiftBtn(),
                                    iconUserCoin, 500, 40, 40);
                        } else {
                            ChipFlyAnimator.fly(getActivity(), flyCoinView, rootView, tvSelfChangeNum,
                                    iconUserCoin, 500, 40, 40);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    break;
                // One flight of the shared coin from the user's coin icon toward the result text.
                case MSG_FLY_COIN_REVERSE:
                    try {
                        ChipFlyAnimator.fly(getActivity(), flyCoinView, rootView, iconUserCoin,
                                tvSelfChangeNum, 500, 40, 40);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }
    };

    /**
     * Returns getActivity(), which is null while detached.
     */
    public Activity getHostActivity() {
        return getActivity();
    }

    /**
     * Does nothing in this table.
     */
    @Override
    public void setBetState(boolean enabled, int seatId) {
    }
}
