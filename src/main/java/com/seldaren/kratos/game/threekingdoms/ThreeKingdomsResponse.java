/*
 * Serializable holder of one int position. getList builds a new ArrayList of four entries whose
 * positions are 0, 1, 2 and 3, in that order.
 */
package com.seldaren.kratos.game.threekingdoms;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ThreeKingdomsResponse implements Serializable {
    private int position;

    public static List<ThreeKingdomsResponse> getList() {
        List<ThreeKingdomsResponse> arrayList = new ArrayList<>();
        // The bound is inclusive, so i runs 0 to 3 and yields four items; with < the entry for
        // position 3 would be missing.
        for (int i = 0; i <= 3; i++) {
            ThreeKingdomsResponse threeKingdomsResponse = new ThreeKingdomsResponse();
            threeKingdomsResponse.setPosition(i);
            arrayList.add(threeKingdomsResponse);
        }
        return arrayList;
    }

    public int getPosition() {
        return this.position;
    }

    public void setPosition(int i) {
        this.position = i;
    }
}
