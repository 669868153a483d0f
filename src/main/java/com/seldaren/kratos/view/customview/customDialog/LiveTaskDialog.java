/*
 * Dialog listing task items in a vertical RecyclerView backed by LiveTaskAdapter, with a close
 * icon that dismisses it. The constructor binds views, then centers the window and sets up the
 * list. LiveTaskDialogBuilder creates it with the shade theme, applies cancelability and passes in
 * its task list. Its build method also shows the dialog.
 */
package com.seldaren.kratos.view.customview.customDialog;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.seldaren.kratos.R;
import com.seldaren.kratos.data.api.response.TaskItem;
import com.seldaren.kratos.view.adapter.LiveTaskAdapter;

import java.util.List;

/**
 * 任务列表
 */

public class LiveTaskDialog extends Dialog {
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.screen_layout)
    FrameLayout  mScreenLayout;
    @BindView(R.id.iv_close)
    ImageView    mImgClose;

    private LiveTaskAdapter adapter;
    private Context context;

    public LiveTaskDialog(Context context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.dialog_live_task);
        // Binding must come before setupViews, which reads mImgClose and mRecyclerView. context is
        // assigned before setupViews because the adapter and layout manager need it.
        ButterKnife.bind(this);
        this.context = context;
        setupViews();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    private void setupViews() {
        // Zero decor padding and center gravity, applied through onWindowAttributesChanged.
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        onWindowAttributesChanged(layoutParams);

        mImgClose.setOnClickListener(this::onCloseClick);

        adapter = new LiveTaskAdapter(context);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setAdapter(adapter);

    }

    void onCloseClick(View view) {
        dismiss();
    }


    /**
     * 任务列表
     */
    private void showTasks(List<TaskItem> tasks) {
        if (!tasks.isEmpty()) {
            adapter.setTasks(tasks);
        }
    }


    /**
     * Exposes the container so callers can add content of their own to the dialog.
     */
    public FrameLayout getScreenLayout() {
        return mScreenLayout;
    }

    public LiveTaskAdapter getAdapter() {
        return adapter;
    }

    public static class LiveTaskDialogBuilder {
        /**
         * Stays true, since the builder has no setter for it. It also controls cancelling by a
         * touch outside.
         */
        private boolean          cancelable = true;
        private Context          context;
        private List<TaskItem> tasks;

        public LiveTaskDialogBuilder(Context context) {
            this.context = context;
        }

        public LiveTaskDialogBuilder setTasks(List<TaskItem> tasks){
            this.tasks = tasks;
            return this;
        }

        /**
         * tasks must have been set through setTasks, because showTasks dereferences it. The dialog
         * is shown before it is returned.
         */
        public LiveTaskDialog build() {

            LiveTaskDialog liveTaskDialog = new LiveTaskDialog(context, R.style.shade_dialog_theme);
            liveTaskDialog.setCancelable(cancelable);
            liveTaskDialog.setCanceledOnTouchOutside(cancelable);
            liveTaskDialog.showTasks(tasks);

            liveTaskDialog.show();

            return liveTaskDialog;
        }
    }

}
