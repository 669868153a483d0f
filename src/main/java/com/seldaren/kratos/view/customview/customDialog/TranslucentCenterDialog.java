/*
 * Base for centred dialogs: it fixes the theme and paints the window's decor view with the
 * translucent colour before any subclass sets content.
 */
package com.seldaren.kratos.view.customview.customDialog;

import android.app.Dialog;
import android.content.Context;

import com.seldaren.kratos.R;

public abstract class TranslucentCenterDialog extends Dialog {

  public TranslucentCenterDialog(Context context) {
    super(context, R.style.custom_center_dialog_theme);

    this.getWindow().getDecorView().setBackgroundResource(R.color.translucent);
  }

}
