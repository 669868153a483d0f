/*
 * Resolves the header, empty-state and list views of a WithdrawDetailFragment from the given
 * source and writes them into its fields, then clears the same seven fields in unbind. Lookups run
 * in the order written and stop at the first missing or mistyped view. A binder can be unbound
 * once only.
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

public class WithdrawDetailFragmentBinder<T extends WithdrawDetailFragment> implements Unbinder {
  protected T target;

  public WithdrawDetailFragmentBinder(T target, Finder finder, Object source) {
    this.target = target;

    // Ids such as back_icon are looked up inside this source only, so the same id reused in other
    // layouts does not clash.
    target.back = finder.findRequiredViewAsType(source, R.id.back_icon, "field 'back'", ImageView.class);
    target.headerTitle = finder.findRequiredViewAsType(source, R.id.header_bar_title_text, "field 'headerTitle'", TextView.class);
    target.emptyView = finder.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", LinearLayout.class);
    target.emptyImg = finder.findRequiredViewAsType(source, R.id.empty_view_img, "field 'emptyImg'", ImageView.class);
    target.emptyDes = finder.findRequiredViewAsType(source, R.id.empty_view_des, "field 'emptyDes'", NormalTypeFaceTextView.class);
    target.withdrawList = finder.findRequiredViewAsType(source, R.id.withdraw_list, "field 'withdrawList'", RecyclerView.class);
    target.container = finder.findRequiredViewAsType(source, R.id.withdraw_container, "field 'container'", LinearLayout.class);
  }

  @Override public void unbind() {
    // After the first unbind target is null, so a second call throws instead of silently doing
    // nothing.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.back = null;
    target.headerTitle = null;
    target.emptyView = null;
    target.emptyImg = null;
    target.emptyDes = null;
    target.withdrawList = null;
    target.container = null;

    this.target = null;
  }
}
