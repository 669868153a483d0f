/*
 * Wraps a list of UnReadMessage objects held in chats, exposed only through a getter with no
 * setter.
 */
package com.seldaren.kratos.data.api.response;

import com.seldaren.kratos.data.api.socket.response.UnReadMessage;

import java.io.Serializable;
import java.util.List;

/**
 * 群聊未读消息
 */

public class GroupUnReadMessage implements Serializable {
    private static final long serialVersionUID = 7896285446366383801L;

    private List<UnReadMessage> chats;

    public List<UnReadMessage> getChats() {
        return chats;
    }
}
