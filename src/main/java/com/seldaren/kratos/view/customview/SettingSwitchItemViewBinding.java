/*
 * Butter Knife binding for SettingSwitchItemView: it assigns the name text, the toggle and the
 * divider from source by id, and unbind nulls them. Lookups throw on a missing id or a wrong type,
 * and a second unbind throws.
 */
package com.seldaren.kratos.view.customview;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.seldaren.kratos.R;

public class SettingSwitchItemViewBinding<T extends SettingSwitchItemView> implements Unbinder {
  protected T target;

  public SettingSwitchItemViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.nameView = finder.findRequiredViewAsType(source, R.id.name, "field 'nameView'", NormalTypeFaceTextView.class);
    target.toggleButton = finder.findRequiredViewAsType(source, R.id.toggle_button, "field 'toggleButton'", ToggleButton.class);
    // The divider is bound as a plain View with no type check.
    target.spitLine = finder.findRequiredView(source, R.id.spit_line, "field 'spitLine'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.nameView = null;
    target.toggleButton = null;
    target.spitLine = null;

    this.target = null;
  }
}
