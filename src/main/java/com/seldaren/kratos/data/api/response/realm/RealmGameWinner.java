/*
 * Stores one winner-board entry as a Realm row keyed by a String id: user id, nickname, avatar,
 * games joined and won, coins and win rate. Its public accessors use the realmGet$/realmSet$
 * delegation of RealmGameWinnerRealmProxyInterface. The same calls therefore work on unmanaged
 * copies and on managed rows.
 */
package com.seldaren.kratos.data.api.response.realm;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.RealmGameWinnerRealmProxyInterface;

// Realm model: the stored form of a GameWinner, with the fields its mappers and proxies read.
public class RealmGameWinner extends RealmObject implements RealmGameWinnerRealmProxyInterface {

    /**
     * The key is a String kept apart from userId, so the same userId may appear in several rows as
     * long as their ids differ.
     */
    @PrimaryKey
    private String id;
    /**
     * type is a raw int, and no range is checked here.
     */
    private int type;
    private int userId;
    private String avatar;
    private int joinGames;
    private int winGames;
    /**
     * gameCoins is a long, while the game counts are ints.
     */
    private long gameCoins;
    /**
     * Stored as given, not worked out from winGames and joinGames, and nothing keeps it in step
     * with them. For 3 wins out of 4 joined games the class still returns whatever number was
     * stored, whether 0.75, 75 or something else.
     */
    private double winRate;
    private String nickName;

    public RealmGameWinner() {
    }

    /**
     * Writes the fields directly rather than through realmSet$, so use it only to build an
     * unmanaged entry before saving.
     */
    public RealmGameWinner(String id, int type, int userId, String avatar, int joinGames, int winGames, long gameCoins, double winRate, String nickName) {
        this.id = id;
        this.type = type;
        this.userId = userId;
        this.avatar = avatar;
        this.joinGames = joinGames;
        this.winGames = winGames;
        this.gameCoins = gameCoins;
        this.winRate = winRate;
        this.nickName = nickName;
    }

    public String getId() {
        return realmGet$id();
    }

    /**
     * Changes the primary key, which Realm rejects once the entry is managed.
     */
    public void setId(String id) {
        realmSet$id(id);
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public void realmSet$id(String value) {
        this.id = value;
    }

    public int getType() {
        return realmGet$type();
    }

    public void setType(int type) {
        realmSet$type(type);
    }

    @Override
    public int realmGet$type() {
        return type;
    }

    @Override
    public void realmSet$type(int value) {
        this.type = value;
    }

    public int getUserId() {
        return realmGet$userId();
    }

    public void setUserId(int userId) {
        realmSet$userId(userId);
    }

    @Override
    public int realmGet$userId() {
        return userId;
    }

    @Override
    public void realmSet$userId(int value) {
        this.userId = value;
    }

    public String getAvatar() {
        return realmGet$avatar();
    }

    public void setAvatar(String avatar) {
        realmSet$avatar(avatar);
    }

    @Override
    public String realmGet$avatar() {
        return avatar;
    }

    @Override
    public void realmSet$avatar(String value) {
        this.avatar = value;
    }

    public int getJoinGames() {
        return realmGet$joinGames();
    }

    public void setJoinGames(int joinGames) {
        realmSet$joinGames(joinGames);
    }

    @Override
    public int realmGet$joinGames() {
        return joinGames;
    }

    @Override
    public void realmSet$joinGames(int value) {
        this.joinGames = value;
    }

    public int getWinGames() {
        return realmGet$winGames();
    }

    public void setWinGames(int winGames) {
        realmSet$winGames(winGames);
    }

    @Override
    public int realmGet$winGames() {
        return winGames;
    }

    @Override
    public void realmSet$winGames(int value) {
        this.winGames = value;
    }

    public long getGameCoins() {
        return realmGet$gameCoins();
    }

    public void setGameCoins(long gameCoins) {
        realmSet$gameCoins(gameCoins);
    }

    @Override
    public long realmGet$gameCoins() {
        return gameCoins;
    }

    @Override
    public void realmSet$gameCoins(long value) {
        this.gameCoins = value;
    }

    /**
     * Returns the stored double as it is, with no rounding applied here.
     */
    public double getWinRate() {
        return realmGet$winRate();
    }

    public void setWinRate(double winRate) {
        realmSet$winRate(winRate);
    }

    @Override
    public double realmGet$winRate() {
        return winRate;
    }

    @Override
    public void realmSet$winRate(double value) {
        this.winRate = value;
    }

    public String getNickName() {
        return realmGet$nickName();
    }

    public void setNickName(String nickName) {
        realmSet$nickName(nickName);
    }

    @Override
    public String realmGet$nickName() {
        return nickName;
    }

    @Override
    public void realmSet$nickName(String value) {
        this.nickName = value;
    }
}
