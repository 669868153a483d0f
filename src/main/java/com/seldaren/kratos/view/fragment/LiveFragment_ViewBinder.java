/*
 * Implements ButterKnife's ViewBinder for LiveFragment: bind passes the fragment, the finder and
 * the source object to a new LiveFragmentBinder and returns it as the Unbinder.
 */
package com.seldaren.kratos.view.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LiveFragment_ViewBinder
  implements ViewBinder<LiveFragment>
{
  @Override
  public Unbinder bind(Finder paramFinder, LiveFragment paramLiveFragment, Object paramObject)
  {
    return new LiveFragmentBinder<>(paramLiveFragment, paramFinder, paramObject);
  }
}
