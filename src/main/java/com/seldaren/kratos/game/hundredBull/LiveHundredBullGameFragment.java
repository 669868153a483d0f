/*
 * Drives the table screen for a live round with one banker hand and three player seats: a chip bar
 * for choosing a bet size, bet and next-round countdowns, card dealing animations and the
 * settlement banner. The presenter passes server events into the view methods: enter, room info,
 * new round, bet info, deal, balance and bank state. The fragment turns them into view changes,
 * mostly through delayed posts on one main-thread Handler. A round runs from showWinner's betting
 * countdown, through onDeal's card chain (each seat's animation-end listener deals that seat's
 * next card), to showSeatPoint on the last seat, then settleRound and a five-second next-round
 * tip. Which chips are enabled is recomputed from the user's coins, the user's stake so far, the
 * banker's remaining coins and the bet ratio; in rich rooms the minimum bet locks the lower chips
 * as well.
 */
package com.seldaren.kratos.game.hundredBull;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
import com.seldaren.kratos.component.LiveHundredBullGameFragmentComponent;
import com.seldaren.kratos.di.module.LiveGameModule;
import com.seldaren.kratos.data.api.DataClient;
import com.seldaren.kratos.data.api.response.BankToListBean;
import com.seldaren.kratos.data.api.response.CardInfoBean;
import com.seldaren.kratos.data.api.response.ChipListBean;
import com.seldaren.kratos.data.api.response.EnterGameHundredResponse;
import com.seldaren.kratos.data.api.response.GameNewHundredResponse;
import com.seldaren.kratos.data.api.response.GiftNow;
import com.seldaren.kratos.data.api.response.HundredBullBetInfoResponse;
import com.seldaren.kratos.data.api.response.SeatListBean;
import com.seldaren.kratos.data.api.socket.response.DealPokerReturnResponse;
import com.seldaren.kratos.data.api.socket.response.RoomInfoResponse;
import com.seldaren.kratos.event.PreGoPayCoinEvent;
import com.seldaren.kratos.event.UserBetCountEvent;
import com.seldaren.kratos.game.UserBankState;
import com.seldaren.kratos.game.blackJack.Card;
import com.seldaren.kratos.util.DecimalUtils;
import com.seldaren.kratos.util.ScreenUtil;
import com.seldaren.kratos.util.SoundPlayer;
import com.seldaren.kratos.util.UserManager;
import com.seldaren.kratos.util.cache.AppSettings;
import com.seldaren.kratos.view.adapter.HundredBullJettonSelectAdapter;
import com.seldaren.kratos.view.adapter.HundredBullSeatAdapter;
import com.seldaren.kratos.view.animation.AnimationHelper;
import com.seldaren.kratos.view.animation.ChipFlyAnimator;
import com.seldaren.kratos.view.animation.game.CastCardView;
import com.seldaren.kratos.view.animation.game.PapercardView;
import com.seldaren.kratos.view.animation.game.RotateView;
import com.seldaren.kratos.view.contract.HundredBullView;
import com.seldaren.kratos.view.customview.HundredBullJettonSelectItemView;
import com.seldaren.kratos.view.customview.HundredBullSeatItemView;
import com.seldaren.kratos.view.customview.StrokeTextView;
import com.seldaren.kratos.view.customview.layoutManager.WrapLinearContentLinearLayoutManager;
import com.seldaren.kratos.view.fragment.BaseLiveGameFragment;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Views annotated with BindView are bound in onCreateView and unbound in onDestroyView, so they
 * are only valid between those two calls. Seat and card views come from the seat adapter later
 * still, once bindPlayerCardViews has run.
 */
public class LiveHundredBullGameFragment extends BaseLiveGameFragment implements HundredBullView {

    /**
     * Hand positions: 0 is the banker and 1 to 3 are the three player seats. dealNextCard takes
     * these values plus one (1 to 4). dealCard and showSeatPoint take them as they are. Seat
     * adapter positions are these values minus one (0 to 2), as used in updateSeatBets.
     */
    private static final int BANKER_INDEX = 0;
    private static final int TIAN_INDEX = 1;
    private static final int DI_INDEX = 2;
    private static final int REN_INDEX = 3;

    /**
     * The deck view. onDeal makes it visible and starts its shuffle, every dealt card is passed
     * this view, and dealCard hides it once the banker's fifth card has been replaced.
     */
    @BindView(R.id.surplus_poker_view)
    CastCardView mSurplusCardView;
    @BindView(R.id.icon_user_coins)
    ImageView iconUserCoin;
    @BindView(R.id.tv_self_change_num)
    TextView tvSelfChangeNum;
    @BindView(R.id.ll_baker_point_layout)
    LinearLayout llBakerPointLayout;
    @BindView(R.id.tip_choose_bet_area)
    ImageView tipForBetArea;
    @BindView(R.id.tip_wait_for_next)
    ImageView tipForWaitNext;
    @BindView(R.id.layout_tip_next)
    LinearLayout layoutTipForNext;
    @BindView(R.id.second_for_next)
    TextView tipToNextSeconds;
    @BindView(R.id.rl_bet_area_layout)
    RelativeLayout rlBetAreaLayout;
    @BindView(R.id.layout_bull_result)
    RelativeLayout layoutBullResult;
    @BindView(R.id.tv_banker_change_num)
    TextView tvBankerChangeNum;
    @BindView(R.id.tv_user_coins)
    TextView tvUserCoins;
    @BindView(R.id.banker_user_name)
    TextView bankerName;
    @BindView(R.id.banker_user_coins)
    TextView bankerCoins;
    @BindView(R.id.card_position_banker)
    PapercardView bankerPokerLayout;
    @BindView(R.id.jetton_select_recyclerview)
    RecyclerView chipListRecyclerview;
    @BindView(R.id.banker_user_avatar)
    SimpleDraweeView bankerAvatar;
    @BindView(R.id.countdown_seconds)
    TextView countdownSeconds;
    @BindView(R.id.layout_bull_countdown)
    RelativeLayout layoutCountdown;
    @BindView(R.id.apply_for_owner)
    ImageView ivApplyForOwner;
    @BindView(R.id.seat_select_recyclerview)
    RecyclerView rvSeatSelectRecyclerview;

    /**
     * Set by the component built at the start of initGameData and null before that call. Every
     * event this fragment reacts to comes through this presenter, and onDestroyView detaches the
     * view from it.
     */
    @javax.inject.Inject
    HundredBullRoomPresenter gamePresenter;
    @BindView(R.id.tv_go_recharge)
    TextView tvCoinRecharge;
    /**
     * The inflated root layout. It is the overlay parent for every chip and coin flight, and
     * setLoading hides it.
     */
    ViewGroup fragmentRoot;
    /**
     * Holds only the most recent task created by startCoinFlyTimer, so onDestroyView can cancel
     * that task's remaining ticks.
     */
    TimerTask countdownTimerTask;
    @BindView(R.id.iv_icon_waterflow)
    ImageView ivIconWaterflow;
    @BindView(R.id.iv_baker_point)
    ImageView ivBakerPoint;
    @BindView(R.id.banker_user_info)
    LinearLayout bankerUserInfo;
    @BindView(R.id.rl_owner_bg)
    RelativeLayout rlOwnerBg;
    @BindView(R.id.stv_banker_gold_come_up)
    StrokeTextView stvBankerGoldComeUp;
    private WrapLinearContentLinearLayoutManager chipLayoutManager;
    private HundredBullJettonSelectAdapter chipAdapter;
    private LayoutInflater layoutInflater;
    private Unbinder viewUnbinder;
    private HundredBullSeatAdapter seatAdapter;
    private WrapLinearContentLinearLayoutManager seatLayoutManager;
    /**
     * The three seat item views at adapter positions 0, 1 and 2. They are resolved in
     * bindPlayerCardViews, 200 ms after initSeatList, and stay null until then, which is why the
     * reset methods null-check them.
     */
    private HundredBullSeatItemView tianSeatView, diSeatView, renSeatView;
    protected HundredBullJettonSelectItemView selectedChipView;
    protected HundredBullSeatItemView selectedSeatView;
    /**
     * Adapter position of the chosen chip, or -1 when none is chosen. When nothing is chosen, the
     * default pick is position 0, or maxChipIndex + 1 in rich rooms, the first chip above the
     * locked range.
     */
    protected int selectedChipIndex = -1;
    protected int seatPosition;
    private LinearLayout currentPointLayout = null;
    private ImageView currentPointView = null;
    /**
     * True only when the deal response lists the current user with a non-zero result on at least
     * one seat; userAccountInfo then holds that entry.
     */
    private boolean userInDealAccounts = false;
    private DealPokerReturnResponse.AccountsBean userAccountInfo = null;
    /**
     * Highest chip position the user can afford, as computed by updateChipAvailability, or -1 when
     * even position 0 is out of reach. onSeatClicked reads -1 as a signal to pick no default chip
     * and to skip the chip flight.
     */
    private int selectedChipLevel = -1;
    private boolean isBanker;
    private long userCoins;
    /**
     * Banker's remaining coins from the latest bet info, reset to 0 by onNewGame.
     * updateChipAvailability treats 0 as no banker limit.
     */
    private long bankerRemainingCoins;
    /**
     * The user's total stake this round. It is set from bet info about the user's own bets and
     * reset to 0 by onNewGame and onDeal, and each of those changes is posted as a
     * UserBetCountEvent.
     */
    private long userBetCount;
    /**
     * Seconds still to show on the bet countdown, which message 0 reads and decrements.
     * nextSecondsRemaining does the same for the next-round tip through message 1.
     */
    private int countdownRemaining;
    private boolean isCountingDown = false;
    /**
     * Returned by isBetting. showWinner sets it false when a betting countdown starts; it becomes
     * true on resume, on a zero time-left round and when the next-round tip appears.
     */
    private boolean canBet = true;
    private boolean isRichRoom;
    private int minBet;
    /**
     * True from settleRound until the next showWinner. While it is true, selectChipLevel at level
     * 6 moves the selection to position 6 instead of keeping the current chip.
     */
    private boolean roundEnded = false;
    private int nextSecondsRemaining;
    /**
     * One 17 by 15 dp coin image, built in initGameData and passed to every settlement coin flight
     * driven by messages 2 and 3.
     */
    private ImageView flyingCoinView;
    /**
     * Percentage taken from server responses, defaulting to 20. updateChipAvailability also
     * substitutes 20 when a response carries 0, which keeps 100.0 / betRatio finite.
     */
    private int betRatio = 20;
    /**
     * Carries both the message codes below and every postDelayed step of a round, so
     * removeCallbacksAndMessages(null) in setLoading and onDestroyView halts the whole pending
     * sequence: countdown ticks, deal delays and settlement.
     */
    private Handler uiHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Message codes: 0 ticks the bet countdown, 1 ticks the next-round tip, and 2 and 3
            // each start one coin flight, using the same two endpoints in opposite orders.
            switch (msg.what) {
                case 0:
                    LiveHundredBullGameFragment.this.isCountingDown = true;
                    // Example: with countdownRemaining at 3, the view shows 3, 2 and 1 one second
                    // apart. On the fourth tick, with 0 left, it clears the text, hides the layout
                    // and sets isCountingDown false, so seat taps stop uploading bets.
                    if (LiveHundredBullGameFragment.this.countdownRemaining >= 1) {
                        LiveHundredBullGameFragment.this.countdownSeconds.setText(LiveHundredBullGameFragment.this.countdownRemaining + "");
                        LiveHundredBullGameFragment.this.countdownRemaining--;
                        LiveHundredBullGameFragment.this.uiHandler.sendEmptyMessageDelayed(0, 1000L);
                        return;
                    }
                    LiveHundredBullGameFragment.this.isCountingDown = false;
                    LiveHundredBullGameFragment.this.countdownSeconds.setText("");
                    LiveHundredBullGameFragment.this.layoutCountdown.setVisibility(View.GONE);
                    return;
                case 1:
                    // Seeded with 5 by showTipForNext, and the first message is sent with no
                    // delay. The tip therefore shows 5 down to 1 over about five seconds, then
                    // clears itself and hides.
                    if (LiveHundredBullGameFragment.this.nextSecondsRemaining >= 1) {
                        LiveHundredBullGameFragment.this.tipToNextSeconds.setText(LiveHundredBullGameFragment.this.nextSecondsRemaining + "");
                        LiveHundredBullGameFragment.this.nextSecondsRemaining--;
                        LiveHundredBullGameFragment.this.uiHandler.sendEmptyMessageDelayed(1, 1000L);
                        return;
                    }
                    LiveHundredBullGameFragment.this.tipToNextSeconds.setText("");
                    LiveHundredBullGameFragment.this.layoutTipForNext.setVisibility(View.GONE);
                    return;
                case 2:
                    try {
                        // While the win reward dialog is showing, the dialog's send-gift button
                        // takes the place of tvSelfChangeNum as one endpoint; iconUserCoin is the
                        // other endpoint either way. An exception only drops this one coin.
                        if (LiveHundredBullGameFragment.this.gamePresenter.getWinRewardDialog() == null || !LiveHundredBullGameFragment.this.gamePresenter.getWinRewardDialog().isShowing()) {
                            ChipFlyAnimator.fly(LiveHundredBullGameFragment.this.getActivity(), LiveHundredBullGameFragment.this.flyingCoinView, LiveHundredBullGameFragment.this.fragmentRoot, LiveHundredBullGameFragment.this.tvSelfChangeNum, LiveHundredBullGameFragment.this.iconUserCoin, 500L, 40, 40);
                            return;
                        } else {
                            ChipFlyAnimator.fly(LiveHundredBullGameFragment.this.getActivity(), LiveHundredBullGameFragment.this.flyingCoinView, LiveHundredBullGameFragment.this.fragmentRoot, LiveHundredBullGameFragment.this.gamePresenter.getWinRewardDialog().getSendGiftButton(), LiveHundredBullGameFragment.this.iconUserCoin, 500L, 40, 40);
                            return;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                case 3:
                    try {
                        // Passes iconUserCoin and tvSelfChangeNum in the reverse order from
                        // message 2; startCoinFlyTimer(true) sends this code.
                        ChipFlyAnimator.fly(LiveHundredBullGameFragment.this.getActivity(), LiveHundredBullGameFragment.this.flyingCoinView, LiveHundredBullGameFragment.this.fragmentRoot, LiveHundredBullGameFragment.this.iconUserCoin, LiveHundredBullGameFragment.this.tvSelfChangeNum, 500L, 40, 40);
                        return;
                    } catch (Exception e2) {
                        e2.printStackTrace();
                        return;
                    }
                default:
                    return;
            }
        }
    };
    private AppSettings soundSettings;
    private boolean pokerDealt;
    private DealPokerReturnResponse dealPokerResponse;
    /**
     * Card info from the last room snapshot whose gameTimeOutStart was 0; restoreCards redraws the
     * finished hands from it.
     */
    private CardInfoBean roomCardInfo;
    /**
     * Card codes as strings, one list per hand, taken from the deal response. dealNextCard indexes
     * each list by the number of cards already shown, and onResume rebuilds hands from prefixes of
     * it.
     */
    private List<String> bankerCards;
    private List<String> tianCards;
    private List<String> diCards;
    private List<String> renCards;
    /**
     * Value of System.currentTimeMillis at the last onResume; getBetLimit returns it.
     */
    private long lastResumeTime;
    private boolean hasPendingBet;
    private List<Float> chipScales;
    private PapercardView renCardView;
    private PapercardView diCardView;
    private PapercardView tianCardView;
    /**
     * Chip ids in server order, appended by each initChipList call without clearing.
     * updateSeatBets maps a chip id to the adapter position of its first match in this list.
     */
    private List<Integer> chipIds = new ArrayList<>();

