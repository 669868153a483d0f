/*
 * Implements ButterKnife's ViewBinder for LiveEndFragment: bind passes the fragment, the finder
 * and the source object to a new LiveEndFragmentBinding and returns it as the Unbinder.
 */
package com.seldaren.kratos.view.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LiveEndFragment_ViewBinder
  implements ViewBinder<LiveEndFragment>
{
  @Override
  public Unbinder bind(Finder paramFinder, LiveEndFragment paramLiveEndFragment, Object paramObject)
  {
    return new LiveEndFragmentBinding<>(paramLiveEndFragment, paramFinder, paramObject);
  }
}
