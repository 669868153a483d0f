package com.seldaren.kratos.view.activity;

import android.view.View;

/**
 * Forwards a click to the activity through onBackClick; it holds only the activity, and
 * createAlternate builds the same listener.
 */
final class EditDescriptionClickListener implements View.OnClickListener {
  private final EditDescriptionActivity activity;

  private EditDescriptionClickListener(EditDescriptionActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(EditDescriptionActivity activity) {
    return new EditDescriptionClickListener(activity);
  }

  private static View.OnClickListener createAlternate(EditDescriptionActivity activity) {
    return new EditDescriptionClickListener(activity);
  }

  @Override
  public void onClick(View view) {
    activity.onBackClick(view);
  }
}
