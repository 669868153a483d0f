/*
 * Routes a tap on an option row to StrongBoxOptionAdapter.onOptionClicked, passing the holder and
 * position captured at creation along with the clicked view. Both values are fixed when the
 * listener is made. A new listener is therefore needed whenever a holder is bound to a different
 * position.
 */
package com.seldaren.kratos.view.adapter;

import android.view.View;

final class RecordClickListener implements View.OnClickListener {
    private final StrongBoxOptionAdapter adapter;
    private final StrongBoxOptionAdapter.StrongBoxOptionHolder holder;
    private final int position;

    private RecordClickListener(StrongBoxOptionAdapter adapter, StrongBoxOptionAdapter.StrongBoxOptionHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    public static View.OnClickListener create(StrongBoxOptionAdapter adapter, StrongBoxOptionAdapter.StrongBoxOptionHolder holder, int position) {
        return new RecordClickListener(adapter, holder, position);
    }

    private static View.OnClickListener newInstance(StrongBoxOptionAdapter adapter, StrongBoxOptionAdapter.StrongBoxOptionHolder holder, int position) {
        return new RecordClickListener(adapter, holder, position);
    }

    @Override
    public void onClick(View view) {
        this.adapter.onOptionClicked(this.holder, this.position, view);
    }
}
