package com.seldaren.kratos.view.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.seldaren.kratos.R;
import com.seldaren.kratos.data.api.socket.request.DrawGuessPoint;
import com.seldaren.kratos.event.ClickDanmakuEvent;
import com.seldaren.kratos.event.DrawGuessPostImageEvent;
import com.seldaren.kratos.event.DrawGuessResetTimeEvent;
import com.seldaren.kratos.event.PlayerStartDrawGuessGameEvent;
import com.seldaren.kratos.event.PublicAnswerEvent;
import com.seldaren.kratos.game.GameType;
import com.seldaren.kratos.live.theme.LiveThemeService;
import com.seldaren.kratos.presenter.LiveFragmentPresenter;
import com.seldaren.kratos.util.EventUtils;
import com.seldaren.kratos.util.ScreenUtil;
import com.seldaren.kratos.util.TimeFormatter2;
import com.seldaren.kratos.view.animation.ChipFlyAnimator;
import com.seldaren.kratos.view.animation.wrapper.ViewWidthTarget;
import com.seldaren.kratos.view.contract.LiveRoomView2;
import com.seldaren.kratos.view.customview.KratosTextView;
import com.seldaren.kratos.view.customview.LiveDragLayout;
import com.seldaren.kratos.view.customview.customDialog.AppDialog;
import com.seldaren.kratos.view.customview.customDialog.LiveTaskDialog;
import com.seldaren.kratos.view.customview.customDialog.UserAccessStrongBoxDialog;
import com.seldaren.kratos.view.customview.customDialog.ViewerShowDrawGuessImagePopup;
import com.seldaren.kratos.view.customview.periscope.FastPeriscopeView;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.TimerTask;

import javax.inject.Inject;

import master.flame.danmaku.controller.DrawHandler;
import master.flame.danmaku.controller.IDanmakuView;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.DanmakuTimer;
import master.flame.danmaku.danmaku.model.IDanmakus;
import master.flame.danmaku.danmaku.model.android.BaseCacheStuffer;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.model.android.Danmakus;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;
import master.flame.danmaku.ui.widget.DanmakuView;
import org.greenrobot.eventbus.EventBus;

public class LiveFragment extends LibgdxFragment implements LiveRoomView2 {
    public static final String LIVE_FRAGMENT_TAG = "liveFragment";
    public static final String SCREEN_PATH = "screen_path";
    public static final String KEY_MESSAGE = "message";
    float dimFloatM = 0;
    float dimFloatN = 0;
  @BindView(R.id.theme_top)
  RelativeLayout themeTop;
  @BindView(R.id.theme_bottom)
  RelativeLayout themeBottom;
  @BindView(R.id.live_dimd_blance)
  TextView liveDimdBlance;
  // 画布
  @BindView(R.id.viewer_draw_guess_popup)
  ViewerShowDrawGuessImagePopup viewerDrawGuessPopup;
  // 画布控制按钮
  @BindView(R.id.show_draw_guess)
  View showDrawGuess;
  @BindView(R.id.show_bet_layout)
  LinearLayout showBetLayout;
  @BindView(R.id.wait_bet_layout)
  LinearLayout waitBetLayout;
  boolean stopped = false;
  @BindView(R.id.show_game_state)
  TextView showGameState;
  @BindView(R.id.show_game_state_image_view)
  SimpleDraweeView showGameStateImageView;
  @BindView(R.id.screen_layout)
  RelativeLayout screenLayout;
  @BindView(R.id.stop_game_icon)
  View stopGameIcon;
  @BindView(R.id.stop_game_icon_text)
  KratosTextView stopGameIconText;
  @BindView(R.id.real_stop_game_icon)
  SimpleDraweeView realStopGameIcon;
  TimerTask timerTask;
  @Inject
      LiveFragmentPresenter presenter;
  @BindView(R.id.danmaku)
  DanmakuView mDanmakuView;
  @BindView(R.id.live_drag_view_layout)
  LiveDragLayout liveDragLayout;
  String pendingMessage = "";
  private LiveFragmentCallback clockCallback;
  private FastPeriscopeView periscopeView;
  private DisplayMetrics displayMetrics;
  private AppDialog giftPanelDialog;
  private DanmakuContext danmakuContext;
  private BaseDanmakuParser danmakuAdapter;
  @BindView(R.id.dice_history)
  TextView tvDiceHistory;
  @BindView(R.id.dice_history_content)
  View diceHistroyContent;
  @BindView(R.id.fold_icon)
  SimpleDraweeView foldIcon;
  private View.OnTouchListener touchListener;
  private boolean diceHistoryVisible = true;
  /**
   * user access strong dialog
   */
  private UserAccessStrongBoxDialog strongBoxDialog;
  /**
   * task dialog
   */
  private LiveTaskDialog taskDialog;
  private boolean drawGuessHidden = false;
  private boolean entranceShowing = false;
  private boolean seeking;

