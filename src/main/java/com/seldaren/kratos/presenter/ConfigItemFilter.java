/*
 * Stateless stream predicate, shared as one instance, that keeps only the ConfigItem values
 * WalletPresenter.isEnchashmentConfig accepts; an element of any other type fails the cast.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.response.ConfigItem;


final class ConfigItemFilter implements com.annimon.stream.function.Predicate {
    private static final ConfigItemFilter instance = new ConfigItemFilter();

    private ConfigItemFilter() {
    }

    public static com.annimon.stream.function.Predicate getInstance() {
        return instance;
    }

    @Override
    public boolean test(Object item) {
        return WalletPresenter.isEnchashmentConfig((ConfigItem) item);
    }
}
