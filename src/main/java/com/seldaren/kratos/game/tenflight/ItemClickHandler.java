package com.seldaren.kratos.game.tenflight;

import android.view.View;

import com.seldaren.kratos.view.adapter.TenFlightTypeAdapter;

/**
 * Listener that forwards each type click, with the clicked view and its position, to the
 * fragment's selectBetArea. It keeps a reference to the fragment for as long as it is registered.
 */
final class ItemClickHandler implements TenFlightTypeAdapter.OnTypeClickListener {
    private final LiveTenFlightGameFragment fragment;

    private ItemClickHandler(LiveTenFlightGameFragment fragment) {
        this.fragment = fragment;
    }

    public static TenFlightTypeAdapter.OnTypeClickListener create(LiveTenFlightGameFragment fragment) {
        return new ItemClickHandler(fragment);
    }

    private static TenFlightTypeAdapter.OnTypeClickListener newInstance(LiveTenFlightGameFragment fragment) {
        return new ItemClickHandler(fragment);
    }

    @Override
    public void onItemClick(View view, int i) {
        this.fragment.selectBetArea(view, i);
    }
}
