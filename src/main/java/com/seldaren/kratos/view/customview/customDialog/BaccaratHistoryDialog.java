/*
 * Shows a centered dialog that lists up to ten baccarat bout results in a vertical RecyclerView.
 * The constructor inflates the layout and wires the views. BaccaratHistoryBuilder then sets cancel
 * behavior and passes its response to showHistory, which trims the list and hands it to the
 * adapter, before showing the dialog. The close icon's listener comes from ShareHolderClick, and
 * dispatchCloseClick gives package code a route to the private close handler.
 */
package com.seldaren.kratos.view.customview.customDialog;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.support.v7.widget.LinearLayoutManager;

import com.seldaren.kratos.R;
import com.seldaren.kratos.data.api.response.BaccaratHistoryResponse;
import com.seldaren.kratos.util.ScreenUtil;
import com.seldaren.kratos.view.adapter.BaccaratHistoryAdapter;
import com.seldaren.kratos.view.customview.layoutManager.WrapLinearContentLinearLayoutManager;

import java.util.List;

public class BaccaratHistoryDialog extends Dialog {
    private BaccaratHistoryAdapter adapter;
    private RecyclerView historyList;
    private ImageView closeButton;
    private final Context context;

    public BaccaratHistoryDialog(Context context) {
        this(context, R.style.transparent_dialog_in_bottom_theme);
    }

    public BaccaratHistoryDialog(Context context, int themeResId) {
        super(context, themeResId);
        // The content view must be set before initViews, because findViewById searches inside it
        // and would find nothing otherwise.
        this.setContentView(R.layout.baccarat_history_dialog_layout);

        // Assigned before initViews runs, since the layout manager and adapter created there are
        // built from this context.
        this.context = context;
        this.initViews();
    }

    private void initViews() {
        this.historyList = (RecyclerView) this.findViewById(R.id.rcv_history_list);
        this.closeButton = (ImageView) this.findViewById(R.id.iv_dialog_close);
        this.closeButton.setOnClickListener(ShareHolderClick.create(this));

        final WrapLinearContentLinearLayoutManager manager = new WrapLinearContentLinearLayoutManager(this.context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        // The adapter starts with no data; showHistory fills it later, and a null or empty
        // response leaves it in this state.
        this.adapter = new BaccaratHistoryAdapter(this.context, null);
        this.historyList.setAdapter(adapter);
        this.historyList.setLayoutManager(manager);
        this.historyList.setItemAnimator(new DefaultItemAnimator());
        this.historyList.setOverScrollMode(View.OVER_SCROLL_NEVER);

        this.getWindow().getDecorView().setPadding(0, 0, 0, 0);
        final WindowManager.LayoutParams attributes = getWindow().getAttributes();
        // Worked sizes: on a 1080-pixel-wide screen the width is 1080 * 4 / 5 = 864 and the height
        // is 864 * 7 / 5 = 1209, with integer division dropping the fraction.
        attributes.gravity = Gravity.CENTER;
        // 宽度为窗口的 4/5
        attributes.width = ScreenUtil.getScreenWidth() * 4 / 5;
        // 高度为窗口宽度的 7/5
        attributes.height = attributes.width * 7 / 5;
        // The edits were made on the window's own attributes object, and passing it here lets the
        // dialog apply the new gravity and size.
        this.onWindowAttributesChanged(attributes);

    }

    private void onCloseClick(View v) {
        dismiss();
    }

    private void showHistory(BaccaratHistoryResponse response) {
        if (response != null) {
            final List<Integer> boutsResult = response.getBoutsResult();
            if (boutsResult != null && boutsResult.size() > 0) {
                // Keeps at most the first ten results: 25 entries give indices 0 to 9, and 4
                // entries give all four. subList returns a view backed by the response's list, not
                // a copy.
                final List<Integer> show = boutsResult.subList(0, Math.min(10, boutsResult.size()));
                if (this.adapter != null){
                    this.adapter.setHistory(show);
                }
            }
        }
    }

    /**
     * Package-level entry point to the private onCloseClick, so a listener class in this package
     * can dismiss the dialog.
     */
    static void dispatchCloseClick(BaccaratHistoryDialog dialog, View view) {
        dialog.onCloseClick(view);
    }

    public static class BaccaratHistoryBuilder {
        private Context context;
        /**
         * Applied by build to both back-key cancel and cancel on outside touch.
         */
        private boolean cancelable = true;
        private BaccaratHistoryResponse response;

        public BaccaratHistoryBuilder(Context context) {
            this.context = context;
        }
        public BaccaratHistoryBuilder setResponse(BaccaratHistoryResponse response) {
            this.response = response;
            return this;
        }
        /**
         * Creates, fills and shows the dialog in one call, so the returned dialog is already
         * visible, and each call makes a new one. showHistory must run after construction because
         * the adapter it fills is created in the constructor.
         */
        public BaccaratHistoryDialog build() {
            final BaccaratHistoryDialog baccaratHistoryDialog = new BaccaratHistoryDialog(this.context, R.style.transparent_dialog_in_bottom_theme);
            baccaratHistoryDialog.setCancelable(this.cancelable);
            baccaratHistoryDialog.setCanceledOnTouchOutside(this.cancelable);
            baccaratHistoryDialog.showHistory(this.response);
            baccaratHistoryDialog.show();
            return baccaratHistoryDialog;
        }
    }
}
