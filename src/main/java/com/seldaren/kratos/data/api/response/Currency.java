/*
 * Holds a currency record with id, spent count, bought count and handsel, all read-only ints.
 */
package com.seldaren.kratos.data.api.response;

import java.io.Serializable;

public class Currency implements Serializable {
    private static final long serialVersionUID = 1891854689124151145L;

    private int id;
    private int spendCount;
    private int buyCount;
    private int handsel;

    public int getId() {
        return id;
    }

    public int getSpendCount() {
        return spendCount;
    }

    public int getBuyCount() {
        return buyCount;
    }

    public int getHandsel() {
        return handsel;
    }
}
