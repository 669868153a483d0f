/*
 * Only changes how a SeatPokerView starts: the constructor switches the back to the second style
 * and then turns the card face up, in that order, before anything is bound.
 */
package com.seldaren.kratos.view.customview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The card of a fighting (one-to-one) game: a seat card whose back is drawn in the second style,
 * so the two players' cards are told apart from the seats' cards.
 */
public class FightingPokerView extends SeatPokerView {

    public FightingPokerView(Context context) {
        this(context, null);
    }

    public FightingPokerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FightingPokerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        showBackStyleTwo();
        showFace();
    }
}
