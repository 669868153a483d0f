/*
 * Shows a fixed-size, centered dialog with a close button, two percentage labels and a vertical
 * list of past bouts, filled from one HundredBullHistoryResponse. The constructor inflates the
 * layout and sizes the window, and the Builder calls the private showHistory before show so the
 * first frame already carries the data. Only the nested Builder can reach showHistory, so a dialog
 * made with a public constructor keeps the layout's own text and an empty list. The response type
 * is shared with the three-rate dialog, but only the tian and di rates are read here.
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
import com.seldaren.kratos.view.adapter.ThreeKingdomsHistoryAdapter;
import com.seldaren.kratos.view.customview.layoutManager.WrapLinearContentLinearLayoutManager;

import java.util.List;

/**
 * Centered dialog listing past bouts under the tian and di win rates.
 */
public class ThreeKingdomsBoutHistoryDialog extends Dialog {
    /**
     * Passed by initViews to the layout manager and the adapter.
     */
    private Context context;
    private ImageView closeButton;
    private TextView tianWinRateText;
    private TextView diWinRateText;

    private RecyclerView historyList;
    /**
     * Created in initViews during construction, so showHistory never finds it null.
     */
    private ThreeKingdomsHistoryAdapter adapter;

    /**
     * build creates, fills and shows the dialog in one call. cancelable stays true because no
     * setter exists.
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

        public ThreeKingdomsBoutHistoryDialog build() {
            // Uses the same theme as the one-argument constructor.
            ThreeKingdomsBoutHistoryDialog dialog = new ThreeKingdomsBoutHistoryDialog(context, R.style.transparent_dialog_in_bottom_theme);
            dialog.setCancelable(cancelable);
            // One flag covers both back and taps outside the window.
            dialog.setCanceledOnTouchOutside(cancelable);
            dialog.showHistory(response);
            dialog.show();

            return dialog;
        }
    }

    public ThreeKingdomsBoutHistoryDialog(Context context) {
        this(context, R.style.transparent_dialog_in_bottom_theme);
    }

    public ThreeKingdomsBoutHistoryDialog(Context context, int themeResId) {
        super(context, themeResId);
        // The layout must be set before initViews looks up its views.
        setContentView(R.layout.three_kingdoms_history_dialog_layout);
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

        // Close dismisses without cancelling, so any cancel listener stays silent.
        closeButton.setOnClickListener(this::onCloseClick);
        WrapLinearContentLinearLayoutManager layoutManager = new WrapLinearContentLinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // The adapter starts with no data, and showHistory supplies the results later.
        adapter = new ThreeKingdomsHistoryAdapter(context, null);
        historyList.setAdapter(adapter);
        historyList.setLayoutManager(layoutManager);
        historyList.setItemAnimator(new DefaultItemAnimator());
        // No edge glow is drawn when the list is scrolled past either end.
        historyList.setOverScrollMode(View.OVER_SCROLL_NEVER);

        // Removes the decor padding so the content takes exactly the width and height set below.
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        // four fifths of the screen wide, 7:5 tall
        layoutParams.width = 4 * ScreenUtil.getScreenWidth() / 5;
        // For a 1080 px wide screen: width 864 px, height 864 * 7 / 5 = 1209 px after integer
        // truncation.
        layoutParams.height = layoutParams.width * 7 / 5;
        layoutParams.gravity = Gravity.CENTER;
        onWindowAttributesChanged(layoutParams);
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    private void showHistory(HundredBullHistoryResponse response) {
        // A null response leaves both rates and the list as they are.
        if (response == null) return;
        // Both rates update even if the result list later proves empty.
        showWinRates(response);
        List<HundredBullHistoryResponse.BoutsResult> results = response.getBoutsResult();
        // A null or empty result list keeps whatever the adapter already shows.
        if (results != null && results.size() > 0) {
            if (adapter != null) {
                adapter.setResults(results);
            }
        }
    }

    /**
     * A rate of 1.0 shows "100%", and a negative rate truncates toward zero, so -0.009 shows "0%";
     * any ren rate in the response is not read.
     */
    private void showWinRates(HundredBullHistoryResponse response) {
        // Rates are fractions and the cast truncates. 0.567 shows "56%", and 0.57 * 100.0 is
        // slightly below 57 in double arithmetic, so it shows "56%" too.
        int tianPercent = (int) (response.getTianRate() * 100.0);
        tianWinRateText.setText(tianPercent + "%");

        int diPercent = (int) (response.getDiRate() * 100.0);
        diWinRateText.setText(diPercent + "%");
    }

}
