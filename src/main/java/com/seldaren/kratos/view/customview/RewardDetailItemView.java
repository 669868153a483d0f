/*
 * Shows one row of a reward detail list: a settle date and two reward amounts. initView inflates
 * the layout and binds the three text views, so setContent can only be used after construction.
 */
package com.seldaren.kratos.view.customview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.seldaren.kratos.R;
import com.seldaren.kratos.data.api.response.PartnerRewardDetailResponse;

public class RewardDetailItemView extends RelativeLayout {
  public RewardDetailItemView(Context context) {
    super(context);
    initView();
  }

  public RewardDetailItemView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initView();
  }

  private void initView() {
    LayoutInflater inflater =
        (LayoutInflater) this.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    inflater.inflate(R.layout.reward_detail_item, this, true);
    ButterKnife.bind(this);
  }

  @BindView(R.id.timestamp)
  TextView mTimestamp;
  @BindView(R.id.tv_invite)
  TextView mInvite;
  @BindView(R.id.tv_recharge)
  TextView mRecharge;

  public void setContent(PartnerRewardDetailResponse.PartnerReardDetailItem item) {
    // A null or empty date clears the text, so a reused row does not keep the date of an earlier
    // item.
    if (!TextUtils.isEmpty(item.getSettleDate())) {
      mTimestamp.setText(item.getSettleDate());
    } else {
      mTimestamp.setText("");
    }
    // Each amount is appended to a fixed label by string concatenation.
    mInvite.setText("邀请奖励" + item.getInvite());
    mRecharge.setText("充值奖励" + item.getRecharge());
  }
}
