/*
 * Gson-mapped card deal for one bout. It holds a map from an Integer key to each entry's cards,
 * card type and win value, plus rid and the type string t.
 */
package com.seldaren.kratos.data.api.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class FightCardDealInfo implements Serializable{

    @SerializedName("t")
    public String type;

    @SerializedName("bout")
    public int bout;

    @SerializedName("cardInfo")
    public Map<Integer, BeefCardInfo> cardInfo;

    @SerializedName("rid")
    public String rid;

    public Map<Integer, BeefCardInfo> getCardInfo() {
        return cardInfo;
    }

    public int getBout() {
        return bout;
    }

    public String getRid() {
        return rid;
    }

    /**
     * A non-static inner class with private fields and only getters; Gson fills the fields by
     * reflection.
     */
    public class BeefCardInfo implements Serializable {

        @SerializedName("cardList")
        private List<String> cardList;

        @SerializedName("cardType")
        private int cardType;

        /**
         * The JSON key isWin is stored as an int in winType and read through getWinType.
         */
        @SerializedName("isWin")
        private int winType;

        public List<String> getCardList() {
            return cardList;
        }

        public int getCardType() {
            return cardType;
        }

        public int getWinType() {
            return winType;
        }
    }
}
