/*
 * Looks up the five views a WithdrawFinishFragment declares in its constructor, assigning each
 * field in turn, and nulls the same fields in unbind, which must run at most once per binder. A
 * missing id or a mistyped view makes the constructor throw.
 */
package com.seldaren.kratos.view.fragment;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.seldaren.kratos.R;
import com.seldaren.kratos.view.customview.NormalTypeFaceTextView;

public class WithdrawFinishFragmentBinder<T extends WithdrawFinishFragment> implements Unbinder {
  protected T target;

  public WithdrawFinishFragmentBinder(T target, Finder finder, Object source) {
    this.target = target;

    target.headerBarTitle = finder.findRequiredViewAsType(source, R.id.header_bar_title_text, "field 'headerBarTitle'", TextView.class);
    // These lookups and the one for toWechatId request NormalTypeFaceTextView, so the layout must
    // use that custom view at these ids or the lookup throws.
    target.withdrawNum = finder.findRequiredViewAsType(source, R.id.withdraw_num, "field 'withdrawNum'", NormalTypeFaceTextView.class);
    target.withdrawConfirm = finder.findRequiredViewAsType(source, R.id.withdraw_confirm, "field 'withdrawConfirm'", NormalTypeFaceTextView.class);
    target.backIcon = finder.findRequiredViewAsType(source, R.id.back_icon, "field 'backIcon'", ImageView.class);
    target.toWechatId = finder.findRequiredViewAsType(source, R.id.to_wechat_id, "field 'toWechatId'", NormalTypeFaceTextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.headerBarTitle = null;
    target.withdrawNum = null;
    target.withdrawConfirm = null;
    target.backIcon = null;
    target.toWechatId = null;

    // Clearing target last marks the binder as spent for the null check above.
    this.target = null;
  }
}
