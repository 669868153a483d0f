/*
 * Four strings with getters only: content, description, linkUrl and avatar. ShareLiveResponse has
 * the same fields, yet the two types are distinct and neither can be cast to the other.
 */
package com.seldaren.kratos.data.api.response;

import java.io.Serializable;

/** What the server gives to share the app (share/soft), in the fields of a room's share. */
public class ShareAppResponse implements Serializable {
    private static final long serialVersionUID = -4213785513640954018L;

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
