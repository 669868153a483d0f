/*
 * Holds a sign-in status read from JSON: the number of days already signed and whether signing is
 * allowed today. Both values are set once by the constructor and exposed only through getters.
 */
package com.seldaren.kratos.data.api.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UserCanSign implements Serializable {

    private static final long serialVersionUID = 3320186996316202406L;

    @SerializedName(value = "signDay")
    private int signDay;                // 已签到的天数

    @SerializedName(value = "canSign")
    private boolean canSign;            // 当天是否可签到

    public UserCanSign(int signDay, boolean canSign){
        this.signDay = signDay;
        this.canSign = canSign;
    }

    public int getSignDay() {
        return signDay;
    }

    public boolean isCanSign() {
        return canSign;
    }
}