    /**
     * Returns the host activity, so a caller using this view's context gets null while the
     * fragment is not attached.
     */
    @Override
    public Context getContext() {
        return getHostActivity();
    }

    @Override
    @android.support.annotation.Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding has to come before initGameData, which writes tvUserCoins, and before
        // bindClickListeners, which sets listeners on bound views.
        View view = inflater.inflate(R.layout.live_hundred_bull_game_fragment, container, false);
        this.layoutInflater = inflater;
        this.viewUnbinder = ButterKnife.bind(this, view);
        this.fragmentRoot = (ViewGroup) view;
        initGameData();
        bindClickListeners();
        return view;
    }

    private void initGameData() {
        // Injection has to come first because every later step uses gamePresenter. The arguments
        // bundle is required: without it, getBoolean below throws a NullPointerException.
        LiveHundredBullGameFragmentComponent.builder().liveGameModule(new LiveGameModule(this)).build().inject(this);
        this.gamePresenter.initFromArguments(getArguments());
        Bundle arguments = getArguments();
        this.isRichRoom = arguments.getBoolean("extra_key_is_rich");
        this.minBet = arguments.getInt("extra_key_min_bet");
        this.soundSettings = AppSettings.getInstance(getActivity());
        this.flyingCoinView = new ImageView(getActivity());
        // The WRAP_CONTENT values are replaced straight away by a fixed 17 by 15 dp size for the
        // coin image.
        ViewGroup.LayoutParams flyingCoinParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        flyingCoinParams.width = ScreenUtil.dp(17.0f);
        flyingCoinParams.height = ScreenUtil.dp(15.0f);
        this.flyingCoinView.setImageResource(R.drawable.iv_bull_coin);
        this.flyingCoinView.setLayoutParams(flyingCoinParams);
        // Reads the current coin balance from the shared user manager. If any getter along the
        // chain fails, userCoins stays 0 and the text is left unchanged.
        try {
            this.userCoins = UserManager.getInstance().getUserInfo().getUserAccount().getGameCoinCurrNum();
            this.tvUserCoins.setText(DecimalUtils.formatCountDown(this.userCoins));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A tap on the owner background asks the presenter to show the banker dialog.
     */
    void onOwnerBackgroundClick(View view) {
        this.gamePresenter.showBankerDialog();
    }

    /**
     * Binds four views to the handler methods of this class. The apply and owner-background taps
     * go straight to the presenter, the recharge tap animates and then posts an event, and the
     * banker info tap goes through showBankerInfo.
     */
    private void bindClickListeners() {
        this.ivApplyForOwner.setOnClickListener(this::onBankerApplyClick);
        this.rlOwnerBg.setOnClickListener(this::onOwnerBackgroundClick);
        this.tvCoinRecharge.setOnClickListener(this::onRechargeClick);
        this.bankerUserInfo.setOnClickListener(this::onBankerInfoClick);
    }

    void onBankerApplyClick(View view) {
        this.gamePresenter.requestBankerHistory();
    }

    void onRechargeClick(View view) {
        AnimationHelper.playClickAnimation(this.tvCoinRecharge);
        postRechargeEvent();
    }

    void onBankerInfoClick(View view) {
        showBankerInfo();
    }

    /**
     * UPBANK disables, dims and stops the shine on every chip. DOWNBANK and UNKNOWN rerun
     * updateChipAvailability, which re-enables the chips the balance allows.
     */
    @Override
    public void setBankState(UserBankState userBankState) {
        switch (userBankState) {
            case UPBANK:
                setChipsEnabled(false);
                return;
            case DOWNBANK:
            case UNKNOWN:
                updateChipAvailability();
                return;
            default:
                return;
        }
    }

    private void showBankerInfo() {
        getPresenter().onUserAvatarClick();
    }

    /**
     * Posts a PreGoPayCoinEvent on the default event bus and returns straight away.
     */
    private void postRechargeEvent() {
        org.greenrobot.eventbus.EventBus.getDefault().post(new PreGoPayCoinEvent());
    }

    @Override
    public HundredBullRoomPresenter getPresenter() {
        return this.gamePresenter;
    }

    /**
     * With nothing chosen yet, picks the default chip (position 0, or maxChipIndex + 1 in rich
     * rooms) and starts its shine, ignoring the given view. Otherwise it adopts the given view and
     * index. Either way, every other chip then stops shining.
     */
    @Override
    public void showBetChip(View view, int currentChipIndex) {
        if (this.selectedChipIndex == -1) {
            int currIndex = 0;
            if (this.isRichRoom) {
                currIndex = this.maxChipIndex + 1;
            }
            this.selectedChipIndex = currIndex;
            this.selectedChipView = this.chipAdapter.getItemView(this.selectedChipIndex);
            this.selectedChipView.startShine();
        } else {
            this.selectedChipIndex = currentChipIndex;
            this.selectedChipView = (HundredBullJettonSelectItemView) view;
        }
        if (this.chipAdapter != null) {
            for (int i = 0; i < this.chipAdapter.getItemCount(); i++) {
                if (i != this.selectedChipIndex) {
                    this.chipAdapter.getItemView(i).stopShine();
                }
            }
        }
    }

    /**
     * Runs 300 ms after the banker's fifth card is replaced (see dealCard). It sets the icon the
     * presenter gives for the banker's card type and scales it from 0.3 to 1.1 around its centre
     * over one second; fillAfter keeps it at 1.1. Nothing happens before a deal response has been
     * stored.
     */
    public void showBankerPoint() {
        if (this.dealPokerResponse != null) {
            try {
                int bankerCardType = this.dealPokerResponse.getCard_info().getBakerCardInfo().getCardType();
                ivBakerPoint.setImageResource(gamePresenter.getBankerPointIcon(bankerCardType));

                ScaleAnimation mScaleAnimation = new ScaleAnimation(0.3f, 1.1f, 0.3f, 1.1f, Animation.RELATIVE_TO_SELF,
                        0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                mScaleAnimation.setDuration(1000);
                mScaleAnimation.setFillAfter(true);
                llBakerPointLayout.setVisibility(View.VISIBLE);
                llBakerPointLayout.startAnimation(mScaleAnimation);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * For seats 1 to 3, picks that seat's point views and card type, plus the seat result from the
     * winning info (0 when there is none), and asks the presenter for the icon. After the icon's
     * 500 ms scale-in starts, the user's own win or loss floats up 200 ms later. Seat 3 is the
     * last hand turned, so it also schedules settleRound.
     */
    public void showSeatPoint(int seatIndex) {
        try {
            int cardType;
            int result = 0;
            CardInfoBean card = dealPokerResponse.getCard_info();
            DealPokerReturnResponse.WinningBean winning = dealPokerResponse.getWinning();
            if (seatIndex <= 3) {
                switch (seatIndex) {
                    case TIAN_INDEX:
                        currentPointLayout = tianSeatView.getCurrPointLayout();
                        currentPointView = tianSeatView.getCurrPointView();
                        cardType = card.getTianCardInfo().getCardType();
                        if (winning != null) {
                            result = winning.getTianResult();
                            break;
                        }
                        break;
                    case DI_INDEX:
                        currentPointLayout = diSeatView.getCurrPointLayout();
                        currentPointView = diSeatView.getCurrPointView();
                        cardType = card.getDiCardinfo().getCardType();
                        if (winning != null) {
                            result = winning.getDiResult();
                            break;
                        }
                        break;
                    case REN_INDEX:
                        currentPointLayout = renSeatView.getCurrPointLayout();
                        currentPointView = renSeatView.getCurrPointView();
                        cardType = card.getRenCardInfo().getCardType();
                        if (winning != null) {
                            result = winning.getRenResult();
                            break;
                        }
                        break;
                    default:
                        cardType = -1;
                        break;
                }

                if (currentPointLayout != null && currentPointView != null) {
                    currentPointView.setImageResource(gamePresenter.getPlayerPointIcon(cardType, result));
                    ScaleAnimation mScaleAnimation = new ScaleAnimation(0.3f, 1.1f, 0.3f, 1.1f, Animation.RELATIVE_TO_SELF,
                            0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                    mScaleAnimation.setDuration(500);
                    mScaleAnimation.setFillAfter(true);
                    currentPointLayout.setVisibility(View.VISIBLE);
                    currentPointLayout.startAnimation(mScaleAnimation);

                    uiHandler.postDelayed(() -> showUserSeatWinLoss(seatIndex), 200);

                    // the last seat's point is shown, settle the round
                    if (seatIndex == 3) {
                        uiHandler.postDelayed(this::settleRound, 2200);
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Both checks are needed because userAccountInfo can keep an entry from an earlier deal; only
     * the flag from the latest findUserAccount run says whether it applies to this round.
     */
    private void showUserSeatWinLoss(int seatIndex) {
        if (userInDealAccounts && userAccountInfo != null) {
            showSeatWinLoss(seatIndex);
        }
    }

    /**
     * Clears the flag and then scans the account map for the current user's id. userAccountInfo is
     * only replaced on a match, so with no match it keeps its old value while the flag stays
     * false; both readers check the flag first.
     */
    public void findUserAccount() {
        userInDealAccounts = false;
        if (dealPokerResponse != null) {
            int myUserId = KratosApplication.getCurrentUser().getUserId();
            try {
                Map<String, DealPokerReturnResponse.AccountsBean> accounts = dealPokerResponse.getAccounts();
                Iterator<Map.Entry<String, DealPokerReturnResponse.AccountsBean>> iterator = accounts.entrySet().iterator();
                while (iterator.hasNext()) {
                    Map.Entry<String, DealPokerReturnResponse.AccountsBean> accountsBeanEntry = iterator.next();
                    String key = accountsBeanEntry.getKey();
                    // Keys are user ids as decimal strings. A key that does not parse throws
                    // NumberFormatException, which ends the scan through the catch below and keeps
                    // whatever has been set so far.
                    if (key != null && Integer.valueOf(key).intValue() == myUserId) {
                        userAccountInfo = accountsBeanEntry.getValue();
                        if (userAccountInfo != null) {
                            // Being listed is not enough: an entry whose three seat results are
                            // all 0 leaves the flag false, so settleRound takes its branch for
                            // users without an account entry.
                            if (userAccountInfo.getTianResult() != 0 || userAccountInfo.getDiResult() != 0 || userAccountInfo.getRenResult() != 0) {
                                userInDealAccounts = true;
                            }
                        } else {
                            userInDealAccounts = false;
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Example: a result of 1500 shows "+1500" in the win colour, and -800 shows "-800" in the
     * subtract colour because the minus sign comes from the number. A result of 0, or a seat index
     * outside 1 to 3, shows nothing. isAdded guards getResources, which throws when the fragment
     * is not attached.
     */
    public void showSeatWinLoss(int seatIndex) {
        StrokeTextView strokeTextView = null;
        Long goldCome = 0L;
        switch (seatIndex) {
            case 1:
                strokeTextView = tianSeatView.getstvGoldComeUpView();
                goldCome = userAccountInfo.getTianResult();
                break;
            case 2:
                strokeTextView = diSeatView.getstvGoldComeUpView();
                goldCome = userAccountInfo.getDiResult();
                break;
            case 3:
                strokeTextView = renSeatView.getstvGoldComeUpView();
                goldCome = userAccountInfo.getRenResult();
                break;
        }
        if (strokeTextView != null && goldCome != 0 && isAdded()) {
            strokeTextView.setVisibility(View.VISIBLE);
            if (goldCome >= 0) {
                strokeTextView.setStrokeTextColor(getResources().getColor(R.color.color_theme_765));
                strokeTextView.setStrokeViewColor(getResources().getColor(R.color.color_hundred_number_stoke));
                strokeTextView.setText("+" + goldCome);
            } else {
                strokeTextView.setStrokeTextColor(getResources().getColor(R.color.color_hundred_number_subtract));
                strokeTextView.setStrokeViewColor(getResources().getColor(R.color.color_hundred_number_stoke));
                strokeTextView.setText("" + goldCome);
            }
            floatUpAndHide(strokeTextView);
        }

    }

    /**
     * Moves the view up by 2.5 times its own height over two seconds. fillAfter holds the final
     * position until the end listener hides the view.
     */
    public void floatUpAndHide(View v) {
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, -2.5f);
        animation.setDuration(2000);
        animation.setFillAfter(true);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation2) {
            }

            @Override
            public void onAnimationEnd(Animation animation2) {
                v.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation2) {
            }
        });
        v.startAnimation(animation);
        // Also posted at two seconds. clearAnimation drops the transform that fillAfter retains,
        // so the view is back in its layout position, and hidden, before it is shown for the next
        // round.
        uiHandler.postDelayed(() -> hideView(v), 2000);
    }

    /**
     * Clears any running or retained animation before hiding, so the next setVisibility(VISIBLE)
     * starts from the untransformed position.
     */
    static void hideView(View v) {
        v.clearAnimation();
        v.setVisibility(View.GONE);
    }

    /**
     * Passes userGameBalance as the first parameter of showSettleResult and amount as the second,
     * 200 ms later.
     */
    @Override
    public void setBetAmount(long amount, long userGameBalance) {
        uiHandler.postDelayed(() -> showSettleResult(userGameBalance, amount), 200);
    }

    /**
     * Example: banker 2000 and user -300 give the banker label followed by " +2000", the user
     * label followed directly by "-300", and the loss background. The lose sound is posted for one
     * second later whatever the sign.
     */
    void showSettleResult(long banker_account, long user_account) {
        String tvNumString = "";
        String tvBankerString = banker_account >= 0 ? "庄家 +" + banker_account : "庄家 " + banker_account;
        if (user_account >= 0) {
            tvNumString = "本家 +" + user_account;
            layoutBullResult.setBackgroundResource(R.drawable.bg_bull_fight_win);
        } else {
            tvNumString = "本家" + user_account;
            layoutBullResult.setBackgroundResource(R.drawable.bg_bull_fight_fail);
        }

        tvSelfChangeNum.setText(tvNumString);
        tvBankerChangeNum.setText(tvBankerString);
        uiHandler.postDelayed(this::playLoseSound, 1000);
        layoutBullResult.setVisibility(View.VISIBLE);
        AnimationHelper.fadeIn(layoutBullResult);
    }

    /**
     * Called 2200 ms after seat 3's point. It builds the settlement banner from the stored deal
     * response: the user's own result when userInDealAccounts is set, otherwise the banker's
     * change for a banker and +0 for anyone else. It also chooses the sound and the coin flight
     * direction.
     */
    public void settleRound() {
        String tvNumString;
        String tvBankerString;
        try {
            try {
                if (this.soundSettings.getGameSoundEffect() == 1) {
                    SoundPlayer.getInstance().play(R.raw.bull_game_settle);
                }
                // With no deal response stored, the banker's change counts as 0.
                long bankerNum = this.dealPokerResponse == null ? 0L : this.dealPokerResponse.getBanker_account();
                if (this.userInDealAccounts) {
                    long user_account = this.userAccountInfo.getPlayer_account();
                    if (user_account >= 0) {
                        tvNumString = "本家 +" + user_account;
                        // 判断礼物奖励
                        List<GiftNow> prizes = this.gamePresenter.filterRewardProps(this.userAccountInfo.getTips());
                        // The reward dialog path needs exactly three raw tips and exactly three
                        // after the presenter's filter, a user who is not the owner, and a
                        // non-rich room. It returns before the banner texts are set, but the
                        // finally block below still runs.
                        if (this.userAccountInfo.getTips() != null && this.userAccountInfo.getTips().size() == 3 && !this.gamePresenter.isOwner && prizes != null && prizes.size() == 3 && !this.isRichRoom) {
                            this.gamePresenter.showWinReward(user_account, bankerNum, prizes);// 显示中奖提示
                            this.uiHandler.postDelayed(this::flyChipsToSeat, 800);
                            this.uiHandler.postDelayed(this::playVictorySound, 1000);
                            return;
                        } else {
                            this.layoutBullResult.setBackgroundResource(R.drawable.bg_bull_fight_win);
                            this.uiHandler.postDelayed(this::playVictorySoundOnStart, 1000);
                            // A result of exactly 0 still shows the win background and plays the
                            // victory sound, but flies no coins.
                            if (user_account > 0) {
                                startCoinFlyTimer(false);
                            }
                        }
                    } else {
                        // A loss flies coins in the fromSeat direction (message 3) after 500 ms,
                        // before the loss sound at one second.
                        this.uiHandler.postDelayed(this::flyChipsFromSeat, 500);
                        tvNumString = "本家 " + user_account;
                        this.layoutBullResult.setBackgroundResource(R.drawable.bg_bull_fight_fail);
                        this.uiHandler.postDelayed(this::playLoseSoundOnStop, 1000);
                    }
                    if (bankerNum >= 0) {
                        tvBankerString = "庄家 +" + bankerNum;
                    } else {
                        tvBankerString = "庄家 " + bankerNum;
                    }
                } else {
                    // Users without an account entry see a neutral or banker view of the round,
                    // and in both cases the win background is shown.
                    if (this.isBanker) {
                        tvNumString = bankerNum >= 0 ? "本家 +" + bankerNum : "本家 " + bankerNum;
                    } else {
                        tvNumString = "本家 +0";
                    }
                    if (bankerNum >= 0) {
                        tvBankerString = "庄家 +" + bankerNum;
                    } else {
                        tvBankerString = "庄家 " + bankerNum;
                    }
                    this.layoutBullResult.setBackgroundResource(R.drawable.bg_bull_fight_win);
                }
                this.tvSelfChangeNum.setText(tvNumString);
                this.tvBankerChangeNum.setText(tvBankerString);
                this.layoutBullResult.setVisibility(View.VISIBLE);
                AnimationHelper.fadeIn(this.layoutBullResult);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } finally {
            // Runs on every path, including the early return and any caught exception: it marks
            // the round ended, asks for fresh room data and, 5.5 s later, clears the table and
            // starts the next-round tip.
            this.roundEnded = true;
            this.gamePresenter.requestRoomData();
            this.uiHandler.postDelayed(this::resetRoundAndShowTip, 5500);
        }
    }

    /**
     * In rich rooms, the highest chip position locked by minBet; -1 means no lock. Positions 0 to
     * maxChipIndex are disabled, and default selections use maxChipIndex + 1.
     */
    int maxChipIndex = -1;

    /**
     * Each sound helper below plays its clip only when the game sound effect setting equals 1.
     * They exist as methods so they can be posted as method references with delays.
     */
    final void playLoseSound() {
        if (this.soundSettings.getGameSoundEffect() == 1) {
            SoundPlayer.getInstance().play(R.raw.lose);
        }
    }

    /**
     * Starts the coin flights of message 2; flyChipsFromSeat below starts those of message 3.
     */
    final void flyChipsToSeat() {
        startCoinFlyTimer(false);
    }

    final void playVictorySound() {
        if (this.soundSettings.getGameSoundEffect() == 1) {
            SoundPlayer.getInstance().play(R.raw.bull_game_victory);
        }
    }

    final void playVictorySoundOnStart() {
        if (this.soundSettings.getGameSoundEffect() == 1) {
            SoundPlayer.getInstance().play(R.raw.bull_game_victory);
        }
    }

    final void flyChipsFromSeat() {
        startCoinFlyTimer(true);
    }

    final void playLoseSoundOnStop() {
        if (this.soundSettings.getGameSoundEffect() == 1) {
            SoundPlayer.getInstance().play(R.raw.lose);
        }
    }

    /**
     * Posted 5.5 s after settleRound. It clears every hand, point icon, chip pile and banner, then
     * shows the wait tip or the five-second next-round countdown.
     */
    final void resetRoundAndShowTip() {
        resetRoundUi();
        showTipForNext();
    }

    /**
     * Example: the first tick comes at 10 ms and then one every 35 ms, and the cancel is posted
     * for 500 ms, so about 14 ticks (10, 45 ... 465 ms) each fly one coin. Each call starts a new
     * Timer thread whose task only sends messages, so the flights themselves run on uiHandler's
     * thread.
     */
    private void startCoinFlyTimer(boolean fromSeat) {
        Timer timer = new Timer();
        if (fromSeat) {
            this.countdownTimerTask = new TimerTask() {
                @Override
                public void run() {
                    LiveHundredBullGameFragment.this.uiHandler.sendEmptyMessage(3);
                }
            };
        } else {
            this.countdownTimerTask = new TimerTask() {
                @Override
                public void run() {
                    LiveHundredBullGameFragment.this.uiHandler.sendEmptyMessage(2);
                }
            };
        }
        timer.schedule(this.countdownTimerTask, 10L, 35L);
        this.uiHandler.postDelayed(timer::cancel, 500);
    }

    /**
     * A negative balance leaves the stored value and text unchanged, but a non-banker still gets
     * the chip affordability recheck with the old value.
     */
    @Override
    public void setBalance(long balance) {
        if (balance >= 0) {
            this.userCoins = balance;
            this.tvUserCoins.setText(DecimalUtils.formatCountDown(balance));
        }
        if (!this.isBanker) {
            updateChipAvailability();
        }
    }

    /**
     * Initial setup after entering. The first listed banker is shown, and only non-empty chip and
     * seat lists are applied, so an empty list keeps what is already on screen.
     */
    @Override
    public void onEnterGame(EnterGameHundredResponse resp) {
        List<BankToListBean> bankerInfos = resp.getBankToList();
        this.betRatio = resp.getBetRatio();
        if (bankerInfos != null && bankerInfos.size() > 0) {
            showBanker(bankerInfos.get(0));
        }
        List<ChipListBean> chipList = resp.getChipList();
        if (chipList != null && chipList.size() > 0) {
            initChipList(chipList);
        }
        List<SeatListBean> seatList = resp.getSeatList();
        if (seatList != null && seatList.size() > 0) {
            initSeatList(seatList);
        }
    }

    /**
     * Zeroes the user's stake and the banker limit and clears the table before applying the new
     * banker and chip list. The zero stake is posted so listeners reset their count. showWinner is
     * only reached with a positive time from here, so its zero-time restore path is never taken
     * from this method.
     */
    @Override
    public void onNewGame(GameNewHundredResponse resp) {
        this.userBetCount = 0L;
        this.bankerRemainingCoins = 0L;
        this.betRatio = resp.getBetRatio();
        resetRoundUi();
        org.greenrobot.eventbus.EventBus.getDefault().post(new UserBetCountEvent(userBetCount));
        List<BankToListBean> bankerInfos = resp.getBankToList();
        if (bankerInfos != null && bankerInfos.size() > 0) {
            showBanker(bankerInfos.get(0));
        }
        List<ChipListBean> chipList = resp.getChipList();
        if (chipList != null && chipList.size() > 0) {
            initChipList(chipList);
        }

        if (resp.getGameTimeOutStart() > 0) {
            showWinner(resp.getGameTimeOutStart());
        }
    }

    /**
     * The adapter and layout manager are created on the first call only, and that adapter keeps
     * the list it was given. Later calls only append ids to chipIds and refresh the selection.
     */
    private void initChipList(List<ChipListBean> chipList) {
        if (chipList != null && chipList.size() > 0) {
            for (int i = 0; i < chipList.size(); i++) {
                chipIds.add(chipList.get(i).getId());
            }
        } else if (chipList != null) {
            chipList.clear();
        }

        if (this.chipLayoutManager == null || this.chipAdapter == null) {
            this.chipLayoutManager = new WrapLinearContentLinearLayoutManager(getActivity());
            this.chipLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            this.chipAdapter = new HundredBullJettonSelectAdapter(getActivity(), chipList);
            this.chipListRecyclerview.setLayoutManager(this.chipLayoutManager);
            this.chipListRecyclerview.setAdapter(this.chipAdapter);
            this.chipListRecyclerview.setItemAnimator(new android.support.v7.widget.DefaultItemAnimator());
            // 2 is View.OVER_SCROLL_NEVER.
            this.chipListRecyclerview.setOverScrollMode(2);
        }
        // Posted rather than run straight away, so it runs after the RecyclerView attached above
        // has had a chance to lay out its items. Any failure to look up an item view is caught
        // inside.
        uiHandler.postDelayed(this::refreshChipSelection, 200);
    }

    /**
     * Chooses the default chip when none is chosen (position 0, or maxChipIndex + 1 in rich rooms)
     * and re-fetches the view for an existing index. It shines the chip only for non-bankers,
     * scrolls to it and stops the others, then reruns affordability, which may move the selection
     * down again.
     */
    final void refreshChipSelection() {
        try {
            if (this.selectedChipIndex == -1) {
                int index = 0;
                if (this.isRichRoom) {
                    index = this.maxChipIndex + 1;
                    this.selectedChipView = this.chipAdapter.getItemView(index);
                    this.selectedChipIndex = index;
                } else {
                    this.selectedChipView = this.chipAdapter.getItemView(0);
                    this.selectedChipIndex = 0;
                }
            } else {
                this.selectedChipView = this.chipAdapter.getItemView(this.selectedChipIndex);
            }
            if (this.selectedChipView != null && !this.isBanker) {
                this.selectedChipView.startShine();
            }
            if (this.selectedChipIndex != -1) {
                this.chipListRecyclerview.smoothScrollToPosition(this.selectedChipIndex);
            }
            if (this.chipAdapter != null) {
                for (int i = 0; i < this.chipAdapter.getItemCount(); i++) {
                    if (i != this.selectedChipIndex) {
                        this.chipAdapter.getItemView(i).stopShine();
                    }
                }
            }
            if (!this.isBanker) {
                updateChipAvailability();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * isBanker is set purely by comparing the current user's id with the banker id. An empty
     * avatar or nickname keeps the previous one on screen, while the coin text is always
     * rewritten.
     */
    private void showBanker(BankToListBean bankerInfo) {
        int myUserId = KratosApplication.getCurrentUser().getUserId();
        if (myUserId == bankerInfo.getBankerId()) {
            this.isBanker = true;
        } else {
            this.isBanker = false;
        }

        String avatarUrl = bankerInfo.getAvatar();
        if (!TextUtils.isEmpty(avatarUrl)) {
            this.bankerAvatar.setImageURI(DataClient.resizeImageUri(avatarUrl,
                    getResources().getDimensionPixelOffset(R.dimen.live_banker_avatar_size),
                    getResources().getDimensionPixelOffset(R.dimen.live_banker_avatar_size),
                    -1));
        }
        String bankerNickName = bankerInfo.getNickName();
        if (!TextUtils.isEmpty(bankerNickName)) {
            this.bankerName.setText(bankerNickName);
        }
        this.bankerCoins.setText(DecimalUtils.formatCountDown(bankerInfo.getGameCoins()));
    }

    /**
     * The adapter is created on the first call only, so later calls keep the original seat list.
     * getChildAt(0) is null until the RecyclerView has laid out, and each seat tap overwrites
     * selectedSeatView anyway.
     */
    public void initSeatList(List<SeatListBean> seatList) {
        if (this.seatLayoutManager == null || this.seatAdapter == null) {
            this.seatLayoutManager = new WrapLinearContentLinearLayoutManager(getActivity());
            this.seatLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            this.seatAdapter = new HundredBullSeatAdapter(getActivity(), seatList);
            seatAdapter.setClickListener(this::onSeatClicked);
            this.rvSeatSelectRecyclerview.setAdapter(this.seatAdapter);
            this.rvSeatSelectRecyclerview.setLayoutManager(this.seatLayoutManager);
            this.rvSeatSelectRecyclerview.setItemAnimator(new android.support.v7.widget.DefaultItemAnimator());
            this.rvSeatSelectRecyclerview.setOverScrollMode(2);
        }
        this.gamePresenter.observeLayoutHeight(this.rlBetAreaLayout);
        this.selectedSeatView = (HundredBullSeatItemView) this.seatLayoutManager.getChildAt(0);
        // Delayed so the seat item views exist before their card views and listeners are looked
        // up.
        uiHandler.postDelayed(this::bindPlayerCardViews, 200);
    }

    /**
     * Caches the three seat views and their card views. Each card view's onReset listener deals
     * the next card to the same hand, which forms a chain that ends once a hand shows five cards.
     * If this throws, later seats keep null views and their steps are skipped through null checks
     * or caught exceptions.
     */
    final void bindPlayerCardViews() {
        try {
            tianSeatView = this.seatAdapter.getSeatItemView(0);
            diSeatView = this.seatAdapter.getSeatItemView(1);
            renSeatView = this.seatAdapter.getSeatItemView(2);
            tianCardView = tianSeatView.getPlayerCardView();
            diCardView = diSeatView.getPlayerCardView();
            renCardView = renSeatView.getPlayerCardView();
            bankerPokerLayout.setOnAnimationEndListener(new RotateView.RotationStateListener() {
                @Override
                public void onReset() {
                    LiveHundredBullGameFragment.this.dealNextCard(BANKER_INDEX + 1);
                }

                @Override
                public void onHide() {
                }
            });
            tianCardView.setOnAnimationEndListener(new RotateView.RotationStateListener() {
                @Override
                public void onReset() {
                    LiveHundredBullGameFragment.this.dealNextCard(TIAN_INDEX + 1);
                }

                @Override
                public void onHide() {
                }
            });
            diCardView.setOnAnimationEndListener(new RotateView.RotationStateListener() {
                @Override
                public void onReset() {
                    LiveHundredBullGameFragment.this.dealNextCard(DI_INDEX + 1);
                }

                @Override
                public void onHide() {
                }
            });
            renCardView.setOnAnimationEndListener(new RotateView.RotationStateListener() {
                @Override
                public void onReset() {
                    LiveHundredBullGameFragment.this.dealNextCard(REN_INDEX + 1);
                }

                @Override
                public void onHide() {
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Ends the betting phase, zeroes and posts the user's stake, clears every hand and point icon,
     * stores the response and finds the user's entry, then deals the first card to each hand.
     * Users waiting for a new round get the cleared table and the wait tip.
     */
    @Override
    public void onDeal(DealPokerReturnResponse resp) {
        this.isCountingDown = false;
        this.pokerDealt = true;
        this.userBetCount = 0L;
        org.greenrobot.eventbus.EventBus.getDefault().post(new UserBetCountEvent(userBetCount));
        this.layoutCountdown.setVisibility(View.GONE);
        this.countdownSeconds.setText("");
        if (this.gamePresenter.isAwaitingNewRound()) {
            clearRoundViews();
            this.tipForWaitNext.setVisibility(View.VISIBLE);
        } else {
            this.tipForWaitNext.setVisibility(View.GONE);
        }
        this.tipForBetArea.setVisibility(View.GONE);
        this.layoutTipForNext.setVisibility(View.GONE);
        // Removing message 0 stops any remaining bet countdown ticks, which would otherwise reopen
        // the countdown text.
        if (uiHandler.hasMessages(0)) {
            uiHandler.removeMessages(0);
        }

        if (bankerPokerLayout != null && bankerPokerLayout.getCurrentShowPokerSize() > 0) {
            bankerPokerLayout.clearPokers();
        }

        if (tianCardView != null && tianCardView.getCurrentShowPokerSize() > 0) {
            tianCardView.clearPokers();
        }

        if (diCardView != null && diCardView.getCurrentShowPokerSize() > 0) {
            diCardView.clearPokers();
        }

        if (renCardView != null && renCardView.getCurrentShowPokerSize() > 0) {
            renCardView.clearPokers();
        }

        for (int i = 0; i < this.seatAdapter.getItemCount(); i++) {
            HundredBullSeatItemView seatItemView = this.seatAdapter.getSeatItemView(i);
            if (seatItemView != null) {
                seatItemView.getCurrPointLayout().clearAnimation();
                seatItemView.getCurrPointView().setImageResource(0);
                seatItemView.getCurrPointLayout().setVisibility(View.INVISIBLE);
            }
        }
        // findUserAccount reads this field, so the response must be stored first.
        this.dealPokerResponse = resp;
        findUserAccount();
        if (this.dealPokerResponse != null) {
            CardInfoBean cardInfo = this.dealPokerResponse.getCard_info();
            if (cardInfo != null) {
                this.mSurplusCardView.setVisibility(View.VISIBLE);
                this.mSurplusCardView.startShuffle();
                if (this.soundSettings.getGameSoundEffect() == 1) {
                    SoundPlayer.getInstance().play(R.raw.shuffle);
                }
                CardInfoBean.CardDetailInfoBean bakerCardInfo = cardInfo.getBakerCardInfo();
                if (bakerCardInfo != null) {
                    bankerCards = bakerCardInfo.getCardList();
                    // Each call here deals only the first card of its hand; the remaining cards
                    // come from the onReset listeners set in bindPlayerCardViews.
                    dealNextCard(BANKER_INDEX + 1);
                }
                CardInfoBean.CardDetailInfoBean tianCardInfo = cardInfo.getTianCardInfo();
                if (tianCardInfo != null) {
                    tianCards = tianCardInfo.getCardList();
                    dealNextCard(TIAN_INDEX + 1);
                }
                CardInfoBean.CardDetailInfoBean diCardInfo = cardInfo.getDiCardinfo();
                if (diCardInfo != null) {
                    diCards = diCardInfo.getCardList();
                    dealNextCard(DI_INDEX + 1);
                }
                CardInfoBean.CardDetailInfoBean renCardInfo = cardInfo.getRenCardInfo();
                if (renCardInfo != null) {
                    renCards = renCardInfo.getCardList();
                    dealNextCard(REN_INDEX + 1);
                }
            }
        }
    }

    /**
     * Deals the card whose index equals the number already shown, so the next call, from that
     * card's animation-end listener, deals the following one. It is skipped entirely while the
     * next-round tip is visible.
     */
    private void dealNextCard(int seatIndex) {
        if (layoutTipForNext != null && layoutTipForNext.getVisibility() != View.VISIBLE) {
            switch (seatIndex) {
                case BANKER_INDEX + 1:
                    try {
                        int bankerPokerSize = bankerPokerLayout.getCurrentShowPokerSize();
                        // Example: with two cards shown, index 2 is dealt face down. With four
                        // shown, the fifth is dealt face up, and after a delay dealToBanker
                        // replaces position 4. Once five are shown, nothing more is dealt. The
                        // delays of 2, 3, 4 and 5 s reveal the banker, then the three seats in
                        // order.
                        if (bankerPokerSize < 5) {
                            Card bankerCard = parseBankerCard(bankerCards.get(bankerPokerSize));
                            if (bankerPokerSize < 4) {
                                bankerPokerLayout.dealFaceDownPoker(bankerCard, mSurplusCardView);
                            } else if (bankerPokerSize == 4) {
                                bankerPokerLayout.dealPoker(bankerCard, mSurplusCardView);
                                uiHandler.postDelayed(() -> dealToBanker(bankerCard), 2000);
                            }
                        }
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                case TIAN_INDEX + 1:
                    try {
                        int TianPokerSize = tianCardView.getCurrentShowPokerSize();
                        if (TianPokerSize < 5) {
                            Card tianCard = parseTianCard(tianCards.get(TianPokerSize));
                            if (TianPokerSize < 4) {
                                tianCardView.dealFaceDownPoker(tianCard, mSurplusCardView);
                            } else if (TianPokerSize == 4) {
                                tianCardView.dealPoker(tianCard, mSurplusCardView);
                                uiHandler.postDelayed(() -> dealToTian(tianCard), 3000);
                            }
                        }
                        return;
                    } catch (Exception e2) {
                        e2.printStackTrace();
                        return;
                    }
                case DI_INDEX + 1:
                    try {
                        int DiPokerSize = diCardView.getCurrentShowPokerSize();
                        if (DiPokerSize < 5) {
                            Card diCard = parseDiCard(diCards.get(DiPokerSize));
                            if (DiPokerSize < 4) {
                                diCardView.dealFaceDownPoker(diCard, mSurplusCardView);
                            } else if (DiPokerSize == 4) {
                                diCardView.dealPoker(diCard, mSurplusCardView);
                                uiHandler.postDelayed(() -> dealToDi(diCard), 4000);
                            }
                        }
                        return;
                    } catch (Exception e3) {
                        e3.printStackTrace();
                        return;
                    }
                case REN_INDEX + 1:
                    try {
                        int RenPokerSize = renCardView.getCurrentShowPokerSize();
                        if (RenPokerSize < 5) {
                            Card renCard = parseRenCard(renCards.get(RenPokerSize));
                            if (RenPokerSize < 4) {
                                renCardView.dealFaceDownPoker(renCard, mSurplusCardView);
                            } else if (RenPokerSize == 4) {
                                renCardView.dealPoker(renCard, mSurplusCardView);
                                uiHandler.postDelayed(() -> dealToRen(renCard), 5000);
                            }
                        }
                        return;
                    } catch (Exception e4) {
                        e4.printStackTrace();
                        return;
                    }
                default:
                    return;
            }
        }
    }

    void dealToBanker(Card cardFront) {
        dealCard(bankerPokerLayout, cardFront, 4, 0);
    }

    void dealToTian(Card cardFront) {
        dealCard(tianCardView, cardFront, 4, TIAN_INDEX);
    }

    void dealToDi(Card cardFront) {
        dealCard(diCardView, cardFront, 4, DI_INDEX);
    }

    void dealToRen(Card cardFront) {
        dealCard(renCardView, cardFront, 4, REN_INDEX);
    }

    /**
     * Replaces the card at the given position with its face. Seat 0 also hides the deck and shows
     * the banker's point; other seats show that seat's point 300 ms later through onSettleStep.
     */
    private void dealCard(PapercardView pokerLayout, Card card, int point, int seat) {
        try {
            pokerLayout.replacePokerAt(card, point);
            if (seat == 0) {
                mSurplusCardView.setVisibility(View.GONE);
                uiHandler.postDelayed(this::showBankerPoint, 300);
            } else {
                uiHandler.postDelayed(() -> onSettleStep(seat), 300);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    final void onSettleStep(int step) {
        showSeatPoint(step);
    }

    /**
     * The four getters below report state fields: canBet for isBetting, the user's round stake for
     * getBalance, the countdown flag for isDealing, and the dealt flag for isWaiting.
     */
    @Override
    public boolean isBetting() {
        return this.canBet;
    }

    @Override
    public long getBalance() {
        return this.userBetCount;
    }

    @Override
    public boolean isDealing() {
        return this.isCountingDown;
    }

    @Override
    public boolean isWaiting() {
        return this.pokerDealt;
    }

    /**
     * Selects the chip whose view id equals jettonId, starts its shine, scrolls to it and stops
     * the others. In rich rooms the loop breaks at once, so the selection never changes; with no
     * matching id it also stays unchanged.
     */
    @Override
    public void setCountdown(int jettonId) {
        int i = 0;
        while (i < this.chipAdapter.getItemCount()) {
            HundredBullJettonSelectItemView chipView = this.chipAdapter.getItemView(i);
            if (this.isRichRoom) {
                break;
            }
            if (chipView.getId() == jettonId) {
                this.selectedChipView = chipView;
                this.selectedChipIndex = i;
                this.selectedChipView.startShine();
                if (this.selectedChipIndex != -1) {
                    this.chipListRecyclerview.smoothScrollToPosition(this.selectedChipIndex);
                }
                if (this.chipAdapter != null) {
                    for (int i2 = 0; i2 < this.chipAdapter.getItemCount(); i2++) {
                        if (i2 != this.selectedChipIndex) {
                            this.chipAdapter.getItemView(i2).stopShine();
                        }
                    }
                }
                break;
            }
            i++;
        }
    }

    /**
     * A positive timeLeft starts betting: the tips are hidden, the table is cleared 200 ms later,
     * and after the 1.5 s bet-area tip the countdown begins. A timeLeft of 0 instead shows the
     * wait tip and redraws the finished hands from roomCardInfo. A negative value only clears
     * roundEnded.
     */
    @Override
    public void showWinner(int timeLeft) {
        this.roundEnded = false;
        if (timeLeft <= 0) {
            if (timeLeft == 0) {
                this.canBet = true;
                this.tipForWaitNext.setVisibility(View.VISIBLE);
                AnimationHelper.fadeIn(this.tipForWaitNext);
                this.uiHandler.postDelayed(this::restoreCards, 200);
                return;
            }
            return;
        }
        this.canBet = false;
        this.pokerDealt = false;
        this.uiHandler.postDelayed(this::clearRoundViews, 200);
        if (this.layoutTipForNext != null && this.layoutTipForNext.getVisibility() == View.VISIBLE) {
            this.layoutTipForNext.setVisibility(View.GONE);
        }
        if (this.tipForWaitNext != null && this.tipForWaitNext.getVisibility() == View.VISIBLE) {
            this.tipForWaitNext.setVisibility(View.GONE);
        }
        this.countdownRemaining = timeLeft;
        this.tipForBetArea.setVisibility(View.VISIBLE);
        AnimationHelper.fadeIn(this.tipForBetArea);
        this.uiHandler.postDelayed(this::startBetCountdown, 1500);
    }

    /**
     * Sets isCountingDown at once so seat taps upload bets during the countdown; the first tick of
     * message 0 follows 200 ms later.
     */
    final void startBetCountdown() {
        this.isCountingDown = true;
        this.tipForBetArea.setVisibility(View.GONE);
        this.layoutTipForNext.setVisibility(View.GONE);
        this.layoutCountdown.setVisibility(View.VISIBLE);
        AnimationHelper.fadeIn(this.layoutCountdown);
        if (this.soundSettings.getGameSoundEffect() == 1) {
            SoundPlayer.getInstance().play(R.raw.time_countdown);
        }
        this.uiHandler.sendEmptyMessageDelayed(0, 200L);
    }

    /**
     * Redraws each hand at once from the room snapshot, but only when it has exactly five cards,
     * and sets its point icon. The player seats use getBankerPointIcon here, where showSeatPoint
     * uses getPlayerPointIcon with a result. An exception in one hand skips the rest.
     */
    final void restoreCards() {
        try {
            if (this.roomCardInfo != null) {
                CardInfoBean.CardDetailInfoBean bakerCardInfo = this.roomCardInfo.getBakerCardInfo();
                List<Card> bankerCards = (List<Card>) com.annimon.stream.Stream.of(bakerCardInfo.getCardList())
                        .map(LiveHundredBullGameFragment::parseBankerCard)
                        .collect(com.annimon.stream.Collectors.toList());
                if (bankerCards.size() == 5) {
                    this.bankerPokerLayout.setPokers(bankerCards);
                    this.llBakerPointLayout.setVisibility(View.VISIBLE);
                    this.ivBakerPoint.setImageResource(this.gamePresenter.getBankerPointIcon(bakerCardInfo.getCardType()));
                }

                CardInfoBean.CardDetailInfoBean tianCardInfo = this.roomCardInfo.getTianCardInfo();
                List<Card> tianCards = (List<Card>) com.annimon.stream.Stream.of(tianCardInfo.getCardList())
                        .map(LiveHundredBullGameFragment::parseTianCard)
                        .collect(com.annimon.stream.Collectors.toList());
                if (tianCards.size() == 5) {
                    this.tianCardView.setPokers(tianCards);
                    this.tianSeatView.getCurrPointLayout().setVisibility(View.VISIBLE);
                    this.tianSeatView.getCurrPointView().setImageResource(this.gamePresenter.getBankerPointIcon(tianCardInfo.getCardType()));
                }

                CardInfoBean.CardDetailInfoBean diCardInfo = this.roomCardInfo.getDiCardinfo();
                List<Card> diCards = (List<Card>) com.annimon.stream.Stream.of(diCardInfo.getCardList())
                        .map(LiveHundredBullGameFragment::parseDiCard)
                        .collect(com.annimon.stream.Collectors.toList());
                if (diCards.size() == 5) {
                    this.diCardView.setPokers(diCards);
                    this.diSeatView.getCurrPointLayout().setVisibility(View.VISIBLE);
                    this.diSeatView.getCurrPointView().setImageResource(this.gamePresenter.getBankerPointIcon(diCardInfo.getCardType()));
                }

                CardInfoBean.CardDetailInfoBean renCardInfo = this.roomCardInfo.getRenCardInfo();
                List<Card> renCards = (List<Card>) com.annimon.stream.Stream.of(renCardInfo.getCardList())
                        .map(LiveHundredBullGameFragment::parseRenCard)
                        .collect(com.annimon.stream.Collectors.toList());
                if (renCards.size() == 5) {
                    this.renCardView.setPokers(renCards);
                    this.renSeatView.getCurrPointLayout().setVisibility(View.VISIBLE);
                    this.renSeatView.getCurrPointView().setImageResource(this.gamePresenter.getBankerPointIcon(renCardInfo.getCardType()));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The four parse helpers here are identical: each parses a card code with Integer.parseInt. A
     * non-numeric code throws NumberFormatException, which dealNextCard and restoreCards catch.
     */
    static Card parseBankerCard(String cardStr) {
        return new Card(Integer.parseInt(cardStr));
    }

    static Card parseTianCard(String cardStr) {
        return new Card(Integer.parseInt(cardStr));
    }

    static Card parseDiCard(String cardStr) {
        return new Card(Integer.parseInt(cardStr));
    }

    static Card parseRenCard(String cardStr) {
        return new Card(Integer.parseInt(cardStr));
    }

    /**
     * Records the tapped seat and, if no chip is chosen but one is affordable, picks the default
     * chip. During the bet countdown it uploads a bet with the seat id and chip id. It animates
     * the chip only for an affordable non-banker when the presenter's bet status read right after
     * the upload is BET_OK.
     */
    void onSeatClicked(View v, int position) {
        this.seatPosition = position;
        this.selectedSeatView = (HundredBullSeatItemView) v;
        if (this.selectedChipView == null) {
            if (this.selectedChipLevel != -1) {
                if (this.isRichRoom) {
                    this.selectedChipView = this.chipAdapter.getItemView(this.maxChipIndex + 1);
                    this.selectedChipIndex = this.maxChipIndex + 1;
                } else {
                    this.selectedChipView = this.chipAdapter.getItemView(0);
                    this.selectedChipIndex = 0;
                }
            } else {
                this.selectedChipView = null;
                this.selectedChipIndex = -1;
            }
        }
        if (this.selectedChipView != null && !this.isBanker) {
            this.selectedChipView.startShine();
        }
        if (this.selectedChipIndex != -1) {
            this.chipListRecyclerview.smoothScrollToPosition(this.selectedChipIndex);
        }

        if (isCountingDown) {
            if (this.selectedChipView != null) {
                this.gamePresenter.uploadBet(selectedSeatView.getSeatId(), selectedChipView.getId());
            }
            if (this.selectedChipLevel != -1 && !this.isBanker && this.gamePresenter.getBetStatus() == BetStatus.BET_OK) {
                flyChipToSeat(selectedChipView, selectedSeatView, true);
            }
        }
    }

    /**
     * Applies one bet from the server. The user's own bets update the stake. The seat is found by
     * table id and the chip by type, and either may stay null. A positive user stake on the seat
     * triggers a room data request and a text update; otherwise a chip is placed without a flight.
     * The seat total is always rewritten.
     */
    @Override
    public void onBetInfo(HundredBullBetInfoResponse resp) {
        HundredBullJettonSelectItemView chipView = null;
        HundredBullSeatItemView seatView = null;
        if (resp != null) {
            if (resp.getFrom_id() == KratosApplication.getCurrentUser().getUserId()) {
                this.userBetCount = resp.getAllTableCoins();
                if (this.userBetCount != 0) {
                    org.greenrobot.eventbus.EventBus.getDefault().post(new UserBetCountEvent(userBetCount));
                }
            }
            this.bankerRemainingCoins = resp.getBankerRemainFiveM();
            long userRoomSeatCoins = resp.getUserRoomTableCoins();
            HundredBullBetInfoResponse.BetinfoBean betInfo = resp.getBetinfo();

            for (int i = 0; i < this.seatAdapter.getItemCount(); i++) {
                seatView = this.seatAdapter.getSeatItemView(i);
                if (seatView.getSeatId() == betInfo.getTable()) {
                    break;
                }
                seatView = null;
            }
            for (int i2 = 0; i2 < this.chipAdapter.getItemCount(); i2++) {
                chipView = this.chipAdapter.getItemView(i2);
                if (chipView.getId() == betInfo.getType()) {
                    break;
                }
                chipView = null;
            }
            if (seatView != null) {
                if (userRoomSeatCoins > 0) {
                    this.gamePresenter.requestRoomData();
                    seatView.getCurrUserBetCountView().setText(DecimalUtils.formatWanYi(resp.getUserRoomTableCoins()));
                } else {
                    flyChipToSeat(chipView,
                            seatView,
                            false);
                }

                seatView.getCurrTotalBetCountView().setText(DecimalUtils.formatWanYi(resp.getTableTotalCoins()));
            }
        }
    }

    /**
     * Every listed coin value takes the same image URL, and any other value leaves it empty, so
     * that chip shows no image. With sendEmptyMessage false, the chip is added at once with no
     * flight. With true, it is added hidden while a copy flies from the chip bar, and it is shown
     * at 400 ms.
     */
    private void flyChipToSeat(HundredBullJettonSelectItemView chipView, HundredBullSeatItemView seatView, boolean sendEmptyMessage) {
        try {
            ImageView chipCloneView = chipView.getChipsView();
            String url = "";
            switch (chipView.getGameCoin()) {
                case 100:
                    url = chipView.getImageUrl();
                    break;
                case 1000:
                    url = chipView.getImageUrl();
                    break;
                case 10000:
                    url = chipView.getImageUrl();
                    break;
                case 100000:
                    url = chipView.getImageUrl();
                    break;
                case 500000:
                    url = chipView.getImageUrl();
                    break;
                case 1000000:
                    url = chipView.getImageUrl();
                    break;
                case 5000000:
                    url = chipView.getImageUrl();
                    break;
                default:
                    break;
            }

            RelativeLayout.LayoutParams mSplitPokerParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            mSplitPokerParams.width = ScreenUtil.dp(25.0f);
            mSplitPokerParams.height = ScreenUtil.dp(25.0f);
            // Random position inside the seat's chip area; for example, a 200 px wide area with a
            // 25 dp chip of 75 px gives leftMargin in 0 to 124. An area no larger than the chip
            // makes nextInt throw, which the catch below absorbs.
            mSplitPokerParams.leftMargin = com.badlogic.gdx.math.MathUtils.random.nextInt(seatView.getChipContainer().getWidth() - mSplitPokerParams.width);
            mSplitPokerParams.topMargin = com.badlogic.gdx.math.MathUtils.random.nextInt(seatView.getChipContainer().getHeight() - mSplitPokerParams.height);

            SimpleDraweeView sdChip = new SimpleDraweeView(getActivity());
            if (!TextUtils.isEmpty(url)) {
                sdChip.setImageURI(DataClient.buildResizedImageUri(url,
                        getResources().getDimensionPixelSize(R.dimen.hundred_bull_chip_size),
                        getResources().getDimensionPixelSize(R.dimen.hundred_bull_chip_size),
                        -1));
            }

            if (!sendEmptyMessage) {
                seatView.getChipContainer().post(() -> addChipToSeat(seatView, sdChip, mSplitPokerParams));
            } else {
                // add the chip hidden, fly a copy onto it, then show it
                seatView.getChipContainer().post(() -> addChipToSeatHidden(seatView, sdChip, mSplitPokerParams));

                SimpleDraweeView sdFlyChip = new SimpleDraweeView(getActivity());
                if (!TextUtils.isEmpty(url)) {
                    sdFlyChip.setImageURI(DataClient.buildResizedImageUri(url,
                            getResources().getDimensionPixelSize(R.dimen.hundred_bull_chip_size),
                            getResources().getDimensionPixelSize(R.dimen.hundred_bull_chip_size),
                            -1));
                }
                ViewGroup.LayoutParams flyingCoinParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                flyingCoinParams.width = ScreenUtil.dp(25.0f);
                flyingCoinParams.height = ScreenUtil.dp(25.0f);
                sdFlyChip.setLayoutParams(flyingCoinParams);

                uiHandler.postDelayed(() -> flyCoinAnimation(sdFlyChip, chipCloneView, sdChip), 100);
                uiHandler.postDelayed(() -> showChipView(sdChip), 400);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Caps a seat's pile at 30 visible chips; further bets update only the totals.
     */
    static void addChipToSeat(HundredBullSeatItemView seatView, SimpleDraweeView sdFlyChip, RelativeLayout.LayoutParams mSplitPokerParams) {
        if (seatView.getChipContainer().getChildCount() < 30) {
            seatView.getChipContainer().addView(sdFlyChip, mSplitPokerParams);
            sdFlyChip.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Adds without the 30-chip cap and keeps the chip invisible until showChipView runs, so the
     * flying copy lands on an already-positioned target.
     */
    static void addChipToSeatHidden(HundredBullSeatItemView seatView, SimpleDraweeView sdFlyChip, RelativeLayout.LayoutParams mSplitPokerParams2) {
        seatView.getChipContainer().addView(sdFlyChip, mSplitPokerParams2);
        sdFlyChip.setVisibility(View.INVISIBLE);
    }

    /**
     * The flight lasts 300 ms from the chip bar's chip image to the hidden target and plays the
     * chip sound when effects are on.
     */
    void flyCoinAnimation(SimpleDraweeView sdFlyChip, ImageView flyJeton, SimpleDraweeView toView) {
        ChipFlyAnimator.fly(getActivity(), sdFlyChip, fragmentRoot, flyJeton, toView, 300, ScreenUtil.dp(25.0f), ScreenUtil.dp(25.0f));
        if (soundSettings.getGameSoundEffect() == 1) {
            SoundPlayer.getInstance().play(R.raw.chip);
        }
    }

    /**
     * Runs at 400 ms, once the flight that started at 100 ms has ended. requestLayout makes the
     * chip measure with its params before it appears.
     */
    static void showChipView(SimpleDraweeView sdFlyChip) {
        sdFlyChip.requestLayout();
        sdFlyChip.setVisibility(View.VISIBLE);
    }

    /**
     * Rebuilds the table from a room snapshot: it hides the banner, keeps card info only when
     * gameTimeOutStart is 0, applies the rich-room rules, banker, chips and bet ratio, builds
     * seats from the table ids, and 200 ms later redraws each seat's chips and totals. Any missing
     * list throws and skips the remaining steps.
     */
    @Override
    public void onRoomInfo(RoomInfoResponse response) {
        try {
            if (layoutBullResult != null) {
                layoutBullResult.setVisibility(View.GONE);
            }
            if (response.getGameTimeOutStart() == 0) {
                this.roomCardInfo = response.getCard_info();
            }
            // 更新房间规则
            updateRoomRule(response);

            showBanker((BankToListBean) response.getBankerInfoList().get(0));

            initChipList(response.getChipInfoList());

            this.betRatio = response.getBetRatio();

            List<SeatListBean> seatList = new ArrayList<>();
            List<RoomInfoResponse.PokerTableInfo> tables = response.getPokerTableInfoList();
            for (int i = 0; i < tables.size(); i++) {
                seatList.add(new SeatListBean(tables.get(i).getId()));
            }
            initSeatList(seatList);
            uiHandler.postDelayed(() -> updateSeatBets(tables), 200);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void updateRoomRule(RoomInfoResponse response) {
        this.isRichRoom = response.isRichRoom();
        this.minBet = response.getMinBet();
    }

    /**
     * Table ids 2, 3 and 4 map to adapter positions 0, 1 and 2. For each chip record, the first
     * matching id in chipIds gives the chip view used for a placement without a flight. Other ids
     * get no chips here.
     */
    private void updateSeatBets(List<RoomInfoResponse.PokerTableInfo> tables) {
        for (int i = 0; i < tables.size(); i++) {
            HundredBullSeatItemView currSeatView = null;
            List<RoomInfoResponse.TableChipInfo> tableChipList = tables.get(i).getValue();
            switch (tables.get(i).getId()) {
                case 2:
                    if (this.seatAdapter != null && !this.seatAdapter.seatItemViews.isEmpty()) {
                        currSeatView = this.seatAdapter.getSeatItemView(TIAN_INDEX - 1);
                    }
                    break;
                case 3:
                    if (this.seatAdapter != null && !this.seatAdapter.seatItemViews.isEmpty()) {
                        currSeatView = this.seatAdapter.getSeatItemView(DI_INDEX - 1);
                    }
                    break;
                case 4:
                    if (this.seatAdapter != null && !this.seatAdapter.seatItemViews.isEmpty()) {
                        currSeatView = this.seatAdapter.getSeatItemView(REN_INDEX - 1);
                    }
                    break;
            }
            if (currSeatView != null) {
                for (int j = 0; j < tableChipList.size(); j++) {
                    for (int k = 0; k < this.chipIds.size(); k++) {
                        if (tableChipList.get(j).getChipId() == chipIds.get(k)) {
                            flyChipToSeat(this.chipAdapter.getItemView(k), currSeatView, false);
                            break;
                        }
                    }
                }
            }
            if (currSeatView != null) {
                currSeatView.getCurrUserBetCountView().setText(DecimalUtils.formatCountDown(tables.get(i).getUserRoomTableCoins()));
                currSeatView.getCurrTotalBetCountView().setText(DecimalUtils.formatCountDown(tables.get(i).getTotalCoins()));
            }
            final int index = i;
            // This later update uses the loop position as both the adapter position and the table
            // index, unlike the id mapping above, and overwrites the texts set just before.
            uiHandler.postDelayed(() -> updateSeatTotals(index, tables), 500);
        }
    }

    void updateSeatTotals(int seateId, List<RoomInfoResponse.PokerTableInfo> tables) {
        try {
            if (this.seatAdapter != null) {
                this.seatAdapter.getSeatItemView(seateId).getCurrUserBetCountView().setText(DecimalUtils.formatCountDown(tables.get(seateId).getUserRoomTableCoins()));
                this.seatAdapter.getSeatItemView(seateId).getCurrTotalBetCountView().setText(DecimalUtils.formatCountDown(tables.get(seateId).getTotalCoins()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only the disable path does anything: every chip is disabled, stops shining and drops to half
     * alpha. Passing true leaves the chips as they are.
     */
    private void setChipsEnabled(boolean enabled) {
        if (!enabled) {
            for (int i = 0; i < this.chipAdapter.getItemCount(); i++) {
                this.chipAdapter.getItemView(i).setEnabled(false);
                this.chipAdapter.getItemView(i).stopShine();
                this.chipAdapter.getItemView(i).getChipsView().setAlpha(0.5f);
            }
        }
    }

    /**
     * Example with betRatio 20: 100 / 20 = 5, so with 10000 coins and a 500 stake, chipNumber =
     * (10000 - 500 * 4) / 5 = 1600. A banker limit of 0 gives bets = 1600; a limit of 5000 gives
     * 5000 / 5 = 1000, which is not above 1600, so bets = 1000. Both land in level 1.
     */
    private void updateChipAvailability() {
        if (this.betRatio == 0) {
            this.betRatio = 20;
        }
        double chipNumber = (this.userCoins - this.userBetCount * (100.0d / this.betRatio - 1.0d)) / (100.0d / this.betRatio);
        int bets = (int) ((this.bankerRemainingCoins == 0 || ((double) this.bankerRemainingCoins) / (100.0d / this.betRatio) > chipNumber) ? chipNumber : ((double) this.bankerRemainingCoins) / (100.0d / this.betRatio));
        if (bets < 100) {
            this.selectedChipLevel = -1;
        } else if (bets < 1000) {
            this.selectedChipLevel = 0; // 1 level
        } else if (bets < 10000) {  // 两个
            this.selectedChipLevel = 1;
        } else if (bets < 100000) { // 三个
            this.selectedChipLevel = 2;
        } else if (bets < 500000) { // 四个
            this.selectedChipLevel = 3;
        } else if (bets < 1000000) { // 五个
            this.selectedChipLevel = 4;
        } else if (bets < 5000000) { // 六个
            this.selectedChipLevel = 5;
        } else {
            this.selectedChipLevel = 6;
        }
        // selectChipLevel runs before maxChipIndex is recomputed below, so it compares against the
        // value from the previous call (initially -1).
        selectChipLevel(this.selectedChipLevel);
        if (this.isRichRoom) {
            // Example: minBet 20000 sets maxChipIndex to 2, so chips 0 to 2 are then disabled. A
            // minBet above 5000000 leaves the previous value in place.
            if (this.minBet <= 1000) {
                this.maxChipIndex = 0;
            } else if (this.minBet <= 10000) {
                this.maxChipIndex = 1;
            } else if (this.minBet <= 100000) {
                this.maxChipIndex = 2;
            } else if (this.minBet <= 500000) {
                this.maxChipIndex = 3;
            } else if (this.minBet <= 1000000) {
                this.maxChipIndex = 4;
            } else if (this.minBet <= 5000000) {
                this.maxChipIndex = 5;
            }
            disableAffordableChips();
        }
    }

    private void disableAffordableChips() {
        if (this.maxChipIndex != -1) {
            for (int i = 0; i < this.maxChipIndex + 1; i++) {
                this.chipAdapter.getItemView(i).setEnabled(false);
                this.chipAdapter.getItemView(i).stopShine();
                this.chipAdapter.getItemView(i).getChipsView().setAlpha(0.5f);
            }
        }
    }

    /**
     * For up from 1 to 6, disables, dims and stops the shine on chip positions below up, then
     * makes position up the selected index without changing selectedChipView. Other values do
     * nothing.
     */
    private void lockChipsUpTo(int up) {
        switch (up) {
            case TIAN_INDEX:
                this.chipAdapter.getItemView(0).stopShine();
                this.chipAdapter.getItemView(0).setEnabled(false);
                this.chipAdapter.getItemView(0).getChipsView().setAlpha(0.5f);
                this.selectedChipIndex = TIAN_INDEX;
                return;
            case DI_INDEX:
                for (int i = 0; i < DI_INDEX; i++) {
                    this.chipAdapter.getItemView(i).stopShine();
                    this.chipAdapter.getItemView(i).setEnabled(false);
                    this.chipAdapter.getItemView(i).getChipsView().setAlpha(0.5f);
                }
                this.selectedChipIndex = DI_INDEX;
                return;
            case REN_INDEX:
                for (int i2 = 0; i2 < REN_INDEX; i2++) {
                    this.chipAdapter.getItemView(i2).stopShine();
                    this.chipAdapter.getItemView(i2).setEnabled(false);
                    this.chipAdapter.getItemView(i2).getChipsView().setAlpha(0.5f);
                }
                this.selectedChipIndex = REN_INDEX;
                return;
            case 4:
                for (int i3 = 0; i3 < 4; i3++) {
                    this.chipAdapter.getItemView(i3).stopShine();
                    this.chipAdapter.getItemView(i3).setEnabled(false);
                    this.chipAdapter.getItemView(i3).getChipsView().setAlpha(0.5f);
                }
                this.selectedChipIndex = 4;
                return;
            case 5:
                for (int i4 = 0; i4 < 5; i4++) {
                    this.chipAdapter.getItemView(i4).stopShine();
                    this.chipAdapter.getItemView(i4).setEnabled(false);
                    this.chipAdapter.getItemView(i4).getChipsView().setAlpha(0.5f);
                }
                this.selectedChipIndex = 5;
                return;
            case 6:
                for (int i5 = 0; i5 < 6; i5++) {
                    this.chipAdapter.getItemView(i5).stopShine();
                    this.chipAdapter.getItemView(i5).setEnabled(false);
                    this.chipAdapter.getItemView(i5).getChipsView().setAlpha(0.5f);
                }
                this.selectedChipIndex = 6;
                return;
            default:
                return;
        }
    }

    /**
     * Enables chips 0..level and dims the rest to half alpha. For levels 0 to 5, if the rich-room
     * lock stays below the level, a selection above the level drops to chip level. Otherwise no
     * chip is both affordable and allowed, so all are disabled and selectedChipLevel becomes -1.
     */
    private void selectChipLevel(int level) {
        switch (level) {
            case -1:
                try {
                    for (int i = 0; i < this.chipAdapter.getItemCount(); i++) {
                        this.chipAdapter.getItemView(i).setEnabled(false);
                        this.chipAdapter.getItemView(i).stopShine();
                        this.chipAdapter.getItemView(i).getChipsView().setAlpha(0.5f);
                    }
                    this.selectedChipView = null;
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 0:
                try {
                    this.chipAdapter.getItemView(0).setEnabled(true);
                    this.chipAdapter.getItemView(0).getChipsView().setAlpha(1.0f);
                    for (int i2 = 1; i2 < this.chipAdapter.getItemCount(); i2++) {
                        this.chipAdapter.getItemView(i2).setEnabled(false);
                        this.chipAdapter.getItemView(i2).stopShine();
                        this.chipAdapter.getItemView(i2).getChipsView().setAlpha(0.5f);
                    }
                    // When the rich-room lock reaches this level, nothing affordable is also
                    // allowed, so the branch below disables every chip and resets the level to -1.
                    if (this.maxChipIndex < 0) {
                        if (this.selectedChipIndex > 0) {
                            this.selectedChipView = this.chipAdapter.getItemView(0);
                            this.selectedChipIndex = 0;
                            this.chipListRecyclerview.smoothScrollToPosition(this.selectedChipIndex);
                            this.selectedChipView.startShine();
                        }
                        return;
                    }
                    this.selectedChipView = null;
                    setChipsEnabled(false);
                    this.selectedChipLevel = -1;
                    return;
                } catch (Exception e2) {
                    e2.printStackTrace();
                    return;
                }
            case 1:
                try {
                    for (int i3 = 0; i3 < TIAN_INDEX + 1; i3++) {
                        this.chipAdapter.getItemView(i3).setEnabled(true);
                        this.chipAdapter.getItemView(i3).getChipsView().setAlpha(1.0f);
                    }
                    for (int i4 = TIAN_INDEX + 1; i4 < this.chipAdapter.getItemCount(); i4++) {
                        this.chipAdapter.getItemView(i4).setEnabled(false);
                        this.chipAdapter.getItemView(i4).stopShine();
                        this.chipAdapter.getItemView(i4).getChipsView().setAlpha(0.5f);
                    }
                    if (this.maxChipIndex < TIAN_INDEX) {
                        if (this.selectedChipIndex > TIAN_INDEX) {
                            this.selectedChipView = this.chipAdapter.getItemView(TIAN_INDEX);
                            this.selectedChipIndex = TIAN_INDEX;
                            this.selectedChipView.startShine();
                        }
                        return;
                    }
                    this.selectedChipView = null;
                    setChipsEnabled(false);
                    this.selectedChipLevel = -1;
                    return;
                } catch (Exception e3) {
                    e3.printStackTrace();
                    return;
                }
            case 2:
                try {
                    for (int i5 = 0; i5 < 3; i5++) {
                        this.chipAdapter.getItemView(i5).setEnabled(true);
                        this.chipAdapter.getItemView(i5).getChipsView().setAlpha(1.0f);
                    }
                    for (int i6 = 3; i6 < this.chipAdapter.getItemCount(); i6++) {
                        this.chipAdapter.getItemView(i6).setEnabled(false);
                        this.chipAdapter.getItemView(i6).stopShine();
                        this.chipAdapter.getItemView(i6).getChipsView().setAlpha(0.5f);
                    }
                    if (this.maxChipIndex < DI_INDEX) {
                        if (this.selectedChipIndex > DI_INDEX) {
                            this.selectedChipView = this.chipAdapter.getItemView(DI_INDEX);
                            this.selectedChipIndex = DI_INDEX;
                            this.selectedChipView.startShine();
                        }
                        return;
                    }
                    this.selectedChipView = null;
                    setChipsEnabled(false);
                    this.selectedChipLevel = -1;
                    return;
                } catch (Exception e4) {
                    e4.printStackTrace();
                    return;
                }
            case 3:
                try {
                    for (int i7 = 0; i7 < 4; i7++) {
                        this.chipAdapter.getItemView(i7).setEnabled(true);
                        this.chipAdapter.getItemView(i7).getChipsView().setAlpha(1.0f);
                    }
                    for (int i8 = 4; i8 < this.chipAdapter.getItemCount(); i8++) {
                        this.chipAdapter.getItemView(i8).setEnabled(false);
                        this.chipAdapter.getItemView(i8).stopShine();
                        this.chipAdapter.getItemView(i8).getChipsView().setAlpha(0.5f);
                    }
                    if (this.maxChipIndex < REN_INDEX) {
                        if (this.selectedChipIndex > REN_INDEX) {
                            this.selectedChipView = this.chipAdapter.getItemView(REN_INDEX);
                            this.selectedChipIndex = REN_INDEX;
                            this.selectedChipView.startShine();
                        }
                        return;
                    }
                    this.selectedChipView = null;
                    setChipsEnabled(false);
                    this.selectedChipLevel = -1;
                    return;
                } catch (Exception e5) {
                    e5.printStackTrace();
                    return;
                }
            case 4:
                try {
                    for (int i9 = 0; i9 < 5; i9++) {
                        this.chipAdapter.getItemView(i9).setEnabled(true);
                        this.chipAdapter.getItemView(i9).getChipsView().setAlpha(1.0f);
                    }
                    for (int i10 = 5; i10 < this.chipAdapter.getItemCount(); i10++) {
                        this.chipAdapter.getItemView(i10).setEnabled(false);
                        this.chipAdapter.getItemView(i10).stopShine();
                        this.chipAdapter.getItemView(i10).getChipsView().setAlpha(0.5f);
                    }
                    if (this.maxChipIndex < 4) {
                        if (this.selectedChipIndex > 4) {
                            this.selectedChipView = this.chipAdapter.getItemView(4);
                            this.selectedChipIndex = 4;
                            this.selectedChipView.startShine();
                        }
                        return;
                    }
                    this.selectedChipView = null;
                    setChipsEnabled(false);
                    this.selectedChipLevel = -1;
                    return;
                } catch (Exception e6) {
                    e6.printStackTrace();
                    return;
                }
            case 5:
                try {
                    for (int i11 = 0; i11 < 6; i11++) {
                        this.chipAdapter.getItemView(i11).setEnabled(true);
                        this.chipAdapter.getItemView(i11).getChipsView().setAlpha(1.0f);
                    }
                    for (int i12 = 6; i12 < this.chipAdapter.getItemCount(); i12++) {
                        this.chipAdapter.getItemView(i12).setEnabled(false);
                        this.chipAdapter.getItemView(i12).stopShine();
                        this.chipAdapter.getItemView(i12).getChipsView().setAlpha(0.5f);
                    }
                    if (this.maxChipIndex < 5) {
                        if (this.selectedChipIndex > 5) {
                            this.selectedChipView = this.chipAdapter.getItemView(5);
                            this.selectedChipIndex = 5;
                            this.selectedChipView.startShine();
                        }
                        return;
                    }
                    this.selectedChipView = null;
                    setChipsEnabled(false);
                    this.selectedChipLevel = -1;
                    return;
                } catch (Exception e7) {
                    e7.printStackTrace();
                    return;
                }
            case 6:
                try {
                    for (int i13 = 0; i13 < this.chipAdapter.getItemCount(); i13++) {
                        this.chipAdapter.getItemView(i13).setEnabled(true);
                        this.chipAdapter.getItemView(i13).getChipsView().setAlpha(1.0f);
                        // At the top level, after a settled round, the old selection stops shining
                        // and the selection jumps to position 6. During a round, the current index
                        // is kept and only its view is refreshed.
                        if (i13 == this.selectedChipIndex && this.roundEnded) {
                            this.chipAdapter.getItemView(i13).stopShine();
                        }
                    }
                    this.chipListRecyclerview.smoothScrollToPosition(this.selectedChipIndex);
                    if (this.roundEnded) {
                        this.selectedChipView = this.chipAdapter.getItemView(6);
                        this.selectedChipIndex = 6;
                        this.selectedChipView.startShine();
                        return;
                    }
                    if (this.selectedChipIndex != -1) {
                        this.selectedChipView = this.chipAdapter.getItemView(this.selectedChipIndex);
                    }
                    return;
                } catch (Exception e8) {
                    e8.printStackTrace();
                    return;
                }
            default:
                return;
        }
    }

    /**
     * Clears every hand, point icon, chip pile and total, hides the countdown, banner, deck and
     * wait tip, and clears pokerDealt. Each step is null-checked so it is usable before the seat
     * views are bound.
     */
    public void resetRoundUi() {
        this.pokerDealt = false;
        if (bankerPokerLayout != null) {
            bankerPokerLayout.clearPokers();
        }
        if (tianCardView != null) {
            tianCardView.clearPokers();
        }
        if (diCardView != null) {
            diCardView.clearPokers();
        }
        if (renCardView != null) {
            renCardView.clearPokers();
        }
        if (this.llBakerPointLayout != null) {
            this.llBakerPointLayout.clearAnimation();
            this.ivBakerPoint.setImageResource(0);
            this.llBakerPointLayout.setVisibility(View.INVISIBLE);
        }
        if (this.tianSeatView != null) {
            this.tianSeatView.getChipContainer().removeAllViews();
            this.tianSeatView.getCurrTotalBetCountView().setText("0");
            this.tianSeatView.getCurrUserBetCountView().setText("0");
            this.tianSeatView.getCurrPointLayout().clearAnimation();
            this.tianSeatView.getCurrPointView().setImageResource(0);
            this.tianSeatView.getCurrPointLayout().setVisibility(View.INVISIBLE);
        }
        if (this.diSeatView != null) {
            this.diSeatView.getChipContainer().removeAllViews();
            this.diSeatView.getCurrTotalBetCountView().setText("0");
            this.diSeatView.getCurrUserBetCountView().setText("0");
            this.diSeatView.getCurrPointLayout().clearAnimation();
            this.diSeatView.getCurrPointView().setImageResource(0);
            this.diSeatView.getCurrPointLayout().setVisibility(View.INVISIBLE);
        }
        if (this.renSeatView != null) {
            this.renSeatView.getChipContainer().removeAllViews();
            this.renSeatView.getCurrTotalBetCountView().setText("0");
            this.renSeatView.getCurrUserBetCountView().setText("0");
            this.renSeatView.getCurrPointLayout().clearAnimation();
            this.renSeatView.getCurrPointView().setImageResource(0);
            this.renSeatView.getCurrPointLayout().setVisibility(View.INVISIBLE);
        }
        if (this.layoutCountdown != null) {
            this.layoutCountdown.setVisibility(View.GONE);
            this.countdownSeconds.setText("");
        }
        if (this.layoutBullResult != null) {
            this.layoutBullResult.setVisibility(View.GONE);
        }
        if (this.mSurplusCardView != null) {
            this.mSurplusCardView.setVisibility(View.GONE);
        }
        if (this.tipForWaitNext != null) {
            this.tipForWaitNext.setVisibility(View.GONE);
        }
    }

    /**
     * Same table clearing as resetRoundUi, but it leaves pokerDealt and the countdown layout
     * untouched, so it can run during an active betting countdown.
     */
    final void clearRoundViews() {
        if (this.bankerPokerLayout != null) {
            this.bankerPokerLayout.clearPokers();
        }
        if (this.tianCardView != null) {
            this.tianCardView.clearPokers();
        }
        if (this.diCardView != null) {
            this.diCardView.clearPokers();
        }
        if (this.renCardView != null) {
            this.renCardView.clearPokers();
        }
        if (this.llBakerPointLayout != null) {
            this.llBakerPointLayout.clearAnimation();
            this.ivBakerPoint.setImageResource(0);
            this.llBakerPointLayout.setVisibility(View.INVISIBLE);
        }
        if (this.tianSeatView != null) {
            this.tianSeatView.getChipContainer().removeAllViews();
            this.tianSeatView.getCurrTotalBetCountView().setText("0");
            this.tianSeatView.getCurrUserBetCountView().setText("0");
            this.tianSeatView.getCurrPointLayout().clearAnimation();
            this.tianSeatView.getCurrPointView().setImageResource(0);
            this.tianSeatView.getCurrPointLayout().setVisibility(View.INVISIBLE);
        }
        if (this.diSeatView != null) {
            this.diSeatView.getChipContainer().removeAllViews();
            this.diSeatView.getCurrTotalBetCountView().setText("0");
            this.diSeatView.getCurrUserBetCountView().setText("0");
            this.diSeatView.getCurrPointLayout().clearAnimation();
            this.diSeatView.getCurrPointView().setImageResource(0);
            this.diSeatView.getCurrPointLayout().setVisibility(View.INVISIBLE);
        }
        if (this.renSeatView != null) {
            this.renSeatView.getChipContainer().removeAllViews();
            this.renSeatView.getCurrTotalBetCountView().setText("0");
            this.renSeatView.getCurrUserBetCountView().setText("0");
            this.renSeatView.getCurrPointLayout().clearAnimation();
            this.renSeatView.getCurrPointView().setImageResource(0);
            this.renSeatView.getCurrPointLayout().setVisibility(View.INVISIBLE);
        }
        if (this.layoutBullResult != null) {
            this.layoutBullResult.setVisibility(View.GONE);
        }
        if (this.mSurplusCardView != null) {
            this.mSurplusCardView.setVisibility(View.GONE);
        }
        if (this.tipForWaitNext != null) {
            this.tipForWaitNext.setVisibility(View.GONE);
        }
    }

    /**
     * Returns the time of the last onResume in milliseconds.
     */
    @Override
    public long getBetLimit() {
        return this.lastResumeTime;
    }

    /**
     * Reopens betting, records the resume time and, unless the next-round tip is showing, redraws
     * each hand that already has cards from the stored card code lists.
     */
    @Override
    public void onResume() {
        super.onResume();
        this.canBet = true;
        this.lastResumeTime = System.currentTimeMillis();
        if (this.layoutTipForNext != null && this.layoutTipForNext.getVisibility() != View.VISIBLE) {
            if (this.bankerPokerLayout != null && this.bankerPokerLayout.getChildCount() > 0 && this.bankerCards != null) {
                // Example: 2 cards shown redraws 3 (the one mid-deal included), 4 shown redraws 4
                // and 5 shown redraws 5. subList needs the stored list to hold at least that many
                // codes.
                int cardCount = this.bankerPokerLayout.getChildCount() < 4 ? this.bankerPokerLayout.getChildCount() + 1 : this.bankerPokerLayout.getChildCount();
                List<Card> bankCards = (List<Card>) com.annimon.stream.Stream.of(this.bankerCards.subList(0, cardCount)).map(LiveHundredBullGameFragment::parseChipCard).collect(com.annimon.stream.Collectors.toList());
                this.bankerPokerLayout.setPokers(bankCards);
            }
            if (this.tianCardView != null && this.tianCardView.getChildCount() > 0 && this.tianCards != null) {
                int cardCount2 = this.tianCardView.getChildCount() < 4 ? this.tianCardView.getChildCount() + 1 : this.tianCardView.getChildCount();
                List<Card> tianCards = (List<Card>) com.annimon.stream.Stream.of(this.tianCards.subList(0, cardCount2)).map(LiveHundredBullGameFragment::parsePlayerCard).collect(com.annimon.stream.Collectors.toList());
                this.tianCardView.setPokers(tianCards);
            }
            if (this.diCardView != null && this.diCardView.getChildCount() > 0 && this.diCards != null) {
                int cardCount3 = this.diCardView.getChildCount() < 4 ? this.diCardView.getChildCount() + 1 : this.diCardView.getChildCount();
                List<Card> diCards = (List<Card>) com.annimon.stream.Stream.of(this.diCards.subList(0, cardCount3)).map(LiveHundredBullGameFragment::parseCardValue).collect(com.annimon.stream.Collectors.toList());
                this.diCardView.setPokers(diCards);
            }
            if (this.renCardView != null && this.renCardView.getChildCount() > 0 && this.renCards != null) {
                int cardCount4 = this.renCardView.getChildCount() < 4 ? this.renCardView.getChildCount() + 1 : this.renCardView.getChildCount();
                List<Card> renCards = (List<Card>) com.annimon.stream.Stream.of(this.renCards.subList(0, cardCount4)).map(LiveHundredBullGameFragment::parseSpecialCard).collect(com.annimon.stream.Collectors.toList());
                this.renCardView.setPokers(renCards);
            }
        }
    }

    /**
     * Identical to the four parse helpers above; onResume uses these four as its mapping
     * functions.
     */
    static Card parseChipCard(String cardStr) {
        return new Card(Integer.parseInt(cardStr));
    }

    static Card parsePlayerCard(String cardStr) {
        return new Card(Integer.parseInt(cardStr));
    }

    static Card parseCardValue(String cardStr) {
        return new Card(Integer.parseInt(cardStr));
    }

    static Card parseSpecialCard(String cardStr) {
        return new Card(Integer.parseInt(cardStr));
    }

    /**
     * Reopens betting. A user waiting for a new round gets the fading wait tip; anyone else gets
     * the five-second next-round countdown through message 1.
     */
    private void showTipForNext() {
        this.canBet = true;
        try {
            if (this.gamePresenter.isAwaitingNewRound()) {
                this.tipForWaitNext.setVisibility(View.VISIBLE);
                AnimationHelper.fadeIn(this.tipForWaitNext);
            } else if (this.layoutTipForNext != null) {
                this.layoutTipForNext.setVisibility(View.VISIBLE);
                this.nextSecondsRemaining = 5;
                this.uiHandler.sendEmptyMessage(1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears the table, hides the whole fragment root and drops every pending message and posted
     * step, which stops any round sequence still under way.
     */
    @Override
    public void setLoading(boolean isLoading) {
        resetRoundUi();
        this.fragmentRoot.setVisibility(View.GONE);
        if (this.uiHandler != null) {
            this.uiHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Finishes the host activity if one is attached.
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
     * Cancels the coin ticks first, then drops posted steps so no later callback touches views.
     * Only after that does it detach from the presenter and unbind the views, which leaves the
     * bound fields unusable.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (this.countdownTimerTask != null) {
            this.countdownTimerTask.cancel();
            this.countdownTimerTask = null;
        }
        if (this.uiHandler != null) {
            this.uiHandler.removeCallbacksAndMessages(null);
        }
        if (this.gamePresenter != null) {
            this.gamePresenter.detachView();
        }
        if (this.viewUnbinder != null) {
            this.viewUnbinder.unbind();
        }
    }

    /**
     * Returns getActivity(), which is null while the fragment is not attached.
     */
    public Activity getHostActivity() {
        return getActivity();
    }

    @Override
    public void setBetState(boolean betStatus, int coinId) {
    }
}
