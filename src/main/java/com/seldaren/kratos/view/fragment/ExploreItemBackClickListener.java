package com.seldaren.kratos.view.fragment;

import android.view.View;

/**
 * Holds no state and is shared. It calls the static ExploreItemFragment.onLocationHintClick, so it keeps
 * no fragment reference.
 */
final class ExploreItemBackClickListener implements View.OnClickListener {
  private ExploreItemBackClickListener() {
  }

  @Override
  public void onClick(View view) {
    ExploreItemFragment.onLocationHintClick(view);
  }

  private static final ExploreItemBackClickListener instance = new ExploreItemBackClickListener();

  public static View.OnClickListener getInstance() {
    return instance;
  }
}
