/*
 * Extends BaseResponse, so code, msg and data are parsed alongside three top-level numbers:
 * game_coin_num, diamond_num, and themeId, which lands in id.
 */
package com.seldaren.kratos.data.api.response;

import com.google.gson.annotations.SerializedName;

/**
 * The supertype is used raw, which leaves T unbound, so Gson reads the data map's values as
 * generic objects.
 */
public class BuyThemeResponse extends BaseResponse {
    private static final long serialVersionUID = -6706313387070833736L;

    @SerializedName(value = "game_coin_num")
    public int gameCoinNum;

    @SerializedName(value = "diamond_num")
    public int diamondNum;

    @SerializedName(value = "themeId")
    public int id;

    public int getId() {
        return id;
    }

    public int getDiamondNum() {
        return diamondNum;
    }

    public int getGameCoinNum() {
        return gameCoinNum;
    }
}
