/*
 * Displays task items in a RecyclerView, keeping its own copy of the task list and binding each
 * row with its position and the total row count. A single row can be refreshed through a change
 * payload without resetting the whole list.
 */
package com.seldaren.kratos.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.seldaren.kratos.data.api.response.TaskItem;
import com.seldaren.kratos.view.customview.LiveTaskItemView;

import java.util.ArrayList;
import java.util.List;

public class LiveTaskAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private ArrayList<TaskItem> tasks = new ArrayList<>();

    public LiveTaskAdapter(Context context) {
        this.context = context;
    }

    public void setTasks(List<TaskItem> tasks) {
        // Null or empty input is ignored, so the tasks already shown stay on screen rather than
        // the list being cleared.
        if (tasks != null && !tasks.isEmpty()) {
            this.tasks.clear();
            // The tasks are copied into the adapter's own list, so later changes to the caller's
            // list do not affect the rows.
            this.tasks.addAll(tasks);
            notifyDataSetChanged();
        }
    }

    public void updateItemValue(int position, int value) {
        // The payload value is not read here because the payload-aware bind is not overridden;
        // RecyclerView's default then does a full rebind of that row from the stored task.
        notifyItemChanged(position, value);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LiveTaskItemView taskItemView = new LiveTaskItemView(context);
        return new TaskViewHolder(taskItemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TaskViewHolder taskViewHolder = (TaskViewHolder) holder;
        TaskItem taskItem = tasks.get(position);
        taskViewHolder.taskView.bindItem(taskItem, position, getItemCount());
    }

    @Override
    public int getItemCount() {
        return tasks == null ? 0 : tasks.size();
    }

    class TaskViewHolder extends RecyclerView.ViewHolder {

        LiveTaskItemView taskView;

        public TaskViewHolder(LiveTaskItemView itemView) {
            super(itemView);
            taskView = itemView;
        }
    }
}
