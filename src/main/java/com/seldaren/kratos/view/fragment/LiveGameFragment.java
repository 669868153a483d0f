/*
 * Renders a live game table: a seat list, a bet button, a three-dice roll, a blackjack hand dealt
 * card by card, coin gain and loss effects, and explosion effects. onCreateView binds the views,
 * injects the presenter and hands it the fragment arguments. After that the presenter drives the
 * screen through the CardGameView callbacks, and user taps go back to it as bet and turn requests.
 * Two kinds of state persist between calls: pokerShownCount tracks how far the current hand has
 * been dealt, and the coin and text view pools only grow and are reused, each walked by an index
 * that updateScores resets. onDestroyView detaches the presenter and unbinds the views.
 */
package com.seldaren.kratos.view.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.transition.Transition;
import android.util.Log;
import android.util.Pair;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.annimon.stream.Collectors;
import com.seldaren.kratos.R;
import com.seldaren.kratos.data.api.socket.request.BlackJackBetInfo;
import com.seldaren.kratos.data.api.socket.request.DiceBetInfo;
import com.seldaren.kratos.data.api.socket.request.RussianBetResponse;
import com.seldaren.kratos.data.api.socket.response.BettingResponse;
import com.seldaren.kratos.data.api.socket.response.BlackJackCardInfo;
import com.seldaren.kratos.data.api.socket.response.SeatUser;
import com.seldaren.kratos.component.LiveGameFragmentComponent;
import com.seldaren.kratos.di.module.LiveGameFragmentModule;
import com.seldaren.kratos.game.BitmapCache;
import com.seldaren.kratos.game.GameType;
import com.seldaren.kratos.game.blackJack.Card;
import com.seldaren.kratos.presenter.CardGamePresenter;
import com.seldaren.kratos.util.BroadcastUtil;
import com.seldaren.kratos.view.adapter.SeatAdapter;
import com.seldaren.kratos.view.animation.ChipFlyAnimator;
import com.seldaren.kratos.view.animation.game.CastCardView;
import com.seldaren.kratos.view.animation.game.DropCoinView;
import com.seldaren.kratos.view.animation.game.ExplosionView;
import com.seldaren.kratos.view.animation.game.LoseCoinView;
import com.seldaren.kratos.view.animation.game.PapercardView;
import com.seldaren.kratos.view.animation.game.RotateView;
import com.seldaren.kratos.view.contract.CardGameView;
import com.seldaren.kratos.view.customview.BlackJackPointNumView;
import com.seldaren.kratos.view.customview.FramesImageView;
import com.seldaren.kratos.view.customview.NormalTypeFaceTextView;
import com.seldaren.kratos.view.customview.StrokeTextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class LiveGameFragment
  extends BaseLiveGameFragment
  implements CardGameView
{
  /**
   * Filled in by setupInjection. It receives the bet and turn requests and calls back into this
   * view.
   */
  @javax.inject.Inject
  CardGamePresenter presenter;
  @javax.inject.Inject
  BitmapCache gameManager;
  @BindView(R.id.bet_image_view)
  FramesImageView betImageView;
  @BindView(R.id.black_jack_poker_num_view)
  BlackJackPointNumView blackJackPokerNumView;
  @BindView(R.id.coin_change_layout)
  RelativeLayout coinChangeLayout;
  @BindView(R.id.coin_change_text_layout)
  RelativeLayout coinChangeTextLayout;
  @BindView(R.id.dice_layout)
  RelativeLayout diceLayout;
  @BindView(R.id.first_dice_image_view)
  FramesImageView firstDiceImageView;
  @BindView(R.id.owner_explosion_view)
  ExplosionView ownerExplosionView;
  @BindView(R.id.poker_content)
  RelativeLayout pokerContent;
  @BindView(R.id.poker_layout)
  PapercardView pokerLayout;
  @BindView(R.id.seat_recyclerview)
  RecyclerView seatRecyclerview;
  @BindView(R.id.second_dice_image_view)
  FramesImageView secondDiceImageView;
  @BindView(R.id.surplus_poker_jack_view)
  CastCardView surplusPokerJackView;
  @BindView(R.id.third_dice_image_view)
  FramesImageView thirdDiceImageView;
  @BindView(R.id.user_bet_text)
  NormalTypeFaceTextView userBetText;
  @BindView(R.id.viewer_explosion_view)
  ExplosionView viewerExplosionView;
  /**
   * Set to -1 by setPhase and not read by any code in this class.
   */
  private int diceResult;
  /**
   * Index of the next pooled DropCoinView to use during one updateScores pass. updateScores resets
   * it to 0.
   */
  private int dropCoinIndex;
  /**
   * Pool of win-coin views. It grows to the largest number of winners seen in a single
   * updateScores call, and its views stay in coinChangeLayout to be reused.
   */
  private List<DropCoinView> dropCoinViews = new ArrayList<>();
  private LayoutInflater layoutInflater;
  private List<LoseCoinView> loseCoinViews = new ArrayList<>();
  private int loseCoinIndex;
  /**
   * Stays 0 while no hand is shown and becomes 1 once the opening pair is dealt. Each extra card
   * dealt by showPokerPoints raises it by one, so it holds the list index of the last card on the
   * table.
   */
  private int pokerShownCount = 0;
  private SeatAdapter seatAdapter;
  /**
   * Index of the next pooled StrokeTextView. It advances only for seated users.
   */
  private int strokeTextIndex;
  private List<StrokeTextView> strokeTextViews = new ArrayList<>();
  private Unbinder unbinder;
  /**
   * The turn-choice dialog currently on screen, or null when none is shown.
   */
  private AlertDialog turnDialog;

  @Override
  @Nullable
  public View onCreateView(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, Bundle paramBundle)
  {
    // The view is inflated without attaching it to the container, because the fragment manager
    // adds the returned view itself.
    View localView = paramLayoutInflater.inflate(R.layout.live_game_fragment, paramViewGroup, false);
    this.layoutInflater = paramLayoutInflater;
    // Binding has to come first, because setupListeners reads betImageView and that field is only
    // set once binding has run.
    this.unbinder = ButterKnife.bind(this, localView);
    setupInjection();
    setupListeners();
    return localView;
  }

  private void setupInjection()
  {
    // Builds the component with a module that holds this fragment and fills the @Inject fields.
    // initFromArguments therefore can only run after this line.
    LiveGameFragmentComponent.builder().liveGameFragmentModule(new LiveGameFragmentModule(this)).build().inject(this);
    this.presenter.initFromArguments(getArguments());
  }

  /**
   * Each card is an integer code written as text, so input that is not a number throws
   * NumberFormatException. showCard uses this method as a method reference.
   */
  static Card parseCard(String paramString)
  {
    return new Card(Integer.parseInt(paramString));
  }

  void onBetImageClick(View paramView)
  {
    this.presenter.showBetDialog();
  }

  private void setupListeners()
  {
    this.betImageView.setOnClickListener(paramView -> onBetImageClick(paramView));
  }

  @Override
  public void clearRound()
  {
    getActivity().finish();
  }

  @Override
  public Context getContext()
  {
    return getActivity();
  }

  @Override
  public CardGamePresenter getPresenter()
  {
    return this.presenter;
  }

  @Override
  public Transition getSharedElementEnterTransition()
  {
    return super.getSharedElementEnterTransition();
  }

  /**
   * If the bet image is not VISIBLE (0), it is made visible and given a listener that restarts its
   * frame animation each time it ends. When the image is already visible, the call does nothing,
   * so the listener is set only once per appearance.
   */
  @Override
  public void hideBets()
  {
    if (this.betImageView.getVisibility() != 0)
    {
      this.betImageView.setVisibility(View.VISIBLE);
      this.betImageView.setOnAnimationStateChangeListener(new FramesImageView.FrameAnimationListener()
      {
        @Override
        public void onAnimationEnd()
        {
          // The restart is skipped once the bound field is null.
          if (LiveGameFragment.this.betImageView != null)
            LiveGameFragment.this.betImageView.start();
        }

        @Override
        public void onAnimationStart()
        {
        }

        @Override
        public void onAnimationStop()
        {
        }
      });
    }
  }

  @Override
  public void onDestroyView()
  {
    super.onDestroyView();
    // The presenter can be null if the view is destroyed before injection ran. Detaching stops it
    // from calling into views that are gone.
    if (this.presenter != null)
      this.presenter.detachView();
    if (this.unbinder != null)
      this.unbinder.unbind();
  }

  @Override
  public void onReady()
  {
    this.presenter.resetRoundState();
  }

  @Override
  public void onRoundOver()
  {
    BroadcastUtil.showShareDialog(getActivity());
  }

  @Override
  public void showSurplusPokerView()
  {
    // The cast animation starts only when the view changes to visible, so calling this again does
    // not restart it.
    if (this.surplusPokerJackView.getVisibility() != 0)
    {
      this.surplusPokerJackView.setVisibility(View.VISIBLE);
      this.surplusPokerJackView.startCast();
    }
  }

  /**
   * The three int arguments are not read. Listeners are installed on all three dice before any of
   * them is started, and then all three start together.
   */
  @Override
  public void playFrames(int paramInt1, int paramInt2, int paramInt3, final FramesImageView.FrameAnimationListener paramFrameAnimationListener)
  {
    this.diceLayout.setVisibility(View.VISIBLE);
    // The first two dice roll again whenever their animation ends, until the third one lands: it
    // forwards its callbacks to the caller's listener, which may be null, and a moment after its
    // end all three stop, which hides them.
    this.firstDiceImageView.setOnAnimationStateChangeListener(new FramesImageView.FrameAnimationListener()
    {
      @Override
      public void onAnimationEnd()
      {
        if (LiveGameFragment.this.firstDiceImageView != null)
        {
          // ChipFlyAnimator.reset runs on the first die before each restart.
          ChipFlyAnimator.reset(LiveGameFragment.this.firstDiceImageView);
          LiveGameFragment.this.firstDiceImageView.start();
        }
      }

      @Override
      public void onAnimationStart()
      {
        Log.d("firstDiceImageView", "onStart:" + System.currentTimeMillis());
      }

      @Override
      public void onAnimationStop()
      {
        Log.d("firstDiceImageView", "onStop:" + System.currentTimeMillis());
      }
    });
    this.secondDiceImageView.setOnAnimationStateChangeListener(new FramesImageView.FrameAnimationListener()
    {
      @Override
      public void onAnimationEnd()
      {
        // A restore of the second die is scheduled on the main thread for 50 ms later, while the
        // die itself restarts right away.
        new Handler(Looper.getMainLooper()).postDelayed(LiveGameRestoreSecondDiceRunnable.create(LiveGameFragment.this), 50L);
        if (LiveGameFragment.this.secondDiceImageView != null)
          LiveGameFragment.this.secondDiceImageView.start();
      }

      @Override
      public void onAnimationStart()
      {
      }

      @Override
      public void onAnimationStop()
      {
        Log.d("secondDiceImageView", "onStop:" + System.currentTimeMillis());
      }
    });
    this.thirdDiceImageView.setOnAnimationStateChangeListener(new FramesImageView.FrameAnimationListener()
    {
      @Override
      public void onAnimationEnd()
      {
        // The third die's restore is scheduled for 100 ms later, and stopDice runs at 2000 ms.
        new Handler(Looper.getMainLooper()).postDelayed(LiveGameRestoreThirdDiceRunnable.create(LiveGameFragment.this), 100L);
        if (paramFrameAnimationListener != null)
          paramFrameAnimationListener.onAnimationEnd();
        new Handler(Looper.getMainLooper()).postDelayed(LiveGameFragment.this::stopDice, 2000L);
      }

      @Override
      public void onAnimationStart()
      {
        Log.d("thirdDiceImageView", "onStart:" + System.currentTimeMillis());
        if (paramFrameAnimationListener != null)
          paramFrameAnimationListener.onAnimationStart();
      }

      @Override
      public void onAnimationStop()
      {
        Log.d("thirdDiceImageView", "stop:" + System.currentTimeMillis());
        // firstDiceImageView acts as the check that the views are still bound. All three dice are
        // made transparent and moved back to zero offset, the layout is set to GONE (8), and the
        // presenter refreshes the action buttons.
        if (LiveGameFragment.this.firstDiceImageView != null)
        {
          LiveGameFragment.this.firstDiceImageView.setAlpha(0.0F);
          LiveGameFragment.this.firstDiceImageView.setTranslationY(0.0F);
          LiveGameFragment.this.secondDiceImageView.setAlpha(0.0F);
          LiveGameFragment.this.secondDiceImageView.setTranslationY(0.0F);
          LiveGameFragment.this.thirdDiceImageView.setAlpha(0.0F);
          LiveGameFragment.this.thirdDiceImageView.setTranslationY(0.0F);
          LiveGameFragment.this.diceLayout.setVisibility(8);
          LiveGameFragment.this.presenter.updateActionButtons();
        }
        if (paramFrameAnimationListener != null)
          paramFrameAnimationListener.onAnimationStop();
      }
    });
    this.firstDiceImageView.start();
    this.secondDiceImageView.start();
    this.thirdDiceImageView.start();
  }

  /**
   * This runs from a delayed post, so it can fire after the view is destroyed. The null check on
   * thirdDiceImageView stands in for all three dice.
   */
  void stopDice()
  {
    if (this.thirdDiceImageView != null)
    {
      this.firstDiceImageView.stop();
      this.secondDiceImageView.stop();
      this.thirdDiceImageView.stop();
    }
  }

  /**
   * Same bound-view guard as stopDice. It runs from the 50 ms post in the second die's end
   * callback.
   */
  void restoreSecondDice()
  {
    if (this.thirdDiceImageView != null)
      ChipFlyAnimator.restore(this.secondDiceImageView);
  }

  /**
   * Same bound-view guard, run from the 100 ms post in the third die's end callback.
   */
  void restoreThirdDice()
  {
    if (this.thirdDiceImageView != null)
      ChipFlyAnimator.restoreThird(this.thirdDiceImageView);
  }

  /**
   * The first call creates the adapter and sets up the RecyclerView. Every later call feeds the
   * new data into that same adapter and redraws all rows.
   */
  @Override
  public void restoreTable(List<SeatUser> paramList, SparseArray<BettingResponse> paramSparseArray, GameType paramGameType, Map<String, DiceBetInfo> paramMap, Map<String, BlackJackBetInfo> paramMap1, Map<String, BlackJackCardInfo> paramMap2, int paramInt, Map<String, RussianBetResponse> paramMap3)
  {
    this.seatRecyclerview.setVisibility(View.VISIBLE);
    if (this.seatAdapter == null)
    {
      this.seatAdapter = new SeatAdapter(getActivity(), paramList, paramSparseArray, paramGameType, paramMap, paramMap1, paramMap2, paramInt, paramMap3);
      this.seatRecyclerview.setAdapter(this.seatAdapter);
      this.seatRecyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
      this.seatRecyclerview.setItemAnimator(new DefaultItemAnimator());
      // 2 is View.OVER_SCROLL_NEVER.
      this.seatRecyclerview.setOverScrollMode(2);
      // The leftover-deck view goes to the adapter as its overlay view.
      this.seatAdapter.setOverlayView(this.surplusPokerJackView);
      return;
    }
    this.seatAdapter.updateData(paramList, paramSparseArray, paramGameType, paramMap, paramMap1, paramMap2, paramInt, paramMap3);
    this.seatAdapter.notifyDataSetChanged();
  }

  /**
   * When the flag is true, the bet image is raised above the chat list by the extra offset. For
   * example, a chat height of 200 px plus 40 gives a bottom margin of 240 px. Otherwise the
   * default bet_image_view_mb margin applies.
   */
  @Override
  public void setBetState(boolean paramBoolean, int paramInt)
  {
    if (this.betImageView != null)
    {
      RelativeLayout.LayoutParams localLayoutParams = (RelativeLayout.LayoutParams)this.betImageView.getLayoutParams();
      if (paramBoolean)
      {
        localLayoutParams.bottomMargin = (getResources().getDimensionPixelSize(R.dimen.chat_recyclerview_height) + paramInt);
      }
      else
      {
        localLayoutParams.bottomMargin = getResources().getDimensionPixelSize(R.dimen.bet_image_view_mb);
      }
      this.betImageView.setLayoutParams(localLayoutParams);
    }
  }

  /**
   * True while it is the current user's blackjack turn: they hit, double or stand, until the
   * server moves the turn on.
   */
  @Override
  public void setEnabled(boolean paramBoolean)
  {
    // The old dialog is dismissed first, so at most one turn dialog is ever open.
    if (this.turnDialog != null)
      this.turnDialog.dismiss();
    // The dialog cannot be cancelled, so the user has to pick. The chosen index goes to playTurn:
    // 0 for black_jack_call, 1 for black_jack_double and 2 for black_jack_suspend.
    this.turnDialog = !paramBoolean ? null : new AlertDialog.Builder(getActivity()).setCancelable(false)
        .setItems(new CharSequence[] { getString(R.string.black_jack_call), getString(R.string.black_jack_double),
            getString(R.string.black_jack_suspend) }, (dialog, which) -> this.presenter.playTurn(which)).show();
  }

  /**
   * Hides the seat list, the dice and the bet image.
   */
  @Override
  public void setLoading(boolean paramBoolean)
  {
    this.seatRecyclerview.setVisibility(View.GONE);
    this.diceLayout.setVisibility(View.GONE);
    this.betImageView.setVisibility(View.GONE);
  }

  @Override
  public void setPhase(int paramInt)
  {
    // The phase value itself is not stored.
    this.diceResult = -1;
  }

  @Override
  public void setTimer(int paramInt)
  {
    // Only a countdown reaching 0 makes the presenter refresh the action buttons.
    if (paramInt == 0)
      this.presenter.updateActionButtons();
  }

  /**
   * A null info clears the hand and resets the deal counter. Otherwise the card list is
   * comma-separated card codes. When the flag is true, cards are dealt visibly; when it is false,
   * only the number of cards goes to setFaceDownCount. An empty list shows the poker layout and
   * nothing else.
   */
  @Override
  public void showCard(BlackJackCardInfo paramBlackJackCardInfo, boolean paramBoolean)
  {
    if (paramBlackJackCardInfo != null)
    {
      String str = paramBlackJackCardInfo.getCardList();
      this.pokerLayout.setVisibility(View.VISIBLE);
      this.pokerLayout.enableFighting();
      if (!TextUtils.isEmpty(str))
      {
        List<String> localList = Arrays.asList(str.split(","));
        this.blackJackPokerNumView.setVisibility(View.VISIBLE);
        if (paramBoolean)
        {
          // The opening pair animates only once per hand. For example, "12,34" with the counter at
          // 0 deals both cards and sets the counter to 1. A later "12,34" falls through to
          // showPokerPoints, where 2 > 2 is false, so only the points are refreshed.
          if ((localList.size() == 2) && (this.pokerShownCount < 1))
          {
            this.pokerShownCount = 1;
            List<Card> localCards = (List<Card>)com.annimon.stream.Stream.of(localList).map(LiveGameFragment::parseCard).collect(Collectors.toList());
            Pair<Card, Card> localPair = new Pair<>(localCards.get(0), localCards.get(1));
            this.pokerLayout.dealPairAnimated(localPair, false, this.surplusPokerJackView);
            this.blackJackPokerNumView.setPokerPointList(localList);
            return;
          }
          showPokerPoints(localList);
          return;
        }
        this.pokerLayout.setFaceDownCount(localList.size());
        return;
      }
    }
    else
    {
      // Resetting the counter to 0 lets the next hand's opening pair animate again.
      this.pokerShownCount = 0;
      this.pokerLayout.removeAllViews();
      this.pokerLayout.setVisibility(View.GONE);
      this.blackJackPokerNumView.clear();
      this.blackJackPokerNumView.setVisibility(View.GONE);
    }
  }

  /**
   * Deals the missing cards one at a time. Each card's reset callback clears the listener and
   * calls this method again, and once every card is on the table the point view is updated.
   * Example: four cards with the counter at 1 deals index 2, then index 3, then sets the points,
   * since 4 > 4 is false. The listener is cleared before recursing so it cannot fire twice.
   */
  public void showPokerPoints(final List<String> paramList)
  {
    if (paramList.size() > 1 + this.pokerShownCount)
    {
      this.pokerShownCount = (1 + this.pokerShownCount);
      this.pokerLayout.setOnAnimationEndListener(new RotateView.RotationStateListener()
      {
        @Override
        public void onHide()
        {
        }

        @Override
        public void onReset()
        {
          if (LiveGameFragment.this.pokerLayout != null)
          {
            LiveGameFragment.this.pokerLayout.setOnAnimationEndListener(null);
            LiveGameFragment.this.showPokerPoints(paramList);
          }
        }
      });
      if (this.pokerShownCount == 1)
      {
        // A counter of 1 right after the increment means no opening pair was dealt. The card at
        // index 1 is added directly, without dealing from the deck view. Text that is not a number
        // throws NumberFormatException.
        this.pokerLayout.addPoker(new Card(Integer.valueOf(paramList.get(this.pokerShownCount)).intValue()));
        return;
      }
      Card localCard = new Card(Integer.valueOf(paramList.get(this.pokerShownCount)));
      this.pokerLayout.dealPokerSimple(localCard, this.surplusPokerJackView);
      return;
    }
    this.blackJackPokerNumView.setPokerPointList(paramList);
  }

  @Override
  public void showResult()
  {
    // Hides the leftover-deck view when the result is shown.
    this.surplusPokerJackView.setVisibility(View.GONE);
  }

  @Override
  public void showWinner()
  {
    this.betImageView.setVisibility(View.GONE);
  }

  /**
   * The map goes from user id to coin change, and seat order comes from the seat list. Losers (<
   * 0) and winners (> 0) size the coin pools, while every entry, zero included, sizes the text
   * pool. Example: {5:+100, 9:-50, 3:0} with seats [9,5] needs one view of each coin kind and
   * three text views, and user 3 is then skipped because they are not seated.
   */
  @Override
  public void updateScores(Map<Integer, Integer> paramMap, List<SeatUser> paramList, boolean paramBoolean)
  {
    if ((paramList == null) || (paramMap == null))
      return;
    List<Integer> localList = (List<Integer>)com.annimon.stream.Stream.of(paramList).map(SeatUser::getUserId).collect(Collectors.toList());
    int loseCount = ((List)com.annimon.stream.Stream.of(paramMap).filter(entry -> entry.getValue() < 0).collect(Collectors.toList())).size();
    int loseViewCount = this.loseCoinViews.size();
    int dropCount = ((List)com.annimon.stream.Stream.of(paramMap).filter(entry -> entry.getValue() > 0).collect(Collectors.toList())).size();
    int dropViewCount = this.dropCoinViews.size();
    // create any missing coin views before playing the animations
    if (loseViewCount < loseCount)
    {
      for (int index = 0; index < loseCount - loseViewCount; index++)
      {
        LoseCoinView localLoseCoinView = new LoseCoinView(getContext());
        RelativeLayout.LayoutParams localLayoutParams = new RelativeLayout.LayoutParams(getResources().getDimensionPixelOffset(R.dimen.coin_change_size), getResources().getDimensionPixelOffset(R.dimen.coin_change_size));
        // 14 is RelativeLayout.CENTER_HORIZONTAL and -1 is RelativeLayout.TRUE.
        localLayoutParams.addRule(14, -1);
        this.coinChangeLayout.addView(localLoseCoinView, localLayoutParams);
        this.loseCoinViews.add(localLoseCoinView);
      }
    }
    if (dropViewCount < dropCount)
    {
      for (int index = 0; index < dropCount - dropViewCount; index++)
      {
        DropCoinView localDropCoinView = new DropCoinView(getContext());
        RelativeLayout.LayoutParams localLayoutParams = new RelativeLayout.LayoutParams(getResources().getDimensionPixelOffset(R.dimen.coin_change_size), getResources().getDimensionPixelOffset(R.dimen.coin_change_size));
        localLayoutParams.addRule(14, -1);
        this.coinChangeLayout.addView(localDropCoinView, localLayoutParams);
        this.dropCoinViews.add(localDropCoinView);
      }
    }
    int textViewCount = this.strokeTextViews.size();
    if (textViewCount < paramMap.size())
    {
      for (int index = 0; index < paramMap.size() - textViewCount; index++)
      {
        // The view is inflated with no parent and then added with WRAP_CONTENT (-2) in both
        // directions.
        StrokeTextView localStrokeTextView = (StrokeTextView)this.layoutInflater.inflate(R.layout.coin_change_stroked_view, null);
        RelativeLayout.LayoutParams localLayoutParams1 = new RelativeLayout.LayoutParams(-2, -2);
        this.coinChangeTextLayout.addView(localStrokeTextView, localLayoutParams1);
        this.strokeTextViews.add(localStrokeTextView);
      }
    }
    // All three pool indexes restart at 0, so each call reuses the same views from the start of
    // each pool.
    this.strokeTextIndex = 0;
    this.dropCoinIndex = 0;
    this.loseCoinIndex = 0;
    com.annimon.stream.Stream.of(paramMap).forEach(entry -> applyScoreChange(localList, paramBoolean, entry));
  }

  /**
   * Only users who hold a seat get an effect. A zero change gets text but no coin animation,
   * because showCoinAnimation leaves both coin indexes unchanged for it.
   */
  void applyScoreChange(List<Integer> paramList, boolean paramBoolean, Map.Entry<Integer, Integer> paramEntry)
  {
    if (paramList.contains(paramEntry.getKey()))
    {
      showCoinAnimation(paramList, paramEntry);
      showCoinText(paramList, paramEntry, paramBoolean);
      this.strokeTextIndex++;
    }
  }

  private void showCoinAnimation(List<Integer> paramList, Map.Entry<Integer, Integer> paramEntry)
  {
    if (paramEntry.getValue().intValue() < 0)
    {
      LoseCoinView localLoseCoinView = this.loseCoinViews.get(this.loseCoinIndex);
      RelativeLayout.LayoutParams localLayoutParams = (RelativeLayout.LayoutParams)localLoseCoinView.getLayoutParams();
      int seatIndex = paramList.indexOf(paramEntry.getKey());
      localLayoutParams.addRule(14, -1);
      // Each coin sits one seat height per row down, minus an offset. Example: seat index 2,
      // seat_height 100 px and reduce_coin_mt 20 px give a top margin of 180 px.
      localLayoutParams.topMargin = seatIndex * getResources().getDimensionPixelOffset(R.dimen.seat_height) - getResources().getDimensionPixelOffset(R.dimen.reduce_coin_mt);
      localLoseCoinView.setVisibility(View.VISIBLE);
      localLoseCoinView.playAnimation();
      this.loseCoinIndex++;
    }
    else if (paramEntry.getValue().intValue() > 0)
    {
      DropCoinView localDropCoinView = this.dropCoinViews.get(this.dropCoinIndex);
      RelativeLayout.LayoutParams localLayoutParams = (RelativeLayout.LayoutParams)localDropCoinView.getLayoutParams();
      int seatIndex = paramList.indexOf(paramEntry.getKey());
      localLayoutParams.addRule(14, -1);
      localLayoutParams.topMargin = seatIndex * getResources().getDimensionPixelOffset(R.dimen.seat_height) - getResources().getDimensionPixelOffset(R.dimen.reduce_coin_mt);
      localDropCoinView.setVisibility(View.VISIBLE);
      localDropCoinView.playDrop();
      this.dropCoinIndex++;
    }
  }

  private void showCoinText(List<Integer> paramList, Map.Entry<Integer, Integer> paramEntry, boolean paramBoolean)
  {
    StrokeTextView localStrokeTextView = this.strokeTextViews.get(this.strokeTextIndex);
    localStrokeTextView.setGravity(1);
    int seatIndex = paramList.indexOf(paramEntry.getKey());
    ((RelativeLayout.LayoutParams)localStrokeTextView.getLayoutParams()).topMargin = (seatIndex + 1) * getResources().getDimensionPixelOffset(R.dimen.seat_height) - getResources().getDimensionPixelOffset(R.dimen.change_coin_text_height);
    if (paramEntry.getValue().intValue() > 0)
    {
      localStrokeTextView.setStrokeTextColor(getResources().getColor(R.color.yellow_505));
      // With the flag set, the lucky label goes on a line above the amount.
      if (paramBoolean)
      {
        localStrokeTextView.setText(getString(R.string.lucky) + "\n+" + String.valueOf(paramEntry.getValue()));
      }
      else
      {
        localStrokeTextView.setText("+" + String.valueOf(paramEntry.getValue()));
      }
    }
    else
    {
      localStrokeTextView.setStrokeTextColor(getResources().getColor(R.color.main_pink));
      if (paramBoolean)
      {
        localStrokeTextView.setText(getString(R.string.lucky) + "\n-" + Math.abs(paramEntry.getValue().intValue()));
      }
      else
      {
        localStrokeTextView.setText("-" + Math.abs(paramEntry.getValue().intValue()));
      }
    }
    // The text starts INVISIBLE, and floatUp is given the add_coin_100_height distance.
    localStrokeTextView.setVisibility(View.INVISIBLE);
    ChipFlyAnimator.floatUp(localStrokeTextView, getResources().getDimensionPixelOffset(R.dimen.add_coin_100_height));
  }

  @Override
  public void updateSeats(List<SeatUser> paramList, int paramInt, boolean paramBoolean)
  {
    // With the flag set, the owner's explosion plays for 3000 ms. Otherwise the viewer's explosion
    // is placed on the row of the user whose id is paramInt and plays for the same time.
    if (paramBoolean)
    {
      this.ownerExplosionView.setVisibility(View.VISIBLE);
      this.ownerExplosionView.play(3000L);
    }
    else if (paramList != null)
    {
      List<Integer> localList = (List<Integer>)com.annimon.stream.Stream.of(paramList).map(SeatUser::getUserId).collect(Collectors.toList());
      ((RelativeLayout.LayoutParams)this.viewerExplosionView.getLayoutParams()).topMargin = localList.indexOf(paramInt) * getResources().getDimensionPixelOffset(R.dimen.seat_height);
      this.viewerExplosionView.setVisibility(View.VISIBLE);
      this.viewerExplosionView.play(3000L);
    }
  }
}
