/*
 * Binds the first-charge dialog's seven views from a layout source into its fields, and nulls them
 * again on unbind. The binder holds the dialog until unbind runs.
 */
package com.seldaren.kratos.view.customview.customDialog;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.seldaren.kratos.R;

public class FirstChargeDialogBinder<T extends LiveFirstChargeDialog> implements Unbinder {
  protected T target;

  /**
   * Views are found by id and cast to the given types; the image view is a Fresco
   * SimpleDraweeView. A missing or wrongly typed view throws, naming the field in the message.
   */
  public FirstChargeDialogBinder(T target, Finder finder, Object source) {
    this.target = target;

    target.dialogContent = finder.findRequiredViewAsType(source, R.id.dialog_content, "field 'dialogContent'", RelativeLayout.class);
    target.ivUserFirstCharge = finder.findRequiredViewAsType(source, R.id.iv_user_first_charge, "field 'ivUserFirstCharge'", SimpleDraweeView.class);
    target.weixinBuy = finder.findRequiredViewAsType(source, R.id.weixin_buy, "field 'weixinBuy'", LinearLayout.class);
    target.aliBuy = finder.findRequiredViewAsType(source, R.id.ali_buy, "field 'aliBuy'", LinearLayout.class);
    target.selectZhifubao = finder.findRequiredViewAsType(source, R.id.select_zhifubao, "field 'selectZhifubao'", ImageView.class);
    target.selectWeixin = finder.findRequiredViewAsType(source, R.id.select_weixin, "field 'selectWeixin'", ImageView.class);
    target.ivDialogClose = finder.findRequiredViewAsType(source, R.id.iv_dialog_close, "field 'ivDialogClose'", ImageView.class);
  }

  /**
   * A second call finds target already null and throws IllegalStateException instead of clearing
   * twice.
   */
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Each field set in the constructor is reset here, so the dialog keeps no view references
    // after unbind.
    target.dialogContent = null;
    target.ivUserFirstCharge = null;
    target.weixinBuy = null;
    target.aliBuy = null;
    target.selectZhifubao = null;
    target.selectWeixin = null;
    target.ivDialogClose = null;

    this.target = null;
  }
}
