/*
 * Keeps one static volatile value that handleUdid overwrites only with non-empty input, so the
 * latest real value is visible across threads.
 */
package com.seldaren.doraemon.util;

import android.text.TextUtils;

/**
 * Holds the device's UDID once it has been worked out; {@link UdidTask} hands it in. An empty
 * value leaves the one already held.
 */
public final class UDIDUtils {

    private static volatile String udid;

    private UDIDUtils() {
    }

    public static void handleUdid(String value) {
        if (!TextUtils.isEmpty(value)) {
            udid = value;
        }
    }
}
