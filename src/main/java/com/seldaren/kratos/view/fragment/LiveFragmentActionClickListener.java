package com.seldaren.kratos.view.fragment;

import android.view.View;

/**
 * Forwards each click, with the clicked view, to onWeiboClick. It keeps a strong reference to the
 * fragment.
 */
final class LiveFragmentActionClickListener
  implements View.OnClickListener
{
  private final LiveInFragment fragment;

  private LiveFragmentActionClickListener(LiveInFragment fragment)
  {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(LiveInFragment fragment)
  {
    return new LiveFragmentActionClickListener(fragment);
  }

  private static View.OnClickListener newInstance(LiveInFragment fragment)
  {
    return new LiveFragmentActionClickListener(fragment);
  }

  @Override
  public void onClick(View view)
  {
    this.fragment.onWeiboClick(view);
  }
}
