/*
 * Stream Consumer over String elements. For each one it calls the static
 * PrivateLiveSettingPresenter.collectUser with the presenter and the map bound at creation, so the
 * results of one stream all go into the same map.
 */
package com.seldaren.kratos.presenter;

import java.util.Map;

final class MapUserConsumer implements com.annimon.stream.function.Consumer {

    private final Map map;

    private final PrivateLiveSettingPresenter presenter;

    private MapUserConsumer(PrivateLiveSettingPresenter privateLiveSettingPresenter, Map map) {
        this.presenter = privateLiveSettingPresenter;
        this.map = map;
    }

    public static com.annimon.stream.function.Consumer of(PrivateLiveSettingPresenter privateLiveSettingPresenter, Map map) {
        return new MapUserConsumer(privateLiveSettingPresenter, map);
    }

    private static com.annimon.stream.function.Consumer create(PrivateLiveSettingPresenter privateLiveSettingPresenter, Map map) {
        return new MapUserConsumer(privateLiveSettingPresenter, map);
    }

    @Override
    public void accept(Object obj) {
        // An element that is not a String throws ClassCastException before collectUser is called.
        PrivateLiveSettingPresenter.collectUser(this.presenter, this.map, (String) obj);
    }
}
