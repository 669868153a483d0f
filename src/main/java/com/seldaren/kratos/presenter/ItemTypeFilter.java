package com.seldaren.kratos.presenter;

/**
 * Stateless, so one shared instance is reused. The argument must be an Item, or the cast throws.
 */
final class ItemTypeFilter implements com.a.a.a.h {
    private static final ItemTypeFilter instance;

    static {
        instance = new ItemTypeFilter();
    }

    private ItemTypeFilter() {
    }

    public static com.a.a.a.h getInstance() {
        return instance;
    }

    @Override
    public boolean test(Object obj) {
        return PrivateLiveSettingPresenter.isTypeMatched((PrivateLiveSettingPresenter.Item) obj);
    }
}
