/*
 * Result of snatching a red envelope. Its public fields are named after their JSON keys, so no
 * annotations are needed. It does not extend SocketBaseResponse.
 */
package com.seldaren.kratos.data.api.socket.response;

import java.io.Serializable;

public class SnatchResponse implements Serializable {
    private static final long serialVersionUID = 1598552584085416460L;

    public int code;
    public String from_id;
    public String from_nick;
    public String value;
    public String msg;
    public String redenvid;
}
