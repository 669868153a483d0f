/*
 * Binds the card's single StoryItemView child, found by id story_item_view in source, to target's
 * storyItemView field; unbind nulls that field and releases target.
 */
package com.seldaren.kratos.view.customview;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.seldaren.kratos.R;

public class StoryCardViewBinder<T extends StoryCardView> implements Unbinder {
  protected T target;

  public StoryCardViewBinder(T target, Finder finder, Object source) {
    this.target = target;

    target.storyItemView = finder.findRequiredViewAsType(source, R.id.story_item_view, "field 'storyItemView'", StoryItemView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws here since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.storyItemView = null;

    this.target = null;
  }
}
