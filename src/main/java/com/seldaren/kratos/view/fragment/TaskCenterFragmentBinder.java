/*
 * Looks up ten views of the task center screen by resource id in source, through a ButterKnife
 * Finder, and stores them in fields of the target fragment. unbind later sets all ten fields back
 * to null. The binder keeps the target only between the constructor and unbind, so unbind can
 * succeed once: a second call finds target null and throws.
 */
package com.seldaren.kratos.view.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.seldaren.kratos.R;
import com.seldaren.kratos.view.customview.PresentExperienceChangeView;
import com.seldaren.kratos.view.customview.repeatProgress.GiftRepeatProgressBar;

public class TaskCenterFragmentBinder<T extends TaskCenterFragment> implements Unbinder {
  protected T target;

  /**
   * Every lookup is required: findRequiredView and findRequiredViewAsType throw if the id is
   * absent from source, and the quoted text names the field in that error. The typed calls also
   * check the view's class, while the last three fields take a plain View.
   */
  public TaskCenterFragmentBinder(T target, Finder finder, Object source) {
    this.target = target;

    target.backIcon = finder.findRequiredViewAsType(source, R.id.back_icon, "field 'backIcon'", ImageView.class);
    target.headerBarTitleText = finder.findRequiredViewAsType(source, R.id.header_bar_title_text, "field 'headerBarTitleText'", TextView.class);
    target.recyclerviewTask = finder.findRequiredViewAsType(source, R.id.recyclerview_task, "field 'recyclerviewTask'", RecyclerView.class);
    target.upgradeProgress = finder.findRequiredViewAsType(source, R.id.upgrade_progress, "field 'upgradeProgress'", GiftRepeatProgressBar.class);
    target.expericeLayout = finder.findRequiredViewAsType(source, R.id.experience_layout, "field 'expericeLayout'", RelativeLayout.class);
    target.presentExperienceChangeView = finder.findRequiredViewAsType(source, R.id.present_experience_change_view, "field 'presentExperienceChangeView'", PresentExperienceChangeView.class);
    target.headerView = finder.findRequiredViewAsType(source, R.id.header_view, "field 'headerView'", ViewGroup.class);
    target.headerBackgroundView = finder.findRequiredView(source, R.id.header_background_view, "field 'headerBackgroundView'");
    target.headerDivider = finder.findRequiredView(source, R.id.header_divider, "field 'headerDivider'");
    target.vPlaceHolder = finder.findRequiredView(source, R.id.v_placeholder, "field 'vPlaceHolder'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, since the first one leaves target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backIcon = null;
    target.headerBarTitleText = null;
    target.recyclerviewTask = null;
    target.upgradeProgress = null;
    target.expericeLayout = null;
    target.presentExperienceChangeView = null;
    target.headerView = null;
    target.headerBackgroundView = null;
    target.headerDivider = null;
    target.vPlaceHolder = null;

    // After this the binder no longer holds the fragment.
    this.target = null;
  }
}
