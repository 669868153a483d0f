/*
 * Drives a user-detail screen: it loads one user's detail and relation, keeps a local Realm copy
 * in step, and sends follow, blacklist, report, push-setting and group-chat checks through
 * DataClient. initFromIntent must run first, because it sets user and userId, which the request
 * methods read. Network results come back through small callback classes that call package-private
 * handlers here. Many handlers check getView() for null before touching the UI. Realm writes are
 * wrapped in Runnable tasks given to ThreadUtils.runInBackground. Relation changes are also
 * broadcast on EventBus and through SessionManager so other listeners can update.
 */
package com.seldaren.kratos.presenter;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.widget.Toast;

import com.seldaren.kratos.KratosApplication;
import com.seldaren.kratos.R;
import com.seldaren.kratos.chat.SessionManager;
import com.seldaren.kratos.data.api.ApiCallback;
import com.seldaren.kratos.data.api.DataClient;
import com.seldaren.kratos.data.api.response.BaseSingleResponse;
import com.seldaren.kratos.data.api.response.CheckCreateGroup;
import com.seldaren.kratos.data.api.response.FollowResponse;
import com.seldaren.kratos.data.api.response.PushSettingKey;
import com.seldaren.kratos.data.api.response.RelationType;
import com.seldaren.kratos.data.api.response.User;
import com.seldaren.kratos.data.api.response.UserDetailInfo;
import com.seldaren.kratos.data.api.response.realm.RealmUserDetailInfo;
import com.seldaren.kratos.event.BlackUserRelationEvent;
import com.seldaren.kratos.event.FollowEvent;
import com.seldaren.kratos.event.PopularUserOperationEvent;
import com.seldaren.kratos.event.RelationTypeChangeEvent;
import com.seldaren.kratos.navigation.Navigator;
import com.seldaren.kratos.presenter.impl.BasePresenter;
import com.seldaren.kratos.util.EventUtils;
import com.seldaren.kratos.util.NetworkUtil;
import com.seldaren.kratos.util.ThreadUtils;
import com.seldaren.kratos.view.contract.ChatUserSetView;
import com.seldaren.kratos.view.customview.customDialog.UserExitAlertDialog;
import com.seldaren.kratos.view.toast.ToastHelper;

import org.greenrobot.eventbus.EventBus;

import io.realm.Realm;

public class UserDetailPresenter extends BasePresenter<ChatUserSetView>{
    /**
     * Copied from user in initFromIntent. The fetch, follow and push-setting requests use it,
     * while blacklist and report read user.getUserId() directly.
     */
    private int userId;
    /**
     * Set only by initFromIntent. It is also sent along with every changeRelation call and opened
     * by the create-group navigation.
     */
    private User user;      //用户信息
    /**
     * Created the first time USER_STATE_INVALID arrives and kept afterwards, so repeated failures
     * show the same dialog again rather than stacking new ones.
     */
    private AlertDialog stateInvalidDialog;
    /**
     * Holds the latest create-group error dialog. It is set back to null only when dismissDialog
     * finds it showing.
     */
    private Dialog errorDialog;
    /**
     * True while a create-group check is in flight, so further checkCreateGroup calls are dropped
     * instead of sending duplicate requests. Both callback paths reset it.
     */
    private boolean checkingCreateGroup = false;


    @Override
    public void attachView(ChatUserSetView view){
        super.attachView(view);
    }

