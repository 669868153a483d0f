/*
 * Shows a rank image next to one of two text lines in a relative layout. Each constructor inflates
 * the layout into itself and then binds the annotated fields with ButterKnife. Binding must come
 * after inflation, because it looks the views up among the children. Each show method sets the
 * image and makes exactly one of the two text views visible.
 */
package com.seldaren.kratos.view.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.seldaren.kratos.R;

public class RankRiseTopView extends RelativeLayout {

    @BindView(R.id.rank_imageView)
    ImageView rankImageView;

    @BindView(R.id.rank_rise_top_textview)
    TextView topTextView;

    @BindView(R.id.rank_rise_classify_top_textview)
    TextView classifyTopTextView;

    public RankRiseTopView(Context context) {
        super(context);
        LayoutInflater inflater = (LayoutInflater) this.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.rank_rise_top_layout, this, true);
        ButterKnife.bind(this);
    }

    public RankRiseTopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = (LayoutInflater) this.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.rank_rise_top_layout, this, true);
        ButterKnife.bind(this);
    }

    public RankRiseTopView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater inflater = (LayoutInflater) this.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.rank_rise_top_layout, this, true);
        ButterKnife.bind(this);
    }

    /**
     * Sets the image and puts the text into the plain top line. The classify line is set to GONE,
     * so it takes no space in the layout.
     */
    public void showTopText(int imageResId, String topText) {
        rankImageView.setImageResource(imageResId);
        classifyTopTextView.setVisibility(GONE);
        topTextView.setVisibility(VISIBLE);
        topTextView.setText(topText);
    }

    /**
     * Mirrors showTopText: the plain line goes GONE and the classify line shows the text. Calling
     * either method therefore switches which of the two lines is displayed.
     */
    public void showClassifyText(int imageResId, String topText) {
        rankImageView.setImageResource(imageResId);
        topTextView.setVisibility(GONE);
        classifyTopTextView.setVisibility(VISIBLE);
        classifyTopTextView.setText(topText);
    }
}
