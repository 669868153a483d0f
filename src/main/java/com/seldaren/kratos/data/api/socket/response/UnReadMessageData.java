/*
 * Gson payload that wraps one list of UnReadMessage objects, read from the key "chats".
 */
package com.seldaren.kratos.data.api.socket.response;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

/**
 * The unread chats of one conversation, as sent in a "chatunread" message.
 */
public class UnReadMessageData implements Serializable {
    private static final long serialVersionUID = 3943005829260646451L;

    @SerializedName("chats")
    private List<UnReadMessage> chats;

    /**
     * Returns the list as Gson filled it, or null when the message had no "chats" key.
     */
    public List<UnReadMessage> getChats() {
        return chats;
    }
}
