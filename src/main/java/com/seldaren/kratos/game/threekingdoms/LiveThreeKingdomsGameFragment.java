/*
 * Runs the live betting table for a banker hand and two player hands, from the bet countdown and
 * chip taps on four seat areas to face-down dealing, card flips, point icons, per-seat gains and a
 * settlement banner. The injected presenter feeds server events into the view callbacks. Those
 * callbacks store state in shared fields such as pokerResult, myAccount, hasWinnings, the three
 * card-string lists, the chip-selection fields and the balance and bet totals. Every timed step is
 * posted on the single handler with fixed delays, so the order of those delays forms the round's
 * sequence. showDealResult must store pokerResult and run findMyAccount before the staggered flips
 * reach showSeatResult and settleRound, which read them.
 */
package com.seldaren.kratos.game.threekingdoms;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.seldaren.kratos.KratosApplication;
import com.seldaren.kratos.R;
import com.seldaren.kratos.component.DaggerThreeKingdomsComponent;
import com.seldaren.kratos.di.module.ThreeKingdomsModule;
import com.seldaren.kratos.data.api.DataClient;
import com.seldaren.kratos.data.api.response.CardInfoBean;
import com.seldaren.kratos.data.api.response.ChipListBean;
import com.seldaren.kratos.data.api.response.EnterGameThreeKingdomsResponse;
import com.seldaren.kratos.data.api.response.GameNewHundredResponse;
import com.seldaren.kratos.data.api.response.GiftNow;
import com.seldaren.kratos.data.api.response.TenFlightBetInfoResponse;
import com.seldaren.kratos.data.api.socket.response.DealThreeKingdomsPokerReturnResponse;
import com.seldaren.kratos.data.api.socket.response.RoomInfoResponse;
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
import com.seldaren.kratos.view.contract.ThreeKingdomsGameView;
import com.seldaren.kratos.view.adapter.HundredBullJettonSelectAdapter;
import com.seldaren.kratos.view.adapter.ThreeKingdomsAdapter;
import com.seldaren.kratos.view.animation.AnimationHelper;
import com.seldaren.kratos.view.animation.ChipFlyAnimator;
import com.seldaren.kratos.view.animation.game.CastCardView;
import com.seldaren.kratos.view.animation.game.PapercardView;
import com.seldaren.kratos.view.animation.game.RotateView;
import com.seldaren.kratos.view.customview.HundredBullJettonSelectItemView;
import com.seldaren.kratos.view.customview.StrokeTextView;
import com.seldaren.kratos.view.customview.ThreeKingdomsItemView;
import com.seldaren.kratos.view.customview.decoration.SpaceItemDecoration;
import com.seldaren.kratos.view.customview.layoutManager.WrapLinearContentLinearLayoutManager;
import com.seldaren.kratos.view.fragment.BaseLiveGameFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

// 直播三国游戏Fragment
// 管理游戏UI、卡牌动画、筹码飞行、倒计时等
// 负责牌局发牌、结算、赢得动画
public class LiveThreeKingdomsGameFragment extends BaseLiveGameFragment implements ThreeKingdomsGameView {

    /**
     * Hand positions passed to dealSurplusCard and dealCardsDelayed: 0 is the banker hand, 1 the
     * hand in pokerShuLayout and 2 the hand in pokerWuLayout; neither switch has a case for 3.
     */
    private static final int BANKER_INDEX = 0;
    private static final int TIAN_INDEX = 1;
    private static final int DI_INDEX = 2;
    private static final int REN_INDEX = 3;

    /**
     * Filled by Dagger inside initViews, so it is null until onCreateView has run; onDestroyView
     * checks it for null before detaching.
     */
    @javax.inject.Inject
    ThreeKingdomsPresenter presenter;

    @BindView(R.id.icon_user_coins)
    ImageView iconUserCoin;           // 用户金币图标
    @BindView(R.id.tv_go_recharge)
    TextView tvCoinRecharge;          // 前往充值按钮
    @BindView(R.id.tv_user_coins)
    TextView tvUserCoins;             // 用户余额文本
    @BindView(R.id.tv_self_change_num)
    TextView tvSelfChangeNum;         // 自己胜负金额
    @BindView(R.id.jetton_select_recyclerview)
    RecyclerView chipListRecyclerview;  // 筹码下注列表
    @BindView(R.id.card_position_banker)
    PapercardView bankerPokerLayout;   // 庄家牌
    /**
     * Receives the cards of the tian hand (shuCardList) and its result icon goes to
     * mShuPointLayout as position 1.
     */
    @BindView(R.id.di_card_position_player)
    PapercardView pokerShuLayout;      // 地方牌
    /**
     * Receives the cards of the di hand (wuCardList) and its result icon goes to mWuPointLayout as
     * position 2.
     */
    @BindView(R.id.ren_card_position_player)
    PapercardView pokerWuLayout;       // 人方牌
    @BindView(R.id.surplus_poker_view)
    CastCardView mSurplusCardView;      // 剩余牌堆
    @BindView(R.id.countdown_seconds)
    TextView countdownSeconds;
    @BindView(R.id.layout_bull_result)
    RelativeLayout layoutBullResult;
    @BindView(R.id.layout_bull_countdown)
    RelativeLayout layoutCountdown;
    @BindView(R.id.select_recyclerview)
    RecyclerView mSelectRecyclerView;
    @BindView(R.id.layout_tip_next)
    LinearLayout layoutTipForNext;

    @BindView(R.id.di_player_layout)
    RelativeLayout mShuPlayerLayout;
    @BindView(R.id.ren_player_layout)
    RelativeLayout mWuPlayerLayout;
    @BindView(R.id.ll_baker_point_layout)
    LinearLayout llBakerPointLayout;
    @BindView(R.id.iv_baker_point)
    ImageView ivBakerPoint;
    @BindView(R.id.ll_di_point_layout)
    LinearLayout mShuPointLayout;
    @BindView(R.id.iv_di_point)
    ImageView mImgShuPoint;
    @BindView(R.id.ll_ren_point_layout)
    LinearLayout mWuPointLayout;
    @BindView(R.id.iv_ren_point)
    ImageView mImgWuPoint;

    @BindView(R.id.second_for_next)
    TextView tipToNextSeconds;
    @BindView(R.id.tip_wait_for_next)
    ImageView tipForWaitNext;
    @BindView(R.id.tip_choose_bet_area)
    ImageView tipForBetArea;
    @BindView(R.id.rl_bet_area_layout)
    RelativeLayout rlBetAreaLayout;

    @BindView(R.id.tv_banker_change_num)
    TextView tvBankerChangeNum;

    private HundredBullJettonSelectAdapter chipAdapter;  // 筹码适配器
    private ThreeKingdomsAdapter seatAdapter;            // 座位适配器

    /**
     * The four bet-seat views, cached from adapter positions 0 to 3 by setupAnimationListeners;
     * first and second carry the tian large and small results, third and fourth the di ones, and
     * all are null until that method runs.
     */
    private ThreeKingdomsItemView firstSeatView;
    private ThreeKingdomsItemView thirdSeatView;
    private ThreeKingdomsItemView secondSeatView;
    private ThreeKingdomsItemView fourthSeatView;

    /**
     * Created once in setupChips and then reused, so later chip lists do not rebuild the adapter.
     */
    private WrapLinearContentLinearLayoutManager chipLayoutManager;   // 筹码布局管理器
    private WrapLinearContentLinearLayoutManager seatLayoutManager;   // 座位布局管理器
    /**
     * Created once and removed before every add in setupSeats, so repeated seat setups never stack
     * extra spacing.
     */
    private SpaceItemDecoration seatSpacing;                          // 座位间距

    private Unbinder unbinder;
    private LayoutInflater inflater;
    ViewGroup rootView;

    /**
     * selectedChipIndex is -1 while nothing is selected; showBetAt, refreshChipSelection and
     * enableChipsUpToOrSelect fall back to position 0 in that case, and enableChipsUpTo moves the
     * index down when the chip is no longer affordable.
     */
    protected HundredBullJettonSelectItemView selectedChip;  // 当前选中的筹码
    protected int selectedChipIndex = -1;                   // 当前选中的筹码索引
    /**
     * Set only by findMyAccount, and true only when one of the user's four seat results is
     * nonzero; showPendingSeatGold and settleRound read it to decide whether myAccount may be
     * dereferenced.
     */
    private boolean hasWinnings = false;                     // 本轮是否有需要结算的下注
    private DealThreeKingdomsPokerReturnResponse.AccountsBean myAccount = null;  // 我的账户结算数据
    protected ThreeKingdomsItemView currentSeatView;        // 当前选中的座位视图
    /**
     * Written on each seat tap; the seat id sent to the server comes from currentSeatView, not
     * from this index.
     */
    protected int selectedSeat;                              // 当前选中的座位索引

    /**
     * Placeholder backs built with the numbers 8, 1, 2, 3 and 4 by createCards or createCardList;
     * dealSurplusCard deals a hand's own placeholder for its first four cards and fifthCard for
     * the fifth.
     */
    Card fifthCard;            // 第五张占位牌
    Card bankerCard;           // 庄家占位牌
    Card heartCard;            // 红桃占位牌
    Card shuCard;              // 地位占位牌
    Card wuCard;               // 人位占位牌
    private boolean isPreviewing;  // 是否处于预览状态

    /**
     * Card strings copied from the deal result; each is turned into a Card by parseCard, and the
     * refresh methods reveal a prefix of the list matching how many cards the hand shows.
     */
    private List<String> bankerCardList;  // 庄家牌面值列表
    private List<String> shuCardList;     // 天位牌面值列表
    private List<String> wuCardList;      // 地位牌面值列表
    /**
     * Stored by showRoomInfo only when three or fewer seconds remain, and read by
     * showCardsFromInfo to redraw finished hands.
     */
    private CardInfoBean cardInfo;        // 房间信息中的牌信息

    /**
     * Consumed by handler message 0, which shows the value and then decrements it once per second.
     */
    private int countdownLeft;     // 下注倒计时剩余秒数
    private int nextTipSeconds;    // 等待下轮倒计时秒数

    /**
     * Replaced by the server total in showBetInfo for the user's own bets and reset to 0 on a new
     * round and on dealing; it lowers the affordable chip in updateChipEnable and is also what
     * getRemainingTime returns.
     */
    private long userBetCount;     // 用户当前注额（总注）
    private long userCoins;        // 用户余额
    /**
     * Zero means no banker limit in updateChipEnable.
     */
    private long bankerRemainCoins; // 庄家剩余可赔金额
    /**
     * Index of the highest chip position updateChipEnable enabled, 0 to 6, or -1 when not even the
     * 100 chip is affordable; a seat tap only auto-selects and flies a chip when this is not -1.
     */
    private int selectedChipLevel = -1;  // 当前可用的最大筹码级别

    /**
     * isBetting is true while the countdown ticks and is returned by isGameOver; canBet is
     * returned by isBetting; cardsDealt is returned by isDealing and chooses the branch in
     * onResume.
     */
    private boolean isBetting = false;  // 是否正在下注
    private boolean canBet = true;      // 是否处于非下注阶段
    private boolean cardsDealt;         // 是否已发牌

