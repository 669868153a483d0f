/*
 * Plays hundred-bull table animations on demand, one effect per button. The effects are dealing
 * cards to the dealer and three positions, showing the chip, clearing or result panels, revealing
 * cards, flying coins into the cart, and pulsing and dropping chips. Dealing runs as a chain:
 * startDeal builds fresh hands and calls dealNextCard once per position, and each card view's
 * onReset callback calls dealNextCard again for its own position. The Timer thread and the delayed
 * steps both go through the shared handler, so their view work runs on the main thread.
 */
package com.seldaren.kratos.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.seldaren.kratos.R;
import com.seldaren.kratos.game.blackJack.Card;
import com.seldaren.kratos.game.blackJack.PokerType;
import com.seldaren.kratos.util.ScreenUtil;
import com.seldaren.kratos.view.animation.AnimationHelper;
import com.seldaren.kratos.view.animation.ChipFlyAnimator;
import com.seldaren.kratos.view.animation.game.CastCardView;
import com.seldaren.kratos.view.animation.game.PapercardView;
import com.seldaren.kratos.view.animation.game.RotateView;

import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public class HundredBullAnimActivity extends BaseActivity {
    @BindView(R.id.btn_poker)
    Button btnPoker;
    @BindView(R.id.btn_chip)
    Button btnChip;
    @BindView(R.id.btn_coin)
    Button btnCoin;
    @BindView(R.id.btn_result)
    Button btnResult;
    @BindView(R.id.btn_clearing)
    Button btnClearing;
    @BindView(R.id.chips)
    RadioButton chip;
    @BindView(R.id.chip_container)
    RelativeLayout chipContainer;
    @BindView(R.id.chip_shine)
    ImageView chipShine;
    @BindView(R.id.open_card)
    Button btnOpen;
    @BindView(R.id.card_position_1)
    PapercardView cardPos1;
    @BindView(R.id.card_position_2)
    PapercardView cardPos2;
    @BindView(R.id.card_position_3)
    PapercardView cardPos3;
    @BindView(R.id.card_position_dealer)
    PapercardView cardDealer;
    @BindView(R.id.surplus_poker_view)
    CastCardView castCardView;
    @BindView(R.id.layout_deal)
    RelativeLayout layoutDeal;

    @BindView(R.id.layout_chip)
    RelativeLayout layoutChip;
    @BindView(R.id.layout_clearing)
    RelativeLayout layoutClearing;
    @BindView(R.id.layout_bull_result)
    RelativeLayout layoutResultPrompt;
    @BindView(R.id.cart)
    ImageView cart;
    /**
     * Single coin view used for every coin flight started by the handler; it is built in onCreate.
     */
    ImageView coinImage;
    /**
     * Chip image passed to ChipFlyAnimator for each added chip; the chip left in the container is
     * a separate ImageView.
     */
    ImageView chipImage;
    //牌——》参战牌__和庄牌
    Card fullHand;
    Card dealerHand;
    Card position1Hand;
    Card position2Hand;
    Card position3Hand;
    /**
     * Picks the position of each chip added by addChipView.
     */
    Random random;
    /**
     * Set to this in onCreate, and used wherever an activity is needed inside callbacks and
     * lambdas.
     */
    Activity activity;
    /**
     * 执行金币飞入动画的Handler
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {

            // Message 1 comes from the TimerTask in applyPendingTransition. Each message starts
            // one ChipFlyAnimator flight of coinImage involving the clearing layout, the clearing
            // button and the cart.
            switch (msg.what) {
                case 1:
                    ChipFlyAnimator.fly(activity, coinImage, layoutClearing,
                            btnClearing, cart, 500l, 40, 40);
                    break;
                default:
                    break;
            }
            // Returning false also passes the message to the Handler's own handleMessage; that
            // method is not overridden here, so nothing more happens.
            return false;
        }
    });

    public static Intent newIntent(Context context) {
        return new Intent(context, HundredBullAnimActivity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hundred_bull_anim);
        ButterKnife.bind(this);
        coinImage = new ImageView(this);
        coinImage.setImageResource(R.drawable.iv_bull_coin);

        chipImage = new ImageView(this);
        chipImage.setImageResource(R.drawable.chip_ten_thousand);
        random = new Random();
        // Must be set before any click can reach the handler or flyChip, which both use it.
        activity = this;
        initAppData();
    }

    /** 初始化点击和动画监听 **/
    private void initAppData() {
        btnPoker.setOnClickListener(this::onDealClick);
        btnChip.setOnClickListener(this::onChipPanelClick);
        btnCoin.setOnClickListener(this::onClearingPanelClick);
        btnResult.setOnClickListener(this::onResultClick);
        btnOpen.setOnClickListener(this::onRevealClick);
        // Each card view's onReset deals the next card to its own position, so after startDeal
        // every position keeps pulling cards one after another.
        cardDealer.setOnAnimationEndListener(new RotateView.RotationStateListener() {
            @Override
            public void onReset() {
                dealNextCard(0);
            }
            @Override
            public void onHide() { }
        });
        cardPos1.setOnAnimationEndListener(new RotateView.RotationStateListener() {
            @Override
            public void onReset() {
                dealNextCard(1);
            }
            @Override
            public void onHide() { }
        });
        cardPos2.setOnAnimationEndListener(new RotateView.RotationStateListener() {
            @Override
            public void onReset() {
                dealNextCard(2);
            }
            @Override
            public void onHide() { }
        });
        cardPos3.setOnAnimationEndListener(new RotateView.RotationStateListener() {
            @Override
            public void onReset() {
                dealNextCard(3);
            }
            @Override
            public void onHide() { }
        });

        // The clearing button starts the coin-flight timer, while the coin button only shows the
        // clearing panel.
        btnClearing.setOnClickListener(this::onTimerClick);
        // Checking the chip starts the looping shine and clicking it drops a new chip, so one tap
        // can do both.
        chip.setOnCheckedChangeListener(this::animateChipCheck);
        chip.setOnClickListener(this::onChipClick);
    }

    /** 发牌触发事件 **/
    final void onDealClick(View view) {
        startDeal();
    }
    /** 筹码按钮触发事件 **/
    final void onChipPanelClick(View view) {
        checkClipboardForLiveKey();
    }
    /** 清算按钮触发事件 **/
    final void onClearingPanelClick(View view) {
        showClearingLayout();
    }
    /** 结果按钮触发事件 **/
    final void onResultClick(View view){
        applyTheme();
    }
    /** 开牌 **/
    void onRevealClick(View view) {
        revealAllCards();
    }
    /** 动画效果触发 **/
    void onTimerClick(View view) {
        applyPendingTransition();
    }

    /** 筹码闪烁动画效果 **/
    void animateChipCheck(CompoundButton buttonView, boolean isChecked){
        // Only a checked state starts the shine. The listener below keeps restarting it
        // afterwards, whatever the check state.
        if(isChecked){
            //累计时间600L
            ScaleAnimation animation = new ScaleAnimation(1.0f, 1.2f, 1.0f, 1.2f,
                    Animation.RELATIVE_TO_SELF, (float)0.5,
                    Animation.RELATIVE_TO_SELF, (float)0.5);
            animation.setDuration(600);
            AlphaAnimation animation1 = new AlphaAnimation(0.2f, 1.0f);
            animation1.setDuration(600);
            //累计时间1200L
            ScaleAnimation animation2 = new ScaleAnimation(1.2f, 1.0f, 1.2f, 1.0f,
                    Animation.RELATIVE_TO_SELF, (float)0.5,
                    Animation.RELATIVE_TO_SELF, (float)0.5);
            animation2.setDuration(600);
            // The 600 offset delays the shrink and fade-out so they follow the grow and fade-in
            // instead of running at the same time.
            animation2.setStartOffset(600);
            AlphaAnimation animation3 = new AlphaAnimation(1.0f, 0.2f);
            animation3.setDuration(600);
            animation3.setStartOffset(600);
            final AnimationSet animationSet = new AnimationSet(true);
            animationSet.addAnimation(animation);
            animationSet.addAnimation(animation1);
            animationSet.addAnimation(animation2);
            animationSet.addAnimation(animation3);
            animationSet.setDuration(1200);
            animationSet.setRepeatMode(Animation.RESTART);

            animationSet.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }
                @Override
                public void onAnimationEnd(Animation animation) {
                    // Restarting the same set from onAnimationEnd is what makes the shine loop;
                    // setRepeatMode alone sets no repeat count.
                    chipShine.startAnimation(animationSet);
                }
                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            chipShine.startAnimation(animationSet);
        }
    }
    /** 增加筹码 **/
    void onChipClick(View view) {
        addChipView();
    }
    /** 显示结果提示，5秒后隐藏 **/
    private void applyTheme() {
        layoutResultPrompt.setVisibility(View.VISIBLE);
        AnimationHelper.fadeIn(layoutResultPrompt);
        // The prompt hides 5000 ms later through the shared handler. Tapping again within that
        // time posts another hide, and the earliest pending one hides it.
        handler.postDelayed(this::hideResultPrompt, 5000);
    }
    final void hideResultPrompt(){
        layoutResultPrompt.setVisibility(View.GONE);
    }
    /** 显示筹码布局 **/
    private void checkClipboardForLiveKey() {
        layoutChip.setVisibility(View.VISIBLE);
    }
    /** 金币飞入动画，500毫秒后停止 **/
    private void applyPendingTransition() {
        // The TimerTask runs on the Timer's own thread, so it only sends message 1 to the handler,
        // which does the view work on the main thread.
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                handler.sendEmptyMessage(1);
            }
        }, 10, 50);
        // Runs at 10, 60, and so on up to 460 ms give up to ten coin flights before the cancel at
        // 500 ms; timing jitter can shift the last run either way.
        handler.postDelayed(timer::cancel,500);
    }
    /** 显示清算布局 **/
    private void showClearingLayout() {
        layoutClearing.setVisibility(View.VISIBLE);
    }
    /** 所有位置开牌 **/
    private void revealAllCards() {
        // fullHand stays null until the first deal, so tapping reveal before dealing does nothing.
        if (null != fullHand) {
            // The dealer and each of the three positions get fullHand placed at index 4 through
            // replacePokerAt.
            cardPos1.replacePokerAt(fullHand, 4);
            cardPos2.replacePokerAt(fullHand, 4);
            cardPos3.replacePokerAt(fullHand, 4);
            cardDealer.replacePokerAt(fullHand, 4);
        }
    }
    /** 处理发牌动画 **/
    private void dealNextCard(int positionCard) {
        // positionCard 0 is the dealer and 1 to 3 are the positions; any other value does nothing.
        // Every case follows the same rule for its own view. While fewer than four cards are
        // shown, it deals that position's Card face down, using the same Card object each time.
        // When exactly four are shown it deals fullHand, and above four it does nothing. Example:
        // if each deal adds one to the shown size, four face-down deals bring the dealer to 4, the
        // next onReset deals fullHand, and the one after that ends the chain.
        switch (positionCard){
            case 0:{
                if (cardDealer.getCurrentShowPokerSize() < 4) {
                    cardDealer.dealFaceDownPoker(dealerHand, castCardView);
                } else if (cardDealer.getCurrentShowPokerSize() == 4) {
                    cardDealer.dealPoker(fullHand, castCardView);
                }
                break;
            }
            case 1:{
                if (cardPos1.getCurrentShowPokerSize() < 4) {
                    cardPos1.dealFaceDownPoker(position1Hand, castCardView);
                } else if (cardPos1.getCurrentShowPokerSize() == 4) {
                    cardPos1.dealPoker(fullHand, castCardView);
                }
                break;
            }
            case 2:{
                if (cardPos2.getCurrentShowPokerSize() < 4) {
                    cardPos2.dealFaceDownPoker(position2Hand, castCardView);
                } else if (cardPos2.getCurrentShowPokerSize() == 4) {
                    cardPos2.dealPoker(fullHand, castCardView);
                }
                break;
            }
            case 3:{
                if (cardPos3.getCurrentShowPokerSize() < 4) {
                    cardPos3.dealFaceDownPoker(position3Hand, castCardView);
                } else if (cardPos3.getCurrentShowPokerSize() == 4) {
                    cardPos3.dealPoker(fullHand, castCardView);
                }
                break;
            }
        }
    }

    /** 出牌触发时刻 **/
    private void startDeal() {
        // castCardView is reset and fresh hands are built before any card moves. The four calls
        // then start the four chains, dealer first.
        layoutDeal.setVisibility(View.VISIBLE);
        castCardView.reset();
        createHands();

        dealNextCard(0);
        dealNextCard(1);
        dealNextCard(2);
        dealNextCard(3);
    }
    /** 创建牌 **/
    private void createHands() {
        // New Card objects are made on every deal. The dealer and fullHand are clubs, and
        // positions 1 to 3 are hearts, spades and diamonds.
        fullHand = new Card(8);
        dealerHand = new Card(1);
        position1Hand = new Card(2);
        position2Hand = new Card(3);
        position3Hand = new Card(4);

        fullHand.setType(PokerType.CLUB);
        dealerHand.setType(PokerType.CLUB);
        position1Hand.setType(PokerType.HEART);
        position2Hand.setType(PokerType.SPADE);
        position3Hand.setType(PokerType.DIAMOND);
    }
    /** 增加筹码图层 **/
    private void addChipView() {
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // The chip is 25 dp square, converted to pixels by ScreenUtil.dp2px.
        layoutParams.width = ScreenUtil.dp2px(25.0f);
        layoutParams.height = ScreenUtil.dp2px(25.0f);
        // Random margins keep the whole chip inside chipContainer. If the container is 300 px wide
        // and dp2px gives 50 px, leftMargin falls between 0 and 249. The container must be laid
        // out and larger than the chip in both directions, because nextInt throws on a bound of
        // zero or less.
        layoutParams.leftMargin = random.nextInt(chipContainer.getWidth() - layoutParams.width);
        layoutParams.topMargin = random.nextInt(chipContainer.getHeight() - layoutParams.height);
        final ImageView imageView = new ImageView(activity);
        imageView.setImageResource(R.drawable.chip_ten_thousand);
        chipContainer.addView(imageView, layoutParams);
        // Hidden until the flying chip image arrives. The flight starts at 100 ms with 300 passed
        // to ChipFlyAnimator, and the chip is shown at 400 ms, which is 100 plus 300.
        imageView.setVisibility(View.INVISIBLE);
        handler.postDelayed(() -> flyChip(imageView), 100);
        handler.postDelayed(() -> showView(imageView), 400);
    }
    /** 利用ChipFlyAnimator添加动画 **/
    void flyChip(final ImageView imageView) {
        ChipFlyAnimator.fly(activity, chipImage, layoutChip, chip, imageView, 300l, 40, 40);
    }
    /** 恢复可视化 **/
    static void showView(ImageView imageView) {
        imageView.setVisibility(View.VISIBLE);
    }
}
