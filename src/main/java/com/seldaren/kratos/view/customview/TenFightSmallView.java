/*
 * Inflates the small ten-flight item layout into this LinearLayout when it is constructed, and
 * holds on to the result. The inflate call attaches the layout, so itemView refers to this view
 * itself rather than to a separate child.
 */
package com.seldaren.kratos.view.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.seldaren.kratos.R;

public class TenFightSmallView extends LinearLayout{
    private View itemView;


    public TenFightSmallView(Context context) {
        super(context);
        inflateLayout();
    }

    public TenFightSmallView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateLayout();
    }

    private void inflateLayout(){
        LayoutInflater layoutInflater = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With attachToRoot set to true, inflate returns the root passed in, which is this view,
        // not the layout's own top element.
        itemView = layoutInflater.inflate(R.layout.ten_flight_item_small, this, true);
    }

    public void clear(){
    }

}
