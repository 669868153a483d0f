/*
 * Holds a banner's image URL and its linked game id, and converts from a stored RealmGameBanner
 * and to a new one tagged with a display type code.
 */
package com.seldaren.kratos.data.api.response;

import com.google.gson.annotations.SerializedName;
import com.seldaren.kratos.data.api.request.ShowGameType;
import com.seldaren.kratos.data.api.response.realm.RealmGameBanner;

import java.io.Serializable;

public class GameBanner implements Serializable {
    private static final long serialVersionUID = -513726926058330520L;
    @SerializedName("url")
    private String bannerUrl;
    @SerializedName("gameId")
    private int bannerGameId;

    public GameBanner(String bannerUrl, int bannerGameId) {
        this.bannerUrl = bannerUrl;
        this.bannerGameId = bannerGameId;
    }

    /**
     * Returns null instead of a banner when the stored record is no longer valid, so callers must
     * null-check the result.
     */
    public static GameBanner realmValueOf(RealmGameBanner realmGameBanner) {
        return realmGameBanner.isValid()
                ? new GameBanner(realmGameBanner.getBannerUrl(), realmGameBanner.getBannerGameId())
                : null;
    }

    public String getBannerUrl() {
        return bannerUrl;
    }

    public int getBannerGameId() {
        return bannerGameId;
    }

    /**
     * Stores showGameType.getCode() alongside the two fields; a null showGameType throws
     * NullPointerException.
     */
    public RealmGameBanner getRealmData(ShowGameType showGameType) {
        return new RealmGameBanner(showGameType.getCode(), this.bannerUrl, this.bannerGameId);
    }
}
