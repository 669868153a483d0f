/*
 * Binds the root layout and the StrokeTextView option counter of a UserStrongBoxDealOptionItemView
 * by id, and nulls both fields and the target on unbind.
 */
package com.seldaren.kratos.view.customview;

import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.seldaren.kratos.R;

public class UserStrongBoxDealOptionItemView_ViewBinding<T extends UserStrongBoxDealOptionItemView> implements Unbinder {
  protected T target;

  public UserStrongBoxDealOptionItemView_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.rootView = finder.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", RelativeLayout.class);
    target.optionNum = finder.findRequiredViewAsType(source, R.id.option_num, "field 'optionNum'", StrokeTextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A repeated unbind throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rootView = null;
    target.optionNum = null;

    this.target = null;
  }
}
