/*
 * Connects a PresentDialog to the views of its layout and releases them again. The constructor
 * asks the Finder for each view by resource id, checks its type and writes it straight into the
 * dialog's field. unbind later nulls those same fields and forgets the dialog. The two must be
 * called in that order, and only once each, since a cleared binder refuses a second unbind.
 */
package com.seldaren.kratos.view.customview.customDialog;

import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.seldaren.kratos.R;
import com.seldaren.kratos.view.customview.NormalTypeFaceTextView;
import com.seldaren.kratos.view.customview.PresentExperienceChangeView;
import com.seldaren.kratos.view.customview.StrokeTextView;
import com.seldaren.kratos.view.customview.repeatProgress.GiftRepeatProgressBar;
import com.viewpagerindicator.UnderlinePageIndicator;

/**
 * T may be PresentDialog or any subclass; because the fields are assigned directly, they must not
 * be private in PresentDialog for this to compile.
 */
public class PresentDialogViewBinder<T extends PresentDialog> implements Unbinder {
  /**
   * Non-null from construction until unbind; null afterwards is what marks the bindings as
   * cleared.
   */
  protected T target;

  /**
   * Views are looked up in the listed order; if an id is missing or has the wrong type, Butter
   * Knife throws IllegalStateException and the fields set before it stay assigned.
   */
  public PresentDialogViewBinder(T target, Finder finder, Object source) {
    this.target = target;

    // The quoted text only names the field in the error message when the lookup fails.
    target.diamondNum = finder.findRequiredViewAsType(source, R.id.diamond_num, "field 'diamondNum'", StrokeTextView.class);
    target.diamondRecharge = finder.findRequiredViewAsType(source, R.id.diamond_recharge, "field 'diamondRecharge'", NormalTypeFaceTextView.class);
    target.llDiamondRecharge = finder.findRequiredViewAsType(source, R.id.ll_diamond_recharge, "field 'llDiamondRecharge'", LinearLayout.class);
    target.sendPacket = finder.findRequiredViewAsType(source, R.id.send_packet, "field 'sendPacket'", NormalTypeFaceTextView.class);
    target.repeatNum = finder.findRequiredViewAsType(source, R.id.repeat_num, "field 'repeatNum'", TextView.class);
    target.repeatDes = finder.findRequiredViewAsType(source, R.id.repeat_des, "field 'repeatDes'", NormalTypeFaceTextView.class);
    target.repeatGift = finder.findRequiredViewAsType(source, R.id.repeat_gift, "field 'repeatGift'", LinearLayout.class);
    target.mIndicator = finder.findRequiredViewAsType(source, R.id.indicator, "field 'mIndicator'", UnderlinePageIndicator.class);
    target.mViewPager = finder.findRequiredViewAsType(source, R.id.gift_viewpager, "field 'mViewPager'", ViewPager.class);
    target.ivBackground = finder.findRequiredViewAsType(source, R.id.iv_background, "field 'ivBackground'", ImageView.class);
    target.presentTop = finder.findRequiredViewAsType(source, R.id.present_top, "field 'presentTop'", RadioGroup.class);
    target.repeatProgress = finder.findRequiredViewAsType(source, R.id.repeat_progress, "field 'repeatProgress'", GiftRepeatProgressBar.class);
    target.upgradeProgress = finder.findRequiredViewAsType(source, R.id.upgrade_progress, "field 'upgradeProgress'", GiftRepeatProgressBar.class);
    target.presentExperienceChangeView = finder.findRequiredViewAsType(source, R.id.present_experience_change_view, "field 'presentExperienceChangeView'", PresentExperienceChangeView.class);
    target.presentButtonLayout = finder.findRequiredViewAsType(source, R.id.present_button_layout, "field 'presentButtonLayout'", RelativeLayout.class);
    target.presentGift = finder.findRequiredViewAsType(source, R.id.present_gift, "field 'presentGift'", NormalTypeFaceTextView.class);
    target.presentDoubleGift = finder.findRequiredViewAsType(source, R.id.present_double_gift, "field 'presentDoubleGift'", RelativeLayout.class);
    target.content = finder.findRequiredViewAsType(source, R.id.content, "field 'content'", RelativeLayout.class);
    target.giftUserData = finder.findRequiredViewAsType(source, R.id.gift_user_data, "field 'giftUserData'", RelativeLayout.class);
    // findRequiredView performs no type check, so any View under spit_line is accepted.
    target.spitLine = finder.findRequiredView(source, R.id.spit_line, "field 'spitLine'");
    target.ivSendGift = finder.findRequiredViewAsType(source, R.id.iv_send_gift, "field 'ivSendGift'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Reading into a local first lets the null check and the clearing act on one value.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Each field set in the constructor is nulled here, so the dialog stops holding its views
    // after unbinding.
    target.diamondNum = null;
    target.diamondRecharge = null;
    target.llDiamondRecharge = null;
    target.sendPacket = null;
    target.repeatNum = null;
    target.repeatDes = null;
    target.repeatGift = null;
    target.mIndicator = null;
    target.mViewPager = null;
    target.ivBackground = null;
    target.presentTop = null;
    target.repeatProgress = null;
    target.upgradeProgress = null;
    target.presentExperienceChangeView = null;
    target.presentButtonLayout = null;
    target.presentGift = null;
    target.presentDoubleGift = null;
    target.content = null;
    target.giftUserData = null;
    target.spitLine = null;
    target.ivSendGift = null;

    // Cleared last; a second unbind then fails the check above instead of nulling the fields
    // twice.
    this.target = null;
  }
}
