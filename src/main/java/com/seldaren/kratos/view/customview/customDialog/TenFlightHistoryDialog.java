/*
 * Shows a centred dialog listing ten-flight game history records, or an empty-state layout when
 * there are none. The constructor inflates the layout, finds the views and sets the window width.
 * Builder.build then passes the records in and shows the dialog. The close button dismisses it
 * through TenFlightDismissListener.
 */
package com.seldaren.kratos.view.customview.customDialog;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.seldaren.kratos.R;
import com.seldaren.kratos.data.api.response.TenFlightGameHistoryRecordResponse;
import com.seldaren.kratos.util.ScreenUtil;
import com.seldaren.kratos.view.adapter.LiveTenFlightHistoryAdapter;

import java.util.List;

public class TenFlightHistoryDialog extends Dialog {
    private RecyclerView recyclerView;
    private ImageView closeButton;
    private LinearLayout emptyLayout;
    private Context context;
    private LiveTenFlightHistoryAdapter adapter;

    /**
     * Defaults to the same theme that the Builder also passes.
     */
    public TenFlightHistoryDialog(Context context) {
        this(context, R.style.transparent_dialog_in_bottom_theme);
    }

    public TenFlightHistoryDialog(Context context, int themeResId) {
        super(context, themeResId);
        // The content view is set before initViews so that its lookups find this layout's views.
        setContentView(R.layout.live_ten_flight_history_record_dialog);
        this.context = context;
        initViews();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }
    private void initViews(){
        recyclerView = findViewById(R.id.history_recrod_recyclerView);
        closeButton = findViewById(R.id.iv_dialog_close);
        emptyLayout = findViewById(R.id.empty_layout);
        closeButton.setOnClickListener(TenFlightDismissListener.create(this));

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        adapter = new LiveTenFlightHistoryAdapter(context);

        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);

        // Only the width is set below, so the dialog's height is left to its theme and layout.
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        final WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        // Four fifths of the screen width in integer math; for example, a 1080-pixel screen gives
        // 864.
        layoutParams.width = ScreenUtil.getScreenWidth() * 4 / 5;
        onWindowAttributesChanged(layoutParams);
    }

    void onCloseClick(View view) {
        dismiss();
    }
    /**
     * Non-empty records hide the empty layout and go to the adapter. Null or an empty list shows
     * the empty layout instead, without clearing the adapter.
     */
    private void showRecords(List<TenFlightGameHistoryRecordResponse> records) {
        if (records != null && records.size() > 0) {
            emptyLayout.setVisibility(View.GONE);
            if (this.adapter != null) {
                this.adapter.setRecords(records);
            }
        } else {
            emptyLayout.setVisibility(View.VISIBLE);
        }
    }

    public static class Builder {
        /**
         * No setter changes this, so built dialogs always close on the back key and on a touch
         * outside.
         */
        private boolean cancelable = true;
        private Context context;
        List<TenFlightGameHistoryRecordResponse> records;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setRecords(List<TenFlightGameHistoryRecordResponse> records) {
            this.records = records;
            return this;
        }

        /**
         * Creates, fills and shows the dialog at once, so callers get it back already visible, and
         * null records show it in its empty state.
         */
        public TenFlightHistoryDialog build() {
            TenFlightHistoryDialog diaog = new TenFlightHistoryDialog(context, R.style.transparent_dialog_in_bottom_theme);
            diaog.setCancelable(this.cancelable);
            diaog.setCanceledOnTouchOutside(this.cancelable);
            diaog.showRecords(records);
            diaog.show();
            return diaog;
        }
    }

}
