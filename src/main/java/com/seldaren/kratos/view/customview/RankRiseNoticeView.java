/*
 * Shows a title and a subtitle stacked vertically and aligned left, both taken from an inflated
 * layout. Each constructor sets gravity and orientation and then calls initView, which inflates
 * the children and keeps references to the two text views. setTexts writes into those references,
 * so it can only be used after construction.
 */
package com.seldaren.kratos.view.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.seldaren.kratos.R;

public class RankRiseNoticeView extends LinearLayout {

    private TextView titleTextView;
    private TextView subtitleTextView;

    public RankRiseNoticeView(Context context) {
        super(context);
        setGravity(Gravity.LEFT);
        setOrientation(LinearLayout.VERTICAL);
        initView();
    }

    public RankRiseNoticeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.LEFT);
        setOrientation(LinearLayout.VERTICAL);
        initView();
    }

    public RankRiseNoticeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setGravity(Gravity.LEFT);
        setOrientation(LinearLayout.VERTICAL);
        initView();
    }

    /**
     * The layout is inflated with attachToRoot true, so its views become children of this view.
     * Both text views are then looked up by id; if the layout lacks either id, the field is null
     * and setTexts fails. Each view is measured with UNSPECIFIED specs, which set no size limit,
     * so it reports its natural size at that moment.
     */
    void initView() {
        LayoutInflater inflater = (LayoutInflater) this.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.rank_rise_notice_layout, this, true);

        titleTextView = (TextView) ButterKnife.findById(this, R.id.rank_rise_title_textview);
        subtitleTextView = (TextView) ButterKnife.findById(this, R.id.rank_rise_subtitle_textview);

        int widthSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        int heightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);

        titleTextView.measure(widthSpec, heightSpec);
        subtitleTextView.measure(widthSpec, heightSpec);
    }

    public void setTexts(String title, String subtitle) {
        titleTextView.setText(title);
        subtitleTextView.setText(subtitle);
    }
}
