/*
 * Runs a bottom-anchored gift panel that lets the user pick a gift from paged category tabs and
 * send it, checking level and balance, charging coins and updating score and an upgrade progress
 * bar. Gifts flagged as continuous start a repeat streak: the panel collapses and a main-thread
 * Handler counts down three seconds in 100 ms ticks, restarting on each further send. Selection,
 * balance, score and level arrive both from the user's own actions and from EventBus events, so
 * the dialog registers itself in its constructor and unregisters when detached from the window.
 * Outcomes go to the optional send, repeat-complete, reset and timeout listeners. The nested
 * Builder sets activity, banner options and props in that order, because setProps inflates tab
 * views with the activity and reads the banner fields.
 */
package com.seldaren.kratos.view.customview.customDialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.seldaren.kratos.R;
import com.seldaren.kratos.animation.ShowGiftsQuery;
import com.seldaren.kratos.data.api.DataClient;
import com.seldaren.kratos.data.api.response.GiftNow;
import com.seldaren.kratos.data.api.response.PropsBanner;
import com.seldaren.kratos.data.api.response.UserDetailInfo;
import com.seldaren.kratos.data.api.response.realm.RealmProp;
import com.seldaren.kratos.data.cache.AppPrefs;
import com.seldaren.kratos.data.lcoal.LevelInfo;
import com.seldaren.kratos.event.LiveUserCoinChangeEvent;
import com.seldaren.kratos.event.QueryLiveAccountResponseEvent;
import com.seldaren.kratos.event.SelectGiftEvent;
import com.seldaren.kratos.event.UserLevelUpgradeEvent;
import com.seldaren.kratos.presenter.LiveFragmentPresenter;
import com.seldaren.kratos.util.DecimalUtils;
import com.seldaren.kratos.util.EventUtils;
import com.seldaren.kratos.util.ScreenUtil;
import com.seldaren.kratos.util.SoundPlayer;
import com.seldaren.kratos.util.UserGradeUtil;
import com.seldaren.kratos.util.cache.AppSettings;
import com.seldaren.kratos.view.adapter.PropsBannerAdapter;
import com.seldaren.kratos.view.animation.AnimationHelper;
import com.seldaren.kratos.view.customview.NormalTypeFaceTextView;
import com.seldaren.kratos.view.customview.PresentExperienceChangeView;
import com.seldaren.kratos.view.customview.RedPacketDialog;
import com.seldaren.kratos.view.customview.StrokeTextView;
import com.seldaren.kratos.view.customview.explore.GiftExperienceEvent;
import com.seldaren.kratos.view.customview.repeatProgress.GiftRepeatProgressBar;
import com.seldaren.kratos.view.customview.repeatProgress.RepeatProgressStage;
import com.seldaren.kratos.view.customview.repeatProgress.RepeatProgressType;
import com.seldaren.kratos.view.customview.repeatProgress.SpecialRepeatProgressType;
import com.viewpagerindicator.UnderlinePageIndicator;

