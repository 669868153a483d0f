package com.seldaren.kratos.presenter;

/**
 * Stateless, so one shared instance is reused. The argument must be an Item, or the cast throws.
 */
final class ItemStateFilter implements com.a.a.a.h {
    private static final ItemStateFilter instance;

    static {
        instance = new ItemStateFilter();
    }

    private ItemStateFilter() {
    }

    public static com.a.a.a.h getInstance() {
        return instance;
    }

    @Override
    public boolean test(Object obj) {
        return PrivateLiveSettingPresenter.isStateMatched((PrivateLiveSettingPresenter.Item) obj);
    }
}
