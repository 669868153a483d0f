/*
 * Builds a click listener holding a musclemen item view and a PermassistInfo; each click calls the
 * view's instance method onItemAction with that info and the clicked view.
 */
package com.seldaren.kratos.view.customview;

import android.view.View;

import com.seldaren.kratos.presenter.PermassistPresenter.PermassistInfo;


/**
 * Second listener for the same item view and info. It routes through onItemAction and
 * passes the captured item view explicitly.
 */
final class MusclemenItemActionClickListener implements View.OnClickListener {
    /**
     * Both references are fixed at construction, so a listener built for one row keeps acting on
     * that row's info even if the view is reused.
     */
    private final MusclemenItemView itemView;
    private final PermassistInfo info;

    private MusclemenItemActionClickListener(MusclemenItemView musclemenItemView, PermassistInfo permassistInfo) {
        this.itemView = musclemenItemView;
        this.info = permassistInfo;
    }

    public static View.OnClickListener create(MusclemenItemView musclemenItemView, PermassistInfo permassistInfo) {
        return new MusclemenItemActionClickListener(musclemenItemView, permassistInfo);
    }

    private static View.OnClickListener newInstance(MusclemenItemView musclemenItemView, PermassistInfo permassistInfo) {
        return new MusclemenItemActionClickListener(musclemenItemView, permassistInfo);
    }

    @Override
    public void onClick(View view) {
        // This is an instance call, so the outcome can depend on the state of the captured view at
        // click time.
        this.itemView.onItemAction(this.info, view);
    }
}
