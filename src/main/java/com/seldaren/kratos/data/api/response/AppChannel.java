/*
 * Holds a channel's content, URL, type and max version.
 */
package com.seldaren.kratos.data.api.response;

import java.io.Serializable;

public class AppChannel implements Serializable {
    private static final long serialVersionUID = 4015369944768444592L;

    private String content;
    private String url;
    /**
     * Boxed Integer, so it is null when absent. Unboxing it into an int would then throw
     * NullPointerException.
     */
    private Integer type;
    private Integer maxVersion;

    public String getContent() {
        return content;
    }

    public String getUrl() {
        return url;
    }

    public Integer getType() {
        return type;
    }

    public Integer getMaxVersion() {
        return maxVersion;
    }
}
