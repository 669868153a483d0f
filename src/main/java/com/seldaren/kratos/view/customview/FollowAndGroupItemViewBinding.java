/*
 * Binds the title TextView of a FollowAndGroupItemView from a source and clears it on unbind. A
 * second unbind throws.
 */
package com.seldaren.kratos.view.customview;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.seldaren.kratos.R;

public class FollowAndGroupItemViewBinding<T extends FollowAndGroupItemView> implements Unbinder {
  protected T target;

  public FollowAndGroupItemViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Any TextView subclass under R.id.title is accepted; a view of another class fails the
    // lookup.
    target.titleView = finder.findRequiredViewAsType(source, R.id.title, "field 'titleView'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleView = null;

    this.target = null;
  }
}
