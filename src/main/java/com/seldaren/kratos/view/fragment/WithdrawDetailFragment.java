/*
 * Shows the user's withdrawal records in a list, with an empty-state view when there are none.
 * After the views are bound, a WithdrawDetailPresenter is injected and asked to load. It reports
 * back through showRecords, and the list is created on the first call and refreshed on later ones.
 * The back icon leads to closePage, which finishes the activity and detaches the presenter.
 */
package com.seldaren.kratos.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import io.realm.RealmResults;

import com.seldaren.kratos.R;
import com.seldaren.kratos.di.component.DaggerWithdrawDetailComponent;
import com.seldaren.kratos.di.module.WithdrawDetailModule;
import com.seldaren.kratos.data.api.response.realm.RealmWithdrawDetail;
import com.seldaren.kratos.data.cache.AppPrefs;
import com.seldaren.kratos.presenter.WithdrawDetailPresenter;
import com.seldaren.kratos.view.adapter.WithdrawDetailAdapter;
import com.seldaren.kratos.view.contract.WithdrawView;
import com.seldaren.kratos.view.customview.NormalTypeFaceTextView;

public class WithdrawDetailFragment extends BaseFragment implements View.OnClickListener, WithdrawView {

    @Inject
    WithdrawDetailPresenter presenter;

    @BindView(R.id.header_bar_title_text)
    TextView headerTitle;
    @BindView(R.id.back_icon)
    ImageView back;
    /**
     * Wraps the record list; it is hidden while the empty view shows.
     */
    @BindView(R.id.withdraw_container)
    LinearLayout container;
    @BindView(R.id.withdraw_list)
    RecyclerView withdrawList;
    @BindView(R.id.empty_view)
    LinearLayout emptyView;
    @BindView(R.id.empty_view_des)
    NormalTypeFaceTextView emptyDes;
    @BindView(R.id.empty_view_img)
    ImageView emptyImg;
    private Unbinder unbinder;
    private WithdrawDetailAdapter adapter;

    public WithdrawDetailFragment() {
        // Required empty public constructor
    }


    public static WithdrawDetailFragment newInstance() {
        return new WithdrawDetailFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.withdraw_detail_fragment, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initData();
        bindListeners();
        return rootView;
    }

    private void initData() {
        // Injection comes before load so that the presenter exists when it is called.
        DaggerWithdrawDetailComponent.builder().setModule(new WithdrawDetailModule(this)).build()
                .injectFragment(this);
        presenter.load();
        headerTitle.setText(R.string.text_withdraw_record);

        AppPrefs.getUserDetailInfo();
        // The empty-state text and image are set once here; showRecords only toggles visibility.
        emptyDes.setText(R.string.empty_withdraw_record_desc);
        emptyImg.setImageResource(R.drawable.iv_empty_withdraw_record);

    }

    private void bindListeners() {
        back.setOnClickListener(this);
    }

    @Override
    public void showRecords(RealmResults<RealmWithdrawDetail> records) {
        // A null result is treated the same as an empty one.
        if (records == null || records.isEmpty()) {
            container.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        } else {
            container.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        }

        // The adapter is built on the first call even when there are no records, so every later
        // result goes through setDetails and a full refresh.
        if (adapter == null) {
            adapter = new WithdrawDetailAdapter(getActivity(), records);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
            withdrawList.setLayoutManager(layoutManager);
            withdrawList.setHasFixedSize(true);
            withdrawList.setAdapter(adapter);
            withdrawList.setItemAnimator(new DefaultItemAnimator());
            withdrawList.setOverScrollMode(View.OVER_SCROLL_NEVER);
        } else {
            adapter.setDetails(records);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View v) {
        // Only the back icon is registered with this listener; any other view is ignored.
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
        presenter.detachView();
    }

    @Override
    public Context getContext() {
        return getActivity();
    }

    @Override
    public void closePage() {
        // finish is skipped when detached, but the presenter is detached either way. onDestroyView
        // detaches it again.
        if (getActivity() != null) {
            getActivity().finish();
        }
        presenter.detachView();
    }
}
