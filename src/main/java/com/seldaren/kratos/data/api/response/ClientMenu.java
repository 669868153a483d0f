/*
 * Holds one client menu entry, with controller name, link, type, photo URL and label, filled
 * either by Gson or by copying from a RealmClientMenu. realmValueOf and getRealmData convert in
 * opposite directions and pass the five values in the same order, so a round trip keeps all of
 * them.
 */
package com.seldaren.kratos.data.api.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ClientMenu implements Serializable {
    private static final long serialVersionUID = 3412787459024328198L;

    @SerializedName(value = "androidControllerName")
    private String androidControllerName;
    @SerializedName(value = "linkContent")
    private String linkContent;
    @SerializedName(value = "type")
    private int type;
    @SerializedName(value = "photoUrl")
    private String photoUrl;
    @SerializedName(value = "label")
    private String label;

    /**
     * Private, so outside code gets instances only through Gson or realmValueOf; the parameter
     * order must match the order in which realmValueOf passes its arguments.
     */
    private ClientMenu(String androidControllerName, String linkContent, int type, String photoUrl, String label) {
        this.androidControllerName = androidControllerName;
        this.linkContent = linkContent;
        this.type = type;
        this.photoUrl = photoUrl;
        this.label = label;
    }

    /**
     * Calls the five getters of menu, so a null menu throws NullPointerException.
     */
    public static ClientMenu realmValueOf(RealmClientMenu menu) {
        return new ClientMenu(menu.getAndroidControllerName(), menu.getLinkContent(), menu.getType(), menu.getPhotoUrl(), menu.getLabel());
    }

    public String getLabel() {
        return label;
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

    /**
     * Creates a new RealmClientMenu on each call, so edits made to it do not change this object.
     */
    public RealmClientMenu getRealmData() {
        return new RealmClientMenu(androidControllerName, linkContent, type, photoUrl, label);
    }
}
