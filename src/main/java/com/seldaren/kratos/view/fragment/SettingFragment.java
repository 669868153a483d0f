/*
 * Runs the settings screen: it inflates the layout, binds views with ButterKnife, injects a
 * presenter through a component built around this fragment, and asks it to load the settings. The
 * presenter reports back through the SettingListView methods: showItems builds or refreshes the
 * list, showItemsAt refreshes a single row, and refresh closes the host activity. When a row is
 * copied, the adapter calls CopyListener, which shows a success icon and hides it after a delay.
 * It uses a shared Handler for that delay and clears the Handler when the view is destroyed.
 */
package com.seldaren.kratos.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.seldaren.kratos.R;
import com.seldaren.kratos.component.SettingComponentImpl;
import com.seldaren.kratos.di.module.SettingModule;
import com.seldaren.kratos.presenter.SettingFragmentPresenter;
import com.seldaren.kratos.view.adapter.SettingAdapter;
import com.seldaren.kratos.view.animation.AnimationHelper;
import com.seldaren.kratos.view.contract.SettingListView;

import java.util.List;

import javax.inject.Inject;

/**
 * 设置
 */

public class SettingFragment extends BaseFragment implements SettingListView {

  @BindView(R.id.setting_recyclerview)
  RecyclerView settingRecyclerview;
  @BindView(R.id.header_bar_title_text)
  TextView headerBarTitleText;
  @BindView(R.id.back_icon)
  ImageView backIcon;
  @BindView(R.id.copy_id_sucess)
  ImageView copyIdSucess;
  /**
   * True while the copy icon is visible, so repeated copies within the delay do not post extra
   * hide callbacks.
   */
  boolean isCopyIdShowing = false;
  Handler handler = new Handler();
  private Unbinder unbinder;
  private SettingAdapter adapter;

  @Inject
  SettingFragmentPresenter presenter;

  // Swallows every touch so it does not reach the views underneath.
  static boolean consumeTouch(View v, MotionEvent e) {
    return true;
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.setting_fragment, container, false);
    // Set before binding so the touch listener covers the whole root view.
    view.setOnTouchListener(SettingFragment::consumeTouch);
    // Must run before initView and bindClickListeners, which read the bound fields.
    unbinder = ButterKnife.bind(this, view);
    initView();
    bindClickListeners();
    return view;
  }

  private void initView() {
    headerBarTitleText.setText(R.string.setting);
    // Injection has to come before loadSettings, otherwise presenter is still null. The module
    // receives this fragment, which is how the presenter's results can reach the view methods
    // below.
    SettingComponentImpl.builder().setModule(new SettingModule(this)).build()
        .injectFragment(this);
    presenter.loadSettings();
  }

  final void onBackClick(View view) {
    getActivity().finish();
  }

  private void bindClickListeners() {
    backIcon.setOnClickListener(this::onBackClick);
    headerBarTitleText.setOnClickListener(this::onHeaderClick);
  }

  /**
   * Header taps are passed on without any counting here.
   */
  void onHeaderClick(View view) {
    presenter.onDebugTapped();
  }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the pending hideCopySuccess so it cannot run against copyIdSucess after the views
        // are unbound.
        handler.removeCallbacksAndMessages(null);
        presenter.detachView();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

  @Override
  public void refresh() {
    if (getActivity() != null) {
      getActivity().finish();
    }
  }

  @Override
  public Context getContext() {
    return getActivity();
  }

  @Override
  public void showItems(List<SettingFragmentPresenter.Item> items) {
    // The first call creates the adapter, configures the RecyclerView once and attaches the copy
    // listener. Later calls only swap the items and redraw every row.
    if (adapter == null) {
      adapter = new SettingAdapter(getActivity(), items);
      LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
      settingRecyclerview.setLayoutManager(linearLayoutManager);
      settingRecyclerview.setItemAnimator(new DefaultItemAnimator());
      settingRecyclerview.setHasFixedSize(true);
      settingRecyclerview.setOverScrollMode(View.OVER_SCROLL_NEVER);
      settingRecyclerview.setAdapter(adapter);
      adapter.setListener(new CopyListener());
    } else {
      adapter.setItems(items);
      adapter.notifyDataSetChanged();
    }
  }

  @Override
  public void showItemsAt(List<SettingFragmentPresenter.Item> items, int position) {
    // Calls that arrive before showItems has created the adapter are ignored.
    if (adapter != null) {
      adapter.setItems(items);
      adapter.notifyItemChanged(position);
    }
  }

  /**
   * Shows the copied-id icon when the id row is copied, and hides it again 1500 ms later.
   */
  final class CopyListener implements SettingAdapter.OnSettingChangedListener {
    @Override
    public void onItemCopied() {
      // Example: with copies at 0 ms and 800 ms, only the first shows the icon. The hide runs at
      // 1500 ms and resets the flag, so the next copy shows the icon again.
      if (isCopyIdShowing == false) {
        isCopyIdShowing = true;
        copyIdSucess.setVisibility(View.VISIBLE);
        AnimationHelper.animateIn(copyIdSucess);
        handler.postDelayed(this::hideCopySuccess, 1500);
      }
    }

    final void hideCopySuccess() {
      isCopyIdShowing = false;
      AnimationHelper.animateOut(copyIdSucess);
    }
  }
}
