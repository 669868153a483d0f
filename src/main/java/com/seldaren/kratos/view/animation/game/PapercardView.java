/*
 * Lays out a horizontal row of card views inside a FrameLayout and animates them into place as
 * cards are dealt, flipped, replaced or reset. The pokers list holds the Card data in display
 * order, and public methods keep it in step with the SeatPokerView children. Bulk setters clear
 * both and rebuild them. Dealing methods append one card and move it from another view's screen
 * position. addPoker and replacePokerAt swap one existing child for a fresh view. Every child is
 * stacked at the top-left, so horizontal spacing comes only from translationX, usually a multiple
 * of the first card's width times xDeltaRatio. Animations that finish moving cards carry
 * endAnimatorListener, which calls onReset on the listener given to setOnAnimationEndListener.
 */
package com.seldaren.kratos.view.animation.game;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.nineoldandroids.view.ViewHelper;
import com.seldaren.kratos.R;
import com.seldaren.kratos.game.blackJack.Card;
import com.seldaren.kratos.view.customview.FightingPokerView;
import com.seldaren.kratos.view.customview.SeatPokerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Row of poker cards that animates dealing, flipping and fading in.
 */

public class PapercardView extends FrameLayout {
    /**
     * Duration in milliseconds of the deal slides and flip rotations; the flip helpers treat half
     * of it (250 ms) as the point from which flipBack may be called.
     */
    private static final int ANIMATION_DURATION = 500;
    private static final String TAG = PapercardView.class.getSimpleName();
    /**
     * Told through onReset when any animation carrying endAnimatorListener ends; when null, nobody
     * is notified.
     */
    private RotateView.RotationStateListener animationEndListener;
    /**
     * Fraction of a card's width that each later card is shifted right: with a 100 px first card
     * and 0.55, each step is 55 px, so the cumulative spreaders put cards at 0, 55 and 110 px.
     */
    float xDeltaRatio = 0.55f;
    /**
     * Written by onMeasure as the summed measured width of every child except the last; three 100
     * px children give 200.
     */
    private int lastChildEdge;
    /**
     * Card data in display order, matched index for index with the child views; face-down
     * placeholders built from a null card are not added, so its size can be smaller than
     * getChildCount().
     */
    private List<Card> pokers = new ArrayList<>();
    /**
     * Read from the PokerBackground styleable. Values 1 and 2 pick a back drawable in
     * createCardView, and values 1 to 3 pick a showBackStyle call during dealing; any other value
     * takes the flipFaceUp path.
     */
    private int backgroundStyle;
    /**
     * Once set, createCardView builds FightingPokerView children; no method resets it, and views
     * created before the call keep their class.
     */
    private boolean fighting;


    /**
     * Delegates with null attrs, so backgroundStyle stays 0.
     */
    public PapercardView(Context context) {
        this(context,null);
    }



