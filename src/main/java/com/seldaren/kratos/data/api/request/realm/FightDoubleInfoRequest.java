package com.seldaren.kratos.data.api.request.realm;

import com.seldaren.kratos.data.api.socket.MessageType;

import java.io.Serializable;

public class FightDoubleInfoRequest implements Serializable {

    /**
     * Fixed to the FIGHTDOUBLE message type. The constructor stores bout and times as given,
     * without range checks.
     */
    private final String t = MessageType.FIGHTDOUBLE.getContent();
    private String rid;
    private int bout;   //本轮加倍轮次
    private int times;  //本轮加倍倍数

    public FightDoubleInfoRequest(String rid, int bout, int times) {
        this.rid = rid;
        this.bout = bout;
        this.times = times;
    }
}
