package com.seldaren.kratos.view.customview.customDialog;

import android.app.AlertDialog;
import android.content.Context;

import com.seldaren.kratos.R;

/**
 * The tips shown over a live room once its animation layer is attached; the button closes it.
 */
public class LiveTipsDialog extends AlertDialog {

    public LiveTipsDialog(Context context) {
        super(context);
        setMessage(context.getString(R.string.live_tips));
        setButton(BUTTON_POSITIVE, context.getString(R.string.confirm), (dialog, which) -> dismiss());
    }
}
