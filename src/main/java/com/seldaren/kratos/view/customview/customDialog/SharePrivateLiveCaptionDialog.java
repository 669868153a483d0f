/*
 * Builds a small untitled dialog in code, with a centered message and a full-width confirm bar
 * under it, and returns control to the caller through CaptionCallback once the user confirms.
 * Nothing is inflated from XML, so every size comes from one 16 dp padding value.
 */
package com.seldaren.kratos.view.customview.customDialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seldaren.kratos.R;
import com.seldaren.kratos.util.ScreenUtil;

/**
 * Shown before a private live is shared outside the app: it says the live needs its password to
 * watch; confirming goes on with the share.
 */
public class SharePrivateLiveCaptionDialog extends Dialog {

    /** Hears that the user went on with the share. */
    public interface CaptionCallback {
        /**
         * Runs only after a tap on the confirm bar, once the dialog has been dismissed; closing
         * the dialog any other way, such as with back, never reaches it.
         */
        void onComplete();
    }

    public SharePrivateLiveCaptionDialog(Context context, CaptionCallback callback) {
        super(context);
        // Must come before setContentView at the end, because requesting a window feature after
        // content is set throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        // One value sets the root padding, the button padding and the gap above the button: if
        // dpToPx returns 32, the button gets 32 px at its sides and 16 px above and below.
        int pad = ScreenUtil.dpToPx(16);
        root.setPadding(pad, pad, pad, pad);
        TextView message = new TextView(context);
        message.setText(R.string.need_private_password);
        message.setTextColor(Color.DKGRAY);
        message.setGravity(Gravity.CENTER);
        root.addView(message);
        TextView confirm = new TextView(context);
        confirm.setText(R.string.confirm);
        confirm.setTextColor(Color.WHITE);
        confirm.setBackgroundColor(0xFFFF5A5F);
        confirm.setGravity(Gravity.CENTER);
        confirm.setPadding(pad, pad / 2, pad, pad / 2);
        confirm.setOnClickListener(v -> {
            // Dismiss runs before the callback. A null callback is not caught at construction and
            // fails only here, on the first tap.
            dismiss();
            callback.onComplete();
        });
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.topMargin = pad;
        root.addView(confirm, params);
        setContentView(root);
    }
}
