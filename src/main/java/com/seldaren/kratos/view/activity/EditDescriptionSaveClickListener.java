/*
 * Holds one EditDescriptionActivity and hands each click, with the clicked view, to that activity.
 * Each create or createAlternate call builds a new instance.
 */
package com.seldaren.kratos.view.activity;

import android.view.View;

/**
 * Forwards a click to the activity through onSaveClick, the handler separate from
 * EditDescriptionClickListener.
 */
final class EditDescriptionSaveClickListener implements View.OnClickListener {
  /**
   * A strong reference, so the view keeps the activity reachable while this listener is set.
   */
  private final EditDescriptionActivity activity;

  private EditDescriptionSaveClickListener(EditDescriptionActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(EditDescriptionActivity activity) {
    return new EditDescriptionSaveClickListener(activity);
  }

  private static View.OnClickListener createAlternate(EditDescriptionActivity activity) {
    return new EditDescriptionSaveClickListener(activity);
  }

  @Override
  public void onClick(View view) {
    activity.onSaveClick(view);
  }
}
