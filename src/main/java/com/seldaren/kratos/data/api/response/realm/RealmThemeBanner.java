/*
 * Stores one theme banner for Realm: an int primary key and the banner image URL.
 */
package com.seldaren.kratos.data.api.response.realm;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

// Realm model: the stored form of a ThemeBanner, with the fields its mappers and proxies read.
public class RealmThemeBanner extends RealmObject {

    /**
     * Unique per stored banner; the two-argument constructor sets it together with the URL.
     */
    @PrimaryKey
    private int id;
    private String bannerImageUrl;

    public RealmThemeBanner() {
    }

    public RealmThemeBanner(int id, String bannerImageUrl) {
        this.id = id;
        this.bannerImageUrl = bannerImageUrl;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getBannerImageUrl() {
        return bannerImageUrl;
    }

    public void setBannerImageUrl(String bannerImageUrl) {
        this.bannerImageUrl = bannerImageUrl;
    }
}
