/*
 * Lays out a hand of card views in one frame, spread horizontally so that neighbouring cards
 * overlap by a fixed fraction of a card's width, and animates cards as they arrive. A card can
 * arrive in one of three ways: it fades in and then fans out, it slides out from the first card's
 * spot, or, when an anchor view is given, it flies from the anchor's screen position, drops into
 * place and flips from back to face. The pokers list records which cards have been dealt and feeds
 * the size query and the second-card replacement, while the child views carry the picture. The two
 * can differ because face-down cards are added as views with no card. onMeasure sizes the frame
 * from the same ratio, and one shared end listener reports finished moves to a single registered
 * callback.
 */
package com.seldaren.kratos.view.animation.game;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.View;
import android.widget.FrameLayout;

import com.nineoldandroids.view.ViewHelper;
import com.seldaren.kratos.game.blackJack.Card;
import com.seldaren.kratos.view.customview.OwnerPokerView;
import com.seldaren.kratos.view.customview.SeatPokerView;

import java.util.ArrayList;
import java.util.List;

public class HappyBullPapercardView extends FrameLayout {
    private static final String TAG = HappyBullPapercardView.class.getSimpleName();

    /**
     * Milliseconds for the anchor travel and for the flip. The face is swapped in once play time
     * reaches half of it, 250 ms by integer division.
     */
    private static final int DURATION = 500;
    /**
     * Cards recorded as dealt, in order. Placeholders built with a null card are not added, so its
     * size can be smaller than the child count.
     */
    private List<Card> pokers = new ArrayList<>();
    /**
     * Makes createCardView build OwnerPokerView instead of SeatPokerView; only views built after
     * enableOwner are affected.
     */
    private boolean owner;
    private RotateView.RotationStateListener animationEndCallback;
    /**
     * Fraction of a card's width between neighbouring cards, read by the spread animations,
     * getLeftTranDelta and onMeasure. With 0.5 and 100 px cards, each card sits 50 px from its
     * neighbour.
     */
    float xDeltaRatio = 0.5f;
    private int lastChildOffset;

    /**
     * Attached to the translation animators of every deal path and to the replacement fade, so the
     * single registered callback hears each finish through onReset. With no callback set, ends are
     * ignored.
     */
    Animator.AnimatorListener animationEndListener = new AnimatorListenerAdapter() {
        @Override
        public void onAnimationEnd(Animator animation) {
            if (animationEndCallback != null) {
                animationEndCallback.onReset();
            }
        }
    };


    public HappyBullPapercardView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public HappyBullPapercardView(Context context) {
        this(context, null);
    }

    public HappyBullPapercardView(Context context, AttributeSet attrs) {
        // Passes -1 as the default style attribute to the three-argument constructor.
        this(context, attrs, -1);
    }

    /**
     * Takes effect on the next animation or measure pass; translations already applied keep their
     * old values.
     */
    public void setxDeltaRatio(float xDeltaRatio) {
        this.xDeltaRatio = xDeltaRatio;
    }

    public void enableOwner() {
        owner = true;
    }

    /**
     * Keeps one callback; a later call replaces it, and null silences the end notifications.
     */
    public void setOnAnimationEndListener(RotateView.RotationStateListener animationEndListener) {
        animationEndCallback = animationEndListener;
    }

