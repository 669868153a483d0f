/*
 * Fills one monthly statistics row with the month title, total duration, fan and diamond counts,
 * tag chips and a flag for the latest entry. Tapping the row opens the statistics detail screen
 * for that month through Navigator. Counts above 10000 are shown in units of ten thousand with a
 * "W" suffix.
 */
package com.seldaren.kratos.view.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.seldaren.kratos.R;
import com.seldaren.kratos.data.api.response.LiveStatisticsInfo;
import com.seldaren.kratos.data.api.response.LiveStatisticsTag;
import com.seldaren.kratos.navigation.Navigator;

import java.text.DecimalFormat;

public class LiveStatisticsDataItemView extends RelativeLayout {
    private TextView titleText;
    private TextView liveDurationText;
    private LinearLayout tagLayout;
    private View flagView;
    private TextView totalDurationText;
    private TextView fansCountText;
    private TextView meipiaoCountText;

    public LiveStatisticsDataItemView(Context context) {
        super(context);
        initView();
    }

    public LiveStatisticsDataItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public LiveStatisticsDataItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        LayoutInflater layoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View rootView = layoutInflater.inflate(R.layout.live_statistics_detail_item, this, true);
        flagView = rootView.findViewById(R.id.view_flag);
        titleText = (TextView) rootView.findViewById(R.id.textview_title);
        liveDurationText = (TextView) rootView.findViewById(R.id.textview_live_duration);
        tagLayout = (LinearLayout) rootView.findViewById(R.id.layout_tag);
        totalDurationText = (TextView) rootView.findViewById(R.id.textview_total_duration);
        fansCountText = (TextView) rootView.findViewById(R.id.textview_fans_count);
        meipiaoCountText = (TextView) rootView.findViewById(R.id.textview_meipiao_count);
    }

    public void setData(LiveStatisticsInfo liveStatisticsInfo, boolean isLatest) {
        // The per-entry live duration is always hidden in this row.
        liveDurationText.setVisibility(GONE);
        titleText.setText(liveStatisticsInfo.getMonth());
        // The listener is rebound on each call, so a reused row always opens the month it
        // currently shows.
        setOnClickListener(view -> onItemClick(liveStatisticsInfo, view));

        // Shown as seconds divided by 60.
        totalDurationText.setText(liveStatisticsInfo.getSeconds() / 60 + "");
        // The test is strictly greater than, so exactly 10000 prints as "10000" rather than
        // "1.00W".
        if (liveStatisticsInfo.getFansGet() > 10000) {
            fansCountText.setText(formatCount(liveStatisticsInfo.getFansGet()) + "W");
        } else {
            fansCountText.setText(liveStatisticsInfo.getFansGet() + "");
        }
        if (liveStatisticsInfo.getDiamondGet() > 10000) {
            meipiaoCountText.setText(formatCount(liveStatisticsInfo.getDiamondGet()) + "W");
        } else {
            meipiaoCountText.setText(liveStatisticsInfo.getDiamondGet() + "");
        }
        // The old chips are cleared first so that tags do not pile up when the row is reused. Null
        // tags leave the row with no chips.
        tagLayout.removeAllViews();
        if (liveStatisticsInfo.getTags() != null) {
            for (LiveStatisticsTag tag : liveStatisticsInfo.getTags()) {
                TagTextView userTag = new TagTextView(getContext());
                tagLayout.addView(userTag);
                userTag.setTag(tag);
            }
        }

        // Set in both branches so that a reused row drops a flag left over from an earlier bind.
        if (isLatest) {
            flagView.setVisibility(View.VISIBLE);
        } else {
            flagView.setVisibility(View.GONE);
        }
    }

    void onItemClick(LiveStatisticsInfo liveStatisticsInfo, View view) {
        Navigator.openLiveStatisticsDetail(getContext(), true, liveStatisticsInfo.getMonth());
    }

    // Formats a count in units of ten thousand.
    private String formatCount(double count) {
        // With two fixed decimals, 12345 becomes 1.2345 and formats as "1.23", which setData shows
        // as "1.23W".
        DecimalFormat decimalFormat = new DecimalFormat("####.00");
        return decimalFormat.format(count / 10000);
    }
}
