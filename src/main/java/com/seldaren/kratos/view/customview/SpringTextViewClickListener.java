/*
 * Holds one shared, stateless click listener that forwards every click to the static
 * SpringTextView.onClick; create always returns that instance.
 */
package com.seldaren.kratos.view.customview;

import android.view.View;

final class SpringTextViewClickListener implements View.OnClickListener {
  private static final SpringTextViewClickListener INSTANCE = new SpringTextViewClickListener();

  private SpringTextViewClickListener() {
  }

  @Override
  public void onClick(View view) {
    SpringTextView.onClick(view);
  }

  public static View.OnClickListener create() {
    return INSTANCE;
  }
}
