/*
 * Loads the live task list, shows it and caches it in AppPrefs, and falls back to the cached copy
 * when loading fails. It also claims a task's reward, marks the item as received and rebinds its
 * row, or toasts an error. Every view update checks that a view is still attached, because
 * DataClient answers asynchronously.
 */
package com.seldaren.kratos.presenter;

import android.text.TextUtils;

import com.seldaren.kratos.R;
import com.seldaren.kratos.data.api.DataClient;
import com.seldaren.kratos.data.api.response.BaseResponse;
import com.seldaren.kratos.data.api.response.LiveTaskInfo;
import com.seldaren.kratos.data.api.response.LiveTaskItem;
import com.seldaren.kratos.data.cache.AppPrefs;
import com.seldaren.kratos.presenter.impl.BasePresenter;
import com.seldaren.kratos.view.contract.LiveTaskView;
import com.seldaren.kratos.view.customview.LiveTaskCenterItemView;
import com.seldaren.kratos.view.toast.ToastHelper;

import org.greenrobot.eventbus.EventBus;

public class LiveTaskCenterPresenter extends BasePresenter<LiveTaskView> {

    public void refresh(){
        loadTasks();
    }

    public void loadTasks() {
        DataClient.getLiveTasks(
                liveTaskInfo -> onTasksLoaded(liveTaskInfo),
                (code, msg, liveTaskInfo) -> onTasksFailed(code, msg, liveTaskInfo));
    }

    private void onTasksLoaded(LiveTaskInfo liveTaskInfo) {
        if (getView() != null) {
            getView().showTaskInfo(liveTaskInfo);
        } else {
            showCachedTasks();
        }
        // The cache is written after every successful load, so a later failed load can still show
        // this result.
        AppPrefs.setLiveTaskInfo(liveTaskInfo);
    }

    /**
     * The failure data is ignored, and the cached task list is shown instead.
     */
    private <T> void onTasksFailed(DataClient.Code code, String msg, T liveTaskInfo) {
        showCachedTasks();
    }

    private void showCachedTasks() {
        LiveTaskInfo liveTaskInfo = AppPrefs.getLiveTaskInfo();
        // A cached entry is shown only when it has a task list and a view is attached, so an empty
        // cache shows nothing.
        if (liveTaskInfo != null
                && liveTaskInfo.getTaskList() != null
                && getView() != null) {
            getView().showTaskInfo(liveTaskInfo);
        }
    }

    public void receiveReward(LiveTaskItem liveTaskItem, LiveTaskCenterItemView itemView) {
        // The item's date and task number identify the task to the server.
        DataClient.receiveTaskReward(liveTaskItem.getDate(), liveTaskItem.getTaskNo(),
                response -> onRewardReceived(liveTaskItem, itemView, response),
                (code, msg, response) -> onRewardError(code, msg, response));
    }

    private void onRewardReceived(LiveTaskItem liveTaskItem, LiveTaskCenterItemView itemView, BaseResponse response) {
        markReceived(liveTaskItem, itemView);
    }

    private void onRewardError(DataClient.Code code, String msg, BaseResponse response) {
        showError(code, msg);
    }

    private void markReceived(LiveTaskItem liveTaskItem, LiveTaskCenterItemView itemView) {
        if (getView() != null) {
            // The item is changed in place and its row is redrawn. If no view is attached, the
            // status stays as it was.
            liveTaskItem.setStatus(LiveTaskItem.Status.RECEIVED.getCode());
            getView().bindTaskItem(liveTaskItem, itemView);
        }
    }

    private void showError(DataClient.Code code, String msg) {
        // A task-center status error always toasts, using the bundled string when msg is empty.
        // Other codes toast only when the code is non-null and msg is non-empty, so a null code
        // stays silent.
        if (code == DataClient.Code.TASK_CENTER_STATUS_ERROR){
            if (TextUtils.isEmpty(msg)) {
                ToastHelper.showShortRes(R.string.received_task_reward_error);
            } else {
                ToastHelper.showShort(msg);
            }
        }else if (code != null && !TextUtils.isEmpty(msg)) {
            ToastHelper.showShort(msg);
        }
    }

    @Override
    public void detachView() {
        EventBus.getDefault().unregister(this);
        super.detachView();
    }
}
