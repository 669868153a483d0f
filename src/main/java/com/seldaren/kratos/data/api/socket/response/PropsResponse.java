package com.seldaren.kratos.data.api.socket.response;

import com.seldaren.kratos.animation.PropsShowData;

public class PropsResponse extends SocketBaseResponse {
    private PropsShowData propsShowData;
    private int single;
    private boolean halfway;

    public PropsShowData getPropsShowData() {
        return propsShowData;
    }

    public int getSingle() {
        return single;
    }

    public void setHalfway(boolean halfway) {
        this.halfway = halfway;
    }
}
