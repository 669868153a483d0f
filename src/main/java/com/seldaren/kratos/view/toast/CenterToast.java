/*
 * Shows a text toast inflated from a custom layout, centered and lifted 150 pixels, and creating
 * one shows it at once. The factories use the application context, and each call makes a new
 * ToastHelper, so unlike ToastHelper's shared methods nothing is reused between calls.
 */
package com.seldaren.kratos.view.toast;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.seldaren.kratos.KratosApplication;
import com.seldaren.kratos.R;

/**
 * 居中的Toast
 */

public class CenterToast {
    private ToastHelper toast;
    private CenterToast(Context context, CharSequence text, int duration) {
        // Inflated without a parent, because the toast gets its view through setView.
        View viewToast = LayoutInflater.from(context).inflate(R.layout.toast_center_black_bg_layout, null);
        ((TextView)viewToast.findViewById(R.id.toast_content)).setText(text);
        toast = new ToastHelper(context);
        toast.setDuration(duration);
        // A negative y offset moves the toast up from the center.
        setGravity(Gravity.CENTER, 0, -150);
        toast.setView(viewToast);
        show();
    }

    public static CenterToast ofLong(CharSequence text) {
        return new CenterToast(KratosApplication.getAppContext(), text, Toast.LENGTH_LONG);
    }

    public static CenterToast ofShort(CharSequence text) {
        return new CenterToast(KratosApplication.getAppContext(), text, Toast.LENGTH_SHORT);
    }

    public void show() {
        if (toast != null) {
            toast.show();
        }
    }

    public void setGravity(int gravity, int xOffset, int yOffset) {
        if (toast != null) {
            toast.setGravity(gravity, xOffset, yOffset);
        }
    }
}
