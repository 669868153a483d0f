package com.seldaren.kratos.view.fragment;

import android.view.View;

/**
 * Carries a label fixed at creation. Each click hands the fragment, that label and the clicked
 * view to the static handleLabelClick.
 */
final class LiveShareLabelAccessClickListener implements View.OnClickListener {
  private final LiveShareFragment fragment;

  private final String label;

  private LiveShareLabelAccessClickListener(LiveShareFragment fragment, String label) {
    this.fragment = fragment;
    this.label = label;
  }

  public static View.OnClickListener create(LiveShareFragment fragment, String label) {
    return new LiveShareLabelAccessClickListener(fragment, label);
  }

  private static View.OnClickListener newInstance(LiveShareFragment fragment, String label) {
    return new LiveShareLabelAccessClickListener(fragment, label);
  }

  @Override
  public void onClick(View view) {
    LiveShareFragment.handleLabelClick(this.fragment, this.label, view);
  }
}
