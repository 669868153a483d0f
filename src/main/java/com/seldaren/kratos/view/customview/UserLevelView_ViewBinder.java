/*
 * Gives ButterKnife a UserLevelView_ViewBinding built from the target view, the finder and the
 * source, which is returned as the Unbinder.
 */
package com.seldaren.kratos.view.customview;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Found by name when UserLevelView calls ButterKnife.bind(this).
 */
public final class UserLevelView_ViewBinder implements ViewBinder<UserLevelView> {
  @Override
  public Unbinder bind(Finder finder, UserLevelView target, Object source) {
    return new UserLevelView_ViewBinding<>(target, finder, source);
  }
}
