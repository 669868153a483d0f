/*
 * Shows the logout row: every constructor inflates layout_logout_item_view into this
 * RelativeLayout and then calls ButterKnife.bind.
 */
package com.seldaren.kratos.view.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.seldaren.kratos.R;

public class LogoutItemView extends RelativeLayout
{

    public LogoutItemView(Context context)
    {
        super(context);
        inflateLayout();
    }

    public LogoutItemView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        inflateLayout();
    }

    public LogoutItemView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        inflateLayout();
    }

    /**
     * Inflation attaches the layout's views to this view, and ButterKnife.bind has to come after
     * it so that it can find those views.
     */
    private void inflateLayout() {
        ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.layout_logout_item_view, this, true);
        ButterKnife.bind(this);
    }
}
