/*
 * Generated ButterKnife binder that hands the target, finder and source to a new
 * LivePluginsDialogBinding and returns it as the Unbinder.
 */
package com.seldaren.kratos.view.customview.customDialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code. Do not modify!
public final class LivePluginsDialog_ViewBinder implements ViewBinder<LivePluginsDialog> {
  @Override
  public Unbinder bind(Finder finder, LivePluginsDialog target, Object source) {
    return new LivePluginsDialogBinding<>(target, finder, source);
  }
}
