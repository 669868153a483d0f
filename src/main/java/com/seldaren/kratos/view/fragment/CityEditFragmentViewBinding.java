/*
 * Binds CityEditFragment's header title, save text, edit text view and back icon to views in
 * source with ButterKnife, and unbind clears them. The constructor must run before unbind, and
 * unbind throws if called twice.
 */
package com.seldaren.kratos.view.fragment;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.seldaren.kratos.R;
import com.seldaren.kratos.view.customview.NormalTypeFaceTextView;

public class CityEditFragmentViewBinding<T extends CityEditFragment> implements Unbinder {
  protected T target;

  public CityEditFragmentViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Required lookups: a missing id, or a view of another class, aborts binding with an error
    // naming the quoted field.
    target.headerBarTitle = finder.findRequiredViewAsType(source, R.id.header_bar_title_text, "field 'headerBarTitle'", TextView.class);
    target.headerBarSaveTitle = finder.findRequiredViewAsType(source, R.id.header_bar_more_operation, "field 'headerBarSaveTitle'", NormalTypeFaceTextView.class);
    target.cityEdit = finder.findRequiredViewAsType(source, R.id.edit, "field 'cityEdit'", TextView.class);
    target.backIcon = finder.findRequiredViewAsType(source, R.id.back_icon, "field 'backIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.headerBarTitle = null;
    target.headerBarSaveTitle = null;
    target.cityEdit = null;
    target.backIcon = null;

    this.target = null;
  }
}
