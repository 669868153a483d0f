/*
 * Parses a payment result string into its status and memo text.
 */
package com.seldaren.kratos.data.api;

import java.io.Serializable;

public class PayResult implements Serializable {
    private static final long serialVersionUID = 717102154488245334L;

    /**
     * Set only by the constructor. It stays null when the input is null or has no resultStatus
     * key.
     */
    private String resultStatus;
    private String memo;

    public String getMemo() {
        return memo;
    }


    /**
     * code is the payment SDK's result text: "key={value};" pairs, of which resultStatus and memo
     * are kept.
     */
    public PayResult(String code) {
        if (code == null) {
            return;
        }
        // Each part is trimmed around "=". One pair of enclosing braces is stripped, so
        // "resultStatus={A};memo={}" gives resultStatus "A" and memo "". Parts without "=" are
        // skipped, and a repeated key keeps its last value.
        for (String part : code.split(";")) {
            int eq = part.indexOf('=');
            if (eq < 0) {
                continue;
            }
            String key = part.substring(0, eq).trim();
            String value = part.substring(eq + 1).trim();
            if (value.startsWith("{") && value.endsWith("}")) {
                value = value.substring(1, value.length() - 1);
            }
            if ("resultStatus".equals(key)) {
                resultStatus = value;
            } else if ("memo".equals(key)) {
                memo = value;
            }
        }
    }
}
