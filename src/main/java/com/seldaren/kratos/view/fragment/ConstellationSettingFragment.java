/*
 * Shows the constellation list a presenter supplies. onCreateView binds the views, injects the
 * presenter through a component around this view, asks it to load the constellations, sets the
 * title and wires the back icon. The presenter answers through showItems, which sets up the
 * RecyclerView on its first call and only swaps data afterwards, and through refreshItem for
 * single rows; onDestroyView unbinds and detaches the presenter.
 */
package com.seldaren.kratos.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.seldaren.kratos.R;
import com.seldaren.kratos.component.ConstellationSettingComponent;
import com.seldaren.kratos.di.module.ConstellationSettingModule;
import com.seldaren.kratos.presenter.ConstellationSettingPresenter;
import com.seldaren.kratos.view.adapter.ConstellationAdapter;
import com.seldaren.kratos.view.contract.ConstellationSettingView;
import com.seldaren.kratos.view.customview.NormalTypeFaceTextView;
import com.seldaren.kratos.view.customview.decoration.DividerItemDecoration;

import java.util.List;

import javax.inject.Inject;

public class ConstellationSettingFragment extends BaseFragment implements ConstellationSettingView {
    @BindView(R.id.setting_recyclerview)
    RecyclerView settingRecyclerview;
    @BindView(R.id.header_bar_title_text)
    TextView headerBarTitleText;
    @BindView(R.id.header_bar_more_operation)
    NormalTypeFaceTextView headerBarMoreOperation;
    @BindView(R.id.back_icon)
    ImageView backIcon;
    @Inject
    ConstellationSettingPresenter presenter;
    private Unbinder unbinder;
    /**
     * Null until the first showItems call, which also marks that the RecyclerView has not yet been
     * configured.
     */
    private ConstellationAdapter adapter;

    public static ConstellationSettingFragment newInstance() {
        ConstellationSettingFragment fragment = new ConstellationSettingFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.constellation_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        initPresenter();
        bindListeners();
        return view;
    }


    private void initPresenter() {
        ConstellationSettingComponent.builder().initialize(new ConstellationSettingModule(this)).build().injectFragment(this);
        // The activity is passed as the loading context; the loaded list reaches this fragment
        // through showItems.
        presenter.loadConstellations(getActivity());
        headerBarTitleText.setText(R.string.my_constellation);
    }

    private void bindListeners() {
        backIcon.setOnClickListener(this::onBackClick);
    }

    void onBackClick(View view) {
        getActivity().finish();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
        presenter.detachView();
    }

    @Override
    public void closePage() {
        // Guards against a detached fragment, where getActivity returns null.
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public void showItems(List<ConstellationSettingPresenter.Item> items) {
        if (adapter == null) {
            adapter = new ConstellationAdapter(getActivity(), items);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
            settingRecyclerview.setLayoutManager(layoutManager);
            settingRecyclerview.setItemAnimator(new DefaultItemAnimator());
            settingRecyclerview.addItemDecoration(new DividerItemDecoration());
            // Item changes do not resize the RecyclerView itself, letting it skip relayout on
            // adapter updates.
            settingRecyclerview.setHasFixedSize(true);
            settingRecyclerview.setOverScrollMode(View.OVER_SCROLL_NEVER);
            settingRecyclerview.setAdapter(adapter);
        } else {
            adapter.setItems(items);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void refreshItem(int position) {
        if (adapter != null) {
            adapter.notifyItemChanged(position);
        }
    }

    @Override
    public Context getContext() {
        // Overrides the fragment's context with the hosting activity.
        return getActivity();
    }
}
