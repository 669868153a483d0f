package com.seldaren.kratos.view.customview;

import android.view.View;

/**
 * Same stateless singleton as the first variant. Clicks also go to
 * FollowAndGroupItemView.onItemClick.
 */
final class FollowAndGroupItemClickListener2 implements View.OnClickListener {
  private static final FollowAndGroupItemClickListener2 INSTANCE = new FollowAndGroupItemClickListener2();

  private FollowAndGroupItemClickListener2() {
  }

  public static View.OnClickListener getInstance() {
    return INSTANCE;
  }

  @Override
  public void onClick(View v) {
    FollowAndGroupItemView.onItemClick(v);
  }
}
