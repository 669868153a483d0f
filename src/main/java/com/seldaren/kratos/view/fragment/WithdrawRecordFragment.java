/*
 * A fragment implementing EventView, with an EventPresenter injected into a package-visible field.
 * newInstance attaches an empty arguments Bundle. onCreateView inflates
 * R.layout.private_live_setting_layout, binds ButterKnife fields to it, then runs initViews and
 * initData before returning the view.
 */
package com.seldaren.kratos.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.seldaren.kratos.R;
import com.seldaren.kratos.presenter.EventPresenter;
import com.seldaren.kratos.view.contract.EventView;

import javax.inject.Inject;

public class WithdrawRecordFragment extends BaseFragment implements EventView {

    @Inject
    EventPresenter presenter;

    private Unbinder unbinder;

    public static WithdrawRecordFragment newInstance() {
        WithdrawRecordFragment fragment = new WithdrawRecordFragment();
        // An empty Bundle still makes getArguments non-null for any code that reads it later.
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.private_live_setting_layout,
                container, false);
        // Binding comes before initViews and initData, so any bound fields are already set when
        // those methods run.
        unbinder = ButterKnife.bind(this, view);
        initViews();
        initData();
        return view;
    }

    private void initViews() {

    }

    private void initData() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
