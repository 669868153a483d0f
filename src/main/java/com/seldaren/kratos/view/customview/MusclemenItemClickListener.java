/*
 * Builds a click listener bound to a musclemen item view and a PermassistInfo; each click forwards
 * that info and the clicked view to the view's onItemClick method.
 */
package com.seldaren.kratos.view.customview;

import android.view.View;

import com.seldaren.kratos.presenter.PermassistPresenter.PermassistInfo;


final class MusclemenItemClickListener implements View.OnClickListener {
    private final MusclemenItemView itemView;
    private final PermassistInfo info;

    private MusclemenItemClickListener(MusclemenItemView musclemenItemView, PermassistInfo permassistInfo) {
        this.itemView = musclemenItemView;
        this.info = permassistInfo;
    }

    public static View.OnClickListener create(MusclemenItemView musclemenItemView, PermassistInfo permassistInfo) {
        return new MusclemenItemClickListener(musclemenItemView, permassistInfo);
    }

    private static View.OnClickListener newInstance(MusclemenItemView musclemenItemView, PermassistInfo permassistInfo) {
        return new MusclemenItemClickListener(musclemenItemView, permassistInfo);
    }

    @Override
    public void onClick(View view) {
        // View and info are captured when the listener is created, so a recycled item view needs a
        // fresh listener to act on its new info.
        this.itemView.onItemClick(this.info, view);
    }
}
