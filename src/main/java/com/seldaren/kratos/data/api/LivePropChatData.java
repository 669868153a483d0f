/*
 * A live comment of type PROPS holding a user id, nickname and text, all read-only from this
 * class.
 */
package com.seldaren.kratos.data.api;

import java.io.Serializable;

public class LivePropChatData extends LiveCommentData implements Serializable {
    private static final long serialVersionUID = 94105717723846077L;

    private String userId;
    private String userNick;
    private String content;

    /**
     * Fixes the comment type, so every instance reports PROPS whatever fields it holds.
     */
    public LivePropChatData() {
        super(CommentType.PROPS);
    }

    public String getUserId() {
        return userId;
    }

    public String getUserNick() {
        return userNick;
    }

    public String getContent() {
        return content;
    }
}
