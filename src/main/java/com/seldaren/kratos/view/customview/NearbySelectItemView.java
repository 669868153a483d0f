/*
 * Builds a horizontal row of a square selector icon and a bold-typeface white title, and reports
 * clicks on the row through the default EventBus. bind stores the tag, shows its title and sets
 * the row's selected state. Because ViewGroup passes selection on to its children, the icon's
 * selector background follows that state. A click posts a NearbySelectorSelectStatusChangeEvent
 * with the bound tag and the selected state at that moment; the row does not change its own
 * selection on click. All four constructors build the same children, so a layout change must be
 * made in each of them.
 */
package com.seldaren.kratos.view.customview;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.seldaren.kratos.R;
import com.seldaren.kratos.data.api.response.NearbyItemTag;
import com.seldaren.kratos.event.NearbySelectorSelectStatusChangeEvent;

import org.greenrobot.eventbus.EventBus;

public class NearbySelectItemView extends LinearLayout {
    private TextView titleView;
    private View selectorIcon;
    /**
     * Set only by bind and null until then, so a click before bind posts an event with a null tag.
     */
    private NearbyItemTag nearbyTag;

    public NearbySelectItemView(Context context) {
        super(context);
        setOrientation(LinearLayout.HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);

        selectorIcon = new View(getContext());
        // The icon is a square sized by nearby_select_item_size; LinearLayout converts these
        // params to its own type when the view is added.
        RelativeLayout.LayoutParams iconLayoutParams = new RelativeLayout.LayoutParams(getResources().getDimensionPixelSize(R.dimen.nearby_select_item_size),
                getResources().getDimensionPixelSize(R.dimen.nearby_select_item_size));
        addView(selectorIcon, iconLayoutParams);
        selectorIcon.setBackgroundResource(R.drawable.nearby_icon_selector);

        titleView = new NormalBoldTypeFaceTextView(getContext());
        LayoutParams titleViewLayoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        titleViewLayoutParams.leftMargin = getResources().getDimensionPixelSize(R.dimen.small_margin_size);
        addView(titleView, titleViewLayoutParams);
        titleView.setGravity(Gravity.CENTER);
        // The dimension is already in pixels, so the unit is given as PX to avoid scaling it a
        // second time.
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.big_title));
        titleView.setTextColor(getResources().getColor(R.color.white));
        // Registered after the children are added; a click anywhere on the row goes to
        // onItemClick.
        setOnClickListener(this::onItemClick);
    }

    public NearbySelectItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(LinearLayout.HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);

        selectorIcon = new View(getContext());
        RelativeLayout.LayoutParams iconLayoutParams = new RelativeLayout.LayoutParams(getResources().getDimensionPixelSize(R.dimen.nearby_select_item_size),
                getResources().getDimensionPixelSize(R.dimen.nearby_select_item_size));
        addView(selectorIcon, iconLayoutParams);
        selectorIcon.setBackgroundResource(R.drawable.nearby_icon_selector);

        titleView = new NormalBoldTypeFaceTextView(getContext());
        LayoutParams titleViewLayoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        titleViewLayoutParams.leftMargin = getResources().getDimensionPixelSize(R.dimen.small_margin_size);
        addView(titleView, titleViewLayoutParams);
        titleView.setGravity(Gravity.CENTER);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.big_title));
        titleView.setTextColor(getResources().getColor(R.color.white));
        setOnClickListener(this::onItemClick);
    }

    public NearbySelectItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(LinearLayout.HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);

        selectorIcon = new View(getContext());
        RelativeLayout.LayoutParams iconLayoutParams = new RelativeLayout.LayoutParams(getResources().getDimensionPixelSize(R.dimen.nearby_select_item_size),
                getResources().getDimensionPixelSize(R.dimen.nearby_select_item_size));
        addView(selectorIcon, iconLayoutParams);
        selectorIcon.setBackgroundResource(R.drawable.nearby_icon_selector);

        titleView = new NormalBoldTypeFaceTextView(getContext());
        LayoutParams titleViewLayoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        titleViewLayoutParams.leftMargin = getResources().getDimensionPixelSize(R.dimen.small_margin_size);
        addView(titleView, titleViewLayoutParams);
        titleView.setGravity(Gravity.CENTER);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.big_title));
        titleView.setTextColor(getResources().getColor(R.color.white));
        setOnClickListener(this::onItemClick);
    }

    /**
     * The four-argument LinearLayout constructor exists only from API 21.
     */
    @TargetApi(21)
    public NearbySelectItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        setOrientation(LinearLayout.HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);

        selectorIcon = new View(getContext());
        RelativeLayout.LayoutParams iconLayoutParams = new RelativeLayout.LayoutParams(getResources().getDimensionPixelSize(R.dimen.nearby_select_item_size),
                getResources().getDimensionPixelSize(R.dimen.nearby_select_item_size));
        addView(selectorIcon, iconLayoutParams);
        selectorIcon.setBackgroundResource(R.drawable.nearby_icon_selector);

        titleView = new NormalBoldTypeFaceTextView(getContext());
        LayoutParams titleViewLayoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        titleViewLayoutParams.leftMargin = getResources().getDimensionPixelSize(R.dimen.small_margin_size);
        addView(titleView, titleViewLayoutParams);
        titleView.setGravity(Gravity.CENTER);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.big_title));
        titleView.setTextColor(getResources().getColor(R.color.white));
        setOnClickListener(this::onItemClick);
    }

    /**
     * Reports the current selection without toggling it, leaving any change of state to the
     * receiver of the event.
     */
    final void onItemClick(View view){

        EventBus.getDefault().post(new NearbySelectorSelectStatusChangeEvent(nearbyTag, isSelected()));
    }

    /**
     * nearbyTag must be non-null, since its title is read at once; setSelected then updates this
     * row and, through ViewGroup, the icon and the title.
     */
    public void bind(NearbyItemTag nearbyTag, boolean isSelected) {
        this.nearbyTag = nearbyTag;
        titleView.setText(nearbyTag.getTitle());
        setSelected(isSelected);
    }

    public NearbyItemTag getNearbyTag() {
        return nearbyTag;
    }
}
