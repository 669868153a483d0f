/*
 * Shared, stateless stream Predicate that keeps an Item only when
 * PrivateLiveSettingPresenter.isTypeMatched accepts it.
 */
package com.seldaren.kratos.presenter;

final class ItemTypeFilter implements com.annimon.stream.function.Predicate {
    private static final ItemTypeFilter instance;

    static {
        instance = new ItemTypeFilter();
    }

    private ItemTypeFilter() {
    }

    public static com.annimon.stream.function.Predicate getInstance() {
        return instance;
    }

    @Override
    public boolean test(Object obj) {
        // An element that is not an Item throws on the cast.
        return PrivateLiveSettingPresenter.isTypeMatched((PrivateLiveSettingPresenter.Item) obj);
    }
}
