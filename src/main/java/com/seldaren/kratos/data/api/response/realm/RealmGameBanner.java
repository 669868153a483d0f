/*
 * Stores the banner for one showGameType as a Realm row keyed by showGameType, so there is at most
 * one banner per type. The row holds the image URL and the id of the game it points to. Accessors
 * use the same realmGet$/realmSet$ delegation as the other proxy-interface models, and
 * RealmGameData links to one banner per row.
 */
package com.seldaren.kratos.data.api.response.realm;

import io.realm.RealmObject;
import io.realm.RealmGameBannerRealmProxyInterface;
import io.realm.annotations.PrimaryKey;

// Realm model: the stored form of a GameBanner, with the fields its mappers and proxies read.
public class RealmGameBanner extends RealmObject implements RealmGameBannerRealmProxyInterface {

    @PrimaryKey
    private int showGameType;
    private String bannerUrl;
    /**
     * This is a plain int game id, not a link to a RealmGame. Nothing checks that a game with this
     * id is stored.
     */
    private int bannerGameId;

    public RealmGameBanner() {
    }

    public RealmGameBanner(int showGameType, String bannerUrl, int bannerGameId) {
        this.showGameType = showGameType;
        this.bannerUrl = bannerUrl;
        this.bannerGameId = bannerGameId;
    }

    public int getShowGameType() {
        return realmGet$showGameType();
    }

    /**
     * Changes the primary key, which Realm rejects on a managed banner, so set it only before the
     * first save.
     */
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

    public String getBannerUrl() {
        return realmGet$bannerUrl();
    }

    public void setBannerUrl(String bannerUrl) {
        realmSet$bannerUrl(bannerUrl);
    }

    @Override
    public String realmGet$bannerUrl() {
        return bannerUrl;
    }

    @Override
    public void realmSet$bannerUrl(String value) {
        this.bannerUrl = value;
    }

    public int getBannerGameId() {
        return realmGet$bannerGameId();
    }

    public void setBannerGameId(int bannerGameId) {
        realmSet$bannerGameId(bannerGameId);
    }

    @Override
    public int realmGet$bannerGameId() {
        return bannerGameId;
    }

    @Override
    public void realmSet$bannerGameId(int value) {
        this.bannerGameId = value;
    }
}
