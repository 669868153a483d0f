/*
 * Routes clicks into one MainTabPageActivity's onHomeTabClicked, together with a long array
 * captured when create builds the listener.
 */
package com.seldaren.kratos.view.activity;

import android.view.View;


final class MainTabPageLongArrayClickListener implements View.OnClickListener {
  private final MainTabPageActivity activity;

  /**
   * Only the array reference is kept, not a copy, so elements the caller changes afterwards are
   * what later clicks deliver.
   */
  private final long[] ids;

  private MainTabPageLongArrayClickListener(MainTabPageActivity activity, long[] ids) {
    this.activity = activity;
    this.ids = ids;
  }

  @Override
  public void onClick(View view) {
    activity.onHomeTabClicked(ids, view);
  }

  public static View.OnClickListener create(MainTabPageActivity activity, long[] ids) {
    return new MainTabPageLongArrayClickListener(activity, ids);
  }

  private static View.OnClickListener newInstance(MainTabPageActivity activity, long[] ids) {
    return new MainTabPageLongArrayClickListener(activity, ids);
  }
}
