/*
 * Screen for arranging explore channels, with two tabbed lists: setting channels and the user's
 * own channels, which can be reordered by dragging. In onCreateView, views are bound, Dagger
 * injects the presenter, and loadChannels is requested. Results come back through
 * showSettingChannels and showMyChannels. The first call to each builds that list's RecyclerView
 * setup and adapter; later calls only swap in new items. Drags reach onItemMove, which updates the
 * presenter before the adapter so data and rows stay in step. Leaving through the back icon or
 * system back first asks the presenter to upload the channels.
 */
package com.seldaren.kratos.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.seldaren.kratos.R;
import com.seldaren.kratos.component.DaggerExploreChannelComponent;
import com.seldaren.kratos.di.module.ExploreChannelModule;
import com.seldaren.kratos.presenter.ExploreChannelPresenter;
import com.seldaren.kratos.view.activity.BaseActivity;
import com.seldaren.kratos.view.contract.ExploreChannelView;
import com.seldaren.kratos.view.customview.NormalTypeFaceTextView;
import com.seldaren.kratos.view.customview.decoration.ChannelItemDecoration;
import com.seldaren.kratos.view.customview.itemtouch.ItemMoveCallback;
import com.seldaren.kratos.view.customview.itemtouch.ItemMoveListener;

import java.util.List;

import javax.inject.Inject;

public class ExploreChannelFragment extends BaseFragment implements ExploreChannelView, ItemMoveListener {

    @Inject
    ExploreChannelPresenter presenter;

    @BindView(R.id.back_icon)
    ImageView backIcon;
    @BindView(R.id.textview_custom_channel)
    NormalTypeFaceTextView textviewCustomChannel;
    @BindView(R.id.textview_my_channel)
    NormalTypeFaceTextView textviewMyChannel;
    @BindView(R.id.my_channel_recyclerview)
    RecyclerView myChannelRecyclerview;
    @BindView(R.id.setting_recyclerview)
    RecyclerView settingRecyclerview;
    /**
     * Created by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    private Unbinder unbinder;
    private Handler handler = new Handler();
    /**
     * Built once in showSettingChannels and then shared with the scroll listener, which adds and
     * removes this same instance.
     */
    private ChannelItemDecoration channelItemDecoration;

    public static ExploreChannelFragment newInstance() {
        return new ExploreChannelFragment();
    }

