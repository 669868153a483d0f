/*
 * Butter Knife binding for MessageActivity: the constructor fills the backIcon, headerBarTitleText
 * and container fields from the source, and unbind() sets them back to null.
 */
package com.seldaren.kratos.view.activity;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.seldaren.kratos.R;

public class MessageActivityBinding<T extends MessageActivity> implements Unbinder {
  protected T target;

  public MessageActivityBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The title is bound as a plain TextView, so any TextView with this id fits.
    target.backIcon = finder.findRequiredViewAsType(source, R.id.back_icon, "field 'backIcon'", ImageView.class);
    target.headerBarTitleText = finder.findRequiredViewAsType(source, R.id.header_bar_title_text, "field 'headerBarTitleText'", TextView.class);
    target.container = finder.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind() call fails here, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backIcon = null;
    target.headerBarTitleText = null;
    target.container = null;

    this.target = null;
  }
}
