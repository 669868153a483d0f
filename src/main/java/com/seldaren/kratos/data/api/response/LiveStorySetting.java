/*
 * Holds story viewing settings: an int watchFlag and a list of blocked users, both read from the
 * named JSON keys.
 */
package com.seldaren.kratos.data.api.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 直播故事设置
 */
public class LiveStorySetting {
    /**
     * Kept as a raw int; no enum or check limits its values here.
     */
    @SerializedName("watchFlag")
    private int watchFlag;
    // 黑名单
    @SerializedName("blockList")
    private List<LiveBlacklistUser> blockList;

    public int getWatchFlag() {
        return watchFlag;
    }

    public void setWatchFlag(int watchFlag) {
        this.watchFlag = watchFlag;
    }

    public List<LiveBlacklistUser> getBlockList() {
        return blockList;
    }

    public void setBlockList(List<LiveBlacklistUser> blockList) {
        this.blockList = blockList;
    }
}