    /**
     * Starts true because showSettingChannels attaches the decoration when it first sets up the
     * list. It must track the real attachment so that each scroll transition adds or removes the
     * decoration exactly once instead of on every scroll callback.
     */
    private boolean decorationAttached = true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.explore_channel_fragment, container, false);
        // Binding must happen before initPresenter, because loadChannels leads to the show
        // methods, and they write into the bound RecyclerViews.
        unbinder = ButterKnife.bind(this, view);
        initPresenter();
        initListeners();
        return view;
    }

    private void initPresenter() {
        DaggerExploreChannelComponent.builder()
                .exploreChannelModule(new ExploreChannelModule(this))
                .build()
                .inject(this);
        presenter.loadChannels();
    }

    private void initListeners() {
        backIcon.setOnClickListener(this::onBackClick);
        textviewCustomChannel.setOnClickListener(this::showCustomChannelTab);
        textviewMyChannel.setOnClickListener(this::showMyChannelTab);
        ((BaseActivity) getActivity()).addBackPressListener(this::onBackPressed);

        settingRecyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Keep the item decoration only while the list is scrolled past its first item
                if (getActivity() != null) {
                    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                    // Takes the adapter position of the topmost attached child. For example, with
                    // item 3 at the top the value is 3, so the decoration is attached; once the
                    // list returns to item 0 it is removed.
                    int firstVisibleItemPosition = layoutManager.getPosition(layoutManager.getChildAt(0));
                    if (firstVisibleItemPosition > 0) {
                        if (!decorationAttached) {
                            settingRecyclerview.addItemDecoration(channelItemDecoration);
                            decorationAttached = true;
                        }
                    } else {
                        if (decorationAttached) {
                            settingRecyclerview.removeItemDecoration(channelItemDecoration);
                            decorationAttached = false;
                        }
                    }
                }
            }
        });
    }


    /**
     * The upload is requested before the activity finishes, so reordered channels are sent on
     * exit.
     */
    final void onBackClick(final View view) {
        presenter.uploadChannels();
        getActivity().finish();
    }

    /**
     * The two tab handlers mirror each other: one list becomes visible, the other is removed from
     * layout, and the selected and unselected background and text colours swap.
     */
    void showCustomChannelTab(final View view) {
        settingRecyclerview.setVisibility(View.VISIBLE);
        myChannelRecyclerview.setVisibility(View.GONE);
        textviewMyChannel.setBackgroundResource(R.drawable.titlebar_unselect_bg_right);
        textviewCustomChannel.setBackgroundResource(R.drawable.titlebar_select_bg_left);
        textviewMyChannel.setTextColor(getResources().getColor(R.color.main_pink));
        textviewCustomChannel.setTextColor(getResources().getColor(R.color.white));
    }

    void showMyChannelTab(final View view) {
        settingRecyclerview.setVisibility(View.GONE);
        myChannelRecyclerview.setVisibility(View.VISIBLE);
        textviewCustomChannel.setBackgroundResource(R.drawable.titlebar_unselect_bg_left);
        textviewMyChannel.setBackgroundResource(R.drawable.titlebar_select_bg_right);
        textviewCustomChannel.setTextColor(getResources().getColor(R.color.main_pink));
        textviewMyChannel.setTextColor(getResources().getColor(R.color.white));
    }

    /**
     * Only triggers the upload and returns false; the back press itself is left to the activity's
     * listener handling.
     */
    final boolean onBackPressed() {
        presenter.uploadChannels();
        return false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if (unbinder != null) {
            unbinder.unbind();
        }
        // The presenter is detached after unbinding, once the views it would call into are gone.
        presenter.detachView();
    }

    @Override
    public void finishActivity() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    private com.seldaren.kratos.view.adapter.SettingChannelAdapter settingAdapter;
    private com.seldaren.kratos.view.adapter.MyChannelAdapter myChannelAdapter;


    @Override
    public void showSettingChannels(List<ExploreChannelPresenter.Item> itemList) {
        // A null adapter marks the first delivery. All one-time RecyclerView configuration happens
        // only in this branch, so later lists never stack extra decorations.
        if (settingAdapter == null) {
            settingAdapter = new com.seldaren.kratos.view.adapter.SettingChannelAdapter(getActivity(), itemList);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());

            settingRecyclerview.setLayoutManager(linearLayoutManager);
            settingRecyclerview.setItemAnimator(new DefaultItemAnimator());
            channelItemDecoration = new ChannelItemDecoration();
            // This matches the initial decorationAttached value of true.
            settingRecyclerview.addItemDecoration(channelItemDecoration);
            settingRecyclerview.setHasFixedSize(true);
            settingRecyclerview.setOverScrollMode(View.OVER_SCROLL_NEVER);
            settingRecyclerview.setAdapter(settingAdapter);
        } else {
            settingAdapter.setItems(itemList);
            settingAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showMyChannels(List<ExploreChannelPresenter.Item> itemList) {
        if (myChannelAdapter == null) {
            myChannelAdapter = new com.seldaren.kratos.view.adapter.MyChannelAdapter(getActivity(), itemList);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
            myChannelRecyclerview.setLayoutManager(linearLayoutManager);
            myChannelRecyclerview.setItemAnimator(new DefaultItemAnimator());
            // This list gets its own decoration instance, which the scroll listener never touches.
            myChannelRecyclerview.addItemDecoration(new ChannelItemDecoration());
            myChannelRecyclerview.setHasFixedSize(true);
            myChannelRecyclerview.setOverScrollMode(View.OVER_SCROLL_NEVER);
            myChannelRecyclerview.setAdapter(myChannelAdapter);
            // my channel recyclerview items can be moved
            ItemTouchHelper.Callback callback = new ItemMoveCallback(this);
            ItemTouchHelper touchHelper = new ItemTouchHelper(callback);
            touchHelper.attachToRecyclerView(myChannelRecyclerview);
            myChannelAdapter.setItemTouchHelper(touchHelper);
        } else {
            myChannelAdapter.setItems(itemList);
            myChannelAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Returns the hosting activity, so presenter code gets an activity context.
     */
    @Override
    public Context getContext() {
        return getActivity();
    }

    @Override
    public void onItemMove(int fromPosition, int toPosition) {
        // Positions 0 and 1 are pinned: a drag that starts on either of them is ignored.
        if (fromPosition == 0 ||fromPosition == 1){
            return;
        }
        // A drop onto a pinned slot is clamped to 2. For example, dragging item 5 to position 1
        // moves it to 2, so the first two rows keep their places.
        if (toPosition == 0 ||toPosition == 1) {
            toPosition = 2;
        }
        // 拖拽itemView的时候，数据实时更新
        presenter.moveItem(fromPosition,toPosition);
        // Runs after presenter.moveItem so the adapter animates a move that the data already
        // reflects.
        myChannelAdapter.notifyItemMoved(fromPosition, toPosition);
    }
}
