/*
 * Shows a fixed-size, centered dialog with a close button, three percentage labels and a vertical
 * list of past bouts, all filled from one HundredBullHistoryResponse. The constructor inflates the
 * layout, wires the views and sizes the window. The Builder then calls showHistory before show, so
 * the data is in place when the dialog first appears. Data arrives only through the private
 * showHistory, which the nested Builder can reach; a dialog made with a public constructor keeps
 * the layout's own text and an empty list.
 */
package com.seldaren.kratos.view.customview.customDialog;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.seldaren.kratos.R;
import com.seldaren.kratos.data.api.response.HundredBullHistoryResponse;
import com.seldaren.kratos.util.ScreenUtil;
import com.seldaren.kratos.view.adapter.TenFlightHistoryAdapter;
import com.seldaren.kratos.view.customview.layoutManager.WrapLinearContentLinearLayoutManager;

import java.util.List;

/**
 * Centered dialog listing past bouts under the tian, di and ren win rates.
 */
public class TenFlightBoutHistoryDialog extends Dialog {
    /**
     * Kept for initViews, which hands it to the layout manager and the adapter.
     */
    private Context context;
    private ImageView closeButton;
    private TextView tianWinRateText;
    private TextView diWinRateText;
    private TextView renWinRateText;

    private RecyclerView historyList;
    /**
     * Set in initViews during construction, so it is non-null by the time showHistory can run.
     */
    private TenFlightHistoryAdapter adapter;

    /**
     * build creates, fills and shows the dialog at once. Cancelable is always true because the
     * Builder never changes it.
     */
    public static class Builder {

        private Context context;
        private boolean cancelable = true;
        private HundredBullHistoryResponse response;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setResponse(HundredBullHistoryResponse response) {
            this.response = response;
            return this;
        }

        public TenFlightBoutHistoryDialog build() {
            // Uses the same theme as the one-argument constructor, so both ways give the same
            // look.
            TenFlightBoutHistoryDialog dialog = new TenFlightBoutHistoryDialog(context, R.style.transparent_dialog_in_bottom_theme);
            dialog.setCancelable(cancelable);
            // The same flag covers back and outside taps, so the close button is never the only
            // way out.
            dialog.setCanceledOnTouchOutside(cancelable);
            dialog.showHistory(response);
            dialog.show();

            return dialog;
        }
    }

    public TenFlightBoutHistoryDialog(Context context) {
        this(context, R.style.transparent_dialog_in_bottom_theme);
    }

    public TenFlightBoutHistoryDialog(Context context, int themeResId) {
        super(context, themeResId);
        // setContentView has to run before initViews, which reads views from this layout.
        setContentView(R.layout.ten_flight_history_dialog_layout);
        this.context = context;
        initViews();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    private void initViews() {
        historyList = (RecyclerView) findViewById(R.id.rcv_history_list);
        closeButton = (ImageView) findViewById(R.id.iv_dialog_close);
        tianWinRateText = (TextView) findViewById(R.id.tv_tian_win_rate);
        diWinRateText = (TextView) findViewById(R.id.tv_di_win_rate);
        renWinRateText = (TextView) findViewById(R.id.tv_ren_win_rate);

        // Close dismisses rather than cancels, so a cancel listener is not told.
        closeButton.setOnClickListener(this::onCloseClick);
        WrapLinearContentLinearLayoutManager layoutManager = new WrapLinearContentLinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // Starts empty. Rows appear only once showHistory passes a non-empty result list.
        adapter = new TenFlightHistoryAdapter(context, null);
        historyList.setAdapter(adapter);
        historyList.setLayoutManager(layoutManager);
        historyList.setItemAnimator(new DefaultItemAnimator());
        // Turns off the edge glow at both ends of the list.
        historyList.setOverScrollMode(View.OVER_SCROLL_NEVER);

        // Clears the decor padding so the content fills exactly the width and height set below.
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        // four fifths of the screen wide, 7:5 tall
        layoutParams.width = 4 * ScreenUtil.getScreenWidth() / 5;
        // Example: a 720 px wide screen gives 576 px wide and 576 * 7 / 5 = 806 px tall, truncated
        // from 806.4.
        layoutParams.height = layoutParams.width * 7 / 5;
        layoutParams.gravity = Gravity.CENTER;
        onWindowAttributesChanged(layoutParams);
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    private void showHistory(HundredBullHistoryResponse response) {
        // With no response nothing changes: all three rates keep their layout text.
        if (response == null) return;
        // The rates are updated even when the result list turns out to be empty.
        showWinRates(response);
        List<HundredBullHistoryResponse.BoutsResult> results = response.getBoutsResult();
        // A null or empty list is ignored, so earlier rows stay.
        if (results != null && results.size() > 0) {
            if (adapter != null) {
                adapter.setResults(results);
            }
        }
    }

    /**
     * Rates are fractions: 1.0 shows "100%", and a negative rate truncates toward zero, so -0.005
     * shows "0%".
     */
    private void showWinRates(HundredBullHistoryResponse response) {
        // Each rate is multiplied by 100 and truncated toward zero, so 0.999 gives "99%" and 0.57
        // gives "56%" due to double rounding.
        int tianPercent = (int) (response.getTianRate() * 100.0);
        tianWinRateText.setText(tianPercent + "%");

        int diPercent = (int) (response.getDiRate() * 100.0);
        diWinRateText.setText(diPercent + "%");

        int renPercent = (int) (response.getRenRate() * 100.0);
        renWinRateText.setText(renPercent + "%");
    }

}
