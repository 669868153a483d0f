package com.seldaren.kratos.data.api.request;

import java.io.Serializable;

public class FightDoubleInfoRequest implements Serializable {
    private final String t = com.seldaren.kratos.data.api.socket.MessageType.FIGHTDOUBLE.getContent();
    private String rid;
    private int bout;
    private int times;
    /**
     * Takes rid, bout, times. bout and times are both ints, so swapping them still compiles.
     */
    public FightDoubleInfoRequest(String rid, int bout, int times) {

        this.rid = rid;
        this.bout = bout;
        this.times = times;
    }
}