  private boolean flagM = false;
  private boolean flagN = false;
  private boolean animationVisible = true;


  public interface LiveFragmentCallback {
    void onPanelShown();

    void onPanelHidden();

    void seekTo(int position);

    int getDuration();

    int getTotalCount() ;

    boolean isEnabled();
  }

  /**
   * 展示游戏状态（游戏开始）
   */
  @Override
  public void showGameState(final LiveFragmentPresenter.GameState gameState, final GameType gameType) {
    // If the real stop icon is GONE, this plays the shrinking-icon animation first and then calls
    // itself again. The end handler makes realStopGameIcon VISIBLE before that call, so the second
    // pass takes the else branch and the recursion ends there. If the icon is INVISIBLE, neither
    // branch runs and no state is shown.
    if (realStopGameIcon.getVisibility() == View.GONE) {
      stopGameIcon.setVisibility(View.VISIBLE);
      stopGameIconText.setVisibility(View.VISIBLE);
      stopGameIcon.setBackgroundDrawable(
          getResources().getDrawable(R.drawable.oval_in_gray_out_white_shape));
      // Measuring with zero specs (0 encodes MeasureSpec.UNSPECIFIED) gives the icon a measured
      // size before the width animator starts.
      stopGameIcon.measure(0, 0);

      // The first width is 58 dp when the screen is at most 365 dp wide (for example 360 dp), and
      // 90 dp otherwise. The second width is 35 dp and the animation runs for 1500 ms.
      ObjectAnimator animator = ChipFlyAnimator.createAnimator(new ViewWidthTarget(stopGameIcon),
          "width", 1500L,
          ScreenUtil.getScreenWidthDp() <= 365 ? ScreenUtil.dpToPx(58.0F) : ScreenUtil.dpToPx(90.0F),
          ScreenUtil.dpToPx(35.0F));
      animator.addListener(new AnimatorListenerAdapter() {
        @Override public void onAnimationEnd(Animator animator) {
          super.onAnimationEnd(animator);
          // Errors from the view updates or from the recursive call are printed here rather than
          // thrown out of the animator callback.
          try {
            stopGameIcon.setBackgroundColor(0);
            stopGameIconText.setVisibility(View.GONE);
            stopGameIcon.setVisibility(View.GONE);
            realStopGameIcon.setVisibility(View.VISIBLE);
            showGameState(gameState,gameType);
          } catch (Exception e) {
            e.printStackTrace();
          }
        }
      });
      animator.start();
    } else if (realStopGameIcon.getVisibility() == View.VISIBLE) {
      // WAIT_BET shows only the waiting layout and RUNNING hides both layouts. SHOW shows the bet
      // layout, styled per game type.
      switch (gameState) {
        case WAIT_BET:
          showBetLayout.setVisibility(View.GONE);
          waitBetLayout.setVisibility(View.VISIBLE);
          break;
        case RUNNING:
          showBetLayout.setVisibility(View.GONE);
          waitBetLayout.setVisibility(View.GONE);
          break;
        case SHOW:
          showBetLayout.setVisibility(View.VISIBLE);
          waitBetLayout.setVisibility(View.GONE);
          switch (gameType) {
            case RUSSIAN_ROULETTE:
              // When applyThemeIcon returns true, the themed image replaces the text and the
              // layout background is cleared. Otherwise the yellow outline background and a
              // per-game string are used.
              if (applyThemeIcon(showGameStateImageView, LiveThemeService.IconType.GAME_START,
                  R.color.translucent)) {
                showGameStateImageView.setVisibility(View.VISIBLE);
                showBetLayout.setBackgroundDrawable(null);
                showGameState.setVisibility(View.GONE);

              } else {
                showBetLayout.setBackgroundResource(R.drawable.yellow_opacity_8_storke_rectangle_oval_shape);
                showGameStateImageView.setVisibility(View.GONE);
                showGameState.setVisibility(View.VISIBLE);
                showGameState.setText(R.string.show_russian);
              }
              break;
            case DICE:
              if (applyThemeIcon(showGameStateImageView, LiveThemeService.IconType.GAME_START_DICE,
                  R.color.translucent)) {
                showGameStateImageView.setVisibility(View.VISIBLE);
                showBetLayout.setBackgroundDrawable(null);
                showGameState.setVisibility(View.GONE);

              } else {
                showBetLayout.setBackgroundResource(R.drawable.yellow_opacity_8_storke_rectangle_oval_shape);
                showGameStateImageView.setVisibility(View.GONE);
                showGameState.setText(R.string.show_dice);
                showGameState.setVisibility(View.VISIBLE);
              }
              break;
            // All four card games share the card start icon and the same fallback string.
            case HAPPY_BULL:
            case TEXAS_HOLDEM:
            case BAIJIALE:
            case BLACK_JACK:

              if (applyThemeIcon(showGameStateImageView, LiveThemeService.IconType.GAME_START_CARD,
                  R.color.translucent)) {
                showGameStateImageView.setVisibility(View.VISIBLE);
                showBetLayout.setBackgroundDrawable(null);
                showGameState.setVisibility(View.GONE);
              } else {
                showBetLayout.setBackgroundResource(R.drawable.yellow_opacity_8_storke_rectangle_oval_shape);
                showGameStateImageView.setVisibility(View.GONE);
                showGameState.setVisibility(View.VISIBLE);
                showGameState.setText(R.string.begin_black_jack_deal);
              }
              break;
            // This shares the GAME_START icon with RUSSIAN_ROULETTE but uses its own fallback
            // text.
            case FLAPPY_BIRD:
              if (applyThemeIcon(showGameStateImageView, LiveThemeService.IconType.GAME_START,
                  R.color.translucent)) {
                showGameStateImageView.setVisibility(View.VISIBLE);
                showGameState.setVisibility(View.GONE);
                showBetLayout.setBackgroundDrawable(null);

              } else {
                showBetLayout.setBackgroundResource(R.drawable.yellow_opacity_8_storke_rectangle_oval_shape);
                showGameStateImageView.setVisibility(View.GONE);
                showGameState.setVisibility(View.VISIBLE);
                showGameState.setText(R.string.start_game);
              }
              break;
            // Other game types leave the bet layout visible with whatever icon, text and
            // background it showed before.
            default:
              break;
          }
          break;
        default:
          break;
      }
    }
  }

