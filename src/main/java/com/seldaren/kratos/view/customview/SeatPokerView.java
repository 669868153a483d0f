/*
 * Paints a playing card in onDraw, over an optional inflated layout, instead of from images. A
 * face-up card with a Card set gets a white bordered card with its rank in the middle and its suit
 * below, in red for hearts and diamonds. Otherwise the back is drawn from a drawable given to
 * setPokerWithBack, or filled with one of three colours chosen by the back-style methods.
 * flipPending and faceUp together tell a caller, through canFlip, whether a face-down card still
 * waits to be turned.
 */
package com.seldaren.kratos.view.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.seldaren.kratos.R;
import com.seldaren.kratos.game.blackJack.Card;
import com.seldaren.kratos.game.blackJack.PokerType;

/**
 * One playing card at a game seat. Face up it draws the card's rank and suit on a white card;
 * face down it draws the given back image, or a plain back in one of three styles. A card dealt
 * face down is marked flipPending and turns face up half way through its flip animation.
 */
public class SeatPokerView extends RelativeLayout {
    /**
     * Labels indexed by rank - 1, so rank 1 is "A" and rank 13 is "K".
     */
    private static final String[] RANKS = {"A", "2", "3", "4", "5", "6", "7", "8", "9", "10", "J", "Q", "K"};
    /**
     * Plain back colours indexed by backStyle, which the style methods keep at 0, 1 or 2.
     */
    private static final int[] BACK_COLORS = {0xFF1E5BB8, 0xFF2E7D32, 0xFF8E2430};

    /** Set by the dealer for a card that is dealt face down and turned over afterwards. */
    public boolean flipPending;
    protected boolean isOwner;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private Card poker;
    private Drawable backDrawable;
    private int backStyle;
    /**
     * Cards start face up and show their back only after showBack or a style method.
     */
    private boolean faceUp = true;

    public SeatPokerView(Context context) {
        this(context, null);
    }

    public SeatPokerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SeatPokerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // ViewGroups skip onDraw by default; without this call the card would never be painted.
        setWillNotDraw(false);
        // getLayoutId is called from the constructor, so a subclass override runs before that
        // subclass's own fields are set; returning 0 skips inflation.
        if (getLayoutId() != 0) {
            LayoutInflater.from(context).inflate(getLayoutId(), this, true);
        }
    }

    /** A layout drawn over the card; its root gives the card its size. */
    protected int getLayoutId() {
        return R.layout.seat_poker_view;
    }

    public void setPoker(Card poker) {
        this.poker = poker;
        invalidate();
    }

    public void setPokerWithBack(Card poker, int backResId) {
        // The back drawable stays for later setPoker calls and takes priority over the plain style
        // colours until it is replaced.
        backDrawable = ContextCompat.getDrawable(getContext(), backResId);
        setPoker(poker);
    }

    public Card getPoker() {
        return poker;
    }

    public boolean isFaceUp() {
        return faceUp;
    }

    public boolean isBackShown() {
        return !faceUp;
    }

    /**
     * True only while a card dealt face down still shows its back; after flipBack it stays false
     * even if the back is shown again.
     */
    public boolean canFlip() {
        return flipPending && !faceUp;
    }

    /** Turns a card dealt face down over, ending its pending flip. */
    public void flipBack() {
        // Clearing flipPending first makes canFlip return false from here on.
        flipPending = false;
        showFace();
    }

    public void flipFaceUp() {
        showFace();
    }

    public void showFace() {
        faceUp = true;
        invalidate();
    }

    public void showBack() {
        faceUp = false;
        invalidate();
    }

    public void showBackStyleOne() {
        showBackStyle(0);
    }

    public void showBackStyleTwo() {
        showBackStyle(1);
    }

    public void showBackStyleThree() {
        showBackStyle(2);
    }

    private void showBackStyle(int style) {
        backStyle = style;
        showBack();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth();
        int h = getHeight();
        // Before layout the size is 0, so nothing is drawn.
        if (w == 0 || h == 0) {
            return;
        }
        float corner = Math.min(w, h) / 10f;
        // Inset by one pixel so the border stroke is not clipped at the view's edges.
        rect.set(1, 1, w - 1, h - 1);
        // With no Card set, the back is drawn even when faceUp is true.
        if (!faceUp || poker == null) {
            if (backDrawable != null) {
                // The drawable is stretched over the whole view and is not rounded like the plain
                // back.
                backDrawable.setBounds(0, 0, w, h);
                backDrawable.draw(canvas);
            } else {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(BACK_COLORS[backStyle]);
                canvas.drawRoundRect(rect, corner, corner, paint);
            }
            return;
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);
        canvas.drawRoundRect(rect, corner, corner, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.GRAY);
        canvas.drawRoundRect(rect, corner, corner, paint);
        PokerType type = poker.getType();
        boolean red = type == PokerType.HEART || type == PokerType.DIAMOND;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(red ? Color.RED : Color.BLACK);
        paint.setTextAlign(Paint.Align.CENTER);
        // The text size is a third of the height: a 90 px card gets 30 px text, with the rank
        // baseline at 40.5 and the suit baseline at 76.5.
        paint.setTextSize(h / 3f);
        int rank = poker.getRank();
        // Ranks outside 1 to 13 print as their number, so 14 shows "14" instead of failing on the
        // array.
        String label = rank >= 1 && rank <= RANKS.length ? RANKS[rank - 1] : String.valueOf(rank);
        canvas.drawText(label, w / 2f, h * 0.45f, paint);
        canvas.drawText(suitSymbol(type), w / 2f, h * 0.85f, paint);
    }

    private static String suitSymbol(PokerType type) {
        switch (type) {
            case SPADE:
                return "\u2660";
            case HEART:
                return "\u2665";
            case CLUB:
                return "\u2663";
            case DIAMOND:
                return "\u2666";
            // An unknown suit draws no symbol.
            default:
                return "";
        }
    }
}
