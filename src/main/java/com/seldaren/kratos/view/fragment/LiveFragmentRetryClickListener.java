package com.seldaren.kratos.view.fragment;

import android.view.View;

/**
 * Forwards each click, with the clicked view, to onAddressBookClick. It keeps a strong reference to the
 * fragment.
 */
final class LiveFragmentRetryClickListener
  implements View.OnClickListener
{
  private final LiveInFragment fragment;

  private LiveFragmentRetryClickListener(LiveInFragment fragment)
  {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(LiveInFragment fragment)
  {
    return new LiveFragmentRetryClickListener(fragment);
  }

  private static View.OnClickListener newInstance(LiveInFragment fragment)
  {
    return new LiveFragmentRetryClickListener(fragment);
  }

  @Override
  public void onClick(View view)
  {
    this.fragment.onAddressBookClick(view);
  }
}