  /**
   * 画布开始
   *
   * @param  roomId
   */
  @Override
  public void startDrawGuess(PlayerStartDrawGuessGameEvent event, String roomId) {
      // Unlike showGameState, this plays the icon animation on every call, whatever the current
      // icon visibility. Its end handler neither catches exceptions nor continues to a game state.
      stopGameIcon.setVisibility(View.VISIBLE);
      stopGameIconText.setVisibility(View.VISIBLE);
      stopGameIcon.setBackgroundDrawable(
          getResources().getDrawable(R.drawable.oval_in_gray_out_white_shape));

      ObjectAnimator animator = ChipFlyAnimator.createAnimator(new ViewWidthTarget(stopGameIcon),
          "width", 1500L,
          ScreenUtil.getScreenWidthDp() <= 365 ? ScreenUtil.dpToPx(58.0F) : ScreenUtil.dpToPx(90.0F),
          ScreenUtil.dpToPx(35.0F));
      animator.addListener(new AnimatorListenerAdapter() {
        @Override public void onAnimationEnd(Animator animator) {
          super.onAnimationEnd(animator);
          stopGameIcon.setBackgroundColor(0);
          stopGameIconText.setVisibility(View.GONE);
          stopGameIcon.setVisibility(View.GONE);
          realStopGameIcon.setVisibility(View.VISIBLE);
        }
      });
      animator.start();
    showDrawGuess.setVisibility(View.INVISIBLE);
    noopDrawGuess();
    // Each draw-guess entry point replaces the single click listener on showDrawGuess, so the most
    // recent call decides what a tap does.
    showDrawGuess.setOnClickListener(this::onDrawGuessHostClick);
  }

