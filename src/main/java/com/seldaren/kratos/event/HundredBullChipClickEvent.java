/*
 * Immutable pair of a HundredBullJettonSelectItemView and an int position.
 */
package com.seldaren.kratos.event;

import com.seldaren.kratos.view.customview.HundredBullJettonSelectItemView;

public class HundredBullChipClickEvent {
    /**
     * Holds a strong reference to the view, which keeps that view reachable for as long as this
     * event object is referenced.
     */
    private final HundredBullJettonSelectItemView view;
    private final int position;

    public HundredBullChipClickEvent(HundredBullJettonSelectItemView view, int position) {
        this.view = view;
        this.position = position;
    }

    public HundredBullJettonSelectItemView getView() {
        return view;
    }

    public int getPosition() {
        return position;
    }
}
