/*
 * ButterKnife Unbinder for HundredWinRewardDialog: the constructor looks up thirteen views in
 * source and stores each in a field of the target, and unbind sets the same thirteen fields back
 * to null. The binder keeps its target reference from construction until unbind, which it uses
 * once.
 */
package com.seldaren.kratos.view.customview.customDialog;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.seldaren.kratos.R;

public class HundredWinRewardDialogBinder<T extends HundredWinRewardDialog> implements Unbinder {
  protected T target;

  public HundredWinRewardDialogBinder(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup throws if its id is absent from source or the view is not of the given class, so
    // the layout must carry all thirteen ids; the quoted field name appears in that error.
    target.tvSelfBunkoNum = finder.findRequiredViewAsType(source, R.id.tv_self_bunko_num, "field 'tvSelfBunkoNum'", TextView.class);
    target.tvBankerBunkoNum = finder.findRequiredViewAsType(source, R.id.tv_banker_bunko_num, "field 'tvBankerBunkoNum'", TextView.class);
    target.giftPosition1 = finder.findRequiredViewAsType(source, R.id.gift_position_1, "field 'giftPosition1'", LinearLayout.class);
    target.giftPosition2 = finder.findRequiredViewAsType(source, R.id.gift_position_2, "field 'giftPosition2'", LinearLayout.class);
    target.giftPosition3 = finder.findRequiredViewAsType(source, R.id.gift_position_3, "field 'giftPosition3'", LinearLayout.class);
    target.sendGiftBtn = finder.findRequiredViewAsType(source, R.id.reward_send_gift, "field 'sendGiftBtn'", Button.class);
    target.dialogClose = finder.findRequiredViewAsType(source, R.id.reward_dialog_close, "field 'dialogClose'", ImageView.class);
    target.rewardCover1 = finder.findRequiredViewAsType(source, R.id.reward_cover_1, "field 'rewardCover1'", SimpleDraweeView.class);
    target.rewardCover2 = finder.findRequiredViewAsType(source, R.id.reward_cover_2, "field 'rewardCover2'", SimpleDraweeView.class);
    target.rewardCover3 = finder.findRequiredViewAsType(source, R.id.reward_cover_3, "field 'rewardCover3'", SimpleDraweeView.class);
    target.rewardCoin1 = finder.findRequiredViewAsType(source, R.id.reward_coins_1, "field 'rewardCoin1'", TextView.class);
    target.rewardCoin2 = finder.findRequiredViewAsType(source, R.id.reward_coins_2, "field 'rewardCoin2'", TextView.class);
    target.rewardCoin3 = finder.findRequiredViewAsType(source, R.id.reward_coins_3, "field 'rewardCoin3'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    // Nulling each field drops the dialog's references to these views while the dialog object
    // itself lives on.
    target.tvSelfBunkoNum = null;
    target.tvBankerBunkoNum = null;
    target.giftPosition1 = null;
    target.giftPosition2 = null;
    target.giftPosition3 = null;
    target.sendGiftBtn = null;
    target.dialogClose = null;
    target.rewardCover1 = null;
    target.rewardCover2 = null;
    target.rewardCover3 = null;
    target.rewardCoin1 = null;
    target.rewardCoin2 = null;
    target.rewardCoin3 = null;

    // Clearing target is what the check above uses to detect a repeated unbind.
    this.target = null;
  }
}
