/*
 * Gson reads the winner's nickname and a raw room_top_handsel number. The nested GO_TYPE enum
 * lists three codes, numbered 1 to 3.
 */
package com.seldaren.kratos.data.api.socket.response;

import com.google.gson.annotations.SerializedName;

/**
 * The room's biggest game winner entered; roomTopHandsel is a GO TYPE code.
 */
public class TopWinnerEnTerrResponse extends SocketBaseResponse {
    private static final long serialVersionUID = 3232176475612584484L;

    @SerializedName("nick")
    private String nick;
    @SerializedName("room_top_handsel")
    private int roomTopHandsel;

    public String getNick() {
        return nick;
    }

    public int getRoomTopHandsel() {
        return roomTopHandsel;
    }


    /**
     * No lookup from a number to a constant exists here, so a caller has to compare
     * getRoomTopHandsel() with getCode(). A value outside 1 to 3 matches no constant.
     */
    public enum GO_TYPE {
        DU_SHEN(1),
        DU_SHENG(2),
        DU_XIA(3);

        private final int code;

        GO_TYPE(int code) {
            this.code = code;
        }

        public int getCode() {
            return code;
        }
    }
}
