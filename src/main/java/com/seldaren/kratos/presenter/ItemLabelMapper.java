/*
 * Shared, stateless BiFunction that takes a String and an Item and returns whatever
 * PrivateLiveSettingPresenter.appendItemLabel builds from them.
 */
package com.seldaren.kratos.presenter;

final class ItemLabelMapper implements com.annimon.stream.function.BiFunction {
    /**
     * Built once when the class loads. It has no fields, so one object serves every caller.
     */
    private static final ItemLabelMapper instance;

    static {
        instance = new ItemLabelMapper();
    }

    private ItemLabelMapper() {
    }

    public static com.annimon.stream.function.BiFunction getInstance() {
        return instance;
    }

    @Override
    public Object apply(Object obj, Object obj2) {
        return PrivateLiveSettingPresenter.appendItemLabel((String) obj, (PrivateLiveSettingPresenter.Item) obj2);
    }
}
