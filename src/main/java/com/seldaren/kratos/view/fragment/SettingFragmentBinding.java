/*
 * Butter Knife view binding for SettingFragment. The constructor finds the settings RecyclerView,
 * header title, back icon and copy-success image in source and stores them in the fragment, and
 * unbind nulls those four fields once.
 */
package com.seldaren.kratos.view.fragment;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.seldaren.kratos.R;

public class SettingFragmentBinding<T extends SettingFragment> implements Unbinder {
  protected T target;

  public SettingFragmentBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.settingRecyclerview = finder.findRequiredViewAsType(source, R.id.setting_recyclerview, "field 'settingRecyclerview'", RecyclerView.class);
    target.headerBarTitleText = finder.findRequiredViewAsType(source, R.id.header_bar_title_text, "field 'headerBarTitleText'", TextView.class);
    target.backIcon = finder.findRequiredViewAsType(source, R.id.back_icon, "field 'backIcon'", ImageView.class);
    // The field copyIdSucess and the id copy_id_sucess are spelled as they stand, and the quoted
    // name must match the field.
    target.copyIdSucess = finder.findRequiredViewAsType(source, R.id.copy_id_sucess, "field 'copyIdSucess'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A repeat unbind throws, because the target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.settingRecyclerview = null;
    target.headerBarTitleText = null;
    target.backIcon = null;
    target.copyIdSucess = null;

    this.target = null;
  }
}
