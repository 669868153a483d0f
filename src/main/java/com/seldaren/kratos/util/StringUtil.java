/*
 * Rejects text that is missing, blank or the literal word null.
 */
package com.seldaren.kratos.util;

import android.text.TextUtils;

/**
 * Text checks.
 */
public class StringUtil {

    /**
     * Neither null, empty, blank nor the text "null".
     */
    public static boolean isValid(String text) {
        // Case and surrounding spaces are ignored: " NULL " is invalid, while "nullable" is valid.
        return !TextUtils.isEmpty(text) && text.trim().length() > 0 && !"null".equalsIgnoreCase(text.trim());
    }
}
