/*
 * Pairs a skin id, read from the themeId key, with a banner image URL. It converts to and from
 * RealmThemeBanner for local storage using those same two values.
 */
package com.seldaren.kratos.data.api.response;

import com.google.gson.annotations.SerializedName;
import com.seldaren.kratos.data.api.response.realm.RealmThemeBanner;

import java.io.Serializable;

/**
 * 皮肤banner
 */
public class LiveThemeBanner implements Serializable {

    private static final long serialVersionUID = -4744782186080448885L;
    // 皮肤id
    @SerializedName("themeId")
    private int id;

    // banner图片地址
    @SerializedName("img")
    private String bannerImageUrl;


    /**
     * There are no setters, so apart from this constructor only reflection can set the fields.
     */
    public LiveThemeBanner(int id, String bannerImageUrl) {
        this.id = id;
        this.bannerImageUrl = bannerImageUrl;
    }

    // 数据库数据适配
    public static LiveThemeBanner realmValueOf(RealmThemeBanner realmBanner) {
        return new LiveThemeBanner(realmBanner.getId(), realmBanner.getBannerImageUrl());
    }


    public String getBannerImageUrl() {
        return bannerImageUrl;
    }

    public int getId() {
        return id;
    }

    // api的bean对象取出数据来构建数据库存储对象
    public RealmThemeBanner getRealmData() {
        // Builds a new RealmThemeBanner on each call from the current id and URL.
        return new RealmThemeBanner(id, bannerImageUrl);
    }
}
