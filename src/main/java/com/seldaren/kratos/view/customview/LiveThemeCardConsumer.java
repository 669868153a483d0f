/*
 * Adapts the static resetUserStatus method to the stream library's Consumer interface, so one
 * shared, stateless instance can be passed to forEach over RealmLiveTheme elements.
 */
package com.seldaren.kratos.view.customview;

import com.seldaren.kratos.data.api.response.realm.RealmLiveTheme;


final class LiveThemeCardConsumer implements com.annimon.stream.function.Consumer {
    private static final LiveThemeCardConsumer instance = new LiveThemeCardConsumer();

    private LiveThemeCardConsumer() {
    }

    public static com.annimon.stream.function.Consumer getInstance() {
        return instance;
    }

    @Override
    public void accept(Object obj) {
        // A non-RealmLiveTheme element fails this cast with ClassCastException.
        LiveThemeCardItemView.resetUserStatus((RealmLiveTheme) obj);
    }
}
