/*
 * Wraps one long read from the JSON key system_time; it is 0 when the key is missing, because the
 * field has no initializer.
 */
package com.seldaren.kratos.data.api.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SystemTime implements Serializable {

    private static final long serialVersionUID = -8842653021634432971L;
    @SerializedName(value = "system_time")
    private long systemTime;

    public long getSystemTime() {
        return systemTime;
    }
}