  private void onDrawGuessHostClick(View v) {
    noopDrawGuess();
  }

  /**
   * @param roomId 房间号
   */
  @Override
  public void showTip(String roomId) {
    // The canvas is cleared before the room id and listeners are set, so strokes from an earlier
    // round are not kept.
    showDrawGuess.setVisibility(View.INVISIBLE);
    viewerDrawGuessPopup.clearCanvasAndReset();
    hideDrawGuessPopup();
    // Every buy-clue handler in this class only asks the presenter for the game status.
    viewerDrawGuessPopup.setOnBuyClueClickListener(this::requestDrawGuessHostAction);
    viewerDrawGuessPopup.setRoomId(roomId);
    showDrawGuess.setOnClickListener(this::onDrawGuessPopupClick);
  }

  final void requestDrawGuessHostAction() {
    presenter.requestGameStatus();
  }

  private void onDrawGuessPopupClick(View v) {
    hideDrawGuessPopup();
  }

  @Override
  public void hideGameBoard() {
    noopDrawGuess();
  }

  /**
   * 展示画布 图片
   *
   * @param  roomId
   */
  @Override
  public void showDrawGuessImage(DrawGuessPostImageEvent event, String roomId) {
    // The first image while the popup is hidden does the full setup. Later images while it is
    // VISIBLE only swap the URL and keep the current room id and listeners.
    if (viewerDrawGuessPopup.getVisibility() != View.VISIBLE) {
      showDrawGuess.setVisibility(View.INVISIBLE);
      hideDrawGuessPopup();
      showDrawGuess.setOnClickListener(this::onDrawGuessPostClick);
      viewerDrawGuessPopup.setDrawImageUrl(event.getDrawGuessPostImageResponse().getImageUrl());
      viewerDrawGuessPopup.setRoomId(roomId);
      viewerDrawGuessPopup.setOnBuyClueClickListener(this::requestDrawGuessPostAction);
    } else {
      viewerDrawGuessPopup.setDrawImageUrl(event.getDrawGuessPostImageResponse().getImageUrl());
    }
  }

  private void onDrawGuessPostClick(View v) {
    hideDrawGuessPopup();
  }

  final void requestDrawGuessPostAction() {
    presenter.requestGameStatus();
  }

  @Override
  public void drawPoints(List<DrawGuessPoint> points, String roomId) {
    // Setup runs only while neither the button nor the popup is VISIBLE. Setup itself leaves both
    // non-VISIBLE, so it repeats for every batch until showDrawGuessPopup makes the button
    // visible. The points are forwarded in every case.
    if (showDrawGuess.getVisibility() != View.VISIBLE
        && viewerDrawGuessPopup.getVisibility() != View.VISIBLE) {
      showDrawGuess.setVisibility(View.INVISIBLE);
      hideDrawGuessPopup();
      showDrawGuess.setOnClickListener(this::onDrawGuessAnswerClick);
      viewerDrawGuessPopup.setRoomId(roomId);
      viewerDrawGuessPopup.setOnBuyClueClickListener(this::requestDrawGuessAnswerAction);
    }
    viewerDrawGuessPopup.setDrawPoints(points);
  }

