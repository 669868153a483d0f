/*
 * The content of a private-live prompt: an icon url, a title and a description, each read-only
 * once deserialized.
 */
package com.seldaren.kratos.data.api.response;

import java.io.Serializable;

public class PrivateLivePrompt implements Serializable {
    private static final long serialVersionUID = 3135821253819012784L;

    private String iconUrl;
    private String title;
    private String desc;

    public String getIconUrl() {
        return iconUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }
}
