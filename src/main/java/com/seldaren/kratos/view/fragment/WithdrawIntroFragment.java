/*
 * Static help page for withdrawals. It sets the header title, renders an HTML-formatted string
 * resource as the intro text, and finishes the activity from the back icon. It implements
 * WithdrawView, but no presenter is created here, and showRecords does nothing.
 */
package com.seldaren.kratos.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import io.realm.RealmResults;

import com.seldaren.kratos.R;
import com.seldaren.kratos.data.api.response.realm.RealmWithdrawDetail;
import com.seldaren.kratos.view.contract.WithdrawView;

public class WithdrawIntroFragment extends BaseFragment implements View.OnClickListener, WithdrawView {

    @BindView(R.id.header_bar_title_text)
    TextView headerTitle;
    @BindView(R.id.back_icon)
    ImageView back;
    @BindView(R.id.withdraw_intro_content)
    TextView tvIntro;
    private Unbinder unbinder;

    public WithdrawIntroFragment() {
        // Required empty public constructor
    }


    public static WithdrawIntroFragment newInstance() {
        return new WithdrawIntroFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.withdraw_intro_fragment, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initData();
        bindListeners();
        return rootView;
    }

    private void initData() {
        headerTitle.setText(R.string.withdraw_text);
        // Html.fromHtml turns the markup in the resource into styled text before it is shown.
        tvIntro.setText(Html.fromHtml(getString(R.string.withdraw_intro_text)));
    }

    private void bindListeners() {
        back.setOnClickListener(this);
    }

    /**
     * Required by WithdrawView; this page has no records to show.
     */
    @Override
    public void showRecords(RealmResults<RealmWithdrawDetail> records) {

    }

    @Override
    public void onClick(View v) {
        // Only the back icon is registered with this listener.
        if (v == back) {
            closePage();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public Context getContext() {
        return getActivity();
    }

    @Override
    public void closePage() {
        // Skips finish when the fragment is no longer attached to an activity.
        if (getActivity() != null) {
            getActivity().finish();
        }
    }
}
