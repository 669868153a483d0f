package com.seldaren.kratos.data.api.response;

import com.google.gson.a.c;

import java.io.Serializable;
import java.util.List;

public class OdysseyHistoryResponse implements Serializable {

    @c(a = "boutsResult")
    private List<BoutsResult> boutsResult;
    /**
     * The annotated names differ from the field names: diRate is paired with "twoRate", renRate
     * with "threeRate", tianRate with "oneRate". Keep these pairs when renaming fields.
     */
    @c(a = "twoRate")
    private Double diRate;
    @c(a = "threeRate")
    private Double renRate;
    @c(a = "oneRate")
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
     * Annotated "1", "2" and "3" land in two, three and four. The field names run one ahead of the
     * annotated names.
     */
    public class BoutsResult implements Serializable {

        @c(a = "bout")
        private String bout;
        @c(a = "3")
        private String four;
        @c(a = "2")
        private String three;
        @c(a = "1")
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
