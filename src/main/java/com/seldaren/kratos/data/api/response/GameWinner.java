/*
 * Holds one winner-list entry for a user (avatar, nickname, games joined and won, coin total and
 * win rate), read from JSON and converted to and from a stored RealmGameWinner. Reading from
 * storage drops the winner type, while writing needs one, so the same entry can be stored once for
 * each type.
 */
package com.seldaren.kratos.data.api.response;

import com.google.gson.annotations.SerializedName;
import com.seldaren.kratos.data.api.response.realm.RealmGameWinner;
import com.seldaren.kratos.view.activity.WinnerListActivity;

import java.io.Serializable;

public class GameWinner implements Serializable {
    private static final long serialVersionUID = 1623787435324308624L;

    @SerializedName("userId")
    private int userId;
    @SerializedName("avatar")
    private String avatar;
    @SerializedName("joinGames")
    private int joinGames;
    @SerializedName("winGames")
    private int winGames;
    @SerializedName("gameCoins")
    private long gameCoins;
    /**
     * The win rate is taken as sent, not derived from winGames and joinGames, so the three values
     * need not agree.
     */
    @SerializedName("winRate")
    private double winRate;
    @SerializedName("nickName")
    private String nickName;

    public GameWinner(int userId, String avatar, int joinGames, int winGames, long gameCoins, double winRate,
                      String nickName) {
        this.userId = userId;
        this.avatar = avatar;
        this.joinGames = joinGames;
        this.winGames = winGames;
        this.gameCoins = gameCoins;
        this.winRate = winRate;
        this.nickName = nickName;
    }

    /**
     * Copies every stored field without an isValid check; the record's winner type and its
     * combined key are not kept.
     */
    public static GameWinner realmValueOf(RealmGameWinner realmWinner) {
        return new GameWinner(realmWinner.getUserId(), realmWinner.getAvatar(), realmWinner.getJoinGames(),
                realmWinner.getWinGames(), realmWinner.getGameCoins(), realmWinner.getWinRate(),
                realmWinner.getNickName());
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getJoinGames() {
        return joinGames;
    }

    public void setJoinGames(int joinGames) {
        this.joinGames = joinGames;
    }

    public int getWinGames() {
        return winGames;
    }

    public void setWinGames(int winGames) {
        this.winGames = winGames;
    }

    public long getGameCoins() {
        return gameCoins;
    }

    public void setGameCoins(long gameCoins) {
        this.gameCoins = gameCoins;
    }

    public double getWinRate() {
        return winRate;
    }

    public void setWinRate(double winRate) {
        this.winRate = winRate;
    }

    /**
     * Builds a string key from the type code, a colon and the user id. If getCode() returns 2 and
     * userId is 42, the key is "2:42", so the same user gets a different key in each winner type.
     * The code is also stored on its own next to the key.
     */
    public RealmGameWinner getRealmData(WinnerListActivity.WinnerType winnerType) {
        return new RealmGameWinner(winnerType.getCode() + ":" + this.userId, winnerType.getCode(), this.userId,
                this.avatar, this.joinGames, this.winGames, this.gameCoins, this.winRate, this.nickName);
    }
}
