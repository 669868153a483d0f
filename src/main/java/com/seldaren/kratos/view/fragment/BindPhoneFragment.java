/*
 * Screen for entering a phone number and an SMS code, used either to log in or to bind a phone,
 * depending on the is_login argument. Tapping get-code checks the number and opens a swipe
 * captcha. When onCaptchaPassed arrives, the presenter sends the code, and restartCountdown runs a
 * Timer that locks the button for 120 seconds. The action button hands the number and code to
 * presenter.login. onDestroyView stops the timer, unbinds the views and detaches the presenter.
 */
package com.seldaren.kratos.view.fragment;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.seldaren.kratos.R;
import com.seldaren.kratos.component.BindPhoneFragmentComponentImpl;
import com.seldaren.kratos.di.module.BindPhoneModule;
import com.seldaren.kratos.presenter.LoginPresenter;
import com.seldaren.kratos.util.MobileUtil;
import com.seldaren.kratos.util.ScreenUtil;
import com.seldaren.kratos.view.contract.BindPhoneView;
import com.seldaren.kratos.view.customview.KratosEditText;
import com.seldaren.kratos.view.customview.KratosTextView;
import com.seldaren.kratos.view.customview.customDialog.SwipeCaptchaDialog;

import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

public class BindPhoneFragment extends BaseFragment implements View.OnClickListener, BindPhoneView {
    /**
     * Ticks are counted from 1, and the button stays locked while the count is below this value.
     * It therefore shows 120 down to 1 and unlocks on the 121st tick.
     */
    private static final int COUNTDOWN_SECONDS = 121;
    @BindView(R.id.bind_phone_num_et)
    KratosEditText etNum;
    @BindView(R.id.bind_phone_security_code_et)
    KratosEditText etSecurityCode;
    @Inject
    LoginPresenter presenter;
    @BindView(R.id.bind_phone_get_security_code_tv)
    KratosTextView tvGetSecurityCode;
    @BindView(R.id.bind_phone_action_tv)
    KratosTextView tvAction;
    @BindView(R.id.back_icon)
    ImageView back;
    @BindView(R.id.header_bar_title_text)
    TextView headerTitle;
    @BindView(R.id.iv_close_icon)
    RelativeLayout ivCloseIcon;
    @BindView(R.id.container)
    LinearLayout container;
    private Unbinder unbinder;
    private SwipeCaptchaDialog captchaDialog;
    private String phoneNumber;
    private Timer timer;
    private TimerTask timerTask;

    /**
     * Ticks elapsed in the current countdown; updateCountdownText increments it and
     * restartCountdown resets it to 0.
     */
    int countdown = 0;


