/*
 * Runs the seat panel of a live betting game. It lists the seated users, shows a looping bet
 * button that opens the presenter's dice bet dialog, and for each round's result plays a coin
 * animation and a floating +/- amount beside every seated user whose balance changed. onCreateView
 * binds the views, injects the presenter with this fragment as its view and hands it the
 * arguments, so the presenter exists only after that step. Coin and text views are pooled in two
 * overlay layouts. showSeats grows the pools, resets three shared cursors, then each seat entry
 * takes the next pooled view and advances a cursor.
 */
package com.seldaren.kratos.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.annimon.stream.Collectors;
import com.seldaren.kratos.R;
import com.seldaren.kratos.data.api.socket.response.BettingResponse;
import com.seldaren.kratos.data.api.socket.response.SeatUser;
import com.seldaren.kratos.component.BetGameComponentBuilder;
import com.seldaren.kratos.di.module.BetGameModule;
import com.seldaren.kratos.game.BitmapCache;
import com.seldaren.kratos.game.GameType;
import com.seldaren.kratos.presenter.LiveGamePresenter;
import com.seldaren.kratos.view.adapter.BetGamePluginSeatAdapter;
import com.seldaren.kratos.view.animation.ChipFlyAnimator;
import com.seldaren.kratos.view.animation.game.CastCardView;
import com.seldaren.kratos.view.animation.game.DropCoinView;
import com.seldaren.kratos.view.animation.game.ExplosionView;
import com.seldaren.kratos.view.animation.game.LoseCoinView;
import com.seldaren.kratos.view.animation.game.PapercardView;
import com.seldaren.kratos.view.contract.SeatGameView;
import com.seldaren.kratos.view.customview.BaijialePointNumView;
import com.seldaren.kratos.view.customview.FramesImageView;
import com.seldaren.kratos.view.customview.StrokeTextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * Screen side of SeatGameView: the presenter calls back into the overridden methods below to
 * change seats, the bet button and the card-cast view.
 */
public class LiveBetGamePluginFragment extends BaseLiveGameFragment implements SeatGameView {
    @BindView(R.id.seat_recyclerview)
    RecyclerView seatRecyclerview;

    @BindView(R.id.surplus_poker_jack_view)
    CastCardView surplusPokerJackView;


    @BindView(R.id.bet_image_view)
    FramesImageView betImageView;
    @BindView(R.id.poker_content)
    RelativeLayout pokerContent;
    @BindView(R.id.poker_layout)
    PapercardView pokerLayout;
    @BindView(R.id.owner_explosion_view)
    ExplosionView ownerExplosionView;
    @BindView(R.id.coin_change_layout)
    RelativeLayout coinChangeLayout;
    @BindView(R.id.coin_change_text_layout)
    RelativeLayout coinChangeTextLayout;
    @BindView(R.id.baijiale_poker_num_view)
    BaijialePointNumView baijialePointNumView;
    /**
     * Set by the component built in initData, so it is null until onCreateView has run.
     */
    @Inject
    LiveGamePresenter presenter;
    private BetGamePluginSeatAdapter seatAdapter;
    private Unbinder unbinder;
    @Inject
    BitmapCache liveGame;


    /**
     * Kept from onCreateView so showSeats can inflate stroke text views later without another
     * inflater lookup.
     */
    private LayoutInflater layoutInflater;
    /**
     * Coin and text pools only grow: views are added to the overlay layouts once and reused in
     * later rounds, never removed.
     */
    private List<LoseCoinView> loseCoinViews = new ArrayList<>();
    private List<DropCoinView> dropCoinViews = new ArrayList<>();
    private List<StrokeTextView> strokeTextViews = new ArrayList<>();

