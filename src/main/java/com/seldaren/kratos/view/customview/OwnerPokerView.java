/*
 * A SeatPokerView that sets isOwner to true in each of its three constructors and supplies
 * owner_poker_view as its layout by overriding getLayoutId.
 */
package com.seldaren.kratos.view.customview;

import android.content.Context;
import android.util.AttributeSet;

import com.seldaren.kratos.R;

import java.util.List;

public class OwnerPokerView extends SeatPokerView {

    private List<Integer> ownerCards;

    private List<Integer> pendingCards;

    public OwnerPokerView(Context context) {
        super(context);
        isOwner = true;
    }

    public OwnerPokerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        isOwner = true;
    }

    public OwnerPokerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        isOwner = true;
    }

    /**
     * Gives the superclass the owner's layout resource in place of its own.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.owner_poker_view;
    }

}
