/*
 * Serializable value object holding one int position, with a factory for a fixed list.
 */
package com.seldaren.kratos.game.odyssey;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * description:奥德赛应答
 */

public class OdysseyResponse implements Serializable{

    private int position;

    public OdysseyResponse(int position) {
        this.position = position;
    }

    /**
     * Leaves position at 0, the default for an int field.
     */
    public OdysseyResponse() {

    }

    /**
     * Builds a new list of three responses with positions 0, 1 and 2, in that order.
     */
    public static List<OdysseyResponse> getList(){
        List<OdysseyResponse> list= new ArrayList<>();
        for (int i=0;i<3;i++){
            OdysseyResponse odysseyResponse=new OdysseyResponse();
            odysseyResponse.setPosition(i);
            list.add(odysseyResponse);
        }
        return  list;
    }


    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
