package com.seldaren.kratos.presenter;

/**
 * Stateless, so one shared instance serves every caller. Arguments must be a String and an Item,
 * or the casts throw.
 */
final class ItemLabelMapper implements com.a.a.a.b {
    private static final ItemLabelMapper instance;

    static {
        instance = new ItemLabelMapper();
    }

    private ItemLabelMapper() {
    }

    public static com.a.a.a.b getInstance() {
        return instance;
    }

    @Override
    public Object a(Object obj, Object obj2) {
        return PrivateLiveSettingPresenter.appendItemLabel((String) obj, (PrivateLiveSettingPresenter.Item) obj2);
    }
}
