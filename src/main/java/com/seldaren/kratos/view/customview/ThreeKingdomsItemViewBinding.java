/*
 * Binds eleven required views of a ThreeKingdomsItemView, covering its bet texts, type icon, chip
 * areas, divider and win marker, and clears all eleven in unbind. Construction either fills every
 * field or throws at the first missing or mistyped id; unbind may run only once per binder.
 */
package com.seldaren.kratos.view.customview;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.seldaren.kratos.R;

public class ThreeKingdomsItemViewBinding<T extends ThreeKingdomsItemView> implements Unbinder {
  protected T target;

  public ThreeKingdomsItemViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mTypeItem = finder.findRequiredViewAsType(source, R.id.ll_type_item, "field 'mTypeItem'", LinearLayout.class);
    target.mTvSelfBet = finder.findRequiredViewAsType(source, R.id.tv_self_bet, "field 'mTvSelfBet'", TextView.class);
    target.mTvTotalBet = finder.findRequiredViewAsType(source, R.id.tv_total_bet, "field 'mTvTotalBet'", TextView.class);
    target.mIvType = finder.findRequiredViewAsType(source, R.id.iv_type, "field 'mIvType'", ImageView.class);
    // mStvComeUp must be the package's StrokeTextView at this id; an ordinary TextView there fails
    // the typed lookup.
    target.mStvComeUp = finder.findRequiredViewAsType(source, R.id.stv_gold_come_up, "field 'mStvComeUp'", StrokeTextView.class);
    target.mChipContainer = finder.findRequiredViewAsType(source, R.id.item_chip_container, "field 'mChipContainer'", RelativeLayout.class);
    // The divider uses the untyped lookup, so any View class at vline is accepted.
    target.mVLine = finder.findRequiredView(source, R.id.vline, "field 'mVLine'");
    target.mIvDownLeft = finder.findRequiredViewAsType(source, R.id.iv_down_left, "field 'mIvDownLeft'", ImageView.class);
    target.mIvDownRigth = finder.findRequiredViewAsType(source, R.id.iv_down_rigth, "field 'mIvDownRigth'", ImageView.class);
    target.mCoinTypeLayout = finder.findRequiredViewAsType(source, R.id.rl_chip_type_layout, "field 'mCoinTypeLayout'", RelativeLayout.class);
    target.mivWin = finder.findRequiredViewAsType(source, R.id.iv_win, "field 'mivWin'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is null only after a completed unbind, so this guard stops a second release.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTypeItem = null;
    target.mTvSelfBet = null;
    target.mTvTotalBet = null;
    target.mIvType = null;
    target.mStvComeUp = null;
    target.mChipContainer = null;
    target.mVLine = null;
    target.mIvDownLeft = null;
    target.mIvDownRigth = null;
    target.mCoinTypeLayout = null;
    target.mivWin = null;

    // Dropping the reference last lets the guard above detect reuse, and this binder no longer
    // holds the view.
    this.target = null;
  }
}
