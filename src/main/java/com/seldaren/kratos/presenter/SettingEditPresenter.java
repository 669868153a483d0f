/*
 * Edits either a group's name or remind text or one field of the current user, chosen by what the
 * launching intent carries. loadFromIntent must run first: a group_info extra selects group mode,
 * otherwise a setting item is read. saveContent sends the update through DataClient with small
 * callback classes that route back here. Group successes write the returned group to Realm and
 * post a ChangeGroupInfoEvent, while group failures only show a toast. A successful user update
 * triggers a reload of the user's detail info, which is stored in AppPrefs and posted as a
 * ChangeUserDataEvent.
 */
package com.seldaren.kratos.presenter;

import android.content.Intent;
import android.text.TextUtils;

import com.seldaren.kratos.R;
import com.seldaren.kratos.data.api.DataClient;
import com.seldaren.kratos.data.api.response.CreateGroupResult;
import com.seldaren.kratos.data.api.response.Group;
import com.seldaren.kratos.data.api.response.User;
import com.seldaren.kratos.data.api.response.UserDetailInfo;
import com.seldaren.kratos.data.api.response.realm.RealmSessionDetail;
import com.seldaren.kratos.data.cache.AppPrefs;
import com.seldaren.kratos.event.ChangeGroupInfoEvent;
import com.seldaren.kratos.event.ChangeUserDataEvent;
import com.seldaren.kratos.presenter.impl.BasePresenter;
import com.seldaren.kratos.util.EventUtils;
import com.seldaren.kratos.view.contract.SettingView;
import com.seldaren.kratos.view.toast.ToastHelper;

import org.greenrobot.eventbus.EventBus;

public class SettingEditPresenter extends BasePresenter<SettingView> {
    /**
     * Non-null means group mode; settingItem then stays null.
     */
    private Group group;
    /**
     * In group mode true edits the name and false the remind; a missing extra means name.
     */
    private boolean isGroupName = true;
    /**
     * Set only in user mode; saveContent reads its content type.
     */
    private SettingFragmentPresenter.Item settingItem;

    public void loadFromIntent(Intent intent) {
        this.group = (Group) intent.getSerializableExtra("group_info");
        if (this.group != null) {
            this.isGroupName = intent.getBooleanExtra("group_info_is_name", true);
            getView().showGroup(this.group, this.isGroupName);
            return;
        }
        this.settingItem = (SettingFragmentPresenter.Item) intent.getSerializableExtra("extra_key_setting_item");
        getView().showItem(this.settingItem);
    }

    public void saveContent(String str) {
        // Empty or null input is allowed only for a user's DESCRIPTION and becomes ""; a group's
        // name or nickname and other content types show a toast and save nothing.
        if (TextUtils.isEmpty(str)) {
            // group is tested first so the short circuit skips settingItem, which is null in group
            // mode.
            if (this.group != null || this.settingItem.getContentType() != SettingFragmentPresenter.Item.ContentType.DESCRIPTION) {
                ToastHelper.showShortRes(R.string.content_cannot_empty);
                return;
            }
            str = "";
        }
        if (this.group != null) {
            if (this.isGroupName) {
                // Each mode has its own success and failure pair; the success callback keeps str
                // so it can be posted in the change event.
                DataClient.updateGroup(this.group.getId(), str, "", GroupEditCallback.of(this, str), EmptyGroupEditCallback.getInstance());
            } else {
                DataClient.updateGroup(this.group.getId(), str, this.group.getRemind(), GroupRemindCallback.of(this, str), EmptyGroupRemindCallback.getInstance());
            }
        } else {
            User build;
            switch (this.settingItem.getContentType()) {
                case NICK_NAME:
                    build = new com.seldaren.kratos.data.api.response.User.Builder().setNickName(str).build();
                    break;
                case DESCRIPTION:
                    build = new com.seldaren.kratos.data.api.response.User.Builder().setDescription(str).build();
                    break;
                default:
                    build = null;
                    break;
            }
            // The flag is true only for a DESCRIPTION edit; on success GroupRefreshCallback calls
            // onUserUpdated.
            DataClient.updateUser(build, this.settingItem.getContentType() == SettingFragmentPresenter.Item.ContentType.DESCRIPTION, GroupRefreshCallback.of(this), null);
        }
    }

    /**
     * Saves the returned group, posts the submitted name with isGroupName (true here), and logs
     * the change and hides loading only while a view is attached.
     */
    final void onGroupNameEdited(String str, CreateGroupResult createGroupResult) {
        saveGroup(createGroupResult.getGroup());
        EventBus.getDefault().post(new ChangeGroupInfoEvent(str, this.isGroupName));
        if (getView() != null) {
            EventUtils.getInstance().logGroupNameChanged(getView().getContext());
            getView().hideLoading();
        }
    }

    /**
     * Static so the shared EmptyGroupEditCallback needs no presenter; an empty message shows no
     * toast.
     */
    static void onGroupNameEditFailed(DataClient.Code code, String str, CreateGroupResult createGroupResult) {
        if (!TextUtils.isEmpty(str)) {
            ToastHelper.showShort(str);
        }
    }

    /**
     * Same steps as a name success without the log call; isGroupName is false here, so the event
     * marks a remind change.
     */
    final void onGroupRemindEdited(String str, CreateGroupResult createGroupResult) {
        saveGroup(createGroupResult.getGroup());
        EventBus.getDefault().post(new ChangeGroupInfoEvent(str, this.isGroupName));
        if (getView() != null) {
            getView().hideLoading();
        }
    }

    /**
     * Static so the shared EmptyGroupRemindCallback needs no presenter; an empty message shows no
     * toast.
     */
    static void onGroupRemindEditFailed(DataClient.Code code, String str, CreateGroupResult createGroupResult) {
        if (!TextUtils.isEmpty(str)) {
            ToastHelper.showShort(str);
        }
    }

    void onUserUpdated(Void voidR) {
        // After the update succeeds, the user's detail info is reloaded with a success callback
        // bound to this presenter and no failure callback.
        DataClient.loadUserDetailInfo(-1, SettingUserDetailCallback.of(this), null);
    }

    void onUserDetailInfoLoaded(UserDetailInfo userDetailInfo) {
        // Stored before the event is posted, so any handler that reads AppPrefs on delivery sees
        // the new info.
        AppPrefs.setUserDetailInfo(userDetailInfo);
        EventBus.getDefault().post(new ChangeUserDataEvent(userDetailInfo.getUserBasicInfo()));
        if (getView() != null) {
            // Only user mode reaches here, so settingItem is the item just edited.
            getView().removeItem(this.settingItem);
        }
    }

    /**
     * All writes run between realm.beginTransaction() and realm.commitTransaction(). The instance obtained here is closed before
     * returning.
     */
    private void saveGroup(Group group) {
        io.realm.Realm realm = io.realm.Realm.getDefaultInstance();
        realm.beginTransaction();
        realm.copyToRealmOrUpdate(group.getRealmData());
        // gid is matched against the group id boxed to Integer; with no matching session only the
        // group row is written.
        RealmSessionDetail realmSessionDetail = (RealmSessionDetail) realm.where(RealmSessionDetail.class).equalTo("gid", Integer.valueOf(group.getId())).findFirst();
        if (realmSessionDetail != null) {
            realmSessionDetail.setGroup(group);
            realm.copyToRealmOrUpdate(realmSessionDetail);
        }
        realm.commitTransaction();
        realm.close();
    }
}
