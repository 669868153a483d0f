/*
 * Binds the single TextView with id content into the tvContent field of a
 * LiveNoticeMeFollowAnchorItemView and clears it on unbind. As with the other bindings, the
 * constructor throws if the view is missing, and unbind throws if called twice.
 */
package com.seldaren.kratos.view.customview;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.seldaren.kratos.R;

public class LiveNoticeMeFollowAnchorItemViewBinding<T extends LiveNoticeMeFollowAnchorItemView> implements Unbinder {
  protected T target;

  public LiveNoticeMeFollowAnchorItemViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.tvContent = finder.findRequiredViewAsType(source, R.id.content, "field 'tvContent'",
        TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvContent = null;

    this.target = null;
  }
}
