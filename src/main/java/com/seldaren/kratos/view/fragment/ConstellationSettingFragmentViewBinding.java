/*
 * Binds ConstellationSettingFragment's back icon, header title, header action text and settings
 * RecyclerView to views in source with ButterKnife. unbind nulls the same four fields and then the
 * target, so a second unbind throws IllegalStateException.
 */
package com.seldaren.kratos.view.fragment;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.seldaren.kratos.R;
import com.seldaren.kratos.view.customview.NormalTypeFaceTextView;

public class ConstellationSettingFragmentViewBinding<T extends ConstellationSettingFragment> implements Unbinder {
  protected T target;

  public ConstellationSettingFragmentViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.backIcon = finder.findRequiredViewAsType(source, R.id.back_icon, "field 'backIcon'", ImageView.class);
    target.headerBarTitleText = finder.findRequiredViewAsType(source, R.id.header_bar_title_text, "field 'headerBarTitleText'", TextView.class);
    target.headerBarMoreOperation = finder.findRequiredViewAsType(source, R.id.header_bar_more_operation, "field 'headerBarMoreOperation'", NormalTypeFaceTextView.class);
    // Required like the three above: an absent id, or a view at this id that is not a
    // RecyclerView, fails the constructor with an error naming settingRecyclerview.
    target.settingRecyclerview = finder.findRequiredViewAsType(source, R.id.setting_recyclerview, "field 'settingRecyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backIcon = null;
    target.headerBarTitleText = null;
    target.headerBarMoreOperation = null;
    target.settingRecyclerview = null;

    // Clearing the target is what makes a repeated unbind detectable.
    this.target = null;
  }
}
