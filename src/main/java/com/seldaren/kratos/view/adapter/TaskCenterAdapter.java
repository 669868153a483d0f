/*
 * Shows task center entries built from the tasks passed to setData, filtered down to the kinds the
 * center lists. Every position reports TYPE_TASK, so each row is built as a TaskCenterItemView and
 * bound from the filtered task at that position; the image holder and its branch serve TYPE_IMAGE.
 * All row views are created with the application context rather than the parent's context.
 */
package com.seldaren.kratos.view.adapter;

import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.drawee.view.SimpleDraweeView;
import com.seldaren.kratos.KratosApplication;
import com.seldaren.kratos.data.api.response.TaskItem;
import com.seldaren.kratos.view.customview.TaskCenterItemView;

import java.util.ArrayList;
import java.util.List;

public class TaskCenterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int TYPE_IMAGE = 0;
    public static final int TYPE_TASK = 1;

    private ArrayList<TaskItem> tasks = new ArrayList<>();
    private TaskCenterClickListener clickListener;
    private String imageUrl;

    public void setClickListener(TaskCenterClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * imageUrl is stored first, so a null or empty list still updates it, while the current tasks
     * are kept and nothing is redrawn.
     */
    public void setData(String imageUrl, List<TaskItem> tasks) {
        this.imageUrl = imageUrl;
        if (tasks == null || tasks.isEmpty()) return;
        this.tasks.clear();
        for (TaskItem task: tasks) {
            // Keeps every task of type 3 and those of type 2 whose status is not 3, and drops
            // every other type; for example, tasks of type 3, type 2 with status 3, and type 2
            // with status 1 leave two rows.
            if (task.getTaskType() == 3 || (task.getTaskType() == 2 && task.getStatus() != 3)) {
                this.tasks.add(task);
            }
        }
        notifyDataSetChanged();
    }

    public ArrayList<TaskItem> getTasks() {
        // Returns the adapter's own list, not a copy, so changes a caller makes to it change the
        // rows.
        return tasks;
    }

    @Override
    public int getItemViewType(int position) {
        return TYPE_TASK;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if(viewType == TYPE_IMAGE) {
            SimpleDraweeView draweeView = new SimpleDraweeView(KratosApplication.getAppContext());
            return new TaskCenterImageHolder(draweeView);
        } else {
            return new TaskCenterItemHolder(new TaskCenterItemView(KratosApplication.getAppContext()));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_IMAGE) {
            ((TaskCenterImageHolder) holder).imageView.setImageURI(Uri.parse(imageUrl));
        } else {
            TaskItem task = tasks.get(position);
            // Stores the row position on the task, so the task carries its position to whatever
            // receives it later.
            task.setPosition(position);
            TaskCenterItemHolder taskHolder = (TaskCenterItemHolder) holder;
            // With no listener set, a recycled view keeps whichever listener it was given before.
            if (clickListener != null) {
                taskHolder.taskItemView.setClickListener(clickListener);
            }
            taskHolder.taskItemView.setData(task);
            taskHolder.taskItemView.setTaskIcon(task.getTaskName());
        }
    }

    @Override
    public int getItemCount() {
        return tasks.isEmpty()? 0: tasks.size();
    }

    class TaskCenterImageHolder extends RecyclerView.ViewHolder {
        SimpleDraweeView imageView;

        public TaskCenterImageHolder(View itemView) {
            super(itemView);
            imageView = (SimpleDraweeView) itemView;
            itemView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            ((SimpleDraweeView) itemView).setAspectRatio(2f);
        }
    }

    class TaskCenterItemHolder extends RecyclerView.ViewHolder {
        TaskCenterItemView taskItemView;

        public TaskCenterItemHolder(TaskCenterItemView itemView) {
            super(itemView);
            taskItemView = itemView;
        }
    }

    public interface TaskCenterClickListener {
        void onTaskClick(TaskItem task, TaskCenterItemView view);
    }
}
