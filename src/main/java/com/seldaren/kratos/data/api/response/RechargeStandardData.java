/*
 * An integer needpay with its description text needPayDesc; both come only from deserialization,
 * since there are no setters.
 */
package com.seldaren.kratos.data.api.response;

import java.io.Serializable;

public class RechargeStandardData implements Serializable {
    private static final long serialVersionUID = 1262627235163252010L;

    private int needpay;
    private String needPayDesc;

    public int getNeedpay() {
        return needpay;
    }

    public String getNeedPayDesc() {
        return needPayDesc;
    }
}
