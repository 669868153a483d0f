/*
 * Shows a closable history panel whose three tabs share one container: a win trend, single records
 * and today's records. The trend view is filled directly from the response passed to setHistory.
 * The other two tabs request their lists from DataClient with queryId each time they are selected,
 * and fill their layouts when the results arrive. Each tab handler switches layout visibility and
 * button styling together. The nested Builder creates, configures and shows the dialog in one
 * call.
 */
package com.seldaren.kratos.view.customview.customDialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.seldaren.kratos.R;
import com.seldaren.kratos.data.api.DataClient;
import com.seldaren.kratos.data.api.response.HundredBullHistoryResponse;
import com.seldaren.kratos.view.customview.NormalTypeFaceTextView;
import com.seldaren.kratos.view.customview.SingleRecordLayout;
import com.seldaren.kratos.view.customview.TodayRecordLayout;
import com.seldaren.kratos.view.customview.TrendLayout;

import java.util.List;

public class LiveHundredTyrantHistoryDialog extends Dialog {

    @BindView(R.id.btn_win_trend)
    NormalTypeFaceTextView btnWinTrend;
    @BindView(R.id.btn_single_record)
    NormalTypeFaceTextView btnSingleRecord;
    @BindView(R.id.btn_today_record)
    NormalTypeFaceTextView btnTodayRecord;
    @BindView(R.id.container)
    RelativeLayout container;
    @BindView(R.id.tyrant_close)
    ImageView tyrantClose;

    private TrendLayout trendLayout;
    private SingleRecordLayout singleRecordLayout;
    private TodayRecordLayout todayRecordLayout;

    private Context context;
    private HundredBullHistoryResponse history;
    /**
     * Key for both record requests. It stays 0 until setQueryId is called, so it must be set
     * before either record tab is tapped.
     */
    private int queryId;

    public LiveHundredTyrantHistoryDialog(Context context) {
        this(context, R.style.transparent_dialog_in_bottom_theme);
    }

    /**
     * Views are bound before initLayouts because the tab layouts are added to the bound container.
     * setHistory needs trendLayout, which exists only after this constructor finishes.
     */
    public LiveHundredTyrantHistoryDialog(Context context, int themeId) {
        super(context, themeId);
        setContentView(R.layout.live_hundred_tyrant_history_layout);
        ButterKnife.bind(this);
        this.context = context;
        initLayouts();
        initListeners();
    }

    public void setHistory(HundredBullHistoryResponse history) {
        this.history = history;
        trendLayout.setVictoryHistory(history);
    }

    public void setQueryId(int queryId) {
        this.queryId = queryId;
    }

    /**
     * All three layouts sit in the same RelativeLayout, stacked on one another. Visibility alone
     * chooses the shown tab, and the trend layout starts visible.
     */
    private void initLayouts() {
        trendLayout = new TrendLayout(getContext());
        singleRecordLayout = new SingleRecordLayout(getContext());
        todayRecordLayout = new TodayRecordLayout(getContext());
        container.addView(trendLayout);
        container.addView(todayRecordLayout);
        container.addView(singleRecordLayout);
        trendLayout.setVisibility(View.VISIBLE);
        todayRecordLayout.setVisibility(View.GONE);
        singleRecordLayout.setVisibility(View.GONE);
    }

    private void initListeners() {
        btnWinTrend.setOnClickListener(this::onWinTrendClick);
        btnSingleRecord.setOnClickListener(this::onSingleRecordClick);
        btnTodayRecord.setOnClickListener(this::onTodayRecordClick);
        tyrantClose.setOnClickListener(this::onCloseClick);
    }

    /**
     * Each tab handler makes exactly one layout visible and highlights its button, clearing the
     * other two with background 0 and white text. A new tab must update all three buttons, or two
     * will look selected.
     */
    final void onWinTrendClick(View v) {
        trendLayout.setVisibility(View.VISIBLE);
        singleRecordLayout.setVisibility(View.GONE);
        todayRecordLayout.setVisibility(View.GONE);
        btnWinTrend.setBackgroundResource(R.drawable.tyrant_dialog_btn_bg);
        btnWinTrend.setTextColor(getContext().getResources().getColor(R.color.color_fe8d34));
        btnSingleRecord.setBackgroundResource(0);
        btnSingleRecord.setTextColor(Color.WHITE);
        btnTodayRecord.setBackgroundResource(0);
        btnTodayRecord.setTextColor(Color.WHITE);
    }

