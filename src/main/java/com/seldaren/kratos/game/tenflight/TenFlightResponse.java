/*
 * Serializable holder for one int position, with a factory that builds a fresh list of responses.
 */
package com.seldaren.kratos.game.tenflight;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TenFlightResponse implements Serializable {
    private int position;

    public static List<TenFlightResponse> getList() {
        List<TenFlightResponse> list = new ArrayList<>();
        // The bound is inclusive, so the list holds six entries, with positions 0, 1, 2, 3, 4 and
        // 5 in order.
        for (int i = 0; i <= 5; i++) {
            TenFlightResponse response = new TenFlightResponse();
            response.setPosition(i);
            list.add(response);
        }
        return list;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

}
