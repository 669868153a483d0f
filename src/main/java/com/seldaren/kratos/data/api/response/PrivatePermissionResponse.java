/*
 * Holds a permission flag and its message text, both read from JSON keys that match the field
 * names.
 */
package com.seldaren.kratos.data.api.response;

import com.google.gson.annotations.SerializedName;

/**
 * 私聊权限消息
 */
public class PrivatePermissionResponse {

    /**
     * The field keeps its "is" prefix while the setter drops it as setHasPermission. The
     * annotation fixes the JSON key, so renaming the field or setter does not change parsing.
     */
    @SerializedName(value = "isHasPermission")
    private boolean isHasPermission;
    @SerializedName(value = "userPrivateMsgText")
    private String userPrivateMsgText;

    public boolean isHasPermission() {
        return isHasPermission;
    }

    public void setHasPermission(boolean hasPermission) {
        isHasPermission = hasPermission;
    }

    public String getUserPrivateMsgText() {
        return userPrivateMsgText;
    }

    public void setUserPrivateMsgText(String userPrivateMsgText) {
        this.userPrivateMsgText = userPrivateMsgText;
    }
}
