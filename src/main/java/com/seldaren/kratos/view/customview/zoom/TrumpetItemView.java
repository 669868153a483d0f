/*
 * Builds a count label with a price label below it, inside a rounded background drawable whose
 * fill and border show the selection state. bindCurrency fills the labels from a Currency and
 * applies the default selection only when asked. setItemSelected changes both the view's selected
 * flag and the drawable.
 */
package com.seldaren.kratos.view.customview.zoom;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.seldaren.kratos.data.api.response.Currency;
import com.seldaren.kratos.util.ScreenUtil;

/**
 * One trumpet (broadcast horn) pack to buy: how many horns and what they cost. The selected pack
 * gets a highlighted border; with the default selection the first pack starts selected.
 */
public class TrumpetItemView extends RelativeLayout {
    private final TextView countText;
    private final TextView priceText;
    /**
     * A single drawable owned by this view; setItemSelected changes it in place instead of
     * replacing the background.
     */
    private final GradientDrawable background = new GradientDrawable();

    public TrumpetItemView(Context context) {
        this(context, null);
    }

    public TrumpetItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TrumpetItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        int pad = ScreenUtil.dpToPx(8);
        setPadding(pad, pad, pad, pad);
        background.setCornerRadius(ScreenUtil.dpToPx(6));
        setBackground(background);
        countText = new TextView(context);
        // A generated id is needed so the price label's BELOW rule can refer to the count label.
        countText.setId(generateViewId());
        countText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        countText.setTextColor(Color.BLACK);
        LayoutParams countParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        countParams.addRule(CENTER_HORIZONTAL);
        addView(countText, countParams);
        priceText = new TextView(context);
        priceText.setGravity(Gravity.CENTER);
        priceText.setTextColor(Color.DKGRAY);
        LayoutParams priceParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        priceParams.addRule(BELOW, countText.getId());
        priceParams.addRule(CENTER_HORIZONTAL);
        addView(priceText, priceParams);
        // Starts unselected, so an item shows its normal border before any bind.
        setItemSelected(false);
    }

    public void bindCurrency(Currency currency, boolean defaultSelection, int position) {
        // Example: a pack with buy count 10 and spend count 60 shows x10 above 60.
        countText.setText("x" + currency.getBuyCount());
        priceText.setText(String.valueOf(currency.getSpendCount()));
        // Without defaultSelection the view keeps whatever selection it already has, including one
        // from an earlier bind.
        if (defaultSelection) {
            setItemSelected(position == 0);
        }
    }

    public void setItemSelected(boolean selected) {
        setSelected(selected);
        background.setColor(selected ? 0xFFFFF3C4 : Color.WHITE);
        // A selected item also gets a thicker border, 2 instead of 1 in ScreenUtil.dpToPx units.
        background.setStroke(ScreenUtil.dpToPx(selected ? 2 : 1), selected ? 0xFFFFA000 : Color.LTGRAY);
    }
}
