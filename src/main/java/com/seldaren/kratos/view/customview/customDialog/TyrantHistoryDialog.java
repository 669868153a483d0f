/*
 * Shows history records in a vertical RecyclerView, or an empty-state layout when there are none.
 * The constructor inflates the layout and wires the views and the adapter. The nested builder then
 * passes its records to updateRecords and shows the dialog. Records reach the dialog only through
 * that builder, because updateRecords is private.
 */
package com.seldaren.kratos.view.customview.customDialog;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.seldaren.kratos.R;
import com.seldaren.kratos.data.api.response.ThreeKingdomsGameHistoryRecordResponse;
import com.seldaren.kratos.util.ScreenUtil;
import com.seldaren.kratos.view.adapter.HistoryRecordAdapter;
import com.seldaren.kratos.view.customview.layoutManager.WrapLinearContentLinearLayoutManager;

import java.util.List;

public class TyrantHistoryDialog extends Dialog {
    private RecyclerView historyRecyclerView;
    private ImageView closeIcon;
    private LinearLayout emptyLayout;
    private HistoryRecordAdapter adapter;
    private Context context;

    public TyrantHistoryDialog(Context context) {
        this(context, R.style.transparent_dialog_in_bottom_theme);
    }

    public TyrantHistoryDialog(Context context, int theme) {
        super(context, theme);

        // context must be assigned before initViews, which uses it for the layout manager and the
        // adapter.
        setContentView(R.layout.live_history_record_layout);
        this.context = context;
        initViews();
    }


    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }


    private void initViews() {
        historyRecyclerView = (RecyclerView) findViewById(R.id.history_recrod_recyclerView);
        closeIcon = (ImageView) findViewById(R.id.iv_dialog_close);
        emptyLayout = (LinearLayout) findViewById(R.id.empty_layout);
        closeIcon.setOnClickListener(view -> onCloseClick(view));
        WrapLinearContentLinearLayoutManager layoutManager = new WrapLinearContentLinearLayoutManager(context);
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        adapter = new HistoryRecordAdapter(context);
        historyRecyclerView.setLayoutManager(layoutManager);
        historyRecyclerView.setAdapter(adapter);
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.gravity = Gravity.CENTER;
        // Width is four fifths of the screen width, for example 1080 px gives 864 px; multiplying
        // before dividing keeps integer precision.
        lp.width = ScreenUtil.getScreenWidth() * 4 / 5;
        onWindowAttributesChanged(lp);
    }


    private void onCloseClick(View view) {
        dismiss();
    }

    private void updateRecords(List<ThreeKingdomsGameHistoryRecordResponse> recordResponses) {
        // A null list and an empty list both show the empty layout and leave the adapter's data
        // unchanged.
        if (recordResponses != null && recordResponses.size() > 0) {
            emptyLayout.setVisibility(View.GONE);
            if (adapter != null) {
                adapter.setData(recordResponses);
            }
        } else {
            emptyLayout.setVisibility(View.VISIBLE);
        }
    }

    public static class TyrantHistoryDialogBuilder {
        /**
         * No setter changes this, so the dialog can always be cancelled with the back key or an
         * outside touch.
         */
        private boolean cancelable = true;
        /**
         * May be null if setRecords is never called; updateRecords then shows the empty layout.
         */
        List<ThreeKingdomsGameHistoryRecordResponse> records;


        private Context context;

        public TyrantHistoryDialogBuilder(Context context) {
            this.context = context;
        }

        public TyrantHistoryDialogBuilder setRecords(List<ThreeKingdomsGameHistoryRecordResponse> records) {
            this.records = records;

            return this;
        }

        public TyrantHistoryDialog create() {
            // The explicit theme matches the default used by the one-argument constructor.
            TyrantHistoryDialog dialog = new TyrantHistoryDialog(this.context, R.style.transparent_dialog_in_bottom_theme);

            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(cancelable);

            dialog.updateRecords(records);

            // create shows the dialog itself, so callers only keep the returned reference.
            dialog.show();

            return dialog;
        }
    }
}
