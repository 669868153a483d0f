/*
 * Turns a click into a call on LiveShareFragment.onWeiboShare; create is how instances are made,
 * each with one fixed fragment and text.
 */
package com.seldaren.kratos.view.fragment;

import android.view.View;


/**
 * The fragment and text are fixed at creation, so every click passes that same text, with the
 * view, to onWeiboShare.
 */
final class LiveShareWeiboClickListener implements View.OnClickListener {
  private final LiveShareFragment fragment;

  private final String text;

  private LiveShareWeiboClickListener(LiveShareFragment fragment, String text) {
    this.fragment = fragment;
    this.text = text;
  }

  @Override
  public void onClick(View view) {
    // The text is handed on as given, null or empty included, together with the clicked view.
    fragment.onWeiboShare(text, view);
  }

  public static View.OnClickListener create(LiveShareFragment fragment, String text) {
    return new LiveShareWeiboClickListener(fragment, text);
  }

  private static View.OnClickListener newInstance(LiveShareFragment fragment, String text) {
    return new LiveShareWeiboClickListener(fragment, text);
  }
}
