/*
 * Receives the broadcast sent when system dialogs close and checks its reason extra. It posts a
 * HomeKeyEvent on the default EventBus for the home and recent-apps reasons only.
 */
package com.seldaren.kratos.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.seldaren.kratos.event.HomeKeyEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Hears the system dialogs close for the home or recent-apps key while a live room is open, and
 * tells the app.
 */
public class HomeReceiver extends BroadcastReceiver {

    private static final String REASON = "reason";
    private static final String REASON_HOME = "homekey";
    private static final String REASON_RECENT = "recentapps";

    @Override
    public void onReceive(Context context, Intent intent) {
        // The action is checked in code as well, so the receiver ignores any other action it is
        // registered for.
        if (!Intent.ACTION_CLOSE_SYSTEM_DIALOGS.equals(intent.getAction())) {
            return;
        }
        String reason = intent.getStringExtra(REASON);
        // equals is called on the constants, so a missing extra (null) or any other reason simply
        // posts nothing.
        if (REASON_HOME.equals(reason) || REASON_RECENT.equals(reason)) {
            EventBus.getDefault().post(new HomeKeyEvent());
        }
    }
}
