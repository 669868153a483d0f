/*
 * Holds one snapshot of a room's seating: seat users, betting responses, dice and blackjack bets,
 * card info, the game type, the room id and the hold-mic user id. Callers fill a Builder through
 * chained setters in any order and call build(), which passes everything to the constructor. Unset
 * fields stay null, or 0 for holdMicUserId. The constructor and getters store and return the given
 * list, maps and array directly, with no copy made here, so a change made through one holder
 * reaches every other.
 */
package com.seldaren.kratos.game;

import android.util.SparseArray;

import com.seldaren.kratos.data.api.socket.request.BlackJackBetInfo;
import com.seldaren.kratos.data.api.socket.request.DiceBetInfo;
import com.seldaren.kratos.data.api.socket.response.BettingResponse;
import com.seldaren.kratos.data.api.socket.response.BlackJackCardInfo;
import com.seldaren.kratos.data.api.socket.response.SeatUser;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * 座位数据
 *
 */
public class SeatDatas implements Serializable{
	/**
	 * Fixed serialization version; changing it makes previously serialized instances fail to
	 * deserialize.
	 */
	private static final long serialVersionUID = 2790103042235523176L;
	private List<SeatUser> users;
    private SparseArray<BettingResponse> bettingResponseSparseArray;
    private GameType gameType;
    private Map<String, DiceBetInfo> betInfoMap;
    private Map<String, BlackJackBetInfo> blackJackBetInfoMap;
    private Map<String, BlackJackCardInfo> cardInfoMap;
    /**
     * A plain int, so a Builder that never sets it produces 0 rather than null.
     */
    private int holdMicUserId;
    private String roomId;

    /**
     * Parameter order differs from field order: roomId comes before holdMicUserId, and build()
     * must pass them the same way.
     */
    public SeatDatas(List<SeatUser> users, SparseArray<BettingResponse> bettingResponseSparseArray,
            GameType gameType, Map<String, DiceBetInfo> betInfoMap,
            Map<String, BlackJackBetInfo> blackJackBetInfoMap,
            Map<String, BlackJackCardInfo> cardInfoMap, String roomId, int holdMicUserId) {
        this.users = users;
        this.bettingResponseSparseArray = bettingResponseSparseArray;
        this.gameType = gameType;
        this.betInfoMap = betInfoMap;
        this.blackJackBetInfoMap = blackJackBetInfoMap;
        this.cardInfoMap = cardInfoMap;
        this.roomId = roomId;
        this.holdMicUserId = holdMicUserId;
    }

    public List<SeatUser> getUsers() {
        return users;
    }

    public SparseArray<BettingResponse> getBettingResponseSparseArray() {
        return bettingResponseSparseArray;
    }

    public GameType getGameType() {
        return gameType;
    }

    public Map<String, DiceBetInfo> getBetInfoMap() {
        return betInfoMap;
    }

    public Map<String, BlackJackBetInfo> getBlackJackBetInfoMap() {
        return blackJackBetInfoMap;
    }

    public Map<String, BlackJackCardInfo> getCardInfoMap() {
        return cardInfoMap;
    }

    public int getHoldMicUserId() {
        return holdMicUserId;
    }

    public String getRoomId() {
        return roomId;
    }

    /**
     * Each setter returns this so calls can chain; build() can be called repeatedly, and every
     * result shares the same list and map references.
     */
    public static class Builder {
        private List<SeatUser> users;
        /**
         * Named bettingResponses here but handed to the bettingResponseSparseArray field on build.
         */
        private SparseArray<BettingResponse> bettingResponses;
        private GameType gameType;
        private Map<String, DiceBetInfo> betInfoMap;
        private Map<String, BlackJackBetInfo> blackJackBetInfoMap;
        private Map<String, BlackJackCardInfo> cardInfoMap;
        private int holdMicUserId;
        private String roomId;

        public Builder setUsers(List<SeatUser> users) {
            this.users = users;
            return this;
        }

        public Builder setBettingResponses(
                SparseArray<BettingResponse> bettingResponses) {
            this.bettingResponses = bettingResponses;
            return this;
        }

        public Builder setGameType(GameType gameType) {
            this.gameType = gameType;
            return this;
        }

        public Builder setBetInfoMap(Map<String,DiceBetInfo> betInfoMap) {
            this.betInfoMap = betInfoMap;
            return this;
        }

        public Builder setBlackJackBetInfoMap(Map<String,BlackJackBetInfo> blackJackBetInfoMap) {
            this.blackJackBetInfoMap = blackJackBetInfoMap;
            return this;
        }

        public Builder setCardInfoMap(Map<String,BlackJackCardInfo> cardInfoMap) {
            this.cardInfoMap = cardInfoMap;
            return this;
        }

        public Builder setHoldMicUserId(int holdMicUserId) {
            this.holdMicUserId = holdMicUserId;
            return this;
        }

        public Builder setRoomId(String roomId) {
            this.roomId = roomId;
            return this;
        }

        /**
         * roomId goes before holdMicUserId to match the constructor; since one is a String and the
         * other an int, swapping them would not compile.
         */
        public SeatDatas build() {
            return new SeatDatas(users, bettingResponses, gameType, betInfoMap,
                    blackJackBetInfoMap, cardInfoMap, roomId, holdMicUserId);
        }
    }
}