    /**
     * Records the card first and then rebuilds the view at index 1 from pokers.get(1), so the new
     * face is whatever card sits second in the list. After dealPair with facePart set, the list
     * holds only the first card, so the appended one lands at index 1.
     */
    public void flipAndReplaceSecondCard(Card card) {
        pokers.add(card);
        // The cast expects a view made by createCardView. With fewer than two children getChildAt
        // returns null and nothing animates, though the card has already been recorded.
        final SeatPokerView cardView = (SeatPokerView) getChildAt(1);
        if (cardView != null) {
            // Turns the old card edge-on and fades it out; the replacement is built only when this
            // ends.
            cardView.animate()
                    .rotationY(180)
                    .alpha(0)
                    .setListener(new Animator.AnimatorListener() {

                        @Override
                        public void onAnimationStart(Animator animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            // Removing and re-inserting at index 1 keeps the drawing order, so the
                            // new card still overlaps the first one as the old card did.
                            removeViewAt(1);
                            SeatPokerView pokerView = createCardView(pokers.get(1));
                            addView(pokerView, 1, createLayoutParams());
                            // A fresh view has no translation, so it is moved to one ratio step
                            // right of the first card; a 100 px card at 0.5 gives 50 px.
                            float delta = getChildAt(0).getWidth() * xDeltaRatio;
                            ViewHelper.setTranslationX(pokerView, delta);
                            // Fades the replacement in over 200 ms and then notifies the shared
                            // end listener.
                            ObjectAnimator animator = ObjectAnimator.ofFloat(pokerView, "alpha", 0, 1);
                            animator.setDuration(200);
                            animator.addListener(animationEndListener);
                            animator.start();
                        }

                        @Override
                        public void onAnimationCancel(Animator animation) {

                        }

                        @Override
                        public void onAnimationRepeat(Animator animation) {

                        }
                    }).start();
        }
    }

    /**
     * Used when no anchor is given: the new card starts at the first card's spot and slides right
     * to its place.
     */
    private void addCardSliding(Card poker) {
        final SeatPokerView pokerView = createCardView(poker);
        // Read before addView so the new card is not counted. Two 100 px cards at 0.5 give 100,
        // which places the third card one step past the second.
        int delta = getLeftTranDelta();
        pokers.add(poker);
        addView(pokerView, createLayoutParams());

        // Runs for ObjectAnimator's default duration, and the end listener reports the finished
        // slide.
        ObjectAnimator animator = ObjectAnimator.ofInt(pokerView, "translationX", 0, delta);
        animator.addListener(animationEndListener);
        animator.start();
    }

    /**
     * With an anchor, the card is added at its final offset. After 200 ms it is flown from the
     * anchor to that offset and flipped face up if it was not already.
     */
    public void dealCardFrom(final Card poker, final View anchor) {
        if (anchor == null) {
            addCardSliding(poker);
            return;
        }
        final SeatPokerView pokerView = createCardView(poker);
        // Same offset as in addCardSliding, computed before the new view joins the children.
        final int delta = getLeftTranDelta();
        pokers.add(poker);
        addView(pokerView, createLayoutParams());


        // The delay gives a layout pass time to place the new view before getLocationOnScreen
        // reads it.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                if (anchor == null) {
                    return;
                }

                int[] anchorPosition = new int[2];
                anchor.getLocationOnScreen(anchorPosition);
                int[] cardPosition = new int[2];
                pokerView.getLocationOnScreen(cardPosition);
                // Both offsets are measured from where the card sits before any translation, and
                // the vertical start adds a third of the anchor height. An anchor at (300, 100) of
                // height 90 and a card at (50, 400) give xDelta 250 and yDelta -300 + 30 = -270.
                int xDelta = anchorPosition[0] - cardPosition[0];
                int yDelta = anchorPosition[1] - cardPosition[1] + anchor.getHeight() / 3;

                SeatPokerView cardView = null;
                // A card that is not face up travels showing its back and turns over during the
                // later rotation.
                if (pokerView instanceof SeatPokerView) {
                    cardView = pokerView;
                    if (!cardView.isFaceUp()) {
                        cardView.showBack();
                    }
                }

                //平移动画
                ObjectAnimator trans1 = ObjectAnimator.ofFloat(pokerView, "translationX",
                        new float[]{xDelta, delta});
                //向下扫入动画
                ObjectAnimator trans2 = ObjectAnimator.ofFloat(pokerView, "translationY",
                        new float[]{yDelta, 0});
                //旋转翻转动画
                ObjectAnimator rotation = ObjectAnimator.ofFloat(pokerView, "rotationY",
                        new float[]{180, 0});
                // The rotation sets only its own length; the translation set gets DURATION below,
                // so the trip lasts 500 ms and the flip another 500 ms.
                rotation.setDuration(DURATION);

