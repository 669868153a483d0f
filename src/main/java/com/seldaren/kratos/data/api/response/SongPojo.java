/*
 * Read-only song entry that Gson fills from the keys count, id, like, lrcKey, name, singer and
 * songKey. It has no constructor or setters, so its values come only from deserialization.
 */
package com.seldaren.kratos.data.api.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SongPojo implements Serializable {

    private static final long serialVersionUID = 25042908009569234L;
    @SerializedName(value = "count")
    private int count;
    @SerializedName(value = "id")
    private int id;
    @SerializedName(value = "like")
    private int like;
    /**
     * Kept exactly as received; this class does no lookup or check on either key string.
     */
    @SerializedName(value = "lrcKey")
    private String lrcKey;
    @SerializedName(value = "name")
    private String name;
    @SerializedName(value = "singer")
    private String singer;
    @SerializedName(value = "songKey")
    private String songKey;

    public int getCount() {
        return count;
    }

    public int getId() {
        return id;
    }

    public int getLike() {
        return like;
    }

    public String getLrcKey() {
        return lrcKey;
    }

    public String getName() {
        return name;
    }

    public String getSinger() {
        return singer;
    }

    public String getSongKey() {
        return songKey;
    }
}
