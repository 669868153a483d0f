/*
 * Shows the banker's win and loss history as a vertical list, above a line with the banker's total
 * coins. The constructor inflates the layout, binds the views, and sets up the RecyclerView with
 * an adapter that starts with no data. It also sizes the window relative to the screen. The
 * Builder constructs the dialog, fills it from the given history response through showHistory and
 * shows it at once, so the dialog returned by build is already on screen. The close icon dismisses
 * it.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.seldaren.kratos.R;
import com.seldaren.kratos.data.api.response.HundredBullBankerHistoryResponse;
import com.seldaren.kratos.util.DecimalUtils;
import com.seldaren.kratos.util.ScreenUtil;
import com.seldaren.kratos.view.adapter.HundredBullBankerHistoryAdapter;

import java.util.List;

public class HundredBankerHistoryDialog extends Dialog {

    private Context context;
    private HundredBullBankerHistoryAdapter historyAdapter;

    @BindView(R.id.tv_banker_win_coins)
    TextView tvBankerWinCoins;

    public HundredBankerHistoryDialog(Context context) {
        this(context, R.style.transparent_dialog_in_bottom_theme);
    }

    public HundredBankerHistoryDialog(Context context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.hundred_banker_history_dialog_layout);
        ButterKnife.bind(this);
        // Stored before setupViews, which needs the context for the layout manager and the
        // adapter.
        this.context = context;
        setupViews();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    private void setupViews() {
        RecyclerView rcvHistoryList = (RecyclerView) findViewById(R.id.rcv_history_list);
        ImageView ivClose = (ImageView) findViewById(R.id.iv_dialog_close);
        ivClose.setOnClickListener(this::onCloseClick);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // The adapter starts with a null list; rows arrive later through showHistory.
        historyAdapter = new HundredBullBankerHistoryAdapter(context,null);
        rcvHistoryList.setAdapter(historyAdapter);
        rcvHistoryList.setLayoutManager(layoutManager);
        rcvHistoryList.setItemAnimator(new DefaultItemAnimator());
        rcvHistoryList.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);

        // Clearing the decor padding makes the sizes set below the real content size.
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        // Width is four fifths of the screen and height is seven fifths of that width in integer
        // math, e.g. 1080 gives 864 wide and 6048 / 5 = 1209 high.
        layoutParams.width = ScreenUtil.getScreenWidth() * 4 / 5;
        layoutParams.height = layoutParams.width * 7 / 5;
        // Applies the edited attributes to the window.
        onWindowAttributesChanged(layoutParams);
    }

    /**
     * 关闭按钮监听
     * @param view
     */
    void onCloseClick(View view) {
        dismiss();
    }

    private void showHistory(HundredBullBankerHistoryResponse history) {
        if (history != null) {
            prepareHistory(history);
            List<HundredBullBankerHistoryResponse.HistoryBean> data = history.getHistory();
            int bankerTotal = history.getTotal();
            // A negative total is shown as "-" followed by the formatted absolute value, e.g.
            // -1500 becomes "-" + formatCount(1500); zero and positive totals are formatted
            // directly.
            tvBankerWinCoins.setText( String.format("庄家当前输赢游戏币：%s" , bankerTotal < 0 ? ( "-" + DecimalUtils.formatCount(Math.abs(bankerTotal)) ) : DecimalUtils.formatCount(bankerTotal)));
            // A null or empty list leaves the adapter's current rows as they are, while the total
            // text above is still updated.
            if (data != null && data.size() > 0) {
                if (null != historyAdapter) {
                    historyAdapter.setHistoryList(data);
                }
            }
        }
    }

    private void prepareHistory(HundredBullBankerHistoryResponse history) {

    }

    public static class Builder {

        private Context context;
        private boolean cancelable = true;
        private HundredBullBankerHistoryResponse history;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setHistory(HundredBullBankerHistoryResponse history) {
            this.history = history;
            return this;
        }

        /**
         * Cancelable is always true here, so back press and outside touch close the dialog.
         */
        public HundredBankerHistoryDialog build() {
            HundredBankerHistoryDialog dialog = new HundredBankerHistoryDialog(context, R.style.transparent_dialog_in_bottom_theme);
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(cancelable);
            // Fills the views before show, so the dialog appears with the data already in place.
            dialog.showHistory(history);
            dialog.show();
            return dialog;
        }
    }
}
