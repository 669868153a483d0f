/*
 * Immutable album record, with converters to and from the RealmAlbum persistence type.
 */
package com.seldaren.kratos.data.api.response;

import com.seldaren.kratos.data.api.response.realm.RealmAlbum;
import java.io.Serializable;

public class Album implements Serializable {
    private static final long serialVersionUID = 1006153565719293452L;

    /**
     * All fields are final, so converting to RealmAlbum and back yields an equal-valued copy.
     */
    private final int albumId;
    private final int userId;
    private final String url;
    private final String createTime;
    private final String description;

    public Album(int albumId, int userId, String url, String createTime, String description) {
        this.albumId = albumId;
        this.userId = userId;
        this.url = url;
        this.createTime = createTime;
        this.description = description;
    }

    public int getAlbumId() {
        return albumId;
    }

    public int getUserId() {
        return userId;
    }

    public String getUrl() {
        return url;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getDescription() {
        return description;
    }


    /**
     * Copies each field from the given RealmAlbum into a new Album. Passing null throws
     * NullPointerException.
     */
    public static Album realmValueOf(RealmAlbum realmAlbum) {
        return new Album(realmAlbum.getAlbumId(), realmAlbum.getUserId(), realmAlbum.getUrl(), realmAlbum.getCreateTime(),
                realmAlbum.getDescription());
    }

    /**
     * Returns a new, unmanaged RealmAlbum built from the current fields on every call.
     */
    public RealmAlbum getRealmData() {
        // Argument order matches the RealmAlbum constructor: albumId, userId, url, createTime,
        // description.
        return new RealmAlbum(albumId, userId, url, createTime, description);
    }
}
