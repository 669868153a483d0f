/*
 * Hosts a registration settings screen where the user picks an avatar image, chooses a gender and
 * submits a phone number. onCreateView binds the views with Butter Knife, then injects the
 * presenter through a component built around a RegisterModule that wraps this fragment, and then
 * attaches the click listeners. Clicks go either to the presenter or to an image picker. The
 * presenter answers through the ActionView callbacks, which update the gender row, the avatar and
 * a progress dialog. Results from launched activities come back through onActivityResult and are
 * routed by request code.
 */
package com.seldaren.kratos.view.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.seldaren.kratos.R;
import com.seldaren.kratos.component.RegisterSettingComponentImpl;
import com.seldaren.kratos.di.module.RegisterModule;
import com.seldaren.kratos.presenter.RegisterSettingPresenter;
import com.seldaren.kratos.util.ActivityResultUtils;
import com.seldaren.kratos.util.BitmapUtils;
import com.seldaren.kratos.view.contract.ActionView;
import com.seldaren.kratos.view.customview.KratosEditText;
import com.seldaren.kratos.view.customview.KratosTextView;
import com.seldaren.kratos.view.customview.NormalTypeFaceTextView;

public class RegisterSettingFragment extends BaseFragment implements ActionView {
    /**
     * Holds the Butter Knife binding made in onCreateView; it is released in onDestroyView.
     */
    private Unbinder unbinder;
    @Inject
    RegisterSettingPresenter presenter;
    @BindView(R.id.container)
    LinearLayout container;
    @BindView(R.id.header_bar_title_text)
    TextView headerBarTitleText;
    @BindView(R.id.back_icon)
    ImageView backIcon;
    @BindView(R.id.bind_phone_num_et)
    KratosEditText bindPhoneNumEt;
    @BindView(R.id.layout_headview)
    RelativeLayout layoutHeadview;
    @BindView(R.id.imageview_headview)
    SimpleDraweeView imageviewHeadview;
    @BindView(R.id.imageview_gender)
    ImageView imageviewGender;
    @BindView(R.id.textview_gender)
    NormalTypeFaceTextView textviewGender;
    @BindView(R.id.layout_gender)
    LinearLayout layoutGender;
    @BindView(R.id.textview_sure)
    KratosTextView textviewSure;

    /**
     * Set by showRetry and dismissed by hideRetry; it stays null if showRetry was never called,
     * which is the case hideRetry checks for.
     */
    private ProgressDialog progressDialog;


    public static RegisterSettingFragment newInstance() {
        RegisterSettingFragment fragment = new RegisterSettingFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.register_setting_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Views are bound before injection, and listeners are attached last, because bindListeners
        // dereferences the bound views and its handlers call the injected presenter.
        initComponent();
        bindListeners();
        return view;
    }

    private void initComponent() {
        RegisterSettingComponentImpl.builder()
                .setModule(new RegisterModule(this))
                .build()
                .injectFragment(this);
    }

    private void bindListeners() {
        layoutHeadview.setOnClickListener(this::onHeadViewClick);
        layoutGender.setOnClickListener(this::onGenderClick);
        textviewSure.setOnClickListener(this::onSureClick);
        backIcon.setOnClickListener(this::onBackClick);
    }

    /**
     * 点击头像
     */
    final void onHeadViewClick(View view) {
        // Any exception from starting the picker is only printed, so a failed launch leaves the
        // screen unchanged.
        try {
            BitmapUtils.pickImage(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 点击性别
     */
    final void onGenderClick(View view) {
        presenter.selectGender();
    }

    /**
     * 点击确定
     */
    final void onSureClick(View view) {
        // The text is trimmed before it reaches the presenter, so an empty or all-space field
        // arrives as an empty string.
        presenter.bindPhone(bindPhoneNumEt.getText().toString().trim());
    }

    /**
     * 点击返回按钮
     */
    void onBackClick(View view) {
        getActivity().finish();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
        // Presenter teardown runs after unbinding, each time the view is destroyed.
        presenter.onDestroy();
    }

    @Override
    public void hideLoading() {
        // Finishes the host activity instead of hiding an indicator; the null check skips this
        // when the fragment is already detached.
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public void showRetry() {
        // Shows a modal progress dialog that is indeterminate and cannot be cancelled by the user,
        // so it stays until hideRetry dismisses it.
        progressDialog = ProgressDialog.show(getActivity(), getString(R.string.tips_text), getString(R.string.setting_image), true, false);
    }

    @Override
    public void hideRetry() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void showCount(final int count) {
        // Treats count as a gender code: 1 selects the male icon and label, and any other value,
        // such as 0 or 2, selects the female pair.
        imageviewGender.setImageResource(count == 1 ? R.drawable.gender_male : R.drawable.gender_female);
        textviewGender.setText(count == 1 ? R.string.male_text : R.string.female_text);
    }

    @Override
    public void showMessage(String path) {
        imageviewHeadview.setImageURI(Uri.parse("file://" + path));
    }

    @Override
    public Context getContext() {
        // Returns the host activity, so the result is null while the fragment is detached.
        return getActivity();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 goes to ActivityResultUtils together with this fragment, code 2 goes to
        // the presenter's avatar handling, and other codes are ignored; data is passed on as
        // received, including null.
        switch (requestCode) {
            case 1:
                ActivityResultUtils.handleResult(data, this);
                break;
            case 2:
                presenter.handleAvatarResult(data);
                break;
            default:
                break;
        }
    }
}
