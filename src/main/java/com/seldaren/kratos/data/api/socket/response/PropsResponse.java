/*
 * Gift message from the socket. Gson fills propsShowData and single by their field names, because
 * they have no SerializedName. ownerBlueDiamondNum comes from owner_blue_diamond_num.
 */
package com.seldaren.kratos.data.api.socket.response;

import com.google.gson.annotations.SerializedName;
import com.seldaren.kratos.animation.PropsShowData;

public class PropsResponse extends SocketBaseResponse {
    /**
     * Its type is PropsShowData, so Gson builds that object from the nested propsShowData value,
     * or leaves it null when the key is absent.
     */
    private PropsShowData propsShowData;
    private int single;
    private boolean halfway;
    /**
     * The anchor's diamonds with this gift counted.
     */
    @SerializedName("owner_blue_diamond_num")
    private int ownerBlueDiamondNum;

    public PropsShowData getPropsShowData() {
        return propsShowData;
    }

    public int getOwnerBlueDiamondNum() {
        return ownerBlueDiamondNum;
    }

    public int getSingle() {
        return single;
    }

    public void setHalfway(boolean halfway) {
        this.halfway = halfway;
    }
}
