/*
 * Connects MusclemenFragment's back icon through its static onBackClick, which finishes the host
 * activity. create() gives a new listener on each call, and each listener keeps one fragment.
 */
package com.seldaren.kratos.view.fragment;

import android.view.View;


/**
 * Routes clicks to MusclemenFragment.onBackClick with the clicked view. It holds the fragment for
 * as long as the view keeps the listener.
 */
final class MusclemenFragmentBackClickListener implements View.OnClickListener {
  private final MusclemenFragment fragment;

  private MusclemenFragmentBackClickListener(MusclemenFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
    MusclemenFragment.onBackClick(fragment, view);
  }

  public static View.OnClickListener create(MusclemenFragment fragment) {
    return new MusclemenFragmentBackClickListener(fragment);
  }

  private static View.OnClickListener newInstance(MusclemenFragment fragment) {
    return new MusclemenFragmentBackClickListener(fragment);
  }
}
