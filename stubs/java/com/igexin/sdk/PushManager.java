/*
 * Stand-in for the Getui push SDK (com.igexin.sdk.PushManager). There is no push service:
 * initialize gives this install a client id (made once, kept in the app's preferences) and hands
 * it to the app's push receiver as the service would, by a broadcast within the app with action
 * ACTION and extras action=10002, clientid. stopService stops that until the next initialize.
 * The manifest registers the receiver for ACTION.
 */
package com.igexin.sdk;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.UUID;

public class PushManager {
    /**
     * Unlike Getui, which gets the client id from its servers and then delivers pushes, this stub
     * makes the id locally, and no push message ever arrives.
     */
    public static final String ACTION = "com.igexin.sdk.action.PUSH";
    static final int ACTION_GET_CLIENT_ID = 10002;

    private static final PushManager INSTANCE = new PushManager();

    private boolean running;
    private String clientId;

    private PushManager() {
    }

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public synchronized void initialize(Context context) {
        running = true;
        SharedPreferences prefs = context.getSharedPreferences("getui_standin", Context.MODE_PRIVATE);
        clientId = prefs.getString("clientid", null);
        if (clientId == null) {
            clientId = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("clientid", clientId).apply();
        }
        Intent intent = new Intent(ACTION);
        intent.setPackage(context.getPackageName());
        intent.putExtra("action", ACTION_GET_CLIENT_ID);
        intent.putExtra("clientid", clientId);
        context.sendBroadcast(intent);
    }

    public synchronized void stopService(Context context) {
        running = false;
    }
}
