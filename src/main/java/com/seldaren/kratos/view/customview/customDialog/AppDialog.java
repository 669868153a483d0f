/*
 * Wraps a Dialog built from one layout, looks up its views once, and places its window across the
 * bottom of the screen. AlertDialogBuilder collects options in fields, where zero or null means
 * unset. create then applies only the options that were set to a new AppDialog, replaces the
 * constructor's click handlers, and may start a countdown on the positive button. build and show
 * both create the dialog and then display it.
 */
package com.seldaren.kratos.view.customview.customDialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.seldaren.kratos.R;
import com.seldaren.kratos.util.ScreenUtil;

/**
 * The app's alert: an icon or picture, a title, a message and one or two buttons, shown at the
 * bottom of the screen. Options are applied through AlertDialogBuilder.
 */
public class AppDialog extends Dialog {
  TextView titleView;
  TextView messageView;
  TextView positiveButton;
  TextView negativeButton;
  ImageView closeButton;
  ImageView imageView;

  public AppDialog(Context context) {
    this(context, R.style.custom_dialog_in_bottom_theme);
  }

  public AppDialog(Context context, int themeResId) {
    super(context, themeResId);
    // The content view must be set before the findViewById calls, which look up the ids in that
    // layout.
    setContentView(R.layout.alert_layout);
    closeButton = (ImageView) findViewById(R.id.alert_close_iv);
    imageView = (ImageView) findViewById(R.id.alert_img);
    titleView = (TextView) findViewById(R.id.alert_title_tv);
    messageView = (TextView) findViewById(R.id.alert_des_tv);
    positiveButton = (TextView) findViewById(R.id.alert_button1_tv);
    negativeButton = (TextView) findViewById(R.id.alert_button2_tv);
    // Plain dismiss handlers for a dialog used without the builder; create replaces both.
    closeButton.setOnClickListener(v -> dismiss());
    positiveButton.setOnClickListener(v -> dismiss());
    // Clearing the decor padding and setting bottom gravity with full width lets the panel reach
    // the screen edges; a builder width or height later recentres it.
    getWindow().getDecorView().setPadding(0, 0, 0, 0);
    WindowManager.LayoutParams attributes = getWindow().getAttributes();
    attributes.gravity = Gravity.BOTTOM;
    attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
    attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
    onWindowAttributesChanged(attributes);
  }

  /**
   * Shows the download state of an update on the positive button: the message while it runs,
   * and the button enabled again once complete.
   */
  public void setDownloadStatus(boolean complete, String message) {
    positiveButton.setText(message);
    // The button stays disabled, so taps do nothing, until complete is true; for example, pass
    // false with a progress text, then true with the final label.
    positiveButton.setEnabled(complete);
  }

  /** Callbacks of a dialog whose button counts down: onConfirm when the count reaches zero. */
  public interface AlertDialogListener {
    void onCancel();

    void onItemClick(int index);

    void onConfirm();
  }

  public static class AlertDialogBuilder {
    private final Context context;
    private CharSequence title;
    private CharSequence message;
    private CharSequence positiveText;
    private CharSequence negativeText;
    private DialogInterface.OnClickListener positiveListener;
    private DialogInterface.OnClickListener negativeListener;
    /**
     * Defaults to true, so back, an outside touch and the close mark all close the dialog unless
     * this is turned off.
     */
    private boolean cancelable = true;
    private int iconRes;
    private String iconUrl;
    private String picUrl;
    private int buttonBackground;
    private int background;
    private int titleColor;
    private int messageColor;
    private int widthDp;
    private int heightDp;
    private int imageHeightDp;
    private int countdownSeconds;
    private AlertDialogListener countdownListener;

    public AlertDialogBuilder(Context context) {
      this.context = context;
    }

    public AlertDialogBuilder setIcon(int resId) {
      this.iconRes = resId;
      return this;
    }

    public AlertDialogBuilder setIconUrl(String url) {
      this.iconUrl = url;
      return this;
    }

    public AlertDialogBuilder setPicUrl(String url) {
      this.picUrl = url;
      return this;
    }

    public AlertDialogBuilder setCancelable(boolean cancelable) {
      this.cancelable = cancelable;
      return this;
    }

