/*
 * A Realm row with a menu's controller name, link content, type, photo url and label. label is the
 * primary key, so the store holds one row per label.
 */
package com.seldaren.kratos.data.api.response;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

// Realm model: the stored form of a ClientMenu (the home "more" menu), keyed by its label.
public class RealmClientMenu extends RealmObject {

    private String androidControllerName;
    private String linkContent;
    private int type;
    private String photoUrl;
    @PrimaryKey
    private String label;

    /**
     * Realm requires this public no-argument constructor to create managed instances.
     */
    public RealmClientMenu() {
    }

    /**
     * Builds an unmanaged object; it is stored only after it is copied into a Realm inside a write
     * transaction.
     */
    public RealmClientMenu(String androidControllerName, String linkContent, int type, String photoUrl, String label) {
        this.androidControllerName = androidControllerName;
        this.linkContent = linkContent;
        this.type = type;
        this.photoUrl = photoUrl;
        this.label = label;
    }

    public String getAndroidControllerName() {
        return androidControllerName;
    }

    public String getLinkContent() {
        return linkContent;
    }

    public int getType() {
        return type;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public String getLabel() {
        return label;
    }
}
