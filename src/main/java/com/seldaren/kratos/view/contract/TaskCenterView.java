/*
 * Shows a TaskInfo and reports changes per task. The completed and received callbacks both carry
 * the list position, task id, a TaskItem and the matching TaskCenterItemView row; received passes
 * the new TaskItem.
 */
package com.seldaren.kratos.view.contract;

import android.content.Context;
import com.seldaren.kratos.data.api.response.TaskInfo;
import com.seldaren.kratos.data.api.response.TaskItem;
import com.seldaren.kratos.view.customview.TaskCenterItemView;

public interface TaskCenterView extends BaseView {
    void finishPage();

    void onTaskCompleted(int position, int taskId, TaskItem taskItem, TaskCenterItemView taskItemView);

    void onTaskReceived(int position, int taskId, TaskItem newTaskItem, TaskCenterItemView taskItemView);

    void showTaskInfo(TaskInfo taskInfo);

    Context getContext();

}
