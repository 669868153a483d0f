/*
 * Socket response announcing a version upgrade. It carries a numeric version code and a display
 * version name.
 */
package com.seldaren.kratos.data.api.socket.response;

import com.google.gson.annotations.SerializedName;

/**
 * 版本升级
 */

public class VersionUpgradeResponse extends SocketBaseResponse {
    private static final long serialVersionUID = 5812917349505681718L;
    @SerializedName("version_code") protected int versionCode;
    /**
     * This field is read from the JSON key "version", not "version_name".
     */
    @SerializedName("version") protected String versionName;

    public int getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }
}