    private ImageView flyingCoinImage;  // 飞行金币图片
    private DealThreeKingdomsPokerReturnResponse pokerResult;  // 发牌结果
    /**
     * Holds only the latest coin-fly task; onDestroyView cancels that one, and each Timer is
     * handed to a TimerCancelTask by startCoinFlyTimer.
     */
    TimerTask countdownTask;            // 飞行动画的timer任务

    /**
     * Measured from showDealResult, so with these values the banker hand flips at 2 s, the tian
     * hand at 3 s and the di hand at 4 s.
     */
    private long bankerDealDelay = 2000L;   // 庄家翻牌延迟
    private long tianDealDelay = 3000L;     // 天位翻牌延迟
    private long diDealDelay = 4000L;       // 地位翻牌延迟
    private AppSettings soundSwitch;        // 音效设置
    /**
     * Refreshed in every onResume and returned by getCoin.
     */
    private long lastResumeTime;           // 上次恢复前台的时间
    /**
     * Wait between the di hand's result icon and the settlement task posted by showSeatResult.
     */
    private long resultDelay = 2200L;       // 结算延迟
    /**
     * Set in settleRound's finally block and cleared by showRoundState; only the top chip level in
     * enableChipsUpTo reads it.
     */
    private boolean isSettled = false;      // 本轮是否已结算
    /**
     * A percentage; 100 / betRatio gives the multiplier used in updateChipEnable, for example 20
     * gives 5, and 0 is replaced with 20 there before any division.
     */
    private int betRatio = 20;              // 下注比例（百分比）

    // 游戏消息处理器，管理倒计时、下轮提示、结算动画等定时事件
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            switch (message.what) {
                // Reschedules itself every second: with countdownLeft 10 it shows 10, 9 and so on
                // to 1, and the tick after 1 finds 0, hides the countdown and clears isBetting.
                // Each tick sets isBetting true again, which is why showDealResult removes pending
                // what-0 messages.
                case 0:  // 下注倒计时
                    isBetting = true;
                    if (countdownLeft < 1) {
                        isBetting = false;
                        countdownSeconds.setText("");
                        layoutCountdown.setVisibility(View.GONE);
                    } else {
                        countdownSeconds.setText(countdownLeft + "");
                        countdownLeft--;
                        handler.sendEmptyMessageDelayed(0, 1000L);
                    }
                    break;
                // Same self-rescheduling pattern for the next-round tip; showNextTip starts it at
                // 5, so 5 to 1 are shown before the tip hides.
                case 1:  // 下轮等待提示倒计时
                    if (nextTipSeconds < 1) {
                        tipToNextSeconds.setText("");
                        layoutTipForNext.setVisibility(View.GONE);
                    } else {
                        tipToNextSeconds.setText(nextTipSeconds + "");
                        nextTipSeconds--;
                        handler.sendEmptyMessageDelayed(1, 1000L);
                    }
                    break;
                // Sent repeatedly from the coin-fly timer thread; each message launches one coin
                // copy over 500 ms toward the balance icon. The coin starts from the reward
                // dialog's send-gift button while that dialog shows, otherwise from the result
                // amount text.
                case 2:  // 结算飞币动画（赢钱）
                    try {
                        if (getGame().getWinRewardDialog() != null && getGame().getWinRewardDialog().isShowing()) {
                            ChipFlyAnimator.startFly(
                                    getActivity(),
                                    flyingCoinImage,
                                    rootView,
                                    getGame().getWinRewardDialog().getSendGiftBtn(),
                                    iconUserCoin,
                                    500L, 40, 40
                            );
                        } else {
                            ChipFlyAnimator.startFly(
                                    getActivity(),
                                    flyingCoinImage,
                                    rootView,
                                    tvSelfChangeNum,
                                    iconUserCoin,
                                    500L, 40, 40
                            );
                        }
                    } catch (Exception e) {
                        // A failed launch is printed and only that coin is lost; later ticks still
                        // try.
                        e.printStackTrace();
                    }
                    break;
                // Reverse direction for losses: each coin flies from the balance icon to the
                // result amount text.
                case 3:  // 结算飞币动画（输钱）
                    try {
                        ChipFlyAnimator.startFly(
                                getActivity(),
                                flyingCoinImage,
                                rootView,
                                iconUserCoin,
                                tvSelfChangeNum,
                                500L, 40, 40
                        );
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }
    };

    /**
     * Returns the host activity, so getContext and getHostActivity give the same object, which is
     * null while the fragment is not attached.
     */
    @Override
    public Context getContext() {
        return getHostActivity();
    }

    @android.support.annotation.Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated root is kept as rootView because every ChipFlyAnimator call draws its
        // flying copy inside it and setLoading hides it.
        View view = inflater.inflate(R.layout.live_three_kingdoms_game_fragment, container, false);

        this.inflater = inflater;
        // Views must be bound before initViews, which reads several of them.
        unbinder = ButterKnife.bind(this, view);
        this.rootView = (ViewGroup) view;

