/*
 * Puts a header above a RecyclerView's first item. An item decoration pushes that item down by the
 * header's height, and a scroll listener shifts the header by the distance scrolled. Unless told
 * the header is already placed, attachTo wraps the list in a FrameLayout and adds the header on
 * top of it. fromXml only inflates content into a new header; placement happens in attachTo.
 */
package com.seldaren.kratos.view.customview;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * A header above the first item of a RecyclerView. attachTo makes room for it with an item
 * decoration on the first item and moves it along as the list scrolls; a header made with fromXml
 * is first placed in the list's parent, over the list.
 */
public class RecyclerViewHeader extends RelativeLayout {
    public RecyclerViewHeader(Context context) {
        this(context, null);
    }

    public RecyclerViewHeader(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecyclerViewHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private RecyclerView recyclerView;
    /**
     * Running total of vertical scroll in pixels since attachTo; the header's translation is its
     * negative.
     */
    private int scrolled;

    /** Inflates layoutRes into a new header. */
    public static RecyclerViewHeader fromXml(Context context, int layoutRes) {
        RecyclerViewHeader header = new RecyclerViewHeader(context);
        LayoutInflater.from(context).inflate(layoutRes, header, true);
        return header;
    }

    public void attachTo(RecyclerView recycler) {
        attachTo(recycler, false);
    }

    /**
     * With headerAlreadyAligned, the header already stands over the list in the layout; else it
     * is added to the list's parent at the list's place.
     */
    public void attachTo(RecyclerView recycler, boolean headerAlreadyAligned) {
        recyclerView = recycler;
        // Only a header without a parent is moved in, so one already in a layout is left where it
        // is even when headerAlreadyAligned is false.
        if (!headerAlreadyAligned && getParent() == null) {
            ViewGroup parent = (ViewGroup) recycler.getParent();
            // The index is read before removal so the FrameLayout takes the list's slot and the
            // parent's child order stays the same.
            int index = parent.indexOfChild(recycler);
            parent.removeView(recycler);
            FrameLayout frame = new FrameLayout(getContext());
            // The wrapper takes over the list's layout params so it sizes and positions like the
            // list did. The list then fills the wrapper.
            frame.setLayoutParams(recycler.getLayoutParams());
            frame.addView(recycler, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            // The header is added after the list, so it draws above it, at full width and its own
            // height.
            frame.addView(this, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            parent.addView(frame, index);
        }
        recycler.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Only adapter position 0 gets a top offset equal to the header's current height,
                // so the first item starts below the header. Before the header is laid out,
                // getHeight() is 0.
                outRect.set(0, parent.getChildAdapterPosition(view) == 0 ? getHeight() : 0, 0, 0);
            }
        });
        recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                scrolled += dy;
                // The header moves with the content. After 50 px scrolled down with a 200 px
                // header, scrolled is 50, the header sits at −50 and 150 px of it still show.
                setTranslationY(-scrolled);
            }
        });
        addOnLayoutChangeListener((v, l, t, r, b, ol, ot, or, ob) -> {
            // When the header's height changes, for example on its first layout from 0 to its real
            // size, the decoration offsets are recomputed so the first item moves to match.
            if (b - t != ob - ot) {
                recycler.invalidateItemDecorations();
            }
        });
    }
}
