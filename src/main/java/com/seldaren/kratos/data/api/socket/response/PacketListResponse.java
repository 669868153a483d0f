/*
 * Gson payload naming a red envelope by redenvid, with a count and one list of snatchers. count is
 * a separate number from the server, not derived from list.size(). list is null when the key is
 * absent.
 */
package com.seldaren.kratos.data.api.socket.response;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

/**
 * One page of the users who snatched a red envelope.
 */
public class PacketListResponse extends SocketBaseResponse {
    private static final long serialVersionUID = 779714409035783609L;

    @SerializedName("redenvid")
    private String redenvid;
    @SerializedName("count")
    private int count;
    @SerializedName("list")
    private List<PacketItem> list;

    public String getRedenvid() {
        return redenvid;
    }

    public int getCount() {
        return count;
    }

    public List<PacketItem> getList() {
        return list;
    }


    /**
     * Gson sets these public fields directly. value is kept as text as sent, so a caller that
     * needs a number must parse it and handle bad input.
     */
    public static class PacketItem implements Serializable {
        private static final long serialVersionUID = 7795313906125062081L;

        @SerializedName("from_id")
        public String fromId;
        @SerializedName("from_nick")
        public String fromNick;
        @SerializedName("avatar")
        public String avatar;
        @SerializedName("value")
        public String value;
    }
}
