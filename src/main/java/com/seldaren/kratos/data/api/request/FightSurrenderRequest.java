/*
 * Request tagged with the socket message type FIGHTDEFEAT, carrying rid and bout, both set once
 * through the constructor and never changed.
 */
package com.seldaren.kratos.data.api.request;

import java.io.Serializable;

public class FightSurrenderRequest implements Serializable {
    private final String t = com.seldaren.kratos.data.api.socket.MessageType.FIGHTDEFEAT.getContent();
    private String rid;
    private int bout;
    public FightSurrenderRequest(String rid, int bout) {

        this.rid = rid;
        this.bout = bout;
    }
}
