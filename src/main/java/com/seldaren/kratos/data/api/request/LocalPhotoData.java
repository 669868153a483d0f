/*
 * Holds one picture's local key, local path, thumbnail path, network key, width and height, and
 * converts to and from RealmLocalPhotoData by copying all six values. Only the thumbnail path can
 * be changed after construction.
 */
package com.seldaren.kratos.data.api.request;

import com.seldaren.kratos.data.api.request.realm.RealmLocalPhotoData;

import java.io.Serializable;

/**
 * 本地图片数据
 */
public class LocalPhotoData implements Serializable {
    private static final long serialVersionUID = 237461278857234120L;
    private String localFileKey;
    private String localFilePath;
    private String thumbFilePath;
    private String netFileKey;
    private int width;
    private int height;

    public LocalPhotoData(String localFileKey, String localFilePath, String thumbFilePath, String netFileKey, int width, int height) {
        this.localFileKey = localFileKey;
        this.localFilePath = localFilePath;
        this.thumbFilePath = thumbFilePath;
        this.netFileKey = netFileKey;
        this.width = width;
        this.height = height;
    }

    /**
     * Reads the six getters of the given object into a new instance; a null argument throws
     * NullPointerException.
     */
    public static LocalPhotoData realmValueOf(RealmLocalPhotoData localPhotoData) {
        return new LocalPhotoData(localPhotoData.getLocalFileKey(), localPhotoData.getLocalFilePath(),
                localPhotoData.getThumbFilePath(), localPhotoData.getNetFileKey(), localPhotoData.getWidth(), localPhotoData.getHeight());
    }

    public String getLocalFileKey() {
        return localFileKey;
    }

    public String getLocalFilePath() {
        return localFilePath;
    }

    public String getThumbFilePath() {
        return thumbFilePath;
    }

    /**
     * Changes this object only; a RealmLocalPhotoData made earlier by getRealmData keeps the old
     * path.
     */
    public void setThumbFilePath(String thumbFilePath) {
        this.thumbFilePath = thumbFilePath;
    }

    public String getNetFileKey() {
        return netFileKey;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    /**
     * Builds a new RealmLocalPhotoData on each call from the current fields, in the same order
     * realmValueOf reads them.
     */
    public RealmLocalPhotoData getRealmData() {
        return new RealmLocalPhotoData(localFileKey, localFilePath, thumbFilePath, netFileKey, width, height);
    }
}