    /**
     * A request is sent on every tap, even a repeated tap on the tab that is already active.
     */
    final void onSingleRecordClick(View v) {
        trendLayout.setVisibility(View.GONE);
        singleRecordLayout.setVisibility(View.VISIBLE);
        todayRecordLayout.setVisibility(View.GONE);
        btnSingleRecord.setBackgroundResource(R.drawable.tyrant_dialog_btn_bg);
        btnSingleRecord.setTextColor(getContext().getResources().getColor(R.color.color_fe8d34));
        btnTodayRecord.setBackgroundResource(0);
        btnTodayRecord.setTextColor(Color.WHITE);
        btnWinTrend.setBackgroundResource(0);
        btnWinTrend.setTextColor(Color.WHITE);
        loadSingleRecords();
    }

    void onTodayRecordClick(View v) {
        trendLayout.setVisibility(View.GONE);
        singleRecordLayout.setVisibility(View.GONE);
        todayRecordLayout.setVisibility(View.VISIBLE);
        btnTodayRecord.setBackgroundResource(R.drawable.tyrant_dialog_btn_bg);
        btnTodayRecord.setTextColor(getContext().getResources().getColor(R.color.color_fe8d34));
        btnSingleRecord.setBackgroundResource(0);
        btnSingleRecord.setTextColor(Color.WHITE);
        btnWinTrend.setBackgroundResource(0);
        btnWinTrend.setTextColor(Color.WHITE);
        loadTodayRecords();
    }

    private void onCloseClick(View v) {
        dismiss();
    }

    /**
     * Responses return asynchronously: success goes to setSingleRecords and failure to
     * HundredTyrantSingleRecordsErrorCallback.
     */
    private void loadSingleRecords(){
        DataClient.getHundredBullSingleRecords(queryId, this::setSingleRecords, HundredTyrantSingleRecordsErrorCallback.getInstance());
    }

    /** Errors are ignored. */
    static void onSingleRecordsLoaded(DataClient.Code code, String message, List list) {
    }

    /**
     * A null list keeps whatever the layout already shows.
     */
    void setSingleRecords(List list){
        if (list != null) {
            singleRecordLayout.setList(list);
        }
    }

    private void loadTodayRecords(){
        DataClient.getHundredBullTodayRecords(queryId, this::setTodayRecords, HundredTyrantTodayRecordsErrorCallback.getInstance());
    }

    /** Errors are ignored. */
    static void onTodayRecordsLoaded(DataClient.Code code, String message, List list) {
    }

    /**
     * As with single records, null leaves the current list untouched.
     */
    void setTodayRecords(List list){
        if (list != null) {
            todayRecordLayout.setList(list);
        }
    }

    /**
     * Collects settings before the dialog exists. cancelable starts true and no setter changes it,
     * so built dialogs close on back press and on an outside touch.
     */
    public static class Builder {
        private Context context;
        private boolean cancelable = true;
        private HundredBullHistoryResponse history;
        private int queryId;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setHistory(HundredBullHistoryResponse history) {
            this.history = history;
            return this;
        }

        public Builder setQueryId(int queryId) {
            this.queryId = queryId;
            return this;
        }

        /**
         * History and queryId are applied before show, so the trend tab is drawn with data and the
         * record tabs use the right id. The dialog is already showing when it is returned, so
         * callers need not call show.
         */
        public LiveHundredTyrantHistoryDialog build() {
            LiveHundredTyrantHistoryDialog dialog = new LiveHundredTyrantHistoryDialog(context, R.style.transparent_dialog_in_bottom_theme);
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(cancelable);
            dialog.setHistory(history);
            dialog.setQueryId(queryId);

            dialog.show();
            return dialog;
        }
    }
}
