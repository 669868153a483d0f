/*
 * Builds its row in code rather than from a layout: a horizontal row with a 24 dp icon and a
 * label, then a divider line below. setData fills the icon and label from a ClientMenu and decides
 * whether the divider shows.
 */
package com.seldaren.kratos.view.customview;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.seldaren.kratos.data.api.response.ClientMenu;
import com.seldaren.kratos.util.ScreenUtil;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * An entry of the client menu (settings links from the server): its icon and label, and a
 * divider under every entry but the last.
 */
public class ClientMenuItemView extends LinearLayout {
    public ClientMenuItemView(Context context) {
        this(context, null);
    }

    public ClientMenuItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ClientMenuItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER_VERTICAL);
        int pad = ScreenUtil.dpToPx(12);
        // The same 12 dp value pads the row on all sides and separates the label from the icon.
        row.setPadding(pad, pad, pad, pad);
        icon = new SimpleDraweeView(context);
        int size = ScreenUtil.dpToPx(24);
        row.addView(icon, new LayoutParams(size, size));
        label = new TextView(context);
        label.setTextColor(Color.BLACK);
        label.setPadding(pad, 0, 0, 0);
        row.addView(label);
        addView(row);
        divider = new View(context);
        divider.setBackgroundColor(Color.LTGRAY);
        // The divider height is 1 raw pixel, not dp, so it stays a hairline on every screen
        // density.
        addView(divider, new LayoutParams(LayoutParams.MATCH_PARENT, 1));
    }

    private SimpleDraweeView icon;
    private TextView label;
    private View divider;

    public void setData(boolean last, ClientMenu menu) {
        // setImageURI takes the URL string straight from the menu entry.
        icon.setImageURI(menu.getPhotoUrl());
        label.setText(menu.getLabel());
        divider.setVisibility(last ? GONE : VISIBLE);
    }
}
