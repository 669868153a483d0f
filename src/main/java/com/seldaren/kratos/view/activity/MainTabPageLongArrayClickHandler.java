/*
 * Routes clicks into one MainTabPageActivity's onHomeTabClicked, along with an array of long ids
 * fixed at creation. The activity and ids both come from create.
 */
package com.seldaren.kratos.view.activity;

import android.view.View;


final class MainTabPageLongArrayClickHandler implements View.OnClickListener {
  private final MainTabPageActivity activity;

  /**
   * The reference is stored without a copy, so changes the caller makes to the array later show up
   * on following clicks.
   */
  private final long[] ids;

  private MainTabPageLongArrayClickHandler(MainTabPageActivity activity, long[] ids) {
    this.activity = activity;
    this.ids = ids;
  }

  @Override
  public void onClick(View view) {
    activity.onHomeTabClicked(ids, view);
  }

  public static View.OnClickListener create(MainTabPageActivity activity, long[] ids) {
    return new MainTabPageLongArrayClickHandler(activity, ids);
  }

  private static View.OnClickListener newInstance(MainTabPageActivity activity, long[] ids) {
    return new MainTabPageLongArrayClickHandler(activity, ids);
  }
}
