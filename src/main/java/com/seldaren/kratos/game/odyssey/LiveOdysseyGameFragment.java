/*
 * Runs the screen for a live-room betting game with three betting areas (zx, zzb, bjj): it shows
 * cards, chips, countdowns and each round's result as the injected presenter calls the
 * OdysseyGameView callbacks. A round moves through delayed steps on uiHandler. showWinner starts
 * the betting countdown, and seat taps send bets through the presenter. onBetInfo updates the chip
 * piles and the per-area totals kept in tableBetMap. onDeal staggers the card reveals and their
 * point badges, the last reveal triggers settleRound, and settleRound queues startNextRound, which
 * clears the table. The flags isDealt, isCountingDown, canBet and isRoundOver carry the round
 * phase between these steps, and the presenter reads them back through isBetting, isDealing and
 * isWaiting. Views are bound in onCreateView and released in onDestroyView, which also drops every
 * pending handler step.
 */
package com.seldaren.kratos.game.odyssey;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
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
import com.seldaren.kratos.component.LiveOdysseyGameFragmentComponent;
import com.seldaren.kratos.di.module.LiveOdysseyGameFragmentModule;
import com.seldaren.kratos.data.api.DataClient;
import com.seldaren.kratos.data.api.response.CardInfoBean;
import com.seldaren.kratos.data.api.response.ChipListBean;
import com.seldaren.kratos.data.api.response.EnterGameOdysseyResponse;
import com.seldaren.kratos.data.api.response.GameNewHundredResponse;
import com.seldaren.kratos.data.api.response.GiftNow;
import com.seldaren.kratos.data.api.response.OdysseyBetInfoResponse;
import com.seldaren.kratos.data.api.socket.response.DealOdysseyPokerReturnResponse;
import com.seldaren.kratos.data.api.socket.response.RoomInfoResponse;
import com.seldaren.kratos.event.PreGoPayCoinEvent;
import com.seldaren.kratos.event.UserBetCountEvent;
import com.seldaren.kratos.game.blackJack.Card;
import com.seldaren.kratos.game.blackJack.PokerType;
import com.seldaren.kratos.game.hundredBull.BetStatus;
import com.seldaren.kratos.util.LogUtil;
import com.seldaren.kratos.util.SoundPlayer;
import com.seldaren.kratos.util.ScreenUtil;
import com.seldaren.kratos.util.UserManager;
import com.seldaren.kratos.util.DecimalUtils;
import com.seldaren.kratos.util.cache.AppSettings;
import com.seldaren.kratos.view.contract.OdysseyGameView;
import com.seldaren.kratos.view.adapter.HundredBullJettonSelectAdapter;
import com.seldaren.kratos.view.adapter.OdysseyAdapter;
import com.seldaren.kratos.view.animation.ChipFlyAnimator;
import com.seldaren.kratos.view.animation.AnimationHelper;
import com.seldaren.kratos.view.animation.game.CastCardView;
import com.seldaren.kratos.view.animation.game.PapercardView;
import com.seldaren.kratos.view.animation.game.RotateView;
import com.seldaren.kratos.view.customview.HundredBullJettonSelectItemView;
import com.seldaren.kratos.view.customview.OdysseyItemView;
import com.seldaren.kratos.view.customview.layoutManager.WrapLinearContentLinearLayoutManager;
import com.seldaren.kratos.view.fragment.BaseLiveGameFragment;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

/**
 * A fragment that is both the view for OdysseyPresenter and the owner of all round animations.
 * Every timed transition is posted on uiHandler, so all view changes run on the thread that
 * created the fragment.
 */
public class LiveOdysseyGameFragment extends BaseLiveGameFragment implements OdysseyGameView {

    private static final int BET_STATE_IDLE = 0;

    private static final int BET_STATE_WAIT = 1;

    private static final int BET_STATE_OPEN = 2;

    private static final int BET_STATE_SETTLE = 3;

    /**
     * The user's last known coin balance. It is read from UserManager in initViews and replaced by
     * setBalance whenever the value is non-negative; updateChipEnable uses it to decide which
     * chips can be afforded.
     */
    private long coinBalance;

    /**
     * The coins this user has bet in the current round. It is taken from onBetInfo when the bet
     * came from this user and reset to 0 by onNewGame and onDeal. getBalance returns it, and
     * updateChipEnable subtracts it from coinBalance.
     */
    private long totalBetCoins;
    private LayoutInflater layoutInflater;
    /**
     * Holds the ButterKnife binding created in onCreateView so that onDestroyView can release the
     * bound views.
     */
    private Unbinder unbinder;
    // 下注区域布局
    @BindView(R.id.rl_bet_area_layout)
    RelativeLayout rlBetAreaLayout;


    @BindView(R.id.bjj_player_layout)
    RelativeLayout bjjPlayerLayout;
    /**
     * Each area has a shang and a xia frame. setupSeatLayer shows all three shang frames, then
     * hides the highlighted area's shang and shows its xia; clearRoundViews hides all six.
     */
    @BindView(R.id.bjj_shang)
    FrameLayout bjjShang;
    @BindView(R.id.bjj_xia)
    FrameLayout bjjXia;

    /**
     * The bjj area draws its cards here. Note that the zx fields below bind to views with di ids
     * and the zzb fields to views with ren ids.
     */
    @BindView(R.id.bjj_card_position_player)
    PapercardView pokerBjjLayout;
    @BindView(R.id.di_player_layout)
    RelativeLayout zxPlayerLayout;
    @BindView(R.id.zx_shang)
    FrameLayout zxShang;
    @BindView(R.id.zx_xia)
    FrameLayout zxXia;

    @BindView(R.id.di_card_position_player)
    PapercardView pokerZxLayout;
    @BindView(R.id.ren_player_layout)
    RelativeLayout zzbPlayerLayout;
    @BindView(R.id.zzb_shang)
    FrameLayout zzbShang;
    @BindView(R.id.zzb_xia)
    FrameLayout zzbXia;

    @BindView(R.id.ren_card_position_player)
    PapercardView pokerZzbLayout;

    // 剩余卡牌显示区域
    @BindView(R.id.surplus_poker_view)
    CastCardView mSurplusCardView;
    // 牌型显示区域
    @BindView(R.id.ll_baker_point_layout)
    LinearLayout llBakerPointLayout;
    /**
     * Set from the banker card type in showBakerPoint and cleared to resource 0 by clearTable,
     * resetBetUi and clearBakerPoint.
     */
    @BindView(R.id.iv_baker_point)
    ImageView ivBakerPoint;
    // 输赢显示View
    @BindView(R.id.layout_bull_result)
    RelativeLayout layoutBullResult;
    /**
     * Holds the signed coin change for the round. In the win coin flight it is the start point,
     * and in the lose flight it is the end point.
     */
    @BindView(R.id.tv_self_change_num)
    TextView tvSelfChangeNum;

    // 下注区域列表
    @BindView(R.id.select_recyclerview)
    RecyclerView mSelectRecyclerView;


    // 没钱提示充值
    @BindView(R.id.tv_go_recharge)
    TextView tvCoinRecharge;

    //user_coin
    @BindView(R.id.tv_user_coins)
    TextView tvUserCoins;
    // 用户金币图标
    @BindView(R.id.icon_user_coins)
    ImageView iconUserCoin;

    /**
     * Shown with ivLayerOn while an area is highlighted and hidden again in clearRoundViews.
     */
    @BindView(R.id.little_above)
    ImageView LittleAbove;

    /**
     * The inflated root. ChipFlyAnimator uses it as the parent for flying chips and coins, and
     * setLoading hides it.
     */
    ViewGroup rootView;

    // 筹码选择列表
    @BindView(R.id.jetton_select_recyclerview)
    RecyclerView chipListRecyclerview;

    /**
     * A named target for the delayed highlight that showPointAnimation posts.
     */
    void setupSeatLayerForLevel(int level) {
        setupSeatLayer(level);
    }

    @BindView(R.id.iv_layer_on)
    ImageView ivLayerOn;


    // 座位布局
    protected OdysseyItemView currentItemView;




