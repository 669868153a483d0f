/*
 * One album entry stored in Realm, with the owner's userId, the image url, a creation time kept as
 * text and a description. albumId is the primary key, so the store keeps at most one row per id.
 */
package com.seldaren.kratos.data.api.response.realm;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

// Realm model: the stored form of a Album, with the fields its mappers and proxies read.
public class RealmAlbum extends RealmObject {

    @PrimaryKey
    private int albumId;
    private int userId;
    private String url;
    private String createTime;
    private String description;

    /**
     * Realm requires this public no-argument constructor to create managed instances.
     */
    public RealmAlbum() {
    }

    public RealmAlbum(int albumId, int userId, String url, String createTime, String description) {
        this.albumId = albumId;
        this.userId = userId;
        this.url = url;
        this.createTime = createTime;
        this.description = description;
    }

    public int getAlbumId() {
        return albumId;
    }

    /**
     * Realm does not allow a stored object's primary key to change. On a managed object, every
     * setter here also needs an open write transaction.
     */
    public void setAlbumId(int albumId) {
        this.albumId = albumId;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
