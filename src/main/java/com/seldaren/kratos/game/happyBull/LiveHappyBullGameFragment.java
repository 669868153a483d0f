/*
 * Draws one table of the bull card game inside a live room and sends the player's choices back to
 * the presenter. onCreateView inflates the layout, binds the views, injects the presenter and
 * hands it the fragment arguments. From then on the presenter drives the screen through the
 * BullGameView callbacks, and taps on the bet image or on the owner's choice buttons go back to it
 * as showBetDialog, requestBet or requestRaise. Shared state is the seat adapter, which is made
 * once and refreshed afterwards, and three pools of coin and text views that updateScores grows on
 * demand and walks with index counters.
 */
package com.seldaren.kratos.game.happyBull;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Space;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.seldaren.kratos.R;
import com.seldaren.kratos.data.BullResultItem;
import com.seldaren.kratos.data.api.socket.response.BeginRaiseResponse;
import com.seldaren.kratos.data.api.socket.response.BettingResponse;
import com.seldaren.kratos.data.api.socket.response.SeatUser;
import com.seldaren.kratos.component.LiveHappyBullGameFragmentComponent;
import com.seldaren.kratos.di.module.LiveHappyBullGameFragmentModule;
import com.seldaren.kratos.game.BitmapCache;
import com.seldaren.kratos.game.blackJack.Card;
import com.seldaren.kratos.util.BullPokerUtil;
import com.seldaren.kratos.util.LogUtil;
import com.seldaren.kratos.view.adapter.HappyBullSeatAdapter;
import com.seldaren.kratos.view.animation.ChipFlyAnimator;
import com.seldaren.kratos.view.animation.game.CastCardView;
import com.seldaren.kratos.view.animation.game.DropCoinView;
import com.seldaren.kratos.view.animation.game.ExplosionView;
import com.seldaren.kratos.view.animation.game.HappyBullPapercardView;
import com.seldaren.kratos.view.animation.game.LoseCoinView;
import com.seldaren.kratos.view.contract.BullGameView;
import com.seldaren.kratos.view.customview.FramesImageView;
import com.seldaren.kratos.view.customview.HappyBullOwnerSelectCardStateView;
import com.seldaren.kratos.view.customview.HappyBullPointNumView;
import com.seldaren.kratos.view.customview.OwnerSeatProgress;
import com.seldaren.kratos.view.customview.StrokeTextView;
import com.seldaren.kratos.view.fragment.BaseLiveGameFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class LiveHappyBullGameFragment extends BaseLiveGameFragment implements BullGameView {

    @BindView(R.id.poker_content)
    RelativeLayout pokerContent;

    /**
     * Returned by ButterKnife.bind; onDestroyView calls unbind on it to release the bound view
     * fields.
     */
    private Unbinder unbinder;

    @BindView(R.id.surplus_poker_jack_view)
    CastCardView surplusPokerJackView;

    @BindView(R.id.player_card_select_layout)
    Space playerSelectCardStateView;

    @BindView(R.id.owner_add_card)
    HappyBullOwnerSelectCardStateView ownerSelectCardStateView;

    @BindView(R.id.seat_recyclerview)
    RecyclerView seatRecyclerview;

    @BindView(R.id.bull_poker_layout)
    HappyBullPapercardView pokerLayout;

    @Inject
    HappyBullPresenter presenter;

    @Inject
    BitmapCache gameManager;

    /**
     * Null until the first restoreTable creates it; later calls reuse this adapter and only push
     * new data into it.
     */
    private HappyBullSeatAdapter seatAdapter;

    @BindView(R.id.coin_change_layout)
    RelativeLayout coinChangeLayout;

    @BindView(R.id.coin_change_text_layout)
    RelativeLayout coinChangeTextLayout;

    private LayoutInflater layoutInflater;

    @BindView(R.id.happy_bull_poker_iv)
    ImageView happyBullPocker;

    @BindView(R.id.happy_bull_poker_bg)
    ImageView happyBullPockerBg;

    /**
     * Cursors into changeTextViews, dropCoinViews and loseCoinViews. updateScores sets all three
     * to zero before each pass, and each entry that is shown advances the cursors it used, so no
     * two entries in one pass share a view.
     */
    private int changeTextIndex;
    private int dropCoinIndex;
    private int loseCoinIndex;
    @BindView(R.id.bet_image_view)
    FramesImageView betImageView;
    @BindView(R.id.owner_explosion_view)
    ExplosionView ownerExplosionView;

    @BindView(R.id.owner_progress)
    OwnerSeatProgress ownerProgress;

    /**
     * Pools of animation views kept across rounds: updateScores adds views only when a round needs
     * more than a pool holds, and it never removes any.
     */
    private List<LoseCoinView> loseCoinViews = new ArrayList<>();
    private List<DropCoinView> dropCoinViews = new ArrayList<>();
    private List<StrokeTextView> changeTextViews = new ArrayList<>();

    /**
     * Views stored under an int index; setPhase removes the view for an index from its parent and
     * from this array.
     */
    private SparseArray<View> keyedViews = new SparseArray<>();
    /**
     * Takes the time argument of setTimers and setBetState, and is set to -1 once the owner picks
     * an option.
     */
    private int turnNum;

    @BindView(R.id.poker_num_view)
    HappyBullPointNumView pointNumView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.live_happy_bull_game_fragment, container, false);
        layoutInflater = inflater;
        // Binding has to come before initData, which uses ownerSelectCardStateView and
        // ownerProgress.
        unbinder = ButterKnife.bind(this, view);
        initData();
        initListeners();
        return view;
    }

    private void initData() {
        // The module wraps this fragment. Injection fills presenter and gameManager, and it must
        // finish before presenter.initData is called on the next line.
        LiveHappyBullGameFragmentComponent.builder()
                .liveHappyBullGameFragmentModule(new LiveHappyBullGameFragmentModule(this))
                .build().inject(this);
        presenter.initData(getArguments());

        ownerSelectCardStateView.setProgress(ownerProgress);
    }

    private void onBetClick(View view) {
        presenter.showBetDialog();
    }

    private void initListeners() {
        betImageView.setOnClickListener(this::onBetClick);
    }

    @Override
    public void restoreTable(List<SeatUser> seats, SparseArray<BettingResponse> bettings, Map<String, Object> extraData, SparseArray<BullResultItem> bullResults, SparseArray<String> seatLabels, BeginRaiseResponse beginRaise, int bankerSeatIndex) {
        seatRecyclerview.setVisibility(View.VISIBLE);
        // The first snapshot creates the adapter and sets up the list: a vertical
        // LinearLayoutManager, default item animations and no overscroll glow. Later snapshots go
        // to the same adapter, and notifyDataSetChanged redraws every row.
        if (seatAdapter == null) {
            seatAdapter = new HappyBullSeatAdapter(getActivity(), seats, bettings, extraData, bullResults, seatLabels, beginRaise, bankerSeatIndex);
            seatRecyclerview.setAdapter(seatAdapter);
            seatRecyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
            seatRecyclerview.setItemAnimator(new DefaultItemAnimator());
            seatRecyclerview.setOverScrollMode(View.OVER_SCROLL_NEVER);
        } else {
            seatAdapter.updateSeats(seats, bettings, extraData, bullResults, seatLabels, beginRaise, bankerSeatIndex);
            seatAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Copies time into turnNum and hides playerSelectCardStateView. It also works out wrap-content
     * layout params that sit to the left of the seat list, aligned with the list's top edge.
     */
    @Override
    public void setTimers(boolean isSelf, int index, int time, boolean isShowClock, int turnNum) {
        this.turnNum = time;
        RelativeLayout.LayoutParams ownerLayoutParams = (RelativeLayout.LayoutParams) playerSelectCardStateView.getLayoutParams();
        RelativeLayout.LayoutParams playerStateLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        playerStateLayoutParams.addRule(RelativeLayout.ALIGN_TOP, R.id.seat_recyclerview);
        playerStateLayoutParams.addRule(RelativeLayout.LEFT_OF, R.id.seat_recyclerview);
        // The right margin is copied from the placeholder Space, so the computed position keeps
        // the same gap from the seat list.
        playerStateLayoutParams.rightMargin = ownerLayoutParams.rightMargin;
        playerSelectCardStateView.setVisibility(View.GONE);
        // Centres an item of timer size on seat row index. The row's top is seat_height × index,
        // plus half of the height left over. With seat_height 100 px, a 60 px timer and index 2:
        // 200 + (100 − 60) / 2 = 220 px.
        playerStateLayoutParams.topMargin = getResources().getDimensionPixelOffset(R.dimen.seat_height) * index + (getResources().getDimensionPixelOffset(R.dimen.seat_height) - getResources().getDimensionPixelOffset(R.dimen.black_jack_select_type_timer_size)) / 2;

    }

    /**
     * Shows the owner's choice panel for this turn and passes canTurnNum and isShowClock through
     * to it. The listener is replaced on every call, so the isShowClock value it captures always
     * belongs to the latest turn.
     */
    @Override
    public void setBetState(boolean isBet, int time, boolean isShowClock, int canTurnNum) {
        LogUtil.debug("canTurnNum =" + canTurnNum);
        this.turnNum = time;
        ownerSelectCardStateView.setVisibility(View.VISIBLE);
        ownerSelectCardStateView.setOnBlackJackPlayerSelectCardStateChangeListener(state -> onOwnerCardSelected(isShowClock, state));
        // The choice buttons are hidden exactly when isBet is false.
        ownerSelectCardStateView.setButtonLayoutVisible(!isBet);
        ownerSelectCardStateView.updateCardOptions(isShowClock, canTurnNum);
        ownerSelectCardStateView.showProgress();
        // requestLayout and invalidate only schedule a new measure and draw, so the widths and
        // heights logged below can still show the sizes from before that pass.
        ownerProgress.requestLayout();
        ownerProgress.invalidate();
        LogUtil.debug("ownerProgress width=" + ownerProgress.getWidth() + " height=" + ownerProgress.getHeight());
        LogUtil.debug("ownerProgress ownerSelectCardStateView width=" + ownerSelectCardStateView.getWidth() + " height=" + ownerSelectCardStateView.getHeight());
    }

    /**
     * Hides the panel, sets turnNum to -1 and maps the chosen option to exactly one request.
     * ONE_CARD, FIVE_CARD, TEN_CARD and TWENTY_FIVE_CARD send requestRaise with 1, 5, 10 or 25.
     * NO_ROB and the 2 to 4 multiples send requestBet with 1 to 4. FINISH uses the captured
     * isShowClock: requestBet(1) when it is true, requestRaise(1) when it is false. The null check
     * covers a callback that arrives after onDestroyView has unbound the views.
     */
    private void onOwnerCardSelected(boolean isShowClock, HappyBullOwnerSelectCardStateView.HappyBullPlayerSelectCardState state) {
        if (ownerSelectCardStateView != null) {
            ownerSelectCardStateView.setVisibility(View.INVISIBLE);
            turnNum = -1;
            switch (state) {
                case NO_ROB:// 不抢
                    // NO_ROB returns instead of breaking; since nothing follows the switch, both
                    // ways of leaving it end the same way.
                    presenter.requestBet(1);
                    return;

                case ONE_CARD:// 一倍
                    presenter.requestRaise(1);
                    break;

                case FIVE_CARD:// 五倍
                    presenter.requestRaise(5);
                    break;

                case TEN_CARD:// 十倍
                    presenter.requestRaise(10);
                    break;

                case TWENTY_FIVE_CARD:// 25倍
                    presenter.requestRaise(25);
                    break;
                case TWO_MULTIPLE://2倍
                    presenter.requestBet(2);
                    break;
                case THREE_MULTIPLE://3倍
                    presenter.requestBet(3);
                    break;
                case FORE_MULTIPLE://4倍
                    presenter.requestBet(4);
                    break;
                case FINISH://结束
                    if (isShowClock) {
                        presenter.requestBet(1);
                    } else {
                        presenter.requestRaise(1);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Detaches the view stored under index from the parent of playerSelectCardStateView and drops
     * it from keyedViews; an index with no stored view changes nothing.
     */
    @Override
    public void setPhase(int index) {
        View view = keyedViews.get(index);
        if (view != null) {
            ((ViewGroup) playerSelectCardStateView.getParent()).removeView(view);
            keyedViews.remove(index);
        }
    }


    @Override
    public void onStart() {
        // Fragment.onStart under the contract's name: the framework calls it too.
        super.onStart();
        // Each start hides the owner panel and resets its progress, so a panel that was open when
        // the fragment stopped does not come back with its old progress.
        ownerSelectCardStateView.setVisibility(View.INVISIBLE);
        ownerSelectCardStateView.resetProgress();
    }

    /**
     * Every call hides the seat list, the bet image, the owner panel and the cards, whatever the
     * value of isLoading.
     */
    @Override
    public void setLoading(boolean isLoading) {
        seatRecyclerview.setVisibility(View.GONE);
        betImageView.setVisibility(View.GONE);
        ownerSelectCardStateView.setVisibility(View.INVISIBLE);
        pokerLayout.setVisibility(View.GONE);
    }

    /**
     * Plays a coin animation and a floating text for each seated user whose coins changed.
     * coinChange maps a user id to a change. A negative change uses a LoseCoinView, a positive one
     * a DropCoinView, and zero plays no coin view and takes the negative text branch. First each
     * pool is topped up to what this round needs. For example, two losers and three winners, with
     * one lose view and four drop views already pooled, add one LoseCoinView and no DropCoinView.
     * The text pool grows to coinChange.size(). A null seat list or null changes skip everything.
     */
    @Override
    public void updateScores(Map<Integer, Integer> coinChange, List<SeatUser> userSeatInfo, String reason) {

        if (userSeatInfo != null && coinChange != null) {
            // User ids in seat order. An id's position in this list is the seat row used for
            // vertical placement below.
            List<Integer> userIds = Stream.of(userSeatInfo).map(LiveHappyBullGameFragment::extractUserId).collect(Collectors.<Integer>toList());
            List<Map.Entry<Integer, Integer>> loseEntities = Stream.of(coinChange).filter(LiveHappyBullGameFragment::isNegativeChange).collect(Collectors.<Map.Entry<Integer, Integer>>toList());
            int loseNum = loseEntities.size();
            int currentLoseNum = loseCoinViews.size();

            List<Map.Entry<Integer, Integer>> dropEntities = Stream.of(coinChange).filter(LiveHappyBullGameFragment::isPositiveChange).collect(Collectors.<Map.Entry<Integer, Integer>>toList());
            int dropNum = dropEntities.size();
            int currentDropNum = dropCoinViews.size();
            if (currentLoseNum < loseNum) {
                for (int i = 0; i < (loseNum - currentLoseNum); i++) {
                    LoseCoinView loseCoinView = new LoseCoinView(getContext());
                    // New coin views start centred horizontally; showCoinAnimation sets their
                    // vertical offset each time one is used.
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(getResources().getDimensionPixelOffset(R.dimen.coin_change_size), getResources().getDimensionPixelOffset(R.dimen.coin_change_size));
                    layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
                    coinChangeLayout.addView(loseCoinView, layoutParams);
                    loseCoinViews.add(loseCoinView);
                }
            }

            if (currentDropNum < dropNum) {
                for (int i = 0; i < (dropNum - currentDropNum); i++) {
                    DropCoinView dropCoinView = new DropCoinView(getContext());
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(getResources().getDimensionPixelOffset(R.dimen.coin_change_size), getResources().getDimensionPixelOffset(R.dimen.coin_change_size));
                    layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
                    coinChangeLayout.addView(dropCoinView, layoutParams);
                    dropCoinViews.add(dropCoinView);
                }
            }
            int changeTextNum = changeTextViews.size();
            if (changeTextNum < coinChange.size()) {
                for (int i = 0; i < coinChange.size() - changeTextNum; i++) {
                    // Inflated with a null parent, so the layout root's own layout attributes are
                    // not applied; the wrap-content params given to addView size it instead.
                    StrokeTextView strokeTextView = (StrokeTextView) layoutInflater.inflate(R.layout.coin_change_stroked_view, null);
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    coinChangeTextLayout.addView(strokeTextView, layoutParams);
                    changeTextViews.add(strokeTextView);
                }
            }
            // The cursors restart, so this pass takes views from the start of each pool.
            changeTextIndex = dropCoinIndex = loseCoinIndex = 0;
            // Entries are shown in the map's iteration order, which decides which pooled view each
            // one gets.
            Stream.of(coinChange).forEach(entry -> showEntryChange(userIds, reason, entry));
        }
    }

    private static Integer extractUserId(SeatUser input) {
        return input.getUserId();
    }

    static boolean isNegativeChange(Map.Entry<Integer, Integer> input) {
        return input.getValue() < 0;
    }

    static boolean isPositiveChange(Map.Entry<Integer, Integer> input) {
        return input.getValue() > 0;
    }

    /**
     * An entry whose user is not among the seats is skipped and advances no cursor; a pool view
     * counted for it stays unused this round.
     */
    private void showEntryChange(List<Integer> users, String reason, Map.Entry<Integer, Integer> entry) {
        if (users.contains(entry.getKey())) {
            showCoinAnimation(users, entry);
            showChangeText(users, entry, reason);
            changeTextIndex++;
        }
    }

    /**
     * Takes the next lose or drop view and places it over the user's seat row: topMargin = row ×
     * seat_height − reduce_coin_mt. For example, row 3, seat_height 100 px and reduce_coin_mt 20
     * px give 280 px. The pools were sized with the same sign tests, so loseCoinIndex and
     * dropCoinIndex stay below their pool sizes.
     */
    private void showCoinAnimation(List<Integer> users, Map.Entry<Integer, Integer> entry) {
        if (entry.getValue() < 0) {
            LoseCoinView loseCoinView = loseCoinViews.get(loseCoinIndex);
            RelativeLayout.LayoutParams loseCoinLayoutParams = (RelativeLayout.LayoutParams) loseCoinView.getLayoutParams();
            int position = users.indexOf(entry.getKey());
            loseCoinLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
            loseCoinLayoutParams.topMargin = position * getResources().getDimensionPixelOffset(R.dimen.seat_height) - getResources().getDimensionPixelOffset(R.dimen.reduce_coin_mt);
            loseCoinView.setVisibility(View.VISIBLE);
            loseCoinView.playAnimation();
            loseCoinIndex++;
        } else if (entry.getValue() > 0) {
            DropCoinView dropCoinView = dropCoinViews.get(dropCoinIndex);
            RelativeLayout.LayoutParams dropCoinLayoutParams = (RelativeLayout.LayoutParams) dropCoinView.getLayoutParams();
            int position = users.indexOf(entry.getKey());
            dropCoinLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
            dropCoinLayoutParams.topMargin = position * getResources().getDimensionPixelOffset(R.dimen.seat_height) - getResources().getDimensionPixelOffset(R.dimen.reduce_coin_mt);
            dropCoinView.setVisibility(View.VISIBLE);
            dropCoinView.playAnimation();
            dropCoinIndex++;
        }
    }

    /**
     * Places the text near the bottom of the user's row: topMargin = (row + 1) × seat_height −
     * change_coin_text_height. For example, row 0, seat_height 100 px and a 40 px text height give
     * 60 px. A positive change is shown in yellow with a plus sign. Any other change is shown in
     * pink with a minus sign and the absolute value. A non-empty reason goes on its own line above
     * the number.
     */
    private void showChangeText(List<Integer> users, Map.Entry<Integer, Integer> entry, String reason) {
        StrokeTextView strokeTextView = changeTextViews.get(changeTextIndex);
        strokeTextView.setGravity(Gravity.CENTER_HORIZONTAL);
        int index = users.indexOf(entry.getKey());
        RelativeLayout.LayoutParams textLayoutParams = (RelativeLayout.LayoutParams) strokeTextView.getLayoutParams();
        textLayoutParams.topMargin = (index + 1) * getResources().getDimensionPixelOffset(R.dimen.seat_height) - getResources().getDimensionPixelOffset(R.dimen.change_coin_text_height);
        if (entry.getValue() > 0) {
            strokeTextView.setStrokeTextColor(getResources().getColor(R.color.yellow_505));
            if (!TextUtils.isEmpty(reason)) {
                strokeTextView.setText(reason + "\n+" + String.valueOf(entry.getValue()));
            } else {
                strokeTextView.setText("+" + String.valueOf(entry.getValue()));
            }
        } else {
            strokeTextView.setStrokeTextColor(getResources().getColor(R.color.main_pink));
            if (!TextUtils.isEmpty(reason)) {
                strokeTextView.setText(reason + "\n-" + Math.abs(entry.getValue()));
            } else {
                strokeTextView.setText("-" + Math.abs(entry.getValue()));
            }
        }
        strokeTextView.setVisibility(View.INVISIBLE);
        // floatUp gets the view together with add_coin_100_height as the distance it rises.
        ChipFlyAnimator.floatUp(strokeTextView, getResources().getDimensionPixelOffset(R.dimen.add_coin_100_height));
    }

    /**
     * Acts only while the bet image is not visible, so repeated calls do not register the listener
     * again. Each time its frame animation ends, the listener starts the frames again, which makes
     * the animation loop. The null check covers an end event that arrives after the views are
     * unbound.
     */
    @Override
    public void onEnd() {
        if (betImageView.getVisibility() != View.VISIBLE) {
            betImageView.setVisibility(View.VISIBLE);
            betImageView.setOnAnimationStateChangeListener(new FramesImageView.FrameAnimationListener() {
                @Override
                public void onAnimationStart() {
                }

                @Override
                public void onAnimationEnd() {
                    if (betImageView != null) {
                        betImageView.startFrames();
                    }
                }

                @Override
                public void onAnimationStop() {

                }
            });
        }
    }

    @Override
    public void onClear() {
        betImageView.setVisibility(View.GONE);
    }

    /**
     * The presenter is detached before unbinding, so it stops calling back before ButterKnife
     * clears the bound fields.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if (presenter != null) {
            presenter.detachView();
        }

        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    /**
     * Finishes the whole host activity, not just this fragment.
     */
    @Override
    public void clearRound() {
        getActivity().finish();
    }

    /**
     * Returns the host activity, which is null while the fragment is not attached.
     */
    @Override
    public Context getContext() {
        return getActivity();
    }


    /**
     * Only a countdown of 0 does anything: it asks the presenter to refresh the bet buttons.
     */
    @Override
    public void setCountdown(int time) {
        if (time == 0) {
            presenter.refreshBetButtons();
        }
    }

    @Override
    public void showWinners() {
        presenter.resetBetState();
    }

    /**
     * With chat shown, lifts the bet image above it: bottomMargin = chat_recyclerview_height +
     * chatHeight, for example 200 px + 50 px = 250 px. Without chat it falls back to
     * bet_image_view_mb. setLayoutParams makes the new margin take effect in the next layout pass.
     */
    @Override
    public void setBetState(boolean showChat, int chatHeight) {
        if (betImageView != null) {
            RelativeLayout.LayoutParams betLayoutParams = (RelativeLayout.LayoutParams) betImageView.getLayoutParams();
            if (showChat) {
                betLayoutParams.bottomMargin = getResources().getDimensionPixelSize(R.dimen.chat_recyclerview_height) + chatHeight;
            } else {
                betLayoutParams.bottomMargin = getResources().getDimensionPixelSize(R.dimen.bet_image_view_mb);
            }
            betImageView.setLayoutParams(betLayoutParams);
        }
    }

    @Override
    public void hideBets() {
        // The cast starts only if the view is hidden, so a repeated call does not restart a cast
        // that is already showing; onRoundOver hides the view again.
        if (surplusPokerJackView.getVisibility() != View.VISIBLE) {
            surplusPokerJackView.setVisibility(View.VISIBLE);
            surplusPokerJackView.startCast();
        }
    }

    @Override
    public void onRoundOver() {
        surplusPokerJackView.setVisibility(View.GONE);
    }


    /**
     * pockers is a comma-separated list of integer card codes. null clears the card area through
     * onReady, and an empty string deals four face-down cards. Otherwise, when firstFour is true
     * the cards are shown face up; for example, "12,3" gives two Card objects. When firstFour is
     * false, one face-down card is dealt per code.
     */
    @Override
    public void setBanker(String pockers, boolean firstFour) {
        if (pockers != null) {
            pokerLayout.setVisibility(View.VISIBLE);
            pokerLayout.enableOwner();
            if (!TextUtils.isEmpty(pockers)) {
                List<String> pokers = Arrays.asList(pockers.split(","));
                if (firstFour) {
                    List<Card> cards = Stream.of(pokers).map(LiveHappyBullGameFragment::parseCard).collect(Collectors.<Card>toList());
                    pokerLayout.setPokers(cards, pokerContent);
                } else {
                    pokerLayout.dealFaceDown(pokers.size());
                }
            } else {
                pokerLayout.dealFaceDown(4);
            }
        } else {
            onReady();
        }
    }

    /**
     * Integer.parseInt throws NumberFormatException for any code that is not a plain integer,
     * including one with spaces around a comma.
     */
    static Card parseCard(String input) {
        return new Card(Integer.parseInt(input));
    }


    @Override
    public void showResult(BullResultItem result) {
        // A result shows the card-type image and its background, chosen by BullPokerUtil from the
        // result's card type; null hides both.
        if (result != null) {
            happyBullPocker.setVisibility(View.VISIBLE);
            happyBullPockerBg.setVisibility(View.VISIBLE);
            BullPokerUtil.showCardType(result.getCardType(), happyBullPockerBg, happyBullPocker);
        } else {
            happyBullPocker.setVisibility(View.GONE);
            happyBullPockerBg.setVisibility(View.GONE);
        }
    }

    @Override
    public void onReady() {
        // Clears the dealt cards, the multiple display and the card-type badge, which returns the
        // card area to its empty state.
        pokerLayout.removeAllViews();
        pokerLayout.setVisibility(View.GONE);
        pointNumView.hideNums();
        pointNumView.setVisibility(View.GONE);
        happyBullPocker.setVisibility(View.GONE);
        happyBullPockerBg.setVisibility(View.GONE);
    }


    @Override
    public void setRaiseState(boolean raise, int mul) {
        // Makes the multiple display visible first, then passes raise and mul to it.
        pointNumView.setVisibility(View.VISIBLE);
        LogUtil.debug("showOwnerBankState mul=" + mul);
        pointNumView.updateMultipleDisplay(raise, mul);
    }

    /**
     * Exposes the injected presenter, which is null until initData has run.
     */
    @Override
    public HappyBullPresenter getGameState() {
        return presenter;
    }
}
