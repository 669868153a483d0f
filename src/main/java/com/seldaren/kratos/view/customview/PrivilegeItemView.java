/*
 * A row at least 56 dp tall, with a 1 px light grey line along its bottom edge. bindPrivilege
 * stores the privilege and hides that line for the last row, so the list does not end on a
 * divider.
 */
package com.seldaren.kratos.view.customview;

import android.graphics.Color;
import android.view.View;
import com.seldaren.kratos.data.api.response.UserPrivilege;
import com.seldaren.kratos.util.ScreenUtil;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * One privilege of the user's grade, with a divider under every row but the last.
 */
public class PrivilegeItemView extends RelativeLayout {
    public PrivilegeItemView(Context context) {
        this(context, null);
    }

    public PrivilegeItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PrivilegeItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        divider = new View(context);
        divider.setBackgroundColor(Color.LTGRAY);
        // The height of 1 is in raw pixels, not dp, so the line stays one pixel thick on every
        // screen.
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, 1);
        params.addRule(ALIGN_PARENT_BOTTOM);
        addView(divider, params);
        setMinimumHeight(ScreenUtil.dpToPx(56));
    }

    private View divider;
    private UserPrivilege privilege;

    public void bindPrivilege(UserPrivilege privilege, boolean last) {
        this.privilege = privilege;
        // GONE rather than INVISIBLE, so the last row takes up no space for the line.
        divider.setVisibility(last ? GONE : VISIBLE);
    }
}
