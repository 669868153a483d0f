/*
 * Holds an unread-message summary: a count, an int type and the UnReadMessage list from the
 * "chats" key, all exposed through getters only.
 */
package com.seldaren.kratos.data.api.response;

import com.google.gson.annotations.SerializedName;
import com.seldaren.kratos.data.api.socket.response.UnReadMessage;

import java.io.Serializable;
import java.util.List;

public class LaststUnReadMessage implements Serializable {

    private static final long serialVersionUID = 1437806423995452857L;

    @SerializedName("num")
    private int num;
    @SerializedName("type")
    private int type;
    /**
     * Renaming this field leaves parsing unchanged, while editing the annotation changes which
     * JSON key is read.
     */
    @SerializedName("chats")
    private List<UnReadMessage> unReadMessageList;

    public int getNum() {
        return num;
    }

    public int getType() {
        return type;
    }

    public List<UnReadMessage> getUnReadMessageList() {
        return unReadMessageList;
    }
}
