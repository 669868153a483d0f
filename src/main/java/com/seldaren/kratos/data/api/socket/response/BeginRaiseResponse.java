package com.seldaren.kratos.data.api.socket.response;

import java.util.List;

public class BeginRaiseResponse extends SocketBaseResponse {
    private int userId;
    private List<Integer> mul;

    public int getUserId() {
        return userId;
    }

    public List<Integer> getMul() {
        return mul;
    }
}
