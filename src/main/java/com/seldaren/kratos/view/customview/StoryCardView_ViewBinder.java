/*
 * bind casts the target to StoryCardView and returns the Unbinder produced by a
 * StoryCardViewBinder built from the view, finder and source.
 */
package com.seldaren.kratos.view.customview;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class StoryCardView_ViewBinder implements ViewBinder {
  @Override
  public Unbinder bind(Finder finder, Object target, Object source) {
    return bindView(finder, (StoryCardView) target, source);
  }

  public Unbinder bindView(Finder finder, StoryCardView view, Object source) {
    return new StoryCardViewBinder<>(view, finder, source);
  }
}