    @Override
    public void detachView() {
        super.detachView();
        // Checks registration first, so detaching works whether or not this presenter subscribed
        // to EventBus.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * 获取传进来的数据
     * 成员变量 user<---传过来的User
     * 成员变量  userId<--user.userID
     */
    public void initFromIntent(Intent intent){
        // Reads a Serializable User from the "user" extra. userId is copied from it before the
        // fetch starts, so the request uses that id.
        user = (User) intent.getSerializableExtra("user");
        userId = user.getUserId();
        fetchUserDetail();
    }

    /**
     * 请求双方用户信息和关系信息
     * 成员变量 userId
     * success:showUserDetail
     * error:onUserDetailFetched
     */
    private void fetchUserDetail() {
        DataClient.getUserDetail(userId, ShowUserDetailCallback.of(this), UserDetailErrorCallback.of(this));
    }

    /**
     * 请求失败的回调
     */
    final void onUserDetailFetched(DataClient.Code code, String message, UserDetailInfo data) {
        // Only the code is used here; the message and data are not read, and codes other than
        // USER_STATE_INVALID produce no feedback.
        handleFetchError(code);

    }

    /**
     * 保存和渲染用户信息
     */
    void showUserDetail(@NonNull UserDetailInfo data) {
        // The Realm save is queued before rendering, so the local copy is updated even when the
        // view is already gone and rendering is skipped.
        saveUserDetailInBackground(data);
        renderUserDetail(data);
    }

    /**
     * 渲染用户详细信息
     */
    private void renderUserDetail(UserDetailInfo data) {
        if (getView() != null) {
            getView().onRelationLoaded(data.getRelation());
            // The blacklist state receives the same raw relation code as the relation state.
            // onUnfollowed and onBlacked later pass the explicit UNFOLLOW or BLACK code instead.
            getView().onBlacklistLoaded(data.getRelation());
            getView().onDndLoaded(data.getRemind());
            getView().setUserDetailInfo(data);
        }
    }

    /**
     * runnable 保存用户信息
     */
    private void saveUserDetailInBackground(UserDetailInfo userDetail) {
        // Wraps the write in UserDetailSaveTask, so saveUserDetailToRealm runs from
        // ThreadUtils.runInBackground and opens its own Realm there.
        ThreadUtils.runInBackground(UserDetailSaveTask.of(this, userDetail));
    }

    /**
     * 保存用户信息到realm
     */
    void saveUserDetailToRealm(UserDetailInfo userDetail) {
        // A Realm instance is obtained on whichever thread runs this method. closeRealm in finally
        // releases it even when the copy throws.
        Realm realm = Realm.getDefaultInstance();
        try {
            realm.beginTransaction();
            // copyToRealmOrUpdate inserts or overwrites by primary key, so repeated fetches of the
            // same user replace the stored row instead of adding another.
            realm.copyToRealmOrUpdate(userDetail.getRealmData());
            realm.commitTransaction();
        } finally {
            closeRealm(realm);
        }
    }

    /**
     * 关闭realm
     */
    private void closeRealm(@NonNull Realm realm) {
        // When realm.isClosed() is false, commitIfInTransaction runs before close(). When it is true,
        // neither runs.
        if (!realm.isClosed()) {
            commitIfInTransaction(realm);
            realm.close();
        }
    }

    private void commitIfInTransaction(@NonNull Realm realm) {
        // Commits only when a transaction is still open, for example when a write threw between
        // beginTransaction and commitTransaction. After a normal commit this does nothing.
        if (realm.isInTransaction()) {
            realm.commitTransaction();
        }
    }

    /**
     * 请求失败回调
     */
    private void handleFetchError(@NonNull DataClient.Code code) {
        if (code == DataClient.Code.USER_STATE_INVALID) {
            showStateInvalidDialog();
        }
    }

    /**
     * 显示用户状态失效对话框
     */
    private void showStateInvalidDialog() {
        if (getView() != null) {
            // On the first call the dialog is built and shown by the builder's show(). On later
            // calls the kept dialog is shown again.
            if (stateInvalidDialog == null) {
                createStateInvalidDialog();
            } else {
                stateInvalidDialog.show();
            }
        }
    }

    /**
     * 创建用户状态失效对话框
     */
    private void createStateInvalidDialog() {
        String message = getStringRes(R.string.user_state_invalid);
        // setCancelable(false) means back presses and outside taps cannot dismiss the dialog. The
        // only way out is the confirm button, which closes the page.
        stateInvalidDialog = new AlertDialog.Builder(getView().getContext())
                .setCancelable(false)
                .setTitle(message)
                .setPositiveButton(getStringRes(R.string.confirm), createStateInvalidListener()) //自定义对话框确定按钮
                .show();
    }

    /**
     * 对话框内部监听器
     */
    private DialogInterface.OnClickListener createStateInvalidListener() {
        return StateInvalidClickListener.of(this);
    }

    /**
     * Called from StateInvalidClickListener. It dismisses the kept dialog and then asks the view
     * to close the page. It requires an attached view, because getView() is not checked here.
     */
    void onStateInvalidConfirmed(DialogInterface dialogInterface, int i) {
        stateInvalidDialog.dismiss();
        getView().closePage();
    }

    private String getStringRes(int resId) {
        // Resolves the text through the view's context, so every caller needs an attached view.
        return getView().getContext().getResources().getString(resId);
    }

    /**
     * 发送关注信息
     * 星标关注或普通关注
     */
    public void toggleFollow(boolean starred) {
        // A starred follow sends the STARFRIEND code and a plain follow sends FOLLOWED. The same
        // flag is also passed to FollowToggledCallback.of.
        DataClient.changeRelation(userId, getRelationCode(starred), user, FollowToggledCallback.of(this, starred),
                FollowErrorCallback.getInstance());
    }

    /**
     * success:showFollowToast postRelationChange
     */
    void onFollowToggled(boolean starred, FollowResponse data) {
        // Posts a FollowEvent for this user, shows the toast for the chosen mode, then publishes
        // the new relation. The response data is not read.
        EventBus.getDefault().post(new FollowEvent(0, userId));
        showFollowToast(starred);
        postRelationChange(starred);
    }

    /**
     * Has no body, so a failed follow leaves the UI and the stored relation unchanged.
     */
    static void ignoreFollowError(DataClient.Code code, String message, FollowResponse data) {
    }

    /**
     * 根据传入获取关系代码
     */
    private int getRelationCode(boolean starred) {
        return starred ? RelationType.STARFRIEND.getCode() : RelationType.FOLLOWED.getCode();
    }

    /**
     * 显示关注toast
     */
    private void showFollowToast(boolean isStarFollow) {
        if (getView() != null) {
            if (isStarFollow) {
                EventUtils.getInstance().trackAddStarFollow(getView().getContext());
                ToastHelper.showShortRes(R.string.add_follows_star_success);
            } else {
                EventUtils.getInstance().trackRemoveStarFollow(getView().getContext());
                ToastHelper.showShortRes(R.string.remove_follows_star_success);
            }
        }
    }

    /**
     * 将关系change事件发送出去
     */
    private void postRelationChange(boolean starred) {
        // Publishes the relation that getRelationCode chose for the same flag: STARFRIEND when
        // starred is true, FOLLOWED when it is false.
        SessionManager.publishRelationChange(new RelationTypeChangeEvent(userId, starred ?
                RelationType.STARFRIEND : RelationType.FOLLOWED));
    }

    /**
     * 群聊检查
     * success:onCreateGroupChecked
     */
    public void checkCreateGroup() {
        // With no network connection the check is skipped entirely, and no message is shown.
        if (NetworkUtil.isNetworkAvailable(KratosApplication.getAppContext())) {
            requestCreateGroupCheck();
        }
    }

    private void requestCreateGroupCheck() {
        // For example, two quick taps send only one request, because the second finds the flag
        // still set and returns at once.
        if (!checkingCreateGroup) {
            checkingCreateGroup = true;

            // The anonymous callback captures this presenter and clears checkingCreateGroup on
            // both paths, so the next call can send a new request.
            DataClient.checkCreateGroup(new ApiCallback<BaseSingleResponse<CheckCreateGroup>>() {

                @Override
                public void onSuccess(BaseSingleResponse<CheckCreateGroup> data) {
                    onCreateGroupChecked(data);
                    checkingCreateGroup = false;
                }

                @Override
                public void onFailure(DataClient.Code code, String message, BaseSingleResponse<CheckCreateGroup> data) {
                    // A failed check shows nothing; only the in-flight flag is reset.
                    checkingCreateGroup = false;
                }

            });
        }
    }

    private void onCreateGroupChecked(BaseSingleResponse<CheckCreateGroup> data) {
        if (getView() != null) {
            if (isCreateGroupAllowed(data)) {
                openCreateGroup();
            } else {
                showCreateGroupError(data);
            }
        }
    }

    private boolean isCreateGroupAllowed(BaseSingleResponse<CheckCreateGroup> data) {
        // Allowed only when the response's code field equals 200. Any other value takes the error
        // path, which uses the server-supplied title and content.
        return data.getCode().code == 200;
    }

    /**
     * 打开创建群聊
     */
    private void openCreateGroup() {
        EventUtils.getInstance().trackCreateGroupEntry(getView().getContext());
        Navigator.openChatGroupCreateForUser(getView().getContext(), user);
    }

    /**
     * 显示创建聊天组出错
     */
    private void showCreateGroupError(@NonNull BaseSingleResponse<CheckCreateGroup> data) {
        // The title and content come from the response data, and they feed both the dialog and the
        // failure tracking.
        final String title = data.getData().getTitle();
        String subtitle = data.getData().getContent();
        showCreateGroupErrorDialog(title, subtitle);
        trackCreateGroupFailure(title);
    }

    /**
     * 跟踪创建聊天组失败
     */
    private void trackCreateGroupFailure(String title) {
        // A title containing the first phrase tracks "1", and one containing the second tracks
        // "2". The first check wins if both phrases appear, and other titles are not tracked.
        if (title.contains("等级不足")) {
            EventUtils.getInstance().trackCreateGroupBlock(getView().getContext(), "1");
        } else if (title.contains("名额已满")) {
            EventUtils.getInstance().trackCreateGroupBlock(getView().getContext(), "2");
        }
    }

    /**
     * 显示创建聊天组异常对话框
     */
    public void showCreateGroupErrorDialog(String dialogTitle, String dialogContent) {
        // Each call replaces errorDialog with a new dialog. Its OK button routes through
        // ErrorDialogClickListener to onErrorDialogConfirmed.
        errorDialog = new UserExitAlertDialog.Builder(getView().getContext())
                .setIconRes(R.drawable.alert_create_group_error)
                .setCancelable(true)
                .setTitleText(dialogTitle)
                .setSubtitle(dialogContent)
                .setOkButton(R.string.know, ErrorDialogClickListener.of(this))
                .createOkOnly();
    }

    void onErrorDialogConfirmed(DialogInterface dialogInterface, int i) {
        dismissErrorDialog();
    }

    private void dismissErrorDialog() {
        // Only a dialog that is showing is dismissed and released. A dialog already hidden some
        // other way keeps its reference until the next showCreateGroupErrorDialog overwrites it.
        if (errorDialog != null && errorDialog.isShowing()) {
            errorDialog.dismiss();
            errorDialog = null;
        }
    }

    /**
     * 加入或移出黑名单
     */
    public void setBlacklisted(boolean blacklisted) {
        if (user != null) {
            // Removing a user from the blacklist sends UNFOLLOW, not a follow state. The code is
            // mapped back through codeNumOf, and RelationChangeCallback carries the result to
            // onRelationChanged.
            int relationCode = blacklisted ? RelationType.BLACK.getCode() : RelationType.UNFOLLOW.getCode();
            RelationType relation = RelationType.codeNumOf(relationCode);
            DataClient.changeRelation(user.getUserId(), relationCode, user, RelationChangeCallback.of(this, relation),
                    RelationChangeErrorCallback.getInstance());
        }
    }

    /**
     * 根据关系更新状态
     */
    void onRelationChanged(RelationType relation, FollowResponse data) {
        // The response data is ignored. The relation applied is the one requested, not one read
        // from the response.
        applyRelationType(relation);
    }

    static void ignoreRelationError(DataClient.Code code, String message, FollowResponse data) {
    }

    private void applyRelationType(RelationType relation) {
        // Returns without any update when the view is gone or has no context.
        if(getView() == null || getView().getContext() == null)
            return;

        // Only UNFOLLOW and BLACK have side effects. Every relation ends with updateRelation.
        switch (relation) {
            case UNFOLLOW:
                // for case black to unfollowed
                onUnfollowed();
                break;
            case BLACK:
                onBlacked();
                break;
            default:
                break;
        }
        getView().updateRelation(relation);
    }

    /**
     * 取关的时候发送事件和根据关系将状态存储
     */
    private void onUnfollowed() {
        // Shows the removed-from-blacklist toast, broadcasts an unFollowed status and a
        // FollowEvent, stores and publishes UNFOLLOW, and reports the UNFOLLOW code to
        // onBlacklistLoaded.
        ToastHelper.showLongRes(R.string.remove_from_black);
        postPopularUserStatus(PopularUserOperationEvent.OperationStatus.unFollowed);
        saveRelationType(RelationType.UNFOLLOW);
        getView().onBlacklistLoaded(RelationType.UNFOLLOW.getCode());
    }

    /**
     * 将事件发送出去
     */
    private void postPopularUserStatus(PopularUserOperationEvent.OperationStatus operationType) {
        // Both events carry user.getUserId(). The FollowEvent's first argument is 0 here, as it is
        // in onFollowToggled.
        EventBus.getDefault().post(new PopularUserOperationEvent(user.getUserId(), operationType));
        EventBus.getDefault().post(new FollowEvent(0, user.getUserId()));
    }

    /**
     * 保存关系并将事件发送出去
     */
    private void saveRelationType(RelationType relation) {
        // The Realm update runs in the background, while the SessionManager event is published at
        // once, so listeners can receive the event before the local row changes.
        saveRelationInBackground(user.getUserId(), relation);
        SessionManager.publishRelationChange(new RelationTypeChangeEvent(user.getUserId(), relation));
    }

    /**
     * 用户变动黑名单的时候
     */
    private void onBlacked() {
        ToastHelper.showLongRes(R.string.blacked);
        // Blacklisting posts the same unFollowed status as unfollowing does, and then also posts a
        // BlackUserRelationEvent.
        postPopularUserStatus(PopularUserOperationEvent.OperationStatus.unFollowed);
        saveRelationType(RelationType.BLACK);
        EventBus.getDefault().post(new BlackUserRelationEvent(user.getUserId()));
        getView().onBlacklistLoaded(RelationType.BLACK.getCode());
    }

    /**
     * 将关系变化信息保存到realm
     */
    private void saveRelationInBackground(int targetUserId, RelationType relationCode) {
        // Wraps the write in RelationChangeTask, so saveRelationToRealm runs through
        // ThreadUtils.runInBackground with its own Realm.
        ThreadUtils.runInBackground(RelationChangeTask.of(this, targetUserId, relationCode));
    }

    /**
     * 将变化的关系保存到realm
     */
    void saveRelationToRealm(int targetUserId, RelationType relationCode) {
        Realm realm = Realm.getDefaultInstance();
        try {
            // Looks up the cached row by its id field. If saveUserDetailToRealm never stored this
            // user, nothing is written locally.
            RealmUserDetailInfo userDetail = realm.where(RealmUserDetailInfo.class)
                    .equalTo("id", targetUserId)
                    .findFirst();
            if (userDetail != null) {
                // The transaction opens only after the row is found, so a missing row leaves no
                // transaction for closeRealm to commit.
                realm.beginTransaction();
                userDetail.setRelation(relationCode.getCode());
                realm.commitTransaction();
            }
        } finally {
            closeRealm(realm);
        }
    }

    /**
     * 汇报用户违规
     * success onReported
     */
    public void reportUser() {
        // The second argument is passed as null. Success shows a toast through onReported, and
        // failure goes to ReportErrorCallback.
        DataClient.reportUser(user.getUserId(), null, ReportCallback.of(this),
                ReportErrorCallback.getInstance());
    }

    /**
     * 提示用户违规事件
     */
    void onReported(Void data) {
        // The toast needs the view's context, so it is skipped once the view has detached.
        if (getView() != null) {
            Toast.makeText(getView().getContext(), R.string.reported, Toast.LENGTH_SHORT)
                    .show();
        }
    }

    static void ignoreReportError(DataClient.Code code, String message, Void data) {
    }

    /**
     * 设置消息通知
     */
    public void setMessageNotify(boolean starred) {
        // starred is the requested state for PushSettingKey.MESSAGE_NOTIFY on this userId, and it
        // is echoed back to onMessageNotifySet.
        DataClient.setPushSetting(PushSettingKey.MESSAGE_NOTIFY, starred, userId,
                PushSettingCallback.of(this, starred), PushSettingErrorCallback.getInstance());
    }

    /**
     * 设置消息通知
     */
    void onMessageNotifySet(boolean starred, Void data) {
        // The success toast shows even without a view. The view then receives the inverse flag;
        // for example, starred=true gives onRemindChanged(false).
        ToastHelper.showShortRes(R.string.set_suss);
        if (getView() != null) {
            getView().onRemindChanged(!starred);
        }
    }

    /**
     * 设置消息通知失败
     */
    static void onMessageNotifyError(DataClient.Code code, String message, Void data) {
        // Static, so it can only show a toast; the view's state is left unchanged.
        ToastHelper.showShortRes(R.string.set_fiald);
    }
}
