/*
 * Looks up the thirteen views of a KickGiftView by id and assigns them to its fields: countdown
 * and countdown-tip labels, title, content, confirm and recharge labels, diamond count, gift
 * image, result and sent labels, and three layouts. unbind nulls the same thirteen fields and
 * drops the target.
 */
package com.seldaren.kratos.view.customview;

import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.seldaren.kratos.R;

public class KickGiftViewBinder<T extends KickGiftView> implements Unbinder {
  /**
   * Set once in the constructor and nulled by unbind; a null value means the bindings are already
   * cleared.
   */
  protected T target;

  public KickGiftViewBinder(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup passes a field description that ButterKnife puts into its exception message when
    // the id is absent from source or the view has another type, so a layout lacking any of these
    // ids fails here at bind time.
    target.countdownTextView = finder.findRequiredViewAsType(source, R.id.countdown_textview, "field 'countdownTextView'", TextView.class);
    target.titleTextView = finder.findRequiredViewAsType(source, R.id.send_present_open_chat_textview, "field 'titleTextView'", TextView.class);
    target.contentView = finder.findRequiredViewAsType(source, R.id.send_present_open_chat_tip_textview, "field 'contentView'", TextView.class);
    target.confirmTextView = finder.findRequiredViewAsType(source, R.id.confirm_textview, "field 'confirmTextView'", TextView.class);
    target.rechargeTextView = finder.findRequiredViewAsType(source, R.id.recharge_textview, "field 'rechargeTextView'", TextView.class);
    target.diamondTextView = finder.findRequiredViewAsType(source, R.id.diamond_count_textview, "field 'diamondTextView'", TextView.class);
    // This id and countdounw_tip_textview are used exactly as declared in R.id; renaming either in
    // the layout breaks the lookup.
    target.countdownLayout = finder.findRequiredViewAsType(source, R.id.countdown__layout, "field 'countdownLayout'", RelativeLayout.class);
    target.simpleDraweeView = finder.findRequiredViewAsType(source, R.id.present_imageview, "field 'simpleDraweeView'", SimpleDraweeView.class);
    target.countdownTipTextView = finder.findRequiredViewAsType(source, R.id.countdounw_tip_textview, "field 'countdownTipTextView'", TextView.class);
    target.resultTextView = finder.findRequiredViewAsType(source, R.id.send_result_textview, "field 'resultTextView'", TextView.class);
    target.giveGiftLayout = finder.findRequiredViewAsType(source, R.id.give_gift_layout, "field 'giveGiftLayout'", RelativeLayout.class);
    target.sendedTextView = finder.findRequiredViewAsType(source, R.id.sended_textview, "field 'sendedTextView'", TextView.class);
    target.diamondLayout = finder.findRequiredViewAsType(source, R.id.diamond_layout, "field 'diamondLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a repeated unbind: the first call leaves target null, so a second throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.countdownTextView = null;
    target.titleTextView = null;
    target.contentView = null;
    target.confirmTextView = null;
    target.rechargeTextView = null;
    target.diamondTextView = null;
    target.countdownLayout = null;
    target.simpleDraweeView = null;
    target.countdownTipTextView = null;
    target.resultTextView = null;
    target.giveGiftLayout = null;
    target.sendedTextView = null;
    target.diamondLayout = null;

    this.target = null;
  }
}
