/*
 * Holds ratio, flag, timing and count values, two string fields and two lists, with plain getters
 * and setters and no conversion logic. There are no @SerializedName annotations, so any name-based
 * JSON binding uses the field names exactly as written.
 */
package com.seldaren.kratos.data.api.response;

import java.io.Serializable;
import java.util.List;

public class GameNewHundredResponse implements Serializable {

    private int betRatio;
    /**
     * This is an int rather than a boolean, so callers must compare its value instead of testing
     * it directly.
     */
    private int isNoneman;
    private String rid;
    private int gameTimeOutStart;
    /**
     * This is a boolean here, while Game keeps roundOff as an int; its accessor keeps the
     * underscore, as isRound_off.
     */
    private boolean round_off;
    private int gid;
    private int bout;
    private String t;
    /**
     * Both lists stay null until they are filled, so callers that iterate over them must check for
     * null first.
     */
    private List<ChipListBean> chipList;
    private List<BankToListBean> bankToList;

    public int getBetRatio() {
        return betRatio;
    }

    public void setBetRatio(int betRatio) {
        this.betRatio = betRatio;
    }

    public int getIsNoneman() {
        return isNoneman;
    }

    public void setIsNoneman(int isNoneman) {
        this.isNoneman = isNoneman;
    }

    public String getRid() {
        return rid;
    }

    public void setRid(String rid) {
        this.rid = rid;
    }

    public int getGameTimeOutStart() {
        return gameTimeOutStart;
    }

    public void setGameTimeOutStart(int gameTimeOutStart) {
        this.gameTimeOutStart = gameTimeOutStart;
    }

    public boolean isRound_off() {
        return round_off;
    }

    public void setRound_off(boolean round_off) {
        this.round_off = round_off;
    }

    public int getGid() {
        return gid;
    }

    public void setGid(int gid) {
        this.gid = gid;
    }

    public int getBout() {
        return bout;
    }

    public void setBout(int bout) {
        this.bout = bout;
    }


    public List<ChipListBean> getChipList() {
        return chipList;
    }

    public void setChipList(List<ChipListBean> chipList) {
        this.chipList = chipList;
    }

    public List<BankToListBean> getBankToList() {
        return bankToList;
    }

    public void setBankToList(List<BankToListBean> bankToList) {
        this.bankToList = bankToList;
    }



}