    /**
     * backgroundStyle is read after the three-argument constructor has returned; index 0 is the
     * first attribute of the PokerBackground styleable and defaults to 0. Without attrs the style
     * stays 0.
     */
    public PapercardView(Context context, AttributeSet attrs) {
        this(context,attrs,-1);
        if (attrs != null) {
            TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.PokerBackground);
            backgroundStyle = array.getInt(0, 0);
            array.recycle();
        }
    }

    /**
     * From the two-argument constructor defStyleAttr arrives as -1 and is passed unchanged to
     * FrameLayout.
     */
    public PapercardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Only spacing computed after this call uses the new ratio; cards already translated keep
     * their positions.
     */
    public void setxDeltaRatio(float xDeltaRatio) {
        this.xDeltaRatio = xDeltaRatio;
    }

    /**
     * Takes effect only for views created after the call, since createCardView checks the flag for
     * each new view.
     */
    public void enableFighting() {
        fighting = true;
    }

    public void setOnAnimationEndListener(RotateView.RotationStateListener listener) {
        animationEndListener = listener;
    }

    /**
     * Adds a poker to the collection.
     */
    public void addPoker(Card poker) {
        // The data list grows first; the view swap below always works on child 1 and builds its
        // replacement from pokers.get(1). When there is no child at index 1, nothing is animated
        // and only the list changes.
        pokers.add(poker);

        SeatPokerView fakePoker = (SeatPokerView) getChildAt(1);

        if (fakePoker != null) {
            // Spins the old child 180 degrees about Y while fading it to transparent, using the
            // ViewPropertyAnimator default duration; the swap waits for this to end.
            fakePoker.animate().rotationY(180f).alpha(0f).setListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                }

                @Override
                public void onAnimationEnd(Animator animation) {

                    // Any exception here, such as pokers holding fewer than two entries, is
                    // printed and swallowed, possibly after the old view has already been removed.
                    try {

                        // shift the new card right by a fraction of the first card's width
                        removeViewAt(1);
                        // Adding at index 1 keeps the new view between the first card and any
                        // later children in drawing order.
                        SeatPokerView pokerView = createCardView(pokers.get(1));
                        PapercardView.this.addView(pokerView, 1, createCardLayoutParams());
                        // With a 100 px first card and a ratio of 0.55, the offset is 55 px, the
                        // same position as the second slot of the cumulative spreaders.
                        ViewHelper.setTranslationX(pokerView, PapercardView.this.getChildAt(0).getWidth() * xDeltaRatio);

                        // The new view starts fully transparent and becomes opaque over 200 ms;
                        // endAnimatorListener fires when this fade ends.
                        ObjectAnimator fadeIn = ObjectAnimator.ofFloat(pokerView, "alpha", 0f, 1f);
                        fadeIn.setDuration(200);
                        fadeIn.addListener(endAnimatorListener);
                        fadeIn.start();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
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
     * Replaces the card view at the given index, animating the old view out and fading the new
     * one in.
     */
    public void replacePokerAt(Card poker, final int index) {
        // An index outside the list makes remove or add throw; it is caught below, so the call
        // only prints the stack trace.
        try {

            // Replacing the entry in place keeps list positions aligned with child positions.
            pokers.remove(index);//remove old
            pokers.add(index, poker);

            // When no child exists at index, the data entry still changes but no view is swapped.
            SeatPokerView fakePoker = (SeatPokerView) getChildAt(index);

            if (fakePoker != null) {
                fakePoker.animate().rotationY(180f).alpha(0f).setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {

                        try {

                            // pokers.get(index) is read only when the out animation ends, so the
                            // view shows whatever the list holds at that moment.
                            removeViewAt(index);
                            SeatPokerView pokerView = createCardView(pokers.get(index));

                            // add to view at the same index and shift it right
                            PapercardView.this.addView(pokerView, index, createCardLayoutParams());
                            // The offset is index steps of the previous child's width: index 2, a
                            // 100 px neighbour and 0.55 give 110 px. For index 0, getChildAt(-1)
                            // is null, so the exception lands in the catch after the view has been
                            // added, and no fade-in starts.
                            ViewHelper.setTranslationX(pokerView, index * PapercardView.this.getChildAt(index - 1).getWidth() * xDeltaRatio);


                            // Same 200 ms fade as in addPoker, reporting its end through
                            // endAnimatorListener.
                            ObjectAnimator fadeIn = ObjectAnimator.ofFloat(pokerView, "alpha", 0f, 1f);
                            fadeIn.setDuration(200);
                            fadeIn.addListener(endAnimatorListener);
                            fadeIn.start();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {
                    }
                }).start();
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Fallback used by the deal methods when there is no starting view. It slides the new card
     * from 0 to an offset built from the cards already present, using the ObjectAnimator default
     * duration.
     */
    private void slideInPoker(Card poker) {
        SeatPokerView pokerView = createCardView(poker);

        // Computed before addView so the new card's own width is left out: two 100 px children and
        // 0.55 give 110 px.
        int translateX = getLeftTranDelta();
        pokers.add(poker);

        this.addView(pokerView, createCardLayoutParams());

        ObjectAnimator animator = ObjectAnimator.ofInt(pokerView, "translationX", 0, translateX);
        animator.addListener(endAnimatorListener);
        animator.start();
    }

    /**
     * The data and the view are added at once, but the move starts from a runnable posted 200 ms
     * later. A null startingPoint skips the move and falls back to slideInPoker.
     */
    public void dealPoker(final Card poke, final View startingPoint) {
        if (startingPoint == null) {
            slideInPoker(poke);
            return;
        }

        final SeatPokerView pokerView = createCardView(poke);
        // Computed before the view is added, for the same reason as in slideInPoker.
        final int translateX = getLeftTranDelta();
        pokers.add(poke);

        this.addView(pokerView, createCardLayoutParams());
        // The view stays hidden until animateDealWithFlip makes it visible.
        pokerView.setVisibility(GONE);
        // The runnable captures this call's view and offset, so several quick deals each keep the
        // slot computed when they were called.
        postDelayed(() -> animateDealWithFlip(startingPoint, pokerView, translateX), 200);

    }


    /**
     * Starts the card at the starting view's screen position and moves it into its slot. Both
     * translations begin at the screen difference between the views, with y pushed down by a third
     * of the starting view's height, and end at (translateX, 0) after 500 ms. Example: start at
     * (300, 800) with height 90 and card at (100, 500): x runs from 200 to translateX, and y runs
     * from 330 to 0.
     */
    final void animateDealWithFlip(final View startingPoint, final SeatPokerView pokerView, final int translateX) {
        if (startingPoint == null) {
            return;
        }

        pokerView.setVisibility(VISIBLE);
        int startingPos[] = new int[2];
        startingPoint.getLocationOnScreen(startingPos);

        int endPos[] = new int[2];
        // Read while the card's translation is still 0, so this is its laid-out slot on screen.
        pokerView.getLocationOnScreen(endPos);

        int xDelta = startingPos[0] - endPos[0];
        int yDelta = startingPos[1] - endPos[1] + startingPoint.getHeight() / 3;
        // Style 1 calls showBackStyleOne only when the card is not face up, styles 2 and 3 call
        // their method unconditionally, and any other style calls flipFaceUp when the card is not
        // face up.
        if (backgroundStyle == 1) {
            if (!pokerView.isFaceUp()) {
                pokerView.showBackStyleOne();
            }

        } else if (backgroundStyle == 2) {
            pokerView.showBackStyleTwo();
        } else if (backgroundStyle == 3) {
            pokerView.showBackStyleThree();
        } else {
            if (!pokerView.isFaceUp()) {
                pokerView.flipFaceUp();
            }
        }

        // Both axes share one AnimatorSet, so they start together and last ANIMATION_DURATION;
        // endAnimatorListener fires once, after both finish.
        ObjectAnimator translateAnimationSlide = ObjectAnimator.ofFloat(pokerView, "translationX", xDelta, translateX);
        ObjectAnimator translateAnimationDrop = ObjectAnimator.ofFloat(pokerView, "translationY", yDelta, 0f);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(translateAnimationSlide, translateAnimationDrop);
        animatorSet.setDuration(ANIMATION_DURATION);
        animatorSet.addListener(endAnimatorListener);
        animatorSet.start();
    }

    /**
     * Works like dealPoker but sets flipPending on the new view before it is attached; the delayed
     * move runs animateFlipDeal.
     */
    public void dealFaceDownPoker(final Card poker, final View startingPoint) {
        if (startingPoint == null) {
            slideInPoker(poker);
            return;
        }
        final SeatPokerView pv = createCardView(poker);
        pv.flipPending = true;
        final int translateX = getLeftTranDelta();
        pokers.add(poker);

        this.addView(pv, createCardLayoutParams());
        pv.setVisibility(GONE);
        postDelayed(() -> animateFlipDeal(startingPoint, pv, translateX), 200);
    }

    /**
     * Computes the same start offsets as animateDealWithFlip, then either only slides the card or
     * slides it and then rotates it.
     */
    final void animateFlipDeal(final View startingPoint, final SeatPokerView v, final int translateX) {
        if (startingPoint == null) {
            return;
        }

        v.setVisibility(View.VISIBLE);
        int[] src = new int[2];
        startingPoint.getLocationOnScreen(src);

        int[] dest = new int[2];
        v.getLocationOnScreen(dest);

        int xDelta = src[0] - dest[0];
        int yDelta = src[1] - dest[1];
        yDelta = yDelta + (startingPoint.getHeight() / 3);

        final SeatPokerView pk;
        // v is declared as SeatPokerView, so this branch runs for any non-null v; a null v would
        // give a null pk.
        if (v instanceof SeatPokerView) {
            pk = (SeatPokerView) v;
            // flipFaceUp is called before the animation is chosen, so the isFaceUp check below
            // decides whether the rotation step is added.
            if (!pk.isFaceUp()) {
                pk.flipFaceUp();
            }
        } else {
            pk = null;
        }

        ObjectAnimator translateX1 = ObjectAnimator.ofFloat(v, "translationX", xDelta, translateX);
        ObjectAnimator translateY1 = ObjectAnimator.ofFloat(v, "translationY", yDelta, 0f);
        // Rotates from 180 to 0 degrees about Y over 500 ms; on each frame flipWhenHalfwayAlt may
        // call flipBack once 250 ms have played.
        ObjectAnimator rotateHalf = ObjectAnimator.ofFloat(v, "rotationY", 180f, 0f);
        rotateHalf.setDuration(ANIMATION_DURATION);
        rotateHalf.addUpdateListener(animation -> flipWhenHalfwayAlt(pk, animation));

        AnimatorSet translateSet = new AnimatorSet();
        translateSet.playTogether(translateX1, translateY1);
        translateSet.setDuration(ANIMATION_DURATION);
        // endAnimatorListener sits on the translation set only, so onReset fires when the slide
        // ends, before any rotation.
        translateSet.addListener(endAnimatorListener);

        AnimatorSet flipSet = new AnimatorSet();
        // A face-up card, or a null pk, only slides; otherwise the rotation starts when the slide
        // ends.
        if (pk == null || pk.isFaceUp()) {
            flipSet.play(translateSet);
        } else {
            flipSet.playSequentially(translateSet, rotateHalf);
        }
        flipSet.start();
    }

    /**
     * Runs on every rotation frame. From 250 ms onward it calls flipBack on each frame where the
     * card is still not face up and canFlip returns true.
     */
    private static void flipWhenHalfwayAlt(SeatPokerView pk, ValueAnimator animation) {
        if (pk != null && !pk.isFaceUp()) {
            if (animation.getCurrentPlayTime() >= ANIMATION_DURATION / 2 && pk.canFlip()) {
                pk.flipBack();
            }
        }
    }

    /**
     * Works like dealPoker, except the view is not hidden during the 200 ms delay and no back
     * style is applied; the delayed move runs animateDealFromView.
     */
    public void dealPokerSimple(final Card poker, final View startingPoint) {
        if (startingPoint == null) {
            slideInPoker(poker);
            return;
        }
        final SeatPokerView pv = createCardView(poker);
        final int translateX = getLeftTranDelta();
        pokers.add(poker);

        this.addView(pv, createCardLayoutParams());

        postDelayed(() -> animateDealFromView(startingPoint, pv, translateX), 200);
    }

    /**
     * Uses the same offset arithmetic and the same slide-then-rotate choice as animateFlipDeal.
     * Example: start at (300, 800) with height 90 and slot at (100, 500) gives x running from 200
     * to translateX and y running from 330 to 0.
     */
    private void animateDealFromView(final View startingPoint, final SeatPokerView pokerView, final int translateX) {
        if (startingPoint == null) {
            return;
        }

        int startingPos[] = new int[2];
        startingPoint.getLocationOnScreen(startingPos);

        int endPos[] = new int[2];
        pokerView.getLocationOnScreen(endPos);

        int xDelta = startingPos[0] - endPos[0];
        int yDelta = startingPos[1] - endPos[1];
        yDelta = yDelta + (startingPoint.getHeight() / 3);

        final SeatPokerView pk;
        if (pokerView instanceof SeatPokerView) {
            pk = (SeatPokerView) pokerView;
            if (!pk.isFaceUp()) {
                pk.flipFaceUp();
            }

        } else {
            pk = null;
        }

        ObjectAnimator translateX1 = ObjectAnimator.ofFloat(pokerView, "translationX", xDelta, translateX);
        ObjectAnimator translateY1 = ObjectAnimator.ofFloat(pokerView, "translationY", yDelta, 0f);

        ObjectAnimator rotateHalf = ObjectAnimator.ofFloat(pokerView, "rotationY", 180f, 0f);
        rotateHalf.setDuration(ANIMATION_DURATION);
        // flipWhenHalfway applies the same 250 ms threshold and the same canFlip check as
        // flipWhenHalfwayAlt.
        rotateHalf.addUpdateListener(animation -> flipWhenHalfway(pk, animation));

        AnimatorSet translateSet = new AnimatorSet();
        translateSet.playTogether(translateX1, translateY1);
        translateSet.setDuration(ANIMATION_DURATION);
        translateSet.addListener(endAnimatorListener);

        AnimatorSet flipSet = new AnimatorSet();
        if (pk == null || pk.isFaceUp()) {
            flipSet.play(translateSet);
        } else {
            flipSet.playSequentially(translateSet, rotateHalf);
        }
        flipSet.start();
    }

    /**
     * Same per-frame test as flipWhenHalfwayAlt, so flipBack can run on every frame past 250 ms
     * while its conditions hold.
     */
    private static void flipWhenHalfway(SeatPokerView pk, ValueAnimator animation) {
        if (pk != null && !pk.isFaceUp()) {
            if (animation.getCurrentPlayTime() >= ANIMATION_DURATION / 2 && pk.canFlip()) {
                pk.flipBack();
            }
        }
    }


    /**
     * One listener instance is shared by every animation that reports its end. It reads
     * animationEndListener only when an animation ends, so a listener set after the animation
     * started is still notified.
     */
    Animator.AnimatorListener endAnimatorListener = new AnimatorListenerAdapter() {
        @Override
        public void onAnimationEnd(Animator animation) {
            if (animationEndListener != null) {
                animationEndListener.onReset();
            }
        }
    };


    /**
     * Clears the data list but not the existing children, so the new views are added after any
     * cards already shown. A face-down second card is built from a null card and kept out of
     * pokers, leaving one entry. Without a starting view it falls back to dealPair.
     */
    public void dealPairAnimated(final Pair<Card, Card> hand, boolean faceDown, final View startingPoint) {
        if (startingPoint == null) {
            dealPair(hand, faceDown);
            return;
        }

        final List<View> views = new ArrayList<>();
        // pokers restarts from this pair, while the child views are kept.
        pokers.clear();
        pokers.add(hand.first);

        SeatPokerView pokerView1 = createCardView(hand.first);

        this.addView(pokerView1, createCardLayoutParams());
        views.add(pokerView1);

        if (faceDown) {
            // A null card makes a placeholder view that has no entry in pokers.
            SeatPokerView pokerView2 = createCardView(null);
            this.addView(pokerView2, createCardLayoutParams());
            views.add(pokerView2);
        } else {
            pokers.add(hand.second);
            SeatPokerView pokerView2 = createCardView(hand.second);
            this.addView(pokerView2, createCardLayoutParams());
            views.add(pokerView2);
        }

        // With fadein true, the first view stays in place and only the later views are moved.
        startDealAnimation(views, true, startingPoint);
    }

    /**
     * Deal a new pair of pokers to the view.
     *
     * @param hand     the hand (pair of pokers) to be dealt.
     * @param faceDown true if second poker (hole) should be hidden, false otherwise.
     */
    public void dealPair(Pair<Card, Card> hand, boolean faceDown) {
        // Builds the views the same way as dealPairAnimated, then fades them in and spreads them
        // with no start position.
        final List<View> views = new ArrayList<>();
        pokers.clear();
        pokers.add(hand.first);

        SeatPokerView pokerView1 = createCardView(hand.first);

        this.addView(pokerView1, createCardLayoutParams());
        views.add(pokerView1);

        if (faceDown) {
            SeatPokerView pokerView2 = createCardView(null);
            this.addView(pokerView2, createCardLayoutParams());
            views.add(pokerView2);
        } else {
            pokers.add(hand.second);
            SeatPokerView pokerView2 = createCardView(hand.second);
            this.addView(pokerView2, createCardLayoutParams());
            views.add(pokerView2);
        }

        // fadein true spreads the cards from the left: the first view stays at 0 and the second is
        // placed one step to its right.
        startFadeIn(views, true);
    }

    /**
     * Sets the number of hole pokers for this view, the views are shown together with a
     * fade-in animation.
     *
     * @param count the number of hole pokers to be shown.
     */
    public void setFaceDownCount(int count) {
        // Rebuilds the row as count placeholders built from a null card, so pokers stays empty.
        // With a count of zero or less no views are added; getChildAt(0) is then null, so no
        // spread runs and endAnimatorListener never fires.
        pokers.clear();
        // Make sure that existing (old) views are removed, and pokers.
        this.removeAllViews();

        final List<View> views = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            SeatPokerView view = createCardView(null);

            this.addView(view, createCardLayoutParams());
            views.add(view);
        }

        // fadein false spreads the cards in reverse: with three 100 px cards and 0.55, index 2
        // stays at 0, index 1 moves to 55 and index 0 moves to 110, so the first card ends up
        // furthest right.
        startFadeIn(views, false);
    }

    /**
     * The parameter shadows the field, so the loop below reads the caller's list; the field only
     * receives a copy of its entries.
     */
    public void setPokers(final List<Card> pokers) {
        this.pokers.clear();
        this.pokers.addAll(pokers);

        // Make sure that existing (old) views are removed, and pokers.
        this.removeAllViews();

        final List<View> views = new ArrayList<>();
        for (Card card : pokers) {
            SeatPokerView view = createCardView(card);
            this.addView(view, createCardLayoutParams());
            views.add(view);
        }
        fadeInCards(views, true);
    }

    /**
     * Fades every view from 0 to 1 over 100 ms, then spreads the cards with the default animator
     * duration. The step is the first child's width times xDeltaRatio, read when the fade ends.
     */
    private void fadeInCards(final List<View> views, final boolean fadein) {
        try {
            ValueAnimator fadeAnim = ValueAnimator.ofFloat(0f, 1f);
            fadeAnim.setDuration(100);
            fadeAnim.addUpdateListener(animation -> setCardsAlpha(views, animation));
            fadeAnim.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    try {
                        if (getChildAt(0) != null) {

                            // A first child of width 0 gives a distance of 0, so all the cards
                            // stay stacked.
                            float distanceX = getChildAt(0).getWidth() * xDeltaRatio;


                            ValueAnimator translateAnim = ValueAnimator.ofFloat(0f, distanceX);
                            translateAnim.addUpdateListener(valueAnimator -> translateChildren(fadein, views, valueAnimator));
                            translateAnim.addListener(endAnimatorListener);
                            translateAnim.start();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // Cumulative spread: each moved view gets one more step than the previous one, so
                // with a step of 55 the views at indexes 1, 2 and 3 reach 55, 110 and 165. xDelta
                // is an int, so each sum is truncated: steps of 55.5 give 55 and then 110.
                private void translateChildren(boolean fadein, List<View> views, ValueAnimator animation) {
                    final float translation = (float) animation.getAnimatedValue();
                    if (fadein) {
                        int xDelta = 0;
                        for (int i = 1; i < views.size(); ++i) {
                            View v = views.get(i);
                            xDelta += translation;
                            v.setTranslationX(xDelta);
                        }
                    } else {
                        int xDelta = 0;
                        for (int i = views.size() - 2; i >= 0; --i) {
                            View v = views.get(i);
                            xDelta += translation;
                            v.setTranslationX(xDelta);
                        }
                    }
                }
            });
            fadeAnim.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Applies the same alpha to every view, including any placeholders in the list.
     */
    static void setCardsAlpha(List<View> views, ValueAnimator animation) {
        float fpercentage = (float) animation.getAnimatedValue();
        for (View view : views) {
            view.setAlpha(fpercentage);
        }
    }

    /**
     * Clears the views before the data, then rebuilds both; startDealAnimation falls back to
     * startFadeIn when startingPoint is null.
     */
    public void setPokersAnimated(final List<Card> pokers, final View startingPoint) {
        // Make sure that existing (old) views are removed, and pokers.
        this.removeAllViews();
        this.pokers.clear();
        this.pokers.addAll(pokers);

        final List<View> views = new ArrayList<>();
        for (Card card : pokers) {
            SeatPokerView view = createCardView(card);
            this.addView(view, createCardLayoutParams());
            views.add(view);
        }
        startDealAnimation(views, true, startingPoint);
    }

    /**
     * Runs the same fade-then-spread sequence as fadeInCards; this method has no outer try, but
     * exceptions inside onAnimationEnd are still caught.
     */
    private void startFadeIn(final List<View> views, final boolean fadein) {
        ValueAnimator fadeAnim = ValueAnimator.ofFloat(0f, 1f);
        fadeAnim.setDuration(100);
        fadeAnim.addUpdateListener(animation -> applyCardsAlpha(views, animation));
        fadeAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                try {
                    if (getChildAt(0) != null) {
                        float distanceX = getChildAt(0).getWidth() * xDeltaRatio;

                        ValueAnimator translateAnim = ValueAnimator.ofFloat(0f, distanceX);
                        translateAnim.addUpdateListener(valueAnimator -> translateChildren(fadein, views, valueAnimator));
                        translateAnim.addListener(endAnimatorListener);
                        translateAnim.start();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            private void translateChildren(boolean fadein, List<View> views, ValueAnimator animation) {
                final float translation = (float) animation.getAnimatedValue();
                if (fadein) {
                    int xDelta = 0;
                    for (int i = 1; i < views.size(); ++i) {
                        View v = views.get(i);
                        xDelta += translation;
                        v.setTranslationX(xDelta);
                    }
                } else {
                    int xDelta = 0;
                    for (int i = views.size() - 2; i >= 0; --i) {
                        View v = views.get(i);
                        xDelta += translation;
                        v.setTranslationX(xDelta);
                    }
                }
            }
        });
        fadeAnim.start();
    }

    /**
     * Applies one alpha value to all views on each frame.
     */
    static void applyCardsAlpha(List<View> views, ValueAnimator animation) {
        float fpercentage = (float) animation.getAnimatedValue();
        for (View view : views) {
            view.setAlpha(fpercentage);
        }
    }

    /**
     * With faceUp, each view gets flipFaceUp before it is attached, and the cards spread by a
     * fraction of their width. Otherwise the views are left as created and fadeInCardsAlt spreads
     * them by a full width plus 8 px.
     */
    public void setPokersFaceUp(final List<Card> pokers, boolean faceUp) {
        this.pokers.clear();
        this.pokers.addAll(pokers);

        // Make sure that existing (old) views are removed, and pokers.
        this.removeAllViews();

        final List<View> views = new ArrayList<>();
        for (Card card : pokers) {
            SeatPokerView view = createCardView(card);
            if (faceUp) {
                view.flipFaceUp();
            }
            this.addView(view, createCardLayoutParams());
            views.add(view);
        }

        if (faceUp) {
            startFadeIn(views, true);
        } else {
            fadeInCardsAlt(views, true);
        }

    }

    /**
     * With faceUp, back styles 1 to 3 call the matching showBackStyle method and any other style
     * calls flipFaceUp. The spacing choice is the same as in setPokersFaceUp.
     */
    public void setPokersWithStyle(final List<Card> pokers, boolean faceUp) {
        this.pokers.clear();
        this.pokers.addAll(pokers);

        // Make sure that existing (old) views are removed, and pokers.
        this.removeAllViews();

        final List<View> views = new ArrayList<>();
        for (Card card : pokers) {
            SeatPokerView view = createCardView(card);
            if (faceUp) {
                if (backgroundStyle == 1) {
                    view.showBackStyleOne();
                } else if (backgroundStyle == 2) {
                    view.showBackStyleTwo();
                } else if (backgroundStyle == 3) {
                    view.showBackStyleThree();
                } else {
                    view.flipFaceUp();
                }

            }
            this.addView(view, createCardLayoutParams());
            views.add(view);
        }

        if (faceUp) {
            startFadeIn(views, true);
        } else {
            fadeInCardsAlt(views, true);
        }

    }


    /**
     * Same fade-then-spread sequence as startFadeIn, but with a fixed step that does not depend on
     * xDeltaRatio.
     */
    private void fadeInCardsAlt(final List<View> views, final boolean fadein) {
        ValueAnimator fadeAnim = ValueAnimator.ofFloat(0f, 1f);
        fadeAnim.setDuration(100);
        fadeAnim.addUpdateListener(animation -> applyCardsAlphaAlt(views, animation));
        fadeAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                try {
                    if (getChildAt(0) != null) {
                        // The step is the full card width plus 8 px, so the cards do not overlap:
                        // 100 px cards land at 0, 108 and 216.
                        float distanceX = getChildAt(0).getWidth() + 8;


                        ValueAnimator translateAnim = ValueAnimator.ofFloat(0f, distanceX);
                        translateAnim.addUpdateListener(valueAnimator -> translateChildren(fadein, views, valueAnimator));
                        translateAnim.addListener(endAnimatorListener);
                        translateAnim.start();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            private void translateChildren(boolean fadein, List<View> views, ValueAnimator animation) {
                final float translation = (float) animation.getAnimatedValue();
                if (fadein) {
                    int xDelta = 0;
                    for (int i = 1; i < views.size(); ++i) {
                        View v = views.get(i);
                        xDelta += translation;
                        v.setTranslationX(xDelta);
                    }
                } else {
                    int xDelta = 0;
                    for (int i = views.size() - 2; i >= 0; --i) {
                        View v = views.get(i);
                        xDelta += translation;
                        v.setTranslationX(xDelta);
                    }
                }
            }
        });
        fadeAnim.start();
    }

    /**
     * Applies one alpha value to all views on each frame.
     */
    static void applyCardsAlphaAlt(List<View> views, ValueAnimator animation) {
        float fpercentage = (float) animation.getAnimatedValue();
        for (View view : views) {
            view.setAlpha(fpercentage);
        }
    }

    /**
     * Fades all views in over 100 ms, then starts three things at once: the cumulative horizontal
     * move from the start offset to the final spread, an immediate flipFaceUp on qualifying cards,
     * and a vertical slide. When the slide ends, a 500 ms rotation runs on the moved cards. With a
     * null startingPoint it falls back to startFadeIn.
     */
    private void startDealAnimation(final List<View> views, final boolean fadein, final View startingPoint) {
        if (startingPoint == null) {
            startFadeIn(views, fadein);
            return;
        }

        ValueAnimator fadeAnim = ValueAnimator.ofFloat(0f, 1f);
        fadeAnim.setDuration(100);
        fadeAnim.addUpdateListener(animation -> applyCardsAlphaUpdate(views, animation));
        fadeAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                try {

                    // getChildAt(0) is read without a null check; with no children the exception
                    // is caught and printed, so no movement runs and no onReset call is made.
                    float distanceX = getChildAt(0).getWidth() * xDeltaRatio;
                    View firstPoker = getChildAt(0);

                    int startingPos[] = new int[2];
                    startingPoint.getLocationOnScreen(startingPos);

                    int endPos[] = new int[2];
                    firstPoker.getLocationOnScreen(endPos);

                    // The offset is measured from the first card to the starting view. Because
                    // translateChildren accumulates, card i starts at i times this offset and ends
                    // at i steps: with an offset of 200 and a step of 55, card 2 moves from 400 to
                    // 110.
                    int xDelta = startingPos[0] - endPos[0];
                    int yDelta = startingPos[1] - endPos[1] + startingPoint.getHeight() / 3;

                    ValueAnimator translateAnim = ValueAnimator.ofFloat(xDelta, distanceX);
                    translateAnim.addUpdateListener(valueAnimator -> translateChildren(fadein, views, valueAnimator));
                    translateAnim.addListener(endAnimatorListener);
                    translateAnim.start();

                    // Cards that are neither face up nor able to flip get flipFaceUp at once; the
                    // others wait for flipBack during the rotation.
                    if (fadein) {
                        for (int i = 1; i < views.size(); ++i) {
                            View v = views.get(i);
                            if (v instanceof SeatPokerView) {
                                SeatPokerView pk = (SeatPokerView) v;
                                if (!pk.isFaceUp() && !pk.canFlip()) {
                                    pk.flipFaceUp();
                                }
                            }
                        }
                    } else {
                        for (int i = views.size() - 2; i >= 0; --i) {
                            View v = views.get(i);
                            if (v instanceof SeatPokerView) {
                                SeatPokerView pk = (SeatPokerView) v;
                                if (!pk.isFaceUp() && !pk.canFlip()) {
                                    pk.flipFaceUp();
                                }
                            }
                        }
                    }

                    // Moves the same cards from yDelta to 0 with one shared value per frame, not a
                    // cumulative one, using the default duration.
                    ValueAnimator slideAnim = ValueAnimator.ofFloat(yDelta, 0f);
                    slideAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(ValueAnimator animation) {
                            final float translation = (float) animation.getAnimatedValue();
                            if (fadein) {
                                for (int i = 1; i < views.size(); ++i) {
                                    View v = views.get(i);
                                    v.setTranslationY(translation);
                                }
                            } else {
                                for (int i = views.size() - 2; i >= 0; --i) {
                                    View v = views.get(i);
                                    v.setTranslationY(translation);
                                }
                            }

                        }
                    });
                    slideAnim.addListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            // The rotation starts only after the vertical slide ends. It has no
                            // endAnimatorListener, so onReset comes from the horizontal move
                            // instead.
                            ValueAnimator rotateAnim = ValueAnimator.ofFloat(180f, 0f);
                            rotateAnim.setDuration(PapercardView.ANIMATION_DURATION);
                            rotateAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                                @Override
                                public void onAnimationUpdate(ValueAnimator animation) {
                                    final float rotation = (float) animation.getAnimatedValue();
                                    if (fadein) {
                                        for (int i = 1; i < views.size(); ++i) {
                                            final View v = views.get(i);
                                            v.setRotationY(rotation);
                                            if (v instanceof SeatPokerView) {
                                                SeatPokerView pk = (SeatPokerView) v;
                                                // 500 / 2 equals ANIMATION_DURATION / 2; the
                                                // flipBack test matches flipWhenHalfway, applied to
                                                // each moved card on every frame.
                                                if (pk != null && !pk.isFaceUp() && animation.getCurrentPlayTime() >= 500 / 2 && pk.canFlip()) {
                                                    pk.flipBack();
                                                }

                                            }
                                        }
                                    } else {
                                        for (int i = views.size() - 2; i >= 0; --i) {
                                            View v = views.get(i);
                                            v.setRotationY(rotation);
                                            if (v instanceof SeatPokerView) {
                                                SeatPokerView pk = (SeatPokerView) v;
                                                if (pk != null && !pk.isFaceUp() && animation.getCurrentPlayTime() >= 500 / 2 && pk.canFlip()) {
                                                    pk.flipBack();
                                                }

                                            }
                                        }
                                    }
                                }
                            });
                            rotateAnim.start();
                        }

                        @Override
                        public void onAnimationCancel(Animator animation) {

                        }

                        @Override
                        public void onAnimationRepeat(Animator animation) {

                        }
                    });
                    slideAnim.start();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            private void translateChildren(boolean fadein, List<View> views, ValueAnimator animation) {
                final float translation = (float) animation.getAnimatedValue();
                if (fadein) {
                    int xDelta = 0;
                    for (int i = 1; i < views.size(); ++i) {
                        View v = views.get(i);
                        xDelta += translation;
                        v.setTranslationX(xDelta);
                    }
                } else {
                    int xDelta = 0;
                    for (int i = views.size() - 2; i >= 0; --i) {
                        View v = views.get(i);
                        xDelta += translation;
                        v.setTranslationX(xDelta);
                    }
                }
            }
        });
        fadeAnim.start();
    }


    /**
     * Applies one alpha value to all views on each frame.
     */
    private static void applyCardsAlphaUpdate(List<View> views, ValueAnimator animation) {
        float fpercentage = (float) animation.getAnimatedValue();
        for (View view : views) {
            view.setAlpha(fpercentage);
        }
    }

    /** Spreads the cards as translateChildren does; PapercardTranslateUpdateListener calls this. */
    static void applyAnimationUpdate(boolean fadein, List<View> views, ValueAnimator animation) {
        // Lists with one view or none are left untouched, because neither loop runs; sums are
        // truncated to int as in translateChildren.
        final float translation = (float) animation.getAnimatedValue();
        int xDelta = 0;
        if (fadein) {
            for (int i = 1; i < views.size(); ++i) {
                xDelta += translation;
                views.get(i).setTranslationX(xDelta);
            }
        } else {
            for (int i = views.size() - 2; i >= 0; --i) {
                xDelta += translation;
                views.get(i).setTranslationX(xDelta);
            }
        }
    }

    /**
     * Rebuilds the row with newcount placeholders, exactly as setFaceDownCount does.
     */
    public void resetWithCount(int newcount) {
        setFaceDownCount(newcount);
    }


    /**
     * Sums the current width of every child and scales the total: two 100 px children and 0.55
     * give 110. Children not yet laid out report width 0 and add nothing.
     */
    private int getLeftTranDelta() {
        int lastChildWidth = 0;

        for (int i = 0; i < this.getChildCount(); i++) {
            lastChildWidth += this.getChildAt(i).getWidth();
        }

        return (int) (lastChildWidth * xDeltaRatio);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super.onMeasure runs first so that each child has a measured size to read.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthSum = 0;
        int heightMax = 0;
        int count = this.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = this.getChildAt(i);
            widthSum += child.getMeasuredWidth();
            if (i < count - 1) {
                lastChildEdge = widthSum;
            }
            if (child.getMeasuredHeight() > heightMax) {
                heightMax = child.getMeasuredHeight();
            }
        }
        // Replaces the size super computed with the summed widths and the tallest height,
        // regardless of the measure spec or any translations. Three 100x140 children give 300x140;
        // no children give 0x0.
        setMeasuredDimension(widthSum, heightMax);
    }


    /**
     * Picks the view class from fighting, then sets a back drawable for style 1 or 2; style 3 and
     * every other style use setPoker. A null card is passed straight through to build
     * placeholders.
     */
    private SeatPokerView createCardView(Card poker) {
        SeatPokerView view = null;
        if (fighting) {
            view = new FightingPokerView(getContext());
        } else {
            view = new SeatPokerView(getContext());
        }
        if (backgroundStyle == 1) {
            view.setPokerWithBack(poker, R.drawable.img_poker_back_three_kingdoms);
        } else if (backgroundStyle == 2) {
            view.setPokerWithBack(poker, R.drawable.img_poker_back_odyssey_small);
        } else {
            view.setPoker(poker);
        }
        return view;
    }

    /**
     * WRAP_CONTENT with zero margins and no gravity places every child at the top-left, so only
     * translations separate the cards.
     */
    private FrameLayout.LayoutParams createCardLayoutParams() {
        LayoutParams lp = new LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.setMargins(0, 0, 0, 0);

        return lp;
    }

    /**
     * Counts data entries only, so face-down placeholders built from a null card are not included.
     */
    public int getCurrentShowPokerSize() {
        return pokers.size();
    }

    /**
     * Removes every view and replaces the list with a new empty one; no animation runs and no
     * listener is called.
     */
    public void clearPokers() {
        this.removeAllViews();
        pokers.clear();
        pokers = new ArrayList<Card>();
    }

}
