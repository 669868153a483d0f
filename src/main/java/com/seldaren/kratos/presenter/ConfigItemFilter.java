package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.response.ConfigItem;

import java.lang.invoke.LambdaForm$Hidden;

/**
 * Stateless test shared as a single instance. Each item is cast to ConfigItem and checked with
 * isEnchashmentConfig.
 */
final class ConfigItemFilter implements com.a.a.a.h {
    private static final ConfigItemFilter instance = new ConfigItemFilter();

    private ConfigItemFilter() {
    }

    public static com.a.a.a.h getInstance() {
        return instance;
    }

    @Override
    @LambdaForm$Hidden
    public boolean test(Object item) {
        return WalletPresenter.isEnchashmentConfig((ConfigItem) item);
    }
}
