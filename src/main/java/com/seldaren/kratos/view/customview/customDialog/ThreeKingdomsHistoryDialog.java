/*
 * Shows a centred dialog listing Three Kingdoms game history records, or an empty-state layout
 * when the list is null or empty. The constructor inflates the layout, finds the views and sizes
 * the window width. Builder.build then supplies the records and shows the dialog. The close button
 * dismisses it through ThreeKingdomsDismissListener.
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
import com.seldaren.kratos.data.api.response.ThreeKingdomsGameHistoryRecordResponse;
import com.seldaren.kratos.util.ScreenUtil;
import com.seldaren.kratos.view.adapter.LiveThreeKingdomsHistoryAdapter;

import java.util.List;

public class ThreeKingdomsHistoryDialog extends Dialog {
    private RecyclerView recyclerView;
    private ImageView closeButton;
    private LinearLayout emptyLayout;
    private Context context;
    private LiveThreeKingdomsHistoryAdapter adapter;

    /**
     * Defaults to the same transparent theme that the Builder passes explicitly.
     */
    public ThreeKingdomsHistoryDialog(Context context) {
        this(context, R.style.transparent_dialog_in_bottom_theme);
    }

    public ThreeKingdomsHistoryDialog(Context context, int themeResId) {
        super(context, themeResId);
        // The layout must be set before initViews, whose findViewById calls search it.
        setContentView(R.layout.live_three_kingdoms_history_record_dialog);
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
        closeButton.setOnClickListener(ThreeKingdomsDismissListener.create(this));

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        adapter = new LiveThreeKingdomsHistoryAdapter(context);

        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);

        // Decor padding is cleared and only the width is set, so the height is left to the theme
        // and layout.
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        final WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        // Four fifths of the screen width, truncated by integer division; for example, a
        // 1080-pixel screen gives 864.
        layoutParams.width = ScreenUtil.getScreenWidth() * 4 / 5;
        onWindowAttributesChanged(layoutParams);
    }

    void onCloseClick(View view) {
        dismiss();
    }
    /**
     * Non-empty records hide the empty layout and go to the adapter. Null or an empty list shows
     * the empty layout and leaves the adapter untouched.
     */
    private void showRecords(List<ThreeKingdomsGameHistoryRecordResponse> records) {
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
         * No setter changes this, so built dialogs always cancel on the back key and on a touch
         * outside.
         */
        private boolean cancelable = true;
        private Context context;
        List<ThreeKingdomsGameHistoryRecordResponse> records;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setRecords(List<ThreeKingdomsGameHistoryRecordResponse> records) {
            this.records = records;
            return this;
        }

        /**
         * Creates, fills and shows the dialog in one step, so the returned dialog is already
         * visible, and without records it opens in its empty state.
         */
        public ThreeKingdomsHistoryDialog build() {
            ThreeKingdomsHistoryDialog diaog = new ThreeKingdomsHistoryDialog(context, R.style.transparent_dialog_in_bottom_theme);
            diaog.setCancelable(this.cancelable);
            diaog.setCanceledOnTouchOutside(this.cancelable);
            diaog.showRecords(records);
            diaog.show();
            return diaog;
        }
    }

}