                final SeatPokerView finalCardView = cardView;
                // The view is edge-on at the midpoint of 180 to 0, so the face is swapped in once
                // play time reaches 250 ms, which hides the change. The isBackShown check skips
                // the swap when the back is not showing.
                rotation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        if (finalCardView != null && !finalCardView.isFaceUp()) {
                            if (animation.getCurrentPlayTime() >= DURATION / 2) {
                                if (finalCardView.isBackShown()) {
                                    finalCardView.showFace();
                                }
                            }
                        }
                    }
                });

                AnimatorSet set = new AnimatorSet();
                set.playTogether(trans1, trans2);
                set.setDuration(DURATION);
                // The notification fires when the travel ends, before the flip that may follow it.
                set.addListener(animationEndListener);

                // Chains the flip after the travel only for a card that is not face up; a face-up
                // card just travels.
                AnimatorSet travelEffect = new AnimatorSet();
                if (cardView != null && !cardView.isFaceUp()) {
                    travelEffect.playSequentially(set, rotation);
                } else {
                    travelEffect.play(set);
                }
                travelEffect.start();
            }
        }, 200);
    }

    /**
     * Starts a fresh hand of two. The list is reset to the first card, plus the second card unless
     * facePart hides it. Without an anchor this defers to dealPair.
     */
    public void dealPairFrom(Pair<Card, Card> cards, boolean facePart, View anchor) {
        if (anchor == null) {
            dealPair(cards, facePart);
            return;
        }

        List<View> newViews = new ArrayList<>();
        pokers.clear();
        pokers.add(cards.first);
        SeatPokerView cardViewLeft = createCardView(cards.first);
        addView(cardViewLeft, createLayoutParams());
        newViews.add(cardViewLeft);
        // facePart shows only the first card: the right view is built with a null card and nothing
        // is recorded for it, so getCurrentShowPokerSize reports 1.
        if (facePart) {
            SeatPokerView cardViewRight = createCardView(null);
            addView(cardViewRight, createLayoutParams());
            newViews.add(cardViewRight);
        } else {
            pokers.add(cards.second);
            SeatPokerView cardViewRight = createCardView(cards.second);
            addView(cardViewRight, createLayoutParams());
            newViews.add(cardViewRight);
        }

        // Forward mode leaves the first card in place, so only the second card flies in, spreads
        // and flips.
        animateCardsFrom(newViews, true, anchor);     //add forward
    }

    /**
     * Same bookkeeping as dealPairFrom, but the pair fades in where it sits and the second card
     * then spreads out one step.
     */
    public void dealPair(Pair<Card, Card> cards, boolean facePart) {

        List<View> newViews = new ArrayList<>();
        pokers.clear();
        pokers.add(cards.first);
        SeatPokerView cardViewLeft = createCardView(cards.first);
        addView(cardViewLeft, createLayoutParams());
        newViews.add(cardViewLeft);
        if (facePart) {
            SeatPokerView cardViewRight = createCardView(null);
            addView(cardViewRight, createLayoutParams());
            newViews.add(cardViewRight);
        } else {
            pokers.add(cards.second);
            SeatPokerView cardViewRight = createCardView(cards.second);
            addView(cardViewRight, createLayoutParams());
            newViews.add(cardViewRight);
        }

        animateCardsIn(newViews, true);     //add forward
    }

    /**
     * Adds count views built with no card and records none. A count of zero or less adds no view,
     * but the fade still runs.
     */
    public void dealFaceDown(int count) {
        pokers.clear();
        List<View> newViews = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            SeatPokerView cardView = createCardView(null);
            addView(cardView, createLayoutParams());
            newViews.add(cardView);
        }

        // The backward spread keeps the last card in place and pushes earlier ones right, so the
        // first dealt ends up furthest right.
        animateCardsIn(newViews, false);
    }

    /**
     * Replaces both the recorded list and every child with one view per card, then fades them in
     * and spreads them forward. The given list's elements are copied, so later changes to the
     * caller's list are not seen.
     */
    public void setPokers(List<Card> pokers, View anchor) {
        this.pokers.clear();
        this.pokers.addAll(pokers);
        removeAllViews();
        List<View> newViews = new ArrayList<>();
        for (Card poker : pokers) {
            SeatPokerView cardView = createCardView(poker);
            addView(cardView, createLayoutParams());
            newViews.add(cardView);
        }
        animateCardsIn(newViews, true);
    }

    /**
     * Runs two steps in sequence. First, a 100 ms fade takes the new views from transparent to
     * opaque. Then a spread grows its step from 0 to the first child's width times xDeltaRatio
     * over the default duration.
     */
    private void animateCardsIn(final List<View> newViews, final boolean forward) {
        ValueAnimator alphaAnimator = ValueAnimator.ofFloat(0, 1);
        alphaAnimator.setDuration(100);
        alphaAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                applyAlphaToCards(newViews, animation);
            }
        });
        alphaAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The width is read after the fade, once the first child has been laid out; with
                // no child there is nothing to spread.
                if (getChildAt(0) == null) {
                    return;
                }
                // The step comes from the frame's first child, which need not be one of the new
                // views.
                int width = getChildAt(0).getWidth();
                float xDeltaDp = width * xDeltaRatio;
                ValueAnimator translationAnimator = ValueAnimator.ofFloat(0, xDeltaDp);
                translationAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        float deltaX = (float) animation.getAnimatedValue();
                        // each following card is shifted one more step than the previous one
                        if (forward) {
                            // Offsets accumulate and are truncated at each step. At a step of
                            // 33.7, view 1 gets 33 and view 2 gets (int)(33 + 33.7) = 66, while
                            // view 0 stays put.
                            int offset = 0;
                            for (int i = 1; i < newViews.size(); i++) {
                                View blackJackCardView = newViews.get(i);
                                offset = (int) (offset + deltaX);
                                blackJackCardView.setTranslationX(offset);
                            }
                        } else {
                            // Walks back from the second-to-last view, so the last view stays at
                            // 0. With three views at a step of 50, view 1 goes to 50 and view 0 to
                            // 100.
                            int offset = 0;
                            for (int i = newViews.size() - 2; i >= 0; i--) {
                                View blackJackCardView = newViews.get(i);
                                offset = (int) (offset + deltaX);
                                blackJackCardView.setTranslationX(offset);
                            }
                        }
                    }
                });
                // The callback is told once the spread finishes, not after the fade.
                translationAnimator.addListener(animationEndListener);
                translationAnimator.start();
            }

        });
        alphaAnimator.start();
    }

    /**
     * Sets every listed view to the animator's current value, which the callers' ValueAnimator
     * keeps between 0 and 1.
     */
    static void applyAlphaToCards(List newViews, ValueAnimator alphaAnimator) {
        float alpha = (float) alphaAnimator.getAnimatedValue();
        for (View view : (List<View>) newViews) {
            view.setAlpha(alpha);
        }
    }

    /**
     * Anchor variant of animateCardsIn. After the same 100 ms fade, the moving cards travel
     * horizontally from the anchor and drop from its height, and only after the drop do they flip,
     * each stage on its own animator.
     */
    private void animateCardsFrom(final List<View> newViews, final boolean forward, final View anchor) {
        if (anchor == null) {
            animateCardsIn(newViews, forward);
            return;
        }

        ValueAnimator alphaAnimator = ValueAnimator.ofFloat(0, 1);
        alphaAnimator.setDuration(100);
        alphaAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                applyAlphaToViews(newViews, animation);
            }
        });
        alphaAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Both the spread step and the start point are taken from the frame's first child,
                // and all cards share its untranslated position.
                int width = getChildAt(0).getWidth();
                float xDeltaDp = width * xDeltaRatio;
                final View childAt = getChildAt(0);
                int[] anchorPosition = new int[2];
                anchor.getLocationOnScreen(anchorPosition);
                int[] cardPosition = new int[2];
                childAt.getLocationOnScreen(cardPosition);
                // The k-th card the loop visits gets k steps, so it starts k times the anchor
                // offset away and ends k ratio steps over. For a pair, only the second card moves,
                // and it starts exactly at the anchor's x.
                int xDeltaDpFrom = anchorPosition[0] - cardPosition[0];
                int yDelta = anchorPosition[1] - cardPosition[1] + anchor.getHeight() / 3;

                ValueAnimator translationAnimator = ValueAnimator.ofFloat(xDeltaDpFrom, xDeltaDp);
                translationAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        float deltaX = (float) animation.getAnimatedValue();
                        // each following card is shifted one more step than the previous one
                        if (forward) {
                            int offset = 0;
                            for (int i = 1; i < newViews.size(); i++) {
                                View blackJackCardView = newViews.get(i);
                                offset = (int) (offset + deltaX);
                                blackJackCardView.setTranslationX(offset);
                            }
                        } else {
                            int offset = 0;
                            for (int i = newViews.size() - 2; i >= 0; i--) {
                                View blackJackCardView = newViews.get(i);
                                offset = (int) (offset + deltaX);
                                blackJackCardView.setTranslationX(offset);
                            }
                        }
                    }
                });
                // The callback fires when the horizontal travel ends, while the drop may still be
                // running; the flip is not covered.
                translationAnimator.addListener(animationEndListener);
                translationAnimator.start();


                // Turns every moving card that is not face up to its back before the drop, and the
                // rotation later shows its face.
                if (forward) {
                    for (int i = 1; i < newViews.size(); i++) {
                        View blackJackCardView = newViews.get(i);
                        if (blackJackCardView instanceof SeatPokerView) {
                            SeatPokerView cardView = (SeatPokerView) blackJackCardView;
                            if (!cardView.isFaceUp()) {
                                cardView.showBack();
                            }
                        }
                    }
                } else {
                    for (int i = newViews.size() - 2; i >= 0; i--) {
                        View blackJackCardView = newViews.get(i);
                        if (blackJackCardView instanceof SeatPokerView) {
                            SeatPokerView cardView = (SeatPokerView) blackJackCardView;
                            if (!cardView.isFaceUp()) {
                                cardView.showBack();
                            }
                        }
                    }
                }

                // This second animator drives translationY from the anchor offset to 0 over the
                // default duration. It runs alongside the horizontal travel and gives every moving
                // card the same value.
                ValueAnimator alphaAnimator = ValueAnimator.ofFloat(yDelta, 0);
                alphaAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        float deltaY = (float) animation.getAnimatedValue();
                        if (forward) {
                            for (int i = 1; i < newViews.size(); i++) {
                                View blackJackCardView = newViews.get(i);
                                blackJackCardView.setTranslationY(deltaY);
                            }
                        } else {
                            for (int i = newViews.size() - 2; i >= 0; i--) {
                                View blackJackCardView = newViews.get(i);
                                blackJackCardView.setTranslationY(deltaY);
                            }
                        }
                    }
                });

                // The flip waits for the drop to finish.
                alphaAnimator.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // 牌下落后旋转展示牌面
                        ValueAnimator rotationAnimator = ValueAnimator.ofFloat(180, 0);
                        // Over 500 ms the moving cards turn from 180 to 0. As in dealCardFrom,
                        // each card that is not face up swaps to its face from 250 ms, when it is
                        // edge-on.
                        rotationAnimator.setDuration(DURATION);
                        rotationAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                            @Override
                            public void onAnimationUpdate(ValueAnimator animation) {
                                float rotationY = (float) animation.getAnimatedValue();
                                if (forward) {
                                    for (int i = 1; i < newViews.size(); i++) {
                                        View blackJackCardView = newViews.get(i);
                                        blackJackCardView.setRotationY(rotationY);
                                        if (blackJackCardView instanceof SeatPokerView) {
                                            SeatPokerView cardView = (SeatPokerView) blackJackCardView;
                                            if (cardView != null && !cardView.isFaceUp()) {
                                                if (animation.getCurrentPlayTime() >= DURATION / 2) {
                                                    if (cardView.isBackShown()) {
                                                        cardView.showFace();
                                                    }
                                                }
                                            }
                                        }
                                    }
                                } else {
                                    for (int i = newViews.size() - 2; i >= 0; i--) {
                                        View blackJackCardView = newViews.get(i);
                                        blackJackCardView.setRotationY(rotationY);
                                        if (blackJackCardView instanceof SeatPokerView) {
                                            SeatPokerView cardView = (SeatPokerView) blackJackCardView;
                                            if (cardView != null && !cardView.isFaceUp()) {
                                                if (animation.getCurrentPlayTime() >= DURATION / 2) {
                                                    if (cardView.isBackShown()) {
                                                        cardView.showFace();
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        });
                        rotationAnimator.start();
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                });

                alphaAnimator.start();
            }

        });
        alphaAnimator.start();
    }

     /**
      * Same as applyAlphaToCards: every listed view takes the animator's current value.
      */
     static void applyAlphaToViews(List newViews, ValueAnimator alphaAnimator) {
        float alpha = (float) alphaAnimator.getAnimatedValue();
        for (View view : (List<View>) newViews) {
            view.setAlpha(alpha);
        }
    }

    /**
     * Delegates straight to dealFaceDown.
     */
    public void dealFaceDownCards(int count) {
        dealFaceDown(count);
    }

    /**
     * Sums the current children's laid-out widths and scales the total by the ratio. A view not
     * yet laid out counts as 0, and the cast truncates: three 75 px cards at 0.5 give (int)112.5 =
     * 112.
     */
    private int getLeftTranDelta() {
        int allWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            allWidth += getChildAt(i).getWidth();
        }
        return (int) (allWidth * xDeltaRatio);
    }

    /**
     * Width is the first card's width less one ratio step, plus one step per child, so the last card fits
     * fully. Two 100 px cards at 0.5 give 50 + 50 + 50 = 150, matching card 1 drawn from 50 to
     * 150. Height is the tallest child. The result ignores the parent's measure spec.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Measures the children first, since the code below reads their measured sizes. The size
        // set here is then replaced.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int desirableWidth = 0;
        if (getChildAt(0) != null) {
            desirableWidth += (int) (getChildAt(0).getMeasuredWidth() * (1 - xDeltaRatio));
        }

        int maxHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Compound assignment truncates each step to int, so three 75 px cards at 0.5 give 37,
            // 74, 111, 148 rather than 150.
            desirableWidth += child.getMeasuredWidth() * xDeltaRatio;
            if (i < getChildCount() - 1) {
                // Keeps the running width before the last child's step; two 100 px cards at 0.5
                // leave it at 100. With a single child it is not updated.
                lastChildOffset = desirableWidth;
            }
            if (child.getMeasuredHeight() > maxHeight) {
                maxHeight = child.getMeasuredHeight();
            }
        }
        setMeasuredDimension(desirableWidth, maxHeight);
    }

    /**
     * The face-down paths pass null here. The owner flag is read at creation, so earlier views
     * keep their type.
     */
    private SeatPokerView createCardView(Card poker) {
        SeatPokerView cardView;
        if (owner) {
            cardView = new OwnerPokerView(getContext());
        } else {
            cardView = new SeatPokerView(getContext());
        }
        cardView.setPoker(poker);
        return cardView;
    }

    private FrameLayout.LayoutParams createLayoutParams() {
        // Wrap-content with zero margins stacks every card at the frame's top-left corner, so only
        // translation separates them.
        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, 0, 0, 0);
        return layoutParams;
    }

    /**
     * Counts recorded cards. The count leaves out face-down placeholders and, after
     * flipAndReplaceSecondCard, includes the appended card.
     */
    public int getCurrentShowPokerSize() {
        return pokers.size();
    }


}
