/*
 * Carries one bet record read from a response. It holds coin totals for the table and room, the
 * sender's id and nick, the game and room ids, and a nested BetinfoBean with stake, table and
 * type. Callers read the values through getters. The raw int code has no setter, so only
 * deserialization fills it, and getCode turns it into a ResponseCode instead of returning the
 * number.
 */
package com.seldaren.kratos.data.api.response;

import com.seldaren.kratos.data.api.socket.response.ResponseCode;

import java.io.Serializable;

public class OdysseyBetInfoResponse implements Serializable {

    /**
     * Fixing the id lets serialized instances still be read after compatible edits to the class.
     */
    private static final long serialVersionUID = 7935861296872349863L;
    private long allTableCoins;
    private long bankerRemainFiveM;
    private BetinfoBean betinfo;
    private int code;
    private int from_id;
    private String from_nick;
    private int gid;
    private int rid;
    private long tableTotalCoins;
    private long userRoomTableCoins;

    public long getAllTableCoins() {
        return this.allTableCoins;
    }

    public void setAllTableCoins(long allTableCoins) {
        this.allTableCoins = allTableCoins;
    }

    public long getBankerRemainFiveM() {
        return this.bankerRemainFiveM;
    }

    public void setBankerRemainFiveM(long bankerRemainFiveM) {
        this.bankerRemainFiveM = bankerRemainFiveM;
    }

    /**
     * Converts the stored int through ResponseCode.codeValueOf on each call, so the result for an
     * unrecognised code is whatever that method gives.
     */
    public ResponseCode getCode() {
        return ResponseCode.codeValueOf(this.code);
    }

    public long getTableTotalCoins() {
        return this.tableTotalCoins;
    }

    /**
     * Takes an int although the field and getter are long, so the argument is widened; a total
     * beyond int range can only come in through deserialization.
     */
    public void setTableTotalCoins(int tableTotalCoins) {
        this.tableTotalCoins = tableTotalCoins;
    }

    public int getFrom_id() {
        return this.from_id;
    }

    public void setFrom_id(int from_id) {
        this.from_id = from_id;
    }

    public int getRid() {
        return this.rid;
    }

    public void setRid(int rid) {
        this.rid = rid;
    }

    public long getUserRoomTableCoins() {
        return this.userRoomTableCoins;
    }

    /**
     * Like setTableTotalCoins, this widens an int argument into the long field.
     */
    public void setUserRoomTableCoins(int userRoomTableCoins) {
        this.userRoomTableCoins = userRoomTableCoins;
    }

    public int getGid() {
        return this.gid;
    }

    public void setGid(int gid) {
        this.gid = gid;
    }

    public BetinfoBean getBetinfo() {
        return this.betinfo;
    }

    public void setBetinfo(BetinfoBean betinfo) {
        this.betinfo = betinfo;
    }

    public String getFrom_nick() {
        return this.from_nick;
    }

    public void setFrom_nick(String from_nick) {
        this.from_nick = from_nick;
    }

    /**
     * Static nested class, so an instance can be created without an outer OdysseyBetInfoResponse.
     */
    public static class BetinfoBean implements Serializable {

        private static final long serialVersionUID = -2887269257839782136L;
        private int stake;
        private int table;
        private int type;

        public int getStake() {
            return this.stake;
        }

        public void setStake(int stake) {
            this.stake = stake;
        }

        public int getTable() {
            return this.table;
        }

        public void setTable(int table) {
            this.table = table;
        }

        public int getType() {
            return this.type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
