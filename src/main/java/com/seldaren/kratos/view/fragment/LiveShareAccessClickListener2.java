package com.seldaren.kratos.view.fragment;

import android.view.View;


/**
 * Keeps one LiveShareFragment and passes every click, with its view, to the static
 * LiveShareFragment.access$5600 along with that fragment.
 */
final class LiveShareAccessClickListener2 implements View.OnClickListener {
  private final LiveShareFragment fragment;

  private LiveShareAccessClickListener2(LiveShareFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
    fragment.onToggleShareLayout(view);
  }

  public static View.OnClickListener create(LiveShareFragment fragment) {
    return new LiveShareAccessClickListener2(fragment);
  }

  private static View.OnClickListener newInstance(LiveShareFragment fragment) {
    return new LiveShareAccessClickListener2(fragment);
  }
}
