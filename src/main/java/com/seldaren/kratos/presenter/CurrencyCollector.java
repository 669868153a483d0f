/*
 * Stream consumer that appends each element, cast to Currency, to the list given at creation, so
 * the caller's own list is filled in place and must accept additions.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.response.Currency;

import java.util.List;

final class CurrencyCollector implements com.annimon.stream.function.Consumer {
    private final List currencies;

    private CurrencyCollector(List list) {
        this.currencies = list;
    }

    public static com.annimon.stream.function.Consumer create(List list) {
        return new CurrencyCollector(list);
    }

    @Override
    public void accept(Object currency) {
        this.currencies.add((Currency) currency);
    }
}
