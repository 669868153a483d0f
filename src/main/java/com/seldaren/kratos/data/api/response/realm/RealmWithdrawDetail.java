package com.seldaren.kratos.data.api.response.realm;

import io.realm.RealmObject;

// Realm model: the stored form of a WithdrawDetail, with the fields its mappers and proxies read.
public class RealmWithdrawDetail extends RealmObject {

    private int blueDiamond;
    private long createTime;
    private String money;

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
