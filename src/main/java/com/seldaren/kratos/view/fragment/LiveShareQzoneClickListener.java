/*
 * Turns a click into a call on LiveShareFragment.onQzoneShare; create builds each instance, fixing
 * one fragment and one text that no later call can change.
 */
package com.seldaren.kratos.view.fragment;

import android.view.View;


/**
 * The fragment and text are fixed at creation, so every click passes that same text, with the
 * view, to onQzoneShare.
 */
final class LiveShareQzoneClickListener implements View.OnClickListener {
  private final LiveShareFragment fragment;

  private final String text;

  private LiveShareQzoneClickListener(LiveShareFragment fragment, String text) {
    this.fragment = fragment;
    this.text = text;
  }

  @Override
  public void onClick(View view) {
    // The text goes on unchanged, null or empty included, and the clicked view travels with it.
    fragment.onQzoneShare(text, view);
  }

  public static View.OnClickListener create(LiveShareFragment fragment, String text) {
    return new LiveShareQzoneClickListener(fragment, text);
  }

  private static View.OnClickListener newInstance(LiveShareFragment fragment, String text) {
    return new LiveShareQzoneClickListener(fragment, text);
  }
}
