/*
 * Assigns the four statistics-row views of a LiveStatisticsItemView from a view source by id, and
 * clears them in unbind so the item holds no layout references afterwards.
 */
package com.seldaren.kratos.view.customview;

import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.seldaren.kratos.R;

public class LiveStatisticsItemViewBinding<T extends LiveStatisticsItemView> implements Unbinder {
  protected T target;

  public LiveStatisticsItemViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredView returns a plain View with no class check, unlike the typed lookups for
    // layoutDuration and textviewDate.
    target.viewDuration = finder.findRequiredView(source, R.id.view_duration, "field 'viewDuration'");
    target.layoutDuration = finder.findRequiredViewAsType(source, R.id.layout_duration, "field 'layoutDuration'", RelativeLayout.class);
    target.textviewDate = finder.findRequiredViewAsType(source, R.id.textview_date, "field 'textviewDate'", NormalTypeFaceTextView.class);
    target.viewLine = finder.findRequiredView(source, R.id.view_line, "field 'viewLine'");
  }

  @Override public void unbind() {
    T target = this.target;
    // Throws on a second call, since target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.viewDuration = null;
    target.layoutDuration = null;
    target.textviewDate = null;
    target.viewLine = null;

    this.target = null;
  }
}
