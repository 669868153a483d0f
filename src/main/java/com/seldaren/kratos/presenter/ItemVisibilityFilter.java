/*
 * Shared, stateless stream Predicate that keeps an Item only when
 * PrivateLiveSettingPresenter.isItemVisible returns true for it.
 */
package com.seldaren.kratos.presenter;

final class ItemVisibilityFilter implements com.annimon.stream.function.Predicate {
    private static final ItemVisibilityFilter instance;

    static {
        instance = new ItemVisibilityFilter();
    }

    private ItemVisibilityFilter() {
    }

    public static com.annimon.stream.function.Predicate getInstance() {
        return instance;
    }

    @Override
    public boolean test(Object obj) {
        // An element that is not an Item throws on the cast.
        return PrivateLiveSettingPresenter.isItemVisible((PrivateLiveSettingPresenter.Item) obj);
    }
}
