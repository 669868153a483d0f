/*
 * Implements ButterKnife's ViewBinder for the option item view, creating a fresh
 * UserStrongBoxDealOptionItemView_ViewBinding from the target, finder and source each time bind is
 * called.
 */
package com.seldaren.kratos.view.customview;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class UserStrongBoxDealOptionItemView_ViewBinder
    implements ViewBinder<UserStrongBoxDealOptionItemView> {
  @Override
  public Unbinder bind(Finder finder, UserStrongBoxDealOptionItemView target, Object source) {
    // Hands the target to its generated binding; the returned Unbinder releases those bindings.
    return new UserStrongBoxDealOptionItemView_ViewBinding<>(target, finder, source);
  }
}
