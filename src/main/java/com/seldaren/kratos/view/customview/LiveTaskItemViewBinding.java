/*
 * Assigns mTaskImage, mShareTitle, mCoin, mCount and ivReceiver of a LiveTaskItemView from views
 * found by id, and clears all five in unbind.
 */
package com.seldaren.kratos.view.customview;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.seldaren.kratos.R;

public class LiveTaskItemViewBinding<T extends LiveTaskItemView> implements Unbinder {
  protected T target;

  public LiveTaskItemViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Throws if iv_task is missing or is not a SimpleDraweeView; the four lookups below apply the
    // same check for TextView and ImageView.
    target.mTaskImage = finder.findRequiredViewAsType(source, R.id.iv_task, "field 'mTaskImage'", SimpleDraweeView.class);
    target.mShareTitle = finder.findRequiredViewAsType(source, R.id.tv_share_title, "field 'mShareTitle'", TextView.class);
    target.mCoin = finder.findRequiredViewAsType(source, R.id.tv_coin, "field 'mCoin'", TextView.class);
    target.mCount = finder.findRequiredViewAsType(source, R.id.tv_count, "field 'mCount'", TextView.class);
    target.ivReceiver = finder.findRequiredViewAsType(source, R.id.iv_receiver, "field 'ivReceiver'", ImageView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind throws, since target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTaskImage = null;
    target.mShareTitle = null;
    target.mCoin = null;
    target.mCount = null;
    target.ivReceiver = null;

    this.target = null;
  }
}
