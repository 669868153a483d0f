/*
 * Holds the four share strings that Banner.getShareData copies out; they are set once in the
 * constructor and exposed only through getters.
 */
package com.seldaren.kratos.data.api.response;

import java.io.Serializable;

public class BannerShareData implements Serializable {
    /**
     * A fixed serialVersionUID lets Java serialization read copies written before later edits to
     * the class, as long as the fields stay compatible.
     */
    private static final long serialVersionUID = 6299774820304237088L;

    private String shareSubTitle;
    private String shareTitle;
    private String shareLinked;
    private String shareImgUri;

    public BannerShareData(String shareSubTitle, String shareTitle, String shareLinked, String shareImgUri) {
        this.shareSubTitle = shareSubTitle;
        this.shareTitle = shareTitle;
        this.shareLinked = shareLinked;
        this.shareImgUri = shareImgUri;
    }

    public String getShareSubTitle() {
        return shareSubTitle;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public String getShareLinked() {
        return shareLinked;
    }

    public String getShareImgUri() {
        return shareImgUri;
    }
}
