/*
 * Pinned header row with a name label, a divider line and an item area whose height, background
 * and text style can be set. Most setters return this so calls can be chained, for example
 * setName(...).setLineVisible(false).setNameStyle(...). setNameId returns void and so ends a
 * chain. Every setter works on views bound in initViews, so the setters can be used right after
 * construction.
 */
package com.seldaren.kratos.view.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.seldaren.kratos.R;
import com.seldaren.kratos.util.ScreenUtil;

public class GrayPinnedItemView extends RelativeLayout {
    @BindView(R.id.item)
    RelativeLayout item;
    @BindView(R.id.line)
    View line;

    @BindView(R.id.name)
    NormalTypeFaceTextView nameView;


    public GrayPinnedItemView(Context context) {
        super(context);
        initViews();
    }

    public GrayPinnedItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public GrayPinnedItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews();
    }

    private void initViews() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.gray_pinned_view, this, true);
        ButterKnife.bind(this);
    }

    public GrayPinnedItemView setName(String nameStr) {
        nameView.setText(nameStr);
        return this;
    }

    /**
     * Takes a string resource id, not a number to be printed.
     */
    public void setNameId(int nameId) {
        nameView.setText(nameId);
    }

    public GrayPinnedItemView setLineVisible(boolean visible) {
        line.setVisibility(visible ? VISIBLE : GONE);
        return this;
    }

    /**
     * height is used directly as pixels and truncated, so 40.7 becomes 40, while bottom goes
     * through dpToPx. The item's params must be LinearLayout.LayoutParams. The name gets new
     * params aligned to the parent's bottom, which replace any rules it had from the layout file.
     */
    public GrayPinnedItemView setLayout(float height, float top, float bottom) {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) item.getLayoutParams();
        layoutParams.height = (int) height;
        item.setLayoutParams(layoutParams);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        lp.setMargins(ScreenUtil.dpToPx(top), 0, 0, ScreenUtil.dpToPx(bottom));
        nameView.setLayoutParams(lp);
        return this;
    }

    public GrayPinnedItemView setItemBackground(int color) {
        // color is a colour resource id that is resolved here, not a packed ARGB value.
        item.setBackgroundColor(getContext().getResources().getColor(color));
        return this;
    }

    public GrayPinnedItemView setNameStyle(int fontColor, int fontSize) {
        nameView.setTextColor(getContext().getResources().getColor(fontColor));
        // The int size goes to TextView.setTextSize(float), which reads it in sp. Fake bold is
        // switched on, and none of these setters switches it off again.
        nameView.setTextSize(fontSize);
        nameView.getPaint().setFakeBoldText(true);
        return this;
    }

}
