/*
 * Holds the cached state of one game table as plain references: seats, bets per int key, extra
 * values, results per string key, seat labels and the start-of-raise message. Each setter stores
 * the collection it is given without copying it, so a caller that later changes that list or map
 * also changes what the getter returns.
 */
package com.seldaren.kratos.game.happyBull;

import android.util.SparseArray;

import com.seldaren.kratos.data.BullResultItem;
import com.seldaren.kratos.data.api.socket.response.BeginRaiseResponse;
import com.seldaren.kratos.data.api.socket.response.BettingResponse;
import com.seldaren.kratos.data.api.socket.response.SeatUser;

import java.util.List;
import java.util.Map;

/**
 * 牌局数据缓存类
 */
public class HappyBullGameData {

    /**
     * Null until setSeats is called, and null again after clear.
     */
    private List<SeatUser> seats;
    private SparseArray<BettingResponse> bettings;
    private Map<String, Object> extraData;
    private Map<String, BullResultItem> bullResults;
    private SparseArray<String> seatLabels;
    private BeginRaiseResponse beginRaise;

    public List<SeatUser> getSeats() {
        return seats;
    }

    public void setSeats(List<SeatUser> seats) {
        this.seats = seats;
    }

    public SparseArray<BettingResponse> getBettings() {
        return bettings;
    }

    public void setBettings(SparseArray<BettingResponse> bettings) {
        this.bettings = bettings;
    }

    public Map<String, Object> getExtraData() {
        return extraData;
    }

    public void setExtraData(Map<String, Object> extraData) {
        this.extraData = extraData;
    }

    public Map<String, BullResultItem> getBullResults() {
        return bullResults;
    }

    public void setBullResults(Map<String, BullResultItem> bullResults) {
        this.bullResults = bullResults;
    }

    public SparseArray<String> getSeatLabels() {
        return seatLabels;
    }

    public void setSeatLabels(SparseArray<String> seatLabels) {
        this.seatLabels = seatLabels;
    }

    public BeginRaiseResponse getBeginRaise() {
        return beginRaise;
    }

    public void setBeginRaise(BeginRaiseResponse beginRaise) {
        this.beginRaise = beginRaise;
    }

    /**
     * Sets all six fields back to null, so every getter returns null until its setter runs again;
     * callers must check for null rather than expect empty collections.
     */
    public void clear() {
        seats = null;
        bettings = null;
        extraData = null;
        bullResults = null;
        seatLabels = null;
        beginRaise = null;
    }
}
