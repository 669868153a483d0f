/*
 * Holds the diamond count, the creation time as a long, and the money amount as text.
 * SerializedName pins each JSON key, so renaming a field keeps the binding.
 */
package com.seldaren.kratos.data.api.response;

import com.google.gson.annotations.SerializedName;
import com.seldaren.kratos.data.api.response.realm.RealmWithdrawDetail;
import java.io.Serializable;

/**
 * One withdrawal in the user's withdraw records.
 */
public class WithdrawDetail implements Serializable {
    private static final long serialVersionUID = 1023936283703060070L;

    @SerializedName("blueDiamond")
    private int blueDiamond;
    @SerializedName("createTime")
    private long createTime;
    @SerializedName("money")
    private String money;

    public int getBlueDiamond() {
        return blueDiamond;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getMoney() {
        return money;
    }


    /**
     * Builds a new unmanaged RealmWithdrawDetail from the three fields on every call; saving it
     * needs a Realm write transaction.
     */
    public RealmWithdrawDetail getRealmData() {
        RealmWithdrawDetail detail = new RealmWithdrawDetail();
        detail.setBlueDiamond(blueDiamond);
        detail.setCreateTime(createTime);
        detail.setMoney(money);
        return detail;
    }
}
