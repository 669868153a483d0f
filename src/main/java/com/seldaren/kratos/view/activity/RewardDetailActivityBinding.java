/*
 * Butter Knife binding for RewardDetailActivity: the constructor fills four fields (title, back
 * icon, list and total-reward text) from required views, and unbind() nulls them and drops the
 * target.
 */
package com.seldaren.kratos.view.activity;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.seldaren.kratos.R;
import com.seldaren.kratos.view.customview.NormalTypeFaceTextView;

public class RewardDetailActivityBinding<T extends RewardDetailActivity> implements Unbinder {
  protected T target;

  public RewardDetailActivityBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view type differs. The title must be a
    // NormalTypeFaceTextView.
    target.mTvTitle = finder.findRequiredViewAsType(source, R.id.header_bar_title_text, "field 'mTvTitle'", NormalTypeFaceTextView.class);
    target.mImgback = finder.findRequiredViewAsType(source, R.id.back_icon, "field 'mImgback'", ImageView.class);
    target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.mCountReward = finder.findRequiredViewAsType(source, R.id.tv_count_reward, "field 'mCountReward'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind() call fails here, since the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvTitle = null;
    target.mImgback = null;
    target.mRecyclerView = null;
    target.mCountReward = null;

    this.target = null;
  }
}
