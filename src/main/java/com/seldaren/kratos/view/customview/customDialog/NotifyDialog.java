/*
 * Shows a bottom-anchored notice dialog with a title, a close icon and up to two buttons,
 * configured through the nested Builder. The constructor inflates the layout and wires the views,
 * and Builder.create then applies the stored settings to those views and shows the dialog at once.
 * By default a click on the close icon or the positive button only dismisses. When create is given
 * a listener for a button, it installs a handler that calls that listener with the matching
 * DialogInterface button constant and then dismisses.
 */
package com.seldaren.kratos.view.customview.customDialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.seldaren.kratos.R;
import com.seldaren.kratos.view.customview.NormalTypeFaceTextView;

public class NotifyDialog extends Dialog {

  private ImageView closeIcon;

  private NormalTypeFaceTextView titleView;

  private NormalTypeFaceTextView positiveButton;

  private NormalTypeFaceTextView negativeButton;

  public NotifyDialog(Context context) {
    // Uses the same bottom theme that Builder.create passes explicitly.
    this(context, R.style.custom_dialog_in_bottom_theme);
  }

  public NotifyDialog(Context context, int theme) {
    super(context, theme);

    setContentView(R.layout.live_notify_dialog_layout);

    initViews();
  }


  @Override
  public void onDetachedFromWindow() {
    super.onDetachedFromWindow();
  }


  /**
   * Must run after setContentView, because findViewById searches the inflated layout;
   * Builder.create relies on these fields being set here.
   */
  private void initViews() {
    closeIcon = (ImageView) findViewById(R.id.alert_close_iv);
    titleView = (NormalTypeFaceTextView) findViewById(R.id.alert_title_tv);
    positiveButton = (NormalTypeFaceTextView) findViewById(R.id.alert_button1_tv);
    negativeButton = (NormalTypeFaceTextView) findViewById(R.id.alert_button2_tv);

    // The negative button gets no listener here, so its clicks do nothing unless the Builder
    // supplies one.
    closeIcon.setOnClickListener(view -> onCloseClick(view));
    positiveButton.setOnClickListener(view -> onPositiveClick(view));

    // Zero decor padding and MATCH_PARENT width let the content span the full screen width along
    // the bottom edge, while the height follows the content.
    getWindow().getDecorView().setPadding(0, 0, 0, 0);
    WindowManager.LayoutParams lp = getWindow().getAttributes();
    lp.gravity = Gravity.BOTTOM;
    lp.width = WindowManager.LayoutParams.MATCH_PARENT;
    lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
    // Applies the edited layout parameters to the dialog window.
    onWindowAttributesChanged(lp);
  }

  final void onCloseClick(View view) {
    dismiss();
  }

  final void onPositiveClick(View view) {
    dismiss();
  }


  public static class Builder {
    private CharSequence title = "";
    private int titleResId;

    private boolean cancelable = true;

    private OnCancelListener cancelListener;

    private CharSequence positiveText;
    private OnClickListener positiveListener;

    private CharSequence negativeText;
    private OnClickListener negativeListener;

    private Context context;

    public Builder(Context context) {
      this.context = context;
    }

    /**
     * Also resolves the text through setTitle, so passing 0 stores the id but leaves the current
     * title unchanged.
     */
    public Builder setTitleResId(int titleResId) {
      this.titleResId = titleResId;
      setTitle(titleResId);

      return this;
    }

    public Builder setCancelable(boolean cancelable) {
      this.cancelable = cancelable;

      return this;
    }

    public Builder setOnCancelListener(OnCancelListener listener) {
      this.cancelListener = listener;

      return this;
    }

    public Builder setPositiveButton(OnClickListener listener) {
      this.positiveListener = listener;

      return this;
    }

    public Builder setPositiveButton(int res, OnClickListener listener) {
      this.positiveText = context.getString(res);

      this.positiveListener = listener;

      return this;
    }

    public Builder setPositiveButton(CharSequence res, OnClickListener listener) {
      this.positiveText = res;

      this.positiveListener = listener;

      return this;
    }

    public Builder setNegativeButton(OnClickListener listener) {
      this.negativeListener = listener;

      return this;
    }

    public Builder setNegativeButton(int res, OnClickListener listener) {
      this.negativeText = context.getString(res);

      this.negativeListener = listener;

      return this;
    }

    public Builder setNegativeButton(CharSequence text, OnClickListener listener) {
      this.negativeText = text;

      this.negativeListener = listener;

      return this;
    }

    /**
     * An id of 0 keeps the previous title; for example, setTitle("Hi") followed by setTitle(0)
     * still shows "Hi".
     */
    public Builder setTitle(int res) {
      if (res != 0) {
        this.title = context.getString(res);
      }

      return this;
    }

    public Builder setTitle(CharSequence res) {
      this.title = res;

      return this;
    }

    public NotifyDialog create() {
      NotifyDialog dialog = new NotifyDialog(this.context, R.style.custom_dialog_in_bottom_theme);

      // One flag controls cancelling with the back key, cancelling on an outside touch and, below,
      // whether the close icon is shown.
      dialog.setCancelable(cancelable);
      dialog.setCanceledOnTouchOutside(cancelable);

      dialog.setOnCancelListener(cancelListener);

      // hide close icon
      if (!cancelable) {
        dialog.closeIcon.setVisibility(View.GONE);
      }

      // negative button
      if (!TextUtils.isEmpty(negativeText)) {
        // Visibility is switched on only when there is text; with null or empty text, the layout's
        // own visibility for this button stays.
        dialog.negativeButton.setVisibility(View.VISIBLE);
        dialog.negativeButton.setText(negativeText);
      }

      if (negativeListener != null) {
        dialog.negativeButton.setOnClickListener(view -> onNegativeClick(dialog, view));
      }

      // positive button
      if (!TextUtils.isEmpty(positiveText)) {
        // Null or empty text keeps the label from the layout.
        dialog.positiveButton.setText(positiveText);
      }

      if (positiveListener != null) {
        // Replaces the dismiss-only listener set in initViews; the replacement still dismisses,
        // after it calls back.
        dialog.positiveButton.setOnClickListener(view -> onPositiveClick(dialog, view));
      }

      dialog.titleView.setText(title);

      // create already shows the dialog, so callers must not call show again.
      dialog.show();

      return dialog;
    }

    private void onNegativeClick(NotifyDialog dialog, View view) {
      // The callback runs before dismiss, so the dialog is still showing while it runs.
      negativeListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);

      dialog.dismiss();
    }

    private void onPositiveClick(NotifyDialog dialog, View view) {
      positiveListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);

      dialog.dismiss();
    }

  }

}
