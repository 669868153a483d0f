/*
 * Holds a list of system notice items plus a sender nickname and an avatar URL, read from JSON.
 */
package com.seldaren.kratos.data.api.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class SystemNoticeData implements Serializable {

    private static final long serialVersionUID = -1089550459770072390L;
    /**
     * The JSON keys from_nick and avatar differ from the field names, so these annotations, not
     * the field names, decide which key fills each field.
     */
    @SerializedName(value = "from_nick")
    private String fromNick;
    @SerializedName(value = "avatar")
    private String systemAvatarUrl;
    @SerializedName(value = "systemNotices")
    private List<SystemNoticeDetailItem> systemNoticeDetailItems;

    public String getFromNick() {
        return fromNick;
    }

    public String getSystemAvatarUrl() {
        return systemAvatarUrl;
    }

    public List<SystemNoticeDetailItem> getSystemNoticeDetailItems() {
        return systemNoticeDetailItems;
    }
}
