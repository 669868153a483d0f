/*
 * Selection callback for a LiveDetailListFragment: each selection-state flag reported through
 * LiveDetailCardAdapter.OnSelectListener goes straight to setAllSelected, and create makes a fresh
 * listener per call.
 */
package com.seldaren.kratos.view.fragment;

import com.seldaren.kratos.view.adapter.LiveDetailCardAdapter;

final class LiveDetailSwitchListener implements LiveDetailCardAdapter.OnSelectListener {
  private final LiveDetailListFragment fragment;

  private LiveDetailSwitchListener(LiveDetailListFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onSelectChanged(boolean selected) {
    fragment.setAllSelected(selected);
  }

  public static LiveDetailCardAdapter.OnSelectListener create(LiveDetailListFragment fragment) {
    return new LiveDetailSwitchListener(fragment);
  }
}
