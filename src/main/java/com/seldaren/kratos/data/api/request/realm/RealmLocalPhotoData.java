/*
 * Realm-persisted record of one local photo, holding its file path, thumbnail path, netFileKey,
 * width and height, keyed by localFileKey. Every field has a plain getter and setter, and either
 * constructor may create it.
 */
package com.seldaren.kratos.data.api.request.realm;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

// realm类实体，用于保存本地的相片信息
public class RealmLocalPhotoData extends RealmObject {

    /**
     * Realm keeps primary key values unique within a table, so saving a second object with the
     * same localFileKey clashes with the existing row instead of adding a new one.
     */
    @PrimaryKey
    private String localFileKey;
    private String localFilePath;
    private String thumbFilePath;           //缩略图存储路径
    private String netFileKey;
    private int width;
    private int height;

    /**
     * Realm needs a public no-argument constructor to create instances when it reads rows back, so
     * this one must stay even though it sets nothing.
     */
    public RealmLocalPhotoData() {

    }

    public RealmLocalPhotoData(String localFileKey, String localFilePath, String thumbFilePath, String netFileKey, int width, int height) {
        this.localFileKey = localFileKey;
        this.localFilePath = localFilePath;
        this.thumbFilePath = thumbFilePath;
        this.netFileKey = netFileKey;
        this.width = width;
        this.height = height;
    }

    public String getLocalFileKey() {
        return localFileKey;
    }

    public void setLocalFileKey(String localFileKey) {
        this.localFileKey = localFileKey;
    }

    public String getLocalFilePath() {
        return localFilePath;
    }

    public void setLocalFilePath(String localFilePath) {
        this.localFilePath = localFilePath;
    }

    public String getThumbFilePath() {
        return thumbFilePath;
    }

    public void setThumbFilePath(String thumbFilePath) {
        this.thumbFilePath = thumbFilePath;
    }

    public String getNetFileKey() {
        return netFileKey;
    }

    public void setNetFileKey(String netFileKey) {
        this.netFileKey = netFileKey;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }
}