  private void onDrawGuessAnswerClick(View v) {
    hideDrawGuessPopup();
  }

  final void requestDrawGuessAnswerAction() {
    presenter.requestGameStatus();
  }

  @Override
  public void showTimedMessage(String posterUrl, String roomId, long lockUntil) {
    showDrawGuess.setVisibility(View.INVISIBLE);
    hideDrawGuessPopup();
    viewerDrawGuessPopup.setDrawImageUrl(posterUrl);
    viewerDrawGuessPopup.setRoomId(roomId);
    viewerDrawGuessPopup.setOnBuyClueClickListener(this::requestDrawGuessResetAction);
    showDrawGuess.setOnClickListener(this::onDrawGuessResetClick);
  }

  final void requestDrawGuessResetAction() {
    presenter.requestGameStatus();
  }

  private void onDrawGuessResetClick(View v) {
    hideDrawGuessPopup();
  }

  @Override
  public void resetDrawGuessTime(DrawGuessResetTimeEvent message) {
  }

  @Override
  public void showPublicAnswer(PublicAnswerEvent answerMessage) {
    // The second argument to setSubject is always true here.
    viewerDrawGuessPopup.setSubject(answerMessage.getPublicAnswerResponse().getSubjectName(), true);
    hideDrawGuessPopup();
  }


  private void noopDrawGuess() {
  }

  private void hideDrawGuessButton() {
    showDrawGuess.setVisibility(View.INVISIBLE);
  }

  /**
   * The popup is set INVISIBLE and then its show animation runs, anchored at the button. When the
   * animation ends the button becomes GONE. The null check covers the field being cleared before
   * that end callback runs.
   */
  private void hideDrawGuessPopup() {
    viewerDrawGuessPopup.setVisibility(View.INVISIBLE);
    viewerDrawGuessPopup.showWithAnimation(showDrawGuess, new Animator.AnimatorListener() {
      @Override public void onAnimationStart(Animator animator) {

      }

      @Override public void onAnimationEnd(Animator animator) {
        if (showDrawGuess != null) {
          showDrawGuess.setVisibility(View.GONE);
        }
      }

      @Override public void onAnimationCancel(Animator animator) {

      }

      @Override public void onAnimationRepeat(Animator animator) {

      }
    });
  }


  /**
   * The button stays INVISIBLE while the popup's hide animation runs and becomes VISIBLE only when
   * it ends.
   */
  public void showDrawGuessPopup() {
    showDrawGuess.setVisibility(View.INVISIBLE);
    viewerDrawGuessPopup.hideWithAnimation(showDrawGuess, new Animator.AnimatorListener() {
      @Override public void onAnimationStart(Animator animator) {

      }

      @Override public void onAnimationEnd(Animator animator) {
        if (showDrawGuess != null) {
          showDrawGuess.setVisibility(View.VISIBLE);
        }
      }

      @Override public void onAnimationCancel(Animator animator) {

      }

      @Override public void onAnimationRepeat(Animator animator) {

      }
    });
  }

  @Override
  public void showPrompt() {
    // This acts only when the popup exists and reports an image as shown.
    if (viewerDrawGuessPopup != null) {
      if (viewerDrawGuessPopup.isImageShown()) {
        showDrawGuessPopup();
      }
    }
  }

  @Override
  public void hidePrompt() {
    showBetLayout.setVisibility(View.GONE);
    waitBetLayout.setVisibility(View.GONE);
  }

  @Override
  public void setSwitch(boolean isAnchor,boolean isLive) {
  }

  @Override
  public void setLevel(int level) {
  }

