/*
 * Draws one day column of a seven-column bar chart. Each column takes one seventh of the screen
 * width, and its bar is one seventh of the width left after seven margins. An EMPTY day hides its
 * bar and date but keeps the column width, so the remaining days stay aligned.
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
import com.seldaren.kratos.data.api.response.LiveDayStatistics;
import com.seldaren.kratos.util.ScreenUtil;

import java.util.Random;

public class LiveStatisticsItemView  extends RelativeLayout {

@BindView(R.id.view_line)
View viewLine;
@BindView(R.id.view_duration)
View viewDuration;
@BindView(R.id.textview_date)
    NormalTypeFaceTextView textviewDate;
@BindView(R.id.layout_duration)
    RelativeLayout layoutDuration;
/**
 * Read once when the class loads, so later changes to the screen width do not reach these values.
 */
private static final int screenWidth = ScreenUtil.getScreenWidth();
private static final int maxDurationWidth = screenWidth * 85 / 100;

public LiveStatisticsItemView(Context context) {
        super(context);
        initView();
        }

public LiveStatisticsItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
        }

public LiveStatisticsItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
        }

private void initView() {
        LayoutInflater layoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        layoutInflater.inflate(R.layout.live_statistics_duration_item, this, true);
        ButterKnife.bind(this);
        }

public void setData(LiveDayStatistics liveDayStatistics) {
        // The cast requires layoutDuration's parent in the inflated layout to be a LinearLayout.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) layoutDuration.getLayoutParams();
        // Set before the EMPTY check, so empty days still take one seventh of the screen.
        layoutParams.width = screenWidth / 7;
        layoutDuration.setLayoutParams(layoutParams);
        if (liveDayStatistics.getType() == LiveDayStatistics.StatisticsType.EMPTY) {
        viewDuration.setVisibility(GONE);
        textviewDate.setVisibility(GONE);
        } else {
        viewDuration.setVisibility(VISIBLE);
        textviewDate.setVisibility(VISIBLE);
        RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) viewDuration.getLayoutParams();
        // For example, a 1080 px screen with 10 px margins gives (1080 - 70) / 7 = 144 px after
        // truncation.
        layoutParams2.width = (int) ((screenWidth - getResources().getDimension(R.dimen.bigger_margin_size) * 7) / 7);
        // Random bar height between 20% and 99% of 93dp.
        int height = (int) (ScreenUtil.dpToPx(93f) * ((20.f + new Random().nextInt(80)) / 100.f));
        layoutParams2.height = height;
        viewDuration.setLayoutParams(layoutParams2);
        }
        }
        }
