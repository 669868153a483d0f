/*
 * Summary counts that Gson reads from a history payload: totalNum and the per-outcome counts under
 * keys such as heNum and zhuangNum, plus boutsResult as a list of integers. Missing count keys
 * leave 0, and a missing boutsResult leaves the list null. totalNum is stored exactly as sent and
 * is never checked against the other counts.
 */
package com.seldaren.kratos.data.api.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class BaccaratHistoryResponse implements Serializable {
    @SerializedName(value = "heNum")
    private int heNum;

    @SerializedName(value = "tianNum")
    private int tianNum;

    @SerializedName(value = "totalNum")
    private int totalNum;

    @SerializedName(value = "xianDuiNum")
    private int xianDuiNum;

    @SerializedName(value = "xianNum")
    private int xianNum;

    @SerializedName(value = "zhuangDuiNum")
    private int zhuangDuiNum;

    @SerializedName(value = "zhuangNum")
    private int zhuangNum;

    /**
     * Gson builds this as a List<Integer> from a JSON array of numbers, and the getter hands back
     * that same list, so a caller's changes to it show up in this object.
     */
    @SerializedName(value = "boutsResult")
    private List<Integer> boutsResult;


    public int getHeNum() {
        return heNum;
    }

    public void setHeNum(int heNum) {
        this.heNum = heNum;
    }

    public int getTianNum() {
        return tianNum;
    }

    public void setTianNum(int tianNum) {
        this.tianNum = tianNum;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    public int getXianDuiNum() {
        return xianDuiNum;
    }

    public void setXianDuiNum(int xianDuiNum) {
        this.xianDuiNum = xianDuiNum;
    }

    public int getXianNum() {
        return xianNum;
    }

    public void setXianNum(int xianNum) {
        this.xianNum = xianNum;
    }

    public int getZhuangDuiNum() {
        return zhuangDuiNum;
    }

    public void setZhuangDuiNum(int zhuangDuiNum) {
        this.zhuangDuiNum = zhuangDuiNum;
    }

    public int getZhuangNum() {
        return zhuangNum;
    }

    public void setZhuangNum(int zhuangNum) {
        this.zhuangNum = zhuangNum;
    }

    public List<Integer> getBoutsResult() {
        return boutsResult;
    }

    public void setBoutsResult(List<Integer> boutsResult) {
        this.boutsResult = boutsResult;
    }
}