        // initViews injects the presenter, so it must run before bindListeners and before any
        // presenter callback.
        initViews();
        bindListeners();

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resuming re-allows the state isBetting() reports and records the time getCoin returns.
        canBet = true;
        lastResumeTime = System.currentTimeMillis();
        // 恢复时检查是否有未完成的动画数据, 补充发牌后恢复完整显示
        if (cardsDealt) {
            if (layoutTipForNext != null && layoutTipForNext.getVisibility() != View.VISIBLE) {
                if (bankerPokerLayout != null) {
                    if (bankerPokerLayout.getChildCount() > 0 && bankerCardList != null) {
                        int cardCount;
                        if (bankerPokerLayout.getChildCount() < 4) {
                            cardCount = bankerPokerLayout.getChildCount() + 1;
                        } else {
                            cardCount = bankerPokerLayout.getChildCount();
                        }
                        List<Card> bankerCards = com.annimon.stream.Stream.of(bankerCardList.subList(0, cardCount))
                                .map(LiveThreeKingdomsGameFragment::parseCard)
                                .collect(com.annimon.stream.Collectors.toList());
                        bankerPokerLayout.setPokers(bankerCards);
                    }
                }
                if (pokerShuLayout != null) {
                    if (pokerShuLayout.getChildCount() > 0 && shuCardList != null) {
                        int cardCount;
                        if (pokerShuLayout.getChildCount() < 4) {
                            cardCount = pokerShuLayout.getChildCount() + 1;
                        } else {
                            cardCount = pokerShuLayout.getChildCount();
                        }
                        List<Card> shuCards = com.annimon.stream.Stream.of(shuCardList.subList(0, cardCount))
                                .map(LiveThreeKingdomsGameFragment::parseCard)
                                .collect(com.annimon.stream.Collectors.toList());
                        pokerShuLayout.setPokers(shuCards);
                    }
                }
                if (pokerWuLayout != null) {
                    if (pokerWuLayout.getChildCount() > 0 && wuCardList != null) {
                        int cardCount;
                        if (pokerWuLayout.getChildCount() < 4) {
                            cardCount = pokerWuLayout.getChildCount() + 1;
                        } else {
                            cardCount = pokerWuLayout.getChildCount();
                        }
                        List<Card> renCards = com.annimon.stream.Stream.of(wuCardList.subList(0, cardCount))
                                .map(LiveThreeKingdomsGameFragment::parseCard)
                                .collect(com.annimon.stream.Collectors.toList());
                        pokerWuLayout.setPokers(renCards);
                    }
                }
            }
        } else {
            // With no deal, every point icon is cleared, and any hand showing between one and five
            // cards is replaced by five fresh placeholder backs.
            clearBankerPoint();
            int childCount1 = bankerPokerLayout.getCurrentShowPokerSize();
            if (childCount1 <= 5 && childCount1 >= 1) {
                bankerPokerLayout.clearPokers();
                // createCardList also reassigns the placeholder fields, so later dealSurplusCard
                // calls use these new objects.
                bankerPokerLayout.setPokersWithStyle(createCardList(), true);
            }
            int childCount2 = pokerShuLayout.getCurrentShowPokerSize();
            if (childCount2 <= 5 && childCount2 >= 1) {
                pokerShuLayout.clearPokers();
                pokerShuLayout.setPokersWithStyle(createCardList(), true);
            }
            int childCount3 = pokerWuLayout.getCurrentShowPokerSize();
            if (childCount3 <= 5 && childCount3 >= 1) {
                pokerWuLayout.clearPokers();
                pokerWuLayout.setPokersWithStyle(createCardList(), true);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        // Teardown order: cancel the coin task, drop every queued message and Runnable so no
        // delayed step touches views after unbind, detach the presenter, then unbind the views
        // last.
        super.onDestroyView();
        if (countdownTask != null) {
            countdownTask.cancel();
            countdownTask = null;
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

    // 初始化视图与依赖注入
    private void initViews() {
        // The module receives this fragment as its view, and inject fills presenter; loadArguments
        // needs that instance right after.
        DaggerThreeKingdomsComponent.builder()
                .module(new ThreeKingdomsModule(this))
                .build().inject(this);

        presenter.loadArguments(getArguments());
        soundSwitch = AppSettings.getInstance(getActivity());

        // Template coin passed to every handler-driven ChipFlyAnimator call, sized 17 by 15 dp.
        flyingCoinImage = new ImageView(getActivity());
        final ViewGroup.LayoutParams autoParams = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        autoParams.width = ScreenUtil.dpToPx(17F);
        autoParams.height = ScreenUtil.dpToPx(15F);
        flyingCoinImage.setImageResource(R.drawable.iv_bull_coin);
        flyingCoinImage.setLayoutParams(autoParams);

        // Any exception in the user, account or balance chain is printed and leaves userCoins at 0
        // and the balance text unchanged.
        try {
            userCoins = UserManager.getInstance().getCurrentUser().getUserAccount().getGameCoinCurrNum();
            tvUserCoins.setText(DecimalUtils.formatCountDown(userCoins));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // 屏幕宽度平分给两个闲家区域
        RelativeLayout.LayoutParams mShuLayoutParams = (RelativeLayout.LayoutParams) mShuPlayerLayout.getLayoutParams();
        mShuLayoutParams.width = ScreenUtils.getScreenWidth(getHostActivity()) / 2;
        RelativeLayout.LayoutParams mWuLayoutParams = (RelativeLayout.LayoutParams) mWuPlayerLayout.getLayoutParams();
        mWuLayoutParams.width = ScreenUtils.getScreenWidth(getHostActivity()) / 2;
        mShuPlayerLayout.setLayoutParams(mShuLayoutParams);
        mWuPlayerLayout.setLayoutParams(mWuLayoutParams);

    }

    private void bindListeners() {
        tvCoinRecharge.setOnClickListener(ThreeKingdomsClickListener.of(this));
    }

    void onRechargeClick(View v) {
        // Pulses the button, then posts PreGoPayCoinEvent on the default EventBus, where
        // subscribers outside this class act on it.
        AnimationHelper.pulse(tvCoinRecharge);
        postCoinRechargeEvent();
    }

    private void postCoinRechargeEvent() {
        org.greenrobot.eventbus.EventBus.getDefault().post(new PreGoPayCoinEvent());
    }

    @Override
    public ThreeKingdomsPresenter getGame() {
        return presenter;
    }

    // 选中筹码，其余筹码取消发光
    @Override
    public void showBetAt(View view, int position) {
        // The first call ignores its arguments, selects position 0 and starts its shine; later
        // calls record the tapped view and position, and this method starts no shine in that case.
        if (selectedChipIndex == -1) {
            selectedChipIndex = 0;
            selectedChip = chipAdapter.getItemView(0);
            selectedChip.startShine();
        } else {
            selectedChipIndex = position;
            selectedChip = (HundredBullJettonSelectItemView) view;
        }

        if (chipAdapter != null) {
            // Every position except the selected one stops shining, so at most the selected chip
            // keeps its glow from here.
            for (int i = 0; i < chipAdapter.getItemCount(); i++) {
                if (i != selectedChipIndex) {
                    // 其余条目取消发光
                    chipAdapter.getItemView(i).stopShine();
                }
            }
        }
    }

    // 显示庄家牌点圈(庄点数)
    public void showBankerPoint() {
        // Needs a deal result; the icon comes from the presenter for the banker card type and
        // grows from 30% to 110% around its centre over one second, kept at the end scale by
        // fill-after.
        if (pokerResult != null) {
            try {
                int bankerCardType = pokerResult.getCard_info().getBakerCardInfo().getCardType();
                ivBakerPoint.setImageResource(presenter.getBankerPointIcon(bankerCardType));

                // 缩放动画
                final ScaleAnimation animation = new ScaleAnimation(0.3f, 1.1f, 0.3f, 1.1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                animation.setDuration(1000);
                animation.setFillAfter(true);

                llBakerPointLayout.setVisibility(View.VISIBLE);
                llBakerPointLayout.startAnimation(animation);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    // 显示座位结果
    public void showSeatResult(int position) {
        // Position 1 shows the tian type and result icon in mShuPointLayout and position 2 the di
        // ones in mWuPointLayout; positions above 2 do nothing. Position 0 passes the check and
        // matches no case, but still posts the indexed task.
        try {
            DealThreeKingdomsPokerReturnResponse.CardInfoBean cardInfoBean = pokerResult.getCard_info();
            DealThreeKingdomsPokerReturnResponse.WinningBean bean = pokerResult.getWinning();
            ScaleAnimation animation = new ScaleAnimation(0.3f, 1.1f, 0.3f, 1.1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            animation.setDuration(500);
            animation.setFillAfter(true);

            if (position <= 2) {
                // 1-天 2-地
                switch (position) {
                    case 1:
                        int tianCardType = cardInfoBean.getTianCardInfo().getCardType();
                        // With no winning bean the result value 1 is passed to the icon lookup.
                        int tianResult = bean != null ? bean.getTianLargeResult() : 1;
                        mImgShuPoint.setImageResource(presenter.getPlayerPointIcon(tianCardType, tianResult));
                        mShuPointLayout.setVisibility(View.VISIBLE);
                        mShuPointLayout.startAnimation(animation);
                        break;
                    case 2:
                        int diCardType = cardInfoBean.getDiCardinfo().getCardType();
                        int diResult = bean != null ? bean.getDiLargeResult() : 1;
                        mImgWuPoint.setImageResource(presenter.getPlayerPointIcon(diCardType, diResult));
                        mWuPointLayout.setVisibility(View.VISIBLE);
                        mWuPointLayout.startAnimation(animation);
                        break;
                }

                // A task for this position is posted 200 ms after the icon starts scaling.
                handler.postDelayed(ThreeKingdomsIndexedTask.of(this, position), 200L);

                // The di hand is the last to flip (diDealDelay is the largest), so settlement is
                // chained off its result, resultDelay (2200 ms) later.
                if (position == 2) {
                    handler.postDelayed(SettleRoundTask.of(this), resultDelay);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    // 显示座位得分飞金标
    void showPendingSeatGold(int index) {
        // myAccount is only dereferenced in showSeatGold after findMyAccount found a nonzero
        // result, which this check enforces.
        if (!hasWinnings || myAccount == null) {
            return;
        }
        showSeatGold(index);
    }

    // 查找当前用户在发牌结果中的账户信息
    public void findMyAccount() {
        // Cleared first so a round with no matching account or only zero results leaves it false.
        hasWinnings = false;
        if (pokerResult != null) {
            // Scans every account entry; the last entry whose key matches the current user id
            // wins.
            int currentUserId = KratosApplication.getCurrentUser().getUserId();
            try {
                for (Map.Entry<String, DealThreeKingdomsPokerReturnResponse.AccountsBean> entry :
                        pokerResult.getAccounts().entrySet()) {
                    Object keyObj = entry.getKey();
                    // Keys are strings parsed to int and compared by value after unboxing, so key
                    // "1024" matches user 1024; a non-numeric key throws NumberFormatException,
                    // caught below, ending the scan.
                    if (keyObj != null && Integer.valueOf(String.valueOf(keyObj)) == currentUserId) {
                        myAccount = entry.getValue();
                        if (myAccount != null) {
                            // All four results at zero leave hasWinnings false even when the
                            // account exists.
                            if (myAccount.getTianLargeResult() != 0
                                    || myAccount.getTianSmallResult() != 0
                                    || myAccount.getDiLargeResult() != 0
                                    || myAccount.getDiSmallResult() != 0) {
                                hasWinnings = true;
                            }
                        } else {
                            hasWinnings = false;
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    // 在座位区域显示金币金额
    public void showSeatGold(int position) {
        // Position 1 pairs the tian large result with the first seat view and the tian small
        // result with the second; position 2 pairs di large and small with the third and fourth.
        StrokeTextView seatGoldLayout1 = null;
        StrokeTextView seatGoldLayout2 = null;
        Long l1 = 0L;
        Long l2 = 0L;
        RelativeLayout seatLayout1 = null;
        RelativeLayout seatLayout2 = null;
        ImageView winIcon1 = null;
        ImageView winIcon2 = null;
        try {
            switch (position) {
                case 1:
                    // 处理天位的大小两组金额
                    seatGoldLayout1 = firstSeatView.getstvGoldComeUpView();
                    seatGoldLayout2 = secondSeatView.getstvGoldComeUpView();

                    l1 = myAccount.getTianLargeResult();
                    l2 = myAccount.getTianSmallResult();
                    seatLayout1 = firstSeatView.getCoinTypeLayout();
                    seatLayout2 = secondSeatView.getCoinTypeLayout();
                    winIcon1 = firstSeatView.getWin();
                    winIcon2 = secondSeatView.getWin();
                    break;
                case 2:
                    // 处理地位的大小两组金额
                    seatGoldLayout1 = thirdSeatView.getstvGoldComeUpView();
                    seatGoldLayout2 = fourthSeatView.getstvGoldComeUpView();

                    l1 = myAccount.getDiLargeResult();
                    l2 = myAccount.getDiSmallResult();

                    seatLayout1 = thirdSeatView.getCoinTypeLayout();
                    seatLayout2 = fourthSeatView.getCoinTypeLayout();

                    winIcon1 = thirdSeatView.getWin();
                    winIcon2 = fourthSeatView.getWin();
                    break;
            }

            // Any other position leaves these null and returns here; all four views are assigned
            // together by one case, so these checks cover unknown positions.
            if (seatGoldLayout1 == null || seatLayout1 == null || seatLayout2 == null) {
                return;
            }

            // A zero amount leaves that label hidden; isAdded guards the getResources calls. A
            // positive amount shows the win icon and, for 500, the text "+500"; -300 hides the
            // icon and shows "-300".
            if (l1 != 0 && isAdded()) {
                seatGoldLayout1.setVisibility(View.VISIBLE);
                seatLayout1.setVisibility(View.VISIBLE);
                if (l1 >= 0) {
                    winIcon1.setVisibility(View.VISIBLE);
                    seatGoldLayout1.setStrokeTextColor(getResources().getColor(R.color.color_theme_765));
                    seatGoldLayout1.setStrokeViewColor(getResources().getColor(R.color.color_hundred_number_stoke));
                    seatGoldLayout1.setText("+" + l1);
                } else {
                    winIcon1.setVisibility(View.GONE);
                    seatGoldLayout1.setStrokeTextColor(getResources().getColor(R.color.color_hundred_number_subtract));
                    seatGoldLayout1.setStrokeViewColor(getResources().getColor(R.color.color_hundred_number_stoke));
                    seatGoldLayout1.setText(l1 + "");
                }
            }
            if (l2 != 0 && isAdded()) {
                seatGoldLayout2.setVisibility(View.VISIBLE);
                seatLayout2.setVisibility(View.VISIBLE);
                if (l2 >= 0) {
                    winIcon2.setVisibility(View.VISIBLE);
                    seatGoldLayout2.setStrokeTextColor(getResources().getColor(R.color.color_theme_765));
                    seatGoldLayout2.setStrokeViewColor(getResources().getColor(R.color.color_hundred_number_stoke));
                    seatGoldLayout2.setText("+" + l2);
                } else {
                    winIcon2.setVisibility(View.GONE);
                    seatGoldLayout2.setStrokeTextColor(getResources().getColor(R.color.color_hundred_number_subtract));
                    seatGoldLayout2.setStrokeViewColor(getResources().getColor(R.color.color_hundred_number_stoke));
                    seatGoldLayout2.setText(l2 + "");
                }
            }
            // Both labels are animated whatever their amounts; one left GONE simply shows nothing.
            animateFloatUp(seatGoldLayout1);
            animateFloatUp(seatGoldLayout2);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 从上方滑入的位移动画
    public void animateFloatUp(View view) {
        // Slides the view from 30% of its own height above its place down to it over 2 s and keeps
        // the end position; the listener callbacks do nothing.
        final TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, -0.3f,
                Animation.RELATIVE_TO_SELF, 0f
        );
        animation.setDuration(2000);
        animation.setFillAfter(true);
        animation.setAnimationListener(new Animation.AnimationListener() {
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
        view.startAnimation(animation);
    }


    // 延迟显示输赢金额
    @Override
    public void updateBalance(long amountWon, long amount) {
        // Only amountWon reaches the posted task, which runs 200 ms later.
        handler.postDelayed(ThreeKingdomsLongTask.of(this, amountWon), 200L);
    }

    // 显示输赢金额
    void showBullResult(long bullWinGold) {
        String bullWinningGoldValue;
        // Zero counts as a win here: 0 becomes "+0" on the win background, while -200 becomes
        // "-200" on the loss background.
        if (bullWinGold >= 0) {
            bullWinningGoldValue = "+" + bullWinGold;
            layoutBullResult.setBackgroundResource(R.drawable.bg_ten_fight_win);
        } else {
            bullWinningGoldValue = bullWinGold + "";
            layoutBullResult.setBackgroundResource(R.drawable.bg_bull_fight_fail);
        }
        tvSelfChangeNum.setText(bullWinningGoldValue);
        // The loss-sound task is posted after one second for any sign of the amount.
        handler.postDelayed(PlayLoseSoundTask.of(this), 1000L);
        layoutBullResult.setVisibility(View.VISIBLE);
        AnimationHelper.fadeIn(layoutBullResult);
    }

    // 播放输音效
    void playLoseSound() {
        // Sounds play only while the game-sound setting equals 1; the same check guards every
        // sound in this class.
        if (soundSwitch.getGameSoundEffect() == 1) {
            SoundPlayer.getInstance().play(R.raw.lose);
        }

    }

    // 游戏结算——显示结果
    public void settleRound() {
        try {
            // Runs once per round after the last hand's result; its finally block always marks the
            // round settled, reloads room info and posts the start task 5.5 s later, including on
            // the early return and on exceptions.
            if (soundSwitch.getGameSoundEffect() == 1) {
                SoundPlayer.getInstance().play(R.raw.bull_game_settle);
            }

            String bullWinningGoldValue;
            long playerAccount = 0;
            // With no deal result the banker amount is 0.
            long bankerAccount = pokerResult == null ? 0 : pokerResult.getBanker_account();

            if (!hasWinnings) {
                // Without winnings the banner shows "+0", except while previewing, when it shows
                // the signed banker amount, for example "+1500" for 1500.
                bullWinningGoldValue = isPreviewing ? (bankerAccount >= 0 ? "+" + bankerAccount : bankerAccount + "") : "+0";
                layoutBullResult.setBackgroundResource(R.drawable.bg_ten_fight_win);
            } else {
                playerAccount = myAccount.getPlayer_account();
                if (playerAccount >= 0) {
                    bullWinningGoldValue = "+" + playerAccount;
                    List<GiftNow> gifts = presenter.pickGifts(myAccount.getTips());
                    // The reward dialog opens only when exactly three tips arrive, the presenter
                    // picks exactly three gifts for them, and the viewer is not the room owner.
                    if (myAccount.getTips() != null && myAccount.getTips().size() == 3 && !getGame().isOwner && gifts != null && gifts.size() == 3) {
                        getGame().showWinRewardDialog(myAccount.getPlayer_account(), bankerAccount, gifts);
                        handler.postDelayed(PlayCoinFlyBackTask.of(this), 800L);
                        handler.postDelayed(PlayVictorySoundTask.of(this), 1000L);
                        // This return skips the banner text and fade-in below, since the dialog
                        // replaces them; coins fly back at 800 ms and the victory sound plays at 1
                        // s.
                        return;
                    } else {
                        layoutBullResult.setBackgroundResource(R.drawable.bg_ten_fight_win);
                        handler.postDelayed(FragmentResetTask.create(this), 1000L);

                        // A zero result still shows the win background and the reset task, but no
                        // coins fly.
                        if (playerAccount > 0) {
                            //win
                            startCoinFlyTimer(false);
                        }
                    }
                } else {//loss
                    handler.postDelayed(FragmentRefreshTask.create(this), 500L);
                    // Losses are shown with a leading space, so -200 becomes " -200", with the
                    // refresh task at 500 ms and the pause task at 1 s.
                    bullWinningGoldValue = " " + playerAccount;
                    layoutBullResult.setBackgroundResource(R.drawable.bg_bull_fight_fail);
                    handler.postDelayed(FragmentPauseTask.create(this), 1000L);
                }

            }

            tvSelfChangeNum.setText(bullWinningGoldValue);
            layoutBullResult.setVisibility(View.VISIBLE);
            AnimationHelper.fadeIn(layoutBullResult);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            isSettled = true;
            getGame().loadRoomInfo();
            handler.postDelayed(FragmentStartTask.create(this), 5500L);
        }

    }

    // 赢钱时金币飞回钱包
    void playCoinFlyBack() {
        // Starts the win-direction coin stream, the one that sends message 2.
        startCoinFlyTimer(false);
    }


    // 播放胜利音效
    void playVictorySound() {
        if (soundSwitch.getGameSoundEffect() == 1) {
            SoundPlayer.getInstance().play(R.raw.bull_game_victory);
        }
    }

    // 播放胜利音效
    void playWinSound() {
        if (soundSwitch.getGameSoundEffect() == 1) {
            SoundPlayer.getInstance().play(R.raw.bull_game_victory);
        }
    }

    // 输钱时金币从钱包飞出
    void startCoinFlyToWallet() {
        // Starts the loss-direction coin stream, the one that sends message 3.
        startCoinFlyTimer(true);

    }

    // 播放输音效
    void playDefeatSound() {
        if (soundSwitch.getGameSoundEffect() == 1) {
            SoundPlayer.getInstance().play(R.raw.lose);
        }
    }

    // 重置牌局并显示下一轮提示
    void resetRound() {
        // Clears the table first so the next-round tip appears over an empty layout.
        resetRoundViews();
        showNextTip();
    }


    private void startCoinFlyTimer(boolean isSendHandler) {
        // A new Timer per call; its thread only sends messages, and the coin animation itself runs
        // on the handler's thread.
        Timer timer = new Timer();//实例化Timer类
        if (isSendHandler) {
            countdownTask = new TimerTask() {
                @Override
                public void run() {
                    handler.sendEmptyMessage(3);
                }
            };
        } else {
            countdownTask = new TimerTask() {
                @Override
                public void run() {
                    handler.sendEmptyMessage(2);
                }
            };
        }
        // The first message goes out after 10 ms and then one every 35 ms until the timer is
        // stopped.
        timer.schedule(countdownTask, 10L, 35L);
        // The timer itself, not only countdownTask, is given to the task posted 500 ms later.
        handler.postDelayed(TimerCancelTask.create(timer), 500L);
    }

    // 设置余额
    @Override
    public void setBalance(long balance) {
        // Negative balances are ignored and keep the previous userCoins, but the chip limits are
        // still recomputed unless previewing.
        if (balance >= 0) {
            userCoins = balance;
            tvUserCoins.setText(DecimalUtils.formatCountDown(userCoins));
        }
        if (!isPreviewing) {
            updateChipEnable();
        }
    }

    // 进入游戏状态——加载筹码列表与座位信息
    @Override
    public void onEnterGame(EnterGameThreeKingdomsResponse response) {
        // An empty or null chip list skips chip setup; the seats come from the static
        // ThreeKingdomsResponse.getList(), not from this response.
        List<ChipListBean> chipListBeen = response.getChipList();
        betRatio = response.getBetRatio();
        if (chipListBeen != null && chipListBeen.size() > 0) {
            setupChips(chipListBeen);
        }
        setupSeats(ThreeKingdomsResponse.getList());
    }

    // 新一轮开始——重置下注相关数据
    @Override
    public void showNewHundred(GameNewHundredResponse response) {
        // Bet totals are zeroed before the views reset and before the zero total is posted on
        // EventBus, so updateChipEnable sees no old bets.
        userBetCount = 0;
        bankerRemainCoins = 0;
        betRatio = response.getBetRatio();
        resetRoundViews();
        org.greenrobot.eventbus.EventBus.getDefault().post(new UserBetCountEvent(userBetCount));
        List<ChipListBean> chipInfoList = response.getChipList();
        if (chipInfoList != null && chipInfoList.size() > 0) {
            setupChips(chipInfoList);
        }
        // A non-positive start time leaves the round state unchanged.
        if (response.getGameTimeOutStart() > 0) {
            showRoundState(response.getGameTimeOutStart());
        }
    }

    /**
     * setupChips appends to it on every call and does not clear it; its positions are read as
     * chip-adapter positions in updateSeatTables, which stops at the first matching id.
     */
    private List<Integer> chipIds = new ArrayList<>();

    private void setupChips(List<ChipListBean> chipInfoList) {

        // A null list is replaced by an empty one so the adapter is never built from null.
        if (chipInfoList != null && chipInfoList.size() > 0) {
            for (int i = 0; i < chipInfoList.size(); i++) {
                chipIds.add(chipInfoList.get(i).getId());
            }
        } else if (chipInfoList == null) {
            chipInfoList = new ArrayList<>();
        } else {
            chipInfoList.clear();
        }

        // The adapter is built only once, from the first list seen; later calls record ids and
        // post the delayed task, which is queued 200 ms after every call.
        if (chipLayoutManager == null || chipAdapter == null) {
            chipLayoutManager = new WrapLinearContentLinearLayoutManager(getActivity());
            chipLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            chipAdapter = new HundredBullJettonSelectAdapter(getActivity(), chipInfoList);
            chipListRecyclerview.setLayoutManager(chipLayoutManager);
            chipListRecyclerview.setAdapter(chipAdapter);
            chipListRecyclerview.setItemAnimator(new DefaultItemAnimator());
            chipListRecyclerview.setOverScrollMode(View.OVER_SCROLL_NEVER);
        }
        handler.postDelayed(FragmentDelayTask.create(this), 200L);
    }


    // 筹码刷新时保持选中状态
    void refreshChipSelection() {
        // Keeps the chosen chip across refreshes, defaulting to position 0, and shines it unless
        // previewing; exceptions such as a chip adapter not built yet are printed and end the
        // refresh.
        try {
            if (selectedChipIndex == -1) {
                selectedChip = chipAdapter.getItemView(0);
                selectedChipIndex = 0;
            } else {
                selectedChip = chipAdapter.getItemView(selectedChipIndex);
            }

            if (selectedChip != null && !isPreviewing) {
                selectedChip.startShine();
            }

            // The selection here is never -1 any more, so this scroll always runs.
            if (selectedChipIndex != -1) {
                chipListRecyclerview.smoothScrollToPosition(selectedChipIndex);
            }

            if (chipAdapter != null) {
                for (int i = 0; i < chipAdapter.getItemCount(); i++) {
                    if (i != selectedChipIndex) {
                        // 其余条目取消发光
                        chipAdapter.getItemView(i).stopShine();
                    }
                }
            }
            if (!isPreviewing) {
                updateChipEnable();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    // 初始化座位信息
    public void setupSeats(List<ThreeKingdomsResponse> seatInfoList) {
        // Each call builds a new adapter and layout manager; the spacing decoration is removed
        // before it is added, so repeated calls keep a single spacing.
        seatAdapter = new ThreeKingdomsAdapter(getHostActivity(), seatInfoList);
        seatLayoutManager = new WrapLinearContentLinearLayoutManager(getHostActivity());
        // 设置管理器
        seatLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mSelectRecyclerView.setLayoutManager(seatLayoutManager);
        if (seatSpacing == null) {
            seatSpacing = new SpaceItemDecoration(ScreenUtil.dpToPx(5F));
        }
        mSelectRecyclerView.removeItemDecoration(seatSpacing);
        mSelectRecyclerView.addItemDecoration(seatSpacing);
        mSelectRecyclerView.setAdapter(seatAdapter);
        mSelectRecyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // 设置座位点击监听
        seatAdapter.setListener(ItemClickForwarder.create(this));
        presenter.observeLayoutHeight(rlBetAreaLayout);
        // RecyclerView creates children only during layout, so right after setAdapter this can be
        // null.
        currentSeatView = (ThreeKingdomsItemView) seatLayoutManager.getChildAt(0);
        // The sync task runs 200 ms later, after the seats have had a chance to lay out.
        handler.postDelayed(FragmentSyncTask.create(this), 200L);
    }

    // 获取座位视图并设置发牌动画结束监听
    void setupAnimationListeners() {
        try {
            // Adapter positions 0 to 3 are cached in order; if the adapter has fewer items the
            // exception is printed and the hand listeners below are not attached.
            firstSeatView = seatAdapter.getItemView(0);
            secondSeatView = seatAdapter.getItemView(1);
            thirdSeatView = seatAdapter.getItemView(2);
            fourthSeatView = seatAdapter.getItemView(3);
            // Each hand's onReset callback calls dealSurplusCard for that hand, which adds one
            // placeholder while fewer than five are shown, so repeated resets fill a hand up to
            // five cards.
            bankerPokerLayout.setOnAnimationEndListener(new RotateView.RotationStateListener() {
                @Override
                public void onHide() {
                }

                @Override
                public void onReset() {
                    dealSurplusCard(BANKER_INDEX);
                }
            });
            pokerShuLayout.setOnAnimationEndListener(new RotateView.RotationStateListener() {
                @Override
                public void onHide() {
                }

                @Override
                public void onReset() {
                    dealSurplusCard(TIAN_INDEX);
                }
            });
            pokerWuLayout.setOnAnimationEndListener(new RotateView.RotationStateListener() {
                @Override
                public void onHide() {
                }

                @Override
                public void onReset() {
                    dealSurplusCard(DI_INDEX);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    // 处理发牌结果
    @Override
    public void showDealResult(DealThreeKingdomsPokerReturnResponse response) {
        try {
            // Betting stops and the user's running bet total is zeroed and posted before any card
            // work starts.
            isBetting = false;
            cardsDealt = true;
            userBetCount = 0;
            org.greenrobot.eventbus.EventBus.getDefault().post(new UserBetCountEvent(userBetCount));
            layoutCountdown.setVisibility(View.GONE);
            countdownSeconds.setText("");
            // When the presenter reports a new round is pending, the table is cleared and the wait
            // tip shown instead of the flip animation.
            if (presenter.isNewRoundPending()) {
                hideRoundViews();
                tipForWaitNext.setVisibility(View.VISIBLE);
            }
            tipForBetArea.setVisibility(View.GONE);
            layoutTipForNext.setVisibility(View.GONE);

            // Pending countdown ticks are dropped, because message 0 sets isBetting true on every
            // tick and would otherwise re-enable betting after the deal.
            if (handler.hasMessages(0)) {
                handler.removeMessages(0);
            }

            clearPointViews();
            // The result is stored and findMyAccount run before the flips are scheduled, because
            // the delayed result and settlement steps read pokerResult, myAccount and hasWinnings.
            pokerResult = response;
            findMyAccount();
            if (pokerResult != null) {
                DealThreeKingdomsPokerReturnResponse.CardInfoBean cardInfo = pokerResult.getCard_info();
                if (cardInfo != null) {
                    // 庄家牌
                    DealThreeKingdomsPokerReturnResponse.CardDetailInfoBean bankerCardDetail = cardInfo.getBakerCardInfo();
                    // 天牌
                    DealThreeKingdomsPokerReturnResponse.CardDetailInfoBean tianCardDetail = cardInfo.getTianCardInfo();
                    // 地牌
                    DealThreeKingdomsPokerReturnResponse.CardDetailInfoBean diCardDetail = cardInfo.getDiCardinfo();

                    // A hand's list is stored and its flip scheduled only when its details are
                    // present; a missing hand keeps the previous list.
                    if (bankerCardDetail != null) {
                        bankerCardList = bankerCardDetail.getCardList();
                        dealCardsDelayed(BANKER_INDEX);
                    }
                    if (tianCardDetail != null) {
                        shuCardList = tianCardDetail.getCardList();
                        dealCardsDelayed(TIAN_INDEX);
                    }
                    if (diCardDetail != null) {
                        wuCardList = diCardDetail.getCardList();
                        dealCardsDelayed(DI_INDEX);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void dealCardsDelayed(int position) {
        // Nothing is scheduled while the next-round tip is visible; otherwise each hand gets its
        // own delayed task from bankerDealDelay, tianDealDelay or diDealDelay.
        if (layoutTipForNext != null && layoutTipForNext.getVisibility() != View.VISIBLE) {
            switch (position) {
                case BANKER_INDEX:
                    try {
                        handler.postDelayed(FragmentRoundTask.create(this), bankerDealDelay);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;

                case TIAN_INDEX:
                    try {
                        handler.postDelayed(FragmentBetTask.create(this), tianDealDelay);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;

                case DI_INDEX:
                    try {
                        handler.postDelayed(FragmentSettleTask.create(this), diDealDelay);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }
    }

    // 刷新庄家的牌
    final void refreshBankerCards() {
        // Needs at least one card view and a stored list; it schedules the banker follow-up, then
        // reveals one more card than shown, capped at the count once four or more are shown, so 3
        // views reveal 4 and 5 views reveal all 5.
        if (bankerPokerLayout != null) {
            if (bankerPokerLayout.getChildCount() > 0 && bankerCardList != null) {
                hideSurplusAfterDeal(bankerPokerLayout, fifthCard, 4, 0);
                final int cardCount;
                if (bankerPokerLayout.getChildCount() < 4) {
                    cardCount = bankerPokerLayout.getChildCount() + 1;
                } else {
                    cardCount = bankerPokerLayout.getChildCount();
                }

                final List<Card> bankerCards = com.annimon.stream.Stream.of(bankerCardList.subList(0, cardCount))
                        .map(LiveThreeKingdomsGameFragment::parseCard).collect(com.annimon.stream.Collectors.toList());
                bankerPokerLayout.setPokers(bankerCards);
            }
        }
    }

    // 刷新地的牌
    final void refreshShuCards() {
        // Same reveal rule for the tian hand, with follow-up index 1.
        if (pokerShuLayout != null) {
            if (pokerShuLayout.getChildCount() > 0 && shuCardList != null) {
                hideSurplusAfterDeal(pokerShuLayout, fifthCard, 4, 1);
                final int cardCount;
                if (pokerShuLayout.getChildCount() < 4) {
                    cardCount = pokerShuLayout.getChildCount() + 1;
                } else {
                    cardCount = pokerShuLayout.getChildCount();
                }

                final List<Card> shuCards = com.annimon.stream.Stream.of(shuCardList.subList(0, cardCount))
                        .map(LiveThreeKingdomsGameFragment::parseCard).collect(com.annimon.stream.Collectors.toList());
                pokerShuLayout.setPokers(shuCards);
            }
        }
    }

    // 刷新仁的牌
    final void refreshWuCards() {
        // Same reveal rule for the di hand, with follow-up index 2.
        if (pokerWuLayout != null) {
            if (pokerWuLayout.getChildCount() > 0 && wuCardList != null) {
                hideSurplusAfterDeal(pokerWuLayout, fifthCard, 4, 2);
                final int cardCount;
                if (pokerWuLayout.getChildCount() < 4) {
                    cardCount = pokerWuLayout.getChildCount() + 1;
                } else {
                    cardCount = pokerWuLayout.getChildCount();
                }

                final List<Card> renCards = com.annimon.stream.Stream.of(wuCardList.subList(0, cardCount))
                        .map(LiveThreeKingdomsGameFragment::parseCard).collect(com.annimon.stream.Collectors.toList());
                pokerWuLayout.setPokers(renCards);
            }
        }
    }

    // 翻牌后：庄家位隐藏剩余牌并显示点数，其余位显示结果
    private void hideSurplusAfterDeal(PapercardView papercardView, Card card, int level, int index) {
        // Only index is read: the banker case hides the draw pile and posts the status task, and
        // other hands post ItemIndexTask with their index, both 300 ms later.
        try {
            if (index == 0) {
                mSurplusCardView.setVisibility(View.GONE);
                handler.postDelayed(FragmentStatusTask.create(this), 300L);
            } else {
                handler.postDelayed(ItemIndexTask.create(this, index), 300L);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 延迟显示座位结果
    final void showSeatResultDelayed(int position) {
        // Adds no delay of its own; the caller's posting supplies the timing.
        showSeatResult(position);
    }

    // 洗牌并发出背面牌
    @Override
    public void hideLoading() {
        // Starts a round's dealing: shows and shuffles the pile, marks nothing dealt, builds fresh
        // placeholders and deals one back to each hand; the call with 3 matches no case.
        mSurplusCardView.setVisibility(View.VISIBLE);
        mSurplusCardView.playShuffle();
        if (soundSwitch.getGameSoundEffect() == 1) {
            SoundPlayer.getInstance().play(R.raw.shuffle);
        }

        cardsDealt = false;
        createCards();
        dealSurplusCard(0);
        dealSurplusCard(1);
        dealSurplusCard(2);
        dealSurplusCard(3);
    }

    // 从剩余牌堆向各位发背面牌
    private void dealSurplusCard(int index) {
        // A hand showing fewer than four cards gets its own placeholder, one showing four gets
        // fifthCard, and five or more get nothing, which ends the onReset chain.
        try {
            switch (index) {
                case BANKER_INDEX:
                    try {
                        if (bankerPokerLayout != null) {
                            final int pokerBankerSize = bankerPokerLayout.getCurrentShowPokerSize();
                            if (pokerBankerSize < 5) {
                                if (pokerBankerSize < 4) {
                                    bankerPokerLayout.dealPoker(bankerCard, mSurplusCardView);
                                } else if (pokerBankerSize == 4) {
                                    bankerPokerLayout.dealPoker(fifthCard, mSurplusCardView);
                                }
                            }
                            LogUtil.log("banker =" + pokerBankerSize);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case TIAN_INDEX:
                    try {
                        if (pokerShuLayout != null) {
                            final int pokerShuSize = pokerShuLayout.getCurrentShowPokerSize();
                            if (pokerShuSize < 5) {
                                if (pokerShuSize < 4) {
                                    pokerShuLayout.dealPoker(shuCard, mSurplusCardView);
                                } else if (pokerShuSize == 4) {
                                    pokerShuLayout.dealPoker(fifthCard, mSurplusCardView);
                                }
                            }
                            LogUtil.log("pokerDiSize =" + pokerShuSize);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case DI_INDEX:
                    try {
                        if (pokerWuLayout != null) {
                            final int pokerRenSize = pokerWuLayout.getCurrentShowPokerSize();
                            if (pokerRenSize < 5) {
                                if (pokerRenSize < 4) {
                                    pokerWuLayout.dealPoker(wuCard, mSurplusCardView);
                                } else if (pokerRenSize == 4) {
                                    pokerWuLayout.dealPoker(fifthCard, mSurplusCardView);
                                    // The di hand is dealt last, so the pile is hidden 200 ms
                                    // after its fifth card.
                                    handler.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            mSurplusCardView.setVisibility(View.GONE);
                                        }
                                    }, 200L);
                                }
                            }
                            LogUtil.log("pokerRenSize =" + pokerRenSize);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 创建占位牌
    private void createCards() {
        // 第五张牌
        fifthCard = new Card(8);

        bankerCard = new Card(1);
        heartCard = new Card(2);
        shuCard = new Card(3);
        wuCard = new Card(4);

        // 设置占位牌的花色
        fifthCard.setType(PokerType.CLUB);
        bankerCard.setType(PokerType.CLUB);
        heartCard.setType(PokerType.HEART);
        shuCard.setType(PokerType.SPADE);
        wuCard.setType(PokerType.DIAMOND);
    }

    // 创建占位牌列表
    private List<Card> createCardList() {
        // Also reassigns the placeholder fields, as createCards does, but sets no suits; the list
        // order is fifth, banker, heart, shu, wu.
        List<Card> pokers = new ArrayList<>();
        // 第五张牌
        fifthCard = new Card(8);
        bankerCard = new Card(1);
        heartCard = new Card(2);
        shuCard = new Card(3);
        wuCard = new Card(4);
        pokers.add(fifthCard);
        pokers.add(bankerCard);
        pokers.add(heartCard);
        pokers.add(shuCard);
        pokers.add(wuCard);
        return pokers;
    }


    /**
     * Reports canBet: false from the start of a bet phase in showRoundState, true again after the
     * result, on resume, or when too little time is left.
     */
    @Override
    public boolean isBetting() {
        return canBet;
    }

    /**
     * Returns the user's total bet for the round, not a time.
     */
    @Override
    public long getRemainingTime() {
        return userBetCount;
    }

    /**
     * Returns isBetting, which is true while the bet countdown runs.
     */
    @Override
    public boolean isGameOver() {
        return isBetting;
    }

    /**
     * Returns whether cards of the current deal have been received.
     */
    @Override
    public boolean isDealing() {
        return cardsDealt;
    }

    // 选中指定id的筹码
    @Override
    public void showCountdown(int chipId) {
        // Selects the chip whose view id equals chipId, scrolls to it and stops every other shine;
        // with no match the selection stays as it was.
        for (int i = 0; i < chipAdapter.getItemCount(); i++) {
            HundredBullJettonSelectItemView chipView = chipAdapter.getItemView(i);
            if (chipView != null && chipView.getId() == chipId) {
                selectedChip = chipView;
                selectedChipIndex = i;

                selectedChip.startShine();
                if (selectedChipIndex != -1) {
                    chipListRecyclerview.smoothScrollToPosition(selectedChipIndex);
                }

                if (chipAdapter != null) {
                    for (int j = 0; j < chipAdapter.getItemCount(); j++) {
                        if (j != selectedChipIndex) {
                            // 其余条目取消发光
                            chipAdapter.getItemView(j).stopShine();
                        }
                    }
                }
                break;
            }
        }

    }

    // 显示游戏状态——倒计时/等待/下注
    @Override
    public void showRoundState(int gameTime) {
        // More than 4 seconds left opens a bet phase: the table is cleared, tips are hidden,
        // countdownLeft is set for handler message 0, and the bet-area tip shows with tasks at 1.5
        // s and 2 s. With 4 or fewer, for example 4, only the wait tip shows and the load task
        // runs after 200 ms.
        isSettled = false;
        LogUtil.log("seconds=" + gameTime);
        if (gameTime > 4) {
            canBet = false;
            cardsDealt = false;
            hideRoundViews();
            handler.postDelayed(FragmentUpdateTask.create(this), 2000L);
            if (layoutTipForNext != null && layoutTipForNext.getVisibility() == View.VISIBLE) {
                layoutTipForNext.setVisibility(View.GONE);
            }
            if (tipForWaitNext != null && tipForWaitNext.getVisibility() == View.VISIBLE) {
                tipForWaitNext.setVisibility(View.GONE);
            }
            countdownLeft = gameTime;
            tipForBetArea.setVisibility(View.VISIBLE);
            AnimationHelper.fadeIn(tipForBetArea);
            handler.postDelayed(FragmentClearTask.create(this), 1500L);
        } else {
            canBet = true;
            tipForWaitNext.setVisibility(View.VISIBLE);
            AnimationHelper.fadeIn(tipForWaitNext);
            handler.postDelayed(FragmentLoadTask.create(this), 200L);
        }
    }

    // 下注倒计时启动
    final void startCountdown() {
        // The first countdown tick comes 200 ms after the bet tip is hidden.
        isBetting = true;
        tipForBetArea.setVisibility(View.GONE);
        layoutTipForNext.setVisibility(View.GONE);
        layoutCountdown.setVisibility(View.VISIBLE);
        AnimationHelper.fadeIn(layoutCountdown);
        if (soundSwitch.getGameSoundEffect() == 1) {
            SoundPlayer.getInstance().play(R.raw.time_countdown);
        }
        handler.sendEmptyMessageDelayed(0, 200L);
    }

    // 显示房间信息中的牌
    final void showCardsFromInfo() {
        // A hand is drawn only when its list holds exactly five cards; player icons use result 0.
        // A null hand detail throws, the exception is printed and the hands after it are skipped.
        try {
            if (cardInfo != null) {
                // 庄家牌
                CardInfoBean.CardDetailInfoBean bankerCardDetail = cardInfo.getBakerCardInfo();
                List<Card> bankerCards = com.annimon.stream.Stream.of(bankerCardDetail.getCardList())
                        .map(LiveThreeKingdomsGameFragment::parseCard)
                        .collect(com.annimon.stream.Collectors.toList());
                if (bankerCards.size() == 5) {
                    bankerPokerLayout.setPokers(bankerCards);
                    llBakerPointLayout.setVisibility(View.VISIBLE);
                    ivBakerPoint.setImageResource(presenter.getBankerPointIcon(bankerCardDetail.getCardType()));
                }

                // 天牌
                CardInfoBean.CardDetailInfoBean tianCardDetail = cardInfo.getTianCardInfo();
                List<Card> shuCards = com.annimon.stream.Stream.of(tianCardDetail.getCardList())
                        .map(LiveThreeKingdomsGameFragment::parseCard)
                        .collect(com.annimon.stream.Collectors.toList());
                if (shuCards.size() == 5) {
                    pokerShuLayout.setPokers(shuCards);
                    // 显示天类型
                    mShuPointLayout.setVisibility(View.VISIBLE);
                    mImgShuPoint.setImageResource(presenter.getPlayerPointIcon(tianCardDetail.getCardType(), 0));
                }

                // 地牌
                CardInfoBean.CardDetailInfoBean diCardDetail = cardInfo.getDiCardinfo();
                List<Card> renCards = com.annimon.stream.Stream.of(diCardDetail.getCardList())
                        .map(LiveThreeKingdomsGameFragment::parseCard)
                        .collect(com.annimon.stream.Collectors.toList());
                if (renCards.size() == 5) {
                    pokerWuLayout.setPokers(renCards);
                    // 显示地类型
                    mWuPointLayout.setVisibility(View.VISIBLE);
                    mImgWuPoint.setImageResource(presenter.getPlayerPointIcon(diCardDetail.getCardType(), 0));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 座位点击：选择筹码并下注
    final void enableChipsUpToOrSelect(View view, int position) {
        // Called for a seat tap; with nothing selected and an affordable chip, position 0 is
        // taken.
        selectedSeat = position;
        currentSeatView = (ThreeKingdomsItemView) view;
        if (selectedChip == null) {
            if (selectedChipLevel != -1) {
                selectedChip = chipAdapter.getItemView(0);
                selectedChipIndex = 0;
            } else {
                selectedChip = null;
                selectedChipIndex = -1;
            }
        }
        if (selectedChip != null && !isPreviewing) {
            selectedChip.startShine();
        }

        if (selectedChipIndex != -1) {
            chipListRecyclerview.smoothScrollToPosition(selectedChipIndex);
        }

        // Outside the countdown a tap only selects; during it the bet is uploaded with the seat's
        // id and chip id, and the own-chip animation runs only when the presenter then reports
        // BET_OK.
        if (isBetting) {
            if (selectedChip != null) {
                getGame().uploadBet(currentSeatView.getSeatId(), selectedChip.getId());
            }
            if (selectedChipLevel != -1) {
                if (presenter.getBetStatus() == BetStatus.BET_OK) {
                    flyChipToSeat(selectedChip, currentSeatView.getChipContainer(), true);
                }
            }
        }
    }

    @Override
    public void showBetInfo(TenFlightBetInfoResponse response) {
        if (response != null) {
            // Only bets from the current user update userBetCount and post it, and a zero total is
            // not posted; the banker's remaining amount is taken from every message.
            if (response.getFrom_id() == KratosApplication.getCurrentUser().getUserId()) {
                userBetCount = response.getAllTableCoins();
                if (userBetCount != 0) {
                    org.greenrobot.eventbus.EventBus.getDefault().post(new UserBetCountEvent(userBetCount));
                }
            }
            bankerRemainCoins = response.getBankerRemainFiveM();
            long bet_coins = response.getUserRoomTableCoins();

            TenFlightBetInfoResponse.BetinfoBean betInfo = response.getBetinfo();

            ThreeKingdomsItemView seatView = null;
            // The seat is matched by seat id against the bet's table and the chip by view id
            // against the bet's type; either stays null without a match.
            for (int i = 0; i < seatAdapter.getItemCount(); i++) {
                ThreeKingdomsItemView itemView = seatAdapter.getItemView(i);
                if (itemView.getSeatId() == betInfo.getTable()) {
                    seatView = itemView;
                    break;
                }
            }
            HundredBullJettonSelectItemView chipView = null;
            for (int i = 0; i < chipAdapter.getItemCount(); i++) {
                HundredBullJettonSelectItemView itemView = chipAdapter.getItemView(i);
                if (itemView.getId() == betInfo.getType()) {
                    chipView = itemView;
                    break;
                }
            }
            if (seatView != null) {
                // A positive table amount reloads room info and shows that amount on the seat with
                // no chip animation; otherwise a chip is placed on the seat as a bet by someone
                // else.
                if (bet_coins > 0) {
                    getGame().loadRoomInfo();
                    seatView.getCurrUserBetCountView().setText(DecimalUtils.formatWanYi(response.getUserRoomTableCoins()));
                } else {
                    flyChipToSeat(chipView, seatView.getChipContainer(), false);
                }
                seatView.getCurrTotalBetCountView().setText(DecimalUtils.formatWanYi(response.getTableTotalCoins()));
            }

        }
    }

    // 筹码从选择区域飞往目标座位
    private void flyChipToSeat(HundredBullJettonSelectItemView chipView, RelativeLayout chipLayout, final boolean isSelf) {
        try {
            ImageView chipImage = chipView.getChipsView();
            String uri = "";
            // Only the listed values take the chip's image URL; any other value leaves uri empty,
            // so no image is set on the new views.
            switch (chipView.getGameCoin()) {
                case 100:
                    uri = chipView.getImageUrl();
                    break;
                case 1000:
                    uri = chipView.getImageUrl();
                    break;
                case 10000:
                    uri = chipView.getImageUrl();
                    break;
                case 100000:
                    uri = chipView.getImageUrl();
                    break;
                case 500000:
                    uri = chipView.getImageUrl();
                    break;
                case 1000000:
                    uri = chipView.getImageUrl();
                    break;
                case 5000000:
                    uri = chipView.getImageUrl();
                    break;
            }

            final RelativeLayout.LayoutParams chipParams =
                    new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

            chipParams.width = ScreenUtil.dpToPx(20);
            chipParams.height = ScreenUtil.dpToPx(20);

            // Random offsets keep the 20 dp chip inside the container; nextInt needs a positive
            // bound, so a container smaller than the chip or not yet laid out throws, the
            // exception is printed, and no chip is added.
            chipParams.leftMargin = Math.abs(com.badlogic.gdx.math.MathUtils.random.nextInt(chipLayout.getWidth() - chipParams.width));
            chipParams.topMargin = Math.abs(com.badlogic.gdx.math.MathUtils.random.nextInt(chipLayout.getHeight() - chipParams.height));

            final SimpleDraweeView chipSvg = new SimpleDraweeView(getActivity());
            if (!TextUtils.isEmpty(uri)) {
                chipSvg.setImageURI(DataClient.resizeImageUrl(uri, getResources().getDimensionPixelSize(R.dimen.hundred_bull_chip_size), getResources().getDimensionPixelSize(R.dimen.hundred_bull_chip_size), -1));
            }

            // Other players' chips are added once the container's queued work runs; for the own
            // chip a placed copy is added, a flying copy is built, the fly task runs at 100 ms and
            // the placed copy is revealed at 400 ms.
            if (!isSelf) {
                chipLayout.post(LayoutImageTask.create(chipLayout, chipSvg, chipParams));
            } else {
                chipLayout.post(ThreeKingdomsLayoutTask.of(chipLayout, chipSvg, chipParams));

                final SimpleDraweeView flyChipSvg = new SimpleDraweeView(getActivity());
                if (!TextUtils.isEmpty(uri)) {
                    flyChipSvg.setImageURI(DataClient.resizeImageUrl(uri, getResources().getDimensionPixelSize(R.dimen.hundred_bull_chip_size), getResources().getDimensionPixelSize(R.dimen.hundred_bull_chip_size), -1));

                }
                ViewGroup.LayoutParams autoParams = new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                autoParams.width = ScreenUtil.dpToPx(20);
                autoParams.height = ScreenUtil.dpToPx(20);
                flyChipSvg.setLayoutParams(autoParams);
                handler.postDelayed(ThreeKingdomsViewsTask.of(this, flyChipSvg,
                        chipImage, chipSvg), 100L);
                handler.postDelayed(ThreeKingdomsViewTask.of(chipSvg), 400L);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    static void addChipToLayout(RelativeLayout layout, SimpleDraweeView chipSvg, RelativeLayout.LayoutParams chipParams) {
        // A container already holding 30 chip views ignores further chips, which keeps the pile
        // bounded.
        if (layout.getChildCount() < 30) {
            layout.addView(chipSvg, chipParams);
            chipSvg.setVisibility(View.VISIBLE);
        }
    }

    static void addChipHidden(RelativeLayout layout, SimpleDraweeView chipSvg, RelativeLayout.LayoutParams chipParams) {
        // Added invisible and uncapped.
        layout.addView(chipSvg, chipParams);
        chipSvg.setVisibility(View.INVISIBLE);
    }

    // 显示落在座位上的筹码
    static Card parseCard(String s) {
        // Parses one card string as an int for the Card constructor; a non-numeric string throws
        // NumberFormatException.
        return new Card(Integer.parseInt(s));
    }

    static void showChipView(SimpleDraweeView flyChipSvg) {
        // A new layout is requested before the chip is shown.
        flyChipSvg.requestLayout();
        flyChipSvg.setVisibility(View.VISIBLE);
    }

    // 筹码从选择栏飞到座位
    void flyChipBetweenViews(final SimpleDraweeView oldView, final ImageView flyingCoin, final SimpleDraweeView newView) {
        // Flies the chip from the old view to the new one inside rootView over 300 ms at 20 dp,
        // then plays the chip sound when sound is on.
        ChipFlyAnimator.startFly(
                getActivity(),
                oldView,
                rootView,
                flyingCoin,
                newView,
                300L,
                ScreenUtil.dpToPx(20F),
                ScreenUtil.dpToPx(20F)
        );
        if (soundSwitch.getGameSoundEffect() == 1) {
            SoundPlayer.getInstance().play(R.raw.chip);
        }
    }

    @Override
    public void showRoomInfo(final RoomInfoResponse response) {
        try {
            if (layoutBullResult != null) {
                layoutBullResult.setVisibility(View.GONE);
            }
            final int gameTimeLeft = response.getGameTimeOutStart();
            // Card info is taken only in the last 3 seconds; if none is present, betting state is
            // reset and the wait tip shows.
            if (gameTimeLeft <= 3) {
                cardInfo = response.getCard_info();
                if (cardInfo == null) {
                    canBet = true;
                    tipForWaitNext.setVisibility(View.VISIBLE);
                }
            }

            final List<ChipListBean> chipInfos = response.getChipInfoList();
            // Chips, bet ratio and seats are rebuilt on every room-info message; table bets are
            // replayed 200 ms later, after the new seats exist.
            setupChips(chipInfos);
            betRatio = response.getBetRatio();
            final List<ThreeKingdomsResponse> seats = ThreeKingdomsResponse.getList();
            final List<RoomInfoResponse.PokerTableInfo> tableInfos = response.getPokerTableInfoList();

            setupSeats(seats);
            handler.postDelayed(ThreeKingdomsListTask.of(this, tableInfos), 200L);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    void onPokerTables(List<RoomInfoResponse.PokerTableInfo> tables) {
        updateSeatTables(tables);
    }

    private void updateSeatTables(List<RoomInfoResponse.PokerTableInfo> pokerTableInfoList) {
        // Table id 1 maps to seat position 2 and id 2 to position 1, while 0 and 3 map to
        // themselves; any other id leaves the seat null and only posts the delayed update.
        for (int i = 0; i < pokerTableInfoList.size(); i++) {
            List<RoomInfoResponse.TableChipInfo> tableInfos = pokerTableInfoList.get(i).getValue();
            ThreeKingdomsItemView seatAt = null;
            switch (pokerTableInfoList.get(i).getId()) {
                case 0:
                    if (seatAdapter != null && !seatAdapter.itemViews.isEmpty()) {
                        seatAt = seatAdapter.getItemView(0);
                    }
                    break;
                case 1:

                    if (seatAdapter != null && !seatAdapter.itemViews.isEmpty()) {
                        seatAt = seatAdapter.getItemView(2);
                    }
                    break;
                case 2:
                    if (seatAdapter != null && !seatAdapter.itemViews.isEmpty()) {
                        seatAt = seatAdapter.getItemView(1);
                    }

                    break;
                case 3:
                    if (seatAdapter != null && !seatAdapter.itemViews.isEmpty()) {
                        seatAt = seatAdapter.getItemView(3);
                    }
                    break;
            }

            if (seatAt != null) {
                for (int j = 0; j < tableInfos.size(); j++) {
                    // 按筹码id找到对应的筹码视图
                    for (int k = 0; k < chipIds.size(); k++) {
                        if (tableInfos.get(j).getChipId() == chipIds.get(k)) {
                            flyChipToSeat(chipAdapter.getItemView(k), seatAt.getChipContainer(), false);
                            break;
                        }
                    }
                }
            }
            if (seatAt != null) {
                seatAt.getCurrUserBetCountView().setText(DecimalUtils.formatCountDown(pokerTableInfoList.get(i).getUserRoomTableCoins()));
                seatAt.getCurrTotalBetCountView().setText(DecimalUtils.formatCountDown(pokerTableInfoList.get(i).getTotalCoins()));
            }

            final int seatIndex = i;
            // The same counts are written again 500 ms later by updateSeatCoins for this index.
            handler.postDelayed(ThreeKingdomsIndexedListTask.of(this, seatIndex, pokerTableInfoList), 500L);
        }
    }

    // 更新指定索引座位的注额显示
    void updateSeatCoins(int index, List<RoomInfoResponse.PokerTableInfo> pokerTableInfoList) {
        try {
            if (seatAdapter != null) {
                int tableId = pokerTableInfoList.get(index).getId();
                // The same id-to-position mapping as updateSeatTables, so id 1 writes to position
                // 2 and id 2 to position 1.
                int seatPos = tableId == 1 ? 2 : (tableId == 2 ? 1 : tableId);
                seatAdapter.getItemView(seatPos).getCurrUserBetCountView().setText(DecimalUtils.formatCountDown(pokerTableInfoList.get(index).getUserRoomTableCoins()));
                seatAdapter.getItemView(seatPos).getCurrTotalBetCountView().setText(DecimalUtils.formatCountDown(pokerTableInfoList.get(index).getTotalCoins()));

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 根据余额与庄家剩余额，自动禁用超过可投的筹码
    private void updateChipEnable() {
        // A zero ratio becomes 20 before any division.
        if (betRatio == 0) {
            betRatio = 20;
        }
        // 用户余额可下注的最大额度
        double chipAvailableByUser = (userCoins - userBetCount * ((double) 100 / (double) betRatio - 1)) / ((double) 100 / (double) betRatio);
        int chipAvailable;
        // 受庄家剩余可赔额度限制
        if (bankerRemainCoins != 0 && bankerRemainCoins / ((double) 100 / (double) betRatio) < chipAvailableByUser) {
            chipAvailable = (int) (bankerRemainCoins / ((double) 100 / (double) betRatio));
        } else {
            chipAvailable = (int) chipAvailableByUser;
        }
        // The bands follow the chip values 100, 1000, 10000, 100000, 500000, 1000000 and 5000000;
        // the level is the highest chip position still affordable, and -1 when below 100.
        if (chipAvailable < 100) {
            selectedChipLevel = -1;
            enableChipsUpTo(-1);
        } else if (chipAvailable < 1000) {
            selectedChipLevel = 0;
            enableChipsUpTo(0);
        } else if (chipAvailable < 10000) {
            selectedChipLevel = 1;
            enableChipsUpTo(1);
        } else if (chipAvailable < 100000) {
            selectedChipLevel = 2;
            enableChipsUpTo(2);
        } else if (chipAvailable < 500000) {
            selectedChipLevel = 3;
            enableChipsUpTo(3);
        } else if (chipAvailable < 1000000) {
            selectedChipLevel = 4;
            enableChipsUpTo(4);
        } else if (chipAvailable < 5000000) {
            selectedChipLevel = 5;
            enableChipsUpTo(5);
        } else {
            selectedChipLevel = 6;
            enableChipsUpTo(6);
        }
    }

    // 启用到指定级别的筹码，其余禁用
    private void enableChipsUpTo(int level) {
        // Positions 0 to level are enabled at full opacity and the rest disabled at half opacity
        // without shine; a selection above the level moves down to it and shines.
        try {
            switch (level) {
                case -1:
                    for (int j = 0; j < chipAdapter.getItemCount(); j++) {
                        chipAdapter.getItemView(j).setEnabled(false);
                        chipAdapter.getItemView(j).stopShine();
                        chipAdapter.getItemView(j).getChipsView().setAlpha(0.5F);
                    }
                    // With nothing affordable the selected view is cleared, though
                    // selectedChipIndex keeps its value.
                    selectedChip = null;
                    break;
                case 0:
                    chipAdapter.getItemView(0).setEnabled(true);
                    chipAdapter.getItemView(0).getChipsView().setAlpha(1.0F);
                    for (int j = 1; j < chipAdapter.getItemCount(); j++) {
                        chipAdapter.getItemView(j).setEnabled(false);
                        chipAdapter.getItemView(j).stopShine();
                        chipAdapter.getItemView(j).getChipsView().setAlpha(0.5F);
                    }
                    if (selectedChipIndex > 0) {
                        selectedChip = chipAdapter.getItemView(0);
                        selectedChipIndex = 0;
                        // Only this level and the top level scroll the chip list to the adjusted
                        // selection.
                        chipListRecyclerview.smoothScrollToPosition(selectedChipIndex);
                        selectedChip.startShine();
                    }
                    break;
                case 1:
                    for (int j = 0; j < 2; j++) {
                        chipAdapter.getItemView(j).setEnabled(true);
                        chipAdapter.getItemView(j).getChipsView().setAlpha(1.0F);
                    }
                    for (int j = 2; j < chipAdapter.getItemCount(); j++) {
                        chipAdapter.getItemView(j).setEnabled(false);
                        chipAdapter.getItemView(j).stopShine();
                        chipAdapter.getItemView(j).getChipsView().setAlpha(0.5F);
                    }
                    if (selectedChipIndex > 1) {
                        selectedChip = chipAdapter.getItemView(1);
                        selectedChipIndex = 1;
                        selectedChip.startShine();
                    }
                    break;
                case 2:
                    for (int j = 0; j < 3; j++) {
                        chipAdapter.getItemView(j).setEnabled(true);
                        chipAdapter.getItemView(j).getChipsView().setAlpha(1.0F);
                    }
                    for (int j = 3; j < chipAdapter.getItemCount(); j++) {
                        chipAdapter.getItemView(j).setEnabled(false);
                        chipAdapter.getItemView(j).stopShine();
                        chipAdapter.getItemView(j).getChipsView().setAlpha(0.5F);
                    }
                    if (selectedChipIndex > 2) {
                        selectedChip = chipAdapter.getItemView(2);
                        selectedChipIndex = 2;
                        selectedChip.startShine();
                    }
                    break;
                case 3:
                    for (int j = 0; j < 4; j++) {
                        chipAdapter.getItemView(j).setEnabled(true);
                        chipAdapter.getItemView(j).getChipsView().setAlpha(1.0F);
                    }
                    for (int j = 4; j < chipAdapter.getItemCount(); j++) {
                        chipAdapter.getItemView(j).setEnabled(false);
                        chipAdapter.getItemView(j).stopShine();
                        chipAdapter.getItemView(j).getChipsView().setAlpha(0.5F);
                    }
                    if (selectedChipIndex > 3) {
                        selectedChip = chipAdapter.getItemView(3);
                        selectedChipIndex = 3;
                        selectedChip.startShine();
                    }
                    break;
                case 4:
                    for (int j = 0; j < 5; j++) {
                        chipAdapter.getItemView(j).setEnabled(true);
                        chipAdapter.getItemView(j).getChipsView().setAlpha(1.0F);
                    }
                    for (int j = 5; j < chipAdapter.getItemCount(); j++) {
                        chipAdapter.getItemView(j).setEnabled(false);
                        chipAdapter.getItemView(j).stopShine();
                        chipAdapter.getItemView(j).getChipsView().setAlpha(0.5F);
                    }
                    if (selectedChipIndex > 4) {
                        selectedChip = chipAdapter.getItemView(4);
                        selectedChipIndex = 4;
                        selectedChip.startShine();
                    }
                    break;
                case 5:
                    for (int j = 0; j < 6; j++) {
                        chipAdapter.getItemView(j).setEnabled(true);
                        chipAdapter.getItemView(j).getChipsView().setAlpha(1.0F);
                    }
                    for (int j = 6; j < chipAdapter.getItemCount(); j++) {
                        chipAdapter.getItemView(j).setEnabled(false);
                        chipAdapter.getItemView(j).stopShine();
                        chipAdapter.getItemView(j).getChipsView().setAlpha(0.5F);
                    }
                    if (selectedChipIndex > 5) {
                        selectedChip = chipAdapter.getItemView(5);
                        selectedChipIndex = 5;
                        selectedChip.startShine();
                    }
                    break;
                case 6:
                    for (int j = 0; j < chipAdapter.getItemCount(); j++) {
                        chipAdapter.getItemView(j).setEnabled(true);
                        chipAdapter.getItemView(j).getChipsView().setAlpha(1.0F);
                        // At the top level everything is enabled; once the round is settled, the
                        // old selection stops shining and position 6 is selected and shines
                        // instead.
                        if (j == selectedChipIndex && isSettled) {
                            chipAdapter.getItemView(j).stopShine();
                        }
                    }
                    chipListRecyclerview.smoothScrollToPosition(selectedChipIndex);
                    if (isSettled) {
                        HundredBullJettonSelectItemView chipView = chipAdapter.getItemView(6);
                        selectedChip = chipView;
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
     * INVISIBLE keeps the icons' space in the layout, so the hands do not shift when results
     * appear.
     */
    private void clearPointViews() {
        mImgShuPoint.setImageResource(0);
        mShuPointLayout.clearAnimation();
        mShuPointLayout.setVisibility(View.INVISIBLE);

        mImgWuPoint.setImageResource(0);
        mWuPointLayout.clearAnimation();
        mWuPointLayout.setVisibility(View.INVISIBLE);
    }

    private void clearBankerPoint() {
        llBakerPointLayout.clearAnimation();
        ivBakerPoint.setImageResource(0);
        llBakerPointLayout.setVisibility(View.INVISIBLE);

        // Clears the banker icon and then both player icons.
        clearPointViews();
    }

    // 重置本局的牌、注额、得分与结果显示
    public void resetRoundViews() {
        // Clears cards, icons, all four seats' chips, counts and win marks, the countdown, the
        // banner, the pile and the wait tip; seat views cached as null are skipped, and the
        // betting flags are left unchanged.
        cardsDealt = false;
        if (bankerPokerLayout != null) {
            bankerPokerLayout.clearPokers();
        }
        if (pokerShuLayout != null) {
            pokerShuLayout.clearPokers();
        }
        if (pokerWuLayout != null) {
            pokerWuLayout.clearPokers();
        }

        if (llBakerPointLayout != null) {
            llBakerPointLayout.clearAnimation();
            ivBakerPoint.setImageResource(0);
            llBakerPointLayout.setVisibility(View.INVISIBLE);
        }
        clearPointViews();

        if (firstSeatView != null) {
            firstSeatView.getstvGoldComeUpView().setVisibility(View.GONE);
            firstSeatView.getChipContainer().removeAllViews();
            firstSeatView.getCurrTotalBetCountView().setText("0");
            firstSeatView.getCurrUserBetCountView().setText("0");
            firstSeatView.getWin().setVisibility(View.GONE);
            firstSeatView.getCoinTypeLayout().setVisibility(View.GONE);
        }
        if (thirdSeatView != null) {
            thirdSeatView.getstvGoldComeUpView().setVisibility(View.GONE);
            thirdSeatView.getChipContainer().removeAllViews();
            thirdSeatView.getCurrTotalBetCountView().setText("0");
            thirdSeatView.getCurrUserBetCountView().setText("0");
            thirdSeatView.getWin().setVisibility(View.GONE);
            thirdSeatView.getCoinTypeLayout().setVisibility(View.GONE);
        }

        if (secondSeatView != null) {
            secondSeatView.getstvGoldComeUpView().setVisibility(View.GONE);
            secondSeatView.getChipContainer().removeAllViews();
            secondSeatView.getCurrTotalBetCountView().setText("0");
            secondSeatView.getCurrUserBetCountView().setText("0");
            secondSeatView.getWin().setVisibility(View.GONE);
            secondSeatView.getCoinTypeLayout().setVisibility(View.GONE);
        }

        if (fourthSeatView != null) {
            fourthSeatView.getstvGoldComeUpView().setVisibility(View.GONE);
            fourthSeatView.getChipContainer().removeAllViews();
            fourthSeatView.getCurrTotalBetCountView().setText("0");
            fourthSeatView.getCurrUserBetCountView().setText("0");
            fourthSeatView.getWin().setVisibility(View.GONE);
            fourthSeatView.getCoinTypeLayout().setVisibility(View.GONE);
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

    private void hideRoundViews() {
        // A lighter clear than resetRoundViews: seat views, bet counts, the countdown and
        // cardsDealt are left untouched.
        if (bankerPokerLayout != null) {
            bankerPokerLayout.clearPokers();
        }
        if (pokerShuLayout != null) {
            pokerShuLayout.clearPokers();
        }
        if (pokerWuLayout != null) {
            pokerWuLayout.clearPokers();
        }

        if (llBakerPointLayout != null) {
            llBakerPointLayout.clearAnimation();
            ivBakerPoint.setImageResource(0);
            llBakerPointLayout.setVisibility(View.INVISIBLE);
        }
        clearPointViews();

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
        // Returns the time of the last onResume.
        return lastResumeTime;
    }

    private void showNextTip() {
        // Once a result has been shown, betting state is reset; a pending new round shows the wait
        // tip, otherwise the 5-second next-round countdown starts on message 1.
        canBet = true;
        try {
            final boolean roundPending = presenter.isNewRoundPending();
            if (roundPending) {
                tipForWaitNext.setVisibility(View.VISIBLE);
                AnimationHelper.fadeIn(tipForWaitNext);
            } else if (layoutTipForNext != null) {
                layoutTipForNext.setVisibility(View.VISIBLE);
                nextTipSeconds = 5;
                handler.sendEmptyMessage(1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setBetState(boolean isBetting, int coinId) {

    }

    @Override
    public void setLoading(boolean isPreviewing) {
        // Clears the round and hides the whole root; every queued message and Runnable is dropped,
        // including countdown ticks and pending animation steps, and no code in this class sets
        // the root visible again.
        resetRoundViews();
        rootView.setVisibility(View.GONE);
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }

    }

    @Override
    public void clearRound() {
        // Finishes the host activity only while the fragment is attached.
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    public Activity getHostActivity() {
        // Returns null while the fragment is not attached to an activity.
        return getActivity();
    }
}
