/*
 * Runs the daily sign-in screen, which awards coins. It loads the coin balance and the award list
 * for four slots: days one, two, three, and three-plus. Each award fills two parallel sets of text
 * views and layouts. After the awards arrive, the sign state is fetched. It marks today's slot,
 * picks today's award and styles the sign button as available or already taken. A tap on the
 * button submits the sign. Success logs an event with the streak day and reloads the balance and
 * state.
 */
package com.seldaren.kratos.view.fragment;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.seldaren.kratos.R;
import com.seldaren.kratos.data.api.DataClient;
import com.seldaren.kratos.data.api.response.BaseResponse;
import com.seldaren.kratos.data.api.response.SignResponse;
import com.seldaren.kratos.data.api.response.UserAccount;
import com.seldaren.kratos.data.api.response.UserCanSign;
import com.seldaren.kratos.event.RedeemEvent;
import com.seldaren.kratos.util.EventUtils;
import com.seldaren.kratos.view.customview.NormalTypeFaceTextView;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SignTodayForCoinFragment extends BaseFragment {


    /**
     * This list and the three below it are kept in slot order: day one, two, three, then
     * three-plus. The same index picks matching views in each.
     */
    private List<TextView> coinTextViews = new ArrayList<>();
    private List<TextView> coinTextViewsExtra = new ArrayList<>();
    @BindView(R.id.header_bar_title_text)
    TextView headerBarTitle;
    @BindView(R.id.back_icon)
    ImageView backIcon;
    @BindView(R.id.sign_first_day)
    LinearLayout signFirstDay;
    @BindView(R.id.sign_first_day_1)
    LinearLayout signFirstDay_1;
    @BindView(R.id.sign_second_day)
    LinearLayout signSecondDay;
    @BindView(R.id.sign_second_day_1)
    LinearLayout signSecondDay_1;
    @BindView(R.id.sign_third_day)
    LinearLayout signThidrDay;
    @BindView(R.id.sign_third_day_1)
    LinearLayout signThidrDay_1;
    @BindView(R.id.sign_third_more_day)
    LinearLayout signThreeMoreDay;
    @BindView(R.id.sign_third_more_day_1)
    LinearLayout signThreeMoreDay_1;
    @BindView(R.id.sign_one_coin_num)
    TextView oneCoinNum;
    @BindView(R.id.sign_one_coin_num_1)
    TextView oneCoinNum_1;
    @BindView(R.id.sign_two_coin_num)
    TextView twoCoinNum;
    @BindView(R.id.sign_two_coin_num_1)
    TextView twoCoinNum_1;
    @BindView(R.id.sign_three_coin_num)
    TextView threeCoinNum;
    @BindView(R.id.sign_three_coin_num_1)
    TextView threeCoinNum_1;
    @BindView(R.id.sign_more_than_three_coin_num)
    TextView moreThanThreeCoin;
    @BindView(R.id.sign_more_than_three_coin_num_1)
    TextView moreThanThreeCoin_1;
    @BindView(R.id.coin_num)
    NormalTypeFaceTextView coinNum;
    @BindView(R.id.layout_sign)
    NormalTypeFaceTextView signLayout;
    /**
     * Holds the award list from the server. showSignState indexes into it, so it has to be filled
     * before the state arrives.
     */
    private List<SignResponse> signResponses = new ArrayList<>();
    private List<View> dayLayouts = new ArrayList<>();
    private List<View> dayLayoutsExtra = new ArrayList<>();
    private Unbinder unbinder;
    private UserCanSign userCanSign;
    private SignResponse todaySign;
    /**
     * The streak day from the last sign-state reply. It is also sent with the success event.
     */
    private int signDay;
    private ValueAnimator animator;

    public static SignTodayForCoinFragment newInstance() {
        return new SignTodayForCoinFragment();
    }

    @SuppressLint("DefaultLocale")
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.sign_today_fragment_layout, container, false);
        unbinder = ButterKnife.bind(this, view);

        initViews();
        bindClickListeners();
        return view;
    }


    private void bindClickListeners() {
        AnimationSet animationSet = new AnimationSet(true);
        ScaleAnimation animation = new ScaleAnimation(1.0f, 1.3f, 1.0f, 1.3f, Animation.RELATIVE_TO_SELF, 0.5f, Animation
                .RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(100);
        ScaleAnimation animation1 = new ScaleAnimation(1.3f, 0.5f, 1.3f, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f, Animation
                .RELATIVE_TO_SELF, 0.5f);
        animation1.setDuration(150);
        animation1.setStartOffset(100);
        animationSet.addAnimation(animation);
        animationSet.addAnimation(animation1);
        backIcon.setOnClickListener(this::onBackClick);
        signLayout.setOnClickListener(this::onSignClick);
    }

    final void onBackClick(View view) {
        getActivity().finish();
    }

    void onSignClick(View view) {
        signToday();
    }

    @SuppressLint("DefaultLocale")
    private void initViews() {
        headerBarTitle.setText(R.string.get_coins_for_free);

        // The balance request goes out before the view lists are filled; its callback only touches
        // coinNum.
        loadUserAccount();

        coinTextViews.add(oneCoinNum);
        coinTextViews.add(twoCoinNum);
        coinTextViews.add(threeCoinNum);
        coinTextViews.add(moreThanThreeCoin);
        coinTextViewsExtra.add(oneCoinNum_1);
        coinTextViewsExtra.add(twoCoinNum_1);
        coinTextViewsExtra.add(threeCoinNum_1);
        coinTextViewsExtra.add(moreThanThreeCoin_1);
        dayLayoutsExtra.add(signFirstDay_1);
        dayLayoutsExtra.add(signSecondDay_1);
        dayLayoutsExtra.add(signThidrDay_1);
        dayLayoutsExtra.add(signThreeMoreDay_1);
        dayLayouts.add(signFirstDay);
        dayLayouts.add(signSecondDay);
        dayLayouts.add(signThidrDay);
        dayLayouts.add(signThreeMoreDay);
        // Sent after the lists are filled, because the callback indexes into them.
        DataClient.fetchSignList(this::showAwardCoins, SignTodayForCoinFragment::onAwardsError);
    }


    /**
     * Assigns signResponses before requesting sign info, because showSignState reads it. The loop
     * indexes four-element view lists, so more than four awards would go past their end. The
     * sign-info request is issued once per award.
     */
    void showAwardCoins(List<SignResponse> result) {
        if (coinTextViews != null) {
            signResponses = result;
            for (int i = 0; i < result.size(); i++) {
                coinTextViews.get(i).setText(String.valueOf(result.get(i).getAwardCoin()));
                coinTextViewsExtra.get(i).setText(String.valueOf(result.get(i).getAwardCoin()));
                loadSignInfo();
            }
        }
    }

    static void onAwardsError(DataClient.Code code, String message, List<SignResponse> result) {

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    public void loadSignInfo() {
        DataClient.fetchUserCanSign(this::showSignState,
                SignTodayForCoinFragment::onSignInfoError);
    }

    void showSignState(UserCanSign result) {
        userCanSign = result;
        signDay = result.getSignDay();
        showSignDay(signDay);
        if (result.isCanSign()) {
            // Maps the streak day to a slot index. Example: day 2 gives index 1, and day 5 gives
            // index 3 because days past three share the last slot.
            todaySign = signResponses.get(signDay < 4 ? signDay - 1 : 3);
            if (signLayout != null) {
                signLayout.setText("签到");
                ((GradientDrawable) signLayout.getBackground()).setColor(0xFFFFB641);
            }
        } else {
            if (signLayout != null) {
                signLayout.setText("已领取");
                ((GradientDrawable) signLayout.getBackground()).setColor(0xFFE7E7E7);
            }
            // Posted only when signing is not available.
            EventBus.getDefault().post(new RedeemEvent(false));
        }
    }

    static void onSignInfoError(DataClient.Code code, String message, UserCanSign result) {

    }

    public void signToday() {
        // Relies on the last sign-state reply; before it arrives, userCanSign is null and the tap
        // only shows the signed-today toast.
        if (userCanSign != null && userCanSign.isCanSign()) {
            try {
                loadSignInfo();
                DataClient.submitSign(this::onSignSuccess,
                        SignTodayForCoinFragment::onSignError);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Toast.makeText(getActivity(), R.string.signed_today, Toast.LENGTH_SHORT).show();
        }

    }

    void onSignSuccess(BaseResponse result) {

        HashMap<String, String> properties = new HashMap<>();
        // Sends the streak day as it was before this sign; the reload below may change it.
        properties.put("day", "" + signDay);
        EventUtils.getInstance().logEvent(getActivity(), properties);

        loadUserAccount();
        loadSignInfo();
    }

    static void onSignError(DataClient.Code code, String message, BaseResponse result) {

    }

    public void loadUserAccount() {
        // A null error callback is passed, so this code does nothing when a balance request fails.
        DataClient.fetchUserAccount(this::showCoinBalance, null);
    }

    void showCoinBalance(UserAccount result) {
        // coinNum is checked because the reply can arrive after onDestroyView has unbound it.
        if (coinNum != null) {
            coinNum.setText(String.valueOf(result.getGameCoinCurrNum()));
        }
    }

    /**
     * Assumes day is at least 1. It hides every alternate layout and then shows only the one for
     * this slot. It also hides that slot's normal layout, leaving the other normal layouts
     * unchanged. Example: day 4 shows the three-plus alternate and hides the three-plus normal
     * layout.
     */
    public void showSignDay(int day) {
        for (int j = 0; j < dayLayoutsExtra.size(); j++) {
            dayLayoutsExtra.get(j).setVisibility(View.GONE);
        }
        dayLayoutsExtra.get(day < 4 ? day - 1 : 3).setVisibility(View.VISIBLE);
        dayLayouts.get(day < 4 ? day - 1 : 3).setVisibility(View.GONE);
    }

    @Override
    public void onDestroy() {
        // Cancels the animator only when one exists and is running.
        if (animator != null && animator.isRunning()) {
            animator.cancel();
        }
        super.onDestroy();
    }

}
