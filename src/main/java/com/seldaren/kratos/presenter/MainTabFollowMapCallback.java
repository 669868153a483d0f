package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.SuccessCallback;

import java.util.List;
import java.util.Map;

/**
 * Carries the list and index from request time to saveFollowMap, since the response supplies only
 * the map.
 */
final class MainTabFollowMapCallback implements SuccessCallback {
    private final List items;
    private final int index;

    private MainTabFollowMapCallback(List items, int index) {
        this.items = items;
        this.index = index;
    }

    public static SuccessCallback create(List items, int index) {
        return new MainTabFollowMapCallback(items, index);
    }

    @Override
    public void onSuccess(final Object data) {
        MainTabPageActivityPresenter.saveFollowMap(items, index, (Map) data);
    }
}