    /**
     * Inflation and binding must finish before initViews runs, because initViews writes into
     * tvUserCoins and injects the presenter that later callbacks use.
     */
    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.live_odyssey_game_fragment, container,
                false);
        layoutInflater = inflater;
        unbinder = ButterKnife.bind(this, view);
        // The layout's root view must be a ViewGroup, because it later serves as the parent for
        // flying chips.
        rootView = (ViewGroup) view;

        initViews();
        bindListeners();
        return view;
    }

    /**
     * On return to the screen, betting is allowed again and the resume time is recorded;
     * getBetLimit returns that time. If cards have been dealt and the next-round countdown is not
     * showing, each area that still has card views gets its real faces back from the stored server
     * lists. Otherwise the badges are cleared, and any area that shows one to three cards is reset
     * to three fresh placeholder cards.
     */
    @Override
    public void onResume() {
        super.onResume();
        canBet = true;
        lastResumeTime = System.currentTimeMillis();
        if (isDealt) {
            if (layoutTipForNext != null && layoutTipForNext.getVisibility() != View.VISIBLE) {
                int childrenSize;
                if (pokerZxLayout != null && pokerZxLayout.getChildCount() > 0 && bakerCardList != null) {
                    childrenSize = pokerZxLayout.getChildCount();
                    // The number of faces to restore is the number of card views, with a minimum
                    // of two. For example, 1 view gives 2 cards and 3 views give 3. subList(0, n)
                    // throws if the stored list holds fewer than n entries.
                    childrenSize = childrenSize < 2 ? childrenSize + 1 : childrenSize;
                    List<Card> bankerCards = com.annimon.stream.Stream.of(bakerCardList.subList(0, childrenSize)).map(LiveOdysseyGameFragment::parseResumeZxCard).collect(com.annimon.stream.Collectors.toList());
                    pokerZxLayout.setPokers(bankerCards);
                }

                if (pokerZzbLayout != null && pokerZzbLayout.getChildCount() > 0 && tianCardList != null) {
                    childrenSize = pokerZzbLayout.getChildCount();
                    childrenSize = childrenSize < 2 ? childrenSize + 1 : childrenSize;
                    List<Card> list1 = com.annimon.stream.Stream.of(tianCardList.subList(0, childrenSize)).map(LiveOdysseyGameFragment::parseResumeZzbCard).collect(com.annimon.stream.Collectors.toList());
                    pokerZzbLayout.setPokers(list1);
                }
                if (pokerBjjLayout != null && pokerBjjLayout.getChildCount() > 0 && diCardList != null) {
                    childrenSize = pokerBjjLayout.getChildCount();
                    childrenSize = childrenSize < 2 ? childrenSize + 1 : childrenSize;
                    List<Card> list2 = com.annimon.stream.Stream.of(diCardList.subList(0, childrenSize)).map(LiveOdysseyGameFragment::parseResumeBjjCard).collect(com.annimon.stream.Collectors.toList());
                    pokerBjjLayout.setPokers(list2);
                }

            }
        } else {
            clearBakerPoint();
            // getCurrentShowPokerSize counts the cards shown, and an area is reset only when that
            // count is between 1 and 3 inclusive; an empty area is left empty.
            int zxCurrentShowPokerSize = pokerZxLayout.getCurrentShowPokerSize();
            if (zxCurrentShowPokerSize <= 3 && zxCurrentShowPokerSize >= 1) {
                pokerZxLayout.clearPokers();
                pokerZxLayout.setPokersWithStyle(createBetCards(), true);
            }
            int zzbCurrentShowPokerSize = pokerZzbLayout.getCurrentShowPokerSize();
            if (zzbCurrentShowPokerSize <= 3 && zzbCurrentShowPokerSize >= 1) {
                pokerZzbLayout.clearPokers();
                pokerZzbLayout.setPokersWithStyle(createBetCards(), true);
            }
            int bjjCurrentShowPokerSize = pokerBjjLayout.getCurrentShowPokerSize();
            if (bjjCurrentShowPokerSize <= 3 && bjjCurrentShowPokerSize >= 1) {
                pokerBjjLayout.clearPokers();
                pokerBjjLayout.setPokersWithStyle(createBetCards(), true);
            }

        }
    }

    /**
     * Turns one numeric card code from the server into a Card. The parseResume, parseRedeal and
     * parseRestore helpers for all three areas share this body, and Integer.parseInt throws
     * NumberFormatException on text that is not a number.
     */
    static Card parseResumeZxCard(String value) {
        return new Card(Integer.parseInt(value));
    }

    static Card parseResumeZzbCard(String value) {
        return new Card(Integer.parseInt(value));
    }

    static Card parseResumeBjjCard(String value) {
        return new Card(Integer.parseInt(value));
    }

    @Override
    public void onPause() {
        super.onPause();

    }


    /**
     * Deals one cardSurplus card from the deck view into the area for the given level (1 for zx, 2
     * for zzb, 3 for bjj), but only while that area shows fewer than three cards. It is called by
     * onReset and by the rotation listeners from bindRotateCallbacks, so each finished card
     * rotation pulls the next card until the area holds three. Level 0 matches no case, and errors
     * are printed and then dropped.
     */
    private void showSurplusCardView(int level) {

        switch (level) {
            case 1:
                try {
                    if (pokerZxLayout != null) {

                        int pokerZxSize = pokerZxLayout.getCurrentShowPokerSize();
                        if (pokerZxSize < 3) {
                            pokerZxLayout.dealPoker(cardSurplus, mSurplusCardView);
                        }
                        LogUtil.debug("pokerDiSize =" + pokerZxSize);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 2:
                try {
                    if (pokerZzbLayout != null) {
                        int pokerRenSize = pokerZzbLayout.getCurrentShowPokerSize();
                        if (pokerRenSize < 3) {
                            pokerZzbLayout.dealPoker(cardSurplus, mSurplusCardView);
                        }
                        LogUtil.debug("pokerRenSize =" + pokerRenSize);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 3:
                try {
                    if (pokerBjjLayout != null) {
                        int pokerBjjSize = pokerBjjLayout.getCurrentShowPokerSize();
                        if (pokerBjjSize < 3) {
                            // For bjj, a count below 2 just deals a card. A count of exactly 2
                            // means this is the third and final card, so the deck view is also
                            // hidden 200 ms later.
                            if (pokerBjjSize < 2) {
                                pokerBjjLayout.dealPoker(cardSurplus, mSurplusCardView);
                            } else if (pokerBjjSize == 2) {
                                pokerBjjLayout.dealPoker(cardSurplus, mSurplusCardView);
                                uiHandler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        mSurplusCardView.setVisibility(View.GONE);
                                    }
                                }, 200);

                            }
                        }
                        LogUtil.debug("pokerBjjLayout =" + pokerBjjSize);

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }


    /**
     * Builds the Dagger component that injects presenter; this must happen before
     * presenter.initWithBundle is called. It also prepares coinFlyImage, a 17x15 dp coin that
     * every coin-flight message reuses. tableBetMap is created here, so any method that touches it
     * needs onCreateView to have run first.
     */
    private void initViews() {

        LiveOdysseyGameFragmentComponent
                .builder()
                .liveOdysseyGameFragmentModule(new LiveOdysseyGameFragmentModule(this))
                .build()
                .inject(this);

        presenter.initWithBundle(getArguments());
        // 设置播放声音信息
        soundSetting = AppSettings.getInstance(getActivity());

        // 设置金币
        coinFlyImage = new ImageView(getActivity());
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.width = ScreenUtil.dp2px(17.0F);
        layoutParams.height = ScreenUtil.dp2px(15.0F);
        coinFlyImage.setImageResource(R.drawable.iv_bull_coin);
        coinFlyImage.setLayoutParams(layoutParams);


        // The chain of calls that reads the balance can fail when no user or account is loaded.
        // The exception is caught, and coinBalance stays 0 until setBalance supplies a value.
        try {
            coinBalance = UserManager.getInstance().getCurrentUser().getUserAccount().getGameCoinCurrNum();
            tvUserCoins.setText(DecimalUtils.formatCountDown(coinBalance));
        } catch (Exception e) {
            e.printStackTrace();
        }
        tableBetMap = new HashMap<>();
    }

    private void bindListeners() {
        tvCoinRecharge.setOnClickListener(this::onRechargeClick);
    }

    /**
     * Plays the click animation on the recharge text and then posts a PreGoPayCoinEvent, so
     * whichever EventBus subscriber receives it handles the recharge.
     */
    void onRechargeClick(View view) {
        AnimationHelper.playClickAnimation(tvCoinRecharge);
        postGoPayEvent();
    }

    private void postGoPayEvent() {
        EventBus.getDefault().post(new PreGoPayCoinEvent());
    }


    @Override
    public OdysseyPresenter getPresenter() {
        return presenter;
    }

    // 选中某筹码
    @Override
    public void showBetChip(View view, int pos) {

        if (selectedChipIndex == -1) {//未选中筹码但是点击了下注按钮,默认第一个

            selectedChipIndex = 0;
            selectedChip = chipAdapter.getItemView(0);
            selectedChip.startShine();
        } else {
            selectedChipIndex = pos;
            selectedChip = (HundredBullJettonSelectItemView) view;
        }

        if (chipAdapter != null) {
            for (int i = 0; i < chipAdapter.getItemCount(); i++) {
                if (i != selectedChipIndex) {
                    chipAdapter.getItemView(i).stopShine();
                }
            }
        }

    }

    // 展示庄家牌型并作出相应动画
    public void showBakerPoint() {
        if (dealResponse != null) {
            try {
                int cardType = dealResponse.getCard_info().getBakerCardInfo().getCardType();
                int imgId = presenter.getBankerPointDrawable(cardType);
                ivBakerPoint.setImageResource(imgId);

                ScaleAnimation scaleAnimation = new ScaleAnimation(0.3f, 1.1f
                        , 0.3f, 1.1f
                        , Animation.RELATIVE_TO_SELF, 0.5f
                        , Animation.RELATIVE_TO_SELF, 0.5f);
                scaleAnimation.setDuration(1000);
                scaleAnimation.setFillAfter(true);
                llBakerPointLayout.setVisibility(View.VISIBLE);
                llBakerPointLayout.startAnimation(scaleAnimation);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }


    // 展示点数并作出相应动画
    public void showPointAnimation(int degree) {
        try {
            DealOdysseyPokerReturnResponse.CardInfoBean cardInfo = dealResponse.getCard_info();
            DealOdysseyPokerReturnResponse.WinningBean winning = dealResponse.getWinning();
            // The area to highlight is chosen by checking the results in order, with later winners
            // taking priority: bjj (3) beats zzb (2), which beats zx (1), and 0 means none of the
            // three won. For example, if both zx and bjj have result 1, the value is 3.
            int zxHighLight = winning.getZxResult() == 1 ? 1 : 0;
            int zzbHighLight = winning.getZzbResult() == 1 ? 2 : zxHighLight;
            int highLight = winning.getBjjResult() == 1 ? 3 : zzbHighLight;

            ScaleAnimation scaleAnimation = new ScaleAnimation(0.3f, 1.1f
                    , 0.3f, 1.1f
                    , Animation.RELATIVE_TO_SELF, 0.5f
                    , Animation.RELATIVE_TO_SELF, 0.5f);
            scaleAnimation.setDuration(500);
            scaleAnimation.setFillAfter(true);
            if (degree <= 3) {
                switch (degree) {
                    case 1:
                        int cardType = cardInfo.getBakerCardInfo().getCardType();
                        int imgId = presenter.getCardTypeDrawable(cardType);
                        mImgZxPoint.setImageResource(imgId);
                        mZxPointLayout.setVisibility(View.VISIBLE);
                        mZxPointLayout.startAnimation(scaleAnimation);
                        break;
                    case 2:
                        int cardType2 = cardInfo.getTianCardInfo().getCardType();
                        int imgId2 = presenter.getCardTypeDrawable(cardType2);
                        mImgZzbPoint.setImageResource(imgId2);
                        mZzbPointLayout.setVisibility(View.VISIBLE);
                        mZzbPointLayout.startAnimation(scaleAnimation);
                        break;
                    case 3:
                        int cardType3 = cardInfo.getDiCardinfo().getCardType();
                        int imgId3 = presenter.getCardTypeDrawable(cardType3);
                        mImgBjjPoint.setImageResource(imgId3);
                        mBjjPointLayout.setVisibility(View.VISIBLE);
                        mBjjPointLayout.startAnimation(scaleAnimation);
                        break;
                    default:
                        break;
                }
                // The highlight is posted once for each revealed area, and every time with the
                // same winner level, because it is computed from the whole deal rather than from
                // this degree.
                uiHandler.postDelayed(() -> setupSeatLayerForLevel(highLight), 3500);
                if (degree == 3) {
                    uiHandler.postDelayed(this::settleRound, settleDelay);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @BindView(R.id.layout_bull_countdown)
    RelativeLayout layoutCountdown;
    @BindView(R.id.countdown_seconds)
    TextView countdownSeconds;
    /**
     * Every sound in this class plays only when getGameSoundEffect() returns 1.
     */
    private AppSettings soundSetting;
    @BindView(R.id.layout_tip_next)
    LinearLayout layoutTipForNext;


    private ImageView coinFlyImage;

    /**
     * Set by refreshMyBet. settleRound uses it to choose between showing the user's own result and
     * the no-bet text.
     */
    private boolean hasMyBet = false;

    /**
     * The entry for this user in the last deal's accounts. refreshMyBet does not reset it when no
     * entry matches, but in that case hasMyBet stays false, so settleRound does not read it.
     */
    private DealOdysseyPokerReturnResponse.AccountsBean myAccount = null;

    /**
     * Finds the current user's account in the deal, whose keys are user ids written as strings.
     * The user counts as having bet if any of the four results is non-zero.
     * Integer.valueOf(itemId) is unboxed for the == test against the int uid, so the comparison is
     * by value. A key that is not a number throws, and that stops the scan inside the catch.
     */
    public void refreshMyBet() {
        hasMyBet = false;
        if (dealResponse != null) {
            int uid = KratosApplication.getCurrentUser().getUserId();
            try {
                Set<Map.Entry<String, DealOdysseyPokerReturnResponse.AccountsBean>> accountEntrySet =
                        dealResponse.getAccounts().entrySet();
                for (Map.Entry<String, DealOdysseyPokerReturnResponse.AccountsBean> item : accountEntrySet) {
                    String itemId = item.getKey();
                    if (itemId != null && Integer.valueOf(itemId) == uid) {
                        myAccount = item.getValue();
                        if (myAccount != null) {
                            if (myAccount.getTianLargeResult() != 0
                                    || myAccount.getTianSmallResult() != 0
                                    || myAccount.getDiLargeResult() != 0
                                    || myAccount.getDiSmallResult() != 0) {
                                hasMyBet = true;
                            }

                        } else {
                            hasMyBet = false;
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void updateMyPayout(int accountType) {
        try {
            Long tianLargePayout, tianSmallPayou, diLargePayout, diSmallPayout;
            switch (accountType) {
                case 1:
                    tianLargePayout = myAccount.getTianLargeResult();
                    tianSmallPayou = myAccount.getTianSmallResult();
                    break;
                case 2:
                    diLargePayout = myAccount.getDiLargeResult();
                    diSmallPayout = myAccount.getDiSmallResult();
                    break;
                default:
                    tianLargePayout = 0L;
                    tianSmallPayou = 0L;
                    break;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 纸牌移动动画
    public void animateView(View objectView) {
        TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0
                , Animation.RELATIVE_TO_SELF, 0
                , Animation.RELATIVE_TO_SELF, -0.3f
                , Animation.RELATIVE_TO_SELF, 0);
        //持续时间
        translateAnimation.setDuration(2000L);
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
        objectView.startAnimation(translateAnimation);
    }


    /**
     * Only selfTotal is used; it is shown through showWinLoss after 200 ms.
     */
    @Override
    public void setBetAmount(long selfTotal, long tableTotal) {
        uiHandler.postDelayed(() -> showWinLoss(selfTotal), 200);
    }

    /**
     * Non-negative amounts get a leading "+", and negative amounts already carry their minus sign,
     * so 0 gives "+0" and -50 gives "-50". The pop animation plays at once, and the lose sound is
     * scheduled 1 s later in both cases.
     */
    void showWinLoss(long amount) {
        StringBuilder sb = new StringBuilder();
        if (amount >= 0) {
            sb.append("+").append(amount);
            layoutBullResult.setBackgroundResource(R.drawable.bg_odyssey_win);
        } else {
            sb.append(amount);
            layoutBullResult.setBackgroundResource(R.drawable.bg_odyssey_win);
        }
        tvSelfChangeNum.setText(sb.toString());
        uiHandler.postDelayed(this::playLoseSoundA, 1000);
        layoutBullResult.setVisibility(View.VISIBLE);
        AnimationHelper.playPopAnimation(layoutBullResult);
    }


    /**
     * Set in onResume and returned by getBetLimit.
     */
    private long lastResumeTime;

    /**
     * Returned by isBetting. onResume, showNextTip, showWinner for 4 seconds or fewer, and
     * onRoomInfo without last cards set it to true; showWinner set it to false when more than 4
     * seconds remain.
     */
    private boolean canBet = true;


    // 最后一局结果，进入房间时显示
    private CardInfoBean lastCardInfo;

    /**
     * Shows this round's outcome and then starts moving to the next round. The finally block runs
     * on every path, including the early return for the reward dialog and any exception. It marks
     * the round as over, asks the presenter for fresh room data and posts startNextRound 5.5 s
     * later.
     */
    public void settleRound() {
        try {
            if (soundSetting.getGameSoundEffect() == 1) {
                SoundPlayer.getInstance().play(R.raw.bull_game_settle);
            }
            long bakerWin = dealResponse == null ? 0L : dealResponse.getBanker_account();

            String resultText;
            if (!hasMyBet) {
                // With no bet of its own, a replay shows the banker's net with a sign; for
                // example, 1200 gives "+1200" and -400 gives "-400". A live round shows "+0"
                // instead.
                if (isReplay) {
                    resultText = bakerWin >= 0 ? "+" + bakerWin : bakerWin + "";
                } else {
                    resultText = "+0";
                }
                layoutBullResult.setBackgroundResource(R.drawable.bg_odyssey_win);
            } else {
                long myWin = myAccount.getPlayer_account();
                if (myWin >= 0) {
                    resultText = "+" + myWin;

                    // The reward path is taken only when the account has exactly three tip ids,
                    // all three resolve to gifts and the user is not the room owner. On that path
                    // the presenter shows the reward and coins fly from its dialog after 800 ms.
                    // The return skips setting the result text and showing the result banner, but
                    // the finally block still runs.
                    List<GiftNow> giftNowList = presenter.getPropsByIds(myAccount.getTips());

                    if (myAccount.getTips() != null && myAccount.getTips().size() == 3
                            && !getPresenter().isOwner
                            && giftNowList != null && giftNowList.size() == 3) {
                        getPresenter().showWinReward(myWin, bakerWin, giftNowList);
                        uiHandler.postDelayed(this::showWinFlyCoins, 800);
                        uiHandler.postDelayed(this::playVictorySoundA, 1000);
                        return;
                    }
                    layoutBullResult.setBackgroundResource(R.drawable.bg_odyssey_win);
                    uiHandler.postDelayed(this::playVictorySoundB, 1000);
                    // A win of exactly 0 shows "+0" and plays the victory sound but starts no coin
                    // flight.
                    if (myWin > 0) {
                        startFlyCoinTimer(false);
                    }
                } else {
                    // A loss is shown with a leading space and its own minus sign, so -300 becomes
                    // " -300". Coins then fly from the coin icon toward the result text after 500
                    // ms.
                    resultText = " " + myWin;
                    uiHandler.postDelayed(this::showLoseFlyCoins, 500);
                    layoutBullResult.setBackgroundResource(R.drawable.bg_odyssey_win);
                    uiHandler.postDelayed(this::playLoseSoundB, 1000);
                }
            }
            tvSelfChangeNum.setText(resultText);
            layoutBullResult.setVisibility(View.VISIBLE);
            AnimationHelper.playPopAnimation(layoutBullResult);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            isRoundOver = true;
            getPresenter().fetchRoomData();
            uiHandler.postDelayed(this::startNextRound, 5500);
        }

    }

    /**
     * When true, chips do not shine, updateChipEnable is skipped and settleRound shows the
     * banker's result instead of "+0".
     */
    private boolean isReplay;

    /**
     * Returned by isWaiting and used by onResume to choose between restoring real cards and
     * resetting the placeholders. onDeal sets it to true; onReset, showWinner for more than 4
     * seconds and clearTable set it to false.
     */
    private boolean isDealt;

    /**
     * The percentage that updateChipEnable uses to work out what can still be bet. It defaults to
     * 20, is overwritten by the enter-game, new-game and room-info responses, and a value of 0 is
     * turned back into 20.
     */
    private int betRatio = 20;

    /**
     * Posted 1 s after showWinLoss shows a result.
     */
    final void playLoseSoundA() {
        if (soundSetting.getGameSoundEffect() == 1) {
            SoundPlayer.getInstance().play(R.raw.lose);
        }
    }

    /**
     * Holds the three area item views, with adapter positions 0, 1 and 2 serving as zx, zzb and
     * bjj throughout this class.
     */
    private OdysseyAdapter seatAdapter;

    private WrapLinearContentLinearLayoutManager seatLayoutManager;


    /**
     * Overlay that holds the highlighted copies of an area made by setupSeatLayer; clearTable
     * empties it.
     */
    @BindView(R.id.container)
    RelativeLayout container;
    /**
     * The two win flight methods and the loss flight method below are posted by settleRound. Each
     * starts a burst of coin flights through startFlyCoinTimer.
     */
    final void showWinFlyCoins() {
        startFlyCoinTimer(false);
    }

    final void playVictorySoundA() {
        if (soundSetting.getGameSoundEffect() == 1) {
            SoundPlayer.getInstance().play(R.raw.bull_game_victory);
        }
    }

    final void playVictorySoundB() {
        if (soundSetting.getGameSoundEffect() == 1) {
            SoundPlayer.getInstance().play(R.raw.bull_game_victory);
        }
    }

    final void showLoseFlyCoins() {
        startFlyCoinTimer(true);
    }

    final void playLoseSoundB() {
        if (soundSetting.getGameSoundEffect() == 1) {
            SoundPlayer.getInstance().play(R.raw.lose);
        }
    }

    /**
     * Posted by settleRound 5.5 s after it runs. It wipes the table first and then shows the tip
     * for the next round.
     */
    final void startNextRound() {
        clearTable();
        showNextTip();
    }

    /**
     * Highlights the winning area. A dimming layer and all shang frames are shown, and a fresh
     * item view is built as a copy of the winner. The copy is placed at the original item's
     * on-screen coordinates, and the original's chip container is moved into it so its chips
     * appear above the layer. The winner's shang frame is hidden and its xia frame shown. A level
     * that matches no case (0) leaves only the layer and the shang frames visible, and
     * clearRoundViews undoes all of this.
     */
    private void setupSeatLayer(int level) {

        int[] location = new int[2];
        OdysseyItemView zxItemView = null;
        OdysseyItemView zzbItemView = null;
        OdysseyItemView bjjItemView = null;
        zxShang.setVisibility(View.VISIBLE);
        zzbShang.setVisibility(View.VISIBLE);
        bjjShang.setVisibility(View.VISIBLE);
        ivLayerOn.setVisibility(View.VISIBLE);
        LittleAbove.setVisibility(View.VISIBLE);
        llJettonLayout.setBackgroundColor(getResources().getColor(R.color.layer_color));


        OdysseyAdapter.OdysseyViewHolder viewHolder = new OdysseyAdapter.OdysseyViewHolder(new OdysseyItemView(getHostActivity()));
        switch (level) {
            case 1:
                zxItemView = viewHolder.getOdysseyView();
                zxItemView.setOdysseyByPosition(new OdysseyResponse(0), 0);
                OdysseyItemView zxHolder = (OdysseyItemView) mSelectRecyclerView.getChildAt(0);
                // A view can have only one parent, and addView throws IllegalStateException for a
                // view that still has one, so the chip container is detached from its recycler
                // item before it is added to the copy.
                zxChipLayout = zxHolder.getChipContainer();
                ((ViewGroup) zxChipLayout.getParent()).removeView(zxChipLayout);
                zxHolder.getLocationOnScreen(location);
                RelativeLayout.LayoutParams zxJettonParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                zxJettonParams.setMargins(location[0], location[1], 0, 0);
                zxItemView.setLayoutParams(zxJettonParams);
                zxItemView.setContentAfter(1);
                zxItemView.getChipContainer2().addView(zxChipLayout);
                container.addView(zxItemView);
                zxShang.setVisibility(View.INVISIBLE);
                zxXia.setVisibility(View.VISIBLE);
                break;
            case 2:
                zzbItemView = viewHolder.getOdysseyView();
                zzbItemView.setOdysseyByPosition(new OdysseyResponse(1), 1);
                // The zzb original is kept in a field; for zx and bjj it stays in a local
                // variable.
                zzbTempItem = (OdysseyItemView) mSelectRecyclerView.getChildAt(1);
                zzbChipLayout = zzbTempItem.getChipContainer();
                ((ViewGroup) zzbChipLayout.getParent()).removeView(zzbChipLayout);
                zzbTempItem.getLocationOnScreen(location);
                RelativeLayout.LayoutParams zzbJettonParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                zzbJettonParams.setMargins(location[0], location[1], 0, 0);
                zzbItemView.setLayoutParams(zzbJettonParams);
                zzbItemView.setContentAfter(2);
                zzbItemView.getChipContainer2().addView(zzbChipLayout);
                container.addView(zzbItemView);
                zzbShang.setVisibility(View.INVISIBLE);
                zzbXia.setVisibility(View.VISIBLE);
                break;
            case 3:
                bjjItemView = viewHolder.getOdysseyView();
                bjjItemView.setOdysseyByPosition(new OdysseyResponse(2), 2);
                OdysseyItemView bjjHolder = (OdysseyItemView) mSelectRecyclerView.getChildAt(2);
                bjjChipLayout = bjjHolder.getChipContainer();
                ((ViewGroup) bjjChipLayout.getParent()).removeView(bjjChipLayout);
                bjjHolder.getLocationOnScreen(location);
                RelativeLayout.LayoutParams bjjJettonParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                bjjJettonParams.setMargins(location[0], location[1], 0, 0);
                bjjItemView.setLayoutParams(bjjJettonParams);
                bjjItemView.setContentAfter(2);
                bjjItemView.getChipContainer2().addView(bjjChipLayout);
                container.addView(bjjItemView);
                bjjShang.setVisibility(View.INVISIBLE);
                bjjXia.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }

        // Each tableBetMap value is {own bet, table total}. Only the copy created above for this
        // level has non-null fields, so only that area's labels are filled. For example, {1: [500,
        // 12000]} at level 2 writes 500 and 12000 through formatWanYi.
        Set<Integer> bets = tableBetMap.keySet();
        for (int bet : bets) {
            switch (bet) {
                case 0://0是zx
                    if (zxItemView != null) {
                        long[] betCountsZx = tableBetMap.get(bet);
                        zxItemView.getCurrUserBetCountView().setText(DecimalUtils.formatWanYi(betCountsZx[0]));
                        zxItemView.getCurrTotalBetCountView().setText(DecimalUtils.formatWanYi(betCountsZx[1]));
                    }
                    break;
                case 1://1是zzb
                    if (zzbItemView != null) {
                        long[] betCountsZzb = tableBetMap.get(bet);
                        zzbItemView.getCurrUserBetCountView().setText(DecimalUtils.formatWanYi(betCountsZzb[0]));
                        zzbItemView.getCurrTotalBetCountView().setText(DecimalUtils.formatWanYi(betCountsZzb[1]));

                    }
                    break;
                case 2://2是bjj
                    if (bjjItemView != null) {

                        long[] betCountsBjj = tableBetMap.get(bet);
                        bjjItemView.getCurrUserBetCountView().setText(DecimalUtils.formatWanYi(betCountsBjj[0]));
                        bjjItemView.getCurrTotalBetCountView().setText(DecimalUtils.formatWanYi(betCountsBjj[1]));
                    }
                    break;
                default:
                    break;
            }
        }

    }



    /**
     * 播放赢钱飞金币动画
     *
     * @param isLose 是否是输钱
     */
    private void startFlyCoinTimer(boolean isLose) {
        Timer timer = new Timer();
        if (isLose) {
            flyTask = new TimerTask() {
                @Override
                public void run() {
                    uiHandler.sendEmptyMessage(3);
                }
            };
        } else {
            flyTask = new TimerTask() {
                @Override
                public void run() {
                    uiHandler.sendEmptyMessage(2);
                }
            };
        }
        timer.schedule(flyTask, 10, 35);
        uiHandler.postDelayed(timer::cancel, 500);
    }

    /**
     * Holds only the most recent burst task. onDestroyView cancels it, because that method also
     * removes the handler's pending Timer cancel.
     */
    TimerTask flyTask;

    /**
     * Returns the host activity instead of the base Fragment context, so this can be null once the
     * fragment is detached.
     */
    @Override
    public Context getContext() {
        return getHostActivity();
    }

    /**
     * A negative balance leaves the stored and displayed value unchanged, but the chip limits are
     * still recomputed unless this is a replay.
     */
    @Override
    public void setBalance(long balance) {
        if (balance >= 0) {
            coinBalance = balance;
            tvUserCoins.setText(DecimalUtils.formatCountDown(balance));
        }
        if (!isReplay) {
            updateChipEnable();
        }
    }


    // 庄家剩余金币
    private long bankerRemain;

    // 各下注区的下注金币: [自己, 总数]
    private HashMap<Integer, long[]> tableBetMap;

    /**
     * The last deal response. showPointAnimation, refreshMyBet and settleRound read it, and
     * clearTable does not clear it.
     */
    private DealOdysseyPokerReturnResponse dealResponse;

    @Override
    public void setBetState(boolean isDealing, int count) {

    }

    /**
     * Sets up chips when the list is non-empty and builds the seats from the static
     * OdysseyResponse.getList().
     */
    @Override
    public void onEnterGame(EnterGameOdysseyResponse response) {
        List<ChipListBean> chips = response.getChipList();
        betRatio = response.getBetRatio();
        if (chips != null && chips.size() > 0) {
            setupChipList(chips);
        }
        setupSeats(OdysseyResponse.getList());
    }

    /**
     * Starts a fresh round. It resets the user's bet and the banker amount, clears the table and
     * posts a bet count of 0 for other listeners. If the server says seconds remain, showWinner
     * starts the betting phase with that many seconds.
     */
    @Override
    public void onNewGame(GameNewHundredResponse response) {
        totalBetCoins = 0;
        bankerRemain = 0;
        betRatio = response.getBetRatio();
        clearTable();
        EventBus.getDefault().post(new UserBetCountEvent(totalBetCoins));
        List<ChipListBean> chips = response.getChipList();
        if (chips != null && chips.size() > 0) {
            setupChipList(chips);
        }
        if (response.getGameTimeOutStart() > 0) {
            showWinner(response.getGameTimeOutStart());
        }
    }
    /**
     * Filled with the chip ids in list order. Each setupChipList call appends to it and nothing
     * clears it. applyTableInfos uses the position of the first matching id as the chip adapter
     * position.
     */
    private List<Integer> chipIds = new ArrayList<>();
    /**
     * The adapter and layout manager are created only the first time. Later calls only append ids,
     * so the chips shown stay those of the first list. The selection refresh is posted 200 ms
     * later so the RecyclerView has had a layout pass to create the item views that getItemView
     * returns.
     */
    private void setupChipList(List<ChipListBean> chips) {

        if (chips != null && chips.size() > 0) {
            for (int i = 0; i < chips.size(); i++) {
                chipIds.add(chips.get(i).getId());
            }
        } else if (chips != null) {
            chips.clear();
        }

        if (chipLayoutManager == null || chipAdapter == null) {
            chipLayoutManager = new WrapLinearContentLinearLayoutManager(getActivity());
            chipLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            chipAdapter = new HundredBullJettonSelectAdapter(getActivity(), chips);
            chipListRecyclerview.setLayoutManager(chipLayoutManager);
            chipListRecyclerview.setAdapter(chipAdapter);
            chipListRecyclerview.setItemAnimator(new DefaultItemAnimator());
            chipListRecyclerview.setOverScrollMode(View.OVER_SCROLL_NEVER);
        }
        uiHandler.postDelayed(this::refreshChipSelection, 200);
    }

    /**
     * Keeps the current chip index (0 if none was chosen), makes that chip shine unless this is a
     * replay, scrolls to it and stops every other chip from shining. updateChipEnable may then
     * move the selection down to the highest chip the user can afford.
     */
    final void refreshChipSelection() {
        try {
            if (selectedChipIndex == -1) {
                selectedChip = chipAdapter.getItemView(0);
                selectedChipIndex = 0;
            } else {
                selectedChip = chipAdapter.getItemView(selectedChipIndex);
            }
            if (selectedChip != null && !isReplay) {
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
            if (!isReplay) {
                updateChipEnable();

            }
        } catch (Exception e) {
            e.printStackTrace();
        }



    }

    /**
     * A new adapter and layout manager are built on every call, with onSeatSelected as the tap
     * handler. The rotation listeners and the cached item views are set up 200 ms later, once the
     * seat views exist.
     */
    public void setupSeats(List<OdysseyResponse> seats) {

        seatAdapter = new OdysseyAdapter(getHostActivity(), seats);
        seatLayoutManager = new WrapLinearContentLinearLayoutManager(getHostActivity());
        seatLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mSelectRecyclerView.setLayoutManager(seatLayoutManager);
        mSelectRecyclerView.setAdapter(seatAdapter);
        mSelectRecyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        seatAdapter.setListener(this::onSeatSelected);


        presenter.observeLayoutHeight(rlBetAreaLayout);
        currentItemView = (OdysseyItemView) seatLayoutManager.getChildAt(0);
        uiHandler.postDelayed(this::bindRotateCallbacks, 200);
    }

    /**
     * Stores the three seat views in the fields that clearTable and clearRoundViews reset later.
     * It also registers a listener on each card layout whose onReset deals that area's next card,
     * which chains dealing until each area holds three.
     */
    final void bindRotateCallbacks() {
        try {
            OdysseyItemView odysseyItemView1 = seatAdapter.getItemView(0);
            itemZx = odysseyItemView1;
            OdysseyItemView odysseyItemView2 = seatAdapter.getItemView(1);
            itemZzb = odysseyItemView2;
            OdysseyItemView odysseyItemView3 = seatAdapter.getItemView(2);
            itemBjj = odysseyItemView3;

            pokerZxLayout.setOnAnimationEndListener(new RotateView.RotationStateListener() {
                @Override
                public void onHide() {

                }

                @Override
                public void onReset() {
                    showSurplusCardView(1);

                }

            });
            pokerZzbLayout.setOnAnimationEndListener(new RotateView.RotationStateListener() {
                @Override
                public void onHide() {

                }

                @Override
                public void onReset() {
                    showSurplusCardView(2);
                }
            });

            pokerBjjLayout.setOnAnimationEndListener(new RotateView.RotationStateListener() {
                @Override
                public void onHide() {

                }

                @Override
                public void onReset() {
                    showSurplusCardView(3);

                }

            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Ends the betting phase and starts the reveal. It stops the countdown, records the deal,
     * works out whether this user bet and stores each area's card codes before scheduling that
     * area's reveal. If the presenter is waiting for a new game, the board is reset and the wait
     * tip shown instead of the cards.
     */
    @Override
    public void onDeal(DealOdysseyPokerReturnResponse dealResponse) {

        try {
            isCountingDown = false;
            //设置游戏状态
            isDealt = true;
            totalBetCoins = 0;
            EventBus.getDefault().post(new UserBetCountEvent(totalBetCoins));
            layoutCountdown.setVisibility(View.GONE);
            countdownSeconds.setText("");
            if (presenter.isPendingNewGame()) {
                resetBetUi();
                tipForWaitNext.setVisibility(View.VISIBLE);
            }
            tipForBetArea.setVisibility(View.GONE);
            layoutTipForNext.setVisibility(View.GONE);
            // 停止倒计时
            if (uiHandler.hasMessages(0)) {
                // Message 0 is the countdown tick. Removing it stops a countdown still running
                // when the deal arrives from changing the visible state again.
                uiHandler.removeMessages(0);
            }
            // 清除点数显示
            clearPointAnimations();
            this.dealResponse = dealResponse;
            refreshMyBet();
            if (this.dealResponse != null) {
                // {0:"庄家牌型"}
                // {1:"天牌型"}
                // {2:"地牌型"}
                DealOdysseyPokerReturnResponse.CardInfoBean cardInfo = this.dealResponse.getCard_info();
                if (cardInfo != null) {
                    DealOdysseyPokerReturnResponse.CardDetailInfoBean bakerCardInfo = cardInfo.getBakerCardInfo();
                    if (bakerCardInfo != null) {
                        bakerCardList = bakerCardInfo.getCardList();
                        scheduleCardDeal(1);
                    }
                    DealOdysseyPokerReturnResponse.CardDetailInfoBean tianCardInfo = cardInfo.getTianCardInfo();
                    if (tianCardInfo != null) {
                        tianCardList = tianCardInfo.getCardList();
                        scheduleCardDeal(2);
                    }
                    DealOdysseyPokerReturnResponse.CardDetailInfoBean diCardinfo = cardInfo.getDiCardinfo();
                    if (diCardinfo != null) {
                        diCardList = diCardinfo.getCardList();
                        scheduleCardDeal(3);
                    }

                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Schedules one area's reveal: zx at 2000 ms, zzb at 3000 ms and bjj at 4000 ms after the
     * deal. Nothing is scheduled while the next-round tip is visible, so a deal that arrives
     * during that countdown shows no cards.
     */
    private void scheduleCardDeal(final int pId) {

        if (layoutTipForNext != null && layoutTipForNext.getVisibility() != View.VISIBLE) {
            switch (pId) {
                case 1:
                    try {
                        uiHandler.postDelayed(this::redealZx, zxTimeDelayed);
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                case 2:
                    try {
                        uiHandler.postDelayed(this::redealZzb, zzbTimeDelayed);
                        return;
                    } catch (Exception e2) {
                        e2.printStackTrace();
                        return;
                    }
                case 3:
                    try {
                        uiHandler.postDelayed(this::redealBjj, bjjTimeDelayed);
                        return;
                    } catch (Exception e3) {
                        e3.printStackTrace();
                        return;
                    }
                default:
                    return;
            }
        }
    }

    /**
     * Runs only if the zx area already holds dealt placeholder cards. It schedules the point badge
     * 300 ms later and then swaps in the real faces, with the count worked out as in onResume. The
     * zzb and bjj methods below do the same for their areas.
     */
    final void redealZx() {
        if (pokerZxLayout != null && pokerZxLayout.getChildCount() > 0 && bakerCardList != null) {
            postRedealDelay(1);
            int childrenSize = pokerZxLayout.getChildCount();
            childrenSize = childrenSize < 2 ? childrenSize + 1 : childrenSize;
            List<Card> bankerCards = com.annimon.stream.Stream.of(bakerCardList.subList(0, childrenSize)).map(LiveOdysseyGameFragment::parseRedealZxCard).collect(com.annimon.stream.Collectors.toList());
            pokerZxLayout.setPokers(bankerCards);
        }
    }

    static Card parseRedealZxCard(String value) {
        return new Card(Integer.parseInt(value));
    }

    final void redealZzb(){
        if (pokerZzbLayout != null && pokerZzbLayout.getChildCount() > 0 && tianCardList != null) {
            postRedealDelay(2);
            int childrenSize = pokerZzbLayout.getChildCount();
            childrenSize = childrenSize < 2 ? childrenSize + 1 : childrenSize;
            List<Card> list1 = com.annimon.stream.Stream.of(tianCardList.subList(0, childrenSize)).map(LiveOdysseyGameFragment::parseRedealZzbCard).collect(com.annimon.stream.Collectors.toList());
            pokerZzbLayout.setPokers(list1);
        }
    }

    static Card parseRedealZzbCard(String value) {
        return new Card(Integer.parseInt(value));
    }

    final void redealBjj(){
        if (pokerBjjLayout != null && pokerBjjLayout.getChildCount() > 0 && diCardList != null) {
            postRedealDelay(3);
            int childrenSize = pokerBjjLayout.getChildCount();
            childrenSize = childrenSize < 2 ? childrenSize + 1 : childrenSize;
            List<Card> list2 = com.annimon.stream.Stream.of(diCardList.subList(0, childrenSize)).map(LiveOdysseyGameFragment::parseRedealBjjCard).collect(com.annimon.stream.Collectors.toList());
            pokerBjjLayout.setPokers(list2);
        }
    }

    static Card parseRedealBjjCard(String value) {
        return new Card(Integer.parseInt(value));
    }

    /**
     * Posts the point badge for a level 300 ms after that area's faces are set. For a deal at time
     * 0, the badges appear at 2300, 3300 and 4300 ms, and settleRound runs 2200 ms after the last
     * one, at 6500 ms.
     */
    private void postRedealDelay(int degree) {
        try {
            uiHandler.postDelayed(() -> showPointForLevel(degree), 300);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 设置翻牌动画执行的延迟时间
    private long zxTimeDelayed = 2000;
    /**
     * The reveal stagger that scheduleCardDeal uses, with bjj last, so that bjj's badge is the one
     * that triggers settlement.
     */
    private long zzbTimeDelayed = 3000;
    private long bjjTimeDelayed = 4000;
    // 最后一个点数展示后到结算的延迟时间
    private long settleDelay = 2200;

    /**
     * True while the betting countdown runs. onSeatSelected only sends bets while it is set, and
     * isDealing returns it.
     */
    private boolean isCountingDown = false;
    /**
     * Raw card codes for each area from the last deal, read when the faces are set in the redeal
     * methods and in onResume.
     */
    private List<String> bakerCardList, tianCardList, diCardList;

    void showPointForLevel(int level) {
        showPointAnimation(level);
    }

    /**
     * Starts a new visual round: shows and shuffles the deck, marks the table as not dealt, builds
     * new placeholder cards and deals the first card into each area that has fewer than three.
     * Level 0 matches nothing in showSurplusCardView. Later cards come from the rotation
     * listeners, and showWinner posts this 2 s after betting opens.
     */
    @Override
    public void onReset() {
        mSurplusCardView.setVisibility(View.VISIBLE);
        mSurplusCardView.startShuffle();
        // 洗牌动画
        if (soundSetting.getGameSoundEffect() == 1) {
            SoundPlayer.getInstance().play(R.raw.shuffle);
        }
        isDealt = false;
        // 生成本局卡牌
        createRoundCards();
        showSurplusCardView(0);
        showSurplusCardView(1);
        showSurplusCardView(2);
        showSurplusCardView(3);

    }

    /**
     * cardSurplus is the card that dealPoker takes from the deck. Both createRoundCards and
     * createBetCards replace these fields.
     */
    Card cardSurplus, cardAce, cardTwo, cardThree, cardFour;

    private void createRoundCards() {
        cardSurplus = new Card(8);
        cardAce = new Card(1);
        cardTwo = new Card(2);
        cardThree = new Card(3);
        cardFour = new Card(4);
        cardSurplus.setType(PokerType.CLUB);
        cardAce.setType(PokerType.CLUB);
        cardTwo.setType(PokerType.HEART);
        cardThree.setType(PokerType.SPADE);
        cardFour.setType(PokerType.DIAMOND);
    }

    // 生成3张卡牌
    private List<Card> createBetCards() {
        List<Card> cards = new ArrayList<>();
        cardSurplus = new Card(8);
        cardAce = new Card(1);
        cardTwo = new Card(2);
        cards.add(cardSurplus);
        cards.add(cardAce);
        cards.add(cardTwo);
        return cards;
    }




    @Override
    public boolean isBetting() {
        return canBet;
    }

    /**
     * Returns the coins bet this round, not coinBalance.
     */
    @Override
    public long getBalance() {
        return totalBetCoins;
    }

    /**
     * Returns the countdown flag; the next override returns isDealt.
     */
    @Override
    public boolean isDealing() {
        return isCountingDown;
    }

    @Override
    public boolean isWaiting() {
        return isDealt;
    }

    /**
     * Selects the first chip item whose getId equals chipId: it shines, is scrolled into view and
     * every other chip stops shining. If no item matches, the selection is left unchanged.
     */
    @Override
    public void setCountdown(int chipId) {

        for (int i = 0; i < chipAdapter.getItemCount(); i++) {
            HundredBullJettonSelectItemView selectItemView = chipAdapter.getItemView(i);
            if (selectItemView != null && selectItemView.getId() == chipId) {
                selectedChip = selectItemView;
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
    }

    /**
     * Set to true by settleRound and to false by showWinner. While it is true, setChipLevel(6)
     * moves the selection to the chip at index 6.
     */
    private boolean isRoundOver = false;


    /**
     * Adds the landed chip hidden. The flying copy reaches this spot first, and showChipView
     * reveals the chip afterwards.
     */
    static void addChipViewHidden(RelativeLayout relativeLayout, SimpleDraweeView chipFly, RelativeLayout.LayoutParams params) {
        relativeLayout.addView(chipFly, params);
        chipFly.setVisibility(View.INVISIBLE);
    }

    /**
     * Animates the flying copy over the root for 300 ms at 20x20 dp. It starts at the selector's
     * chip image and ends at the hidden placed chip, then plays the chip sound if sound effects
     * are on.
     */
    void flyChip(SimpleDraweeView simpleDraweeView, ImageView chipImage, SimpleDraweeView chipFly) {
        // 筹码飞行动画
        ChipFlyAnimator.fly(getActivity(), simpleDraweeView
                , rootView, chipImage, chipFly
                , 300L, ScreenUtil.dp2px(20.0F), ScreenUtil.dp2px(20.0F));
        if (soundSetting.getGameSoundEffect() == 1) {
            SoundPlayer.getInstance().play(R.raw.chip);
        }
    }

    /**
     * Chip adapter position of the selected chip, or -1 when none is selected.
     */
    protected int selectedChipIndex = -1;

    protected int clickPosition;

    /**
     * Chip containers taken from the seat items by setupSeatLayer and put back by clearRoundViews.
     * Once set, they are not reset to null.
     */
    private RelativeLayout zxChipLayout;

    private RelativeLayout zzbChipLayout;

    private RelativeLayout bjjChipLayout;

    protected HundredBullJettonSelectItemView selectedChip;


    private WrapLinearContentLinearLayoutManager chipLayoutManager;

    private HundredBullJettonSelectAdapter chipAdapter;


    /**
     * Opens the betting window: sets the counting flag, replaces the tips with the countdown,
     * plays its sound and starts the per-second tick (message 0) after 200 ms.
     */
    final void startCountdown() {

        isCountingDown = true;
        tipForBetArea.setVisibility(View.GONE);
        layoutTipForNext.setVisibility(View.GONE);
        layoutCountdown.setVisibility(View.VISIBLE);
        AnimationHelper.playPopAnimation(layoutCountdown);
        if (soundSetting.getGameSoundEffect() == 1) {
            SoundPlayer.getInstance().play(R.raw.time_countdown);
        }
        uiHandler.sendEmptyMessageDelayed(0, 200L);
    }


    /**
     * Handles the seconds left in the betting phase. With more than 4 seconds, the board is reset,
     * the shuffle is posted for 2 s and the countdown for 1.5 s, starting from this value; for
     * example, 15 shows 15 down to 1 and then hides. With 4 seconds or fewer, it is too late to
     * join, so the wait tip is shown and the previous round's cards are restored.
     */
    @Override
    public void showWinner(int gameOutStart) {

        isRoundOver = false;
        LogUtil.debug("seconds=" + gameOutStart);
        if (gameOutStart > 4) {
            canBet = false;
            isDealt = false;
            resetBetUi();
            uiHandler.postDelayed(this::onReset, 2000);

            if (layoutTipForNext != null && layoutTipForNext.getVisibility() == View.VISIBLE) {
                layoutTipForNext.setVisibility(View.GONE);
            }
            if (tipForWaitNext != null && tipForWaitNext.getVisibility() == View.VISIBLE) {
                tipForWaitNext.setVisibility(View.GONE);
            }

            countdownRemaining = gameOutStart;
            tipForBetArea.setVisibility(View.VISIBLE);
            AnimationHelper.playPopAnimation(tipForBetArea);
            uiHandler.postDelayed(this::startCountdown, 1500);

        } else {
            canBet = true;

            tipForWaitNext.setVisibility(View.VISIBLE);
            AnimationHelper.playPopAnimation(tipForWaitNext);
            uiHandler.postDelayed(this::restoreCards, 200);
        }

    }


    /**
     * The index of the highest chip the user can afford, or -1 if none. updateChipEnable sets it.
     */
    private int chipLevel = -1;


    // 座位点击事件 放置筹码
    final void onSeatSelected(View view, int pos) {
        clickPosition = pos;
        currentItemView = (OdysseyItemView) view;
        if (selectedChip == null) {
            if (chipLevel != -1) {
                selectedChip = chipAdapter.getItemView(0);
                selectedChipIndex = 0;
            } else {
                selectedChip = null;
                selectedChipIndex = -1;
            }
        }
        if (selectedChip != null && !isReplay) {
            selectedChip.startShine();
        }
        if (selectedChipIndex != -1) {
            chipListRecyclerview.smoothScrollToPosition(selectedChipIndex);
        }
        if (isCountingDown) {
            if (selectedChip != null) {
                getPresenter().placeBet(currentItemView.getSeatId(), selectedChip.getId());
            }
            if (chipLevel != -1 && presenter.getBetStatus() == BetStatus.BET_OK) {
                placeChip(selectedChip, currentItemView.getChipContainer(), true);
            }
        }
    }


    /**
     * Applies a bet from any player. If it is this user's, the round total is updated and
     * broadcast when non-zero. The matching seat and chip are found, and the {own, total} entry in
     * tableBetMap is merged. A positive own amount only refreshes the own-bet label, because the
     * local tap already animated a chip; otherwise a static chip of the bet's type is dropped into
     * the area.
     */
    @Override
    public void onBetInfo(OdysseyBetInfoResponse betInfo) {

        if (betInfo != null) {
            if (betInfo.getFrom_id() == KratosApplication.getCurrentUser().getUserId()) {
                totalBetCoins = betInfo.getAllTableCoins();
                if (totalBetCoins != 0) {
                    EventBus.getDefault().post(new UserBetCountEvent(totalBetCoins));
                }
            }
            bankerRemain = betInfo.getBankerRemainFiveM();
            long currUserBetCount = betInfo.getUserRoomTableCoins();
            OdysseyBetInfoResponse.BetinfoBean betinfoBean = betInfo.getBetinfo();
            OdysseyItemView itemView = null;
            for (int i = 0; i < seatAdapter.getItemCount(); i++) {
                OdysseyItemView holder = seatAdapter.getItemView(i);
                if (holder.getSeatId() == betinfoBean.getTable()) {
                    itemView = holder;
                    break;
                }
            }

            if (tableBetMap.keySet().contains(betinfoBean.getTable())) {

                long[] betCounts = tableBetMap.get(betinfoBean.getTable());
                // Only a positive own amount replaces the stored one, so a bet with 0 as its own
                // amount keeps the user's figure. For example, [500, 3000] with total 4000 becomes
                // [500, 4000].
                if (betInfo.getUserRoomTableCoins() > 0) {
                    betCounts[0] = betInfo.getUserRoomTableCoins();
                }
                betCounts[1] = betInfo.getTableTotalCoins();
                tableBetMap.put(betinfoBean.getTable(), betCounts);
            } else {
                long[] betCounts = new long[2];
                betCounts[0] = betInfo.getUserRoomTableCoins();
                betCounts[1] = betInfo.getTableTotalCoins();
                tableBetMap.put(betinfoBean.getTable(), betCounts);
            }

            HundredBullJettonSelectItemView bullJettonSelectItemView = null;
            for (int j = 0; j < chipAdapter.getItemCount(); j++) {
                HundredBullJettonSelectItemView holder = chipAdapter.getItemView(j);
                if (holder.getId() == betinfoBean.getType()) {
                    bullJettonSelectItemView = holder;
                    break;
                }
            }

            // 下注的项目 显示这个item
            if (itemView != null) {
                if (currUserBetCount > 0) {

                    getPresenter().fetchRoomData();

                    itemView.getCurrUserBetCountView().setText(DecimalUtils.formatWanYi(betInfo.getUserRoomTableCoins()));
                } else {
                    placeChip(bullJettonSelectItemView, itemView.getChipContainer(), false);
                }
                itemView.getCurrTotalBetCountView().setText(DecimalUtils.formatWanYi(betInfo.getTableTotalCoins()));
            }
        }
    }

    /**
     * Drops one chip image at a random spot in an area. Only the listed denominations get an image
     * URL; any other value leaves the chip blank. With isLast false, the chip is added straight
     * away, visible and limited by addChipView's cap. With isLast true, it is added hidden, the
     * flying copy starts at 100 ms and the chip is revealed at 400 ms, just after the 300 ms
     * flight ends.
     */
    private void placeChip(HundredBullJettonSelectItemView bullJettonSelectItemViewd, RelativeLayout chipLayout, boolean isLast) {
        try {
            // 下注金币动画
            ImageView imageView = bullJettonSelectItemViewd.getChipsView();
            String imgUrl = "";
            switch (bullJettonSelectItemViewd.getGameCoin()) {
                case 100:
                    imgUrl = bullJettonSelectItemViewd.getImageUrl();
                    break;
                case 1000:
                    imgUrl = bullJettonSelectItemViewd.getImageUrl();
                    break;
                case 10000:
                    imgUrl = bullJettonSelectItemViewd.getImageUrl();
                    break;
                case 100000:
                    imgUrl = bullJettonSelectItemViewd.getImageUrl();
                    break;
                case 500000:
                    imgUrl = bullJettonSelectItemViewd.getImageUrl();
                    break;
                case 1000000:
                    imgUrl = bullJettonSelectItemViewd.getImageUrl();
                    break;
                case 5000000:
                    imgUrl = bullJettonSelectItemViewd.getImageUrl();
                    break;
                default:
                    break;
            }

            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.width = ScreenUtil.dp2px(20.0F);
            layoutParams.height = ScreenUtil.dp2px(20.0F);
            // nextInt needs a positive bound, so the area must be larger than the 20 dp chip. For
            // example, with a 200 px width and a 60 px chip, leftMargin falls in 0 to 139. A
            // container that is 0 wide or too small throws, and the catch drops that chip.
            layoutParams.leftMargin = Math.abs(MathUtils.random.nextInt(chipLayout
                    .getWidth() - layoutParams.width));
            layoutParams.topMargin = Math.abs(MathUtils.random.nextInt(chipLayout
                    .getHeight() - layoutParams.height));

            SimpleDraweeView chip = new SimpleDraweeView(getActivity());
            if (!TextUtils.isEmpty(imgUrl)) {
                chip.setImageURI(DataClient.getThumbnailUrl(imgUrl, getResources()
                        .getDimensionPixelSize(R.dimen.hundred_bull_chip_size), getResources()
                        .getDimensionPixelSize(R.dimen.hundred_bull_chip_size)
                        , -1));
            }

            if (!isLast) {
                chipLayout.post(() -> addChipView(chipLayout, chip, layoutParams));
            } else {
                chipLayout.post(() -> addChipViewHidden(chipLayout, chip, layoutParams));
                SimpleDraweeView chipFly = new SimpleDraweeView(getActivity());
                if (!TextUtils.isEmpty(imgUrl)) {
                    chipFly.setImageURI(DataClient.getThumbnailUrl(imgUrl, getResources()
                            .getDimensionPixelSize(R.dimen.hundred_bull_chip_size), getResources()
                            .getDimensionPixelSize(R.dimen.hundred_bull_chip_size)
                            , -1));
                }

                ViewGroup.LayoutParams chipFlyParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                chipFlyParams.width = ScreenUtil.dp2px(20.0F);
                chipFlyParams.height = ScreenUtil.dp2px(20.0F);
                chipFly.setLayoutParams(chipFlyParams);
                uiHandler.postDelayed(() -> flyChip(chipFly, imageView, chip), 100);

                // 显示下注的筹码
                uiHandler.postDelayed(() -> showChipView(chip), 400);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds a visible chip only while the container has fewer than 30 children, so later chips are
     * not drawn while the count labels still update. The hidden variant has no such limit.
     */
    static void addChipView(RelativeLayout relativeLayout, SimpleDraweeView chipFly, RelativeLayout.LayoutParams params) {

        if (relativeLayout.getChildCount() < 30) {
            relativeLayout.addView(chipFly, params);
            chipFly.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Requests a layout and then makes the hidden landed chip visible once the flying copy has
     * arrived.
     */
    static void showChipView(SimpleDraweeView chip) {
        chip.requestLayout();
        chip.setVisibility(View.VISIBLE);
    }


    /**
     * Point badges for each area. The zx fields bind to the di ids and the zzb fields to the ren
     * ids.
     */
    @BindView(R.id.ll_bjj_point_layout)
    LinearLayout mBjjPointLayout;
    @BindView(R.id.ll_di_point_layout)
    LinearLayout mZxPointLayout;
    @BindView(R.id.ll_ren_point_layout)
    LinearLayout mZzbPointLayout;
    @BindView(R.id.iv_bjj_point)
    ImageView mImgBjjPoint;
    @BindView(R.id.iv_di_point)
    ImageView mImgZxPoint;
    @BindView(R.id.iv_ren_point)
    ImageView mImgZzbPoint;

    /**
     * Tinted with layer_color while an area is highlighted and set back to transparent by
     * clearRoundViews.
     */
    @BindView(R.id.ll_jetton_layout)
    LinearLayout llJettonLayout;
    private OdysseyItemView zzbTempItem;
    /**
     * The three seat item views stored by bindRotateCallbacks; clearTable and clearRoundViews need
     * them to be set.
     */
    private OdysseyItemView itemZzb;
    private OdysseyItemView itemBjj;
    private OdysseyItemView itemZx;

    /**
     * Returns the board to empty: cards, badges, chips, counts, countdown, result, deck and wait
     * tip. The overlay is emptied before clearRoundViews runs. The detached copies still hold the
     * borrowed chip containers, so those containers still have a parent to be removed from before
     * they go back to their seats.
     */
    public void clearTable() {
        isDealt = false;
        OdysseyItemView odysseyItemView;
        if (pokerZxLayout != null) {
            pokerZxLayout.clearPokers();
        }
        if (pokerZzbLayout != null) {
            pokerZzbLayout.clearPokers();
        }
        if (pokerBjjLayout != null) {
            pokerBjjLayout.clearPokers();
        }
        if (llBakerPointLayout != null) {
            llBakerPointLayout.clearAnimation();
            ivBakerPoint.setImageResource(0);
            llBakerPointLayout.setVisibility(View.INVISIBLE);
        }
        clearPointAnimations();

        if (itemZx != null) {
            odysseyItemView = itemZx;
            odysseyItemView.getChipContainer().removeAllViews();
            odysseyItemView.getCurrTotalBetCountView().setText("0");
            odysseyItemView.getCurrUserBetCountView().setText("0");

        }

        if (itemZzb != null) {
            odysseyItemView = itemZzb;
            odysseyItemView.getChipContainer().removeAllViews();
            odysseyItemView.getCurrTotalBetCountView().setText("0");
            odysseyItemView.getCurrUserBetCountView().setText("0");

        }

        if (itemBjj != null) {
            odysseyItemView = itemBjj;
            odysseyItemView.getChipContainer().removeAllViews();
            odysseyItemView.getCurrTotalBetCountView().setText("0");
            odysseyItemView.getCurrUserBetCountView().setText("0");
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
        if (container != null) {
            container.removeAllViews();
        }

        clearRoundViews();
    }

    /**
     * Undoes setupSeatLayer: it hides the frames and the layer, moves each borrowed chip container
     * back into its seat's rlContainer and clears the per-area bet map.
     */
    private void clearRoundViews() {

        zxShang.setVisibility(View.GONE);
        zxXia.setVisibility(View.GONE);
        zzbShang.setVisibility(View.GONE);
        zzbXia.setVisibility(View.GONE);
        bjjShang.setVisibility(View.GONE);
        bjjXia.setVisibility(View.GONE);

        ivLayerOn.setVisibility(View.GONE);
        LittleAbove.setVisibility(View.GONE);
        llJettonLayout.setBackgroundColor(0x00000000);
        if (zxChipLayout != null) {
            ((ViewGroup) zxChipLayout.getParent()).removeView(zxChipLayout);
            itemZx.getRlContainer().addView(zxChipLayout);
        }
        if (zzbChipLayout != null) {
            ((ViewGroup) zzbChipLayout.getParent()).removeView(zzbChipLayout);
            itemZzb.getRlContainer().addView(zzbChipLayout);
        }
        if (bjjChipLayout != null) {
            ((ViewGroup) bjjChipLayout.getParent()).removeView(bjjChipLayout);
            itemBjj.getRlContainer().addView(bjjChipLayout);
        }
        tableBetMap.clear();
    }

    /**
     * A smaller reset than clearTable. It clears the cards, badges, result, deck and wait tip, but
     * keeps the chips, the counts, the highlight layer and isDealt.
     */
    private void resetBetUi() {

        if (pokerZxLayout != null) {
            pokerZxLayout.clearPokers();
        }
        if (pokerZzbLayout != null) {
            pokerZzbLayout.clearPokers();
        }
        if (pokerBjjLayout != null) {
            pokerBjjLayout.clearPokers();
        }
        if (llBakerPointLayout != null) {
            llBakerPointLayout.clearAnimation();
            ivBakerPoint.setImageResource(0);
            llBakerPointLayout.setVisibility(View.INVISIBLE);
        }
        clearPointAnimations();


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

    private void clearPointAnimations() {
        mImgZxPoint.setImageResource(0);
        mZxPointLayout.clearAnimation();
        mZxPointLayout.setVisibility(View.INVISIBLE);
        mImgZzbPoint.setImageResource(0);
        mZzbPointLayout.clearAnimation();
        mZzbPointLayout.setVisibility(View.INVISIBLE);
        mImgBjjPoint.setImageResource(0);
        mBjjPointLayout.clearAnimation();
        mBjjPointLayout.setVisibility(View.INVISIBLE);
    }

    /**
     * Clears the banker badge and all three area badges; onResume uses it before it resets the
     * placeholder cards.
     */
    private void clearBakerPoint() {
        llBakerPointLayout.clearAnimation();
        ivBakerPoint.setImageResource(0);
        llBakerPointLayout.setVisibility(View.INVISIBLE);
        clearPointAnimations();
    }

    /**
     * Shows the previous round's cards and badges for someone who joins late. Each area is drawn
     * only when its list has exactly three cards. A missing card detail throws, and the catch
     * stops the remaining areas.
     */
    final void restoreCards() {
        try {
            if (lastCardInfo != null) {
                // {0:"庄家牌型"}
                //   {1:"天牌型"}
                //   {2:"地牌型"}

                CardInfoBean.CardDetailInfoBean bakerCardInfo = lastCardInfo.getBakerCardInfo();
                List<Card> zxCards = com.annimon.stream.Stream.of(bakerCardInfo.getCardList()).map(LiveOdysseyGameFragment::parseRestoreZxCard).collect(com.annimon.stream.Collectors.toList());
                if (zxCards.size() == 3) {
                    pokerZxLayout.setPokers(zxCards);
                    mZxPointLayout.setVisibility(View.VISIBLE);
                    mImgZxPoint.setImageResource(presenter.getCardTypeDrawable(bakerCardInfo.getCardType()));
                }
                CardInfoBean.CardDetailInfoBean tianCardInfo = lastCardInfo.getTianCardInfo();
                List<Card> zzbCards = com.annimon.stream.Stream.of(tianCardInfo.getCardList()).map(LiveOdysseyGameFragment::parseRestoreZzbCard).collect(com.annimon.stream.Collectors.toList());
                if (zzbCards.size() == 3) {
                    pokerZzbLayout.setPokers(zzbCards);
                    mZzbPointLayout.setVisibility(View.VISIBLE);
                    mImgZzbPoint.setImageResource(presenter.getCardTypeDrawable(tianCardInfo.getCardType()));
                }
                CardInfoBean.CardDetailInfoBean diCardinfo = lastCardInfo.getDiCardinfo();
                List<Card> bjjCards = com.annimon.stream.Stream.of(diCardinfo.getCardList()).map(LiveOdysseyGameFragment::parseRestoreBjjCard).collect(com.annimon.stream.Collectors.toList());
                if (bjjCards.size() == 3) {
                    pokerBjjLayout.setPokers(bjjCards);
                    mBjjPointLayout.setVisibility(View.VISIBLE);
                    mImgBjjPoint.setImageResource(presenter.getCardTypeDrawable(diCardinfo.getCardType()));
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    static Card parseRestoreZxCard(String value) {
        return new Card(Integer.parseInt(value));
    }

    static Card parseRestoreZzbCard(String value) {
        return new Card(Integer.parseInt(value));
    }

    static Card parseRestoreBjjCard(String value) {
        return new Card(Integer.parseInt(value));
    }



    /**
     * Uses the default constructor, so the handler is bound to the Looper of the thread that
     * creates the fragment. Messages 0 and 1 are self-repeating one-second countdowns; 2 and 3
     * each run one coin flight for a win or a loss.
     */
    private Handler uiHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    // 倒计时
                    isCountingDown = true;
                    // The betting countdown stops below 1. Starting from 15, the loop shows 15
                    // down to 1 over 15 ticks, and the next tick hides it.
                    if (countdownRemaining < 1) {
                        isCountingDown = false;
                        countdownSeconds.setText("");
                        layoutCountdown.setVisibility(View.GONE);
                    } else {
                        countdownSeconds.setText("" + countdownRemaining);
                        // 剩余下注时间
                        countdownRemaining--;
                        uiHandler.sendEmptyMessageDelayed(0, 1000);
                    }
                    break;
                // This loop stops only below 0, so the value 5 set by showNextTip shows 5 down to
                // 0 over six ticks before the tip hides.
                case 1:
                    // 下局
                    if (tipNextRemaining < 0) {
                        tipToNextSeconds.setText("");
                        layoutTipForNext.setVisibility(View.GONE);
                    } else {
                        tipToNextSeconds.setText("" + tipNextRemaining);
                        //剩余选择时间
                        tipNextRemaining--;
                        uiHandler.sendEmptyMessageDelayed(1, 1000);
                    }
                    break;
                case 2:
                    // 赢钱金币飞行动画
                    try {
                        // If the reward dialog is showing, coins fly from its gift button to the
                        // coin icon; otherwise they fly from the result text.
                        if (getPresenter().getWinRewardDialog() != null && getPresenter().getWinRewardDialog().isShowing()) {
                            ChipFlyAnimator.fly(getActivity(), coinFlyImage
                                    , rootView, getPresenter().getWinRewardDialog().getSendGiftBtn(), iconUserCoin
                                    , 500L, 40, 40);
                        } else {
                            ChipFlyAnimator.fly(getActivity(), coinFlyImage
                                    , rootView, tvSelfChangeNum, iconUserCoin
                                    , 500L, 40, 40);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 3:
                    // 输钱金币飞行动画
                    try {
                        // A loss reverses the direction, so coins fly from the coin icon to the
                        // result text.
                        ChipFlyAnimator.fly(getActivity(), coinFlyImage
                                , rootView, iconUserCoin, tvSelfChangeNum
                                , 500L, 40, 40);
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
     * Rebuilds the screen when joining a room. With 3 seconds or fewer left, the last round's
     * cards are kept for restoreCards; if there are none, betting is allowed and the wait tip is
     * shown. Chips and seats are then set up, and the existing bets are applied 200 ms later, once
     * the seat views exist.
     */
    @Override
    public void onRoomInfo(RoomInfoResponse response) {
        try {
            if (layoutBullResult != null) {
                layoutBullResult.setVisibility(View.GONE);
            }
            if (response.getGameTimeOutStart() <= 3) {
                lastCardInfo = response.getCard_info();
                if (lastCardInfo == null) {
                    canBet = true;
                    tipForWaitNext.setVisibility(View.VISIBLE);
                }
            }
            List<ChipListBean> chipList = response.getChipInfoList();
            setupChipList(chipList);
            betRatio = response.getBetRatio();
            List<OdysseyResponse> places = OdysseyResponse.getList();
            List<RoomInfoResponse.PokerTableInfo> pokerTables = response.getPokerTableInfoList();
            setupSeats(places);
            uiHandler.postDelayed(() -> applyPokerTableInfos(pokerTables), 200);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    void applyPokerTableInfos(List<RoomInfoResponse.PokerTableInfo> pokerTables) {
        applyTableInfos(pokerTables);
    }

    /**
     * Places the recorded chips for each table. Table ids 1 to 3 map to seat positions 0 to 2; any
     * other id, or an empty adapter, skips that entry. Each chip id is matched to the first equal
     * entry in chipIds, and that position selects the chip view. The labels are written now, and
     * again 500 ms later by updateTableBet.
     */
    private void applyTableInfos(List<RoomInfoResponse.PokerTableInfo> pokerTables) {
        if (pokerTables != null && pokerTables.size() != 0) {
            for (int index = 0; index < pokerTables.size(); index++) {
                List<RoomInfoResponse.TableChipInfo> tableChipInfos = pokerTables.get(index).getValue();
                OdysseyItemView itemView = null;
                switch (pokerTables.get(index).getId()) {
                    case 1:
                        if (seatAdapter != null && !seatAdapter.itemViews.isEmpty()) {
                            itemView = seatAdapter.getItemView(0);
                            break;
                        } else {
                            itemView = null;

                            break;
                        }
                    case 2:
                        if (seatAdapter != null && !seatAdapter.itemViews.isEmpty()) {
                            itemView = seatAdapter.getItemView(1);
                            break;
                        } else {
                            itemView = null;

                            break;
                        }
                    case 3:
                        if (seatAdapter != null && !seatAdapter.itemViews.isEmpty()) {
                            itemView = seatAdapter.getItemView(2);

                            break;
                        } else {
                            itemView = null;

                            break;
                        }
                    default:
                        itemView = null;
                        break;
                }
                if (itemView != null) {
                    for (int j = 0; j < tableChipInfos.size(); j++) {
                        for (int k = 0; k < chipIds.size(); k++) {
                            if (tableChipInfos.get(j).getChipId() == chipIds.get(k).intValue()) {
                                placeChip(chipAdapter.getItemView(k), itemView.getChipContainer(), false);
                                break;
                            }
                        }
                    }
                }
                // 设置座位下注信息
                if (itemView != null) {
                    itemView.getCurrUserBetCountView().setText(DecimalUtils.formatCountDown(pokerTables.get(index).getUserRoomTableCoins()));
                    itemView.getCurrTotalBetCountView().setText(DecimalUtils.formatCountDown(pokerTables.get(index).getTotalCoins()));
                }
                // updateTableBet uses the list position both as the seat index and as the index
                // into the list, with the position capped at 2. For example, position 3 in a
                // four-entry list becomes 2.
                int finalIndex = index >= 3 ? 2 : index;
                uiHandler.postDelayed(() -> updateTableBet(finalIndex, pokerTables), 500);
            }
        }
    }

    void updateTableBet(int index, List<RoomInfoResponse.PokerTableInfo> pokerTables) {
        try {
            if (seatAdapter != null) {
                seatAdapter.getItemView(index).getCurrUserBetCountView().setText(DecimalUtils.formatCountDown(pokerTables.get(index).getUserRoomTableCoins()));
                seatAdapter.getItemView(index).getCurrTotalBetCountView().setText(DecimalUtils.formatCountDown(pokerTables.get(index).getTotalCoins()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Works out how many coins can still be bet and turns that into the highest affordable chip.
     * With r = 100 / betRatio, the amount is (balance - bet * (r - 1)) / r. With betRatio 20, r =
     * 5, so a balance of 100000 with 5000 already bet gives (100000 - 20000) / 5 = 16000, which is
     * level 2. The thresholds match the denominations in placeChip, and the double-to-int cast
     * caps very large values at Integer.MAX_VALUE.
     */
    private void updateChipEnable() {

        if (betRatio == 0) {
            betRatio = 20;
        }
        // 可下注金币
        int equalPayCoins = (int) ((coinBalance - totalBetCoins * (100.0 / betRatio - 1.0)) / (100.0 / betRatio));


        if (equalPayCoins < 100) {
            chipLevel = -1;
            setChipLevel(-1);
        } else if (equalPayCoins < 1000) {
            chipLevel = 0;
            setChipLevel(0);
        } else if (equalPayCoins < 10000) {
            chipLevel = 1;
            setChipLevel(1);
        } else if (equalPayCoins < 100000) {
            chipLevel = 2;
            setChipLevel(2);
        } else if (equalPayCoins < 500000) {
            chipLevel = 3;
            setChipLevel(3);
        } else if (equalPayCoins < 1000000) {
            chipLevel = 4;
            setChipLevel(4);
        } else if (equalPayCoins < 5000000) {
            chipLevel = 5;
            setChipLevel(5);
        } else {
            chipLevel = 6;
            setChipLevel(6);
        }
    }

    /**
     * Enables chips 0 to level and disables the rest at half opacity with no shine. If the
     * selection is above the allowed range, it moves down to the highest enabled chip. Level -1
     * disables every chip and sets selectedChip to null, while the index is left as it was. Level
     * 6 enables all chips and jumps to index 6 once the round is over. The loops assume there are
     * at least level + 1 chips, and any failure is caught.
     */
    private void setChipLevel(int level) {
        try {
            HundredBullJettonSelectItemView itemView = null;

            switch (level) {
                case -1:
                    for (int i = 0; i < chipAdapter.getItemCount(); i++) {
                        itemView = chipAdapter.getItemView(i);
                        itemView.setEnabled(false);
                        itemView.stopShine();
                        itemView.getChipsView().setAlpha(0.5f);
                    }
                    selectedChip = null;
                    break;
                case 0:
                    chipAdapter.getItemView(0).setEnabled(true);
                    chipAdapter.getItemView(0).getChipsView().setAlpha(1.0f);
                    for (int i = 1; i < chipAdapter.getItemCount(); i++) {
                        itemView = chipAdapter.getItemView(i);
                        itemView.setEnabled(false);
                        itemView.stopShine();
                        itemView.getChipsView().setAlpha(0.5f);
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
                        itemView = chipAdapter.getItemView(i);
                        itemView.setEnabled(true);
                        itemView.getChipsView().setAlpha(1.0f);
                    }
                    for (int i = 2; i < chipAdapter.getItemCount(); i++) {
                        itemView = chipAdapter.getItemView(i);
                        itemView.setEnabled(false);
                        itemView.stopShine();
                        itemView.getChipsView().setAlpha(0.5f);
                    }
                    if (selectedChipIndex > 1) {
                        selectedChip = chipAdapter.getItemView(1);
                        selectedChipIndex = 1;
                        selectedChip.startShine();
                    }
                    break;
                case 2:
                    for (int i = 0; i < 3; i++) {
                        itemView = chipAdapter.getItemView(i);
                        itemView.setEnabled(true);
                        itemView.getChipsView().setAlpha(1.0f);
                    }
                    for (int i = 3; i < chipAdapter.getItemCount(); i++) {
                        itemView = chipAdapter.getItemView(i);
                        itemView.setEnabled(false);
                        itemView.stopShine();
                        itemView.getChipsView().setAlpha(0.5f);
                    }
                    if (selectedChipIndex > 2) {
                        selectedChip = chipAdapter.getItemView(2);
                        selectedChipIndex = 2;
                        selectedChip.startShine();
                    }
                    break;
                case 3:
                    for (int i = 0; i < 4; i++) {
                        itemView = chipAdapter.getItemView(i);
                        itemView.setEnabled(true);
                        itemView.getChipsView().setAlpha(1.0f);
                    }
                    for (int i = 4; i < chipAdapter.getItemCount(); i++) {
                        itemView = chipAdapter.getItemView(i);
                        itemView.setEnabled(false);
                        itemView.stopShine();
                        itemView.getChipsView().setAlpha(0.5f);
                    }
                    if (selectedChipIndex > 3) {
                        selectedChip = chipAdapter.getItemView(3);
                        selectedChipIndex = 3;
                        selectedChip.startShine();
                    }
                    break;
                case 4:
                    for (int i = 0; i < 5; i++) {
                        itemView = chipAdapter.getItemView(i);
                        itemView.setEnabled(true);
                        itemView.getChipsView().setAlpha(1.0f);
                    }
                    for (int i = 5; i < chipAdapter.getItemCount(); i++) {
                        itemView = chipAdapter.getItemView(i);
                        itemView.setEnabled(false);
                        itemView.stopShine();
                        itemView.getChipsView().setAlpha(0.5f);
                    }
                    if (selectedChipIndex > 4) {
                        selectedChip = chipAdapter.getItemView(4);
                        selectedChipIndex = 4;
                        selectedChip.startShine();
                    }
                    break;
                case 5:
                    for (int i = 0; i < 6; i++) {
                        itemView = chipAdapter.getItemView(i);
                        itemView.setEnabled(true);
                        itemView.getChipsView().setAlpha(1.0f);
                    }
                    for (int i = 6; i < chipAdapter.getItemCount(); i++) {
                        itemView = chipAdapter.getItemView(i);
                        itemView.setEnabled(false);
                        itemView.stopShine();
                        itemView.getChipsView().setAlpha(0.5f);
                    }
                    if (selectedChipIndex > 5) {
                        selectedChip = chipAdapter.getItemView(5);
                        selectedChipIndex = 5;
                        selectedChip.startShine();
                    }
                    break;
                case 6:
                    for (int i = 0; i < chipAdapter.getItemCount(); i++) {
                        itemView = chipAdapter.getItemView(i);
                        itemView.setEnabled(true);
                        itemView.getChipsView().setAlpha(1.0f);
                        if (i == selectedChipIndex && isRoundOver) {
                            itemView.stopShine();
                        }
                    }
                    chipListRecyclerview.smoothScrollToPosition(selectedChipIndex);
                    if (isRoundOver) {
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


    @BindView(R.id.tip_wait_for_next)
    TextView tipForWaitNext;

    /**
     * Injected by the component built in initViews; every presenter call depends on that step
     * having run.
     */
    @Inject
    OdysseyPresenter presenter;


    @BindView(R.id.second_for_next)
    TextView tipToNextSeconds;

    // 下注等待时间
    private int countdownRemaining;

    // 下轮等待时间
    private int tipNextRemaining;

    @BindView(R.id.tip_choose_bet_area)
    TextView tipForBetArea;


    /**
     * Allows betting again after a round. If the presenter is waiting for a new game, the wait tip
     * is shown; otherwise a five-second countdown for the next round starts through message 1.
     */
    private void showNextTip() {

        canBet = true;
        try {
            if (presenter.isPendingNewGame()) {
                tipForWaitNext.setVisibility(View.VISIBLE);
                AnimationHelper.playPopAnimation(tipForWaitNext);
            } else {
                if (layoutTipForNext != null) {
                    layoutTipForNext.setVisibility(View.VISIBLE);
                    tipNextRemaining = 5;
                    uiHandler.sendEmptyMessage(1);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The loading flag is ignored. The table is cleared, the whole screen is hidden and every
     * pending handler step is dropped, which also stops the countdowns and the queued round steps.
     */
    @Override
    public void setLoading(boolean loading) {
        clearTable();
        rootView.setVisibility(View.GONE);
        if (uiHandler != null) {
            uiHandler.removeCallbacksAndMessages(null);
        }



    }

    /**
     * Ends the round by finishing the host activity, if the fragment is still attached.
     */
    @Override
    public void clearRound() {

        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    /**
     * Returns the time of the last onResume in milliseconds.
     */
    @Override
    public long getBetLimit() {
        return lastResumeTime;
    }

    public Activity getHostActivity() {

        return getActivity();
    }

    /**
     * Stops the coin burst and every posted step before the views are unbound, so no delayed step
     * touches views that have been released. It also detaches the view from the presenter.
     */
    @Override
    public void onDestroyView(){

        super.onDestroyView();
        if (this.flyTask != null) {
            this.flyTask.cancel();
            this.flyTask = null;
        }
        if (this.uiHandler != null) {
            this.uiHandler.removeCallbacksAndMessages(null);
        }
        if (this.presenter != null) {
            this.presenter.detachView();
        }
        if (this.unbinder != null) {
            this.unbinder.unbind();
        }
    }
}