import java.util.Arrays;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PresentDialog extends Dialog {

    /**
     * Length of a repeat streak's countdown; it must stay a multiple of TICK_INTERVAL_MS, since
     * the tick handler ends the streak only when the remaining time equals exactly zero.
     */
    private static final int COUNTDOWN_MS = 3000;
    private static final int TICK_INTERVAL_MS = 100;
    /**
     * 3000 - 1300 = 1700 ms, the delay before MSG_RESET hides the upgrade bar after a single
     * (non-continuous) send.
     */
    private static final int ANIM_DELAY_MS = COUNTDOWN_MS - 1300;
    /**
     * Two distinct message codes on the same Handler, so the countdown and the delayed reset can
     * be cancelled separately with removeMessages.
     */
    private static final int MSG_COUNTDOWN_TICK = 0x3E9;
    private static final int MSG_RESET = 0x3EA;

    /**
     * Receives showSendDialog() when the red-packet button is tapped; it must be set before that
     * tap.
     */
    private RedPacketDialog closeCallback;
    /**
     * Running experience total; raised locally on each send and replaced by the server value in
     * onLiveAccountChanged.
     */
    private int score;
    private int grade;
    /**
     * Overwritten in setProps with the number of pager pages, so that every page stays loaded
     * offscreen.
     */
    private int pageLimit;
    private Activity activity;
    /**
     * 连击数
     */
    private int comboCount;
    private GiftSendListener sendListener;
    /**
     * 上次赠送的礼物Id
     */
    private int lastGiftId;
    /**
     * 上次赠送的礼物时间
     */
    private long lastGiftTime;
    /**
     * Field initializers run after Dialog's constructor, so getContext() is already available
     * here.
     */
    private final int smallMargin = getContext().getResources().getDimensionPixelOffset(R.dimen.small_margin_size);
    /**
     * Milliseconds left in the current repeat streak, counted down by the handler and reset to
     * COUNTDOWN_MS on every continuous send.
     */
    private int countdownMs = COUNTDOWN_MS;
    /**
     * Bound to the main looper so that the ticks can touch views directly; messages are cleared in
     * resetPresentState, in sendGift and on a content touch.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Each tick takes 100 ms off; starting at 3000, the 30th tick reaches 0 and ends
                // the streak, while earlier ticks show 29 down to 1.
                case MSG_COUNTDOWN_TICK:
                    countdownMs -= TICK_INTERVAL_MS;
                    // Ends the streak: resetPresentState reports the streak, then the countdown is
                    // rearmed and the full gift panel comes back.
                    if (countdownMs == 0) {
                        resetPresentState();
                        handler.removeMessages(MSG_COUNTDOWN_TICK);
                        countdownMs = COUNTDOWN_MS;
                        setPanelHidden(false);
                    } else {
                        // Shows the remaining time in tenths of a second and schedules the next
                        // tick, which keeps exactly one tick pending.
                        showRepeatCount(countdownMs / TICK_INTERVAL_MS);
                        handler.sendEmptyMessageDelayed(MSG_COUNTDOWN_TICK, TICK_INTERVAL_MS);
                    }
                    break;
                // Posted after single sends and experience events to hide the repeat and upgrade
                // views once their display time is over.
                case MSG_RESET:
                    resetPresentState();
                    break;
            }
        }
    };

    /**
     * 是否隐藏礼物栏
     */
    private boolean panelHidden;
    @BindView(R.id.diamond_num)
    StrokeTextView diamondNum;
    @BindView(R.id.gift_user_data)
    RelativeLayout giftUserData;
    @BindView(R.id.spit_line)
    View spitLine;
    @BindView(R.id.ll_diamond_recharge)
    LinearLayout llDiamondRecharge;
    @BindView(R.id.iv_background)
    ImageView ivBackground;
    @BindView(R.id.content)
    RelativeLayout content;
    @BindView(R.id.present_gift)
    NormalTypeFaceTextView presentGift;
    @BindView(R.id.present_double_gift)
    RelativeLayout presentDoubleGift;
    @BindView(R.id.present_experience_change_view)
    PresentExperienceChangeView presentExperienceChangeView;
    @BindView(R.id.repeat_des)
    NormalTypeFaceTextView repeatDes;
    @BindView(R.id.repeat_num)
    TextView repeatNum;
    @BindView(R.id.repeat_gift)
    LinearLayout repeatGift;
    @BindView(R.id.repeat_progress)
    GiftRepeatProgressBar repeatProgress;
    @BindView(R.id.upgrade_progress)
    GiftRepeatProgressBar upgradeProgress;
    @BindView(R.id.present_button_layout)
    RelativeLayout presentButtonLayout;
    @BindView(R.id.iv_send_gift)
    ImageView ivSendGift;
    @BindView(R.id.present_top)
    RadioGroup presentTop;
    @BindView(R.id.diamond_recharge)
    NormalTypeFaceTextView diamondRecharge;
    @BindView(R.id.gift_viewpager)
    ViewPager mViewPager;
    @BindView(R.id.indicator)
    UnderlinePageIndicator mIndicator;
    @BindView(R.id.send_packet)
    NormalTypeFaceTextView sendPacket;
    /**
     * 钻石余额
     */
    private long gameCoin;
    /**
     * Reserve amount: sendGift only allows a purchase that leaves at least four times this value
     * in gameCoin.
     */
    private long baseCoins;
    private PropsBannerAdapter adapter;
    /**
     * Category list shared with the adapter; indexes into it match pager pages and tabs, and a
     * banner page, if any, comes after the last one.
     */
    private io.realm.RealmResults<RealmProp> props;
    /**
     * 当前选中礼物
     */
    private GiftNow selectedGift;
    /**
     * 连击的礼物
     */
    private GiftNow lastGift;
    /**
     * Sends in the current streak: 1 after a single send, counting up on continuous sends, and
     * zeroed by resetPresentState.
     */
    private int repeatCount;
    /**
     * 单次赠送的礼物倍数
     */
    private int multiplier;
    /**
     * Notified when the multiplier drops back to 1 through the user's own action, not on the
     * initial setup from the constructor.
     */
    private ResetListener resetListener;
    private RepeatCompleteListener repeatListener;
    /**
     * Null when no grade info exists; in that case every score change still updates the upgrade
     * bar without a max-level check.
     */
    private LevelInfo levelInfo;
    private LayoutInflater inflater;
    private boolean showBannerItem;
    private PropsBanner banner;
    private TimeoutListener timeoutListener;

    /**
     * repeatValues and rateValues are parallel threshold arrays for the repeat bar; the Builder
     * passes the static arrays from LiveFragmentPresenter.
     */
    public PresentDialog(Context context, int dialogTheme, int score, int grade,
                          int[] repeatValues, float[] rateValues, int multiplier, long baseCoins) {
        super(context, dialogTheme);
        // A default value is set first; the real multiplier is applied below, once ButterKnife has
        // bound the button views that setPresentMultiplier changes.
        this.multiplier = 1;
        this.pageLimit = 3;
        setContentView(R.layout.present_dialog);
        ButterKnife.bind(this);
        // fromEvent is true here, so resetListener (still null anyway) is not called during
        // construction.
        setPresentMultiplier(multiplier, true);
        inflater = LayoutInflater.from(context);
        setupWindow();
        this.score = score;
        this.grade = grade;
        this.baseCoins = baseCoins;

        // Needs at least four rates; the special bar then also needs a non-empty repeatValues,
        // whose last entry becomes the bar maximum.
        if (rateValues != null && rateValues.length >= 4) {
            // Four flash stages, each starting at one of the first four rate thresholds.
            SpecialRepeatProgressType progressType = new SpecialRepeatProgressType(
                    repeatValues[repeatValues.length - 1], 0,
                    Arrays.asList(
                            new RepeatProgressStage(rateValues[0], R.drawable.gift_repeat_special_grayflash),
                            new RepeatProgressStage(rateValues[1], R.drawable.gift_repeat_special_blueflash),
                            new RepeatProgressStage(rateValues[2], R.drawable.gift_repeat_special_pinkflash),
                            new RepeatProgressStage(rateValues[3], R.drawable.gift_repeat_special_goldflash)
                    )
            );
            repeatProgress.setType(progressType);
        }

        // The upgrade bar type is set only when current grade info exists.
        levelInfo = UserGradeUtil.getCurrentGradeInfo();
        // Without a next level, the bar is typed as full (100 of 100) at the current level.
        if (levelInfo != null) {
            if (levelInfo.hasNextLevel()) {
                // Maximum is the next level's experience, the start value is the score remaining
                // toward it, and the label is the next level number.
                RepeatProgressType type = new RepeatProgressType(levelInfo.getNextLevelExperience(), UserGradeUtil.getRemainingScore(score, grade), levelInfo.getLevel() + 1);
                upgradeProgress.setType(type);
            } else {
                RepeatProgressType type = new RepeatProgressType(100, 100, levelInfo.getLevel());
                upgradeProgress.setType(type);
            }

        }
        // Registers on EventBus, so the @Subscribe methods below start receiving events as soon as
        // construction ends.
        registerListeners();
        // Any way of closing the dialog runs resetPresentState, so an unfinished streak is still
        // reported to repeatListener.
        setOnDismissListener(this::onDialogDismissed);
    }

    /**
     * Dismiss callback, wired as a method reference in the constructor.
     */
    void onDialogDismissed(DialogInterface dialog) {
        resetPresentState();
    }

    public void setShowBannerItem(boolean showBannerItem) {
        this.showBannerItem = showBannerItem;
    }

    public void setBanner(PropsBanner banner) {
        this.banner = banner;
    }

    /**
     * Swaps the repeat bar for the upgrade bar while the countdown number is shown.
     */
    public void showRepeatCount(int count) {
        repeatGift.setVisibility(View.VISIBLE);
        repeatNum.setText(String.valueOf(count));
        repeatProgress.setVisibility(View.GONE);
        upgradeProgress.setVisibility(View.VISIBLE);
    }

    public void showUpgradeProgress() {
        upgradeProgress.setVisibility(View.VISIBLE);
    }

    /**
     * Ends the current streak and clears all repeat visuals; it cancels countdown ticks but leaves
     * a pending MSG_RESET in the queue.
     */
    public void resetPresentState() {

        // Only streaks of two or more are reported, and lastGift is set only from the second
        // continuous send on, so a single send is never reported here.
        if (repeatCount > 1) {
            if (repeatListener != null && lastGift != null) {
                repeatListener.onRepeatComplete(lastGift.getId(), repeatCount);
            }
        }

        // Called before views change, so a later send starts counting again from zero.
        repeatCount = 0;
        repeatGift.setVisibility(View.GONE);
        handler.removeMessages(MSG_COUNTDOWN_TICK);
        repeatProgress.setVisibility(View.GONE);
        upgradeProgress.setVisibility(View.GONE);
        // Resetting the bar and the accumulator together keeps computeProgress from starting out
        // of step with the displayed value.
        repeatProgress.updateProgress(0);
        resetAccumulatedProgress();
    }

    /**
     * Entry for all three send controls; with no gift selected it only shows a toast.
     */
    public void onSendClicked(View sendButton) {

        if (selectedGift != null) {
            // Gifts of this special type need a confirm step; cancelling just closes the alert and
            // nothing is sent.
            if (selectedGift.getSpecialType() == ShowGiftsQuery.GiftAnimType.LOVING_GUARDIAN.getValue()) {
                new AlertDialog.Builder(getContext())
                        .setMessage(getContext().getString(R.string.love_guardian_msg))
                        .setPositiveButton(getContext().getString(R.string.confirm_give_gift),
                                (dialog, which) -> onConfirmGive(sendButton, dialog, which))
                        .setNegativeButton(getContext().getString(R.string.cancel_text),
                                PresentDialog::onCancelClicked)
                        .show();
            } else {
                // Other gifts are sent at once.
                sendGift(sendButton);
            }
        } else {
            Toast.makeText(getContext(), getContext().getString(R.string.un_select_gift), Toast.LENGTH_SHORT).show();
        }
    }

    void onConfirmGive(View sendButton, DialogInterface dialog, int which) {
        sendGift(sendButton);
    }

    static void onCancelClicked(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * Callers guarantee selectedGift is non-null. The order of checks is level, then balance; a
     * failed balance check closes the dialog and calls timeoutListener.
     */
    private void sendGift(View sendButton) {
        // A gift is allowed when the user's grade is at least its required grade.
        if (grade >= selectedGift.getUseGrade()) {
            // The balance must cover the price and still keep 4 × baseCoins; e.g. gameCoin 1000
            // and baseCoins 100 leave 600, so a 500-coin gift passes and a 700-coin gift fails.
            if (selectedGift.getGameCoin() <= gameCoin - baseCoins * 4) {
                setGameCoin(gameCoin - selectedGift.getGameCoin());

                // Experience gained is score × multiplier, or when the gift has no score,
                // blueDiamond × 10 × multiplier; e.g. 3 blue diamonds at multiplier 2 add 60.
                if (selectedGift.getScore() == 0) {
                    //无积分时按蓝钻折算
                    score += selectedGift.getBlueDiamond() * 10 * multiplier;
                } else {
                    score += selectedGift.getScore() * multiplier;
                }

                // The bar is skipped only at max level; with no grade info at all it is still
                // updated.
                if (levelInfo != null) {
                    if (levelInfo.hasNextLevel()) {
                        upgradeProgress.updateProgress(UserGradeUtil.getRemainingScore(score, grade));
                    }
                } else {
                    upgradeProgress.updateProgress(UserGradeUtil.getRemainingScore(score, grade));
                }

                // Continuous gifts start or extend a streak; any other gift takes the single-send
                // branch below.
                if (selectedGift.getContinuous() == 1) {
                    // Collapses the panel so that only the send controls and the repeat counter
                    // remain; a touch on the content then closes the dialog.
                    setPanelHidden(true);

                    int giftScore;
                    if (selectedGift.getScore() == 0) {
                        //无积分时按蓝钻折算
                        giftScore = selectedGift.getBlueDiamond() * 10 * multiplier;
                    } else {
                        giftScore = selectedGift.getScore() * multiplier;
                    }

                    if (levelInfo != null) {
                        presentExperienceChangeView.showExperience(giftScore, multiplier);
                    } else {
                        presentExperienceChangeView.showExperience(giftScore, multiplier);
                    }

                    // The multiplier applies to one send only; dropping it here also fires
                    // resetListener, because fromEvent is false.
                    setPresentMultiplier(1, false);

                    // Passes the bar's fill fraction (progress ÷ max) to computeProgress, which
                    // returns the new absolute progress value.
                    repeatProgress.updateProgress(computeProgress(((float) repeatProgress.getProgress() / (float) repeatProgress.getMaxProgress()),
                            LiveFragmentPresenter.gameSeatIndexes, LiveFragmentPresenter.propPositions));

                    // The repeat counter is visible only while a streak is already running, so the
                    // sound plays from the second send on.
                    if (repeatGift.getVisibility() == View.VISIBLE) {
                        SoundPlayer.getInstance().play(R.raw.repeat_click_sound);
                    }
                    // lastGift is recorded only when the count passes 1, which is why
                    // resetPresentState reports streaks of two or more.
                    repeatCount++;
                    if (repeatCount > 1) {
                        lastGift = selectedGift;
                    }
                    // Every continuous send restarts the full three-second window and shows 30 at
                    // once.
                    countdownMs = COUNTDOWN_MS;
                    showRepeatCount(countdownMs / TICK_INTERVAL_MS);
                    // Both pending message types are cleared before a single new tick is posted,
                    // so an older MSG_RESET cannot cut the new streak short.
                    handler.removeMessages(MSG_COUNTDOWN_TICK);
                    handler.removeMessages(MSG_RESET);
                    handler.sendEmptyMessageDelayed(MSG_COUNTDOWN_TICK, TICK_INTERVAL_MS);
                } else {
                    setPanelHidden(false);
                    // Called before repeatCount is set to 1 below, so a streak that was running is
                    // reported first.
                    resetPresentState();

                    // Experience is shown with the multiplier that was used, before the multiplier
                    // is reset just after.
                    if (selectedGift.getScore() == 0) {
                        //无积分时按蓝钻折算
                        presentExperienceChangeView.showExperience(selectedGift.getBlueDiamond() * 10 * multiplier, multiplier);
                    } else {
                        presentExperienceChangeView.showExperience(selectedGift.getScore() * multiplier, multiplier);
                    }

                    // Only a non-default multiplier is reset, so resetListener does not fire on
                    // plain single sends.
                    if (multiplier != 1) {
                        setPresentMultiplier(1, false);
                    }

                    AnimationHelper.playClickAnimation(sendButton);
                    // Marks this as a one-gift send, and sendListener receives this value.
                    repeatCount = 1;
                    showUpgradeProgress();
                    // Replaces any older pending reset, so the upgrade bar stays visible 1700 ms
                    // after the latest send.
                    handler.removeMessages(MSG_RESET);
                    handler.sendEmptyMessageDelayed(MSG_RESET, ANIM_DELAY_MS);

                    // comboCount is updated only in this branch; continuous sends pass the last
                    // stored value.
                    updateCombo(selectedGift);
                }
                // The listener runs after all local state has changed, with the gift, the streak
                // count and the combo count.
                if (sendListener != null) {
                    EventUtils.getInstance().trackGiftSent(getContext());
                    sendListener.onGiftSent(selectedGift, repeatCount, comboCount);
                }
            } else {
                // 余额不足
                resetPresentState();
                // Out of funds: the streak was reset just above, the dialog closes and
                // timeoutListener is called.
                dismiss();
                if (timeoutListener != null) {
                    timeoutListener.onTimeout();
                }
            }
        } else {
            Toast.makeText(getContext(), R.string.grade_lack, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Counts repeated sends of the same gift id within 3000 ms of the previous send.
     */
    private void updateCombo(GiftNow gift) {
        // The window is measured from the last send; e.g. id 7 at t=0 gives 1, at t=2000 gives 2,
        // at t=5500 gives 1 again, since 3500 ms have passed.
        if (gift.getId() == lastGiftId && System.currentTimeMillis() - lastGiftTime < 3000L) {
            ++comboCount;
        } else {
            comboCount = 1;
        }
        lastGiftId = gift.getId();
        lastGiftTime = System.currentTimeMillis();
    }

    /**
     * Hides or shows the header, tabs, indicator, pager, divider and background together.
     */
    public void setPanelHidden(boolean hidden) {
        // Repeat calls with the same value do nothing, so the countdown handler can call this
        // freely.
        if (hidden != panelHidden) {
            if (hidden) {
                giftUserData.setVisibility(View.GONE);
                presentTop.setVisibility(View.GONE);
                mIndicator.setVisibility(View.GONE);
                mViewPager.setVisibility(View.GONE);
                spitLine.setVisibility(View.GONE);
                ivBackground.setVisibility(View.GONE);
            } else {
                giftUserData.setVisibility(View.VISIBLE);
                presentTop.setVisibility(View.VISIBLE);
                mIndicator.setVisibility(View.VISIBLE);
                mViewPager.setVisibility(View.VISIBLE);
                spitLine.setVisibility(View.VISIBLE);
                ivBackground.setVisibility(View.VISIBLE);
            }
            panelHidden = hidden;
        }
    }

    /**
     * Sets the send-button face for a multiplier; fromEvent = false means the caller changes it on
     * the user's behalf, which tells resetListener on a drop back to 1.
     */
    public void setPresentMultiplier(int mult, boolean fromEvent) {
        // resetListener fires only when mult is 1, fromEvent is false and a listener is set.
        if (mult == 1 && resetListener != null && !fromEvent) {
            resetListener.onReset();
        }
        this.multiplier = mult;
        if (this.multiplier == 1) {
            presentGift.setVisibility(View.VISIBLE);
            presentDoubleGift.setVisibility(View.GONE);
        } else {
            presentGift.setVisibility(View.GONE);
            // Only 2, 3, 5 and 10 have their own background; any other value above 1 uses the x2
            // background.
            presentDoubleGift.setBackgroundResource(mult == 2 ? R.drawable.double_button_bg
                    : (mult == 3 ? R.drawable.three_button_bg
                    : (mult == 5 ? R.drawable.five_button_bg
                    : (mult == 10 ? R.drawable.ten_button_bg : R.drawable.double_button_bg))));
            presentDoubleGift.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Tracks gift picks from the pager pages.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SelectGiftEvent event) {
        int selectedItem = mViewPager.getCurrentItem();
        // Choosing a different gift, or the first gift, ends the current streak even when the
        // event comes from another page.
        if (selectedGift == null || selectedGift.getId() != event.getRealmGift().getId()) {
            resetPresentState();
        }
        // Only picks from the page now on screen become the selection, so events from offscreen
        // pages are ignored.
        if (event.getPagePosition() == selectedItem) {
            selectedGift = event.getRealmGift();
        }
    }

    /**
     * Applies a fresh account balance and score from the server.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiveAccountChanged(QueryLiveAccountResponseEvent event) {
        UserDetailInfo userDetailInfo = AppPrefs.getUserDetailInfo();
        // Balance is cached in AppPrefs and shown only when cached user info exists; the score
        // below is always replaced.
        if (userDetailInfo != null) {
            userDetailInfo.getUserAccount().setDiamondCurrNum(event.getLiveAccountResponse().getDiamondNum());
            userDetailInfo.getUserAccount().setGameCoinCurrNum(event.getLiveAccountResponse().getTotalCoins());
            AppPrefs.setUserDetailInfo(userDetailInfo);
            setGameCoin(event.getLiveAccountResponse().getTotalCoins());
        }
        // The server score replaces the local total built up by sendGift.
        score = event.getLiveAccountResponse().getScore();
        if (levelInfo != null) {
            if (levelInfo.hasNextLevel()) {
                upgradeProgress.updateProgress(UserGradeUtil.getRemainingScore(score, grade));
            }
        } else {
            upgradeProgress.updateProgress(UserGradeUtil.getRemainingScore(score, grade));
        }
    }

    /**
     * Handles a level-up by updating the cached grade and retyping the upgrade bar for the new
     * level.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UserLevelUpgradeEvent event) {
        // Events with no response are ignored.
        if (event.getUserLevelUpgradeResponse() == null) {
            return;
        }

        UserDetailInfo userDetailInfo = AppPrefs.getUserDetailInfo();
        // Both the basic info and the account record hold the grade; both are written only when
        // basic info exists.
        if (userDetailInfo != null && userDetailInfo.getUserBasicInfo() != null) {
            userDetailInfo.getUserBasicInfo().setGrade(event.getUserLevelUpgradeResponse().getLevel());
            userDetailInfo.getUserAccount().setGrade(event.getUserLevelUpgradeResponse().getLevel());
            AppPrefs.setUserDetailInfo(userDetailInfo);
        }

        // Grade info is reloaded after the prefs write above, so it reflects the new level.
        levelInfo = UserGradeUtil.getCurrentGradeInfo();
        // The grade is kept even when no grade info exists; the bar is then left as it is.
        grade = event.getUserLevelUpgradeResponse().getLevel();
        if (levelInfo == null) {
            return;
        }
        if (levelInfo.hasNextLevel()) {
            RepeatProgressType type = new RepeatProgressType(levelInfo.getNextLevelExperience(), UserGradeUtil.getRemainingScore(score, grade), levelInfo.getLevel() + 1);
            upgradeProgress.setType(type);
        } else {
            RepeatProgressType type = new RepeatProgressType(100, 100, levelInfo.getLevel());
            upgradeProgress.setType(type);
        }
    }

    /**
     * Shows experience for a gift sent in a fixed count that this dialog did not send itself.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(GiftExperienceEvent event) {
        if (event != null) {
            int giftCount = event.getCount();
            // Only the counts the multiplier buttons support (1, 2, 3, 5, 10) are handled; any
            // other count is ignored.
            if (giftCount == 1 || giftCount == 2 || giftCount == 3 || giftCount == 5 || giftCount == 10) {
                int giftExperience;
                if (event.getScore() == 0) {
                    //无积分时按蓝钻折算
                    giftExperience = event.getBlueDiamond() * 10 * giftCount;
                } else {
                    giftExperience = event.getScore() * giftCount;
                }
                // Bar progress here comes from this event's experience alone, and score is not
                // changed.
                if (levelInfo != null) {
                    if (levelInfo.hasNextLevel()) {
                        upgradeProgress.updateProgress(UserGradeUtil.getRemainingScore(giftExperience, grade));
                    }
                } else {
                    upgradeProgress.updateProgress(UserGradeUtil.getRemainingScore(giftExperience, grade));
                }
                // Passes 1600 as an extra argument to the experience view, next to the amount and
                // count.
                presentExperienceChangeView.showExperience(giftExperience, giftCount, 1600);
                // A count above 1 resets the multiplier to 1, which also notifies resetListener.
                if (giftCount != 1) {
                    setPresentMultiplier(1, false);
                }
                showUpgradeProgress();
                handler.removeMessages(MSG_RESET);
                // Hides the upgrade bar after 3400 ms, replacing any reset already pending.
                handler.sendEmptyMessageDelayed(MSG_RESET, 3400);
            }
        }
    }

    /**
     * Builds one tab per category (plus an optional banner tab), wires tab taps to the pager and
     * sets up or refreshes the adapter. setActivity, setShowBannerItem and setBanner must be
     * called first.
     */
    public void setProps(io.realm.RealmResults<RealmProp> props) {

        this.props = props;
        // Null or empty input is stored but leaves the tabs, the pager and the selection as they
        // are.
        if (props == null || props.isEmpty()) {
            return;
        }

        // Preselects the first gift of the first category, or clears the selection when that
        // category is empty.
        if (props.get(0) == null || props.get(0).getProps() == null || props.get(0).getProps().isEmpty()) {
            selectedGift = null;
        } else {
            selectedGift = props.get(0).getProps().get(0).getGift();
        }

        // One flag per category, set true when the category has a label image; it goes to the
        // adapter.
        boolean[] propsSaleFlags = new boolean[props.size()];
        for (int i = 0; i < props.size(); i++) {

            propsSaleFlags[i] = false;
            RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(
                    0, RadioGroup.LayoutParams.MATCH_PARENT, 1.0f);
            // Inflated with the stored activity, which setActivity must already have set.
            View viewItem = LayoutInflater.from(activity).inflate(R.layout.present_dialog_item, null);
            RadioButton text = (RadioButton) viewItem.findViewById(R.id.gift_name);
            SimpleDraweeView giftDouble = (SimpleDraweeView) viewItem.findViewById(R.id.gift_double);
            RealmProp realmProp = props.get(i);
            String labelImg = realmProp.getPlusPicture();
            text.setText(realmProp.getName());
            // The label image is requested at 32×13 dp.
            if (!TextUtils.isEmpty(labelImg)) {
                giftDouble.setVisibility(View.VISIBLE);
                // An empty or null picture string leaves the label hidden and the flag false.
                giftDouble.setImageURI(DataClient.buildImageUri(labelImg,
                        ScreenUtil.dpToPx(32), ScreenUtil.dpToPx(13), -1));
                propsSaleFlags[i] = true;
            }
            presentTop.addView(viewItem, params);
        }

        // A banner tab is added last, after every category, so its index equals props.size().
        if (showBannerItem && banner != null) {
            View viewItem = LayoutInflater.from(activity).inflate(R.layout.present_dialog_item, null);
            RadioButton text = (RadioButton) viewItem.findViewById(R.id.gift_name);
            text.setText(banner.getTitle());
            RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(0, RadioGroup.LayoutParams.MATCH_PARENT, 1.0f);
            presentTop.addView(viewItem, params);
        }

        // Tab index i is also pager page i, including the banner tab.
        for (int i = 0; i < presentTop.getChildCount(); i++) {

            View view = presentTop.getChildAt(i);
            int index = i;
            view.findViewById(R.id.gift_name).setOnClickListener(v -> selectGiftTab(index, v));
        }

        // The adapter is created once; later calls pass the new props and flags to it instead.
        if (adapter == null) {
            adapter = new PropsBannerAdapter(activity, props, propsSaleFlags, showBannerItem, banner);
            // One page per category, plus one for the banner.
            pageLimit = props.size();
            if (showBannerItem) {
                pageLimit++;
            }
            mViewPager.setOffscreenPageLimit(pageLimit);
            mViewPager.setAdapter(adapter);
            mIndicator.setViewPager(mViewPager);
        } else {
            // The page limit is not recalculated on refresh.
            adapter.setProps(props, propsSaleFlags);
            adapter.notifyDataSetChanged();
        }

        // Needs at least one tab, which the non-empty check above ensures.
        highlightTab(0);
    }

    /**
     * Tab tap moves the pager; onPageSelected then updates highlight and selection.
     */
    void selectGiftTab(int position, View v) {
        mViewPager.setCurrentItem(position);
    }

    /**
     * Updates the balance, shows it formatted, and posts LiveUserCoinChangeEvent so other
     * components see the change.
     */
    public void setGameCoin(long gameCoin) {
        this.gameCoin = gameCoin;
        // Posted on every call, including the one made by the Builder on creation.
        EventBus.getDefault().post(new LiveUserCoinChangeEvent(gameCoin));
        diamondNum.setText(DecimalUtils.formatCountDown(gameCoin));
    }

    /**
     * Called once, from the constructor; it is paired with the unregister in onDetachedFromWindow.
     */
    private void registerListeners() {
        // Registration here with no unregister on the same dialog before detach; a second register
        // would be rejected by EventBus.
        EventBus.getDefault().register(this);
        repeatGift.setOnClickListener(this::onSendButtonClicked);
        presentButtonLayout.setOnClickListener(this::onSendButtonClicked);
        ivSendGift.setOnClickListener(this::onSendButtonClicked);
        sendPacket.setOnClickListener(this::onCloseClicked);
        llDiamondRecharge.setOnClickListener(this::onDiamondRechargeClicked);
        // The touch handler closes the dialog only while the panel is collapsed.
        content.setOnTouchListener(this::onContentTouch);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                highlightTab(position);
                resetPresentState();
                if (adapter != null) {
                    // The banner page lies past the categories and clears the selection; props is
                    // non-null whenever the adapter exists.
                    if (position < props.size()) {

                        if (props.get(position).getProps() == null || props.get(position).getProps().isEmpty()) {
                            selectedGift = null;
                        } else {
                            // Uses the index from adapter.getGiftCount(position) when it falls
                            // inside that category's list, and otherwise clears the selection.
                            if (adapter.getGiftCount(position) < props.get(position).getProps().size()) {
                                selectedGift = props.get(position).getProps().get(adapter.getGiftCount(position)).getGift();
                            } else {
                                selectedGift = null;
                            }
                        }
                    } else {
                        // Banner page: there is no gift to send.
                        selectedGift = null;
                    }
                } else {
                    selectedGift = null;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Shared by the repeat counter, the button layout and the send icon; it records the tap, then
     * sends.
     */
    final void onSendButtonClicked(View v) {
        EventUtils.getInstance().trackSendGiftClick(getContext());
        onSendClicked(v);
    }

    /**
     * Opens the red-packet dialog through closeCallback, then closes this one.
     */
    void onCloseClicked(View view) {
        closeCallback.showSendDialog();
        dismiss();
    }


    /**
     * Recharge is open only when the setting flag equals 1; otherwise a message is shown.
     */
    void onDiamondRechargeClicked(View v) {
        AnimationHelper.playClickAnimation(v);
        // Any flag value other than 1 counts as closed.
        if (AppSettings.getInstance(getContext()).getRechargeFlag() == 1) {
            openRechargeCenter();
        } else {
            String rechargeFailDesc = AppSettings.getInstance(getContext()).getRechargeFailDesc();
            // Falls back to a built-in message when no text is configured.
            if (TextUtils.isEmpty(rechargeFailDesc)) {
                rechargeFailDesc = "平台暂时关闭了充值功能，请关注小喇叭玩家间交易信息";
            }
            Toast.makeText(getContext(), rechargeFailDesc, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * While collapsed for a streak, any touch on the content closes the dialog and consumes the
     * touch; otherwise it returns false so the touch passes on.
     */
    boolean onContentTouch(View v, MotionEvent motionEvent) {
        if (panelHidden) {
            // Drops pending ticks and resets; the dismiss listener then runs resetPresentState and
            // reports the streak.
            handler.removeCallbacksAndMessages(null);
            dismiss();
        }
        // Returns the flag read before dismiss, which is true here.
        return panelHidden;
    }

    /**
     * Paints every tab white, then the chosen one yellow; which must be a valid child index.
     */
    private void highlightTab(int which) {

        for (int i = 0; i < presentTop.getChildCount(); i++) {
            ((RadioButton) presentTop.getChildAt(i).findViewById(R.id.gift_name)).setTextColor(
                    getContext().getResources().getColor(R.color.white));
        }
        // Looks up the tab's RadioButton by id inside the tab's own view.
        RadioButton rb = (RadioButton) presentTop.getChildAt(which).findViewById(R.id.gift_name);
        rb.setTextColor(getContext().getResources().getColor(R.color.yellow));
    }

    /**
     * Passes the current balance to the recharge dialog builder.
     */
    private void openRechargeCenter() {
        new RechargeCenterDialog.RechargeCenterDialogBuilder(activity).setGameCoin(gameCoin).build();

    }

    public void setCloseCallback(RedPacketDialog closeCallback) {
        this.closeCallback = closeCallback;
    }

    public void setGrade(int grade) {
        this.grade = grade;
    }

    public void setReserveCoins(long baseCoins) {
        this.baseCoins = baseCoins;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setSendPacketVisible(boolean sendPacketVisible) {
        if (!sendPacketVisible) {
            sendPacket.setVisibility(View.GONE);
        } else {
            sendPacket.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Called after every successful send with the gift, the streak count and the combo count.
     */
    public interface GiftSendListener {

        void onGiftSent(GiftNow gift, int repeatCount, int comboCount);
    }

    /**
     * Called when a streak of two or more ends, with the gift id and the number of sends.
     */
    public interface RepeatCompleteListener {

        void onRepeatComplete(int giftId, int repeatCount);
    }

    /**
     * Called when the multiplier drops back to 1 after a send or an experience event.
     */
    public interface ResetListener {

        void onReset();
    }

    /**
     * Called when a send fails the balance check, after the dialog has closed.
     */
    public interface TimeoutListener {

        void onTimeout();
    }

    public void setTimeoutListener(TimeoutListener timeoutListener) {
        this.timeoutListener = timeoutListener;
    }

    public void setResetListener(ResetListener resetListener) {
        this.resetListener = resetListener;
    }

    public void setRepeatListener(RepeatCompleteListener repeatListener) {
        this.repeatListener = repeatListener;
    }

    public void setSendListener(GiftSendListener sendListener) {
        this.sendListener = sendListener;
    }

    public void setScore(int score) {
        this.score = score;
    }


    /**
     * Ends the EventBus registration made in registerListeners.
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Anchors the window to the bottom at full width and content height with its own animation.
     */
    private void setupWindow() {
        Window window = getWindow();
        window.setWindowAnimations(R.style.present_dialog_animation);
        window.getDecorView().setBackgroundResource(R.color.translucent);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // Zero dim keeps the content behind the dialog fully visible.
        params.dimAmount = 0f;
        onWindowAttributesChanged(params);
    }


    /**
     * Collects settings and then creates, configures and shows the dialog in build().
     */
    public static class Builder {
        private String dataKey;
        private int itemCount;
        private int score;
        private int grade;
        private Activity activity;
        private long baseCoins;
        private long gameCoin;
        private int multiplier = 1;
        private io.realm.RealmResults<RealmProp> props;
        private GiftSendListener sendListener;
        private TimeoutListener timeoutListener;
        private ResetListener resetListener;
        private RepeatCompleteListener repeatListener;
        private RedPacketDialog closeCallback;
        private boolean sendPacketVisible;
        private boolean showBanner;
        private PropsBanner banner;


        /**
         * Also controls cancel on outside touch.
         */
        private boolean cancelable = true;
        private OnCancelListener cancelListener;

        /**
         * The activity is the dialog context and is also used later for inflating tabs and opening
         * recharge.
         */
        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setProps(io.realm.RealmResults<RealmProp> props) {
            this.props = props;
            return this;
        }

        public Builder setShowBanner(boolean showBanner) {
            this.showBanner = showBanner;
            return this;
        }

        public Builder setBanner(PropsBanner banner) {
            this.banner = banner;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setItemCount(int itemCount) {
            this.itemCount = itemCount;
            return this;
        }

        public Builder setDataKey(String dataKey) {
            this.dataKey = dataKey;
            return this;
        }

        public Builder setBaseCoins(long baseCoins) {
            this.baseCoins = baseCoins;
            return this;
        }

        public Builder setCancelListener(OnCancelListener cancelListener) {
            this.cancelListener = cancelListener;
            return this;
        }

        public Builder setGameCoin(long gameCoin) {
            this.gameCoin = gameCoin;
            return this;
        }

        public Builder setGrade(int grade) {
            this.grade = grade;
            return this;
        }

        public Builder setScore(int score) {
            this.score = score;
            return this;
        }

        public Builder setMultiplier(int mult) {
            this.multiplier = mult;
            return this;
        }

        public Builder setSendListener(GiftSendListener sendListener) {
            this.sendListener = sendListener;
            return this;
        }

        public Builder setTimeoutListener(TimeoutListener timeoutListener) {
            this.timeoutListener = timeoutListener;
            return this;
        }

        public Builder setResetListener(ResetListener resetListener) {
            this.resetListener = resetListener;
            return this;
        }

        public Builder setRepeatListener(RepeatCompleteListener repeatListener) {
            this.repeatListener = repeatListener;
            return this;
        }

        public Builder setCloseCallback(RedPacketDialog closeCallback) {
            this.closeCallback = closeCallback;
            return this;
        }

        /**
         * Creates, configures and shows the dialog; the call order below matters.
         */
        public PresentDialog build() {
            // The repeat thresholds come from static arrays in LiveFragmentPresenter, the same
            // ones passed to computeProgress.
            PresentDialog presentDialog = new PresentDialog(activity, R.style.custom_dialog_in_bottom_theme, score, grade,
                    LiveFragmentPresenter.gameSeatIndexes, LiveFragmentPresenter.propPositions, this.multiplier, baseCoins);

            // Clears the DataClient cache entry for dataKey each time a dialog is built.
            DataClient.clearCache(dataKey);

            presentDialog.setCancelable(this.cancelable);
            // Must come before setProps, which inflates tab views with this activity.
            presentDialog.setActivity(activity);
            presentDialog.setCloseCallback(closeCallback);
            presentDialog.setCanceledOnTouchOutside(this.cancelable);
            presentDialog.setOnCancelListener(this.cancelListener);
            // The banner settings are read by setProps, so they are set just before it.
            presentDialog.setShowBannerItem(showBanner);
            presentDialog.setBanner(banner);
            // Builds the tabs and adapter and preselects the first gift.
            presentDialog.setProps(props);
            // Also posts LiveUserCoinChangeEvent with the starting balance.
            presentDialog.setGameCoin(gameCoin);
            presentDialog.setGrade(grade);
            presentDialog.setScore(score);
            presentDialog.setReserveCoins(baseCoins);
            presentDialog.setSendListener(sendListener);
            presentDialog.setTimeoutListener(timeoutListener);
            presentDialog.setRepeatListener(repeatListener);
            presentDialog.setSendPacketVisible(sendPacketVisible);
            presentDialog.setResetListener(resetListener);
            // build() shows the dialog, so the caller receives one already on screen.
            presentDialog.show();
            return presentDialog;
        }

        public Builder setSendPacketVisible(boolean sendPacketVisible) {
            this.sendPacketVisible = sendPacketVisible;
            return this;
        }
    }

    /**
     * Fractional progress built up across continuous sends, so steps below 1 are not lost to
     * integer rounding.
     */
    float accumulatedProgress;


    /**
     * Advances the repeat bar by one send: it finds the rate segment that the current fill
     * fraction is in, adds a step for that segment and returns the integer total.
     */
    private int computeProgress(float currentProgress, int[] repeatValues, float[] rateValues) {

        // With either array null, the bar goes back to 0.
        if (repeatValues == null || rateValues == null) {
            return 0;
        }

        // Last repeat threshold, used as the scale for each step; repeatValues must be at least as
        // long as rateValues.
        int maxRepeat = repeatValues[repeatValues.length - 1];
        // Step used when the fraction lies above every rate threshold.
        float progress = 1;

        // Rates must be ascending; the first segment whose upper bound holds the fraction wins.
        for (int i = 0; i < rateValues.length; i++) {
            boolean calculated = false;
            // First segment is (0, rate[0]] over repeatValues[0] sends; e.g. repeats
            // {10,30,60,100}, rates {0.25,0.5,0.75,1.0} give 100 × 0.25 / 10 = 2.5 per send.
            if (i < 1) {
                if (currentProgress <= rateValues[i]) {
                    progress = (float) maxRepeat * rateValues[i] / (float) repeatValues[0];
                    calculated = true;
                }
            } else {
                // Later segments split the rate gap over the repeat gap; with the example arrays,
                // segment two gives 100 × 0.25 / 20 = 1.25 per send.
                if (i > 0 && currentProgress > rateValues[i - 1] && currentProgress <= rateValues[i]) {
                    progress = (float) maxRepeat * (rateValues[i] - rateValues[i - 1]) / (float) (repeatValues[i] - repeatValues[i - 1]);
                    calculated = true;
                }
            }
            if (calculated) {
                break;
            }
        }

        // From 0, two first-segment steps give 2.5 then 5.0, which return 2 then 5.
        accumulatedProgress += progress;

        int result = (int) accumulatedProgress;

        // At or past the bar maximum, the maximum is taken off the accumulator, so a total of
        // 101.25 against 100 returns 101 and keeps 1.25.
        if (result >= repeatProgress.getMaxProgress()) {
            accumulatedProgress -= repeatProgress.getMaxProgress();
        }

        // Returns the value before the wrap, which sendGift passes to the bar.
        return result;
    }

    /**
     * Called from resetPresentState, so each streak starts from zero.
     */
    private void resetAccumulatedProgress() {
        accumulatedProgress = 0.f;
    }
}
