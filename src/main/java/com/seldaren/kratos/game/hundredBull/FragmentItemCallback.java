/*
 * Adapts the seat adapter's click listener interface to the fragment, forwarding each onSeatClick
 * unchanged to onSeatClicked with the clicked view and the Integer the adapter supplies.
 */
package com.seldaren.kratos.game.hundredBull;

import android.view.View;

import com.seldaren.kratos.view.adapter.HundredBullSeatAdapter;

final class FragmentItemCallback implements HundredBullSeatAdapter.HundredBullSeatClickListener {
  private final LiveHundredBullGameFragment fragment;

  private FragmentItemCallback(LiveHundredBullGameFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onSeatClick(View view, Integer integer) {
    fragment.onSeatClicked(view, integer);
  }

  /**
   * Returns a new listener bound to the given fragment; no argument is checked here, so a null
   * Integer reaches onSeatClicked as it came.
   */
  public static HundredBullSeatAdapter.HundredBullSeatClickListener create(LiveHundredBullGameFragment fragment) {
    return new FragmentItemCallback(fragment);
  }

  private static HundredBullSeatAdapter.HundredBullSeatClickListener createInternal(LiveHundredBullGameFragment fragment) {
    return new FragmentItemCallback(fragment);
  }
}
