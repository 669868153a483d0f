/*
 * Holds one withdrawal record as a Realm object: a blue-diamond count, a creation time that acts
 * as the primary key, and an amount kept as text.
 */
package com.seldaren.kratos.data.api.response.realm;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

// Realm model: the stored form of a WithdrawDetail, with the fields its mappers and proxies read. Its
// time is its key: the presenter stores each fetched record with copyToRealmOrUpdate.
public class RealmWithdrawDetail extends RealmObject {

    private int blueDiamond;
    /**
     * Two records with the same createTime are one row to Realm, so an update with a repeated time
     * replaces the earlier record.
     */
    @PrimaryKey
    private long createTime;
    /**
     * The amount is a String, so it is stored and returned exactly as set, with no parsing or
     * rounding.
     */
    private String money;

    /**
     * Realm needs a public no-argument constructor to build instances when it reads rows.
     */
    public RealmWithdrawDetail() {
    }

    public int getBlueDiamond() {
        return blueDiamond;
    }

    public void setBlueDiamond(int blueDiamond) {
        this.blueDiamond = blueDiamond;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }
}
