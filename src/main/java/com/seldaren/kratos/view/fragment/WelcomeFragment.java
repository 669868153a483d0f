/*
 * Login screen. It injects WelcomeFragmentPresenter, starts a device login at once, and lets the
 * user pick WeChat, QQ, Weibo or phone login by tapping an icon. Each tap passes an index to
 * selectLoginType, which sets loginType and then calls performLogin to start the matching
 * presenter login. The presenter drives the view back through WelcomeView callbacks: background
 * image, default image, loading dialog, pending flag and closePage. selectionPending makes the
 * first selectLoginType call, from initViews, set the default type without logging in.
 */
package com.seldaren.kratos.view.fragment;

import android.animation.ValueAnimator;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.seldaren.kratos.R;
import com.seldaren.kratos.di.component.DaggerWelcomeComponent;
import com.seldaren.kratos.di.module.WelcomeModule;
import com.seldaren.kratos.presenter.WelcomeFragmentPresenter;
import com.seldaren.kratos.util.DeviceUtils;
import com.seldaren.kratos.util.EventUtils;
import com.seldaren.kratos.util.FrescoImageLoader;
import com.seldaren.kratos.view.contract.WelcomeView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class WelcomeFragment extends BaseFragment implements WelcomeView {

    @Inject
    WelcomeFragmentPresenter presenter;

    @BindView(R.id.login_bg)
    SimpleDraweeView loginBg;
    @BindView(R.id.iv_default_image)
    ImageView ivDefaultImage;

    @BindView(R.id.login_wechat)
    ImageView loginWechat;
    @BindView(R.id.login_weibo)
    ImageView loginWeibo;
    @BindView(R.id.login_qq)
    ImageView loginQq;
    @BindView(R.id.login_phone)
    ImageView loginPhone;

    private Unbinder unbinder;
    /**
     * Defaults to WECHAT, the same type initViews selects with index 0.
     */
    private LoginType loginType = LoginType.WECHAT;
    private boolean loginPending;
    /**
     * In onDestroyView each animator loses its update listeners and is ended, then the list is set
     * to null.
     */
    private ArrayList<ValueAnimator> animators = new ArrayList<>();
    /**
     * True only until the first selectLoginType call finishes; after that, every call to it starts
     * a login.
     */
    private boolean selectionPending = true;
    private ProgressDialog loadingDialog;

    // Consumes every touch on the root view.
    static boolean consumeTouch(View v, MotionEvent event) {
        return true;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.welcome_fragment, container, false);
        rootView.setOnTouchListener(WelcomeFragment::consumeTouch);
        unbinder = ButterKnife.bind(this, rootView);
        initViews();
        onViewsReady();
        return rootView;
    }

    private void initViews() {
        DaggerWelcomeComponent.builder().setModule(new WelcomeModule(this)).build()
                .injectFragment(this);
        // Device login starts as soon as the views are bound, before any tap.
        presenter.loginWithDevice();
        // Only the WeChat button is widened.
        loginWechat.setLayoutParams(fullWidthParams(loginWechat));
        loginWechat.setOnClickListener(this::onWechatClick);
        loginQq.setOnClickListener(this::onQqClick);
        loginWeibo.setOnClickListener(this::onWeiboClick);
        loginPhone.setOnClickListener(this::onPhoneClick);
        // Initial selection only; selectionPending keeps it from logging in.
        selectLoginType(0);
    }

    final void onWechatClick(View view) {
        // Clearing the flag first makes selectLoginType go on to performLogin. For example, a QQ
        // tap gives index 1, then QQ, then onPrepare, then presenter.loginWithQQ.
        selectionPending = false;
        selectLoginType(0);
        EventUtils.getInstance().trackWechatLogin(getContext());
    }

    final void onQqClick(View view) {
        selectionPending = false;
        selectLoginType(1);
        EventUtils.getInstance().trackQqLogin(getContext());
    }

    final void onWeiboClick(View view) {
        selectionPending = false;
        selectLoginType(2);
        EventUtils.getInstance().trackWeiboLogin(getContext());
    }

    final void onPhoneClick(View view) {
        selectionPending = false;
        selectLoginType(3);
    }

    @NonNull
    private LinearLayout.LayoutParams fullWidthParams(View view) {
        // The cast requires the button's parent to be a LinearLayout. The existing params object
        // is edited in place and returned.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.getLayoutParams();
        // Width is 80% of the screen, truncated to int; for example 1080 px gives 864.
        params.width = (int) (DeviceUtils.getScreenWidth() * 0.8);
        return params;
    }

    private void onViewsReady() {
    }

    private void performLogin() {
        // The pending flag set by the presenter is cleared whenever a login is attempted.
        loginPending = false;
        switch (loginType) {
            case WECHAT:
                // WeChat alone checks that its package is installed. If not, a toast appears, and
                // neither onPrepare nor a presenter login runs.
                if (DeviceUtils.isAppInstalled(getActivity(), "com.tencent.mm")) {
                    onPrepare();
                    presenter.loginWithWechat();
                } else {
                    Toast.makeText(getActivity(), getString(R.string.uninstall_we_chat), Toast.LENGTH_SHORT).show();
                }
                break;
            case WEIBO:
                onPrepare();
                presenter.loginWithWeibo();
                break;
            case QQ:
                onPrepare();
                presenter.loginWithQQ();
                break;
            case PHONE:
                onPrepare();
                presenter.openPhoneLogin();
                break;
        }
    }

    private void selectLoginType(int index) {
        // Indices 0 to 3 map to WECHAT, QQ, WEIBO and PHONE. Any other index leaves loginType
        // unchanged, yet a login with the previous type still runs if not pending.
        switch (index) {
            case 0:
                loginType = LoginType.WECHAT;
                break;
            case 1:
                loginType = LoginType.QQ;
                break;
            case 2:
                loginType = LoginType.WEIBO;
                break;
            case 3:
                loginType = LoginType.PHONE;
                break;
        }

        if (!selectionPending) {
            performLogin();
        }
        // Cleared after the check, so only the very first call skips the login.
        selectionPending = false;
    }

    @Override
    public void onLoginStart() {

    }

    @Override
    public void onPrepare() {
    }

    @Override
    public void onDataReady() {
    }


    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(getContext());
        // Runs on every resume, including the first one right after the view is created.
        presenter.onWechatCancelled();
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(getContext());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (animators != null) {
            for (ValueAnimator animator : animators) {
                animator.removeAllUpdateListeners();
                animator.end();
            }
        }
        // Nulled so that a second pass skips the loop.
        animators = null;
        if (unbinder != null) {
            unbinder.unbind();
        }
        presenter.detachView();
    }

    @Override
    public Context getContext() {
        // Returns the hosting activity, which is null while detached.
        return getActivity();
    }

    @Override
    public void closePage() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public void loadBackground(String url) {
        // Requests the background at the full screen width and height.
        FrescoImageLoader.loadSizedImage(url, loginBg, DeviceUtils.getScreenWidth(),
                DeviceUtils.getScreenHeight());
    }

    @Override
    public void showDefaultImage() {
        ivDefaultImage.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLoading() {
        // Indeterminate and not cancelable, so it stays up until hideLoading dismisses it.
        loadingDialog = ProgressDialog.show(getActivity(), getString(R.string.login_loading), null, true, false);
    }

    @Override
    public void hideLoading() {
        // Safe to call before showLoading, or after the dialog has already closed.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void setLoginPending(boolean pending) {
        this.loginPending = pending;
    }

    @Override
    public void onDestroy() {
        // Detaches again here, after the onDestroyView call, before the superclass runs.
        presenter.detachView();
        super.onDestroy();
    }

    enum LoginType {
        /**
         * Constant order matches the indices selectLoginType maps: 0 WECHAT, 1 QQ, 2 WEIBO, 3
         * PHONE.
         */
        WECHAT, QQ, WEIBO, PHONE
    }
}
