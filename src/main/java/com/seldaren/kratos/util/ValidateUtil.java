/*
 * Checks a sign-in phone number: null or empty fails, and otherwise the trimmed text must be 1
 * followed by exactly ten digits.
 */
package com.seldaren.kratos.util;

import android.text.TextUtils;

/**
 * Input checks for sign-in.
 */
public class ValidateUtil {

    /**
     * A mainland mobile number: eleven digits starting with 1.
     */
    public static boolean isPhoneNumber(String phone) {
        return !TextUtils.isEmpty(phone) && phone.trim().matches("1\\d{10}");
    }
}
