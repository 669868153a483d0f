/*
 * Confirmation page after a withdrawal. It shows the amount given to newInstance with two
 * decimals, and the current user's WeChat name inside a formatted string. The confirm button and
 * the back icon both finish the hosting activity.
 */
package com.seldaren.kratos.view.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.seldaren.kratos.KratosApplication;
import com.seldaren.kratos.R;
import com.seldaren.kratos.data.api.response.User;
import com.seldaren.kratos.view.customview.NormalTypeFaceTextView;

public class WithdrawFinishFragment extends BaseFragment {

    @BindView(R.id.header_bar_title_text)
    TextView headerBarTitle;
    @BindView(R.id.back_icon)
    ImageView backIcon;
    @BindView(R.id.withdraw_num)
    NormalTypeFaceTextView withdrawNum;
    @BindView(R.id.to_wechat_id)
    NormalTypeFaceTextView toWechatId;
    @BindView(R.id.withdraw_confirm)
    NormalTypeFaceTextView withdrawConfirm;

    private Unbinder unbinder;

    /**
     * This is where the arguments get set. bindData reads "todayWithdraw" from them, so a fragment
     * built any other way has null arguments there.
     */
    public static WithdrawFinishFragment newInstance(float withdraw) {
        WithdrawFinishFragment fragment = new WithdrawFinishFragment();
        Bundle bundle = new Bundle();
        bundle.putFloat("todayWithdraw", withdraw);
        fragment.setArguments(bundle);
        return fragment;
    }

    @SuppressLint("DefaultLocale")
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout
                .withdraw_finish_view, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        bindData();
        bindListeners();
        return rootView;
    }

    @SuppressLint("DefaultLocale")
    private void bindData() {
        float withdrawTodayNum = getArguments().getFloat("todayWithdraw");
        // "%.2f" rounds to two decimals, for example 12.5 becomes "12.50". The decimal separator
        // follows the device's default locale.
        withdrawNum.setText(String.format("%.2f", withdrawTodayNum));
        headerBarTitle.setText(R.string.withdraw_finished);
        // The user's WeChat name fills the placeholder in the withdraw_to_wechat_id string.
        User user = KratosApplication.getCurrentUser();
        toWechatId.setText(String.format(getResources().getString(R.string.withdraw_to_wechat_id), user.getWeixinName()));
    }

    private void bindListeners() {
        withdrawConfirm.setOnClickListener(this::onConfirmClick);
        backIcon.setOnClickListener(this::onBackClick);
    }

    final void onConfirmClick(View view) {
        getActivity().finish();
    }

    void onBackClick(View view) {
        getActivity().finish();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            // Releases the view bindings made in onCreateView.
            unbinder.unbind();
        }
    }
}
