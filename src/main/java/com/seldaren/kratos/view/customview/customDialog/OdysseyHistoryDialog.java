/*
 * Shows a centred dialog with three win-rate percentages and a vertical list of bout results taken
 * from one OdysseyHistoryResponse. The constructor inflates the layout, looks up the views and
 * sizes the window. Builder.build then fills in the response and shows the dialog. The close
 * button's listener calls onCloseClick, which dismisses it. Data can only be supplied through the
 * Builder, because showResponse is private.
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
import com.seldaren.kratos.data.api.response.OdysseyHistoryResponse;
import com.seldaren.kratos.view.adapter.OdysseyHistoryAdapter;
import com.seldaren.kratos.view.customview.layoutManager.WrapLinearContentLinearLayoutManager;
import com.seldaren.kratos.util.ScreenUtil;

import java.util.List;

public class OdysseyHistoryDialog extends Dialog {
    private RecyclerView recyclerView;
    private ImageView closeButton;
    private TextView tianWinRate;
    private TextView diWinRate;
    private TextView renWinRate;

    private OdysseyHistoryAdapter adapter;

    private Context context;

    /**
     * Defaults to the same transparent theme that the Builder passes explicitly.
     */
    public OdysseyHistoryDialog(Context context) {
        this(context, R.style.transparent_dialog_in_bottom_theme);
    }

    public OdysseyHistoryDialog(Context context, int themeResId) {
        super(context, themeResId);
        // The content view must be set before initViews, because its findViewById calls search
        // this layout.
        setContentView(R.layout.odyssey_history_dialog_layout);
        this.context = context;
        initViews();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    private void initViews() {
        recyclerView = findViewById(R.id.rcv_history_list);
        closeButton = findViewById(R.id.iv_dialog_close);
        tianWinRate = findViewById(R.id.tv_tian_win_rate);
        diWinRate = findViewById(R.id.tv_di_win_rate);
        renWinRate = findViewById(R.id.tv_ren_win_rate);
        closeButton.setOnClickListener(OdysseyDismissListener.create(this));

        WrapLinearContentLinearLayoutManager linearLayoutManager = new WrapLinearContentLinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // The adapter is built with null as its second argument, and bouts are handed to it later
        // through setBouts in showResponse.
        adapter = new OdysseyHistoryAdapter(context, null);

        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);

        // Decor padding is cleared so the content fills the width and height set below.
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        final WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        // Width is four fifths of the screen width and height is seven fifths of that width, both
        // in integer math. A 1080-pixel screen gives 864 wide and 1209 high, since 6048 / 5
        // truncates to 1209.
        layoutParams.width = ScreenUtil.getScreenWidth() * 4 / 5;
        layoutParams.height = layoutParams.width * 7 / 5;
        // The edited gravity and size take effect through onWindowAttributesChanged.
        onWindowAttributesChanged(layoutParams);
    }

    void onCloseClick(View view) {
        dismiss();
    }

    /**
     * A null response leaves every view as laid out. Otherwise the rates are always shown, but the
     * list is updated only for a non-empty bout list, so a null or empty list keeps whatever the
     * adapter already holds.
     */
    private void showResponse(OdysseyHistoryResponse response) {
        if(response == null){
            return;
        }
        showWinRates(response);

        List<OdysseyHistoryResponse.BoutsResult> boutsResults = response.getBoutsResult();
        if (boutsResults != null && boutsResults.size() > 0) {
            if (this.adapter != null) {
                this.adapter.setBouts(boutsResults);
            }
        }
    }

    private void showWinRates(OdysseyHistoryResponse response) {
        // Each rate is a fraction scaled to a whole percent by truncation. For example, 0.456
        // becomes 45.6 and then 45, which is shown as "45%".
        int winRate = (int) (response.getTianRate() * 100.0);
        tianWinRate.setText(winRate + "%");

        winRate = (int) (response.getDiRate() * 100.0);
        diWinRate.setText(winRate + "%");

        winRate = (int) (response.getRenRate() * 100.0);
        renWinRate.setText(winRate + "%");
    }

    public static class Builder {
        /**
         * No setter changes this, so dialogs built here are always cancelable by the back key and
         * by touching outside.
         */
        private boolean cancelable = true;
        private Context context;
        private OdysseyHistoryResponse response;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setResponse(OdysseyHistoryResponse response) {
            this.response = response;
            return this;
        }

        /**
         * Builds, fills and shows the dialog in one step, so the returned dialog is already
         * visible. A null response shows it with the views left unfilled.
         */
        public OdysseyHistoryDialog build() {
            OdysseyHistoryDialog dialog = new OdysseyHistoryDialog(context, R.style.transparent_dialog_in_bottom_theme);
            dialog.setCancelable(this.cancelable);
            dialog.setCanceledOnTouchOutside(this.cancelable);
            dialog.showResponse(response);
            dialog.show();
            return dialog;
        }
    }
}
