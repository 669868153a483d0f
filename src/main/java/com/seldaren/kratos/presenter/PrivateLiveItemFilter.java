/*
 * A stateless stream Predicate that delegates to the static
 * PrivateLiveSettingPresenter.shouldIncludeItem; one shared instance serves every caller.
 */
package com.seldaren.kratos.presenter;

final class PrivateLiveItemFilter implements com.annimon.stream.function.Predicate {

    private static final PrivateLiveItemFilter instance = new PrivateLiveItemFilter();

    private PrivateLiveItemFilter() {
    }

    @Override
    public boolean test(Object item) {
        // Elements must be PrivateLiveSettingPresenter.Item, or the cast throws.
        return PrivateLiveSettingPresenter.shouldIncludeItem((PrivateLiveSettingPresenter.Item) item);
    }

    public static com.annimon.stream.function.Predicate getInstance() {
        return instance;
    }
}
