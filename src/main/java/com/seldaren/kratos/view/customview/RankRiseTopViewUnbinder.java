/*
 * Connects RankRiseTopView's three view fields to the views with the matching ids, and clears them
 * again. The constructor does the lookups; unbind nulls the fields and may run only once.
 */
package com.seldaren.kratos.view.customview;

import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Finder;
import com.seldaren.kratos.R;

/**
 * Binds the @BindView fields of RankRiseTopView from its source view and clears them on unbind.
 */
public class RankRiseTopViewUnbinder<T extends RankRiseTopView> implements Unbinder {
  protected T target;

  public RankRiseTopViewUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing or the view has a different type, so a
    // layout change shows up when binding rather than later as a null field.
    target.rankImageView = finder.findRequiredViewAsType(source, R.id.rank_imageView, "field 'rankImageView'", ImageView.class);
    target.topTextView = finder.findRequiredViewAsType(source, R.id.rank_rise_top_textview, "field 'topTextView'", TextView.class);
    target.classifyTopTextView = finder.findRequiredViewAsType(source, R.id.rank_rise_classify_top_textview, "field 'classifyTopTextView'", TextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rankImageView = null;
    target.topTextView = null;
    target.classifyTopTextView = null;

    // Dropping the target reference lets the view be collected even while this unbinder is still
    // referenced.
    this.target = null;
  }
}
