/*
 * Holds a user id and a map read from "muls". The keys are strings because JSON object keys are
 * always strings.
 */
package com.seldaren.kratos.data.api.socket.response;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

/**
 * Raising begins: the multiple each seated user may raise by, keyed by user id.
 */
public class BeginRaiseResponse extends SocketBaseResponse {
    @SerializedName("uid")
    private int userId;
    @SerializedName("muls")
    private Map<String, Integer> mul;

    public int getUserId() {
        return userId;
    }

    public Map<String, Integer> getMul() {
        return mul;
    }
}
