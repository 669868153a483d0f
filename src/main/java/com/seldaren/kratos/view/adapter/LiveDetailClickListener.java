/*
 * Click listener that ties one LiveDetail and its view holder to a LiveDetailCardAdapter. create
 * builds a new instance each time it is called. Every click hands the detail, the holder and the
 * clicked view to the adapter's onCardClick. Because the fields are final, a listener always
 * reports the item it was created with.
 */
package com.seldaren.kratos.view.adapter;

import android.view.View;

import com.seldaren.kratos.data.api.response.LiveDetail;

final class LiveDetailClickListener implements View.OnClickListener {
    private final LiveDetailCardAdapter adapter;
    private final LiveDetail detail;
    /**
     * Holds the view holder and passes it unchanged to onCardClick.
     */
    private final LiveDetailCardAdapter.LiveDetailCardViewHolder listener;

    private LiveDetailClickListener(LiveDetailCardAdapter adapter, LiveDetail detail,
                                   LiveDetailCardAdapter.LiveDetailCardViewHolder listener) {
        this.adapter = adapter;
        this.detail = detail;
        this.listener = listener;
    }

    public static View.OnClickListener create(LiveDetailCardAdapter adapter, LiveDetail law, LiveDetailCardAdapter.LiveDetailCardViewHolder listener) {
        return new LiveDetailClickListener(adapter, law, listener);

    }

    @Override
    public void onClick(View view) {
        adapter.onCardClick(detail, listener, view);
    }
}
