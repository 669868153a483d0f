package com.seldaren.kratos.data.api.request;

import java.io.Serializable;

public class FightDoubleInfoRequest implements Serializable {
    private final String t = com.seldaren.kratos.data.api.socket.MessageType.FIGHTDOUBLE.getContent();
    private String rid;
    private int bout;   //本轮加倍轮次
    private int times;  //本轮加倍倍数
    /**
     * Takes rid, bout, times. bout and times are both ints, so swapping them still compiles.
     * Fixed to the FIGHTDOUBLE message type. The constructor stores bout and times as given,
     * without range checks.
     */
    public FightDoubleInfoRequest(String rid, int bout, int times) {

        this.rid = rid;
        this.bout = bout;
        this.times = times;
    }
}
