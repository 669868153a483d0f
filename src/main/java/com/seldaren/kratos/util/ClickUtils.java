package com.seldaren.kratos.util;

/**
 * The double-tap guard under its plural name.
 */
public class ClickUtils {

    public static boolean isFastClick() {
        return ClickUtil.isFastClick();
    }
}
