/*
 * Binds two LinearLayout children of a playback item view to its groupView and titleView fields,
 * found by the ids ll_content and title_view. It nulls them again on unbind.
 */
package com.seldaren.kratos.view.customview;

import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.seldaren.kratos.R;

public class PlayBackItemViewUnbinder<T extends PlayBackItemView> implements Unbinder {
  protected T target;

  public PlayBackItemViewUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    // Both lookups are required. The finder fails if either id is absent or is not a LinearLayout.
    target.groupView = finder.findRequiredViewAsType(source, R.id.ll_content, "field 'groupView'", LinearLayout.class);
    target.titleView = finder.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.groupView = null;
    target.titleView = null;

    this.target = null;
  }
}
