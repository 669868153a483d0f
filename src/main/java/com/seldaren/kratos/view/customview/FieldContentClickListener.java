/*
 * Forwards a click to the FieldContentItemView it was built with, passing along the clicked View.
 * The constructor is private, so create is the public way to get one.
 */
package com.seldaren.kratos.view.customview;

import android.view.View;


final class FieldContentClickListener implements View.OnClickListener {
  private final FieldContentItemView view;

  private FieldContentClickListener(FieldContentItemView view) {
    this.view = view;
  }

  public static View.OnClickListener create(FieldContentItemView view) {
    return new FieldContentClickListener(view);
  }

  private static View.OnClickListener createCopy(FieldContentItemView view) {
    return new FieldContentClickListener(view);
  }

  @Override
  public void onClick(final View v) {
    view.handleClick(v);
  }
}
