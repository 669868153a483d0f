/*
 * Binds the single text view of a LiveSystemMessageItemView and clears it on unbind, throwing if
 * unbind runs twice.
 */
package com.seldaren.kratos.view.customview;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.seldaren.kratos.R;

public class LiveSystemMessageItemViewBinding<T extends LiveSystemMessageItemView> implements Unbinder {
  protected T target;

  public LiveSystemMessageItemViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The layout id is content while the field is tvContent; the lookup throws if no TextView has
    // that id.
    target.tvContent = finder.findRequiredViewAsType(source, R.id.content, "field 'tvContent'", TextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvContent = null;

    this.target = null;
  }
}
