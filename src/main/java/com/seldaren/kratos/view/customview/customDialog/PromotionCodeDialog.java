/*
 * Shows a full-screen code-entry dialog, which callers create and show through Builder. The back
 * icon is visible only when the dialog can be cancelled; it sets AppPrefs' promotion-code-show
 * flag to true and closes the dialog. Submitting a non-empty code goes to DataClient. On success
 * the flag is cleared, a PromotionCodeEvent is posted and the dialog closes. On failure the flag
 * is set to true and the server message is toasted.
 */
package com.seldaren.kratos.view.customview.customDialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import com.seldaren.kratos.R;
import com.seldaren.kratos.data.api.DataClient;
import com.seldaren.kratos.data.cache.AppPrefs;
import com.seldaren.kratos.event.PromotionCodeEvent;
import com.seldaren.kratos.view.toast.ToastHelper;

import org.greenrobot.eventbus.EventBus;

/**
 * Asks a user for the promotion code that brought them, in the same form as the promotion code
 * page. A type of 2 must be answered; other types can be closed, and the entry then stays
 * offered on the profile page.
 */
public class PromotionCodeDialog extends Dialog {
  private static final int TYPE_REQUIRED = 2;

  private final EditText codeInput;

  PromotionCodeDialog(Context context, int type) {
    super(context, R.style.custom_dialog_in_bottom_theme);
    setContentView(R.layout.my_promotion_code_layout);
    codeInput = (EditText) findViewById(R.id.edit_code_input);
    // Any type other than 2 leaves the dialog cancelable by the back key, including the Builder's
    // default of 0 when setType is never called. Touches outside never cancel it.
    boolean cancelable = type != TYPE_REQUIRED;
    setCancelable(cancelable);
    setCanceledOnTouchOutside(false);
    View back = findViewById(R.id.back_icon);
    back.setVisibility(cancelable ? View.VISIBLE : View.GONE);
    back.setOnClickListener(v -> {
      AppPrefs.setPromotionCodeShow(true);
      dismiss();
    });
    findViewById(R.id.tv_button_login).setOnClickListener(v -> submit());
    WindowManager.LayoutParams attributes = getWindow().getAttributes();
    attributes.gravity = Gravity.CENTER;
    attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
    attributes.height = WindowManager.LayoutParams.MATCH_PARENT;
    // onWindowAttributesChanged applies the edited params, so the window fills the screen in both
    // directions.
    onWindowAttributesChanged(attributes);
  }

  private void submit() {
    String code = codeInput.getText().toString();
    // An empty field sends nothing and leaves the dialog open.
    if (TextUtils.isEmpty(code)) {
      return;
    }
    DataClient.submitPromotionCode(code, this::onSubmitted, PromotionCodeDialog::onSubmitError);
  }

  private void onSubmitted(Void result) {
    AppPrefs.setPromotionCodeShow(false);
    EventBus.getDefault().post(new PromotionCodeEvent());
    dismiss();
  }

  static void onSubmitError(DataClient.Code code, String message, Void result) {
    // The dialog stays open so the user can try again. An empty server message falls back to a
    // fixed text.
    AppPrefs.setPromotionCodeShow(true);
    ToastHelper.showLong(TextUtils.isEmpty(message) ? "验证不通过" : message);
  }

  public static class Builder {
    private final Context context;
    private int type;

    public Builder(Context context) {
      this.context = context;
    }

    public Builder setType(int type) {
      this.type = type;
      return this;
    }

    public PromotionCodeDialog show() {
      PromotionCodeDialog dialog = new PromotionCodeDialog(context, type);
      dialog.show();
      return dialog;
    }
  }
}
