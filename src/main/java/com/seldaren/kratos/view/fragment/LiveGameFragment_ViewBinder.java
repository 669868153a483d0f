/*
 * Implements ButterKnife's ViewBinder for LiveGameFragment: bind passes the fragment, the finder
 * and the source object to a new LiveGameFragmentUnbinder and returns it as the Unbinder.
 */
package com.seldaren.kratos.view.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LiveGameFragment_ViewBinder
  implements ViewBinder<LiveGameFragment>
{
  @Override
  public Unbinder bind(Finder paramFinder, LiveGameFragment paramLiveGameFragment, Object paramObject)
  {
    return new LiveGameFragmentUnbinder<>(paramLiveGameFragment, paramFinder, paramObject);
  }
}
