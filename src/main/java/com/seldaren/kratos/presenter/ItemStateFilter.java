/*
 * Shared, stateless stream Predicate that keeps an Item only when
 * PrivateLiveSettingPresenter.isStateMatched returns true for it.
 */
package com.seldaren.kratos.presenter;

final class ItemStateFilter implements com.annimon.stream.function.Predicate {
    private static final ItemStateFilter instance;

    static {
        instance = new ItemStateFilter();
    }

    private ItemStateFilter() {
    }

    public static com.annimon.stream.function.Predicate getInstance() {
        return instance;
    }

    @Override
    public boolean test(Object obj) {
        // An element that is not an Item throws on the cast.
        return PrivateLiveSettingPresenter.isStateMatched((PrivateLiveSettingPresenter.Item) obj);
    }
}
