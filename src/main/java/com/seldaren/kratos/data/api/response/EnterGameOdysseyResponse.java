/*
 * Has the same shape as the Hundred entering response minus bankToList: gid, rid, chip id limits,
 * a long default chip parameter, bout, round_off, timeout and screen settings, isNoneman,
 * betRatio, and the chip and seat lists behind getters and setters. Java serialization matches
 * fields by name, so declaring the lists first here makes no difference to it.
 */
package com.seldaren.kratos.data.api.response;

import java.io.Serializable;
import java.util.List;

public class EnterGameOdysseyResponse implements Serializable {

    /**
     * This is the same value EnterGameHundredResponse declares; changing it makes previously
     * serialized instances fail to deserialize.
     */
    private static final long serialVersionUID = 1617236379776235460L;
    private List<ChipListBean> chipList;
    /**
     * Exposed only through getSeatList and setSeatList, never under its own name.
     */
    private List<SeatListBean> pokerTableList;

    private int betRatio;
    private String rid;
    private int userParamMinChipId;
    private int userParamMaxChipId;
    /**
     * Held as long but set through an int parameter, so values written by the setter stay in int
     * range while getUserChipDefaultParam returns a long.
     */
    private long userChipDefaultParam;
    private String t;
    private int bout;
    private boolean round_off;
    private int videoScreeSetting;
    private int gameTimeOutStart;
    private int isNoneman;
    private int gid;

    public int getBetRatio() {
        return betRatio;
    }

    public void setBetRatio(int betRatio) {
        this.betRatio = betRatio;
    }

    public long getUserChipDefaultParam() {
        return userChipDefaultParam;
    }

    public void setUserChipDefaultParam(int userChipDefaultParam) {
        this.userChipDefaultParam = userChipDefaultParam;
    }

    /**
     * Despite the missing r in its name, this pair reads and writes userParamMaxChipId.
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
        // Keeps the caller's list itself, so edits made to it after the call show up here.
        this.chipList = chipList;
    }


    public List<SeatListBean> getSeatList() {
        return pokerTableList;
    }

    public void setSeatList(List<SeatListBean> seatList) {
        this.pokerTableList = seatList;
    }

}