    /**
     * Per-round cursors into the three pools; showSeats resets them to 0 and each animated seat
     * advances the matching one.
     */
    private int loseCoinIndex;
    private int dropCoinIndex;
    private int textIndex;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.live_bet_game_plugin_fragment, container, false);
        layoutInflater = inflater;
        // Binding comes before initData and bindListeners, because bindListeners uses betImageView
        // and the presenter may call back into bound views.
        unbinder = ButterKnife.bind(this, view);
        initData();
        bindListeners();
        return view;
    }

    private void initData() {
        // Builds the bet game component around this fragment and fills the @Inject fields; the
        // presenter is only usable after this call.
        BetGameComponentBuilder.builder()
                .betGameModule(new BetGameModule(this))
                .build()
                .inject(this);
        presenter.loadArguments(getArguments());
    }

    /**
     * Click target for the bet button, wired in bindListeners.
     */
    void onBetImageClick(View view) {
        presenter.showDiceBetDialog();
    }
    private void bindListeners() {
        betImageView.setOnClickListener(this::onBetImageClick);
    }

    @Override
    public void setLoading(boolean loading) {
        // The seat list is shown once loading ends; the bet button stays hidden until showBetImage.
        seatRecyclerview.setVisibility(loading ? View.GONE : View.VISIBLE);
        betImageView.setVisibility(View.GONE);
    }

    @Override
    public void showSeats(Map<Integer, Integer> seatMap, List<SeatUser> seatUsers, String countText) {
        // If either argument is null, nothing happens: pools, cursors and on-screen views are left
        // as they were.
        if (seatUsers != null && seatMap != null) {
            // The list order of seated user ids decides vertical placement, because a user's index
            // here times seat_height gives the view's top margin.
            List<Integer> userIds = com.annimon.stream.Stream.of(seatUsers).map(LiveBetGamePluginFragment::seatUserId).collect(Collectors.toList());
            // make sure there are enough coin views for every loss and every gain
            int betUserNum = com.annimon.stream.Stream.of(seatMap).filter(LiveBetGamePluginFragment::isNegative).collect(Collectors.toList()).size();
            // Zero entries count as neither loss nor gain. For example, {5:-20, 7:30, 9:0} needs 1
            // lose coin and 1 drop coin but 3 text views.
            int loseCoinViewSize = loseCoinViews.size();
            int wagerResultUser = com.annimon.stream.Stream.of(seatMap).filter(LiveBetGamePluginFragment::isPositive).collect(Collectors.toList()).size();
            int dropCoinViewSize = dropCoinViews.size();
            // Only the shortfall is created: a pool of 2 with 5 losers gets 3 new views.
            if (loseCoinViewSize < betUserNum) {
                for (int i = 0; i < betUserNum - loseCoinViewSize; i++) {
                    LoseCoinView coinView = new LoseCoinView(getContext());
                    // Each coin is a coin_change_size square centred horizontally; the top margin
                    // is set per seat in animateCoin.
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(getResources().getDimensionPixelOffset(R.dimen.coin_change_size), getResources().getDimensionPixelOffset(R.dimen.coin_change_size));
                    params.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
                    coinChangeLayout.addView(coinView, params);
                    loseCoinViews.add(coinView);
                }
            }
            if (dropCoinViewSize < wagerResultUser) {
                for (int i = 0; i < wagerResultUser - dropCoinViewSize; i++) {
                    DropCoinView coinView = new DropCoinView(getContext());
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(getResources().getDimensionPixelOffset(R.dimen.coin_change_size), getResources().getDimensionPixelOffset(R.dimen.coin_change_size));
                    params.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
                    coinChangeLayout.addView(coinView, params);
                    dropCoinViews.add(coinView);
                }
            }

            int textViewSize = strokeTextViews.size();
            // One text view per map entry, including entries whose key has no seat, so the text
            // pool is never smaller than the number of seated entries.
            if (textViewSize < seatMap.size()) {
                for (int i = 0; i < seatMap.size() - textViewSize; i++) {
                    // With a null parent the XML root's layout params are dropped, so the params
                    // are created explicitly before the view is added.
                    StrokeTextView textView = (StrokeTextView) layoutInflater.inflate(R.layout.coin_change_stroked_view, null);
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    coinChangeTextLayout.addView(textView, params);
                    strokeTextViews.add(textView);
                }
            }
            // Cursors go back to 0 only after the pools are large enough, so every round reuses
            // the pooled views from the start.
            textIndex = dropCoinIndex = loseCoinIndex = 0;
            // Each map entry is handled in the map's iteration order; the cursors advance in that
            // same order.
            com.annimon.stream.Stream.of(seatMap).forEach(entry -> showEntryChange(userIds, countText, entry));
        }
    }

    /**
     * Puts the amount text at the bottom of the user's seat row: topMargin = (index+1)*seat_height
     * - change_coin_text_height. For example, index 2, seat_height 60 and text height 20 give 160.
     */
    private void showChangeText(List<Integer> userIds,Map.Entry<Integer, Integer> entry, String countText) {
        StrokeTextView strokeTextView = strokeTextViews.get(textIndex);
        strokeTextView.setGravity(Gravity.CENTER_HORIZONTAL);
        int indexOf = userIds.indexOf(entry.getKey());
        RelativeLayout.LayoutParams strokeTextViewParams = (RelativeLayout.LayoutParams) strokeTextView.getLayoutParams();
        strokeTextViewParams.topMargin = (indexOf + 1) * getResources().getDimensionPixelOffset(R.dimen.seat_height) - getResources().getDimensionPixelOffset(R.dimen.change_coin_text_height);
        // Positive amounts get a yellow stroke and a "+" prefix. Any other value goes to the pink
        // branch, so 0 shows as "-0", and -15 shows as "-15" through Math.abs.
        if (entry.getValue() > 0) {
            strokeTextView.setStrokeTextColor(getResources().getColor(R.color.yellow_505));
            if (!TextUtils.isEmpty(countText)) {
                strokeTextView.setText(countText + "\n" + "+" + String.valueOf(entry.getValue()));
            } else {
                strokeTextView.setText("+" + String.valueOf(entry.getValue()));
            }
        } else {
            strokeTextView.setStrokeTextColor(getResources().getColor(R.color.main_pink));
            if (!TextUtils.isEmpty(countText)) {
                strokeTextView.setText(countText + "\n" + "-" + Math.abs(entry.getValue()));
            } else {
                strokeTextView.setText("-" + Math.abs(entry.getValue()));
            }
        }
        // The view starts INVISIBLE; ChipFlyAnimator.floatUp is then given it together with the
        // add_coin_100_height distance.
        strokeTextView.setVisibility(View.INVISIBLE);
        ChipFlyAnimator.floatUp(strokeTextView, getResources().getDimensionPixelOffset(R.dimen.add_coin_100_height));
    }

    /**
     * Entries whose key is not a seated user are skipped entirely and consume no pooled view.
     */
    void showEntryChange(List<Integer> userIds, String countText, Map.Entry<Integer, Integer> entry) {
        // only users sitting in a seat get an animation
        if (userIds.contains(entry.getKey())) {
            // The coin runs first. The text uses the current textIndex, which is advanced only
            // after showChangeText has used it.
            animateCoin(userIds, entry);
            showChangeText(userIds, entry, countText);
            textIndex++;
        }
    }

    /**
     * Picks the next pooled view by sign: losses take a LoseCoinView and gains a DropCoinView. A
     * zero value plays nothing and advances no cursor.
     */
    private void animateCoin(List<Integer> userIds, Map.Entry<Integer, Integer> entry) {
        if (entry.getValue() < 0) {
            // The pools were sized in showSeats from the same sign counts, so this index stays
            // within the list.
            LoseCoinView coinView = loseCoinViews.get(loseCoinIndex);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) coinView.getLayoutParams();
            int indexOf = userIds.indexOf(entry.getKey());
            params.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
            // place the coin next to the user's seat
            params.topMargin = indexOf * getResources().getDimensionPixelOffset(R.dimen.seat_height) - getResources().getDimensionPixelOffset(R.dimen.reduce_coin_mt);
            coinView.setVisibility(View.VISIBLE);
            coinView.playAnimation();
            loseCoinIndex++;
        } else if (entry.getValue() > 0) {
            DropCoinView coinView = dropCoinViews.get(dropCoinIndex);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) coinView.getLayoutParams();
            int indexOf = userIds.indexOf(entry.getKey());
            params.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
            // place the coin next to the user's seat
            params.topMargin = indexOf * getResources().getDimensionPixelOffset(R.dimen.seat_height) - getResources().getDimensionPixelOffset(R.dimen.reduce_coin_mt);
            coinView.setVisibility(View.VISIBLE);
            coinView.playDropAnimation();
            dropCoinIndex++;
        }
    }
    /**
     * Method-reference helpers for the stream calls in showSeats.
     */
    static Integer seatUserId(SeatUser s) {
        return s.getUserId();
    }
    /**
     * isPositive and isNegative exclude each other, and a zero value satisfies neither.
     */
    static boolean isPositive(Map.Entry<Integer, Integer> entry) {
        return entry.getValue() > 0;
    }
    static boolean isNegative(Map.Entry<Integer, Integer> entry) {
        return entry.getValue() < 0;
    }


    @Override
    public void restoreTable(List<SeatUser> seatUsers, SparseArray<BettingResponse> bettings, GameType gameType,
                             Map<String, Object> bets) {
        // The adapter and layout manager are created on the first restoreTable only; later calls
        // just swap in new data.
        if (seatAdapter == null) {
            seatAdapter = new BetGamePluginSeatAdapter(getActivity());
            seatRecyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
            seatRecyclerview.setAdapter(seatAdapter);
        }
        seatAdapter.updateData(seatUsers, bettings, gameType, bets);
        // Full refresh, because updateData may replace every seat's data at once.
        seatAdapter.notifyDataSetChanged();
    }

    @Override
    public void showBetImage() {
        // The guard stops repeated calls from re-registering the listener while the button is
        // already visible.
        if (betImageView.getVisibility() != View.VISIBLE) {
            betImageView.setVisibility(View.VISIBLE);
            betImageView.setOnAnimationStateChangeListener(new FramesImageView.FrameAnimationListener() {
                @Override
                public void onAnimationStart() {

                }

                @Override
                public void onAnimationEnd() {
                    // ButterKnife's unbind sets bound fields to null, so the loop stops once the
                    // view is destroyed. Otherwise each finished run starts playFrames again.
                    if (betImageView != null) {
                        betImageView.playFrames();
                    }
                }

                @Override
                public void onAnimationStop() {

                }
            });
        }
    }

    @Override
    public void showWait() {
        // Hides the bet button; showBetImage makes it visible again.
        betImageView.setVisibility(View.GONE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter is null if the view was destroyed before injection finished.
        if (presenter != null) {
            presenter.detachView();
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void clearRound() {
        // Ending the round closes the whole host activity, not just this fragment.
        getActivity().finish();
    }

    @Override
    public Context getContext() {
        // getContext returns the activity, which showSeats uses to construct coin views.
        return getActivity();
    }

    @Override
    public void setState(int state) {
        // Only state 0 triggers a refresh of the bet state; other values are ignored.
        if (state == 0) {
            presenter.refreshBetState();
        }

    }

    @Override
    public void showResult() {
        presenter.clearBetState();
    }

    @Override
    public LiveGamePresenter getPresenter() {
        return presenter;
    }

    @Override
    public void setBetState(boolean openChat, int headerHeight) {
        if (betImageView != null) {
            RelativeLayout.LayoutParams betImageViewLayoutParams = (RelativeLayout.LayoutParams) betImageView.getLayoutParams();
            if (openChat) {
                betImageViewLayoutParams.bottomMargin = getResources().getDimensionPixelSize(R.dimen.chat_recyclerview_height) + headerHeight;
            } else {
                betImageViewLayoutParams.bottomMargin = getResources().getDimensionPixelSize(R.dimen.bet_image_view_mb);
            }
            betImageView.setLayoutParams(betImageViewLayoutParams);
        }
    }

    @Override
    public void clearTable() {
        // The cast animation starts only when the view is not already visible; clearBets hides it
        // so the next clearTable can play it again.
        if (surplusPokerJackView.getVisibility() != View.VISIBLE) {
            surplusPokerJackView.setVisibility(View.VISIBLE);
            surplusPokerJackView.startCastAnimation();
        }
    }

    @Override
    public void clearBets() {
        surplusPokerJackView.setVisibility(View.GONE);
    }

}
