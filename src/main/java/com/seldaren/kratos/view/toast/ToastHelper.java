/*
 * Toast helpers. showText and showRes make a fresh toast on each call, while the other static
 * methods reuse one shared toast, so a new message replaces the one on screen. The class extends
 * Toast so that CenterToast can build its own instances with a custom view.
 */
package com.seldaren.kratos.view.toast;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.IntDef;
import android.support.annotation.StringRes;
import android.view.Gravity;
import android.widget.Toast;

import com.seldaren.kratos.KratosApplication;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ToastHelper extends Toast {

    /**
     * Created by whichever shared method runs first; later calls only change its text, so duration
     * and gravity stay as they were set then. For example, showShort followed by showCentered
     * gives a short toast that is not centered.
     */
    private static Toast sharedToast;

    /**
     * Construct an empty Toast object.  You must call {@link #setView} before you
     * can call {@link #show}.
     *
     * @param context The context to use.  Usually your {@link Application}
     *                or {@link Activity} object.
     */
    public ToastHelper(Context context) {
        super(context);
    }


    /**
     * Source-only annotation that lets lint limit duration arguments to LENGTH_SHORT or
     * LENGTH_LONG.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({Toast.LENGTH_SHORT, Toast.LENGTH_LONG})
    public @interface ToastDuration {
    }


    public static void showText(Context context, CharSequence text, @ToastDuration int duration) {
        Toast.makeText(context, text, duration).show();
    }

    public static void showRes(Context context, @StringRes int resId, @ToastDuration int duration)
            throws Resources.NotFoundException {
        // The string is resolved first, so an unknown id throws before any toast is built.
        showText(context, context.getResources().getText(resId), duration);
    }

    public static void showCentered(CharSequence text) {
        if (sharedToast == null) {
            sharedToast = Toast.makeText(KratosApplication.getAppContext(), text, Toast.LENGTH_LONG);
            // Centering is applied only when this call creates the shared toast.
            sharedToast.setGravity(Gravity.CENTER, 0, 0);
        } else {
            sharedToast.setText(text);
        }
        sharedToast.show();
    }

    public static void showLong(CharSequence text) {
        if (sharedToast == null) {
            sharedToast = Toast.makeText(KratosApplication.getAppContext(), text, Toast.LENGTH_LONG);
        } else {
            sharedToast.setText(text);
        }
        sharedToast.show();
    }

    public static void showLongRes(@StringRes int resId) {
        if (sharedToast == null) {
            sharedToast = Toast.makeText(KratosApplication.getAppContext(), resId, Toast.LENGTH_LONG);
        } else {
            sharedToast.setText(resId);
        }
        sharedToast.show();
    }

    public static void showShort(CharSequence text) {
        if (sharedToast == null) {
            sharedToast = Toast.makeText(KratosApplication.getAppContext(), text, Toast.LENGTH_SHORT);
        } else {
            sharedToast.setText(text);
        }
        sharedToast.show();
    }

    public static void showShortRes(@StringRes int resId) {
        if (sharedToast == null) {
            sharedToast = Toast.makeText(KratosApplication.getAppContext(), resId, Toast.LENGTH_SHORT);
        } else {
            sharedToast.setText(resId);
        }
        sharedToast.show();
    }
}
