/*
 * An image view that shows one of two assist badges or hides itself, based on the two flags passed
 * to updateIcon.
 */
package com.seldaren.kratos.view.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.seldaren.kratos.R;

public class AssistIcon extends ImageView {

    public AssistIcon(Context context) {
        super(context);
        initView();
    }

    public AssistIcon(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public AssistIcon(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
    }

    public void updateIcon(int friendToday, int gift) {
        // The gift flag wins over friendToday, so (1, 1) shows the red icon; any value other than
        // 1 counts as off, and INVISIBLE keeps the icon's space.
        if (gift == 1) {
            setVisibility(VISIBLE);
            setImageResource(R.drawable.red_assist_icon);
        } else if (friendToday == 1) {
            setVisibility(VISIBLE);
            setImageResource(R.drawable.green_assist_icon);
        } else {
            setVisibility(INVISIBLE);
        }
    }
}
