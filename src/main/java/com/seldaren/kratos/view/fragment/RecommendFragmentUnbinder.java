/*
 * Binds six views of the recommend screen into RecommendFragment's fields when the binder is
 * built. It nulls those fields on the first unbind, and any later unbind throws.
 */
package com.seldaren.kratos.view.fragment;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.seldaren.kratos.R;
import com.seldaren.kratos.view.customview.NormalTypeFaceTextView;

public class RecommendFragmentUnbinder<T extends RecommendFragment> implements Unbinder {
  protected T target;

  public RecommendFragmentUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    // back_icon is stored in a field named back, so field names here do not always match the view
    // ids.
    target.back = finder.findRequiredViewAsType(source, R.id.back_icon, "field 'back'", ImageView.class);
    target.headerTitle = finder.findRequiredViewAsType(source, R.id.header_bar_title_text, "field 'headerTitle'", TextView.class);
    target.recommendList = finder.findRequiredViewAsType(source, R.id.recommend_list, "field 'recommendList'", RecyclerView.class);
    target.btnConfirm = finder.findRequiredViewAsType(source, R.id.recommend_confirm_btn, "field 'btnConfirm'", NormalTypeFaceTextView.class);
    // header_bar_more_operation is bound as a TextView in the private live setting binder. Here
    // the view at that id must be a NormalTypeFaceTextView, or the lookup throws.
    target.btnCancelAll = finder.findRequiredViewAsType(source, R.id.header_bar_more_operation, "field 'btnCancelAll'", NormalTypeFaceTextView.class);
    target.rlToAttention = finder.findRequiredViewAsType(source, R.id.rl_to_attention, "field 'rlToAttention'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The target is null only after an earlier unbind, so repeated unbinding is refused.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // These six fields mirror the six lookups in the constructor and must be kept in step with
    // them.
    target.back = null;
    target.headerTitle = null;
    target.recommendList = null;
    target.btnConfirm = null;
    target.btnCancelAll = null;
    target.rlToAttention = null;

    this.target = null;
  }
}
