/*
 * Runs a fruit-machine betting game inside a live room. It reads grid, fruit, multiplier and chip
 * data from a Bundle, then builds seven fruit bet slots and a ring of twenty grid cells with
 * overlay lights. The user adds chips to fruits by tapping or holding, and the bets go to the
 * server as one comma-separated list. The reply's win amount and stop sequence become run lengths
 * over the ring, exposed through cursor, position and per-step speed methods plus
 * updateLightState, whose code selects a running frame, a blink or a kind of stop. Ring cells 9
 * and 19 are luck cells that start one or three extra runs before settling, and the canBet flag is
 * cleared while a request or run is in progress so taps and start presses do nothing.
 */
package com.seldaren.kratos.game.luckFruit;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.view.Gravity;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.plattysoft.leonids.ParticleSystem;
import com.seldaren.kratos.KratosApplication;
import com.seldaren.kratos.R;
import com.seldaren.kratos.data.api.DataClient;
import com.seldaren.kratos.data.api.response.ChipListBean;
import com.seldaren.kratos.data.api.response.EnterGameLuckFruitResponse;
import com.seldaren.kratos.data.api.response.LuckFruitStartData;
import com.seldaren.kratos.data.api.response.LuckyFruitBigPrize;
import com.seldaren.kratos.data.api.response.User;
import com.seldaren.kratos.data.api.socket.response.RoomInfoResponse;
import com.seldaren.kratos.event.HundredBullChipClickEvent;
import com.seldaren.kratos.event.LayoutWideHeightEvent;
import com.seldaren.kratos.event.LiveUserCoinChangeEvent;
import com.seldaren.kratos.event.LuckyFruitBigPrizeEvent;
import com.seldaren.kratos.event.QueryLiveAccountResponseEvent;
import com.seldaren.kratos.presenter.impl.BasePresenter;
import com.seldaren.kratos.util.DecimalUtils;
import com.seldaren.kratos.util.LogUtil;
import com.seldaren.kratos.util.ScreenUtil;
import com.seldaren.kratos.util.SoundPlayer;
import com.seldaren.kratos.util.cache.AppSettings;
import com.seldaren.kratos.view.contract.LuckyFruitView;
import com.seldaren.kratos.view.customview.MegabucksImageView;
import com.seldaren.kratos.view.toast.ToastHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.LinkedBlockingQueue;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Presenter for LuckyFruitView; all state lives in instance fields shared across the bet, request,
 * run and settle steps, so one instance serves one game screen between init and detachView.
 */
