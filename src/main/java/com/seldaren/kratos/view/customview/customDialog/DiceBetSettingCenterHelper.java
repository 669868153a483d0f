/*
 * Returns the TranslucentCenterDialog built by calling create on the given builder.
 */
package com.seldaren.kratos.view.customview.customDialog;

public class DiceBetSettingCenterHelper {
    public static TranslucentCenterDialog getSettings(DiceBetSettingCenterDialog.Builder tbuilder) {
        return tbuilder.create();
    }
}
