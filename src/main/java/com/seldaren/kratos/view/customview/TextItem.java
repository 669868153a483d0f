/*
 * Holds one piece of text with its type, plus a private Paint used to measure line height from the
 * chosen text size.
 */
package com.seldaren.kratos.view.customview;

import android.graphics.Paint;

import com.seldaren.kratos.view.TextItemType;

public class TextItem {

    protected int textSize;
    protected float lineHeight;
    protected Paint paint = new Paint();
    protected String text;
    protected TextItemType type;

    public TextItem(String text, TextItemType type) {
        this.text = text;
        this.type = type;
    }

    public TextItem setCompactTextSize(int textSize) {
        this.textSize = textSize;
        paint.setTextSize(textSize);
        Paint.FontMetrics fm = paint.getFontMetrics();
        // descent minus ascent is the font's full height, since ascent is negative; the gap uses
        // integer division, so size 30 adds 7, not 7.5.
        this.lineHeight = fm.descent - fm.ascent + textSize / 4;
        return this;
    }

    public TextItem setLooseTextSize(int textSize) {
        this.textSize = textSize;
        paint.setTextSize(textSize);
        Paint.FontMetrics fm = paint.getFontMetrics();
        // Same as the compact setter, but the gap is textSize / 2, so size 30 adds 15.
        this.lineHeight = fm.descent - fm.ascent + textSize / 2;
        return this;
    }

    /**
     * Sets the height directly without changing paint or textSize; a later text-size setter
     * overwrites it.
     */
    public TextItem setLineHeight(int lineHeight) {
        this.lineHeight = lineHeight;
        return this;
    }
}
