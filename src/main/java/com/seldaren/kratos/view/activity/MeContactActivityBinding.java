/*
 * Butter Knife view binding for MeContactActivity: the constructor looks up five required views in
 * the source and writes each into a field of the activity, and unbind() clears those fields again.
 * Each binding object can be unbound only once.
 */
package com.seldaren.kratos.view.activity;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.seldaren.kratos.R;
import com.seldaren.kratos.view.customview.NormalTypeFaceTextView;

public class MeContactActivityBinding<T extends MeContactActivity> implements Unbinder {
  protected T target;

  public MeContactActivityBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, so the layout must
    // hold all five views with these types.
    target.mTvTitle = finder.findRequiredViewAsType(source, R.id.header_bar_title_text, "field 'mTvTitle'", NormalTypeFaceTextView.class);
    target.mImgback = finder.findRequiredViewAsType(source, R.id.back_icon, "field 'mImgback'", ImageView.class);
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.mRechargeCount = finder.findRequiredViewAsType(source, R.id.tv_recharge_count, "field 'mRechargeCount'", TextView.class);
    target.mInviteCount = finder.findRequiredViewAsType(source, R.id.tv_register_count, "field 'mInviteCount'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvTitle = null;
    target.mImgback = null;
    target.recyclerView = null;
    target.mRechargeCount = null;
    target.mInviteCount = null;

    // Clearing target is what makes a second unbind() call throw.
    this.target = null;
  }
}
