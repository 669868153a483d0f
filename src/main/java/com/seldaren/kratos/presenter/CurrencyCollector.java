package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.response.Currency;

import java.util.List;

/**
 * Appends each accepted Currency to the list passed to create. The caller's list is mutated in
 * place, not copied.
 */
final class CurrencyCollector implements com.a.a.a.d {
    private final List currencies;

    private CurrencyCollector(List list) {
        this.currencies = list;
    }

    public static com.a.a.a.d create(List list) {
        return new CurrencyCollector(list);
    }

    @Override
    public void accept(Object currency) {
        this.currencies.add((Currency) currency);
    }
}
