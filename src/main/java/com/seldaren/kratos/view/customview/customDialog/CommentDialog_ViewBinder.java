/*
 * Lets ButterKnife bind a CommentDialog by returning a new CommentDialog_ViewBinding for the given
 * target and source as its Unbinder.
 */
package com.seldaren.kratos.view.customview.customDialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CommentDialog_ViewBinder
    implements ViewBinder<CommentDialog> {
  @Override
  public Unbinder bind(Finder finder, CommentDialog target, Object source) {
    return new CommentDialog_ViewBinding<>(target, finder, source);
  }
}
