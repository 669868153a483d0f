/*
 * Pairs a list of Banner objects with a list of Feed rooms, read by Gson from the banners and
 * rooms keys or built through the constructor.
 */
package com.seldaren.kratos.data.api.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 获取推荐Banner和热门直播
 */

public class HotRoomWithBanner {

    @SerializedName("banners")
    private List<Banner> banners;

    @SerializedName("rooms")
    private List<Feed> rooms;

    /**
     * Stores the given lists by reference without copying, so later changes to them show through
     * the getters.
     */
    public HotRoomWithBanner(List<Banner> banners, List<Feed> rooms) {
        this.banners = banners;
        this.rooms = rooms;
    }

    public List<Banner> getBanners() {
        return banners;
    }

    public void setBanners(List<Banner> banners) {
        this.banners = banners;
    }

    public List<Feed> getRooms() {
        return rooms;
    }

    public void setRooms(List<Feed> rooms) {
        this.rooms = rooms;
    }
}
