/*
 * A props banner's title, photo url and androidControllerName. All three are plain strings with
 * getters only, and this class resolves none of them.
 */
package com.seldaren.kratos.data.api.response;

import java.io.Serializable;

public class PropsBanner implements Serializable {
    private static final long serialVersionUID = 696199940602976579L;

    private String title;
    private String photoUrl;
    private String androidControllerName;

    public String getTitle() {
        return title;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public String getAndroidControllerName() {
        return androidControllerName;
    }
}
