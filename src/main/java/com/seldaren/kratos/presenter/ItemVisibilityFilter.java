package com.seldaren.kratos.presenter;

/**
 * Stateless, so one shared instance is reused. The argument must be an Item, or the cast throws.
 */
final class ItemVisibilityFilter implements com.a.a.a.h {
    private static final ItemVisibilityFilter instance;

    static {
        instance = new ItemVisibilityFilter();
    }

    private ItemVisibilityFilter() {
    }

    public static com.a.a.a.h getInstance() {
        return instance;
    }

    @Override
    public boolean test(Object obj) {
        return PrivateLiveSettingPresenter.isItemVisible((PrivateLiveSettingPresenter.Item) obj);
    }
}
