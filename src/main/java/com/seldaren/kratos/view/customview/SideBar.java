/*
 * A vertical index strip: each string in items is drawn centred in its own row of itemHeight
 * pixels, the item 特 is drawn as a scaled star bitmap instead of text, and a finger's y position
 * is mapped back to a row so the listener hears each newly touched item. The measured height is
 * itemHeight times the item count, capped at the parent's height. Call setIsGroup before
 * setTextSize, because only setTextSize reads groupMode to choose the row padding. addItem and
 * clearItems only change the list, and the next measure and draw pass picks up the change.
 */
package com.seldaren.kratos.view.customview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.support.annotation.ColorRes;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.seldaren.kratos.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 侧滑控件
 */
public class SideBar extends View {

    /**
     * Labels in display order, so row i maps to index i. addItem skips a string that equals one
     * already present, so each label appears once.
     */
    private List<String> items;

    private Paint paint;

    /**
     * addEntry dedupes with contains, and SideBarItem does not override equals, so only the same
     * instance counts as a duplicate.
     */
    private List<SideBarItem> entries;

    /**
     * The kind of a SideBarItem. Each constant has a fixed code (0, 1 or 2), which getCode
     * returns.
     */
    public enum ItemType {
        CHAR(0),//字符
        CHINESE_CHAR(1),//汉字
        BITMAP(2);//图片类型

        int code;//编码值

        private ItemType(int code) {
            this.code = code;
        }

        public int getCode() {
            return this.code;
        }
    }

    //是否用于分组
    private boolean groupMode;

    /**
     * Row height in pixels, set only by setTextSize. It stays 0 until then, so onMeasure computes
     * a height of 0.
     */
    private float itemHeight;

    private boolean rightAligned;

    /**
     * Decoded once in the constructor and reused by every draw of the item 特.
     */
    private Bitmap starBitmap;

    public class SideBarItem {
        protected ItemType type;
        protected String text;
        /**
         * Each item has its own Paint, so its height is measured with the default typeface rather
         * than the bar's bold paint.
         */
        protected Paint paint = new Paint();
        //每个Item的高度，根据绘制内容确定的
        protected float height;

        public SideBarItem(String text, ItemType type) {
            this.text = text;
            this.type = type;
        }

        /**
         * 针对文字类型,根据字体大小设置Item高度
         */
        public SideBarItem setSmallTextHeight(int textSize) {
            paint.setTextSize(textSize);
            Paint.FontMetrics fontMetrics = paint.getFontMetrics();
            // The padding is a quarter of the text size using integer division, so textSize 30
            // adds 7 pixels.
            this.height = fontMetrics.descent - fontMetrics.ascent + (textSize / 4);
            return this;
        }

        /**
         * 针对文字类型,根据字体大小设置Item高度
         *
         * @param textSize 通过文字大小，得到文字的高度的
         */
        public SideBarItem setLargeTextHeight(int textSize) {
            paint.setTextSize(textSize);
            Paint.FontMetrics fontMetrics = paint.getFontMetrics();
            // The padding is half the text size, the same rule setTextSize uses in group mode;
            // textSize 30 adds 15.
            this.height = fontMetrics.descent - fontMetrics.ascent + (textSize / 2);
            return this;
        }

        /**
         * 针对图片类型，根据图片设置Item高度
         */
        public SideBarItem setHeight(int height) {
            this.height = height;
            return this;
        }
    }

    public SideBar(Context context) {
        this(context, null);
    }

