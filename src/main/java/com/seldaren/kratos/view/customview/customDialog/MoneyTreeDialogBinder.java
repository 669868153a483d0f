/*
 * Binds a MoneyTreeDialog's view fields to views found by id in the given source and clears them
 * again on unbind. The constructor does every lookup at once. Unbind nulls each field and then
 * drops the target, so a binder can be unbound only once.
 */
package com.seldaren.kratos.view.customview.customDialog;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.seldaren.kratos.R;
import com.seldaren.kratos.view.customview.MyLevelProgress;
import com.seldaren.kratos.view.customview.NormalTypeFaceTextView;

public class MoneyTreeDialogBinder<T extends MoneyTreeDialog> implements Unbinder {
    protected T target;

    /**
     * Each lookup uses ButterKnife's required-view finder, which throws an exception naming the
     * field if the id is absent or the view is not of the requested type, so the layout must
     * contain all twelve ids.
     */
    public MoneyTreeDialogBinder(T target, Finder finder, Object source) {
        this.target = target;

        target.moneyProgress = finder.findRequiredViewAsType(source, R.id.money_progress, "field 'moneyProgress'", MyLevelProgress.class);
        target.close = finder.findRequiredViewAsType(source, R.id.close, "field 'close'", ImageView.class);
        target.ivSeedTree = finder.findRequiredViewAsType(source, R.id.iv_seed_tree, "field 'ivSeedTree'", ImageView.class);
        target.llCanShake = finder.findRequiredViewAsType(source, R.id.ll_can_shake, "field 'llCanShake'", LinearLayout.class);
        target.rlTip = finder.findRequiredViewAsType(source, R.id.rl_tip, "field 'rlTip'", RelativeLayout.class);
        target.tvTip = finder.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", NormalTypeFaceTextView.class);
        target.llProgressText = finder.findRequiredViewAsType(source, R.id.ll_progress_text, "field 'llProgressText'", LinearLayout.class);
        target.tvTreeLevel = finder.findRequiredViewAsType(source, R.id.tv_tree_level, "field 'tvTreeLevel'", NormalTypeFaceTextView.class);
        target.currentProgress = finder.findRequiredViewAsType(source, R.id.tv_current_progress, "field 'currentProgress'", NormalTypeFaceTextView.class);
        target.totalProgress = finder.findRequiredViewAsType(source, R.id.tv_total_progress, "field 'totalProgress'", NormalTypeFaceTextView.class);
        target.ivStateShake = finder.findRequiredViewAsType(source, R.id.iv_state_shake, "field 'ivStateShake'", ImageView.class);
        target.ivUpLevel = finder.findRequiredViewAsType(source, R.id.iv_up_level, "field 'ivUpLevel'", ImageView.class);
    }

    @Override
    public void unbind() {
        // Copying the target to a local makes the null check catch a second unbind, which throws
        // instead of quietly doing nothing.
        T target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.moneyProgress = null;
        target.close = null;
        target.ivSeedTree = null;
        target.llCanShake = null;
        target.rlTip = null;
        target.tvTip = null;
        target.llProgressText = null;
        target.tvTreeLevel = null;
        target.currentProgress = null;
        target.totalProgress = null;
        target.ivStateShake = null;
        target.ivUpLevel = null;

        // Clearing the target last marks this binder as spent, so a later unbind reaches the
        // exception above.
        this.target = null;
    }
}
