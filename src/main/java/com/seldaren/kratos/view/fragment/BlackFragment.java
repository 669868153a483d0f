/*
 * Shows the blacklist. onCreateView binds the views, injects BlackFragmentPresenter through
 * BlackFragmentComponentImpl, sets the title and asks the presenter to loadItems. showItems
 * receives an item list and switches between the RecyclerView and an empty-state view. The back
 * icon finishes the activity, and onDestroyView unbinds the views before releasing the presenter.
 */
package com.seldaren.kratos.view.fragment;

import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.seldaren.kratos.R;
import com.seldaren.kratos.component.BlackFragmentComponentImpl;
import com.seldaren.kratos.di.module.BlackModule;
import com.seldaren.kratos.presenter.BlackFragmentPresenter;
import com.seldaren.kratos.util.ScreenUtil;
import com.seldaren.kratos.view.adapter.BlackListAdapter;
import com.seldaren.kratos.view.contract.BlackView;
import com.seldaren.kratos.view.customview.NormalTypeFaceTextView;
import com.seldaren.kratos.view.customview.decoration.DividerItemDecoration;

import java.util.List;

import javax.inject.Inject;

public class BlackFragment extends BaseFragment implements BlackView {
    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    @BindView(R.id.header_view)
    RelativeLayout headerView;
    @Inject
    BlackFragmentPresenter presenter;
    @BindView(R.id.back_icon)
    ImageView backIcon;
    @BindView(R.id.header_bar_title_text)
    TextView headerBarTitle;
    @BindView(R.id.empty_view_img)
    ImageView emptyImg;
    @BindView(R.id.empty_view_des)
    NormalTypeFaceTextView emptyDes;
    @BindView(R.id.empty_view)
    LinearLayout emptyView;
    private Unbinder unbinder;


    /**
     * Public no-argument constructor, which the framework needs to recreate the fragment;
     * newInstance adds no arguments.
     */
    public BlackFragment() {
    }

    public static BlackFragment newInstance() {
        BlackFragment fragment = new BlackFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @android.support.annotation.Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.single_recyclerview_fragment, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initData();
        setupListeners();
        return rootView;
    }

    void onBackClicked(View view) {
        getActivity().finish();
    }

    private void setupListeners() {
        backIcon.setOnClickListener(this::onBackClicked);
    }

    private void initData() {
        // Injection comes before loadItems, since presenter stays null until injectFragment fills
        // it.
        BlackFragmentComponentImpl.builder()
                .setModule(new BlackModule(this))
                .build()
                .injectFragment(this);
        headerBarTitle.setText(R.string.black_manager);
        presenter.loadItems();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        presenter.release();
    }


    @Override
    public void showItems(List<BlackFragmentPresenter.Item> items) {
        // An empty list hides the RecyclerView and shows the empty view, with its image given a
        // top margin of ScreenUtil.dpToPx(119).
        if (items.isEmpty()) {
            recyclerView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) emptyImg.getLayoutParams();
            params.setMargins(0, ScreenUtil.dpToPx(119.0F), 0, 0);
            emptyImg.setImageResource(R.drawable.black_name_icon);
            emptyDes.setText(R.string.black_empty_text);
        } else {
            emptyView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            // A non-empty list gets a new adapter and a freshly configured RecyclerView on each
            // call.
            BlackListAdapter adapter = new BlackListAdapter(getActivity(), items);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setHasFixedSize(true);
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            recyclerView.addItemDecoration(new DividerItemDecoration());
            recyclerView.setAdapter(adapter);
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        }
    }

    @Override
    public void closeFragment() {
        // Finishes the activity only while the fragment is still attached to one.
        if (getActivity()!=null) {
            getActivity().finish();
        }
    }
}
