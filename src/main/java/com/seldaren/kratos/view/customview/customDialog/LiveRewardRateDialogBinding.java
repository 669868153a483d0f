/*
 * Binds one ImageView and four TextViews of a LiveRewardRateDialog by id into its fields, then
 * nulls them in unbind. Binding happens once in the constructor, and unbind may follow once; a
 * second call throws.
 */
package com.seldaren.kratos.view.customview.customDialog;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.seldaren.kratos.R;

public class LiveRewardRateDialogBinding<T extends LiveRewardRateDialog> implements Unbinder {
  protected T target;

  public LiveRewardRateDialogBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each view is cast to the listed class; a missing id or a mismatched type makes the finder
    // throw and leaves the later fields unset.
    target.ivDialogClose = finder.findRequiredViewAsType(source, R.id.iv_dialog_close, "field 'ivDialogClose'", ImageView.class);
    target.tvRewardRecommendUserCount = finder.findRequiredViewAsType(source, R.id.tv_reward_recommend_user_count, "field 'tvRewardRecommendUserCount'", TextView.class);
    target.tvTotalRecommendUserCount = finder.findRequiredViewAsType(source, R.id.tv_total_recommend_user_count, "field 'tvTotalRecommendUserCount'", TextView.class);
    target.tvRewardTitle = finder.findRequiredViewAsType(source, R.id.tv_reward_title, "field 'tvRewardTitle'", TextView.class);
    target.tvRewardNotice = finder.findRequiredViewAsType(source, R.id.tv_reward_notice, "field 'tvRewardNotice'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivDialogClose = null;
    target.tvRewardRecommendUserCount = null;
    target.tvTotalRecommendUserCount = null;
    target.tvRewardTitle = null;
    target.tvRewardNotice = null;

    // Nulling target last is what makes a repeat unbind fail the check above.
    this.target = null;
  }
}
