/*
 * Holds the settings returned when a game is entered: gid and rid, minimum and maximum chip ids
 * and a default chip parameter, bout, round_off, timeout and screen settings, threadLock,
 * isNoneman, betRatio, and the chip and seat lists, each behind a getter and setter. It is
 * Serializable with no declared serialVersionUID, so its version id is derived from the class
 * structure; adding, removing or retyping a field makes earlier serialized forms fail to
 * deserialize.
 */
package com.seldaren.kratos.data.api.response;

import java.io.Serializable;
import java.util.List;

public class EnterGameBaccaratResponse implements Serializable {

    private int gid;
    private String rid;
    private int userParamMinChipId;
    private int userParamMaxChipId;
    /**
     * Declared int here, while the Hundred and Odyssey responses declare it long.
     */
    private int userChipDefaultParam;
    private String t;
    private int bout;
    private boolean round_off;
    private int videoScreeSetting;
    private int gameTimeOutStart;
    /**
     * Of the three entering responses, only this one carries threadLock.
     */
    private int threadLock;
    private int isNoneman;
    private int betRatio;

    private List<ChipListBean> chipList;
    /**
     * The field is named pokerTableList but is exposed only as getSeatList and setSeatList; Java
     * serialization records it under pokerTableList.
     */
    private List<SeatListBean> pokerTableList;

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

    public int getGameTimeOutStart() {
        return gameTimeOutStart;
    }

    public void setGameTimeOutStart(int gameTimeOutStart) {
        this.gameTimeOutStart = gameTimeOutStart;
    }

    public int getBout() {
        return bout;
    }

    public void setBout(int bout) {
        this.bout = bout;
    }

    public int getThreadLock() {
        return threadLock;
    }

    public void setThreadLock(int threadLock) {
        this.threadLock = threadLock;
    }

    public String getT() {
        return t;
    }

    public void setT(String t) {
        this.t = t;
    }

    public int getVideoScreeSetting() {
        return videoScreeSetting;
    }

    public void setVideoScreeSetting(int videoScreeSetting) {
        this.videoScreeSetting = videoScreeSetting;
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

    public int getUserChipDefaultParam() {
        return userChipDefaultParam;
    }

    public void setUserChipDefaultParam(int userChipDefaultParam) {
        this.userChipDefaultParam = userChipDefaultParam;
    }

    public int getGid() {
        return gid;
    }

    public void setGid(int gid) {
        this.gid = gid;
    }

    public int getUserParamMinChipId() {
        return userParamMinChipId;
    }

    public void setUserParamMinChipId(int userParamMinChipId) {
        this.userParamMinChipId = userParamMinChipId;
    }

    public int getUserParamMaxChipId() {
        return userParamMaxChipId;
    }

    public void setUserParamMaxChipId(int userParamMaxChipId) {
        this.userParamMaxChipId = userParamMaxChipId;
    }

    public List<ChipListBean> getChipList() {
        return chipList;
    }

    /**
     * Stores the caller's list reference as is, so later changes to that list show through
     * getChipList.
     */
    public void setChipList(List<ChipListBean> chipList) {
        this.chipList = chipList;
    }

    public List<SeatListBean> getSeatList() {
        return pokerTableList;
    }

    public void setSeatList(List<SeatListBean> seatList) {
        this.pokerTableList = seatList;
    }

}