  /**
   * 折叠（true）或展开（false）直播界面
   *
   * @param  showGiftOrNot
   */
  @Override
  public void setShowGift(boolean showGiftOrNot) {

    // true folds the room: it hides both theme bars, the screen layout, the danmaku view and the
    // periscope view. The screen layout is also made non-clickable so it takes no taps while
    // folded. Folding reports the toggle first and the fold next, while unfolding reports the
    // toggle last.
    if (showGiftOrNot) {
      EventUtils.getInstance().reportFoldToggle(getActivity4());
      applyThemeIcon(foldIcon, LiveThemeService.IconType.UNFOLD, R.drawable.live_btn_unfold);
      themeBottom.setVisibility(View.GONE);
      themeTop.setVisibility(View.GONE);
      screenLayout.setVisibility(View.INVISIBLE);
      screenLayout.setClickable(false);
      mDanmakuView.setVisibility(View.INVISIBLE);
      periscopeView.setVisibility(View.INVISIBLE);
      mDanmakuView.setVisibility(View.INVISIBLE);
      EventUtils.getInstance().reportFold(getActivity4());
      liveDragLayout.onFold();
    } else {
      applyThemeIcon(foldIcon, LiveThemeService.IconType.FOLD, R.drawable.live_btn_fold);
      themeBottom.setVisibility(View.VISIBLE);
      themeTop.setVisibility(View.VISIBLE);
      screenLayout.setVisibility(View.VISIBLE);
      screenLayout.setClickable(true);
      mDanmakuView.setVisibility(View.VISIBLE);
      periscopeView.setVisibility(View.VISIBLE);
      mDanmakuView.setVisibility(View.VISIBLE);
      liveDragLayout.onUnfold();
      EventUtils.getInstance().reportFoldToggle(getActivity4());
    }
  }

  @Override
  public void updateCountWithTotal(int currentCount, int totalCount, int addCount) {
  }

  @Override
  public void showGuide() {
  }

  @Override
  public void setTime(int time) {
    // The raw integer is written as text into the balance view without any formatting.
    liveDimdBlance.setText(String.valueOf(time));
  }


  /**
   * 主播离开提示
   */
  @Override
  public void hideGuide() {
    // A new anchor-leave dialog is built only when none exists or the existing one is not showing.
    // No show call is made here.
    if (giftPanelDialog == null || !giftPanelDialog.isShowing()) {
      giftPanelDialog = new AppDialog.AlertDialogBuilder(getActivity4()).setIcon(R.drawable.anchor_leave_icon)
          .setTitle(R.string.anchor_leave_title)
          .setMessage(R.string.anchor_leave_des)
          .setPositiveButton(R.string.got_it, null)
          .build();
    }
  }

  @Override
  public void showPopup() {
    // Any of the three dialogs that is currently showing is dismissed. Ones that were never
    // created are skipped.
    if (giftPanelDialog != null && giftPanelDialog.isShowing()) {
      giftPanelDialog.dismiss();
    }
    if (strongBoxDialog != null && strongBoxDialog.isShowing()) {
      strongBoxDialog.dismiss();
    }
    if (taskDialog != null && taskDialog.isShowing()) {
      taskDialog.dismiss();
    }
  }

  @Override
  public void updateBadge(int state, int resultGame) {
    // state is a View visibility constant. The title and the visibility change only when state
    // differs from the current visibility, and only the two dice-type codes set a title.
    if (diceHistroyContent != null && diceHistroyContent.getVisibility() != state) {
      if (resultGame == GameType.RUSSIAN_ROULETTE.getCode()) {
        tvDiceHistory.setText(getString(R.string.russian_history));
      } else if (resultGame == GameType.DICE.getCode()) {
        tvDiceHistory.setText(getString(R.string.dice_history));
      }
      diceHistroyContent.setVisibility(state);
    }

    // For BLACK_JACK and BAIJIALE the text is overwritten whatever the visibility check above
    // decided. An anchorId of 99999 goes through the owner_coin format string as is, while 100000
    // or more is passed to formatCount with a 10000 unit and the 万 suffix.
    if (resultGame == GameType.BLACK_JACK.getCode()
        || resultGame == GameType.BAIJIALE.getCode()) {
        if (presenter.anchorId >= 100000) {
          String name = TimeFormatter2.formatCount(presenter.anchorId, 10000, "万");
          tvDiceHistory.setText(getString(R.string.owner_coin_str) + name);
        } else {
          tvDiceHistory.setText(getString(R.string.owner_coin, presenter.anchorId));
        }
    }

    if (state == View.VISIBLE) {
      diceHistoryVisible = false;
    } else {
      diceHistoryVisible = true;
    }
  }

