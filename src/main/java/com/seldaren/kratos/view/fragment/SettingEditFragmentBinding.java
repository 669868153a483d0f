/*
 * Butter Knife view binding for SettingEditFragment. The constructor resolves the header title,
 * edit field, single-line layout, back icon and header action text from source, and unbind clears
 * them once.
 */
package com.seldaren.kratos.view.fragment;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.seldaren.kratos.R;
import com.seldaren.kratos.view.customview.KratosEditText;

public class SettingEditFragmentBinding<T extends SettingEditFragment> implements Unbinder {
  protected T target;

  public SettingEditFragmentBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.headerBarTitleText = finder.findRequiredViewAsType(source, R.id.header_bar_title_text, "field 'headerBarTitleText'", TextView.class);
    target.edit = finder.findRequiredViewAsType(source, R.id.edit, "field 'edit'", KratosEditText.class);
    target.editSingleLayout = finder.findRequiredViewAsType(source, R.id.edit_single_layout, "field 'editSingleLayout'", LinearLayout.class);
    target.backIcon = finder.findRequiredViewAsType(source, R.id.back_icon, "field 'backIcon'", ImageView.class);
    // The field headerBarSaveText is bound to the header_bar_more_operation id. The names differ,
    // so renaming either side needs both kept in step.
    target.headerBarSaveText = finder.findRequiredViewAsType(source, R.id.header_bar_more_operation, "field 'headerBarSaveText'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target marks bindings as already cleared, so a repeat unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.headerBarTitleText = null;
    target.edit = null;
    target.editSingleLayout = null;
    target.backIcon = null;
    target.headerBarSaveText = null;

    this.target = null;
  }
}
