/*
 * The reply to a photo upload: the photo's id and its photoUrl, each read through a getter.
 */
package com.seldaren.kratos.data.api.response;

import java.io.Serializable;

public class UploadPhotoResponse implements Serializable {
    private static final long serialVersionUID = 2523626340128895950L;

    private int id;
    private String photoUrl;

    public int getId() {
        return id;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }
}
