/*
 * Adapts the selection listener of LiveDetailCardItemView to LiveDetailCardAdapter. create builds
 * one instance bound to an adapter. Each selection change is forwarded to that adapter's
 * onCardSelectChanged with the affected LiveDetail and whether it is now selected.
 */
package com.seldaren.kratos.view.adapter;

import com.seldaren.kratos.data.api.response.LiveDetail;
import com.seldaren.kratos.view.customview.LiveDetailCardItemView;

final class LiveDetailCardListener implements LiveDetailCardItemView.OnLiveDetailCardSelectStateChangeListener {
    private final LiveDetailCardAdapter adapter;

    private LiveDetailCardListener(LiveDetailCardAdapter adapter) {
        this.adapter = adapter;
    }

    public static LiveDetailCardItemView.OnLiveDetailCardSelectStateChangeListener create(LiveDetailCardAdapter adapter) {
        return new LiveDetailCardListener(adapter);
    }

    @Override
    public void onSelectStateChanged(boolean selected, LiveDetail item) {
        adapter.onCardSelectChanged(selected, item);
    }
}
