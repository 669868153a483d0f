/*
 * Butter Knife binding for SettingArrowItemView: six required views are found by id in source and
 * assigned to target, and unbind nulls them again. A missing view or a wrong type throws during
 * construction, and unbind may run only once.
 */
package com.seldaren.kratos.view.customview;

import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.seldaren.kratos.R;

public class SettingArrowItemViewBinding<T extends SettingArrowItemView> implements Unbinder {
  protected T target;

  public SettingArrowItemViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.nameView = finder.findRequiredViewAsType(source, R.id.name, "field 'nameView'", NormalTypeFaceTextView.class);
    target.noteView = finder.findRequiredViewAsType(source, R.id.note, "field 'noteView'", NormalTypeFaceTextView.class);
    // The divider is bound as a plain View with no type check.
    target.spitLine = finder.findRequiredView(source, R.id.spit_line, "field 'spitLine'");
    target.arrowIcon = finder.findRequiredViewAsType(source, R.id.arrow_icon, "field 'arrowIcon'", ImageView.class);
    target.imageviewSelect = finder.findRequiredViewAsType(source, R.id.imageview_select, "field 'imageviewSelect'", ImageView.class);
    // The copy label shares the NormalTypeFaceTextView type with name and note.
    target.textviewCopy = finder.findRequiredViewAsType(source, R.id.textview_copy, "field 'textviewCopy'", NormalTypeFaceTextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A repeated unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.nameView = null;
    target.noteView = null;
    target.spitLine = null;
    target.arrowIcon = null;
    target.imageviewSelect = null;
    target.textviewCopy = null;

    this.target = null;
  }
}
