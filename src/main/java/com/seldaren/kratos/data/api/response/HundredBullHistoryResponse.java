/*
 * Holds a history reply: three boxed Double rates and a list of BoutsResult rows. Each row carries
 * a bout label and string values under the JSON keys "2", "3" and "4". Only getters exist, so
 * instances are filled by deserialization.
 */
package com.seldaren.kratos.data.api.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class HundredBullHistoryResponse implements Serializable {
    /**
     * These are boxed Doubles, so each rate is null when not filled and must be checked before it
     * is unboxed to a primitive.
     */
    @SerializedName("diRate")
    private Double diRate;
    @SerializedName("renRate")
    private Double renRate;
    @SerializedName("tianRate")
    private Double tianRate;
    @SerializedName("boutsResult")
    private List<BoutsResult> boutsResult;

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

    public class BoutsResult implements Serializable {
        @SerializedName("bout")
        private String bout;
        @SerializedName("3")
        private String three;
        @SerializedName("4")
        private String four;
        @SerializedName("2")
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
