/*
 * Wires the five praise widgets of a LivePraiseItemView from a view source through Butter Knife's
 * Finder, and releases them in unbind. The constructor and unbind work as a pair, and unbind may
 * run at most once.
 */
package com.seldaren.kratos.view.customview;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.seldaren.kratos.R;

public class LivePraiseItemViewBinding<T extends LivePraiseItemView> implements Unbinder {
  protected T target;

  public LivePraiseItemViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the given class; the quoted
    // field name is used only in that error message.
    target.praiseAvatar = finder.findRequiredViewAsType(source, R.id.praise_avatar, "field 'praiseAvatar'", SimpleDraweeView.class);
    target.praiseIcon = finder.findRequiredViewAsType(source, R.id.praise_icon, "field 'praiseIcon'", SimpleDraweeView.class);
    target.praiseName = finder.findRequiredViewAsType(source, R.id.praise_name, "field 'praiseName'", TextView.class);
    target.praiseDesc = finder.findRequiredViewAsType(source, R.id.praise_desc, "field 'praiseDesc'", TextView.class);
    target.praiseTime = finder.findRequiredViewAsType(source, R.id.praise_time, "field 'praiseTime'", TextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind call fails here, because the first call cleared target at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.praiseAvatar = null;
    target.praiseIcon = null;
    target.praiseName = null;
    target.praiseDesc = null;
    target.praiseTime = null;

    this.target = null;
  }
}
