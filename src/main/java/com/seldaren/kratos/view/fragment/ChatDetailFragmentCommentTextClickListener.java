/*
 * Binds a ChatDetailFragment to a Bundle so that a click becomes onCommentTextClick(bundle, view);
 * create is the entry point, since the constructor is private.
 */
package com.seldaren.kratos.view.fragment;

import android.os.Bundle;
import android.view.View;

/**
 * Click listener carrying a Bundle fixed at creation, passed with the clicked view to
 * ChatDetailFragment.onCommentTextClick.
 */
final class ChatDetailFragmentCommentTextClickListener implements View.OnClickListener {
  /**
   * The reference is stored, not copied, so later changes to the Bundle reach every click.
   */
  private final Bundle bundle;

  private final ChatDetailFragment fragment;

  private ChatDetailFragmentCommentTextClickListener(ChatDetailFragment fragment, Bundle bundle) {
    this.fragment = fragment;
    this.bundle = bundle;
  }

  @Override
  public void onClick(View view) {
    // The Bundle comes before the view in this call; a null Bundle given to create is passed on as
    // null, because nothing here checks it.
    fragment.onCommentTextClick(bundle, view);
  }

  public static View.OnClickListener create(ChatDetailFragment fragment, Bundle bundle) {
    return new ChatDetailFragmentCommentTextClickListener(fragment, bundle);
  }

  private static View.OnClickListener newInstance(ChatDetailFragment fragment, Bundle bundle) {
    return new ChatDetailFragmentCommentTextClickListener(fragment, bundle);
  }
}
