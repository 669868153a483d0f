/*
 * Looks up the baccarat reward dialog's views by resource id and stores them in the dialog's
 * fields, so the dialog can use them once the constructor returns. unbind undoes this by nulling
 * every field the constructor set and then dropping its own reference to the dialog. That makes
 * each binder single-use: a second unbind call throws instead of silently doing nothing. The
 * constructor must run before the dialog reads any of these fields.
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

public class BaccaratWinRewardDialogBinder<T extends BaccaratWinRewardDialog> implements Unbinder {
    protected T target;

    /**
     * The finder searches for views through the object argument. Every lookup is required, so a
     * layout missing any of these ids, or holding a different widget type at one, fails here with
     * an exception that names the quoted field.
     */
    public BaccaratWinRewardDialogBinder(T target, Finder finder, Object object) {
        this.target = target;
        target.tvSelfBunkoNum = finder.findRequiredViewAsType(object, R.id.tv_self_bunko_num, "field 'tvSelfBunkoNum'", TextView.class);
        target.tvBankerBunkoNum = finder.findRequiredViewAsType(object, R.id.tv_banker_bunko_num, "field 'tvBankerBunkoNum'", TextView.class);
        // The gift slots form three parallel rows keyed by suffix 1 to 3. Slot 2, for example, is
        // giftPosition2, rewardCover2 and rewardCoin2, bound from gift_position_2, reward_cover_2
        // and reward_coins_2.
        target.giftPosition1 = finder.findRequiredViewAsType(object, R.id.gift_position_1, "field 'giftPosition1'", LinearLayout.class);
        target.giftPosition2 = finder.findRequiredViewAsType(object, R.id.gift_position_2, "field 'giftPosition2'", LinearLayout.class);
        target.giftPosition3 = finder.findRequiredViewAsType(object, R.id.gift_position_3, "field 'giftPosition3'", LinearLayout.class);
        target.sendGiftBtn = finder.findRequiredViewAsType(object, R.id.reward_send_gift, "field 'sendGiftBtn'", Button.class);
        target.dialogClose = finder.findRequiredViewAsType(object, R.id.reward_dialog_close, "field 'dialogClose'", ImageView.class);
        target.rewardCover1 = finder.findRequiredViewAsType(object, R.id.reward_cover_1, "field 'rewardCover1'", SimpleDraweeView.class);
        target.rewardCover2 = finder.findRequiredViewAsType(object, R.id.reward_cover_2, "field 'rewardCover2'", SimpleDraweeView.class);
        target.rewardCover3 = finder.findRequiredViewAsType(object, R.id.reward_cover_3, "field 'rewardCover3'", SimpleDraweeView.class);
        target.rewardCoin1 = finder.findRequiredViewAsType(object, R.id.reward_coins_1, "field 'rewardCoin1'", TextView.class);
        target.rewardCoin2 = finder.findRequiredViewAsType(object, R.id.reward_coins_2, "field 'rewardCoin2'", TextView.class);
        target.rewardCoin3 = finder.findRequiredViewAsType(object, R.id.reward_coins_3, "field 'rewardCoin3'", TextView.class);
    }

    @Override
    public void unbind() {
        // Reading the target into a local lets the null check serve as the already-unbound test,
        // because only the final line of this method sets the target to null.
        T t = this.target;
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // These assignments mirror the constructor's list. A field bound there but not nulled here
        // stays referenced by the dialog after unbinding.
        t.tvSelfBunkoNum = null;
        t.tvBankerBunkoNum = null;
        t.giftPosition1 = null;
        t.giftPosition2 = null;
        t.giftPosition3 = null;
        t.sendGiftBtn = null;
        t.dialogClose = null;
        t.rewardCover1 = null;
        t.rewardCover2 = null;
        t.rewardCover3 = null;
        t.rewardCoin1 = null;
        t.rewardCoin2 = null;
        t.rewardCoin3 = null;
        this.target = null;
    }
}
