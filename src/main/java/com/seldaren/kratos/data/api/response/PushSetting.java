/*
 * Wraps one integer settingValue. It carries no key, so the setting it belongs to must come from
 * the surrounding context.
 */
package com.seldaren.kratos.data.api.response;

import java.io.Serializable;

public class PushSetting implements Serializable {
    private static final long serialVersionUID = 3983734111441204319L;

    private int settingValue;

    public int getSettingValue() {
        return settingValue;
    }
}
