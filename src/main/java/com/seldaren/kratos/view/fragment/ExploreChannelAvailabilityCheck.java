/*
 * Adapts the fragment to BackPressListener. onBackPressed returns exactly the boolean from the
 * fragment's own onBackPressed, so the fragment decides the result.
 */
package com.seldaren.kratos.view.fragment;

import com.seldaren.kratos.callback.BackPressListener;

final class ExploreChannelAvailabilityCheck implements BackPressListener {
  private final ExploreChannelFragment fragment;

  private ExploreChannelAvailabilityCheck(ExploreChannelFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public boolean onBackPressed() {
    return this.fragment.onBackPressed();
  }

  public static BackPressListener create(ExploreChannelFragment fragment) {
    return new ExploreChannelAvailabilityCheck(fragment);
  }
}
