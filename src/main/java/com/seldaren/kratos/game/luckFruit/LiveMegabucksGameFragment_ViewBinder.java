/*
 * Gives ButterKnife a binder for the fragment: bind delegates to bindFragment, which returns a
 * LiveMegabucksGameFragmentUnbinder built from the target, finder and source.
 */
package com.seldaren.kratos.game.luckFruit;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LiveMegabucksGameFragment_ViewBinder
  implements ViewBinder<LiveMegabucksGameFragment>
{
  
  @Override
  public Unbinder bind(Finder finder, LiveMegabucksGameFragment target, Object source) {
    return bindFragment(finder, target, source);
  }
  
  public Unbinder bindFragment(Finder finder, LiveMegabucksGameFragment target, Object source){
    return new LiveMegabucksGameFragmentUnbinder<LiveMegabucksGameFragment>(target, finder, source);
  }

}
