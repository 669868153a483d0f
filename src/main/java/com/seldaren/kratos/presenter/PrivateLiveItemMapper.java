/*
 * A stateless two-argument stream function that delegates to the static
 * PrivateLiveSettingPresenter.joinItem; getInstance always returns the one shared instance.
 */
package com.seldaren.kratos.presenter;

final class PrivateLiveItemMapper implements com.annimon.stream.function.BiFunction {

    private static final PrivateLiveItemMapper instance = new PrivateLiveItemMapper();

    private PrivateLiveItemMapper() {
    }

    @Override
    public Object apply(Object s, Object item) {
        // The first argument must be a String and the second an Item, or the casts throw.
        return PrivateLiveSettingPresenter.joinItem((String) s, (PrivateLiveSettingPresenter.Item) item);
    }

    public static com.annimon.stream.function.BiFunction getInstance() {


        return instance;
    }
}
