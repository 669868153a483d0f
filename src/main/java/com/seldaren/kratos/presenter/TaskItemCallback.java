/*
 * Success callback for claiming one task. It captures the list position, the task id and the row
 * view when the claim is made, so that when the TaskItem arrives
 * TaskCenterPresenter.onReceiveResult can update that same row.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.SuccessCallback;
import com.seldaren.kratos.data.api.response.TaskItem;
import com.seldaren.kratos.view.customview.TaskCenterItemView;

final class TaskItemCallback implements SuccessCallback {
    private final TaskCenterPresenter presenter;
    private final int position;
    private final int taskId;
    /**
     * Passed back to the view as captured; the presenter uses it only if a view is still attached
     * when the result arrives.
     */
    private final TaskCenterItemView itemView;

    private TaskItemCallback(final TaskCenterPresenter presenter,
                             final int position,
                             final int taskId,
                             final TaskCenterItemView itemView) {
        this.presenter = presenter;
        this.position = position;
        this.taskId = taskId;
        this.itemView = itemView;
    }

    public static SuccessCallback create(final TaskCenterPresenter presenter,
                                         final int position,
                                         final int taskId,
                                         final TaskCenterItemView itemView) {
        return new TaskItemCallback(presenter, position, taskId, itemView);
    }

    @Override
    public void onSuccess(Object object) {
        presenter.onReceiveResult(position, taskId, itemView, ((TaskItem) object));
    }
}
