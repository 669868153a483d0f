/*
 * Live-share data made of content, description, linkUrl and avatar strings, set only by
 * deserialization. It matches ShareAppResponse field for field but is a separate type.
 */
package com.seldaren.kratos.data.api.response;

import java.io.Serializable;

public class ShareLiveResponse implements Serializable {
    private static final long serialVersionUID = 3796307876843035880L;

    private String content;
    private String description;
    private String linkUrl;
    private String avatar;

    public String getContent() {
        return content;
    }

    public String getDescription() {
        return description;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public String getAvatar() {
        return avatar;
    }
}
