/*
 * Maps a history reply made of a list of per-round results plus three rates. Java names differ
 * from the JSON keys, so the annotations decide the mapping: oneRate fills tianRate, twoRate fills
 * diRate, and threeRate fills renRate.
 */
package com.seldaren.kratos.data.api.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class OdysseyHistoryResponse implements Serializable {

    @SerializedName(value = "boutsResult")
    private List<BoutsResult> boutsResult;
    @SerializedName(value = "twoRate")
    private Double diRate;
    @SerializedName(value = "threeRate")
    private Double renRate;
    @SerializedName(value = "oneRate")
    private Double tianRate;

    public List<BoutsResult> getBoutsResult() {
        return boutsResult;
    }

    public Double getTianRate() {
        return tianRate;
    }

    public Double getDiRate() {
        return diRate;
    }

    public Double getRenRate() {
        return renRate;
    }

    /**
     * Inner round result. JSON keys "1", "2" and "3" fill two, three and four, so each getter name
     * sits one above its key; for example key "2" is read by getThree.
     */
    public class BoutsResult implements Serializable {

        @SerializedName(value = "bout")
        private String bout;
        @SerializedName(value = "3")
        private String four;
        @SerializedName(value = "2")
        private String three;
        @SerializedName(value = "1")
        private String two;

        public String getBout() {
            return bout;
        }

        public String getFour() {
            return four;
        }

        public String getThree() {
            return three;
        }

        public String getTwo() {
            return two;
        }
    }
}
