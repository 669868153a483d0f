/*
 * A FrameLayout holding a small stack of card-back ImageViews. startShuffle slides the cards apart
 * sideways and back a few times. startCast sends the top card off to the left as it fades, then
 * returns it invisible and fades it in, so a new top card seems to appear. reset puts every card
 * back in place. The play names forward to the start methods.
 */
package com.seldaren.kratos.view.animation.game;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.seldaren.kratos.R;

/**
 * The deck of a card game, from which the dealer casts cards: shuffling shakes the stacked cards
 * apart and back, casting sends the top card off and brings a new one on top.
 */
public class CastCardView extends FrameLayout {
    private static final int STACK = 3;
    private static final int SHUFFLE_MS = 150;
    private static final int CAST_MS = 250;

    private final ImageView[] cards = new ImageView[STACK];

    public CastCardView(Context context) {
        this(context, null);
    }

    public CastCardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CastCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        for (int i = 0; i < STACK; i++) {
            cards[i] = new ImageView(context);
            cards[i].setImageResource(R.drawable.img_poker_back_three_kingdoms);
            // Each later card sits 2px higher and, being added last, draws on top, so the edges of
            // the stack show.
            cards[i].setTranslationY(-i * 2f);
            addView(cards[i], new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    public void startShuffle() {
        for (int i = 0; i < STACK; i++) {
            // STACK / 2 is integer 1, so with a 90px width the three offsets are -30, 0 and 30,
            // and the middle card stays put.
            float offset = (i - STACK / 2) * getWidth() / 3f;
            ObjectAnimator shake = ObjectAnimator.ofFloat(cards[i], "translationX", 0f, offset, 0f);
            shake.setDuration(SHUFFLE_MS * 2);
            // Two repeats give three swings of 300ms each.
            shake.setRepeatCount(2);
            shake.start();
        }
    }

    public void playShuffle() {
        startShuffle();
    }

    public void startCast() {
        ImageView top = cards[STACK - 1];
        top.animate().cancel();
        top.setAlpha(1f);
        top.animate().translationX(-getWidth() * 2f).alpha(0f).setDuration(CAST_MS)
                .withEndAction(() -> {
                    top.setTranslationX(0f);
                    top.animate().alpha(1f).setDuration(CAST_MS).start();
                }).start();
    }

    public void startCastAnimation() {
        startCast();
    }

    public void reset() {
        for (ImageView card : cards) {
            card.animate().cancel();
            card.setTranslationX(0f);
            card.setAlpha(1f);
        }
    }
}
