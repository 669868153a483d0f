/*
 * A live comment of type SYSTEM_MESSAGE carrying text and a colour value.
 */
package com.seldaren.kratos.data.api;

import java.io.Serializable;

public class LiveSystemMessageData extends LiveCommentData implements Serializable {
    private static final long serialVersionUID = 3542333199401913162L;

    private String content;
    /**
     * Held as a String, not an int resource id, so a caller has to convert it before use.
     */
    private String contentColorResId;

    public LiveSystemMessageData() {
        super(CommentType.SYSTEM_MESSAGE);
    }

    public String getContent() {
        return content;
    }

    public String getContentColorResId() {
        return contentColorResId;
    }
}