public class LuckFruitPresenter extends BasePresenter<LuckyFruitView> {
    public static final int STATE_START = 1;
    public static final int STATE_BINGO = 2;
    public static final int STATE_RESULT = 3;
    private static final int DEFAULT_CHIP_INDEX = 1;
    /**
     * Grid items reordered by sortGridItems into on-screen reading order (top row, middle left,
     * middle right, bottom row left to right); only buildGridViews reads it.
     */
    private List<EnterGameLuckFruitResponse.GridItem> orderedGridItems;
    /**
     * The seven fruits; index i matches bet label i, fruit image i and soundIds[i], and a grid
     * item's fruitSeq points into this list.
     */
    private ArrayList<EnterGameLuckFruitResponse.GridItem> fruitList;
    /**
     * Multipliers cycled by nextMulti; placeBetOnFruit refuses to bet while this is null or empty.
     */
    private ArrayList<Integer> multiList;
    private String roomId;
    private int roomOwnerId;
    private User currentUser;
    private boolean isPrivateLive;
    private RoomInfoResponse roomInfo;
    private EnterGameLuckFruitResponse gameInfo;
    /**
     * Bet amounts per fruit in bet-label order, joined by commas and built by checkBetsAndDeduct,
     * with 0 for a fruit without a bet.
     */
    private String betList;
    /**
     * Win from the last server result; while above zero, pressing start or touching a fruit
     * collects it instead of betting.
     */
    private long winCoin;
    /**
     * Stop cells from the server in ring order; entry 0 is the main stop, and when it is a luck
     * cell the following entries are the extra stops, read at index getHitCount() + 1.
     */
    private ArrayList<Integer> gridSequence;
    /**
     * Server show value for the round; 1 selects the great-win sound and hides loading at the
     * stop, and placeBet resets it to -1.
     */
    private int showFlag;
    /**
     * Fruit images whose fruit appears in gridSequence and carries a nonzero bet; these flash at
     * settlement and the first one is shown by playWinCoinAnimation.
     */
    private ArrayList<SimpleDraweeView> winningFruitViews;
    private AppSettings soundConfig;
    /**
     * Chip added per tap; 0 makes placeBetOnFruit use 100.
     */
    private int chipValue;
    /**
     * Big-prize notices waiting to be shown, capped at 50 by enqueueBigPrize.
     */
    private LinkedBlockingQueue<LuckyFruitBigPrize> bigPrizeQueue;
    /**
     * Ring cells already landed on during the luck runs of this round; its size drives both the
     * next stepRun target and when case 4 settles.
     */
    public ArrayList<Integer> hitSeats;
    /**
     * Bet labels; each label's tag holds its running bet total as an Integer, and that tag, not
     * the text, is what bets and betList read.
     */
    private ArrayList<TextView> betTextViews;
    private ArrayList<SimpleDraweeView> fruitImageViews;
    /**
     * The twenty lights in ring order, so a ring index from gridSequence can index it directly.
     */
    private ArrayList<MegabucksImageView> lightViews;
    /**
     * Grid items in server order, copied before sortGridItems runs; gridSequence values index into
     * it to find the fruit hit.
     */
    private List<EnterGameLuckFruitResponse.GridItem> gridItems;
    /**
     * Target ring cell of the current extra run, set by stepRun and reset to -1 by recordHit.
     */
    public int pendingIndex = -1;
    /**
     * Set once the server accepts a bet; the next fruit tap first wipes the previous board through
     * clearBets.
     */
    boolean betsPlaced = false;
    /**
     * True while coins have been taken from userCoins by taps that the server has not yet
     * accepted; checkBetsAndDeduct then skips a second deduction, and detachView shows a toast.
     */
    boolean hasUnconfirmedBet = false;
    /**
     * Cleared while a start request or a light run is in progress and set again on failure or
     * settlement; bets, start and collect all check it.
     */
    boolean canBet = true;
    /**
     * Total steps of the current run and a cursor counting down from it; both are set together by
     * computeRunPosition.
     */
    private int runLength = 0;
    private int runCursor = 0;
    /**
     * Ring index 0 to 19 of the light currently on; advanceLightPosition wraps 19 back to 0.
     */
    private int lightPosition = 0;
    /**
     * Copy of lightPosition taken when an extra luck run begins.
     */
    private int lastLightIndex = 0;
    private int flashIndex = 0;
    /**
     * Its parity picks which half of the lights is on in updateLightState case 1.
     */
    private int blinkIndex = 0;
    /**
     * Number of fading trail lights drawn behind the running light, 0 to 5, set by
     * setSpeedForIndex.
     */
    private int runSpeedLevel = 0;
    private long frameDelay = 0L;
    /**
     * Step delays in milliseconds from slowest to fastest; setSpeedForIndex ramps up through the
     * first six and down through them at the end of a run.
     */
    private long[] frameDelays = new long[]{600, 420, 360,
            280, 200, 120, 50};
    /**
     * One bet sound per fruit index 0 to 6, indexed by selectedIndex.
     */
    private int[] soundIds = new int[]{R.raw.live_megabucks_bet_s1, R.raw.live_megabucks_bet_s2,
            R.raw.live_megabucks_bet_s3, R.raw.live_megabucks_bet_s4, R.raw.live_megabucks_bet_s5,
            R.raw.live_megabucks_bet_s6, R.raw.live_megabucks_bet_s7};
    /**
     * One-based position into multiList; it starts at 1 and nextMulti shows
     * multiList.get(multiIndex - 1).
     */
    private int multiIndex = 1;
    /**
     * Fruit index under the finger, -1 when no touch is active.
     */
    private int selectedIndex = -1;
    /**
     * Cleared once the hold-repeat handler has placed a bet, so the ACTION_UP that ends the hold
     * does not add one more chip.
     */
    private boolean touchAllowed = true;
    private int currentGameId = -1;
    /**
     * Local coin balance; taps and starts subtract from it and account events overwrite it.
     */
    private long userCoins = 0L;
    /**
     * Set true by playResultSound on every stop and cleared only for a luck stop with a four-entry
     * sequence; while false, updateLightState case 2 starts an extra run instead of settling.
     */
    private boolean isBonusRound = false;
    /**
     * True from ACTION_DOWN until refreshSelectedFruitImage; the hold handler keeps repeating only
     * while it is set.
     */
    private boolean isTouching = false;
    /**
     * Message 1 drives hold-to-bet: onFruitTouch posts it 800 ms after ACTION_DOWN, and while the
     * finger stays down each delivery places one bet and reposts itself for 100 ms later.
     */
    private Handler uiHandler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            switch (message.what) {
                case 1:
                    // isTouching is cleared by refreshSelectedFruitImage on release, so the next
                    // delivery takes the else branch and stops the repeat.
                    if (LuckFruitPresenter.this.isTouching) {
                        LuckFruitPresenter.this.touchAllowed = false;
                        if (LuckFruitPresenter.this.soundConfig.getGameSoundEffect() == 1) {
                            if (LuckFruitPresenter.this.winCoin <= 0L && LuckFruitPresenter.this.canBet) {
                                // The fruit sound plays only when the bet will really be placed,
                                // not while a win is waiting to be collected or betting is closed.
                                SoundPlayer.getInstance().play(LuckFruitPresenter.this.soundIds[LuckFruitPresenter.this.selectedIndex]);
                            }
                        }

                        LuckFruitPresenter.this.placeBetOnFruit(LuckFruitPresenter.this.selectedIndex);
                        LuckFruitPresenter.this.uiHandler.sendEmptyMessageDelayed(1, 100L);
                    } else {
                        // Once the finger is up, taps may bet again and any pending repeat is
                        // dropped.
                        LuckFruitPresenter.this.touchAllowed = true;
                        if (LuckFruitPresenter.this.uiHandler.hasMessages(1)) {
                            LuckFruitPresenter.this.uiHandler.removeMessages(1);
                        }
                    }
                    break;
            }

        }
    };
    /**
     * True while a big-prize notice is on screen; enqueueBigPrize shows a new prize at once only
     * when this is false.
     */
    private boolean isPrizeShowing = false;

    /**
     * Registers for EventBus coin, prize and chip events, then reads the launch arguments;
     * detachView unregisters.
     */
    public void init(Bundle bundle) {
        EventBus.getDefault().register(this);
        this.readArguments(bundle);
    }

    /**
     * Everything runs inside one try, so a missing or wrongly typed argument stops the read at
     * that point and leaves later fields unset. The game-entry data in extra_key_owner_info is
     * used when present; otherwise the room data in extra_key_seat_datas supplies the grid,
     * fruits, multipliers and chips.
     */
    private void readArguments(Bundle bundle) {
        try {
            this.currentUser = KratosApplication.getCurrentUser();
            this.isPrivateLive = bundle.getBoolean("isPrivateLive");
            this.roomId = bundle.getString("roomId");
            this.currentGameId = bundle.getInt("currentGameId");
            this.roomOwnerId = bundle.getInt("roomOwnerId");
            if (bundle.getSerializable("extra_key_owner_info") != null) {
                this.gameInfo = (EnterGameLuckFruitResponse) bundle.getSerializable("extra_key_owner_info");
            }

            if (bundle.getSerializable("extra_key_seat_datas") != null) {
                this.roomInfo = (RoomInfoResponse) bundle.getSerializable("extra_key_seat_datas");
            }

            this.requestRoomState();
            if (this.gameInfo != null) {
                // gridItems gets its copy before sortGridItems runs, because the reversal inside
                // sortGridItems reorders positions 10 onward of the list passed in, and gridItems
                // must keep server order for gridSequence lookups.
                this.gridItems = new ArrayList<>();
                this.gridItems.addAll(this.gameInfo.getGridList());
                this.sortGridItems(this.gameInfo.getGridList());
                this.fruitList = this.gameInfo.getFruitList();
                this.multiList = this.gameInfo.getMulti();
                List<ChipListBean> chipList = this.gameInfo.getChipList();
                this.getView().showChips(chipList);
            } else if (this.roomInfo != null) {
                this.gridItems = new ArrayList<>();
                this.gridItems.addAll(this.roomInfo.getGridList());
                this.sortGridItems(this.roomInfo.getGridList());
                this.fruitList = this.roomInfo.getFruitList();
                this.multiList = this.roomInfo.getMulti();
                this.getView().showChips(this.roomInfo.getChipInfoList());
            }

            // Sound settings are read last; every later sound check goes through this object.
            this.soundConfig = AppSettings.getInstance(this.getView().getActivity());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Needs at least eleven items so subList(10, size - 1) is valid. With twenty items in server
     * order, items 0 to 8 stay first, then item 19, then item 9, then items 18 down to 10, which
     * matches the three rows left to right.
     */
    private void sortGridItems(ArrayList<EnterGameLuckFruitResponse.GridItem> gridList) {
        if (gridList != null && gridList.size() > 0) {
            if (this.orderedGridItems == null) {
                this.orderedGridItems = new ArrayList<>();
            } else {
                this.orderedGridItems.clear();
            }
            int size = gridList.size();
            // Positions 0 to 8 are the top row and position 9 the right-hand luck cell; the bottom
            // run is 10 to size-2 and the last item is the left-hand luck cell.
            List<EnterGameLuckFruitResponse.GridItem> topItems = gridList.subList(0, 9);
            List<EnterGameLuckFruitResponse.GridItem> rightLuckItem = gridList.subList(9, 10);
            List<EnterGameLuckFruitResponse.GridItem> bottomItems = gridList.subList(10, size - 1);
            List<EnterGameLuckFruitResponse.GridItem> leftLuckItem = gridList.subList(size - 1, size);
            this.orderedGridItems.addAll(topItems);
            this.orderedGridItems.addAll(leftLuckItem);
            this.orderedGridItems.addAll(rightLuckItem);
            // subList returns a view, so this reverse also reorders those positions in gridList
            // itself.
            Collections.reverse(bottomItems);
            this.orderedGridItems.addAll(bottomItems);
        }

    }

    /**
     * Bound to the start control: with a pending win it collects it, otherwise it submits the
     * current bets; while canBet is false it does nothing.
     */
    public void startOrSettle() {
        if (this.canBet) {
            if (this.winCoin > 0L) {
                this.showWinCoins(0);
            } else {
                this.placeBet();
            }
        }

    }

    /**
     * Clears the previous round's hits, win, show flag and stop sequence before building and
     * charging the new bet list.
     */
    public void placeBet() {
        if (this.hitSeats != null) {
            this.hitSeats.clear();
        }

        this.winCoin = 0L;
        this.showFlag = -1;
        if (this.gridSequence != null) {
            this.gridSequence.clear();
        }

        if (this.checkBetsAndDeduct()) {
            this.canBet = false;
            // canBet stays false until the reply; handleStartResult reopens it only later at
            // settlement, and onStartFailure reopens it at once.
            DataClient.requestPlaceBet(Long.valueOf(this.roomId).longValue(), this.betList, this::handleStartResult, this::onStartFailure);
        }

    }

    /**
     * A null reply or an empty stop sequence leaves the state as placeBet set it. Otherwise the
     * bet counts as confirmed, the winners are collected and the first run is sized as three full
     * laps plus the distance to the first stop.
     */
    void handleStartResult(LuckFruitStartData data) {
        if (data != null) {
            this.hasUnconfirmedBet = false;
            this.betsPlaced = true;
            this.winCoin = data.getWinGamecoin();
            this.gridSequence = data.getGridSeq();
            this.showFlag = data.getShow();
            if (this.gridSequence != null && this.gridSequence.size() > 0) {
                this.collectWinningFruits();
                this.computeRunPosition(3, this.gridSequence.get(0));
                if (this.getView() != null) {
                    this.getView().showLoading();
                    if (this.soundConfig.getGameSoundEffect() == 1) {
                        SoundPlayer.getInstance().play(R.raw.live_megabucks_start_btn);
                    }
                }
            }
        }

    }

    /**
     * Only reopens betting; coins already subtracted from userCoins for this attempt are not added
     * back here.
     */
    void onStartFailure(DataClient.Code code, String message, LuckFruitStartData data) {
        LogUtil.logError(message);
        this.canBet = true;
    }

    /**
     * For each stop except the luck cells 9 and 19, maps the ring index to its grid item's fruit
     * and keeps that fruit's image if its bet label tag is above zero. A fruit that appears twice
     * in the sequence is added twice.
     */
    private void collectWinningFruits() {
        if (this.winningFruitViews == null) {
            this.winningFruitViews = new ArrayList<>();
        } else {
            this.winningFruitViews.clear();
        }

        for (int i = 0; i < this.gridSequence.size(); ++i) {
            int gridIndex = this.gridSequence.get(i);
            if (gridIndex != 9 && gridIndex != 19) {
                int fruitSeq = this.gridItems.get(gridIndex).getFruitSeq();
                int bet = (Integer) this.betTextViews.get(fruitSeq).getTag();
                if (bet > 0) {
                    this.winningFruitViews.add(this.fruitImageViews.get(fruitSeq));
                }
            }
        }
    }

    /**
     * Run length is the forward distance from lightPosition to the target plus the given number of
     * laps of 20, plus one; a negative distance takes one extra lap. From 5 to 2 with 3 rounds: -3
     * + 80 + 1 = 78; from 5 to 12: 7 + 60 + 1 = 68. The cursor restarts at the full length, so
     * getLeftRunSteps reads 0.
     */
    public void computeRunPosition(int rounds, int target) {
        int distance = target - this.lightPosition;
        if (distance < 0) {
            this.runLength = distance + (rounds + 1) * 20;
        } else {
            this.runLength = distance + rounds * 20;
        }

        ++this.runLength;
        this.runCursor = this.runLength;
    }

    /**
     * Creates seven bet labels in from and seven fruit images in to; fruitList needs at least
     * seven entries, and nothing is built without a view or fruits. Rebuilding clears the old
     * lists but not the views already in the layouts.
     */
    public void buildFruitBetViews(LinearLayout from, LinearLayout to) {
        if (this.getView() != null && this.fruitList != null && this.fruitList.size() > 0) {
            if (this.betTextViews == null) {
                this.betTextViews = new ArrayList<>();
            } else {
                this.betTextViews.clear();
            }

            if (this.fruitImageViews == null) {
                this.fruitImageViews = new ArrayList<>();
            } else {
                this.fruitImageViews.clear();
            }

            int margin = ScreenUtil.dpToPx(5.0F);
            Activity activity = this.getView().getActivity();
            // Seven labels with six 5 dp gaps share the screen width minus 68 dp, so each label
            // gets one seventh of what remains after the gaps.
            int betWidth = (ScreenUtil.getScreenWidth() - ScreenUtil.dpToPx(68.0F) - margin * 6) / 7;
            int fruitWidth = (ScreenUtil.getScreenWidth() - ScreenUtil.dpToPx(64.0F)) / 7;

            for (int i = 0; i < 7; ++i) {
                TextView betView = new TextView(activity);
                this.layoutBetView(betView, betWidth, margin, i);
                betView.setBackgroundResource(R.drawable.bet_money_bg);
                betView.setTextSize(10.0F);
                betView.setText("00");
                betView.setGravity(Gravity.CENTER);
                // Every bet label starts with tag 0 and text "00"; placeBetOnFruit and
                // checkBetsAndDeduct read the tag as the bet total.
                betView.setTag(Integer.valueOf(0));
                from.addView(betView);
                this.betTextViews.add(betView);
                SimpleDraweeView fruitView = new SimpleDraweeView(activity);
                this.layoutBetView(fruitView, fruitWidth, 0, 0);
                fruitView.getHierarchy().setPlaceholderImage(R.drawable.lucky_fruit_place_item_default);
                fruitView.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER);
                // The fruit index stored as the tag is what the click and touch handlers read back
                // as selectedIndex, and what playWinCoinAnimation uses to find the fruit image.
                fruitView.setTag(Integer.valueOf(i));
                fruitView.setImageURI(DataClient.buildImageUri(this.fruitList.get(i).getImageUrl(), this.getView().getActivity().getResources().getDimensionPixelSize(R.dimen.fruit_game_item_size_30), this.getView().getActivity().getResources().getDimensionPixelSize(R.dimen.fruit_game_item_size_30), -1));
                fruitView.setOnClickListener(this::onBetViewClick);
                // onFruitTouch returns true for every event, so touch handling for these images
                // goes through it, with a single bet placed on ACTION_UP.
                fruitView.setOnTouchListener(this::onFruitTouch);
                to.addView(fruitView);
                this.fruitImageViews.add(fruitView);
            }
        }

    }

    /**
     * Reads the fruit index from the view's tag and adds one chip to that fruit.
     */
    void onBetViewClick(View view) {
        if (view.getTag() != null) {
            this.selectedIndex = Integer.valueOf(view.getTag().toString());
            this.placeBetOnFruit(this.selectedIndex);
        }
    }

    /**
     * Action 0 (down) swaps in the highlighted image, plays the fruit sound and arms the 800 ms
     * hold timer. Action 1 (up) places one bet unless the hold handler already has, then falls
     * into the default branch, which also handles every other action, such as cancel, to restore
     * the image and end the hold. Action 2 (move) restores the image once the pointer is more than
     * 150 px away.
     */
    boolean onFruitTouch(View view, MotionEvent event) {
        if (view.getTag() != null) {
            this.selectedIndex = Integer.valueOf(view.getTag().toString());
        }

        // The index comes from the view tag, so a view without a tag relies on selectedIndex from
        // an earlier event.
        SimpleDraweeView fruitView = this.fruitImageViews.get(this.selectedIndex);
        float touchX;
        float touchY;
        switch (event.getAction()) {
            case 0:
                touchX = event.getX();
                touchY = event.getY();
                fruitView.setImageURI(DataClient.buildImageUri(this.fruitList.get(this.selectedIndex).getImageUrlHigh(), this.getView().getActivity().getResources().getDimensionPixelSize(R.dimen.fruit_game_item_size_30), this.getView().getActivity().getResources().getDimensionPixelSize(R.dimen.fruit_game_item_size_30), -1));
                if (this.soundConfig.getGameSoundEffect() == 1 && this.winCoin <= 0L && this.canBet) {
                    SoundPlayer.getInstance().play(this.soundIds[this.selectedIndex]);
                }

                this.isTouching = true;
                this.uiHandler.sendEmptyMessageDelayed(1, 800L);
                break;
            case 1:
                if (this.touchAllowed) {
                    this.placeBetOnFruit(this.selectedIndex);
                }
                // 抬起后继续走默认分支，恢复状态
            default:
                this.touchAllowed = true;
                this.refreshSelectedFruitImage(fruitView);
                break;
            case 2:
                // The reference point is reset to 0 on every move, so the test compares the
                // pointer's position within the view against 150 px on each axis.
                touchX = 0.0F;
                touchY = 0.0F;
                if (Math.abs(touchX - event.getX()) > 150.0F || Math.abs(touchY - event.getY()) > 150.0F) {
                    this.refreshSelectedFruitImage(fruitView);
                }
        }

        return true;
    }

    /**
     * Lays out 21 slots in three rows: slots 0 to 8 on top, slots 9 to 11 in the middle with slot
     * 10 as a wide empty spacer, and slots 12 to 20 at the bottom. Slot i shows orderedGridItems
     * item i up to 9 and item i - 1 from 11 on, so all twenty items are used. The lights are built
     * over the same layout afterwards.
     */
    public void buildGridViews(LinearLayout gridTopLayout, LinearLayout gridMiddleLayout, LinearLayout gridBottomLayout, LinearLayout lightTopLayout, LinearLayout lightMiddleLayout, LinearLayout lightBottomLayout) {
        if (this.orderedGridItems != null && this.orderedGridItems.size() > 0 && this.getView() != null) {
            Activity activity = this.getView().getActivity();
            // Nine cells share the screen width minus 24 dp; the same cell size sets the container
            // height.
            int cellSize = (ScreenUtil.getScreenWidth() - ScreenUtil.dpToPx(24.0F)) / 9;
            this.adjustContainerHeight(cellSize);

            for (int i = 0; i < 21; ++i) {
                SimpleDraweeView gridView;
                if (i < 9) {
                    gridView = new SimpleDraweeView(activity);
                    gridView.getHierarchy().setPlaceholderImage(R.drawable.lucky_fruit_place_bet_default);
                    this.layoutGridCell(cellSize, i, gridView, false);
                    gridView.setImageURI(DataClient.buildImageUri(this.orderedGridItems.get(i).getImageUrl(), this.getView().getActivity().getResources().getDimensionPixelSize(R.dimen.fruit_game_item_size), this.getView().getActivity().getResources().getDimensionPixelSize(R.dimen.fruit_game_item_size), -1));
                    gridTopLayout.addView(gridView);
                } else if (i >= 9 && i < 12) {
                    if (i == 10) {
                        View spacer = new View(activity);
                        this.layoutGridCell(cellSize, i, spacer, false);
                        gridMiddleLayout.addView(spacer);
                    } else {
                        gridView = new SimpleDraweeView(activity);
                        gridView.getHierarchy().setPlaceholderImage(R.drawable.lucky_fruit_place_bet_default);
                        this.layoutGridCell(cellSize, i, gridView, false);
                        // Slot 11, the right middle cell, shows ordered item 10; slot 9 shows
                        // ordered item 9 unchanged.
                        int itemIndex = i == 11 ? i - 1 : i;
                        gridView.setImageURI(DataClient.buildImageUri(this.orderedGridItems.get(itemIndex).getImageUrl(), this.getView().getActivity().getResources().getDimensionPixelSize(R.dimen.fruit_game_item_size), this.getView().getActivity().getResources().getDimensionPixelSize(R.dimen.fruit_game_item_size), -1));
                        gridMiddleLayout.addView(gridView);
                    }
                } else {
                    gridView = new SimpleDraweeView(activity);
                    gridView.getHierarchy().setPlaceholderImage(R.drawable.lucky_fruit_place_bet_default);
                    this.layoutGridCell(cellSize, i, gridView, false);
                    // Bottom slots 12 to 20 skip the spacer slot, so they show ordered items 11 to
                    // 19.
                    gridView.setImageURI(DataClient.buildImageUri(this.orderedGridItems.get(i - 1).getImageUrl(), this.getView().getActivity().getResources().getDimensionPixelSize(R.dimen.fruit_game_item_size), this.getView().getActivity().getResources().getDimensionPixelSize(R.dimen.fruit_game_item_size), -1));
                    gridBottomLayout.addView(gridView);
                }
            }

            this.buildLightViews(lightTopLayout, lightMiddleLayout, lightBottomLayout);
        }

    }

    /**
     * Builds the light overlay with the same 21-slot layout as the grid, then puts the lights in
     * ring order: top row 0 to 8, right middle as 9, bottom row from right to left as 10 to 18,
     * left middle as 19. That order makes each ring index line up with the server grid index shown
     * beneath it.
     */
    public void buildLightViews(LinearLayout topLayout, LinearLayout middleLayout, LinearLayout bottomLayout) {
        if (this.getView() != null) {
            Activity activity = this.getView().getActivity();
            int cellSize = (ScreenUtil.getScreenWidth() - ScreenUtil.dpToPx(24.0F)) / 9;
            // Lights are 4.13 dp larger than the cells they frame, and the negative margins from
            // layoutGridCell pull them back into step with the grid.
            int lightSize = cellSize + ScreenUtil.dpToPx(4.13F);
            if (this.lightViews == null) {
                this.lightViews = new ArrayList<>();
            } else {
                this.lightViews.clear();
            }

            ArrayList<MegabucksImageView> middleLights = new ArrayList<>();
            ArrayList<MegabucksImageView> bottomLights = new ArrayList<>();

            try {
                for (int i = 0; i < 21; ++i) {
                    MegabucksImageView lightView;
                    if (i < 9) {
                        lightView = new MegabucksImageView(activity);
                        this.layoutGridCell(lightSize, i, lightView, true);
                        lightView.setImageResource(R.drawable.live_megabucks_lighting);
                        // Light 0 starts switched on because lightPosition starts at 0.
                        if (i == 0) {
                            lightView.setViewStatus(1.0F);
                        } else {
                            lightView.setViewStatus(0.0F);
                        }

                        topLayout.addView(lightView);
                        this.lightViews.add(lightView);
                    } else if (i >= 9 && i < 12) {
                        if (i == 10) {
                            View spacer = new View(activity);
                            this.layoutGridCell(lightSize, i, spacer, true);
                            middleLayout.addView(spacer);
                        } else {
                            lightView = new MegabucksImageView(activity);
                            this.layoutGridCell(lightSize, i, lightView, true);
                            lightView.setImageResource(R.drawable.live_megabucks_lighting);
                            lightView.setViewStatus(0.0F);
                            middleLayout.addView(lightView);
                            middleLights.add(lightView);
                        }
                    } else {
                        lightView = new MegabucksImageView(activity);
                        this.layoutGridCell(lightSize, i, lightView, true);
                        lightView.setImageResource(R.drawable.live_megabucks_lighting);
                        lightView.setViewStatus(0.0F);
                        bottomLayout.addView(lightView);
                        bottomLights.add(lightView);
                    }
                }

                // Both middle lights must exist here; if building stopped early, get(1) throws and
                // the catch leaves the ring incomplete.
                this.lightViews.add(middleLights.get(1));
                if (bottomLights.size() > 0) {
                    Collections.reverse(bottomLights);
                    this.lightViews.addAll(bottomLights);
                }

                this.lightViews.add(middleLights.get(0));
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // The finally block runs even after a failure, so the view always receives
                // setBetAmount with index 0 and 200 ms once building ends.
                middleLights.clear();
                bottomLights.clear();
                this.getView().setBetAmount(0, 200L);
            }
        }

    }

    /**
     * Bet labels fill the row height; every label after the first gets the left margin, giving six
     * gaps for seven labels.
     */
    private void layoutBetView(View view, int width, int leftMargin, int index) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.MATCH_PARENT);
        if (index > 0) {
            params.setMargins(leftMargin, 0, 0, 0);
        }

        params.width = width;
        params.gravity = Gravity.CENTER_VERTICAL;
        view.setLayoutParams(params);
    }

    /**
     * Height is 91.5 dp plus three rows of cells; it goes to the view's setCountdown and is also
     * posted as a LayoutWideHeightEvent for other subscribers.
     */
    public void adjustContainerHeight(int cellSize) {
        int height = ScreenUtil.dpToPx(91.5F) + cellSize * 3;
        this.getView().setCountdown(height);
        EventBus.getDefault().post(new LayoutWideHeightEvent(0, height));
    }

    /**
     * Slot 10 is the spacer across the middle row. For the grid it spans seven cells plus 7 dp
     * less 0.8 dp; for the lights it spans seven cells less two fifths of a cell, and 1.18 dp less
     * on screens narrower than 1440 px. With a 112 px cell the light spacer is 784 - 224 / 5 = 784
     * - 44 = 740 px in integer arithmetic.
     */
    private void layoutGridCell(int size, int index, View view, boolean isLight) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
        if (isLight && index == 10) {
            if (ScreenUtil.getScreenWidth() >= 1440) {
                params.width = size * 7 - size * 2 / 5;
            } else {
                params.width = size * 7 - size * 2 / 5 - ScreenUtil.dpToPx(1.18F);
            }
        } else if (index == 10) {
            params.width = size * 7 + ScreenUtil.dpToPx(7.0F) - ScreenUtil.dpToPx(0.8F);
        } else {
            params.width = size;
        }

        // Lights overlap through negative right margins, a little larger for top slots 5 to 8 and
        // bottom slots 17 to 20; grid cells get a 1.2 dp gap except at the right end of a row
        // (slot 8 and slot 11).
        if (isLight) {
            if (index >= 5 && index < 9 || index >= 17 && index <= 20) {
                params.rightMargin = ScreenUtil.dpToPx(-3.6F);
            } else {
                params.rightMargin = ScreenUtil.dpToPx(-2.92F);
            }
        } else if (index != 8 && index != 11 && index != 21) {
            params.rightMargin = ScreenUtil.dpToPx(1.2F);
        } else {
            params.rightMargin = 0;
        }

        view.setLayoutParams(params);
    }

    /**
     * code selects the phase: 0 draws a running frame, 1 a blink frame, 2 the main stop, 3 a stop
     * that lands on three cells at once, and 4 a stop that lands on a single cell. lightIndex is a
     * ring index 0 to 19, and val is passed on to the view.
     */
    public void updateLightState(int lightIndex, int code, int val) {
        switch (code) {
            case 0: {
                for (int i = 0; i < this.lightViews.size(); ++i) {
                    MegabucksImageView light = this.lightViews.get(i);
                    if (i == lightIndex) {
                        light.setAlpha(1.0F);
                    } else {
                        light.setAlpha(0.0F);
                    }
                }
                // Adding 20 before subtracting keeps the modulo non-negative. At lightIndex 1 with
                // runSpeedLevel 3 the trail lights are 0, 19 and 18 at alpha 0.65, 0.55 and 0.45.
                int trail = lightIndex + 20;
                // 拖尾光圈的数量随 runSpeedLevel 变化
                if (this.runSpeedLevel == 1) {
                    --trail;
                    this.lightViews.get(trail % 20).setAlpha(0.65F);
                } else if (this.runSpeedLevel == 2) {
                    --trail;
                    this.lightViews.get(trail % 20).setAlpha(0.65F);
                    --trail;
                    this.lightViews.get(trail % 20).setAlpha(0.55F);
                } else if (this.runSpeedLevel == 3) {
                    --trail;
                    this.lightViews.get(trail % 20).setAlpha(0.65F);
                    --trail;
                    this.lightViews.get(trail % 20).setAlpha(0.55F);
                    --trail;
                    this.lightViews.get(trail % 20).setAlpha(0.45F);
                } else if (this.runSpeedLevel == 4) {
                    --trail;
                    this.lightViews.get(trail % 20).setAlpha(0.65F);
                    --trail;
                    this.lightViews.get(trail % 20).setAlpha(0.55F);
                    --trail;
                    this.lightViews.get(trail % 20).setAlpha(0.45F);
                    --trail;
                    this.lightViews.get(trail % 20).setAlpha(0.35F);
                } else if (this.runSpeedLevel == 5) {
                    --trail;
                    this.lightViews.get(trail % 20).setAlpha(0.65F);
                    --trail;
                    this.lightViews.get(trail % 20).setAlpha(0.55F);
                    --trail;
                    this.lightViews.get(trail % 20).setAlpha(0.45F);
                    --trail;
                    this.lightViews.get(trail % 20).setAlpha(0.35F);
                    --trail;
                    this.lightViews.get(trail % 20).setAlpha(0.25F);
                }

                this.getView().setBetAmount(val, this.frameDelay);
                break;
            }
            // When blinkIndex is even, even-numbered lights are on and odd ones off; when it is
            // odd, the halves swap.
            case 1:
                for (int i = 0; i < this.lightViews.size(); ++i) {
                    MegabucksImageView light = this.lightViews.get(i);
                    if (this.blinkIndex % 2 == 0) {
                        if (i % 2 == 0) {
                            light.setAlpha(1.0F);
                        } else {
                            light.setAlpha(0.0F);
                        }
                    } else if (i % 2 == 0) {
                        light.setAlpha(0.0F);
                    } else {
                        light.setAlpha(1.0F);
                    }
                }
                break;
            // Main stop: pulses the landed light, then playResultSound decides whether this is a
            // luck stop to follow. The loading view is hidden here only for a big win on a
            // non-luck cell.
            case 2:
                this.getView().setSelected(val);
                this.playFadeInAnimation(this.lightViews.get(lightIndex));
                this.playResultSound();
                if (this.showFlag == 1 && lightIndex != 9 && lightIndex != 19 && this.getView() != null) {
                    this.getView().hideLoading();
                }

                // isBonusRound is false only after playResultSound saw a luck stop with a
                // four-entry sequence; then 19 starts the single three-cell run (stepRun mode 2)
                // and 9 starts the first of three one-cell runs (stepRun mode 3).
                if (!this.isBonusRound) {
                    this.lastLightIndex = this.lightPosition;
                    if (lightIndex == 19) {
                        this.stepRun(0L, 2);
                    } else if (lightIndex == 9) {
                        this.stepRun(0L, 3);
                    } else {
                        // This branch settles a non-luck stop with isBonusRound false and reopens
                        // betting at once.
                        this.showWinCoins(1);
                        this.canBet = true;
                    }
                } else if (this.winningFruitViews != null && this.winningFruitViews.size() > 0) {
                    // Normal settlement with winners: flash them, count the win up and reopen
                    // betting after 2100 ms, which is longer than the 2000 ms count-up.
                    this.flashWinningFruits();
                    this.notifyRoundEnd();
                    this.showWinCoins(1);
                    this.uiHandler.postDelayed(this::allowBetAfterSettle, 2100L);
                } else {
                    this.canBet = true;
                }
                break;
            // Lights the landed cell and the two before it in ring order; at lightIndex 0 these
            // are 0, 19 and 18. Any running sound is stopped first so the win or bingo sound plays
            // alone.
            case 3: {
                this.getView().setSelected(val);
                int base = lightIndex + 20;
                MegabucksImageView hitLight = this.lightViews.get(lightIndex);
                MegabucksImageView prevLight = this.lightViews.get((base - 1) % 20);
                MegabucksImageView prevPrevLight = this.lightViews.get((base - 2) % 20);
                this.playFadeInAnimation(hitLight);
                this.playFadeInAnimation(prevLight);
                this.playFadeInAnimation(prevPrevLight);
                SoundPlayer.getInstance().stop();
                if (this.getView() != null && this.showFlag == 1) {
                    if (this.soundConfig.getGameSoundEffect() == 1) {
                        SoundPlayer.getInstance().play(R.raw.live_megabucks_bet_great_win);
                    }

                    this.getView().hideLoading();
                }

                if (this.winningFruitViews != null && this.winningFruitViews.size() > 0) {
                    this.flashWinningFruits();
                    if (this.soundConfig.getGameSoundEffect() == 1 && this.showFlag != 1) {
                        SoundPlayer.getInstance().play(R.raw.live_megabucks_bet_bingo);
                    }

                    this.notifyRoundEnd();
                    this.showWinCoins(1);
                    this.uiHandler.postDelayed(this::allowBetAfterDelay, 2100L);
                } else {
                    this.canBet = true;
                }

                // recordHit(2) stores pendingIndex and its two predecessors as this round's hits,
                // replacing any earlier ones.
                this.recordHit(2);
                break;
            }
            // Each call records one hit and, until three are recorded, starts the next run toward
            // gridSequence[hitCount + 1]. With a sequence [9, a, b, c] this gives stops at a, b
            // and c, then settlement.
            case 4:
                this.getView().setSelected(val);
                this.playFadeInAnimation(this.lightViews.get(lightIndex));
                if (this.soundConfig.getGameSoundEffect() == 1) {
                    SoundPlayer.getInstance().play(R.raw.live_megabucks_right_luck_run_stop);
                }

                this.recordHit(3);
                if (this.hitSeats != null && this.hitSeats.size() >= 3) {
                    if (this.getView() != null && this.showFlag == 1) {
                        if (this.soundConfig.getGameSoundEffect() == 1) {
                            SoundPlayer.getInstance().play(R.raw.live_megabucks_bet_great_win);
                        }

                        this.getView().hideLoading();
                    }

                    if (this.winningFruitViews != null && this.winningFruitViews.size() > 0) {
                        this.flashWinningFruits();
                        if (this.soundConfig.getGameSoundEffect() == 1 && this.showFlag != 1) {
                            SoundPlayer.getInstance().play(R.raw.live_megabucks_bet_bingo);
                        }
                        this.notifyRoundEnd();
                        this.showWinCoins(1);
                        this.uiHandler.postDelayed(this::allowBet, 2100L);
                    } else {
                        this.canBet = true;
                    }
                } else {
                    this.lastLightIndex = this.lightPosition;
                    this.stepRun(0L, 3);
                }
                break;
            default:
                return;
        }

    }

    /**
     * This and the next two methods only reopen betting; they are the delayed callbacks posted
     * 2100 ms after settlement.
     */
    final void allowBetAfterSettle() {
        this.canBet = true;
    }

    final void allowBetAfterDelay() {
        this.canBet = true;
    }

    final void allowBet() {
        this.canBet = true;
    }

    /**
     * The view's setEnabled(true) is skipped for big wins (showFlag 1).
     */
    private void notifyRoundEnd() {
        if (this.showFlag != 1) {
            this.getView().setEnabled(true);
        }

    }

    /**
     * Number of ring cells landed on in this round's luck runs; stepRun uses it to pick the next
     * stop from gridSequence.
     */
    public int getHitCount() {
        return this.hitSeats == null ? 0 : this.hitSeats.size();
    }

    /**
     * 当每个光圈逐块跑动到几个中奖水果停止的光圈时
     * 播放中奖信息(大奖|bingo|default丢失)声音
     */
    public void playResultSound() {
        // Starts from the normal-settle case; only a luck stop with exactly four sequence entries
        // clears the flag below.
        this.isBonusRound = true;
        int soundId;
        if (this.winningFruitViews != null && this.winningFruitViews.size() > 0) {
            soundId = R.raw.live_megabucks_bet_bingo;
        } else {
            soundId = -1;
        }

        if (this.gridSequence != null && this.gridSequence.size() > 0) {
            int firstGrid = this.gridSequence.get(0);
            // A fruit stop keeps the bingo sound when there are winners, or the great-win sound
            // when showFlag is 1.
            if (firstGrid != 9 && firstGrid != 19) {
                if (this.showFlag == 1) {
                    soundId = R.raw.live_megabucks_bet_great_win;
                }
            } else if (this.gridSequence.size() == 4) {
                // Which luck sound plays depends on the cell reached: ring 19 is the left luck
                // cell, ring 9 the right one.
                this.isBonusRound = false;
                if (this.lightPosition == 19) {
                    soundId = R.raw.live_megabucks_run_at_left_luck;
                } else if (this.lightPosition == 9) {
                    soundId = R.raw.live_megabucks_run_at_right_luck;
                }
            } else {
                // A luck stop whose sequence is not four entries long clears the winners, so
                // updateLightState case 2 then reopens betting without flashing or counting.
                this.winningFruitViews.clear();
                soundId = R.raw.live_megabucks_luck_cancel;
            }
        }

        if (this.soundConfig.getGameSoundEffect() == 1 && soundId != -1) {
            SoundPlayer.getInstance().play(soundId);
        }

    }

    /**
     * 闪烁显示中奖的水果
     */
    public void flashWinningFruits() {
        // Needs winningFruitViews to be non-null; both callers check it is non-empty first. Each
        // flash lasts three plays of 800 ms.
        for (int i = 0; i < this.winningFruitViews.size(); ++i) {
            this.playFlashAnimation(this.winningFruitViews.get(i));
        }

    }

    /**
     * Sets pendingIndex to the next unvisited stop, gridSequence[getHitCount() + 1], and sizes a
     * run of one lap plus the distance to it. Mode 2 asks the view for setPrize and plays the
     * left-luck run sound; any other mode asks for setBalance. If the sequence has no entry at
     * that position, get throws and the catch only prints it, so no further run is requested.
     */
    public void stepRun(long delay, int mode) {
        try {
            this.pendingIndex = this.gridSequence.get(this.getHitCount() + 1);
            this.computeRunPosition(1, this.pendingIndex);
            if (this.getView() != null) {
                if (mode == 2) {
                    this.getView().setPrize(delay);
                    if (this.soundConfig.getGameSoundEffect() == 1) {
                        SoundPlayer.getInstance().play(R.raw.live_megabucks_left_luck_run);
                    }
                } else {
                    this.getView().setBalance(delay);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Mode 2 replaces the hits with pendingIndex and the two ring cells before it, so pendingIndex
     * 1 gives [1, 0, 19]; any other mode appends pendingIndex alone. pendingIndex is then reset to
     * -1.
     */
    public void recordHit(int mode) {
        if (this.hitSeats == null) {
            this.hitSeats = new ArrayList<>();
        }

        if (mode == 2) {
            this.hitSeats.clear();
            this.hitSeats.add(this.pendingIndex);
            int base = this.pendingIndex + 20;
            this.hitSeats.add((base - 1) % 20);
            this.hitSeats.add((base - 2) % 20);
        } else {
            this.hitSeats.add(this.pendingIndex);
        }

        this.pendingIndex = -1;
    }

    /**
     * Leaves only light amt visible and marks the light at lightPosition on. Flag 2 also marks
     * trail lights behind amt according to how many steps the run has taken: none for 0 or 1, one
     * for 2, two otherwise. Flag 3 keeps every recorded hit lit. mask and a delay of 200 ms or 10
     * ms go to the view's setBetAmount.
     */
    public void updateLightsAfterStop(int amt, int mask, int flag) {
        for (int i = 0; i < this.lightViews.size(); ++i) {
            MegabucksImageView light = this.lightViews.get(i);
            if (i == amt) {
                light.setAlpha(1.0F);
            } else {
                light.setAlpha(0.0F);
            }
        }

        this.lightViews.get(this.lightPosition).setViewStatus(1.0F);
        if (flag == 2) {
            int trail = amt + 20;
            if (this.getLeftRunSteps() != 0 && this.getLeftRunSteps() != 1) {
                if (this.getLeftRunSteps() == 2) {
                    --trail;
                    this.lightViews.get(trail % 20).setViewStatus(1.0F);
                } else {
                    --trail;
                    this.lightViews.get(trail % 20).setViewStatus(1.0F);
                    --trail;
                    this.lightViews.get(trail % 20).setViewStatus(1.0F);
                }
            }

            this.getView().setBetAmount(mask, this.frameDelays[4]);
        } else if (flag == 3) {
            if (this.hitSeats != null && this.hitSeats.size() > 0) {
                for (int i = 0; i < this.hitSeats.size(); ++i) {
                    MegabucksImageView light = this.lightViews.get(this.hitSeats.get(i));
                    light.setAlpha(1.0F);
                }
            }

            this.getView().setBetAmount(mask, 10L);
        }

    }

    /**
     * index is the step number within the run. Steps 0 to 5 ramp from 600 ms down to 120 ms and
     * add trail lights; steps 6 and runLength - 7 run at 50 ms with four trails; every other
     * middle step uses 50 ms with five trails. The last six steps ramp back up, so with runLength
     * 68, step 62 is 120 ms, 63 is 200, 64 is 280, 65 is 360, 66 is 420 and 67 is 600. The
     * early-step checks come first, so in a short run they take precedence over the end ramp.
     */
    public void setSpeedForIndex(int index) {
        if (index == 0) {
            this.runSpeedLevel = 0;
            this.frameDelay = this.frameDelays[0];
        } else if (index == 1) {
            // Steps 1 and 2 do not touch runSpeedLevel, so they keep the zero set at step 0.
            this.frameDelay = this.frameDelays[1];
            if (this.soundConfig.getGameSoundEffect() == 1) {
                SoundPlayer.getInstance().play(R.raw.live_megabucks_start_run);
            }
        } else if (index == 2) {
            this.frameDelay = this.frameDelays[2];
        } else if (index == 3) {
            this.runSpeedLevel = 1;
            this.frameDelay = this.frameDelays[3];
        } else if (index == 4) {
            this.runSpeedLevel = 2;
            this.frameDelay = this.frameDelays[4];
        } else if (index == 5) {
            this.runSpeedLevel = 3;
            this.frameDelay = this.frameDelays[5];
            if (this.soundConfig.getGameSoundEffect() == 1) {
                SoundPlayer.getInstance().play(R.raw.live_megabucks_running_o);
            }
        } else if (index == this.runLength - 1) {
            // The last two steps likewise keep the zero trail set at runLength - 3.
            this.frameDelay = this.frameDelays[0];
        } else if (index == this.runLength - 2) {
            this.frameDelay = this.frameDelays[1];
        } else if (index == this.runLength - 3) {
            this.runSpeedLevel = 0;
            this.frameDelay = this.frameDelays[2];
        } else if (index == this.runLength - 4) {
            this.runSpeedLevel = 1;
            this.frameDelay = this.frameDelays[3];
        } else if (index == this.runLength - 5) {
            this.runSpeedLevel = 2;
            this.frameDelay = this.frameDelays[4];
        } else if (index == this.runLength - 6) {
            this.runSpeedLevel = 3;
            this.frameDelay = this.frameDelays[5];
            if (this.soundConfig.getGameSoundEffect() == 1) {
                SoundPlayer.getInstance().stop();
                SoundPlayer.getInstance().play(R.raw.live_megabucks_run_end);
            }
        } else if (index != 6 && index != this.runLength - 7) {
            this.runSpeedLevel = 5;
            this.frameDelay = this.frameDelays[6];
        } else {
            this.runSpeedLevel = 4;
            this.frameDelay = this.frameDelays[6];
        }

    }

    /**
     * Cycles multiIndex from 1 up to the list size and back to 1, then shows the entry before that
     * position: with three multipliers and multiIndex 1, successive calls show entries 1, 2, 0, 1
     * and so on.
     */
    public void nextMulti() {
        if (this.multiList != null && this.multiList.size() > 0) {
            if (this.multiIndex == this.multiList.size()) {
                this.multiIndex = 1;
            } else {
                ++this.multiIndex;
            }

            if (this.getView() != null) {
                this.getView().setMultiplier(this.multiList.get(this.multiIndex - 1));
            }
        }

    }

    /**
     * Adds one chip to fruit seatIndex, taking its cost from userCoins at once and marking the bet
     * as unconfirmed. A board left over from a confirmed round is wiped first, and a pending win
     * is collected instead of betting.
     */
    public void placeBetOnFruit(int seatIndex) {
        if (this.canBet && seatIndex >= 0) {
            if (this.betsPlaced) {
                this.clearBets();
            }

            if (this.winCoin > 0L) {
                this.showWinCoins(0);
            } else {
                if (this.userCoins <= 0L) {
                    // With no coins the toast shows and no chip is added, but the balance is still
                    // pushed to the view below.
                    ToastHelper.showLong("您的游戏币不足，无法下注");
                } else if (this.multiList == null || this.multiList.size() <= 0) {
                    ToastHelper.showLong("倍率信息有误，无法下注");
                    return;
                } else {
                    TextView betView = this.betTextViews.get(seatIndex);
                    Object tag = betView.getTag();
                    if (tag != null && tag instanceof Integer) {
                        int currentBet = (Integer) tag;
                        // With chipValue 0 each tap adds 100; a chip above the balance is refused
                        // and the current balance is shown again.
                        int chip = this.chipValue == 0 ? 100 : this.chipValue;
                        if (this.userCoins < (long) chip) {
                            ToastHelper.showLong("您的游戏币不足，无法下注");
                            if (this.getView() != null) {
                                this.getView().setJackpot(this.userCoins);
                            }
                        } else {
                            this.userCoins -= chip;
                            this.hasUnconfirmedBet = true;
                            int newBet = chip + currentBet;
                            betView.setTag(newBet);
                            // Totals under 10 are zero-padded, so a chip of 5 on an empty label
                            // shows "05"; larger totals go through DecimalUtils.formatWanYi.
                            if (newBet < 10) {
                                betView.setText(String.format(Locale.CHINA, "0%d", newBet));
                            } else {
                                betView.setText(DecimalUtils.formatWanYi(newBet));
                            }
                        }
                    }
                }

                if (this.getView() != null) {
                    this.getView().setJackpot(this.userCoins);
                }
            }
        }

    }

    /**
     * Resets every label to "00" and tag 0; coins taken for those bets are not given back here.
     */
    private void clearBets() {
        this.betsPlaced = false;

        for (int i = 0; i < this.betTextViews.size(); ++i) {
            TextView betView = this.betTextViews.get(i);
            betView.setText("00");
            betView.setTag(0);
        }

    }

    /**
     * Builds betList from the label tags in order, e.g. tags 0,100,0,0,200,0,0 give
     * "0,100,0,0,200,0,0" and a total of 300. No bet at all shows a toast and returns false. Coins
     * are subtracted here only when no tap has done it already, which is the case when the last
     * confirmed board is submitted again; if the balance is short, the board is cleared and false
     * is returned.
     */
    private boolean checkBetsAndDeduct() {
        boolean flag = false;
        this.betList = "";
        int totalBet = 0;

        for (int i = 0; i < this.betTextViews.size(); ++i) {
            int chipVal = (Integer) this.betTextViews.get(i).getTag();
            if (chipVal <= 0) {
                if (TextUtils.isEmpty(this.betList)) {
                    this.betList = "0";
                } else {
                    this.betList += ",0";
                }
            } else {
                totalBet += chipVal;
                if (TextUtils.isEmpty(this.betList)) {
                    this.betList = String.valueOf(chipVal);
                } else {
                    this.betList = this.betList + "," + String.valueOf(chipVal);
                }
            }
        }

        if (totalBet <= 0) {
            ToastHelper.showLong("请选择幸运区域下注");
        } else {
            if (!this.hasUnconfirmedBet) {
                if (this.userCoins < totalBet) {
                    this.clearBets();
                    ToastHelper.showLong("您的游戏币不足，无法开始游戏");
                    return flag;
                }

                // Taps already subtracted their chips, so this subtraction happens only for a
                // resubmitted board.
                this.userCoins -= totalBet;
            }

            if (this.getView() != null) {
                this.getView().setJackpot(this.userCoins);
            }

            flag = true;
        }

        return flag;
    }

    /**
     * Restores the normal fruit image and ends the hold: isTouching and selectedIndex are reset
     * and the pending repeat is dropped. A bad index or missing view is caught and printed.
     */
    private void refreshSelectedFruitImage(SimpleDraweeView fruitImageView) {
        try {
            if (this.fruitList != null && this.fruitList.get(this.selectedIndex) != null && !TextUtils.isEmpty(this.fruitList.get(this.selectedIndex).getImageUrl())) {
                fruitImageView.setImageURI(DataClient.buildImageUri(this.fruitList.get(this.selectedIndex).getImageUrl(), this.getView().getActivity().getResources().getDimensionPixelSize(R.dimen.fruit_game_item_size_30), this.getView().getActivity().getResources().getDimensionPixelSize(R.dimen.fruit_game_item_size_30), -1));
            }

            this.isTouching = false;
            this.selectedIndex = -1;
            if (this.uiHandler.hasMessages(1)) {
                this.uiHandler.removeMessages(1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Starts three particle systems at the emitter view with the same speed, angle, acceleration,
     * scale and fade settings but three different coin drawables and emission times of 1600, 1700
     * and 1800 ms, so the coins keep falling in overlapping waves.
     */
    public void playCoinFallAnimation(View emitter) {
        (new ParticleSystem(this.getView().getActivity(), 300, R.drawable.live_megabucks_game_fall_coin_one, 4000L)).setSpeedModuleAndAngleRange(0.1F, 0.4F, 105, 75).setAcceleration(5.0E-4F, 90).setRotationSpeed(24.0F).setScaleRange(1.1F, 1.1F).setFadeOut(430L).emitWithGravity(emitter, 80, 80, 1600);
        (new ParticleSystem(this.getView().getActivity(), 300, R.drawable.live_megabucks_game_fall_coin_two, 4000L)).setSpeedModuleAndAngleRange(0.1F, 0.4F, 105, 75).setAcceleration(5.0E-4F, 90).setRotationSpeed(240.0F).setScaleRange(1.1F, 1.1F).setFadeOut(430L).emitWithGravity(emitter, 80, 80, 1700);
        (new ParticleSystem(this.getView().getActivity(), 300, R.drawable.live_megabucks_game_fall_coin_three, 4000L)).setSpeedModuleAndAngleRange(0.1F, 0.4F, 105, 75).setAcceleration(5.0E-4F, 90).setRotationSpeed(240.0F).setScaleRange(1.1F, 1.1F).setFadeOut(430L).emitWithGravity(emitter, 80, 80, 1800);
    }

    /**
     * Pulses animatedView's alpha up and down over 1500 ms, three times in all (one play plus two
     * repeats, 4.5 s), then hides viewToHide if one was given.
     */
    public void playFadeOutAnimation(final View viewToHide, View animatedView) {
        try {
            ObjectAnimator animator = ObjectAnimator.ofFloat(animatedView, "alpha", new float[]{0.2F, 0.6F, 1.0F, 0.6F, 0.2F});
            animator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    if (viewToHide != null) {
                        viewToHide.setVisibility(View.GONE);
                    }

                }

                @Override
                public void onAnimationCancel(Animator animation) {
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }
            });
            animator.setDuration(1500L);
            animator.setRepeatCount(2);
            animator.setRepeatMode(ValueAnimator.RESTART);
            animator.start();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void playFlashAnimation(View view) {
        try {
            // Fades the view in and out twice per 800 ms play, three plays in all, ending fully
            // opaque.
            ObjectAnimator animator = ObjectAnimator.ofFloat(view, "alpha", new float[]{0.2F, 1.0F, 0.2F, 1.0F});
            animator.setDuration(800L);
            animator.setRepeatCount(2);
            animator.setRepeatMode(ValueAnimator.RESTART);
            animator.start();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Fades the view from transparent to opaque in 300 ms, four plays in all, ending at alpha 1.
     */
    public void playFadeInAnimation(View view) {
        try {
            ObjectAnimator animator = ObjectAnimator.ofFloat(view, "alpha", new float[]{0.0F, 1.0F});
            animator.setDuration(300L);
            animator.setRepeatCount(3);
            animator.setRepeatMode(ValueAnimator.RESTART);
            animator.start();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Shows "+" and the win amount, sets the image to the first winning fruit using the fruit
     * index stored in that view's tag, and bobs the image up and down. The bounce runs 500 ms, one
     * play plus five reversed repeats (3 s), then calls the view's setEnabled(false).
     * winningFruitViews must be non-null here.
     */
    public void playWinCoinAnimation(final SimpleDraweeView simpleDraweeView, final TextView textview) {
        textview.setText(String.format(Locale.CHINA, "+%d", this.winCoin));
        if (this.winningFruitViews.size() > 0) {
            SimpleDraweeView firstWinning = this.winningFruitViews.get(0);
            simpleDraweeView.setImageURI(DataClient.buildImageUri(this.fruitList.get((Integer) firstWinning.getTag()).getImageUrl(), this.getView().getActivity().getResources().getDimensionPixelSize(R.dimen.fruit_game_item_size_50), this.getView().getActivity().getResources().getDimensionPixelSize(R.dimen.fruit_game_item_size_50), -1));
        }

        try {
            final ObjectAnimator animator = ObjectAnimator.ofFloat(simpleDraweeView, "translationY", new float[]{10.0F, -10.0F});
            animator.setDuration(500L);
            animator.setRepeatCount(5);
            animator.setInterpolator(new OvershootInterpolator());
            animator.setRepeatMode(ValueAnimator.REVERSE);
            animator.start();
            animator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    if (LuckFruitPresenter.this.getView() != null) {
                        LuckFruitPresenter.this.getView().setEnabled(false);
                    }
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Flag 0 collects: plays the coins sound, zeroes winCoin and the pot display, and asks for the
     * room state again. Any other flag counts the pot display up from 0 to winCoin over 2 s in
     * equal steps.
     */
    public void showWinCoins(int flag) {
        try {
            if (this.getView() != null) {
                if (flag == 0) {
                    SoundPlayer.getInstance().play(R.raw.live_megabucks_get_coins);
                    this.winCoin = 0L;
                    this.getView().setPot(0L);
                    this.requestRoomState();
                } else {
                    // ofInt takes an int, so winCoin is narrowed to int here; values above
                    // Integer.MAX_VALUE wrap.
                    ValueAnimator animator = ValueAnimator.ofInt(0, (int) this.winCoin);
                    animator.setDuration(2000L);
                    animator.setInterpolator(new LinearInterpolator());
                    animator.addUpdateListener(this::updateWinCoinText);
                    animator.start();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Forwards each animated value of the count-up to the view's pot display.
     */
    void updateWinCoinText(ValueAnimator animator) {
        try {
            Integer animatedValue = (Integer) animator.getAnimatedValue();
            if (this.getView() != null && animatedValue != null) {
                this.getView().setPot((long) animatedValue);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Replaces the local balance with the pushed coin count; negative counts are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiveUserCoinChanged(LiveUserCoinChangeEvent event) {
        if (event.getUserCoinNum() >= 0L) {
            this.userCoins = event.getUserCoinNum();
            this.getView().setJackpot(this.userCoins);
        }

    }

    /**
     * Asks DataClient for this room's state by roomId, on entry and after each collect.
     */
    public void requestRoomState() {
        DataClient.getRoomState(roomId);
    }

    /**
     * Replaces the local balance with the account total whenever an account response arrives.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserAccountChanged(QueryLiveAccountResponseEvent event) {
        if (event.getLiveAccountResponse() != null) {
            this.userCoins = event.getLiveAccountResponse().getTotalCoins();
            this.getView().setJackpot(this.userCoins);
        }

    }

    /**
     * runCursor starts at runLength and only decrementRunCursor lowers it, so this is the number
     * of steps taken since computeRunPosition.
     */
    public int getLeftRunSteps() {
        return this.runLength - this.runCursor;
    }

    public int getRunCursor() {
        return this.runCursor;
    }

    public void decrementRunCursor() {
        --this.runCursor;
    }

    public int getLightPosition() {
        return this.lightPosition;
    }

    /**
     * Moves the lit ring position forward one cell, wrapping from 19 to 0.
     */
    public void advanceLightPosition() {
        if (this.lightPosition >= 19) {
            this.lightPosition = 0;
        } else {
            ++this.lightPosition;
        }

    }

    public int getLastLightIndex() {
        return this.lastLightIndex;
    }

    /**
     * Same wrap from 19 to 0 for the copy taken when a luck run began.
     */
    public void advanceLastLightIndex() {
        if (this.lastLightIndex == 19) {
            this.lastLightIndex = 0;
        } else {
            ++this.lastLightIndex;
        }

    }

    public int getFlashIndex() {
        return this.flashIndex;
    }

    /**
     * Counts 0 to 19 and wraps back to 0.
     */
    public void advanceFlashIndex() {
        ++this.flashIndex;
        if (this.flashIndex == 20) {
            this.flashIndex = 0;
        }

    }

    /**
     * Counts 0 to 19 and wraps; only its parity matters to updateLightState case 1.
     */
    public void advanceBlinkIndex() {
        ++this.blinkIndex;
        if (this.blinkIndex == 20) {
            this.blinkIndex = 0;
        }

    }

    /**
     * Restarts the blink pattern from its even phase.
     */
    public void resetBlinkIndex() {
        if (this.blinkIndex != 0) {
            this.blinkIndex = 0;
        }

    }

    /**
     * Sets the chip used by each tap; 0 means placeBetOnFruit falls back to 100.
     */
    public void setCustomBetCoin(int coin) {
        this.chipValue = coin;
    }

    /**
     * Adds the prize unless 50 are already waiting, in which case it is dropped. The queue is
     * unbounded, so put does not block. If nothing is on screen, the prize is shown at once.
     */
    public void enqueueBigPrize(LuckyFruitBigPrize prize) {
        try {
            if (this.bigPrizeQueue == null) {
                this.bigPrizeQueue = new LinkedBlockingQueue<>();
            }

            if (this.bigPrizeQueue.size() < 50) {
                this.bigPrizeQueue.put(prize);
            }

            if (!this.isPrizeShowing) {
                this.showNextBigPrize();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Shows the head of the queue and returns true, or clears isPrizeShowing and returns false
     * when the queue is empty. A later enqueueBigPrize then shows its prize immediately.
     */
    public boolean showNextBigPrize() {
        boolean shown = false;
        this.isPrizeShowing = false;
        if (this.bigPrizeQueue != null && this.bigPrizeQueue.size() > 0) {
            LuckyFruitBigPrize prize = this.bigPrizeQueue.poll();
            this.isPrizeShowing = true;
            this.getView().showBigPrize(prize);
            shown = true;
        }

        return shown;
    }

    /**
     * Queues a big-prize notice from the event; null events and null prizes are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LuckyFruitBigPrizeEvent event) {
        if (event != null) {
            LuckyFruitBigPrize prize = event.getLuckyFruitBigPrize();
            if (prize != null) {
                this.enqueueBigPrize(prize);
            }
        }

    }

    /**
     * Passes a chip click's view and position straight to the view.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBullChipClick(HundredBullChipClickEvent event) {
        this.getView().showChipAt(event.getView(), event.getPosition());
    }

    /**
     * Unregisters first so no further events reach this presenter. The unconfirmed-bet toast is
     * shown before the base class detaches the view, because it reads getView(). Pending
     * hold-repeat messages and delayed reopen callbacks are then dropped.
     */
    @Override
    public void detachView() {
        EventBus.getDefault().unregister(this);
        this.showBackCoinToast();
        super.detachView();
        if (this.uiHandler != null) {
            this.uiHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Resets currentGameId and, when tapped bets were never confirmed, shows the fruit-game
     * back-coin toast.
     */
    private void showBackCoinToast() {
        try {
            this.currentGameId = -1;
            if (this.getView() != null && this.hasUnconfirmedBet) {
                ToastHelper.showText(this.getView().getActivity(), this.getView().getActivity().getString(R.string.toast_user_back_coin_fruit), 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Writes "+" and the current win amount into the given text view.
     */
    public void updateWinTextView(TextView textView) {
        textView.setText(String.format(Locale.CHINA, "+%d", this.winCoin));
    }
}
