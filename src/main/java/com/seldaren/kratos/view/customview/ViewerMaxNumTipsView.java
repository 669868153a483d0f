/*
 * A text cell on the oval_yellow_shape background, sized like the avatar cells, that shows a count
 * formatted by TimeFormatter.formatNumber; each constructor sets all styling and the cell's own
 * RecyclerView layout params in code.
 */
package com.seldaren.kratos.view.customview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;

import com.seldaren.kratos.R;
import com.seldaren.kratos.util.ScreenUtil;
import com.seldaren.kratos.util.TimeFormatter;

public class ViewerMaxNumTipsView extends NormalTypeFaceTextView{
    public ViewerMaxNumTipsView(Context context) {
        super(context);
        initViews();
    }

    public ViewerMaxNumTipsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public ViewerMaxNumTipsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }


    private void initViews() {
        // Square at the avatar size, with the same right margin dimension as the avatar cells plus
        // a 5 dp top margin.
        RecyclerView.LayoutParams avatarSizeParams = new RecyclerView.LayoutParams(getResources().getDimensionPixelOffset(R.dimen.live_viewer_avatar_size), getResources().getDimensionPixelOffset(R.dimen.live_viewer_avatar_size));
        avatarSizeParams.rightMargin = getResources().getDimensionPixelOffset(R.dimen.small_lest_margin_size);
        avatarSizeParams.topMargin = ScreenUtil.dpToPx(5.0F);
        setLayoutParams(avatarSizeParams);
        setGravity(Gravity.CENTER);
        // The dimension is already in pixels, so the unit is given as PX to stop it being scaled
        // again as sp.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.viewer_max_num_tips));
        setTextColor(getResources().getColor(R.color.font_black));
        setBackgroundResource(R.drawable.oval_yellow_shape);
    }

    public void setNum(int num) {
        setText(TimeFormatter.formatNumber(num));
    }
}
