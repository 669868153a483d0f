/*
 * Lets several share entries reuse one listener class, each instance bound to one
 * LiveShareFragment and one fixed label given to create.
 */
package com.seldaren.kratos.view.fragment;

import android.view.View;

/**
 * Carries a label fixed at creation. One listener is made per label, and each click passes that
 * label and the clicked view to onMessageShare.
 */
final class LiveShareMessageClickListener implements View.OnClickListener {
  private final LiveShareFragment fragment;

  /**
   * Set once in the constructor; every click on this listener reports the same label, even when
   * its view is reused.
   */
  private final String label;

  private LiveShareMessageClickListener(LiveShareFragment fragment, String label) {
    this.fragment = fragment;
    this.label = label;
  }

  /**
   * Make one listener per entry; sharing one across entries would report the same label for all of
   * them.
   */
  public static View.OnClickListener create(LiveShareFragment fragment, String label) {
    return new LiveShareMessageClickListener(fragment, label);
  }

  private static View.OnClickListener newInstance(LiveShareFragment fragment, String label) {
    return new LiveShareMessageClickListener(fragment, label);
  }

  @Override
  public void onClick(View view) {
    // The label goes first and the clicked view second, matching onMessageShare's parameter order.
    this.fragment.onMessageShare(this.label, view);
  }
}