    /**
     * The is_login flag travels in the arguments bundle, which survives fragment recreation;
     * initData passes that bundle to presenter.restoreState.
     */
    public static BindPhoneFragment newInstance(boolean isLogin) {
        BindPhoneFragment fragment = new BindPhoneFragment();
        Bundle args = new Bundle();
        args.putBoolean("is_login", isLogin);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.bind_phone_fragment, container, false);
        rootView.setOnTouchListener(BindPhoneFragment::consumeTouch);
        unbinder = ButterKnife.bind(this, rootView);
        initData();
        setupListeners();
        return rootView;
    }

    // Swallows every touch so it does not reach the views underneath.
    static boolean consumeTouch(View rootView, MotionEvent motionEvent) {
        return true;
    }

    private void initData() {
        // Injection has to run first, because every following line goes through presenter.
        BindPhoneFragmentComponentImpl.builder()
                .setModule(new BindPhoneModule(this))
                .build()
                .injectFragment(this);
        presenter.restoreState(getArguments());
        headerTitle.setText(presenter.isLogin() ? R.string.login_by_mobile : R.string.bind_phone_bind_phone_num);
        tvAction.setText(presenter.isLogin() ? "登录" : "确定绑定");
        // Focus and the keyboard are requested 350 ms later rather than now. focusPhoneInput
        // null-checks etNum because unbinding may have cleared it by then.
        etNum.postDelayed(this::focusPhoneInput, 350L);
    }

    final void focusPhoneInput() {
        if (etNum != null) {
            etNum.requestFocus();
            ScreenUtil.showSoftInput(etNum);
        }
    }

    private void setupListeners() {
        tvGetSecurityCode.setOnClickListener(this);
        tvAction.setOnClickListener(this);
        back.setOnClickListener(this);
        ivCloseIcon.setOnClickListener(this);
        etNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The action button's background is fully opaque when checkMobile returns MARRY,
                // and uses 0x99 alpha (about 60 percent) otherwise. Only the colour changes, not
                // whether the button can be clicked.
                if (MobileUtil.checkMobile(s.toString()) == MobileUtil.CheckMobileState.MARRY) {
                    ((GradientDrawable) tvAction.getBackground()).setColor(0xFFFF8D33);
                } else {
                    ((GradientDrawable) tvAction.getBackground()).setColor(0x99FF8D33);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v == tvGetSecurityCode) {
            // The trimmed number is kept in phoneNumber, which onCaptchaPassed sends later.
            phoneNumber = etNum.getText().toString().trim();
            // Every state other than MARRY shows the same prompt toast and opens no captcha.
            switch (MobileUtil.checkMobile(phoneNumber)) {
                case NULL:
                case CHECK:
                case NOT:
                    Toast.makeText(getContext(), R.string.input_phone_no, Toast.LENGTH_SHORT).show();
                    break;
                case MARRY:
                    ScreenUtil.hideSoftInput(v);
                    captchaDialog = new SwipeCaptchaDialog.Builder(getContext()).build();
                    break;
            }
        } else if (v == tvAction) {
            presenter.login(etNum.getText().toString(), etSecurityCode.getText().toString().trim());
            ScreenUtil.hideSoftInput(etNum);
        } else if (v == back) {
            closeFragment();
            ScreenUtil.hideSoftInput(v);
        } else if (v == ivCloseIcon) {
            etNum.getText().clear();
        }
    }

    @Override
    public void onCaptchaPassed() {
        // captchaDialog is set only after a MARRY number was entered, so a callback that arrives
        // without a dialog sends nothing.
        if (captchaDialog != null) {
            captchaDialog.dismiss();
            presenter.sendAuthCode(phoneNumber);
        }
    }

    @Override
    public void restartCountdown() {
        // When a timer is already running, startCountdown adds no second task, so the running task
        // simply carries on counting from 0.
        countdown = 0;
        startCountdown();
    }

    private void startCountdown() {
        // timerTask serves as the running flag. stopCountdown nulls it so a later start creates a
        // fresh Timer, because a cancelled java.util.Timer cannot be scheduled again.
        if (timerTask == null) {
            timer = new Timer();
            timerTask = new Countdown();
            // A zero delay makes the first tick immediate: countdown becomes 1 and the button
            // reads 121 - 1 = 120.
            timer.scheduleAtFixedRate(timerTask, 0, 1000);
        }
    }

    /**
     * One tick a second on the Timer's thread; the text is updated on the main looper.
     */
    final class Countdown extends TimerTask {
        @Override
        public void run() {
            new Handler(Looper.getMainLooper()).post(CountdownTextRunnable.create(this));
        }

        final void updateCountdownText() {
            // Ticks that arrive after the fragment has left its activity are ignored.
            if (getActivity() == null) {
                return;
            }
            countdown++;
            if (countdown < COUNTDOWN_SECONDS) {
                tvGetSecurityCode.setBackgroundResource(R.drawable.gray_12_oval_shape);
                tvGetSecurityCode.setTextColor(getResources().getColor(R.color.color_989898));
                tvGetSecurityCode.setTextSize(11.0f);
                tvGetSecurityCode.setEnabled(false);
                tvGetSecurityCode.setText(String.format(getString(R.string.bind_phone_resent_get_code), 121 - countdown));
            } else {
                stopCountdown();
                tvGetSecurityCode.setBackgroundResource(R.drawable.login_code_shape);
                tvGetSecurityCode.setTextColor(getResources().getColor(R.color.white));
                tvGetSecurityCode.setEnabled(true);
                tvGetSecurityCode.setTextSize(14.0f);
                tvGetSecurityCode.setText(getString(R.string.bind_phone_get_code));
            }
        }
    }

    /**
     * Does nothing when no countdown runs; otherwise it cancels both the task and the Timer and
     * nulls them so that startCountdown can schedule again.
     */
    final void stopCountdown() {
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
            timer.cancel();
            timer = null;
        }
    }

    @Override
    public void onDestroyView() {
        // The keyboard is hidden before super and unbind, while etNum is still bound.
        ScreenUtil.hideSoftInput(etNum);

        super.onDestroyView();
        // Stopping the timer here keeps further ticks from reaching views that unbinding is about
        // to clear.
        stopCountdown();
        if (unbinder != null) {
            unbinder.unbind();
        }
        presenter.detachView();
    }

    @Override
    public void closeFragment() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public Context getContext() {
        return getActivity();
    }


}
