/*
 * Bundles one bet message: the constructor wraps table and type in a UserThreeKingdomsBetInfo and
 * stores rid, gid and round_off unchanged, with no getters.
 */
package com.seldaren.kratos.data.api.request;

import com.seldaren.kratos.data.api.socket.MessageType;

public class UploadOdysseyUserBetInfoRequest {

    private static final long serialVersionUID = 4355533612626460585L;

    /**
     * Message tag from ODYSSEY_BET, the same for every instance.
     */
    private final String t = MessageType.ODYSSEY_BET.getContent();
    private UserThreeKingdomsBetInfo betinfo;
    private String rid;
    private int gid;            //对局id
    private boolean round_off;

    public UploadOdysseyUserBetInfoRequest(int table, int type, String rid, int gid, boolean round_off) {
        this.betinfo = new UserThreeKingdomsBetInfo(table, type);
        this.rid = rid;
        this.gid = gid;
        this.round_off = round_off;
    }
}
