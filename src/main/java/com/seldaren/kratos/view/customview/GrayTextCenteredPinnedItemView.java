/*
 * Minimal pinned header that holds only a name label. Every constructor inflates
 * gray_text_centered_pinned_view into this view and binds the label with ButterKnife, so setName
 * works right after construction.
 */
package com.seldaren.kratos.view.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.seldaren.kratos.R;

public class GrayTextCenteredPinnedItemView extends RelativeLayout {
    @BindView(R.id.name)
    NormalTypeFaceTextView nameView;

    public GrayTextCenteredPinnedItemView(Context context) {
        super(context);
        initViews();
    }

    public GrayTextCenteredPinnedItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public GrayTextCenteredPinnedItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews();
    }

    private void initViews() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.gray_text_centered_pinned_view, this, true);
        ButterKnife.bind(this);
    }

    /**
     * Only the text changes here; the position and styling come from the inflated layout file.
     */
    public void setName(final String name) {
        nameView.setText(name);
    }

}
