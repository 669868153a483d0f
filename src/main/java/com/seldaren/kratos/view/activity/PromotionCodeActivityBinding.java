/*
 * Butter Knife binding for PromotionCodeActivity: the constructor fills the backIcon,
 * editCodeInput and tvButtonLogin fields from the source, and unbind() clears them.
 */
package com.seldaren.kratos.view.activity;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.seldaren.kratos.R;

public class PromotionCodeActivityBinding<T extends PromotionCodeActivity> implements Unbinder {
  protected T target;

  public PromotionCodeActivityBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view has the wrong type.
    target.backIcon = finder.findRequiredViewAsType(source, R.id.back_icon, "field 'backIcon'", ImageView.class);
    target.editCodeInput = finder.findRequiredViewAsType(source, R.id.edit_code_input, "field 'editCodeInput'", EditText.class);
    target.tvButtonLogin = finder.findRequiredViewAsType(source, R.id.tv_button_login, "field 'tvButtonLogin'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // This fails on a second unbind(), because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backIcon = null;
    target.editCodeInput = null;
    target.tvButtonLogin = null;

    this.target = null;
  }
}