    public SideBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SideBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initPaint();
    }

    private void initPaint() {
        paint = new Paint();
        items = new ArrayList<>();
        entries = new ArrayList<>();
        // Decoding here means the star is ready before the first onDraw.
        starBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.star);
        paint.setTypeface(Typeface.DEFAULT_BOLD);
        paint.setAntiAlias(true);
        // Centre alignment makes the x passed to drawText the midpoint of the glyphs, so width / 2
        // centres each label.
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void addItem(String item) {
        if (!items.contains(item)) {
            items.add(item);
        }
    }

    public void addEntry(SideBarItem entry) {
        if (!entries.contains(entry)) {
            entries.add(entry);
        }
    }

    public void setTextColor(@ColorRes int colorRes) {
        // Resolves the resource id to a colour value through Resources before handing it to the
        // paint.
        paint.setColor(getResources().getColor(colorRes));
    }

    public void setTextSize(int textSize) {
        paint.setTextSize(textSize);
        paint.setFakeBoldText(true);
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        // Row height is the text height (descent minus ascent) plus padding: half the size in
        // group mode, a quarter otherwise. Both use integer division, so textSize 30 adds 15 or 7.
        if(groupMode)
            itemHeight = fontMetrics.descent - fontMetrics.ascent + (textSize / 2);
        else
            itemHeight = fontMetrics.descent - fontMetrics.ascent + (textSize / 4);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final float itemHeight = this.itemHeight;
        float totalHeight = itemHeight * items.size();
        final float maxHeight = ((View) getParent()).getHeight();
        // A list taller than the parent is squeezed to the parent's current height, e.g. 20 rows
        // of 40 px (800) under a 600 px parent gives 600. The mode of the incoming height spec is
        // kept.
        totalHeight = totalHeight > maxHeight ? maxHeight : totalHeight;
        setMeasuredDimension(widthMeasureSpec, MeasureSpec.makeMeasureSpec((int) totalHeight, MeasureSpec.getMode(heightMeasureSpec)));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        for (int i = 0; i < items.size(); ++i) {
            String item = items.get(i);
            // Every label shares the same horizontal centre.
            float x = width / 2;
            if (item.equalsIgnoreCase("特")) {
                canvas.save();
                if (rightAligned) {
                    // Scaling shrinks the coordinates as well as the bitmap. At 0.4 the star's
                    // top-left lands at 0.4 × width and 0.2 × itemHeight on screen, and its
                    // position does not depend on i.
                    canvas.scale(0.4f, 0.4f);
                    canvas.drawBitmap(starBitmap, width, itemHeight / 2, null);
                } else {
                    // At 0.6, drawing at width / 2 puts the top-left at 0.3 × width and 0.3 ×
                    // itemHeight.
                    canvas.scale(0.6f, 0.6f);
                    canvas.drawBitmap(starBitmap, width / 2, itemHeight / 2, null);
                }
                // Undoes the scale so later labels draw at full size.
                canvas.restore();
            } else {
                // drawText takes a baseline. Row i sits at itemHeight × i + itemHeight / 2, so
                // itemHeight 40 and i = 3 gives 140, and the i == 0 branch gives the same 20. The
                // label 选 is placed at itemHeight whatever its index.
                canvas.drawText(item, x, item.equalsIgnoreCase("选") ? itemHeight : i == 0 ? itemHeight / 2 : itemHeight * i + itemHeight / 2, paint);
            }
        }
    }

    /**
     * The last row reported to the listener, or -1 when no touch is in progress.
     */
    private int selectedIndex = -1;
    private OnTouchingLetterChangedListener listener;

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        int evtAction = event.getAction();
        final float y = event.getY();
        final int oldIndex = selectedIndex;
        // Maps y proportionally onto rows: with height 400, 10 items and y 130 the result is 3.25,
        // truncated to 3. A y slightly above the top, such as -5, also truncates to 0.
        final int newIndex = (int) (y / getHeight() * items.size());
        switch (evtAction) {
            case MotionEvent.ACTION_UP: {
                // Resetting on lift means that touching the same row again reports it again.
                selectedIndex = -1;
                invalidate();
                break;
            }
            default: {
                // The listener fires only when the row changes and the new row is inside the list,
                // so dragging within one row reports it once.
                if (oldIndex != newIndex) {
                    if (newIndex >= 0 && newIndex < items.size()) {
                        if (listener != null)
                            listener.onTouchingLetterChanged(items.get(newIndex));
                        selectedIndex = newIndex;
                        invalidate();
                    }
                }
                break;
            }
        }
        // Returning true for every event, including ACTION_DOWN, keeps the rest of the gesture
        // coming to this view.
        return true;
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        this.listener = listener;
    }

    public interface OnTouchingLetterChangedListener {
        public void onTouchingLetterChanged(String s);
    }

    public void clearItems() {
        items.clear();
    }

    public void setRightAligned(boolean rightAligned) {
        this.rightAligned = rightAligned;
    }

    public void setIsGroup(boolean isGroup){
        this.groupMode = isGroup;
    }
}
