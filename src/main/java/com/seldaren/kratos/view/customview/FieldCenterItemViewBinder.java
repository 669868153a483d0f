/*
 * Looks up four child views of a FieldCenterItemView in the given source and stores them in the
 * target's fields. unbind nulls the same four fields and then drops the target, so the fields are
 * usable only between construction and unbind.
 */
package com.seldaren.kratos.view.customview;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.seldaren.kratos.R;

public class FieldCenterItemViewBinder<T extends FieldCenterItemView> implements Unbinder {
  protected T target;

  public FieldCenterItemViewBinder(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup casts to the stated class. The quoted field name only appears in the error
    // raised when the id is missing or holds another type.
    target.soundIcon = finder.findRequiredViewAsType(source, R.id.sound_icon, "field 'soundIcon'", SimpleDraweeView.class);
    target.soundLevel = finder.findRequiredViewAsType(source, R.id.sound_level, "field 'soundLevel'", LevelIcon.class);
    target.soundName = finder.findRequiredViewAsType(source, R.id.sound_name, "field 'soundName'", KratosTextView.class);
    target.preview = finder.findRequiredViewAsType(source, R.id.preview, "field 'preview'", KratosTextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Without this check a repeat unbind would fail with a NullPointerException on the first field
    // write instead of this clearer message.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.soundIcon = null;
    target.soundLevel = null;
    target.soundName = null;
    target.preview = null;

    this.target = null;
  }
}
