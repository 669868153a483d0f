/*
 * Shows three win rates as whole-number percentages above a vertical list of past bouts. Every
 * constructor inflates trend_layout, binds it, stores the context and then calls initViews, which
 * looks up the views and wires the RecyclerView to a HundredBullTrendAdapter. After that,
 * setVictoryHistory pushes each response into the rate texts and the adapter.
 */
package com.seldaren.kratos.view.customview;

import android.content.Context;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.seldaren.kratos.R;
import com.seldaren.kratos.data.api.response.HundredBullHistoryResponse;
import com.seldaren.kratos.view.adapter.HundredBullTrendAdapter;
import com.seldaren.kratos.view.customview.layoutManager.WrapLinearContentLinearLayoutManager;

import java.util.List;

public class TrendLayout extends RelativeLayout {


    /**
     * Kept because initViews builds the layout manager and the adapter with it. Each constructor
     * assigns it before calling initViews.
     */
    private Context context;

    private HundredBullTrendAdapter adapter;

    private RecyclerView historyList;
    private TextView tianWinRate;
    private TextView diWinRate;
    private TextView renWinRate;

    public TrendLayout(Context context) {
        super(context);
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.trend_layout, this, true);
        ButterKnife.bind(this);
        this.context = context;
        initViews();
    }

    public TrendLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.trend_layout, this, true);
        ButterKnife.bind(this);
        this.context = context;
        initViews();
    }

    public TrendLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.trend_layout, this, true);
        ButterKnife.bind(this);
        this.context = context;
        initViews();
    }

    private void initViews(){
        historyList = findViewById(R.id.rcv_history_list);
        tianWinRate = findViewById(R.id.tv_tian_win_rate);
        diWinRate = findViewById(R.id.tv_di_win_rate);
        renWinRate = findViewById(R.id.tv_ren_win_rate);
        WrapLinearContentLinearLayoutManager linearLayoutManager = new WrapLinearContentLinearLayoutManager(context);
        // 1 is the vertical orientation constant of the layout manager.
        linearLayoutManager.setOrientation(1);
        // The adapter starts with null data; rows arrive only through setBouts.
        adapter = new HundredBullTrendAdapter(context, null);
        historyList.setAdapter(adapter);
        historyList.setLayoutManager(linearLayoutManager);
        historyList.setItemAnimator(new DefaultItemAnimator());
        historyList.setOverScrollMode(OVER_SCROLL_NEVER);

    }

    /**
     * A null response is ignored. With a non-null response the rates are updated, but a null or
     * empty bout list leaves the adapter showing its previous bouts.
     */
    public void setVictoryHistory(HundredBullHistoryResponse historyResponse) {
        if (historyResponse != null) {
            setWinRateData(historyResponse);
            List<HundredBullHistoryResponse.BoutsResult> boutsResult = historyResponse.getBoutsResult();
            if (boutsResult != null) {
                if (boutsResult.size() > 0 && adapter != null) {
                    adapter.setBouts(boutsResult);
                }
            }
        }
    }

    private void setWinRateData(HundredBullHistoryResponse response) {
        // The fraction is scaled and then truncated. For example, 0.456 becomes 45.6 and then
        // "45%", and 0.29 becomes 28.999999999999996 and then "28%".
        int tianRate = (int)(response.getTianRate() * 100.0);
        tianWinRate.setText(tianRate + "%");
        int diRate = (int)(response.getDiRate() * 100.0);
        diWinRate.setText(diRate + "%");
        int renRate = (int)(response.getRenRate() * 100.0);
        renWinRate.setText(renRate + "%");
    }
}
