/*
 * Adapts a TaskCenterFragment to TaskCenterAdapter.TaskCenterClickListener. The clicked TaskItem
 * and its TaskCenterItemView go straight to the fragment's onTaskItemClick.
 */
package com.seldaren.kratos.view.fragment;

import com.seldaren.kratos.data.api.response.TaskItem;
import com.seldaren.kratos.view.adapter.TaskCenterAdapter;
import com.seldaren.kratos.view.customview.TaskCenterItemView;


final class TaskCenterItemListener implements TaskCenterAdapter.TaskCenterClickListener {
    private final TaskCenterFragment fragment;

    private TaskCenterItemListener(TaskCenterFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Creates a new listener on each call; whatever holds it keeps the fragment reachable.
     */
    public static TaskCenterAdapter.TaskCenterClickListener create(TaskCenterFragment fragment) {
        return new TaskCenterItemListener(fragment);
    }

    private static TaskCenterAdapter.TaskCenterClickListener createInstance(TaskCenterFragment fragment) {
        return new TaskCenterItemListener(fragment);
    }

    @Override
    public void onTaskClick(TaskItem item, TaskCenterItemView itemView) {
        fragment.onTaskItemClick(item, itemView);
    }
}
