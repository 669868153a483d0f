/*
 * Centered dialog listing game history records in a RecyclerView, with an empty-state layout and a
 * close button. The constructor inflates the layout and wires the list. HistoryRecordDialogBuilder
 * then applies cancelability, passes in the records and shows the dialog, so callers use build
 * rather than show.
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
import com.seldaren.kratos.data.api.response.GameHistoryRecordResponse;
import com.seldaren.kratos.util.ScreenUtil;
import com.seldaren.kratos.view.adapter.GameHistoryAdapter;
import com.seldaren.kratos.view.customview.layoutManager.WrapLinearContentLinearLayoutManager;

import java.util.List;

public class HistoryRecordDialog extends Dialog {

    private Context context;
    private ImageView closeButton;
    private RecyclerView recyclerView;
    private GameHistoryAdapter adapter;
    private LinearLayout emptyView;



    public HistoryRecordDialog(Context context) {
        this(context,R.style.transparent_dialog_in_bottom_theme);
    }


    /**
     * setContentView has to precede initViews, because findViewById returns views only from
     * content that is already set.
     */
    public HistoryRecordDialog(Context context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.live_history_record_layout);
        this.context = context;
        initViews();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    /*
    * 初始化页面
    * */

    private void initViews() {
        // The RecyclerView id is spelled history_recrod_recyclerView in the layout; renaming
        // either side alone makes the lookup return null.
        recyclerView = (RecyclerView) findViewById(R.id.history_recrod_recyclerView);
        closeButton = (ImageView) findViewById(R.id.iv_dialog_close);
        emptyView = (LinearLayout) findViewById(R.id.empty_layout);
        // The close button dismisses the dialog through onCloseClick.
        closeButton.setOnClickListener(HistoryRecordCloseClickListener.of(this));
        WrapLinearContentLinearLayoutManager layoutManager = new WrapLinearContentLinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        adapter = new GameHistoryAdapter(context);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // Removing the decor padding lets the width below be the dialog's full visible width.
        getWindow().getDecorView().setPadding(0,0,0,0);
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        // Multiplying before dividing keeps integer precision: a 1080-pixel screen gives 1080*4/5
        // = 864.
        layoutParams.width = ScreenUtil.getScreenWidth()*4/5;
        // The params are the object returned by getAttributes, edited in place and then reported
        // so the window's layout is updated.
        onWindowAttributesChanged(layoutParams);
    }


    void onCloseClick(View view){
        dismiss();
    }

    /*
    * 展示数据
    * */
    private void showRecords(List<GameHistoryRecordResponse> recordResponses){
        if(recordResponses != null && recordResponses.size() > 0){
            emptyView.setVisibility(View.GONE);
            if (adapter != null)
            adapter.setRecords(recordResponses);
        }else {
            emptyView.setVisibility(View.VISIBLE);
        }

    }

    //dialog的构建类
    public static class HistoryRecordDialogBuilder{

        /**
         * Cancelable has no setter and stays true, so back presses and touches outside always
         * close dialogs built here.
         */
        private Context context;
        private boolean cancelable = true;
        List<GameHistoryRecordResponse> records;

        public HistoryRecordDialogBuilder(Context context){
            this.context = context;
        }


        /**
         * Returns the builder for chaining; a null list is allowed and leads to the empty state.
         */
        public HistoryRecordDialogBuilder records(List<GameHistoryRecordResponse> records){
            this.records = records;
            return this;
        }

        /**
         * Uses the same bottom theme as the one-argument constructor. The dialog is already shown
         * on return, so calling show again is not needed.
         */
        public HistoryRecordDialog build(){
            HistoryRecordDialog dialog = new HistoryRecordDialog(context,R.style.transparent_dialog_in_bottom_theme);
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(cancelable);
            dialog.showRecords(records);
            dialog.show();
            return dialog;
        }




    }
}
