/*
 * Binds the header and the image, title, description, confirm and phone-description views of the
 * pre-bind screen into the fragment, and nulls them on unbind. Each lookup is required and throws
 * on a missing id or a wrong class. A second unbind throws because target is cleared at the end of
 * the first.
 */
package com.seldaren.kratos.view.fragment;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.seldaren.kratos.R;
import com.seldaren.kratos.view.customview.NormalTypeFaceTextView;

public class PreBindFragmentViewBinder<T extends PreBindFragment> implements Unbinder {
  /**
   * Set until unbind clears it; a null value makes the next unbind throw.
   */
  protected T target;

  public PreBindFragmentViewBinder(T target, Finder finder, Object source) {
    this.target = target;

    // back_icon and header_bar_title_text are the same ids the profile and privacy binders look
    // up. Each lookup is scoped to this binder's own source, so the ids do not clash.
    target.back = finder.findRequiredViewAsType(source, R.id.back_icon, "field 'back'", ImageView.class);
    target.headerTitle = finder.findRequiredViewAsType(source, R.id.header_bar_title_text, "field 'headerTitle'", TextView.class);
    target.bindImg = finder.findRequiredViewAsType(source, R.id.pre_bind_img, "field 'bindImg'", ImageView.class);
    target.bindTitle = finder.findRequiredViewAsType(source, R.id.pre_bind_title, "field 'bindTitle'", NormalTypeFaceTextView.class);
    target.bindDes = finder.findRequiredViewAsType(source, R.id.pre_bind_des, "field 'bindDes'", NormalTypeFaceTextView.class);
    // bindConfirm is typed as NormalTypeFaceTextView, so the view at pre_bind_confirm must be that
    // class or the lookup throws.
    target.bindConfirm = finder.findRequiredViewAsType(source, R.id.pre_bind_confirm, "field 'bindConfirm'", NormalTypeFaceTextView.class);
    target.bindPhoneDes = finder.findRequiredViewAsType(source, R.id.bind_phone_des, "field 'bindPhoneDes'", NormalTypeFaceTextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.back = null;
    target.headerTitle = null;
    target.bindImg = null;
    target.bindTitle = null;
    target.bindDes = null;
    target.bindConfirm = null;
    target.bindPhoneDes = null;

    this.target = null;
  }
}
