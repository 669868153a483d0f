/*
 * Binds the strong-box coin dialog's views: the two balance labels, the amount field, the option
 * list, the in and out actions, the close icon and the deal layout. Butter Knife's Finder resolves
 * each by resource id into the target's fields. unbind nulls the same eight fields and the target,
 * so the binding goes through one construct and at most one unbind.
 */
package com.seldaren.kratos.view.customview.customDialog;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.seldaren.kratos.R;

public class StrongBoxDialogBinding<T extends UserAccessStrongBoxDialog> implements Unbinder {
    protected T target;

    /**
     * Any missing id or a view of another class makes the lookup throw IllegalStateException, so
     * every view listed here must exist in the inflated layout.
     */
    public StrongBoxDialogBinding(T target, Finder finder, Object source) {
        this.target = target;
        target.userCurrCoins = finder.findRequiredViewAsType(source, R.id.user_curr_coins, "field 'userCurrCoins'", TextView.class);
        target.userStrongBoxCoins = finder.findRequiredViewAsType(source, R.id.user_strong_box_coins, "field 'userStrongBoxCoins'", TextView.class);
        // Typed as EditText, so the dialog can read the entered amount straight from this field.
        target.userDealNum = finder.findRequiredViewAsType(source, R.id.strong_box_deal_num, "field 'userDealNum'", EditText.class);
        // The support-library RecyclerView class is required here; a platform or AndroidX
        // RecyclerView in the layout fails the type check.
        target.userDealOption = finder.findRequiredViewAsType(source, R.id.strong_box_deal_option, "field 'userDealOption'", RecyclerView.class);
        target.userDealIn = finder.findRequiredViewAsType(source, R.id.strong_box_deal_in, "field 'userDealIn'", TextView.class);
        target.userDealOut = finder.findRequiredViewAsType(source, R.id.strong_box_deal_out, "field 'userDealOut'", TextView.class);
        target.closeIcon = finder.findRequiredViewAsType(source, R.id.icon_dialog_close, "field 'closeIcon'", ImageView.class);
        target.boxDealLayout = finder.findRequiredViewAsType(source, R.id.layout_box_deal, "field 'boxDealLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // unbind has already run when target is null, and a repeat call throws rather than being
        // ignored.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target.userCurrCoins = null;
        target.userStrongBoxCoins = null;
        target.userDealNum = null;
        target.userDealOption = null;
        target.userDealIn = null;
        target.userDealOut = null;
        target.closeIcon = null;
        target.boxDealLayout = null;
        // Once nulled, this binding holds no reference to the dialog.
        this.target = null;
    }
}
