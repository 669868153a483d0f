/*
 * Request tagged with FIGHTREADY carrying bout and rid; its constructor takes bout first, unlike
 * FightSurrenderRequest, which takes rid first.
 */
package com.seldaren.kratos.data.api.request;

import java.io.Serializable;

public class FightReadyRequest implements Serializable {

    private final String t = com.seldaren.kratos.data.api.socket.MessageType.FIGHTREADY.getContent();
    private int bout;
    private String rid;

    public FightReadyRequest(int bout, String rid) {
        this.bout = bout;
        this.rid = rid;
    }
}
