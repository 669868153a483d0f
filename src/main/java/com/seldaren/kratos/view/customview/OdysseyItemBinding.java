/*
 * Binds nine child views of a bet item view (two count labels, a type row, two chip containers,
 * three images and an outer container) from a source via a Finder, and clears them in unbind; each
 * binding can be unbound only once.
 */
package com.seldaren.kratos.view.customview;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.seldaren.kratos.R;

public class OdysseyItemBinding<T extends OdysseyItemView> implements Unbinder {
    protected T target;

    public OdysseyItemBinding(T target, Finder finder, Object source) {
        this.target = target;
        // The self and total bet labels map to tv_self_bet and tv_total_bet; these capitalised
        // field names are the ones the item view declares.
        target.CurrUserBetCountView = finder.findRequiredViewAsType(source, R.id.tv_self_bet, "field 'CurrUserBetCountView'", TextView.class);
        target.CurrTotalBetCountView = finder.findRequiredViewAsType(source, R.id.tv_total_bet, "field 'CurrTotalBetCountView'", TextView.class);
        target.llTypeItem = finder.findRequiredViewAsType(source, R.id.ll_type_item, "field 'llTypeItem'", LinearLayout.class);
        // ChipContainer and ChipContainer2 are two separate RelativeLayouts bound to
        // item_chip_container and item_chip_container2; swapping the ids would swap the containers
        // in the item view.
        target.ChipContainer = finder.findRequiredViewAsType(source, R.id.item_chip_container, "field 'ChipContainer'", RelativeLayout.class);
        target.ivOdyssey = finder.findRequiredViewAsType(source, R.id.iv_odyssey, "field 'ivOdyssey'", ImageView.class);
        target.ivOdysseyBg = finder.findRequiredViewAsType(source, R.id.iv_odyssey_bg, "field 'ivOdysseyBg'", ImageView.class);
        target.ivBetRatio = finder.findRequiredViewAsType(source, R.id.iv_bet_ratio, "field 'ivBetRatio'", ImageView.class);
        target.ChipContainer2 = finder.findRequiredViewAsType(source, R.id.item_chip_container2, "field 'ChipContainer2'", RelativeLayout.class);
        target.rlContainer = finder.findRequiredViewAsType(source, R.id.rl_container, "field 'rlContainer'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A repeat unbind throws here, since the first one cleared target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target.CurrUserBetCountView = null;
        target.CurrTotalBetCountView = null;
        target.llTypeItem = null;
        target.ChipContainer = null;
        target.ivOdyssey = null;
        target.ivOdysseyBg = null;
        target.ivBetRatio = null;
        target.ChipContainer2 = null;
        target.rlContainer = null;
        // Nulling target is what marks this binding as released.
        this.target = null;
    }
}
