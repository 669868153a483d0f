/*
 * Drives the task center screen. Tasks are shown first from the copy cached in AppPrefs, then
 * fetched from the server, and each successful fetch replaces the cache. Fetch results come back
 * through TaskInfoCallback and TaskInfoErrorCallback. Claiming a single task goes through
 * receiveTask, whose outcome returns through TaskItemCallback to onReceiveResult or through the
 * shared TaskItemErrorCallback to showReceiveError. A constellation selection arriving over
 * EventBus triggers a reload while a view is attached.
 */
package com.seldaren.kratos.presenter;

import android.text.TextUtils;

import com.seldaren.kratos.R;
import com.seldaren.kratos.data.api.DataClient;
import com.seldaren.kratos.data.api.response.TaskInfo;
import com.seldaren.kratos.data.api.response.TaskItem;
import com.seldaren.kratos.data.cache.AppPrefs;
import com.seldaren.kratos.event.SelectConstellationEvent;
import com.seldaren.kratos.presenter.impl.BasePresenter;
import com.seldaren.kratos.util.EventUtils;
import com.seldaren.kratos.view.contract.TaskCenterView;
import com.seldaren.kratos.view.customview.TaskCenterItemView;
import com.seldaren.kratos.view.toast.ToastHelper;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TaskCenterPresenter extends BasePresenter<TaskCenterView> {

    public void refresh() {
        loadTasks();
    }

    public void loadTasks() {
        // Showing the cache before the network call keeps the screen filled while the request
        // runs; on failure onLoadError shows the same cache again.
        showCachedTasks();
        DataClient.fetchTaskCenter(TaskInfoCallback.create(this), TaskInfoErrorCallback.create(this));
    }

    /**
     * With no view attached, the fallback to showCachedTasks also shows nothing, since it needs a
     * view; the info is cached either way.
     */
    void showTaskInfo(TaskInfo info) {
        if (getView() != null) {
            getView().showTaskInfo(info);
        } else {
            showCachedTasks();
        }
        // Saving after display means the next loadTasks starts from this result.
        AppPrefs.setTaskInfo(info);
    }

    void onLoadError(DataClient.Code code, String message, TaskInfo info) {
        showCachedTasks();
    }

    private void showCachedTasks() {
        TaskInfo info = AppPrefs.getTaskInfo();
        // Cached info whose task list is null is not shown.
        if (info != null && info.getList() != null && getView() != null) {
            getView().showTaskInfo(info);
        }
    }

    /**
     * Reloads the tasks when a constellation has been selected.
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(final SelectConstellationEvent event) {
        if (null != getView()) {
            loadTasks();
        }
    }

    public void receiveTask(final int position, final int taskId, final TaskCenterItemView itemView) {
        DataClient.receiveTaskItem(taskId, TaskItemCallback.create(this, position, taskId, itemView), TaskItemErrorCallback.getInstance());
    }

    /**
     * A null item shows the generic error toast. Status 3 reports the task as received and sends a
     * receive event with the task id as a string. Any other status reports the task as completed.
     * Nothing happens once the view is detached.
     */
    final void onReceiveResult(int position, int taskId, TaskCenterItemView itemView, TaskItem item) {
        if (getView() != null) {
            if (item == null) {
                ToastHelper.showShortRes(R.string.receive_task_error);
            } else if (item.getStatus() == 3) {
                //完成领取
                getView().onTaskReceived(position, taskId, item, itemView);
                EventUtils.getInstance().sendReceiveEvent(getView().getContext(), String.valueOf(taskId));
            } else {
                getView().onTaskCompleted(position, taskId, item, itemView);
            }
        }
    }

    /**
     * Static because the shared error callback holds no presenter. A task-center status error
     * always toasts, falling back to the generic string when the message is empty. Other codes
     * toast only when the code is non-null and the message non-empty, so a null code stays silent.
     */
    static void showReceiveError(DataClient.Code code, String message, TaskItem item) {
        if(code == DataClient.Code.TASK_CENTER_STATUS_ERROR) {
            if (TextUtils.isEmpty(message)) {
                ToastHelper.showShortRes(R.string.receive_task_error);
            } else {
                ToastHelper.showShort(message);
            }
        } else if (code != null && !TextUtils.isEmpty(message)) {
            ToastHelper.showShort(message);
        }
    }

    @Override
    public void detachView() {
        super.detachView();
    }

}
