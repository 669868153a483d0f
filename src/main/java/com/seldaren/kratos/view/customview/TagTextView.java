/*
 * Gives a TextView a rounded, outlined background and centred text with a small side padding. It
 * then makes setTag also set the text, so the view always shows the tag it carries.
 */
package com.seldaren.kratos.view.customview;

import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import com.seldaren.kratos.util.ScreenUtil;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A small rounded label (a user's tag in the live statistics): the tag set on it is shown as its
 * text.
 */
public class TagTextView extends TextView {
    public TagTextView(Context context) {
        this(context, null);
    }

    public TagTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TagTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(ScreenUtil.dpToPx(8));
        // The border is 1 raw pixel wide and takes the text colour at construction; a later
        // setTextColor does not change it.
        background.setStroke(1, getCurrentTextColor());
        setBackground(background);
        setGravity(Gravity.CENTER);
        int pad = ScreenUtil.dpToPx(4);
        setPadding(pad, 0, pad, 0);
    }

    @Override
    public void setTag(Object tag) {
        super.setTag(tag);
        // A null tag clears the text; otherwise toString is shown, so a tag of 3 shows "3". The
        // keyed setTag(int, Object) leaves the text alone.
        setText(tag == null ? "" : tag.toString());
    }
}
