/*
 * A redeem entry of picture url, title and content text, all read through getters and set only by
 * deserialization.
 */
package com.seldaren.kratos.data.api.response;

import java.io.Serializable;

public class Redeem implements Serializable {
    private static final long serialVersionUID = 487207684437346486L;

    private String picUrl;
    private String title;
    private String content;

    public String getPicUrl() {
        return picUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
