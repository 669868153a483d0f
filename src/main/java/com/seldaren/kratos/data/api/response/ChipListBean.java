/*
 * A chip option with its id, coin value and image, all read-only.
 */
package com.seldaren.kratos.data.api.response;

import java.io.Serializable;

public class ChipListBean implements Serializable {
    private static final long serialVersionUID = 1223123500112764011L;

    private int id;
    private int gameCoin;
    private String img;

    public int getId() {
        return id;
    }

    public int getGameCoin() {
        return gameCoin;
    }

    public String getImg() {
        return img;
    }
}
