/*
 * Update information: content text, a market url, a download url, an int type and an int
 * versionCode, all set only by deserialization and read through getters.
 */
package com.seldaren.kratos.data.api.response;

import java.io.Serializable;

public class VersionData implements Serializable {
    private static final long serialVersionUID = 1074004043810683124L;

    private String content;
    private String marketUrl;
    private String downloadUrl;
    private int type;
    private int versionCode;

    public String getContent() {
        return content;
    }

    public String getMarketUrl() {
        return marketUrl;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public int getType() {
        return type;
    }

    public int getVersionCode() {
        return versionCode;
    }
}
