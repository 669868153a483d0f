/*
 * Holds three integer values that Gson reads from the JSON keys loginPic, appCheck and inviteShow,
 * each with a plain getter and setter. A key missing from the payload leaves its field at 0.
 */
package com.seldaren.kratos.data.api.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java serialization derives one from the class shape, and
 * changing any member breaks reading copies serialized before the change.
 */
public class AppStateResponse implements Serializable{
    @SerializedName(value = "loginPic")
    private int loginPic;
    @SerializedName(value = "appCheck")
    private int appCheck;

    @SerializedName(value = "inviteShow")
    private int inviteShow;

    public int getLoginPic() {
        return loginPic;
    }

    public void setLoginPic(int loginPic) {
        this.loginPic = loginPic;
    }

    public int getAppCheck() {
        return appCheck;
    }

    public void setAppCheck(int appCheck) {
        this.appCheck = appCheck;
    }

    public int getInviteShow() {
        return inviteShow;
    }

    public void setInviteShow(int inviteShow) {
        this.inviteShow = inviteShow;
    }
}
