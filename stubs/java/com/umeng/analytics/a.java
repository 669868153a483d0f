/*
 * Stand-in for Umeng analytics' configuration under the one-letter name the app calls
 * (com.umeng.analytics.a): keeps the channel and the encryption switch; nothing is sent.
 */
package com.umeng.analytics;

public class a {
    static String channel;
    static boolean encrypt;
    static boolean catchUncaughtExceptions = true;

    /** Sets the channel the app was distributed through. */
    public static void a(String channel) {
        a.channel = channel;
    }

    /** Turns encryption of the (never sent) logs on or off. */
    public static void a(boolean encrypt) {
        a.encrypt = encrypt;
    }
}
