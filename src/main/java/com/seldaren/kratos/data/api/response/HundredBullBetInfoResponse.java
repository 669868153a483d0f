/*
 * Carries one bet-info message: table coin totals, the sender's id and nick, room and game ids,
 * and a nested BetinfoBean with stake, table and type. The status code is kept as a raw int and
 * converted to a ResponseCode only when it is read. No field has a @SerializedName annotation, so
 * any name-based JSON mapping would use the field names, underscores included, as keys.
 */
package com.seldaren.kratos.data.api.response;

import com.seldaren.kratos.data.api.socket.response.ResponseCode;

import java.io.Serializable;

public class HundredBullBetInfoResponse implements Serializable {
    private static final long serialVersionUID = 7935861296872349863L;

    private long allTableCoins;
    private long bankerRemainFiveM;
    /**
     * No setter exists for code, so only deserialization fills it, and it is read back only
     * through getCode.
     */
    private int code;
    private long tableTotalCoins;
    private int from_id;
    private int rid;
    private long userRoomTableCoins;
    private int gid;
    private BetinfoBean betinfo;
    private String from_nick;

    public long getAllTableCoins() {
        return allTableCoins;
    }

    public void setAllTableCoins(long allTableCoins) {
        this.allTableCoins = allTableCoins;
    }

    public long getBankerRemainFiveM() {
        return bankerRemainFiveM;
    }

    public void setBankerRemainFiveM(long bankerRemainFiveM) {
        this.bankerRemainFiveM = bankerRemainFiveM;
    }

    /**
     * Converts the stored int through ResponseCode.codeValueOf on every call instead of caching
     * the result.
     */
    public ResponseCode getCode() {
        return ResponseCode.codeValueOf(code);
    }

    public long getTableTotalCoins() {
        return tableTotalCoins;
    }

    /**
     * Takes an int and widens it into the long field, so values set here stay within int range
     * even though the getter returns a long.
     */
    public void setTableTotalCoins(int tableTotalCoins) {
        this.tableTotalCoins = tableTotalCoins;
    }

    public int getFrom_id() {
        return from_id;
    }

    public void setFrom_id(int from_id) {
        this.from_id = from_id;
    }

    public int getRid() {
        return rid;
    }

    public void setRid(int rid) {
        this.rid = rid;
    }

    public long getUserRoomTableCoins() {
        return userRoomTableCoins;
    }

    /**
     * The same int-to-long widening as setTableTotalCoins applies here.
     */
    public void setUserRoomTableCoins(int userRoomTableCoins) {
        this.userRoomTableCoins = userRoomTableCoins;
    }

    public int getGid() {
        return gid;
    }

    public void setGid(int gid) {
        this.gid = gid;
    }

    public BetinfoBean getBetinfo() {
        return betinfo;
    }

    public void setBetinfo(BetinfoBean betinfo) {
        this.betinfo = betinfo;
    }

    public String getFrom_nick() {
        return from_nick;
    }

    public void setFrom_nick(String from_nick) {
        this.from_nick = from_nick;
    }

    public static class BetinfoBean implements Serializable {
        private static final long serialVersionUID = -2887269257839782136L;

        private int stake;
        private int table;
        private int type;

        public int getStake() {
            return stake;
        }

        public void setStake(int stake) {
            this.stake = stake;
        }

        public int getTable() {
            return table;
        }

        public void setTable(int table) {
            this.table = table;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
