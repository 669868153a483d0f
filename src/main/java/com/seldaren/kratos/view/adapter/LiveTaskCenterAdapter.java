/*
 * Lists task-center entries under a banner image: position 0 always holds the banner, and every
 * later position maps to the task one index lower. The banner URL and the tasks arrive together
 * through one update call, and a click listener set beforehand is handed to each task row as it is
 * bound. With no tasks nothing is shown, banner included.
 */
package com.seldaren.kratos.view.adapter;

import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.drawee.view.SimpleDraweeView;
import com.seldaren.kratos.KratosApplication;
import com.seldaren.kratos.data.api.response.LiveTaskItem;
import com.seldaren.kratos.view.customview.LiveTaskCenterItemView;

import java.util.ArrayList;
import java.util.List;

public class LiveTaskCenterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<LiveTaskItem> tasks = new ArrayList<>();
    private String bannerUrl;

    private OnTaskClickListener listener;

    public static final int TYPE_BANNER = 0;
    public static final int TYPE_TASK = 1;

    public void setListener(OnTaskClickListener listener) {
        this.listener = listener;
    }

    public void updateBannerAndTasks(String bannerUrl, List<LiveTaskItem> tasks) {
        // The URL is stored even when the tasks are null or empty, but then no notify happens and
        // the old tasks remain, so the new URL shows only on a later rebind.
        this.bannerUrl = bannerUrl;
        if (tasks != null && !tasks.isEmpty()) {
            this.tasks.clear();
            this.tasks.addAll(tasks);
            notifyDataSetChanged();
        }
    }

    /**
     * Returns the adapter's own list, so changes made through it alter what is bound without any
     * notification.
     */
    public ArrayList<LiveTaskItem> getTasks() {
        return tasks;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? TYPE_BANNER : TYPE_TASK;
    }

    // 0号位置为banner
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Views are built on the application context, not the parent's.
        return viewType == TYPE_BANNER ?
                new BannerViewHolder(new SimpleDraweeView(KratosApplication.getAppContext()))
                : new TaskCenterViewHolder(new LiveTaskCenterItemView(KratosApplication.getAppContext()));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_BANNER) {
            ((BannerViewHolder) holder).bannerView.setImageURI(Uri.parse(bannerUrl));
        } else {
            // Positions are shifted by one for the banner: with 3 tasks the count is 4, and
            // position 2 binds tasks.get(1).
            LiveTaskItem liveTaskItem = tasks.get(position - 1);
            // The item records its list index, not its adapter position.
            liveTaskItem.setPosition(position - 1);
            TaskCenterViewHolder taskCenterViewHolder = (TaskCenterViewHolder) holder;
            // A null listener is skipped rather than cleared, so a recycled row keeps any listener
            // it was given earlier.
            if (listener != null) {
                taskCenterViewHolder.taskCenterView.setClickListener(listener);
            }
            taskCenterViewHolder.taskCenterView.setData(liveTaskItem);
        }
    }

    @Override
    public int getItemCount() {
        // Zero when there are no tasks, otherwise one extra slot for the banner.
        return tasks.isEmpty() ? 0 : tasks.size() + 1;
    }

    class TaskCenterViewHolder extends RecyclerView.ViewHolder {

        LiveTaskCenterItemView taskCenterView;

        public TaskCenterViewHolder(LiveTaskCenterItemView itemView) {
            super(itemView);
            taskCenterView = itemView;
        }
    }

    class BannerViewHolder extends RecyclerView.ViewHolder {

        SimpleDraweeView bannerView;

        public BannerViewHolder(View itemView) {
            super(itemView);
            bannerView = (SimpleDraweeView) itemView;
            // Full width, with the height taken from the aspect ratio: at 2.0 a 720 px wide banner
            // is 360 px tall.
            itemView.setLayoutParams(new RecyclerView.LayoutParams(
                    RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
            ((SimpleDraweeView) itemView).setAspectRatio(2.0f);
        }
    }

    public interface OnTaskClickListener {
        void onTaskClick(LiveTaskItem liveTaskItem, LiveTaskCenterItemView taskCenterItemView);
    }
}
