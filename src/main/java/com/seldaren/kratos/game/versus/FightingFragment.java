/*
 * Runs the screen for a two-player card duel: it reads the starting role and optional invitation
 * data from its arguments, injects a presenter, and then redraws itself from the FightingView
 * callbacks the presenter makes. A round moves status through WAITING, RELEASE_CARD, DOUBLING,
 * OPEN_CARD and PREPARING. onCardDealt starts the card release, showOpenCard reveals both hands,
 * and prepareRound clears the table for the next ready. One Handler runs two one-second
 * countdowns, the doubling window and the wait for the opponent, keyed by message code, and also
 * carries the delayed runnables that move between phases. The bet flags, cardStage and the settled
 * gold changes are shared between the bet, settlement and result callbacks. onDestroyView drops
 * every pending message before unbinding the views.
 */
package com.seldaren.kratos.game.versus;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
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
import com.seldaren.kratos.data.api.response.FightAccountResponse;
import com.seldaren.kratos.data.api.response.FightCardDealInfo;
import com.seldaren.kratos.data.api.response.FightInvitedResultResponse;
import com.seldaren.kratos.data.api.response.User;
import com.seldaren.kratos.data.api.response.UserDetailInfo;
import com.seldaren.kratos.component.GameComponent;
import com.seldaren.kratos.di.module.FightingFragmentModule;
import com.seldaren.kratos.game.blackJack.Card;
import com.seldaren.kratos.util.ScreenUtil;
import com.seldaren.kratos.util.UserManager;
import com.seldaren.kratos.util.view.MarqueTextView;
import com.seldaren.kratos.view.animation.AnimationHelper;
import com.seldaren.kratos.view.animation.game.PapercardView;
import com.seldaren.kratos.view.contract.FightingView;
import com.seldaren.kratos.view.customview.KratosTextView;
import com.seldaren.kratos.view.customview.StrokeTextView;
import com.seldaren.kratos.view.fragment.V4BaseFragment;
import com.seldaren.kratos.view.toast.ToastHelper;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class FightingFragment extends V4BaseFragment implements FightingView {

    /**
     * Builds the fragment without invitation info, so initData finds a null invitation response
     * and skips the opponent setup that depends on it. The character is stored by enum name and
     * read back with valueOf, so it must round-trip to a FightingCharacter constant.
     */
    public static FightingFragment createFragment(FightingCharacter character, int invitationId) {
        FightingFragment fragment = new FightingFragment();
        Bundle arg = new Bundle();
        arg.putString("fight_character", character.name());
        arg.putInt("fight_invitation_id", invitationId);
        fragment.setArguments(arg);
        return fragment;
    }

    /**
     * Variant that also carries the serialized invitation result. initData requires both its
     * invite and invitee user info, or it sends a close request and finishes the activity.
     */
    public static FightingFragment createFragment(FightingCharacter character,
                                                  FightInvitedResultResponse response, int invitationId) {
        FightingFragment fragment = new FightingFragment();
        Bundle arg = new Bundle();
        arg.putString("fight_character", character.name());
        arg.putSerializable("fight_invitation_info", response);
        arg.putInt("fight_invitation_id", invitationId);
        fragment.setArguments(arg);
        return fragment;
    }

    /**
     * Set by the GameComponent injection in initData, so it is null until onCreateView has run.
     */
    @Inject
    FightingPresenter presenter;

    @BindView(R.id.include_marquee_broadcast) View includeMarqueeBroadcast;
    @BindView(R.id.broadcast_content) MarqueTextView broadcastContent;

    @BindView(R.id.icon_fight_user_prepare) ImageView userPrepareIcon;
    @BindView(R.id.icon_fight_other_prepare) ImageView otherPrepareIcon;

    @BindView(R.id.layout_waiting_invitee) LinearLayout waitInviteeLayout;
    @BindView(R.id.invitee_avatar) SimpleDraweeView inviteeAvatar;
    @BindView(R.id.invitee_name) KratosTextView inviteeName;
    @BindView(R.id.invitee_action) KratosTextView inviteeAction;

    @BindView(R.id.icon_exit) ImageView exitIcon;
    @BindView(R.id.icon_invite) ImageView inviteIcon;

    @BindView(R.id.prompt_fight_result) ImageView fightResultPrompt;
    @BindView(R.id.fight_game_prompt) TextView gamePrompt;

    @BindView(R.id.icon_user_operation_prompt) ImageView userOperationPrompt;
    @BindView(R.id.icon_others_operation_prompt) ImageView othersOperationPrompt;

    @BindView(R.id.icon_fight_user_start) TextView userStartIcon;

    @BindView(R.id.layout_user_score) LinearLayout userScoreLayout;
    @BindView(R.id.layout_others_score) LinearLayout othersScoreLayout;

    @BindView(R.id.layout_bet_operation) LinearLayout betOperationLayout;
    @BindView(R.id.bet_double) TextView betDouble;
    @BindView(R.id.bet_no_double) TextView betNoDouble;
    @BindView(R.id.bet_defeat) TextView betDefeat;

    /* user area */
    @BindView(R.id.user_avatar) SimpleDraweeView userAvatar;
    @BindView(R.id.user_name) KratosTextView userName;
    @BindView(R.id.user_point_num) TextView userPointNum;
    @BindView(R.id.user_coin_num) TextView userCoinNum;
    @BindView(R.id.user_coin_num_change) TextView userCoinsChange;

    @BindView(R.id.stv_user_gold_come_up) StrokeTextView stvUserGoldComeUp;
    @BindView(R.id.stv_other_gold_come_up) StrokeTextView stvOtherGoldComeUp;

    @BindView(R.id.user_card_view) PapercardView userCardView;
    @BindView(R.id.user_point_layout) LinearLayout llUserPointLayout;
    @BindView(R.id.user_point) ImageView ivUserPoint;

    /* others area */
    @BindView(R.id.layout_others_profile) RelativeLayout othersProfileLayout;
    @BindView(R.id.others_avatar) SimpleDraweeView othersAvatar;
    @BindView(R.id.others_name) KratosTextView othersName;
    @BindView(R.id.others_point_num) TextView othersPointNum;
    @BindView(R.id.others_coin_num) TextView othersCoinNum;
    @BindView(R.id.others_coin_num_change) TextView othersCoinsChange;

    @BindView(R.id.others_card_view) PapercardView othersCardView;
    @BindView(R.id.other_point_layout) LinearLayout llOtherPointLayout;
    @BindView(R.id.other_point) ImageView ivOtherPoint;

    /**
     * Message codes for the two countdowns. Each tick re-posts its own code, so hasMessages on a
     * code tells whether that countdown is still running.
     */
    private static final int DOUBLE_COUNTDOWN_WHAT = 1;
    private static final int WAIT_COUNTDOWN_WHAT = 2;
    private Unbinder unbinder;
    /**
     * Per-player deal info, looked up in onCardDealt by the current user id and otherUserId.
     * showOpenCard reads the card and win types from it to pick the point images.
     */
    FightCardDealInfo.BeefCardInfo userCardInfo;
    FightCardDealInfo.BeefCardInfo othersCardInfo;
    /**
     * Cards parsed from the dealt values and handed to the card views on release, reset and open.
     */
    List<Card> userCards;
    List<Card> othersCards;
    FightingCharacter character;
    /**
     * Phase marker written by each phase method. It starts at WAITING.
     */
    FightStatus status = FightStatus.WAITING;
    private User currentUser;
    private UserDetailInfo userDetailInfo;
    private FightInvitedResultResponse invitationResponse;
    /**
     * The opponent. It is the inviter when invitation info came in the arguments, and it is
     * replaced by the invitee in onInviteeEntered. Its id is the key into the deal, point, coin
     * and times maps.
     */
    private FightInvitedResultResponse.FightUserInfo otherUserInfo;
    private int otherUserId;
    /**
     * A value of -1 is the only case where showDoublingPhase can show the defeat button, and then
     * only in bout 1. Other values hide that button.
     */
    private int inviteeRole;
    /**
     * Set when each side's bet choice arrives and cleared in prepareRound. Once both are set, the
     * doubling countdown is cancelled.
     */
    private boolean userBetDone;
    private boolean otherBetDone;
    /**
     * Signed point deltas from the last settlement, or null when the settlement map has no entry
     * for that player. showResultPrompt reads them to pick the win or lose image.
     */
    private Long userGoldChange;
    private Long otherGoldChange;
    /**
     * Seconds left in each countdown. Every path that ends or cancels a countdown puts its value
     * back to 8 or 20, so the next run starts full.
     */
    private int doubleCountdown = 8;
    private int waitCountdown = 20;
    /**
     * cardStage is 1 after cards are released or opened and -1 after resetUserCard. The guarded
     * callers check for 1, so the user view is not scrolled back twice in one round. pointStage is
     * set to -1 on release and 1 on open.
     */
    private int cardStage = 0;
    private int pointStage = 0;

    /**
     * Each tick shows the remaining seconds in gamePrompt, decrements the counter and re-posts
     * itself 1000 ms later. Example: doubleCountdown at 8 shows 8s, 7s, down to 1s over eight
     * ticks, and the ninth tick hides the prompt and resets the counter to 8.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {

            switch (msg.what) {
                case DOUBLE_COUNTDOWN_WHAT:
                    if (doubleCountdown > 0) {
                        gamePrompt.setVisibility(View.VISIBLE);
                        gamePrompt.setText("请选择是否加倍 " + doubleCountdown + "s");
                        doubleCountdown--;
                        handler.sendEmptyMessageDelayed(DOUBLE_COUNTDOWN_WHAT, 1000);
                    } else {
                        doubleCountdown = 8;
                        gamePrompt.setText("");
                        gamePrompt.setVisibility(View.GONE);
                        betOperationLayout.setVisibility(View.GONE);

                        if (cardStage == 1) {
                            // reset user card
                            resetUserCard();
                        }

                    }
                    break;
                case WAIT_COUNTDOWN_WHAT:
                    /* countdown while waiting for the other user */
                    if (waitCountdown > 0) {
                        gamePrompt.setVisibility(View.VISIBLE);
                        gamePrompt.setText("倒计时 " + waitCountdown + "s");
                        waitCountdown--;
                        handler.sendEmptyMessageDelayed(WAIT_COUNTDOWN_WHAT, 1000);
                    } else {
                        waitCountdown = 20;
                        gamePrompt.setText("");
                        gamePrompt.setVisibility(View.GONE);
                    }
                    break;
            }
            // Returning false lets the message also reach Handler.handleMessage, which does
            // nothing for a plain Handler.
            return false;
        }
    });

    /**
     * Called to have the fragment instantiate its user interface view.
     * This is optional, and non-graphical fragments can return null (which
     * is the default implementation).  This will be called between
     * {@link #onCreate(Bundle)} and {@link #onActivityCreated(Bundle)}.
     * <p/>
     * <p>If you return a View from here, you will later be called in
     * {@link #onDestroyView} when the view is being released.
     *
     * @param inflater           The LayoutInflater object that can be used to inflate
     *                           any views in the fragment,
     * @param container          If non-null, this is the parent view that the fragment's
     *                           UI should be attached to.  The fragment should not add the view itself,
     *                           but this can be used to generate the LayoutParams of the view.
     * @param savedInstanceState If non-null, this fragment is being re-constructed
     *                           from a previous saved state as given here.
     * @return Return the View for the fragment's UI, or null.
     */
    @Override
    public
    @Nullable
    View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views are bound before initData, because initData writes into them.
        View view = inflater.inflate(R.layout.layout_fighting_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);

        initData();

        initListeners();
        return view;
    }

    private void initData() {

        // Injection must come first, because the presenter is used right below, and it receives
        // the raw arguments.
        GameComponent.builder().fightingFragmentModule(new FightingFragmentModule(this))
                .build().inject(this);

        Bundle arg = getArguments();
        presenter.initialize(arg);
        character = FightingCharacter.valueOf(arg.getString("fight_character"));
        invitationResponse = (FightInvitedResultResponse) arg.getSerializable("fight_invitation_info");
        // Invitation info only comes from the three-argument factory. Without it, none of the
        // role, score or opponent fields are set here.
        if (invitationResponse != null) {
            // Both user infos are needed. If either is null, the fight is closed, the activity
            // finished and the rest of setup skipped.
            if (invitationResponse.getInviteUserInfo() != null
                    && invitationResponse.getInviteeUserInfo() != null) {
            } else {
                exitFight();
                finishActivity();
                return;
            }
            // In bouts after the first, ready is sent at once. In bout 1 it is sent only when the
            // invitee role is neither 1 nor -1. Example: bout 1 with role 1 sends nothing here,
            // while bout 2 with role 1 does send ready.
            if (invitationResponse.getBout() > 1) {
                presenter.sendReady();
            }

            if (invitationResponse.getBout() == 1
                    && invitationResponse.getInviteeUserInfo().getRole() != 1
                    && invitationResponse.getInviteeUserInfo().getRole() != -1) {
                presenter.sendReady();
            }

            inviteeRole = invitationResponse.getInviteeUserInfo().getRole();

            // With invitation info present, the opponent is taken from the inviting user's info.
            otherUserInfo = invitationResponse.getInviteUserInfo();
            otherUserId = otherUserInfo.getUserId();
        }

        currentUser = KratosApplication.getCurrentUser();
        userDetailInfo = UserManager.getInstance().getUserDetailInfo();

        othersCardView.enableFighting();
        userCardView.enableFighting();

        userAvatar.setImageURI(currentUser.getAvatar());
        userName.setText(currentUser.getNickName());

        // For a FOLLOWER, the invite button is hidden and the opponent profile is shown straight
        // away.
        if (character == FightingCharacter.FOLLOWER) {
            inviteIcon.setVisibility(View.GONE);
            othersProfileLayout.setVisibility(View.VISIBLE);
            othersAvatar.setImageURI(otherUserInfo.getAvatar());
            othersName.setText(otherUserInfo.getNickName());

            // The invitee's numbers go to the user's side and the inviter's to the opponent's.
            // updatePoints and updateCoins later parse these texts back as numbers.
            if (invitationResponse != null) {
                userScoreLayout.setVisibility(View.VISIBLE);
                userPointNum.setText(String.valueOf(invitationResponse.getInviteeUserInfo().getScore()));
                userCoinNum.setText(String.valueOf(invitationResponse.getInviteeUserInfo().getGamecoin()));

                othersScoreLayout.setVisibility(View.VISIBLE);
                othersPointNum.setText(String.valueOf(invitationResponse.getInviteUserInfo().getScore()));
                othersCoinNum.setText(String.valueOf(invitationResponse.getInviteUserInfo().getGamecoin()));
            }
        } else {
            inviteIcon.setVisibility(View.VISIBLE);
        }

        // Passing true hides the broadcast bar, so it starts hidden until showBroadcast gets
        // content.
        setBroadcastVisible(true);
    }

    private void initListeners() {
        // The views come from ButterKnife binding, so this must run after bind.
        exitIcon.setOnClickListener(FightingFragmentExitClick.create(this));
        inviteIcon.setOnClickListener(FightingFragmentInviteClick.create(this));
        betDouble.setOnClickListener(FightingFragmentBetDoubleClick.create(this));
        betNoDouble.setOnClickListener(FightingFragmentBetNoDoubleClick.create(this));
        betDefeat.setOnClickListener(FightingFragmentBetDefeatClick.create(this));
        userStartIcon.setOnClickListener(FightingStartClickDelegate.create(this));
    }

    /**
     * The close request is sent before the activity finishes.
     */
    void onExitClick(View v) {

        exitFight();
        finishActivity();
    }

    /**
     * While the presenter reports surrendering (set when cards are released, cleared in
     * clearTable), inviting is refused with a toast. Otherwise the setting dialog opens in
     * SEARCHUSER mode.
     */
    void onInviteClick(View v) {
        if (presenter.getSurrendering()) {
            ToastHelper.showLong("本局游戏完成才能邀请");
        } else {
            presenter.showSettingDialog(FightingCharacter.SEARCHUSER);
        }
    }

    /**
     * The 250 ms delay lets the click animation run before the panel hides. 1 is the value sent
     * for doubling.
     */
    void onBetDoubleClick(View v) {
        AnimationHelper.playClickAnimation(betDouble);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                betOperationLayout.setVisibility(View.GONE);
                presenter.requestDoubleInfo(1);
            }
        }, 250);
    }

    /**
     * Same flow as doubling, but sends -1, the not-doubling value.
     */
    void onBetNoDoubleClick(View v) {
        AnimationHelper.playClickAnimation(betNoDouble);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                betOperationLayout.setVisibility(View.GONE);
                presenter.requestDoubleInfo(-1);
            }
        }, 250);
    }

    /**
     * The user's cards are moved back before the surrender is sent. This path does not check
     * cardStage.
     */
    void onBetDefeatClick(View v) {
        AnimationHelper.playClickAnimation(betDefeat);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                betOperationLayout.setVisibility(View.GONE);
                // reset user card
                resetUserCard();

                presenter.sendSurrender();
            }
        }, 250);
    }

    /**
     * The next-round runnable is posted after the click animation. requestNextRound sends ready to
     * the presenter.
     */
    void onStartClick(View v) {
        AnimationHelper.playClickAnimation(userStartIcon);
        handler.postDelayed(FightingFragmentNextRoundRunnable.create(this), 250);
    }

    void requestNextRound() {
        presenter.sendReady();
    }

    /**
     * Only the CREATOR shows this state. A running wait countdown is stopped and reset, so the
     * waiting text is shown alone.
     */
    private void showCreatorWaiting() {
        if (character == FightingCharacter.CREATOR) {
            status = FightStatus.WAITING;
            if (handler.hasMessages(WAIT_COUNTDOWN_WHAT)) {
                handler.removeMessages(WAIT_COUNTDOWN_WHAT);
                waitCountdown = 20;
                gamePrompt.setText("");
                gamePrompt.setVisibility(View.GONE);
            }

            inviteeAction.setText("已发送邀请,等待玩家进入...");
        }
    }

    /**
     * Entered from onCardDealt. Setting surrendering blocks invites until clearTable, and any wait
     * countdown is cancelled because the round has started. Then the opponent view is shifted,
     * both hands are shown, and the doubling-start runnable is scheduled 2000 ms later.
     */
    private void startReleaseCard() {
        presenter.setSurrendering(true);
        status = FightStatus.RELEASE_CARD;
        if (handler.hasMessages(WAIT_COUNTDOWN_WHAT)) {
            handler.removeMessages(WAIT_COUNTDOWN_WHAT);
            waitCountdown = 20;
            gamePrompt.setText("");
            gamePrompt.setVisibility(View.GONE);
        }

        userStartIcon.setVisibility(View.GONE);
        otherPrepareIcon.setVisibility(View.GONE);
        userPrepareIcon.setVisibility(View.GONE);
        waitInviteeLayout.setVisibility(View.GONE);

        // Pairs with scrollIn(othersCardView, 40) in showOpenCard, so the opponent view's scroll
        // offset nets to zero over a round.
        scrollOut(othersCardView, 40);

        othersCardView.setPokersFaceUp(othersCards, true);
        userCardView.setPokersFaceUp(userCards, false);
        cardStage = 1;
        pointStage = -1;

        handler.postDelayed(FightingFragmentDoublingStartRunnable.create(this), 2000);
    }

    /**
     * The panel shows three ways. Role other than -1 hides defeat. Role -1 in bout 1 shows defeat.
     * Role -1 in any later bout hides it. The countdown then starts with an immediate first tick.
     * Example: role -1 in bout 3 shows only double and no-double.
     */
    void showDoublingPhase() {
        status = FightStatus.DOUBLING;
        betOperationLayout.setVisibility(View.VISIBLE);
        if (inviteeRole != -1) {
            hideDoubleButton();
        } else if (presenter.getBout() == 1) {
            betDefeat.setVisibility(View.VISIBLE);
        } else {
            hideDoubleButton();
        }

        handler.sendEmptyMessage(DOUBLE_COUNTDOWN_WHAT);
    }

    /**
     * Hiding defeat also gives betDouble new wrap-content params with a 20 dp left margin,
     * replacing its layout params.
     */
    private void hideDoubleButton() {
        betDefeat.setVisibility(View.GONE);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.leftMargin = ScreenUtil.dpToPx(20.0F);
        betDouble.setLayoutParams(params);
    }

    /**
     * Needs userCardInfo and othersCardInfo from onCardDealt. A still-running doubling countdown
     * is cancelled and reset first, so its ticks stop rewriting gamePrompt. The result prompt is
     * scheduled 500 ms later and the round reset 5000 ms later.
     */
    void showOpenCard() {
        status = FightStatus.OPEN_CARD;
        if (handler.hasMessages(DOUBLE_COUNTDOWN_WHAT)) {
            handler.removeMessages(DOUBLE_COUNTDOWN_WHAT);
            doubleCountdown = 8;
            gamePrompt.setText("");
            gamePrompt.setVisibility(View.GONE);
        }
        betOperationLayout.setVisibility(View.GONE);
        llUserPointLayout.setVisibility(View.GONE);

        userOperationPrompt.setVisibility(View.GONE);
        othersOperationPrompt.setVisibility(View.GONE);

        scrollIn(othersCardView, 40);
        scrollIn(userCardView, 40);

        othersCardView.setPokersFaceUp(othersCards, false);
        userCardView.setPokersFaceUp(userCards, false);
        cardStage = 1;
        pointStage = 1;

        // showPointResult picks each image from the presenter by card type and win type and scales
        // it in.
        showPointResult(llUserPointLayout, ivUserPoint, userCardInfo.getCardType(), userCardInfo.getWinType());
        showPointResult(llOtherPointLayout, ivOtherPoint, othersCardInfo.getCardType(), othersCardInfo.getWinType());

        handler.postDelayed(FightingFragmentResultPromptRunnable.create(this), 500);

        handler.postDelayed(FightingFragmentRoundResetRunnable.create(this), 5000);

    }

    /**
     * A non-null delta of 0 or more shows the win image. A negative or missing delta shows lose.
     * The floating gold change is shown only for sides with a delta, with the user on the left
     * (isRight false).
     */
    void showResultPrompt() {
        fightResultPrompt.setVisibility(View.VISIBLE);
        if (userGoldChange != null && userGoldChange >= 0) {
            fightResultPrompt.setImageResource(R.drawable.icon_fight_win);
        } else {
            fightResultPrompt.setImageResource(R.drawable.icon_fight_lose);
        }
        AnimationHelper.playShowAnimation(fightResultPrompt);

        if (userGoldChange != null) {
            showGoldChange(false, userGoldChange);
        }
        if (otherGoldChange != null) {
            showGoldChange(true, otherGoldChange);
        }
    }

    /**
     * Clearing both bet flags makes the next doubling phase wait for two fresh choices.
     */
    void prepareRound() {
        status = FightStatus.PREPARING;
        userBetDone = false;
        otherBetDone = false;

        clearTable();
    }

    /**
     * setImageResource(0) blanks the point images. clearAnimation drops the fill-after scale kept
     * by showPointResult. INVISIBLE keeps the layout space. The wait countdown starts with an
     * immediate tick, and clearing surrendering allows invites again.
     */
    private void clearTable() {
        othersCardView.clearPokers();
        userCardView.clearPokers();

        ivOtherPoint.setImageResource(0);
        ivUserPoint.setImageResource(0);

        llUserPointLayout.clearAnimation();
        llOtherPointLayout.clearAnimation();

        llOtherPointLayout.setVisibility(View.INVISIBLE);
        llUserPointLayout.setVisibility(View.INVISIBLE);

        fightResultPrompt.setVisibility(View.GONE);

        userStartIcon.setVisibility(View.VISIBLE);
        AnimationHelper.playShowAnimation(userStartIcon);

        handler.sendEmptyMessage(WAIT_COUNTDOWN_WHAT);

        presenter.setSurrendering(false);

    }

    /**
     * scrollBy moves the view's content, not the view. A positive x, converted from dp to pixels,
     * shifts the content left. scrollOut uses the negative of the same amount.
     */
    private void scrollIn(View view, int x) {
        view.scrollBy(ScreenUtil.dpToPx((float) x), 0);
    }

    private void scrollOut(View view, int x) {
        view.scrollBy(-ScreenUtil.dpToPx((float) x), 0);
    }

    /**
     * getActivity is null once the fragment is detached, so finishing is skipped then.
     */
    @Override
    public void finishActivity() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    /**
     * isOther picks the opponent's or the user's prompt, and isDouble picks the double or
     * no-double image. Only the user side honours isReset. Example: the user chooses first and the
     * countdown keeps running; when the opponent's choice arrives, both flags are set and the
     * countdown is removed and reset. If it had already finished, hasMessages is false and nothing
     * changes.
     */
    @Override
    public void onBetChoice(boolean isOther, boolean isDouble, boolean isReset) {
        if (isOther) {
            if (isDouble) {
                othersOperationPrompt.setVisibility(View.VISIBLE);
                othersOperationPrompt.setImageResource(R.drawable.icon_fight_double_prompt);
                AnimationHelper.playShowAnimation(othersOperationPrompt);
            } else {
                othersOperationPrompt.setVisibility(View.VISIBLE);
                othersOperationPrompt.setImageResource(R.drawable.icon_fight_no_double_prompt);
                AnimationHelper.playShowAnimation(othersOperationPrompt);
            }
            otherBetDone = true;
        } else {
            if (isDouble) {
                userOperationPrompt.setVisibility(View.VISIBLE);
                userOperationPrompt.setImageResource(R.drawable.icon_fight_double_prompt);
                AnimationHelper.playShowAnimation(userOperationPrompt);
            } else {
                userOperationPrompt.setVisibility(View.VISIBLE);
                userOperationPrompt.setImageResource(R.drawable.icon_fight_no_double_prompt);
                AnimationHelper.playShowAnimation(userOperationPrompt);
            }

            if (isReset) {
                // reset user card
                resetUserCard();
            }
            userBetDone = true;
        }

        if (userBetDone && otherBetDone) {
            if (handler.hasMessages(DOUBLE_COUNTDOWN_WHAT)) {
                handler.removeMessages(DOUBLE_COUNTDOWN_WHAT);
                doubleCountdown = 8;
                gamePrompt.setText("");
                gamePrompt.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Scrolls the user view back by 40 dp and reshows its cards with flag true. Setting cardStage
     * to -1 keeps the guarded callers from repeating this in the same round.
     */
    private void resetUserCard() {
        scrollOut(userCardView, 40);
        userCardView.setPokersFaceUp(userCards, true);
        cardStage = -1;
    }

    /**
     * Resets only while the cards are still in the released stage.
     */
    @Override
    public void onBetTimeout() {
        if (cardStage == 1) {
            // reset user card
            resetUserCard();
        }
    }

    /**
     * Cards are ignored only when both views already show cards. If just one does, the deal is
     * processed. Each value goes through Integer.parseInt, which throws NumberFormatException on a
     * non-numeric string.
     */
    @Override
    public void onCardDealt(FightCardDealInfo cardDealInfo) {

        if (userCardView.getCurrentShowPokerSize() != 0 && othersCardView.getCurrentShowPokerSize() != 0) {
            // exist card on table ,ignore it.
            return;
        }

        Map<Integer, FightCardDealInfo.BeefCardInfo> cardInfo = cardDealInfo.getCardInfo();
        userCardInfo = cardInfo.get(currentUser.getUserId());
        othersCardInfo = cardInfo.get(otherUserId);

        userCards = com.annimon.stream.Stream.of(userCardInfo.getCardList())
                .map(FightingFragment::createCard)
                .collect(com.annimon.stream.Collectors.toList());

        othersCards = com.annimon.stream.Stream.of(othersCardInfo.getCardList())
                .map(FightingFragment::createCardFromValue)
                .collect(com.annimon.stream.Collectors.toList());

        startReleaseCard();
    }

    /**
     * Both helpers parse a decimal string into a Card. Example: "12" gives new Card(12).
     */
    static Card createCard(String value) {
        return new Card(Integer.parseInt(value));
    }

    static Card createCardFromValue(String i) {
        return new Card(Integer.parseInt(i));
    }

    /**
     * The wait countdown is stopped and reset before the rejection text replaces the waiting text.
     */
    @Override
    public void onInviteRejected() {

        if (handler.hasMessages(WAIT_COUNTDOWN_WHAT)) {
            handler.removeMessages(WAIT_COUNTDOWN_WHAT);
            waitCountdown = 20;
            gamePrompt.setText("");
            gamePrompt.setVisibility(View.GONE);
        }
        inviteeAction.setText("玩家拒绝您的邀请");
    }

    /**
     * The wait countdown stops, and the opponent becomes the invitee. A CREATOR takes inviteeRole
     * from the invite user info in this response. The opponent's score and coin texts set here are
     * parsed later during settlement.
     */
    @Override
    public void onInviteeEntered(FightInvitedResultResponse response) {

        if (handler.hasMessages(WAIT_COUNTDOWN_WHAT)) {
            handler.removeMessages(WAIT_COUNTDOWN_WHAT);
            waitCountdown = 20;
            gamePrompt.setText("");
            gamePrompt.setVisibility(View.GONE);
        }

        inviteeAction.setText("玩家正在进入房间");

        otherUserInfo = response.getInviteeUserInfo();
        otherUserId = otherUserInfo.getUserId();
        if (character == FightingCharacter.CREATOR) {
            inviteeRole = response.getInviteUserInfo().getRole();
        }

        othersProfileLayout.setVisibility(View.VISIBLE);
        othersAvatar.setImageURI(otherUserInfo.getAvatar());
        othersName.setText(otherUserInfo.getNickName());
        if (inviteIcon.getVisibility() == View.VISIBLE) {
            inviteIcon.setVisibility(View.GONE);
        }
        othersScoreLayout.setVisibility(View.VISIBLE);

        othersPointNum.setText(String.valueOf(otherUserInfo.getScore()));
        othersCoinNum.setText(String.valueOf(otherUserInfo.getGamecoin()));
    }

    /**
     * true marks the opponent ready: presenter.setReady(false) and the opponent's prepare icon.
     * Otherwise the start button is hidden and the user's prepare icon is shown.
     */
    @Override
    public void onPrepareChanged(boolean isPreparing) {
        if (isPreparing) {
            presenter.setReady(false);
            otherPrepareIcon.setVisibility(View.VISIBLE);
        } else {
            if (userStartIcon.getVisibility() == View.VISIBLE) {
                userStartIcon.setVisibility(View.GONE);
            }
            userPrepareIcon.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Besides the waiting layout, showCreatorWaiting sets status and the waiting text only for a
     * CREATOR.
     */
    @Override
    public void onInviteeWaiting(String avatar, String name) {
        showCreatorWaiting();
        waitInviteeLayout.setVisibility(View.VISIBLE);
        inviteeAvatar.setImageURI(avatar);
        inviteeName.setText(name);
    }

    /**
     * New coin totals come from the map, and old ones are parsed from the on-screen text. Example:
     * text 500 and new 620 shows "+120" in the theme colour; new 450 shows "-50" in gray. A
     * missing or equal value changes nothing for that side. The change labels hide after 3000 ms
     * either way.
     */
    private void updateCoins(Map<Integer, Long> coinMap) {
        Long currUser = coinMap.get(currentUser.getUserId());
        Long otherUser = coinMap.get(otherUserId);
        Long userCoin = Long.valueOf(userCoinNum.getText().toString());
        Long otherCoin = Long.valueOf(othersCoinNum.getText().toString());

        if (currUser != null && !currUser.equals(userCoin)) {
            userCoinNum.setText(String.valueOf(currUser));

            userCoinsChange.setVisibility(View.VISIBLE);
            if (currUser > userCoin) {
                userCoinsChange.setText("+" + String.valueOf(currUser - userCoin));
                userCoinsChange.setTextColor(getResources().getColor(R.color.color_theme_765));
            } else {
                userCoinsChange.setText(String.valueOf(currUser - userCoin));
                userCoinsChange.setTextColor(getResources().getColor(R.color.hint_gray));
            }
        }

        if (otherUser != null && !otherUser.equals(otherCoin)) {
            othersCoinNum.setText(String.valueOf(otherUser));

            othersCoinsChange.setVisibility(View.VISIBLE);
            if (otherUser > otherCoin) {
                othersCoinsChange.setText("+" + String.valueOf(otherUser - otherCoin));
                othersCoinsChange.setTextColor(getResources().getColor(R.color.color_theme_765));
            } else {
                othersCoinsChange.setText(String.valueOf(otherUser - otherCoin));
                othersCoinsChange.setTextColor(getResources().getColor(R.color.hint_gray));
            }
        }

        handler.postDelayed(FightingFragmentHideCoinChangeRunnable.create(this), 3000);
    }

    void hideCoinChange() {
        userCoinsChange.setVisibility(View.GONE);
        othersCoinsChange.setVisibility(View.GONE);
    }

    /**
     * Unlike coins, point values here are deltas added to the displayed number. Example: 1200 with
     * a delta of -300 shows 900. Both deltas are kept for showResultPrompt.
     */
    private void updatePoints(Map<Integer, Long> pointMap) {
        userGoldChange = pointMap.get(currentUser.getUserId());
        otherGoldChange = pointMap.get(otherUserId);

        if (userGoldChange != null) {
            long currPoint = Long.valueOf(userPointNum.getText().toString());
            userPointNum.setText(String.valueOf(currPoint + userGoldChange));
        }

        if (otherGoldChange != null) {
            long otherPoint = Long.valueOf(othersPointNum.getText().toString());
            othersPointNum.setText(String.valueOf(otherPoint + otherGoldChange));
        }
    }

    /**
     * Points and coins update first. Beaten 0 means no surrender, so any bet choice not yet
     * received is filled in from the times map. A beaten id matching either player stops the
     * doubling phase instead. The point-phase runnable then runs after 3000 ms.
     */
    @Override
    public void onAccountSettled(FightAccountResponse accountResponse) {

        updatePoints(accountResponse.getAccounts());
        updateCoins(accountResponse.getCoins());

        if (accountResponse.getBeaten() == 0) {
            Map<Integer, Integer> times = accountResponse.getTimes();
            if (times != null && times.size() > 0) {

                if (!userBetDone && times.get(currentUser.getUserId()) != null) {
                    // A times value of 1 is shown as double, and any other value as no-double.
                    // Filling in both sides this way can also cancel the doubling countdown inside
                    // onBetChoice.
                    onBetChoice(false, times.get(currentUser.getUserId()) == 1, false);
                }
                if (!otherBetDone && times.get(otherUserId) != null) {
                    onBetChoice(true, times.get(otherUserId) == 1, false);
                }
            }
        } else {

            // Only a surrender by one of the two known players is handled. The countdown is reset
            // even if it had already ended.
            if (accountResponse.getBeaten() == currentUser.getUserId()
                    || accountResponse.getBeaten() == otherUserId) {

                if (handler.hasMessages(DOUBLE_COUNTDOWN_WHAT)) {
                    handler.removeMessages(DOUBLE_COUNTDOWN_WHAT);
                }
                doubleCountdown = 8;
                gamePrompt.setText("");
                gamePrompt.setVisibility(View.GONE);

                betOperationLayout.setVisibility(View.GONE);

                if (cardStage == 1) {
                    // reset user card
                    resetUserCard();
                }
            }
        }

        handler.postDelayed(FightingFragmentPointPhaseRunnable.create(this), 3000);

    }

    /**
     * Returns the opponent area to its empty state. The point and coin texts go back to "0" so
     * later parsing still works. Any exception is printed and swallowed.
     */
    @Override
    public void onInviteCancelled() {
        try {
            presenter.setReady(true);
            otherPrepareIcon.setVisibility(View.GONE);

            inviteIcon.setVisibility(View.VISIBLE);

            othersProfileLayout.setVisibility(View.GONE);
            othersAvatar.setImageResource(R.drawable.default_avatar);
            othersName.setText("");
            othersScoreLayout.setVisibility(View.GONE);

            othersPointNum.setText("0");
            othersCoinNum.setText("0");
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void hideWaitingInvitee() {
        waitInviteeLayout.setVisibility(View.GONE);
    }

    @Override
    public void setCharacter(FightingCharacter character) {
        this.character = character;
    }

    /**
     * A score of 0 leaves the displayed points unchanged. Coins come from the cached user detail
     * info when present.
     */
    @Override
    public void updateUserScore(long score) {
        userScoreLayout.setVisibility(View.VISIBLE);
        if (score != 0) {
            userPointNum.setText(String.valueOf(score));
        }
        if (userDetailInfo != null) {
            userCoinNum.setText(String.valueOf(userDetailInfo.getUserAccount().getGameCoinCurrNum()));
        }
    }

    /**
     * true hides the broadcast bar and false shows it.
     */
    private void setBroadcastVisible(boolean visible) {
        if (visible) {
            includeMarqueeBroadcast.setVisibility(View.GONE);
        } else {
            includeMarqueeBroadcast.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Empty or null content is ignored, and the bar stays as it was.
     */
    @Override
    public void showBroadcast(SpannableString content) {
        if (!TextUtils.isEmpty(content)) {
            setBroadcastVisible(false);
            broadcastContent.setText(content);
            broadcastContent.setTextColor(getResources().getColor(R.color.deep_black));
            setBroadcastBackground();
        }
    }

    public void setBroadcastBackground() {
        includeMarqueeBroadcast.setBackgroundColor(getResources().getColor(R.color.background_7_white));
    }

    /**
     * Scales from 0.3 to 1.1 about the centre over 800 ms, after a 200 ms offset. Fill-after holds
     * the 1.1 scale until clearTable clears it. Any exception, such as one from the presenter
     * lookup, is printed and the view is left unchanged.
     */
    public void showPointResult(ViewGroup viewGroup, ImageView resultView, int cardType, int winType) {
        try {
            resultView.setImageResource(presenter.getResultDrawable(cardType, winType));
            ScaleAnimation sa = new ScaleAnimation(0.3f, 1.1f, 0.3f, 1.1f,
                    ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
            sa.setDuration(800);
            sa.setFillAfter(true);
            sa.setStartOffset(200);
            viewGroup.setVisibility(View.VISIBLE);
            viewGroup.startAnimation(sa);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * isRight selects the opponent's floater. Zero changes, a missing view, or a fragment not
     * added (getResources needs it) show nothing. Example: 80 shows "+80" in the theme colour, and
     * -80 shows "-80" in the subtract colour.
     */
    public void showGoldChange(boolean isRight, long goldChange) {
        StrokeTextView goldChangeView;
        if (isRight) {
            goldChangeView = stvOtherGoldComeUp;
        } else {
            goldChangeView = stvUserGoldComeUp;
        }
        if (goldChangeView != null && goldChange != 0 && isAdded()) {
            goldChangeView.setVisibility(View.VISIBLE);
            String goldChangeStr;
            if (goldChange >= 0) {
                goldChangeStr = "+" + String.valueOf(goldChange);
                goldChangeView.setStrokeTextColor(getResources().getColor(R.color.color_theme_765));
            } else {
                goldChangeStr = String.valueOf(goldChange);
                goldChangeView.setStrokeTextColor(getResources().getColor(R.color.color_hundred_number_subtract));
            }
            goldChangeView.setStrokeViewColor(getResources().getColor(R.color.color_hundred_number_stoke));
            goldChangeView.setText(goldChangeStr);

            // 动画
            slideBroadcast(goldChangeView);
        }
    }

    /**
     * Moves the view up by 2.5 times its own height over 4000 ms, held by fill-after. After the
     * same 4000 ms, hideView clears the animation and hides it, so the next show starts from the
     * original position.
     */
    public void slideBroadcast(View view) {
        TranslateAnimation translate = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, -2.5f);
        translate.setDuration(4000);
        translate.setFillAfter(true);
        translate.setInterpolator(new AccelerateDecelerateInterpolator());
        view.startAnimation(translate);

        handler.postDelayed(() -> hideView(view), 4000);
    }

    /**
     * hide view
     */
    static void hideView(View view) {
        // Clearing first drops the fill-after offset before the view is hidden.
        view.clearAnimation();
        view.setVisibility(View.GONE);
    }

    @Override
    public void onBroadcastHidden() {
        setBroadcastVisible(true);
    }

    /* exit fight game */
    public void exitFight() {
        // Only sends the close request. Finishing the activity is left to the caller.
        presenter.sendCloseRequest();
    }

    @Override
    public Context getContext() {
        // Returns the host activity, which is null once the fragment is detached.
        return getActivity();
    }

    @Override
    public FightingPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void onDestroyView() {
        // Detaching the presenter, and removing all handler callbacks and messages (a null token
        // matches all), stops countdown ticks and delayed runnables from touching views after
        // unbind.
        super.onDestroyView();
        if (presenter != null) {
            presenter.detachView();
        }
        handler.removeCallbacksAndMessages(null);
        if (unbinder != null) {
            unbinder.unbind();
        }

    }

}
