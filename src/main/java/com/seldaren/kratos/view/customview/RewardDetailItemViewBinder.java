/*
 * Butter Knife binder that fills a RewardDetailItemView's timestamp, invite and recharge TextView
 * fields from the inflated layout and clears them again on unbind.
 */
package com.seldaren.kratos.view.customview;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.seldaren.kratos.R;

public class RewardDetailItemViewBinder<T extends RewardDetailItemView> implements Unbinder {
  protected T target;

  public RewardDetailItemViewBinder(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not a TextView, so binding
    // fails at construction rather than later.
    target.mTimestamp = finder.findRequiredViewAsType(source, R.id.timestamp, "field 'mTimestamp'", TextView.class);
    target.mInvite = finder.findRequiredViewAsType(source, R.id.tv_invite, "field 'mInvite'", TextView.class);
    target.mRecharge = finder.findRequiredViewAsType(source, R.id.tv_recharge, "field 'mRecharge'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTimestamp = null;
    target.mInvite = null;
    target.mRecharge = null;

    this.target = null;
  }
}
