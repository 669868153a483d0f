package com.seldaren.kratos.live.theme;

import com.seldaren.kratos.data.api.response.LiveTheme;
import com.seldaren.kratos.data.api.response.realm.RealmLiveTheme;

final class LiveThemeFromRealmMapper implements com.annimon.stream.function.Function {
    private static final LiveThemeFromRealmMapper INSTANCE = new LiveThemeFromRealmMapper();

    private LiveThemeFromRealmMapper() {}

    public static com.annimon.stream.function.Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object o) {
        // Builds a LiveTheme from a RealmLiveTheme; other input types throw ClassCastException.
        return LiveTheme.realmValueOf((RealmLiveTheme) o);
    }
}
