/*
 * Holds the settings returned when a game is entered: gid and rid, chip id limits and a default
 * chip parameter, bout, round_off, timeout and screen settings, isNoneman, betRatio, and the chip,
 * bankToList and seat lists, each behind a getter and setter. A fixed serialVersionUID keeps
 * serialized forms readable after compatible field changes.
 */
package com.seldaren.kratos.data.api.response;

import java.io.Serializable;
import java.util.List;

public class EnterGameHundredResponse implements Serializable {

    /**
     * Changing this value makes previously serialized instances fail to deserialize with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 1617236379776235460L;

    private int betRatio;
    private String rid;
    private int userParamMinChipId;
    private int userParamMaxChipId;
    /**
     * Stored as long even though setUserChipDefaultParam takes an int, so values written through
     * the setter stay within int range.
     */
    private long userChipDefaultParam;
    private String t;
    private int bout;
    private boolean round_off;
    private int videoScreeSetting;
    private int gameTimeOutStart;
    private int isNoneman;

    private int gid;

    private List<ChipListBean> chipList;
    /**
     * Of the three entering responses, only this one has a bankToList.
     */
    private List<BankToListBean> bankToList;
    /**
     * Exposed as getSeatList and setSeatList; Java serialization records it under the field name
     * pokerTableList.
     */
    private List<SeatListBean> pokerTableList;

    public int getBetRatio() {
        return betRatio;
    }

    public void setBetRatio(int betRatio) {
        this.betRatio = betRatio;
    }

    public long getUserChipDefaultParam() {
        return userChipDefaultParam;
    }

    /**
     * The int argument widens to long without loss.
     */
    public void setUserChipDefaultParam(int userChipDefaultParam) {
        this.userChipDefaultParam = userChipDefaultParam;
    }

    /**
     * getUseParamMaxChipId and setUseParamMaxChipId, spelled without the r, read and write
     * userParamMaxChipId.
     */
    public int getUseParamMaxChipId() {
        return userParamMaxChipId;
    }

    public void setUseParamMaxChipId(int useParamMaxChipId) {
        this.userParamMaxChipId = useParamMaxChipId;
    }

    public int getUserParamMinChipId() {
        return userParamMinChipId;
    }

    public void setUserParamMinChipId(int userParamMinChipId) {
        this.userParamMinChipId = userParamMinChipId;
    }

    public int getVideoScreeSetting() {
        return videoScreeSetting;
    }

    public void setVideoScreeSetting(int videoScreeSetting) {
        this.videoScreeSetting = videoScreeSetting;
    }

    public int getIsNoneman() {
        return isNoneman;
    }

    public void setIsNoneman(int isNoneman) {
        this.isNoneman = isNoneman;
    }

    public int getBout() {
        return bout;
    }

    public void setBout(int bout) {
        this.bout = bout;
    }

    public int getGameTimeOutStart() {
        return gameTimeOutStart;
    }

    public void setGameTimeOutStart(int gameTimeOutStart) {
        this.gameTimeOutStart = gameTimeOutStart;
    }

    public String getT() {
        return t;
    }

    public void setT(String t) {
        this.t = t;
    }

    public String getRid() {
        return rid;
    }

    public void setRid(String rid) {
        this.rid = rid;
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
        // Stores the given reference without copying, so the caller and this object share one
        // list.
        this.bankToList = bankToList;
    }

    public List<SeatListBean> getSeatList() {
        return pokerTableList;
    }

    public void setSeatList(List<SeatListBean> seatList) {
        this.pokerTableList = seatList;
    }

}
