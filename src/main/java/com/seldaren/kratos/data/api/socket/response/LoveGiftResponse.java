/*
 * Read-only holder for a love-gift payload. It does not extend SocketBaseResponse, so it has no
 * message kind or result code. No field has a SerializedName, so with Gson each JSON key must
 * match its field name exactly.
 */
package com.seldaren.kratos.data.api.socket.response;

import java.io.Serializable;
import java.util.List;

public class LoveGiftResponse implements Serializable {
    private static final long serialVersionUID = 331170893641319542L;

    /**
     * countNum and desc are separate lists, and nothing here checks that their lengths match, so
     * take care when pairing them by index.
     */
    private List<Integer> countNum;
    private List<String> desc;
    private String userAvatar;
    private String ownerAvatar;
    private String subImageURL;
    private int type;

    public List<Integer> getCountNum() {
        return countNum;
    }

    public List<String> getDesc() {
        return desc;
    }

    public String getUserAvatar() {
        return userAvatar;
    }

    public String getOwnerAvatar() {
        return ownerAvatar;
    }

    public String getSubImageURL() {
        return subImageURL;
    }

    public int getType() {
        return type;
    }
}
