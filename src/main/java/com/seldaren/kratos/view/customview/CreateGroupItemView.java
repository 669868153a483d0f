/*
 * Builds the row in code: a single full-width label with padding, and a click listener set once in
 * the constructor, so the row needs no binding.
 */
package com.seldaren.kratos.view.customview;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;
import com.seldaren.kratos.R;
import com.seldaren.kratos.navigation.Navigator;
import com.seldaren.kratos.util.ScreenUtil;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * The row shown in the group list when the user is in no group: a "+" and "create group". A tap
 * opens group creation.
 */
public class CreateGroupItemView extends RelativeLayout {
    public CreateGroupItemView(Context context) {
        this(context, null);
    }

    public CreateGroupItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CreateGroupItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TextView label = new TextView(context);
        // The plus sign is prefixed in code to the localised create_group string.
        label.setText("+  " + context.getString(R.string.create_group));
        label.setTextColor(Color.BLACK);
        // The size is in sp, so it follows the user's font scale setting.
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        label.setGravity(Gravity.CENTER_VERTICAL);
        int pad = ScreenUtil.dpToPx(16);
        label.setPadding(pad, pad, pad, pad);
        addView(label, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // getContext() is read at click time; the second argument is passed as null.
        setOnClickListener(v -> Navigator.openChatGroupCreate(getContext(), null));
    }
}
