/*
 * Maps a JSON object keyed "1" to "4" onto four CardDetailInfoBean fields, one per key. Each
 * CardDetailInfoBean holds a list of card strings, several integer flags, a nested JsonObjectBean
 * and a loosely typed basicCardList. JsonObjectBean repeats the names cardList, cardType and
 * basicCardList, but as plain strings and an int, so the same names carry different JSON types at
 * the two levels. All three classes are Gson holders with getter and setter pairs and no other
 * logic.
 */
package com.seldaren.kratos.data.api.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class CardInfoBean implements Serializable {

    /**
     * The key is the digit string "1", which Gson matches exactly, so a payload keyed differently
     * leaves this field null.
     */
    @SerializedName(value = "1")
    private CardDetailInfoBean bakerCardInfo;

    @SerializedName(value = "2")
    private CardDetailInfoBean tianCardInfo;

    @SerializedName(value = "3")
    private CardDetailInfoBean DiCardinfo;

    @SerializedName(value = "4")
    private CardDetailInfoBean renCardInfo;


    public CardDetailInfoBean getBakerCardInfo() {
        return bakerCardInfo;
    }

    public void setBakerCardInfo(CardDetailInfoBean bakerCardInfo) {
        this.bakerCardInfo = bakerCardInfo;
    }

    public CardDetailInfoBean getDiCardinfo() {
        return DiCardinfo;
    }

    /**
     * The parameter diCardinfo differs from the field DiCardinfo only by case, which is why the
     * assignment needs no this. prefix.
     */
    public void setDiCardinfo(CardDetailInfoBean diCardinfo) {
        DiCardinfo = diCardinfo;
    }

    public CardDetailInfoBean getRenCardInfo() {
        return renCardInfo;
    }

    public void setRenCardInfo(CardDetailInfoBean renCardInfo) {
        this.renCardInfo = renCardInfo;
    }

    public CardDetailInfoBean getTianCardInfo() {
        return tianCardInfo;
    }

    public void setTianCardInfo(CardDetailInfoBean tianCardInfo) {
        this.tianCardInfo = tianCardInfo;
    }

    public static class CardDetailInfoBean implements Serializable {

        /**
         * Read from a JSON array of strings; an absent key leaves the list null, not empty.
         */
        @SerializedName(value = "cardList")
        private List<String> cardList;
        @SerializedName(value = "cardType")
        private int cardType;
        /**
         * These int flags read 0 when their keys are absent, so 0 cannot tell a missing key from
         * an explicit zero.
         */
        @SerializedName(value = "blackJack")
        private int blackJack;
        @SerializedName(value = "bust")
        private int bust;
        @SerializedName(value = "jsonObject")
        private JsonObjectBean jsonObject;
        @SerializedName(value = "luck")
        private int luck;
        @SerializedName(value = "suspend")
        private int suspend;
        /**
         * With an unbounded wildcard, Gson has no element type, so it fills the list with generic
         * values: strings, Doubles for numbers and maps for objects.
         */
        @SerializedName(value = "basicCardList")
        private List<?> basicCardList;

        public List<String> getCardList() {
            return cardList;
        }

        public void setCardList(List<String> cardList) {
            this.cardList = cardList;
        }

        public int getCardType() {
            return cardType;
        }

        public void setCardType(int cardType) {
            this.cardType = cardType;
        }

        public int getBlackJack() {
            return blackJack;
        }

        public void setBlackJack(int blackJack) {
            this.blackJack = blackJack;
        }

        public int getBust() {
            return bust;
        }

        public void setBust(int bust) {
            this.bust = bust;
        }

        public JsonObjectBean getJsonObject() {
            return jsonObject;
        }

        public void setJsonObject(JsonObjectBean jsonObject) {
            this.jsonObject = jsonObject;
        }

        public int getLuck() {
            return luck;
        }

        public void setLuck(int luck) {
            this.luck = luck;
        }

        public int getSuspend() {
            return suspend;
        }

        public void setSuspend(int suspend) {
            this.suspend = suspend;
        }

        public List<?> getBasicCardList() {
            return basicCardList;
        }

        public void setBasicCardList(List<?> basicCardList) {
            this.basicCardList = basicCardList;
        }

        public static class JsonObjectBean implements Serializable {
            /**
             * A String here, whereas the outer cardList is a List<String>; a JSON array under this
             * key makes Gson throw rather than convert it.
             */
            @SerializedName(value = "cardList")
            private String cardList;
            @SerializedName(value = "cardType")
            private int cardType;
            @SerializedName(value = "basicCardList")
            private String basicCardList;

            public String getBasicCardList() {
                return basicCardList;
            }

            public void setBasicCardList(String basicCardList) {
                this.basicCardList = basicCardList;
            }

            public String getCardList() {
                return cardList;
            }

            public void setCardList(String cardList) {
                this.cardList = cardList;
            }

            public int getCardType() {
                return cardType;
            }

            public void setCardType(int cardType) {
                this.cardType = cardType;
            }
        }
    }
}
