package com.seldaren.kratos.presenter;

/**
 * Shared stateless instance that combines a String and an Item via
 * PrivateLiveSettingPresenter.joinItem.
 */
final class PrivateLiveItemMapper implements com.a.a.a.b {

    private static final PrivateLiveItemMapper instance = new PrivateLiveItemMapper();

    private PrivateLiveItemMapper() {
    }

    @Override
    public Object a(Object s, Object item) {
        return PrivateLiveSettingPresenter.joinItem((String) s, (PrivateLiveSettingPresenter.Item) item);
    }

    public static com.a.a.a.b getInstance() {


        return instance;
    }
}
