/*
 * Gson fills the group id, the "local_id" string and the "ctime" creation time, read as a long,
 * from a group chat message; the fields are read-only after parsing.
 */
package com.seldaren.kratos.data.api.socket.response;

import com.google.gson.annotations.SerializedName;

public class GroupChatSentResponse extends SocketBaseResponse {
    private static final long serialVersionUID = 2015216946031793931L;

    @SerializedName("gid")
    protected int gid;
    @SerializedName("local_id")
    protected String localId;
    @SerializedName("ctime")
    protected long createTime;

    public int getGid() {
        return gid;
    }

    public String getLocalId() {
        return localId;
    }

    public long getCreateTime() {
        return createTime;
    }
}