  /**
   * 奖金池
   */
  @Override
  public void setScore(int diceScore) {
    // Only tvDiceHistory is null-checked, but diceHistroyContent is also used. Locale.CHINA fixes
    // the digit formatting, so 1500 shows as "奖金池 1500".
    if (tvDiceHistory != null) {
      diceHistroyContent.setVisibility(View.VISIBLE);
      diceHistroyContent.setBackgroundResource(
          R.drawable.opacity_7_black_rectangle_oval_3000_shape);
      tvDiceHistory.setText(String.format(Locale.CHINA, "奖金池 %d", diceScore));
    }
  }

  @Override
  public void onPause() {
    // An exception from the superclass pause is printed so the periscope pause below still runs.
    try {
      super.onPause();
    } catch (Exception e) {
      e.printStackTrace();
    }

    // The periscope is paused only while animationVisible is true.
    if (animationVisible) {
      periscopeView.pause();
    }
  }

  @Override
  public void onStop() {
    super.onStop();

    stopped = true;
  }

  /**
   * 初始化弹幕
   */
  private void initDanmaku() {
    // Both maps are keyed by danmaku type codes. Type 1 is limited to 5 lines, and overlap
    // prevention is enabled for types 1 and 5.
    HashMap<Integer, Integer> maxLinesPair = new HashMap<>();
    {
      int maxRollingLine = 5;
      maxLinesPair.put(1, maxRollingLine);
    }
    HashMap<Integer, Boolean> overlappingEnablePair = new HashMap<>();
    {
      overlappingEnablePair.put(1, true);
      overlappingEnablePair.put(5, true);
    }

    danmakuContext = DanmakuContext.create();
    danmakuContext.setDanmakuStyle(2,
        new float[] {3.0f})
        .h(false)
        .c(1.2f)
        .b(1.2f)
        .setCacheStuffer(new master.flame.danmaku.danmaku.model.android.i(), new BaseCacheStuffer.Proxy() {
          @Override public void prepareDrawing(BaseDanmaku baseDanmaku, boolean fromWorkerThread) {

          }

          @Override public void releaseResource(BaseDanmaku baseDanmaku) {
            baseDanmaku.m = null;
          }
        })
        .setMaximumLines(maxLinesPair)
        .preventOverlapping(overlappingEnablePair);

    // Without a danmaku view the context is still created, but no parser, callbacks or prepare
    // call are set up.
    if (mDanmakuView != null) {
      // The parser returns an empty collection, so the view starts with no items and everything
      // shown must be added after prepare.
      danmakuAdapter = new BaseDanmakuParser() {
        @Override protected IDanmakus parse() {
          return createDanmakus();
        }

        protected Danmakus createDanmakus() {
          return new Danmakus();
        }
      };
      mDanmakuView.setCallback(new DrawHandler.Callback() {
        @Override public void updateTimer(DanmakuTimer timer) {
        }

        @Override public void a() {
        }

        @Override public void danmakuShown(BaseDanmaku baseDanmaku) {
        }

        @Override public void b() {
          mDanmakuView.e();
        }
      });
      mDanmakuView.setOnDanmakuClickListener(new IDanmakuView.OnDanmakuClickListener() {
        @Override public void onDanmakuClick(BaseDanmaku baseDanmaku) {
          EventBus.getDefault().d(new ClickDanmakuEvent(baseDanmaku.I,baseDanmaku.o.toString()));
        }

        @Override public void onDanmakuClick(IDanmakus danmakus) {
        }
      });
      // Prepare comes after the callback and click listener are set, so both are in place when the
      // view starts working with this parser and context.
      mDanmakuView.prepare(danmakuAdapter, danmakuContext);
      mDanmakuView.a(true);
    }
  }
}
