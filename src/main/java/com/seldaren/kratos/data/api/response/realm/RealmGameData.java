/*
 * Stores one showGameType section as a Realm row keyed by showGameType. Its banner is a link to a
 * RealmGameBanner row and its games an ordered list of RealmGame links. Copying a section into
 * Realm copies the linked banner and games too, and an update-style save merges them by their own
 * primary keys. Accessors delegate through the realmGet$/realmSet$ pairs so managed proxies reach
 * the database.
 */
package com.seldaren.kratos.data.api.response.realm;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.RealmGameDataRealmProxyInterface;
import io.realm.annotations.PrimaryKey;

// Realm model: the stored form of a GameData, with the fields its mappers and proxies read.
public class RealmGameData extends RealmObject implements RealmGameDataRealmProxyInterface {

    /**
     * Nothing here checks that the linked banner's own showGameType equals this key.
     */
    @PrimaryKey
    private int showGameType;
    private RealmGameBanner gameBanner;
    /**
     * These are links, so the same RealmGame row can appear in several sections. Updating that
     * game changes it in every section, and the list keeps its stored order.
     */
    private RealmList<RealmGame> games;

    public RealmGameData() {
    }

    public RealmGameData(int showGameType, RealmGameBanner gameBanner, RealmList<RealmGame> games) {
        this.showGameType = showGameType;
        this.gameBanner = gameBanner;
        this.games = games;
    }

    public int getShowGameType() {
        return realmGet$showGameType();
    }

    public void setShowGameType(int showGameType) {
        realmSet$showGameType(showGameType);
    }

    @Override
    public int realmGet$showGameType() {
        return showGameType;
    }

    @Override
    public void realmSet$showGameType(int value) {
        this.showGameType = value;
    }

    public RealmGameBanner getGameBanner() {
        return realmGet$gameBanner();
    }

    /**
     * On a managed section, passing null only unlinks the banner. The RealmGameBanner row itself
     * stays in the database.
     */
    public void setGameBanner(RealmGameBanner gameBanner) {
        realmSet$gameBanner(gameBanner);
    }

    @Override
    public RealmGameBanner realmGet$gameBanner() {
        return gameBanner;
    }

    @Override
    public void realmSet$gameBanner(RealmGameBanner value) {
        this.gameBanner = value;
    }

    public RealmList<RealmGame> getGames() {
        return realmGet$games();
    }

    public void setGames(RealmList<RealmGame> games) {
        realmSet$games(games);
    }

    @Override
    public RealmList<RealmGame> realmGet$games() {
        return games;
    }

    @Override
    public void realmSet$games(RealmList<RealmGame> value) {
        this.games = value;
    }
}
