/*
 * Stand-in for Umeng analytics' configuration (com.umeng.analytics.AnalyticsConfig): keeps the
 * channel and the encryption switch; nothing is sent.
 */
package com.umeng.analytics;

public class AnalyticsConfig {
    static String channel;
    static boolean encrypt;
    static boolean catchUncaughtExceptions = true;

    /** Sets the channel the app was distributed through. */
    public static void setChannel(String channel) {
        AnalyticsConfig.channel = channel;
    }

    /** Turns encryption of the (never sent) logs on or off. */
    public static void enableEncrypt(boolean encrypt) {
        AnalyticsConfig.encrypt = encrypt;
    }
}
