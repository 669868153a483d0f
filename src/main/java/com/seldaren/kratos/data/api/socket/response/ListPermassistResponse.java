/*
 * Holds the "permassists" object as a map with untyped values. Gson therefore fills each value
 * with its generic forms, such as maps, strings or Double.
 */
package com.seldaren.kratos.data.api.socket.response;

import com.google.gson.annotations.SerializedName;
import java.util.Map;

/**
 * Resident assistants of the room, keyed by user id.
 */
public class ListPermassistResponse extends SocketBaseResponse {
    private static final long serialVersionUID = 4100044810582285404L;

    @SerializedName("permassists")
    private Map<String, Object> permassists;

    public Map<String, Object> getPermassists() {
        return permassists;
    }
}