    /**
     * The string is resolved at once with the builder's context, so the resource id is not kept.
     */
    public AlertDialogBuilder setTitle(int resId) {
      this.title = context.getString(resId);
      return this;
    }

    public AlertDialogBuilder setTitle(CharSequence title) {
      this.title = title;
      return this;
    }

    public AlertDialogBuilder setTitleRes(int resId) {
      return setTitle(resId);
    }

    public AlertDialogBuilder setMessage(int resId) {
      this.message = context.getString(resId);
      return this;
    }

    public AlertDialogBuilder setMessage(CharSequence message) {
      this.message = message;
      return this;
    }

    public AlertDialogBuilder setMessageRes(int resId) {
      return setMessage(resId);
    }

    public AlertDialogBuilder setPositiveButton(int resId, DialogInterface.OnClickListener listener) {
      return setPositiveButton(context.getString(resId), listener);
    }

    public AlertDialogBuilder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
      this.positiveText = text;
      this.positiveListener = listener;
      return this;
    }

    public AlertDialogBuilder setNegativeButton(int resId, DialogInterface.OnClickListener listener) {
      return setNegativeButton(context.getString(resId), listener);
    }

    public AlertDialogBuilder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
      this.negativeText = text;
      this.negativeListener = listener;
      return this;
    }

    /**
     * The positive button shows the seconds left and calls listener when tapped; when they run
     * out it gets its text back and alertListener.onConfirm is called.
     */
    public AlertDialogBuilder setCountdownButton(int seconds, DialogInterface.OnClickListener listener, AlertDialogListener alertListener) {
      this.countdownSeconds = seconds;
      // Shares the positive listener slot with setPositiveButton, so whichever is called last
      // decides what a tap runs; the button text is not set here.
      this.positiveListener = listener;
      this.countdownListener = alertListener;
      return this;
    }

    public AlertDialogBuilder setButtonBackground(int resId) {
      this.buttonBackground = resId;
      return this;
    }

    public AlertDialogBuilder setBackground(int resId) {
      this.background = resId;
      return this;
    }

    /**
     * Takes a colour resource id, resolved through the context in create, not a colour value.
     */
    public AlertDialogBuilder setTitleColor(int colorRes) {
      this.titleColor = colorRes;
      return this;
    }

    public AlertDialogBuilder setMessageColor(int colorRes) {
      this.messageColor = colorRes;
      return this;
    }

    /** Width of the dialog in dp. */
    public AlertDialogBuilder setWidth(int dp) {
      this.widthDp = dp;
      return this;
    }

    /** Height of the dialog in dp. */
    public AlertDialogBuilder setHeight(int dp) {
      this.heightDp = dp;
      return this;
    }

    /** Height of the picture in dp. */
    public AlertDialogBuilder setImageHeight(int dp) {
      this.imageHeightDp = dp;
      return this;
    }

    /** Makes the dialog without showing it. */
    public AppDialog create() {
      final AppDialog dialog = new AppDialog(context);
      dialog.setCancelable(cancelable);
      dialog.setCanceledOnTouchOutside(cancelable);
      if (!cancelable) {
        dialog.closeButton.setVisibility(View.GONE);
      }
      dialog.closeButton.setOnClickListener(HistoryCloseListener.create(this, dialog));
      // A resource icon takes priority; otherwise picUrl wins over iconUrl, and a URL is loaded
      // only when the layout's image view is a SimpleDraweeView.
      if (iconRes != 0) {
        dialog.imageView.setImageResource(iconRes);
      } else if (!TextUtils.isEmpty(picUrl) || !TextUtils.isEmpty(iconUrl)) {
        String url = !TextUtils.isEmpty(picUrl) ? picUrl : iconUrl;
        if (dialog.imageView instanceof SimpleDraweeView) {
          ((SimpleDraweeView) dialog.imageView).setImageURI(Uri.parse(url));
        }
      }
      if (imageHeightDp > 0) {
        // The layout params change before the dialog is shown, so the first layout already uses
        // the new height.
        dialog.imageView.getLayoutParams().height = ScreenUtil.dp2px(imageHeightDp);
      }
      // A null title or message, or an empty positive text, leaves whatever the layout supplies.
      if (title != null) {
        dialog.titleView.setText(title);
      }
      if (message != null) {
        dialog.messageView.setText(message);
      }
      if (titleColor != 0) {
        dialog.titleView.setTextColor(context.getResources().getColor(titleColor));
      }
      if (messageColor != 0) {
        dialog.messageView.setTextColor(context.getResources().getColor(messageColor));
      }
      if (!TextUtils.isEmpty(positiveText)) {
        dialog.positiveButton.setText(positiveText);
      }
      if (buttonBackground != 0) {
        dialog.positiveButton.setBackgroundResource(buttonBackground);
      }
      if (background != 0) {
        dialog.getWindow().getDecorView().setBackgroundResource(background);
      }
      // The tap runs the listener with the dialog and BUTTON_POSITIVE, then dismisses; dismiss
      // does not fire the cancel listener, so countdownListener.onCancel is not called on this
      // path.
      dialog.positiveButton.setOnClickListener(v -> {
        if (positiveListener != null) {
          positiveListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
        }
        dialog.dismiss();
      });
      // The negative button is made visible only when it has text; its tap likewise calls the
      // listener and then dismisses.
      if (!TextUtils.isEmpty(negativeText)) {
        dialog.negativeButton.setVisibility(View.VISIBLE);
        dialog.negativeButton.setText(negativeText);
        dialog.negativeButton.setOnClickListener(v -> {
          if (negativeListener != null) {
            negativeListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
          }
          dialog.dismiss();
        });
      }
      if (countdownListener != null) {
        // Fires on back, an outside touch or any cancel() call, and not on dismiss.
        dialog.setOnCancelListener(d -> countdownListener.onCancel());
      }
      // Either size moves the window to the centre; a size left at zero keeps the constructor's
      // full width or wrapped height, so setWidth(300) alone gives a dialog 300 dp wide and
      // wrap-content high.
      if (widthDp > 0 || heightDp > 0) {
        WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
        attributes.gravity = Gravity.CENTER;
        if (widthDp > 0) attributes.width = ScreenUtil.dp2px(widthDp);
        if (heightDp > 0) attributes.height = ScreenUtil.dp2px(heightDp);
        dialog.getWindow().setAttributes(attributes);
      }
      // The countdown starts last so it captures the positive text already applied above, and it
      // starts at create, before show.
      if (countdownSeconds > 0) {
        startCountdown(dialog, countdownSeconds);
      }
      return dialog;
    }

    /** The close mark cancels the dialog, so a countdown listener hears it. */
    static void closeButtonClick(AlertDialogBuilder builder, AppDialog dialog, View v) {
      dialog.cancel();
    }

    /** Closes a dialog still showing, without cancelling it. */
    static void initialDismiss(AlertDialogBuilder builder, AppDialog dialog) {
      if (dialog.isShowing()) {
        dialog.dismiss();
      }
    }

    /** Makes the dialog and shows it. */
    public AppDialog build() {
      AppDialog dialog = create();
      dialog.show();
      return dialog;
    }

    public AppDialog show() {
      return build();
    }

    /**
     * Ticks on the main looper once a second, showing the seconds left beside the captured text,
     * then restores that text and calls onConfirm. With 3 seconds the button reads (3s), (2s) and
     * (1s) at 0, 1 and 2 seconds, and onConfirm runs at 3 seconds.
     */
    private void startCountdown(final AppDialog dialog, final int seconds) {
      final Handler handler = new Handler(Looper.getMainLooper());
      final CharSequence text = dialog.positiveButton.getText();
      handler.post(new Runnable() {
        int left = seconds;

        @Override
        public void run() {
          // The first tick runs even though create returns before show; after that, a dialog no
          // longer showing ends the loop without onConfirm.
          if (!dialog.isShowing() && left < seconds) {
            return;
          }
          if (left <= 0) {
            dialog.positiveButton.setText(text);
            countdownListener.onConfirm();
            return;
          }
          dialog.positiveButton.setText(text + " (" + left + "s)");
          left--;
          handler.postDelayed(this, 1000);
        }
      });
    }
  }
}
