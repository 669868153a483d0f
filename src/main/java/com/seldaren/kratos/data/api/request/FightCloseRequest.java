package com.seldaren.kratos.data.api.request;

public class FightCloseRequest {
    // field names are the serialized JSON keys
    private final String t = com.seldaren.kratos.data.api.socket.MessageType.FIGHT_CLOSE.getContent();
    private String rid;
    private int  uid;
    /**
     * There are no setters, so rid and uid are fixed here.
     */
    public FightCloseRequest(String rid, int uid){
        this.rid = rid;
        this.uid = uid;
    }
}
