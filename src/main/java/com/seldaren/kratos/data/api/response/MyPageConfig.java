/*
 * Gson-mapped set of integer switches, each bound to the JSON key named in its SerializedName
 * annotation. The class relies on its default constructor, so a key missing from the response
 * leaves its field at 0.
 */
package com.seldaren.kratos.data.api.response;

import com.google.gson.annotations.SerializedName;

/**
 * 我的页面开关
 */

public class MyPageConfig {

    @SerializedName(value = "income")
    private int income;
    @SerializedName(value = "cashShow")
    private int cashShow;
    @SerializedName(value = "userInvite")
    private int userInvite;
    /**
     * The JSON key is spelled wxChashShow, and the getter and setter follow that spelling. The
     * field can be renamed only if the annotation value stays the same.
     */
    @SerializedName(value = "wxChashShow")
    private int wxChashShow;



    public int getWxChashShow() {
        return wxChashShow;
    }

    public void setWxChashShow(int wxChashShow) {
        this.wxChashShow = wxChashShow;
    }

    public int getIncome() {
        return income;
    }

    public void setIncome(int income) {
        this.income = income;
    }

    public int getCashShow() {
        return cashShow;
    }

    public void setCashShow(int cashShow) {
        this.cashShow = cashShow;
    }

    public int getUserInvite() {
        return userInvite;
    }

    public void setUserInvite(int userInvite) {
        this.userInvite = userInvite;
    }
}
