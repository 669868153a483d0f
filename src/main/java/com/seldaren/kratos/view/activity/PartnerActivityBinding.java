/*
 * Butter Knife binding for PartnerActivity: the constructor resolves eleven required views from
 * the source and stores each in a field of the activity. unbind() nulls the same eleven fields and
 * then drops the target, so each binding can be released only once.
 */
package com.seldaren.kratos.view.activity;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.seldaren.kratos.R;
import com.seldaren.kratos.view.customview.NormalTypeFaceTextView;

public class PartnerActivityBinding<T extends PartnerActivity> implements Unbinder {
  protected T target;

  public PartnerActivityBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Every lookup throws if the id is absent or the view has another type. The title must be a
    // NormalTypeFaceTextView, not just any TextView.
    target.mTvTitle = finder.findRequiredViewAsType(source, R.id.header_bar_title_text, "field 'mTvTitle'", NormalTypeFaceTextView.class);
    target.mImgback = finder.findRequiredViewAsType(source, R.id.back_icon, "field 'mImgback'", ImageView.class);
    target.mTvRight = finder.findRequiredViewAsType(source, R.id.header_bar_more_operation, "field 'mTvRight'", TextView.class);
    // Section containers are bound as their layout classes, so changing a container's type in the
    // XML needs a matching change here and in the activity field.
    target.mMyContactLayout = finder.findRequiredViewAsType(source, R.id.rl_contacts, "field 'mMyContactLayout'", RelativeLayout.class);
    target.mLlYesterdayLayout = finder.findRequiredViewAsType(source, R.id.ll_yesterday_reward, "field 'mLlYesterdayLayout'", LinearLayout.class);
    target.mLlCountRewardLayout = finder.findRequiredViewAsType(source, R.id.ll_count_reward, "field 'mLlCountRewardLayout'", LinearLayout.class);
    target.mShareLayout = finder.findRequiredViewAsType(source, R.id.rl_share, "field 'mShareLayout'", RelativeLayout.class);
    target.mImgCode = finder.findRequiredViewAsType(source, R.id.iv_code, "field 'mImgCode'", ImageView.class);
    target.mYesterdayReward = finder.findRequiredViewAsType(source, R.id.tv_yesterday_reward, "field 'mYesterdayReward'", TextView.class);
    target.mCountReward = finder.findRequiredViewAsType(source, R.id.tv_count_reward, "field 'mCountReward'", TextView.class);
    target.mContact = finder.findRequiredViewAsType(source, R.id.tv_contacts, "field 'mContact'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind() call ends here, since the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvTitle = null;
    target.mImgback = null;
    target.mTvRight = null;
    target.mMyContactLayout = null;
    target.mLlYesterdayLayout = null;
    target.mLlCountRewardLayout = null;
    target.mShareLayout = null;
    target.mImgCode = null;
    target.mYesterdayReward = null;
    target.mCountReward = null;
    target.mContact = null;

    this.target = null;
  }
}
