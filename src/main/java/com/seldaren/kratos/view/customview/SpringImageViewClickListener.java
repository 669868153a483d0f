/*
 * Holds one shared, stateless click listener that forwards every click to the static
 * SpringImageView.onClick, so create returns the same instance each time.
 */
package com.seldaren.kratos.view.customview;

import android.view.View;

final class SpringImageViewClickListener implements View.OnClickListener {
  private static final SpringImageViewClickListener INSTANCE = new SpringImageViewClickListener();

  private SpringImageViewClickListener() {
  }

  @Override
  public void onClick(View view) {
    SpringImageView.onClick(view);
  }

  public static View.OnClickListener create() {
    return INSTANCE;
  }
}
