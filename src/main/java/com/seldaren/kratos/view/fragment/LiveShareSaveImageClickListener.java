/*
 * Turns a click into a call on LiveShareFragment.onSaveImage; create is the way in, and each
 * instance keeps only its fragment and label between clicks.
 */
package com.seldaren.kratos.view.fragment;

import android.view.View;

/**
 * Carries a label fixed at creation. Each click hands that label, as the image path, and the clicked
 * view to the fragment's onSaveImage.
 */
final class LiveShareSaveImageClickListener implements View.OnClickListener {
  private final LiveShareFragment fragment;

  private final String label;

  private LiveShareSaveImageClickListener(LiveShareFragment fragment, String label) {
    this.fragment = fragment;
    this.label = label;
  }

  public static View.OnClickListener create(LiveShareFragment fragment, String label) {
    return new LiveShareSaveImageClickListener(fragment, label);
  }

  private static View.OnClickListener newInstance(LiveShareFragment fragment, String label) {
    return new LiveShareSaveImageClickListener(fragment, label);
  }

  @Override
  public void onClick(View view) {
    // The label reaches onSaveImage unchanged, null or empty included; the listener keeps the
    // fragment reachable for as long as the view holds it.
    this.fragment.onSaveImage(this.label, view);
  }
}
