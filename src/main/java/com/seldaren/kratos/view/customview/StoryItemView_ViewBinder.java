/*
 * bind casts the target to StoryItemView and returns the Unbinder of a StoryItemViewBinder built
 * with the view, finder and source.
 */
package com.seldaren.kratos.view.customview;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class StoryItemView_ViewBinder implements ViewBinder {
  @Override
  public Unbinder bind(Finder finder, Object target, Object source) {
    return bindView(finder, (StoryItemView) target, source);
  }

  public Unbinder bindView(Finder finder, StoryItemView view, Object source) {
    return new StoryItemViewBinder<>(view, finder, source);
  }
}
