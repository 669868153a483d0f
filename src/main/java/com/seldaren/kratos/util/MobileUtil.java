/*
 * Sorts typed mobile-number text into four states, so partial input can be judged while the user
 * is still typing.
 */
package com.seldaren.kratos.util;

import android.text.TextUtils;

/**
 * Checks a mobile number as it is typed.
 */
public class MobileUtil {

    /**
     * NULL: nothing typed; CHECK: digits so far that could still become a number; NOT: cannot be
     * a number; MARRY: a complete number.
     */
    public enum CheckMobileState {
        NULL, CHECK, NOT, MARRY
    }

    public static CheckMobileState checkMobile(String mobile) {
        if (TextUtils.isEmpty(mobile)) {
            return CheckMobileState.NULL;
        }
        // Trimmed only after the emptiness test, so "  " is not NULL and goes on as an empty
        // string.
        String number = mobile.trim();
        if (ValidateUtil.isPhoneNumber(number)) {
            return CheckMobileState.MARRY;
        }
        // Partial input must start with 1, hold only digits and be shorter than 11 characters:
        // "138" is CHECK, while "238" or "138x" is NOT, unless ValidateUtil already accepted it
        // above.
        if (number.length() < 11 && number.matches("1\\d*")) {
            return CheckMobileState.CHECK;
        }
        return CheckMobileState.NOT;
    }
}
