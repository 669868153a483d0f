/*
 * Gson reads a "nick" string and a "users" array, parsing each array element into a Friend. It is
 * a plain Serializable rather than a SocketBaseResponse, with read-only getters.
 */
package com.seldaren.kratos.data.api.socket.response;

import com.google.gson.annotations.SerializedName;
import com.seldaren.kratos.data.api.socket.Friend;

import java.io.Serializable;
import java.util.List;

public class GetFriendsResponse implements Serializable {
    private static final long serialVersionUID = -1385161199173012980L;

    @SerializedName("nick")
    private String nick;
    @SerializedName("users")
    private List<Friend> users;

    public List<Friend> getUsers() {
        return users;
    }

    public String getNick() {
        return nick;
    }
}
