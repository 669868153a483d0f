/*
 * Shared, stateless BiFunction that takes a String and an Item and returns the result of
 * PrivateLiveSettingPresenter.appendItemName.
 */
package com.seldaren.kratos.presenter;

final class ItemNameMapper implements com.annimon.stream.function.BiFunction {
    private static final ItemNameMapper instance;

    static {
        instance = new ItemNameMapper();
    }

    private ItemNameMapper() {
    }

    public static com.annimon.stream.function.BiFunction getInstance() {
        return instance;
    }

    @Override
    public Object apply(Object obj, Object obj2) {
        // Arguments that are not a String and an Item fail the casts.
        return PrivateLiveSettingPresenter.appendItemName((String) obj, (PrivateLiveSettingPresenter.Item) obj2);
    }
}
