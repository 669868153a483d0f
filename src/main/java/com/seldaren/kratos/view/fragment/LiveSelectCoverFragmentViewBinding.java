/*
 * Connects LiveSelectCoverFragment to ten views of its layout, from back_icon and
 * header_bar_title_text through cover_recycler_iew, the empty_view group and its reload text, to
 * save_cover and save_cover_des. The constructor resolves each required id in source and writes
 * the view to the matching field; unbind nulls all ten fields and the stored target, so the
 * fragment stops holding those views.
 */
package com.seldaren.kratos.view.fragment;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.seldaren.kratos.R;
import com.seldaren.kratos.view.customview.NormalTypeFaceTextView;

public class LiveSelectCoverFragmentViewBinding<T extends LiveSelectCoverFragment> implements Unbinder {
  protected T target;

  public LiveSelectCoverFragmentViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // A missing id or a view of another class throws during construction.
    target.backIcon = finder.findRequiredViewAsType(source, R.id.back_icon, "field 'backIcon'", ImageView.class);
    target.headerBarTitleText = finder.findRequiredViewAsType(source, R.id.header_bar_title_text, "field 'headerBarTitleText'", TextView.class);
    target.headerBarMoreOperation = finder.findRequiredViewAsType(source, R.id.header_bar_more_operation, "field 'headerBarMoreOperation'", NormalTypeFaceTextView.class);
    target.coverRecyclerIew = finder.findRequiredViewAsType(source, R.id.cover_recycler_iew, "field 'coverRecyclerIew'", RecyclerView.class);
    // emptyViewImg is looked up without a class check, so any View at empty_view_img is accepted,
    // unlike the other nine.
    target.emptyViewImg = finder.findRequiredView(source, R.id.empty_view_img, "field 'emptyViewImg'");
    target.emptyViewDes = finder.findRequiredViewAsType(source, R.id.empty_view_des, "field 'emptyViewDes'", NormalTypeFaceTextView.class);
    target.reload = finder.findRequiredViewAsType(source, R.id.reload, "field 'reload'", NormalTypeFaceTextView.class);
    target.emptyView = finder.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", LinearLayout.class);
    target.saveCover = finder.findRequiredViewAsType(source, R.id.save_cover, "field 'saveCover'", LinearLayout.class);
    target.saveCoverDes = finder.findRequiredViewAsType(source, R.id.save_cover_des, "field 'saveCoverDes'", NormalTypeFaceTextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws, because the first call set target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backIcon = null;
    target.headerBarTitleText = null;
    target.headerBarMoreOperation = null;
    target.coverRecyclerIew = null;
    target.emptyViewImg = null;
    target.emptyViewDes = null;
    target.reload = null;
    target.emptyView = null;
    target.saveCover = null;
    target.saveCoverDes = null;

    this.target = null;
  }
}
