/*
 * Connects the six view fields of a LiveThemeActivity to the views in its layout and clears them
 * again, under Butter Knife's Unbinder contract. The constructor looks up each id through the
 * Finder and fails with an exception if one is missing or has the wrong type. unbind nulls every
 * field and then the target, so it works once and throws on a second call.
 */
package com.seldaren.kratos.view.activity;

import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.seldaren.kratos.R;
import com.seldaren.kratos.view.customview.NormalTypeFaceTextView;

public class LiveThemeActivityBinding<T extends LiveThemeActivity> implements Unbinder {
  protected T target;

  public LiveThemeActivityBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.backIcon = finder.findRequiredViewAsType(source, R.id.back_icon, "field 'backIcon'", ImageView.class);
    target.headerBarTitleText = finder.findRequiredViewAsType(source, R.id.header_bar_title_text, "field 'headerBarTitleText'", NormalTypeFaceTextView.class);
    target.themeStoreTab = finder.findRequiredViewAsType(source, R.id.theme_store_tab, "field 'themeStoreTab'", NormalTypeFaceTextView.class);
    target.userThemeTab = finder.findRequiredViewAsType(source, R.id.user_theme_tab, "field 'userThemeTab'", NormalTypeFaceTextView.class);
    target.headerView = finder.findRequiredViewAsType(source, R.id.header_view, "field 'headerView'", RelativeLayout.class);
    // themePager must be a ViewPager or a subclass of it, or this cast check fails during
    // construction.
    target.themePager = finder.findRequiredViewAsType(source, R.id.theme_pager, "field 'themePager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Detects a repeated unbind, because the first call sets this.target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backIcon = null;
    target.headerBarTitleText = null;
    target.themeStoreTab = null;
    target.userThemeTab = null;
    target.headerView = null;
    target.themePager = null;

    // Cleared after the fields, so any later unbind call fails the check above.
    this.target = null;
  }
}
