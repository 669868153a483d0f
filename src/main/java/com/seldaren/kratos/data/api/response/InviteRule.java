/*
 * Holds an array of rule text lines read from "ruleList"; the array is handed out and replaced by
 * reference.
 */
package com.seldaren.kratos.data.api.response;

import com.google.gson.annotations.SerializedName;

public class InviteRule {
    @SerializedName("ruleList")
    private String[] ruleList;

    public String[] getRuleList() {
        return ruleList;
    }

    public void setRuleList(String[] ruleList) {
        this.ruleList = ruleList;
    }
}
