/*
 * Binds the icon, name and play-status views of a FieldContentItemView from its layout source, and
 * nulls the same three fields again in unbind.
 */
package com.seldaren.kratos.view.customview;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.seldaren.kratos.R;

public class FieldContentItemViewBinder<T extends FieldContentItemView> implements Unbinder {
  protected T target;

  public FieldContentItemViewBinder(T target, Finder finder, Object source) {
    this.target = target;

    target.soundIcon = finder.findRequiredViewAsType(source, R.id.sound_icon, "field 'soundIcon'", SimpleDraweeView.class);
    target.soundName = finder.findRequiredViewAsType(source, R.id.sound_name, "field 'soundName'", KratosTextView.class);
    // playStatus is fetched with findRequiredView and no type cast, so any View at that id is
    // accepted.
    target.playStatus = finder.findRequiredView(source, R.id.play_status, "field 'playStatus'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Throws on a second call, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.soundIcon = null;
    target.soundName = null;
    target.playStatus = null;

    this.target = null;
  }
}
