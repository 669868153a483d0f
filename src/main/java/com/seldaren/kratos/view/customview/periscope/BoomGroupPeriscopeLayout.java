/*
 * Triggers every BoomPeriscopeLayout that is a direct child, one after another. boomAll numbers
 * the burst children in child order through their view tag and passes each one to the consumer
 * from BoomGroupConsumer.getInstance(). visitLayout turns that tag into a delay, STAGGER_MS per
 * place, and asks the layout to burst after it.
 */
package com.seldaren.kratos.view.customview.periscope;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.annimon.stream.Stream;

import java.util.ArrayList;
import java.util.List;

/**
 * A group of heart bursts: boomAll sets off every BoomPeriscopeLayout in it, each a little after
 * the one before.
 */
public class BoomGroupPeriscopeLayout extends FrameLayout {
    /**
     * The gap between the starts of neighbouring bursts.
     */
    private static final long STAGGER_MS = 150;

    public BoomGroupPeriscopeLayout(Context context) {
        this(context, null);
    }

    public BoomGroupPeriscopeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void boomAll() {
        List<BoomPeriscopeLayout> layouts = new ArrayList<>();
        // Only direct children are looked at; bursts nested deeper are not found.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof BoomPeriscopeLayout) {
                ((BoomPeriscopeLayout) child).setTag(layouts.size());
                layouts.add((BoomPeriscopeLayout) child);
            }
        }
        // The layouts are handed over in child order.
        Stream.of(layouts).forEach(BoomGroupConsumer.getInstance());
    }

    /** Sets one layout off, later by its place in the group. */
    static void visitLayout(BoomPeriscopeLayout layout) {
        Object index = layout.getTag();
        // A layout tagged 3 waits 3*150=450 ms. A tag that is missing or not an Integer makes it
        // burst at once.
        layout.playBoomDelayed(index instanceof Integer ? (Integer) index * STAGGER_MS : 0);
    }
}
