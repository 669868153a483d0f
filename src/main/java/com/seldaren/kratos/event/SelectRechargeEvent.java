/*
 * Holds one Currency from the response package, fixed at construction and returned unchanged.
 */
package com.seldaren.kratos.event;

import com.seldaren.kratos.data.api.response.Currency;

public class SelectRechargeEvent {
    private final Currency currency;

    public SelectRechargeEvent(Currency currency) {
        this.currency = currency;
    }

    public Currency getCurrency() {
        return currency;
    }
}
