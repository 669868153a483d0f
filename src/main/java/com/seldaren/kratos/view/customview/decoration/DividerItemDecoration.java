/*
 * Decorates a RecyclerView in two passes. getItemOffsets reserves one pixel below every row and
 * onDraw paints that pixel grey under each visible child; onDrawOver then paints a copy of the
 * current section header over the rows. The copy comes from a private ViewHolder that the
 * decoration creates and binds through the list's own adapter and keeps in pinnedHolder between
 * frames. Pinning only happens when the adapter implements PinnableAdapter.
 */
package com.seldaren.kratos.view.customview.decoration;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/**
 * Draws a thin line under each row of a list, and keeps the section header of the rows at the
 * top pinned over them while they scroll. Headers are the rows the adapter reports as pinned;
 * the next header pushes the pinned one up as it arrives.
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {
  /** An adapter whose rows include section headers. */
  public interface PinnableAdapter {
    boolean isPinned(int position);
  }

  private static final int DIVIDER_COLOR = Color.rgb(0xEE, 0xEE, 0xEE);

  private final Paint paint = new Paint();
  /**
   * Reused across frames and replaced only when the header's view type changes; it is never
   * attached to the RecyclerView, only drawn.
   */
  private RecyclerView.ViewHolder pinnedHolder;

  public DividerItemDecoration() {
    paint.setColor(DIVIDER_COLOR);
  }

  @Override
  public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
    outRect.set(0, 0, 0, 1);
  }

  @Override
  public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
    int left = parent.getPaddingLeft();
    int right = parent.getWidth() - parent.getPaddingRight();
    for (int i = 0; i < parent.getChildCount(); i++) {
      View child = parent.getChildAt(i);
      // Adding translationY keeps the line under a row while an item animation moves it.
      float top = child.getBottom() + child.getTranslationY();
      c.drawRect(left, top, right, top + 1, paint);
    }
  }

  @Override
  public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
    RecyclerView.Adapter adapter = parent.getAdapter();
    if (!(adapter instanceof PinnableAdapter) || parent.getChildCount() == 0) {
      return;
    }
    PinnableAdapter pinnable = (PinnableAdapter) adapter;
    int firstPosition = parent.getChildAdapterPosition(parent.getChildAt(0));
    int headerPosition = RecyclerView.NO_POSITION;
    // Walks back from the first visible row to the nearest header at or above it. If the first
    // child has no adapter position (-1), the loop does not run and nothing is pinned.
    for (int p = firstPosition; p >= 0; p--) {
      if (pinnable.isPinned(p)) {
        headerPosition = p;
        break;
      }
    }
    if (headerPosition == RecyclerView.NO_POSITION) {
      return;
    }
    View header = bindHeader(parent, adapter, headerPosition);
    int offset = 0;
    // Looks for the next header among the visible rows below the first. Once its top rises past
    // the pinned header's bottom, the copy shifts up by the overlap. Example: a 40 px header with
    // the next header's top at 25 px gives offset -15, so the copy is drawn 15 px higher and
    // slides away as the next one arrives.
    for (int i = 1; i < parent.getChildCount(); i++) {
      View child = parent.getChildAt(i);
      int position = parent.getChildAdapterPosition(child);
      if (position != RecyclerView.NO_POSITION && pinnable.isPinned(position)) {
        if (child.getTop() < header.getHeight()) {
          offset = child.getTop() - header.getHeight();
        }
        break;
      }
    }
    c.save();
    // The horizontal shift matches the list's left padding, since bindHeader lays the header out
    // from x = 0.
    c.translate(parent.getPaddingLeft(), offset);
    header.draw(c);
    c.restore();
  }

  @SuppressWarnings("unchecked")
  private View bindHeader(RecyclerView parent, RecyclerView.Adapter adapter, int position) {
    int viewType = adapter.getItemViewType(position);
    if (pinnedHolder == null || pinnedHolder.getItemViewType() != viewType) {
      pinnedHolder = adapter.createViewHolder(parent, viewType);
    }
    View header = pinnedHolder.itemView;
    adapter.bindViewHolder(pinnedHolder, position);
    // Width is fixed to the list's inner width. Height is exact when the layout params give a
    // positive pixel height; otherwise the header measures to its own content.
    int width = parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight();
    ViewGroup.LayoutParams params = header.getLayoutParams();
    int heightSpec = params != null && params.height > 0
        ? View.MeasureSpec.makeMeasureSpec(params.height, View.MeasureSpec.EXACTLY)
        : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
    header.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), heightSpec);
    header.layout(0, 0, header.getMeasuredWidth(), header.getMeasuredHeight());
    return header;
  }
}
