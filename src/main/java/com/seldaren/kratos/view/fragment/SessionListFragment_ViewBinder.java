/*
 * Passes the target fragment, the view finder and the source to SessionListFragmentBinding, whose
 * returned Unbinder later releases the bound views.
 */
package com.seldaren.kratos.view.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SessionListFragment_ViewBinder implements ViewBinder<SessionListFragment> {
  @Override
  public Unbinder bind(Finder finder, SessionListFragment target, Object source) {
    return new SessionListFragmentBinding<>(target, finder, source);
  }
}
