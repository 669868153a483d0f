package com.seldaren.kratos.view.customview;

import android.view.View;

/**
 * A third singleton that behaves the same way. The clicked view is passed unchanged to
 * FollowAndGroupItemView.onItemClick.
 */
final class FollowAndGroupItemClickListener3 implements View.OnClickListener {
  private static final FollowAndGroupItemClickListener3 INSTANCE = new FollowAndGroupItemClickListener3();

  private FollowAndGroupItemClickListener3() {
  }

  public static View.OnClickListener getInstance() {
    return INSTANCE;
  }

  @Override
  public void onClick(View v) {
    FollowAndGroupItemView.onItemClick(v);
  }
}
