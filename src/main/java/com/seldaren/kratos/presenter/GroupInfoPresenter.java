/*
 * Backs a group settings screen: loadGroupFromIntent reads the Group extra, shows it, fills the
 * member list from the Realm cache and then asks DataClient for the member list, whose reply
 * replaces the list and hands a cache rewrite to ThreadUtils.execute. While a view is attached,
 * EventBus events for name or nickname changes, invites and exits update the same in-memory group
 * and members. Setting, avatar and exit requests return through callbacks that write the changed
 * Group to Realm or remove it. loadGroupFromIntent must run before any handler or request that
 * reads group, which is null until then.
 */
package com.seldaren.kratos.presenter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;

import com.seldaren.kratos.KratosApplication;
import com.seldaren.kratos.R;
import com.seldaren.kratos.data.api.DataClient;
import com.seldaren.kratos.data.api.UploadCallback;
import com.seldaren.kratos.data.api.UploadError;
import com.seldaren.kratos.data.api.response.CreateGroupResult;
import com.seldaren.kratos.data.api.response.Group;
import com.seldaren.kratos.data.api.response.GroupMember;
import com.seldaren.kratos.data.api.response.GroupMemberList;
import com.seldaren.kratos.data.api.response.realm.RealmGroup;
import com.seldaren.kratos.data.api.response.realm.RealmGroupMember;
import com.seldaren.kratos.data.api.response.realm.RealmMessage;
import com.seldaren.kratos.data.api.response.realm.RealmSessionDetail;
import com.seldaren.kratos.event.CessionGroupExitEvent;
import com.seldaren.kratos.event.ChangeGroupInfoEvent;
import com.seldaren.kratos.event.ExitGroupEvent;
import com.seldaren.kratos.event.InviteGroupMembersEvent;
import com.seldaren.kratos.navigation.Navigator;
import com.seldaren.kratos.presenter.impl.BasePresenter;
import com.seldaren.kratos.util.ActivityResultUtils;
import com.seldaren.kratos.util.NetworkUtil;
import com.seldaren.kratos.util.ThreadUtils;
import com.seldaren.kratos.view.contract.ChatGroupSetView;
import com.seldaren.kratos.view.toast.ToastHelper;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GroupInfoPresenter extends BasePresenter<ChatGroupSetView> {

	/**
	 * Displayed member list: rebuilt by reloadMembers, cleared and refilled in place by
	 * onMembersLoaded, and appended to by invite events.
	 */
	private List<GroupMember> members;

	/**
	 * Copied from group in loadGroupFromIntent; used for showMembers and the message query in
	 * deleteLocalGroup, while the other queries read group.getId().
	 */
	private int groupId;

	/**
	 * Passed to every showMembers call; enableEditing sets it and redraws, setAdmin sets it
	 * without redrawing.
	 */
	private boolean editing;

	/**
	 * Package-visible so GroupAvatarUploadListener can replace it after an avatar update;
	 * onGroupSettingUpdated replaces it after a settings update.
	 */
	Group group;

    private boolean loaded = false;

    /**
     * Set by GroupAvatarUploadListener to the uploaded URL before it is sent as the new group
     * avatar.
     */
    String avatarUrl;

    private String sharedText;

    @Override
    public void attachView(ChatGroupSetView view) {
        super.attachView(view);
        // Registration here is what lets the @Subscribe handlers below receive events; detachView
        // unregisters so a detached presenter stops receiving them.
        EventBus.getDefault().register(this);
    }

    @Override
    public void detachView() {
        super.detachView();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ChangeGroupInfoEvent event) {
        if(getView() != null) {
            // A group-name change only updates the in-memory Group; a nickname change also
            // rewrites the current user's cached member row and rebuilds the list from Realm so
            // the new nickname shows.
            if (event.isGroupName()) {
                group.setName(event.getChangeData());
            } else {
                group.setNickname(event.getChangeData());
                Realm realm = Realm.getDefaultInstance();
                realm.beginTransaction();
                // Matches the current user's row within this group only; if none is cached, the
                // transaction commits with no change.
                RealmGroupMember member = realm.where(RealmGroupMember.class).equalTo("userInfo.userId"
                        , KratosApplication.getCurrentUser().getUserId())
                        .equalTo("groupId", group.getId()).findFirst();
                if (member != null) {
                    member.setNickname(event.getChangeData());
                    realm.copyToRealmOrUpdate(member);
                }
                realm.commitTransaction();
                realm.close();

                // Runs after the commit and close so the rebuilt list reads the updated row.
                reloadMembers();
            }
            getView().updateName(event.getChangeData(), event.isGroupName());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CessionGroupExitEvent event) {
        // Exits of other groups are ignored by comparing ids.
        if (getView() != null && event.getGid() == group.getId()) {
            getView().close();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(final InviteGroupMembersEvent event) {
        if(event.getGroup().getId()== group.getId()){
            // Only invitees for which containsMember returns true are appended, then the whole
            // list is redrawn; a null or empty invite list changes nothing.
            if (event.getInviteGroupMembers()!=null&&!event.getInviteGroupMembers().isEmpty()) {
                members.addAll(com.annimon.stream.Stream.of(event.getInviteGroupMembers())
                        .filter(item-> containsMember(item)).collect(com.annimon.stream.Collectors.toList()));
                getView().showMembers(groupId, members, editing);
            }
        }
    }

    /**
     * True only when no current member satisfies the GroupMemberMatchPredicate built from
     * groupMember; an empty members list gives true.
     */
    final boolean containsMember(GroupMember groupMember) {
        return com.annimon.stream.Stream.of(members).noneMatch(GroupMemberMatchPredicate.of(groupMember));
    }

    /**
     * Compares the two users' ids with ==, ignoring every other field of the members.
     */
    static boolean isSameUser(GroupMember member, GroupMember item) {
        return item.getUserInfo().getUserId() == member.getUserInfo().getUserId();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ExitGroupEvent event) {
        // Also reached by this presenter's own exits, since onGroupExited posts the same event
        // type; the toast shows the string resource the event carries.
        if (getView() != null && event.getGid() == group.getId()) {
            ToastHelper.showShortRes(event.getContent());
            getView().close();
        }
    }

    public void loadGroupFromIntent() {
        // The view's context must be an Activity, otherwise this cast throws ClassCastException.
        Intent intent = ((Activity) getView().getContext()).getIntent();
        group = ((Group) intent.getSerializableExtra("EXTRA_GROUP_INFO"));
        // Order matters: group must be set before the queries below, and reloadMembers creates
        // members before the reply to loadMembers clears it.
        groupId = group.getId();
        getView().showGroup(group);
        reloadMembers();
        loadMembers();
    }

    private void reloadMembers() {
        final Realm realm = Realm.getDefaultInstance();
        // Builds a fresh list from every cached RealmGroupMember of this group, converted by
        // RealmToGroupMemberMapper before the Realm is closed.
        members = (List) com.annimon.stream.Stream.of((Iterable) realm.where(RealmGroupMember.class).equalTo("groupId",
                group.getId()).findAll())
                .map(RealmToGroupMemberMapper.getInstance())
                .collect(com.annimon.stream.Collectors.toList());
        // Moves the first member that passes GroupMemberCheckPredicate to index 0; for example [A,
        // B, C] with B matching becomes [B, A, C].
        com.annimon.stream.Optional<GroupMember> creatorGroupMember = com.annimon.stream.Stream.of(members).filter(GroupMemberCheckPredicate.getInstance()).findFirst();
        if (creatorGroupMember.isPresent()) {
            members.remove(creatorGroupMember.get());
            members.add(0, creatorGroupMember.get());
        }
        realm.close();
        // An empty cache leaves the view untouched, so the server reply is the first list drawn.
        if (! members.isEmpty()) getView().showMembers(groupId, members, editing);
    }

    static GroupMember toGroupMember(RealmGroupMember it) {
        return GroupMember.valueOfRealm(it);
    }

    static boolean isOwner(GroupMember it) {
        // Level 1 is the value isCreator also tests, and the value onGroupExited uses to choose
        // the delete-group message.
        return it.getLevel()==1;
    }

    private void loadMembers() {
        // The reply arrives through a GroupMemberListCallback bound to this presenter, and errors
        // go to the shared GroupMemberListErrorCallback instance.
        DataClient.getGroupMembers(group.getId(), 0, Integer.MAX_VALUE, GroupMemberListCallback.of(this),
                GroupMemberListErrorCallback.getInstance());
    }

    void onMembersLoaded(GroupMemberList data) {
        // Clears rather than replaces, so members must already exist, which reloadMembers ensures;
        // GroupMemberEntryConsumer then refills the list from each map entry.
        members.clear();
        com.annimon.stream.Stream.of(data.getMap()).forEach(GroupMemberEntryConsumer.of(this));
        // Same move-to-front step as in reloadMembers, but selected by GroupMemberPredicate.
        com.annimon.stream.Optional<GroupMember> creatorGroupMember = com.annimon.stream.Stream.of(members)
                .filter(GroupMemberPredicate.getInstance()).findFirst();
        if (creatorGroupMember.isPresent()) {
            members.remove(creatorGroupMember.get());
            members.add(0, creatorGroupMember.get());
        }
        // The view may have detached while the request ran, so it is checked before drawing; the
        // cache is written either way.
        if (getView() != null) getView().showMembers(groupId, members, editing);
        cacheMembers(data.getMap());
    }

    void addEntryMembers(Map.Entry item) {
        // The entry value must be a List of GroupMember; a null value makes addAll throw
        // NullPointerException.
        members.addAll(((List<GroupMember>)item.getValue()));
    }

    static boolean isCreator(GroupMember it) {
        return it.getLevel()==1;
    }

    static void onLoadMembersError(DataClient.Code status, String message, GroupMemberList data) {

    }

    private void cacheMembers(Map<String, List<GroupMember>> data) {
        // The Realm write is handed to ThreadUtils.execute through SaveGroupMembersTask instead of
        // running inline.
        ThreadUtils.execute(SaveGroupMembersTask.of(this, data));
    }

    void saveMembersToRealm(Map data) {
        // A null or empty map leaves the cache as it is; otherwise all cached rows for this group
        // are deleted and rewritten in one transaction, so members missing from the reply
        // disappear from the cache.
        if(data != null && !data.isEmpty()) {
            final Realm realm = Realm.getDefaultInstance();
            realm.beginTransaction();
            realm.where(RealmGroupMember.class).equalTo("groupId", group.getId())
                    .findAll().deleteAllFromRealm();
            com.annimon.stream.Stream.of(data).forEach(RealmEntryConsumer.of(this, realm));
            realm.commitTransaction();
            realm.close();
        }
    }

    void saveEntryMembers(Realm realm, Map.Entry item) {
        // Entries whose list is null or empty write nothing.
        if(item.getValue() != null && !((List<GroupMember>)item.getValue()).isEmpty()) {

            realm.copyToRealmOrUpdate((Iterable<RealmGroupMember>) com.annimon.stream.Stream.of((List<GroupMember>)item.getValue())
                    .map(GroupMemberToRealmMapper.of(this))
                    .collect(com.annimon.stream.Collectors.toList())
            );
        }
    }

    final RealmGroupMember getRealmMember(GroupMember groupMember) {
        // Ties the converted row to this presenter's group id.
        return groupMember.getRealmData(group.getId());
    }

    public void setNoDisturb(boolean checked) {
        // checked sends 0 and unchecked sends 1; the current nickname is sent unchanged.
        DataClient.updateGroupSetting(group.getId(), group.getNickname(), (checked ? 0 : 1), GroupSettingCallback.of(this),
                GroupSettingErrorCallback.getInstance());
    }

    void onGroupSettingUpdated(CreateGroupResult data) {
        // The Group returned by the server replaces the local one and is persisted, keeping screen
        // and cache in step.
        group = data.getGroup();
        saveGroup(data.getGroup());
    }

    static void onGroupSettingError(DataClient.Code status, String message, CreateGroupResult data) {
        // Only a non-empty server message is shown; otherwise the failure passes silently.
        if (!TextUtils.isEmpty(message)) {
            ToastHelper.showShort(message);
        }
    }

    private void saveGroup(Group item) {
        final Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        // Upserts the group, then updates the matching session detail, if one exists, so it holds
        // the new group data; both writes share one transaction.
        realm.copyToRealmOrUpdate(item.getRealmData());
        final RealmSessionDetail session = realm.where(RealmSessionDetail.class)
                .equalTo("gid", item.getId()).findFirst();
        if (session != null) {
            session.setGroup(item);
            realm.copyToRealmOrUpdate(session);
        }
        realm.commitTransaction();
        realm.close();
    }

    public void showExitDialog() {
        final AlertDialog.Builder builder = new AlertDialog.Builder
                (getView().getContext());
        builder.setTitle(R.string.exit_group);
        // Cancel only dismisses the dialog; only the positive button leads to exitGroup.
        builder.setNegativeButton(R.string.cancel, DialogDismissListener.getInstance());
        builder.setPositiveButton(R.string.exit_confim, ExitGroupConfirmListener.of(this));
        builder.setCancelable(true);
        builder.create().show();
    }

    static void noOpDialogClick(DialogInterface dialog, int id) {

    }

    void onExitConfirmed(DialogInterface dialog, int id) {
        exitGroup();
    }

    private void exitGroup() {
        // Checks connectivity before calling the server and shows a toast instead when offline.
        if (NetworkUtil.isConnected(KratosApplication.getAppContext())) {
            DataClient.exitGroup(group.getId(), ExitGroupCallback.of(GroupInfoPresenter.this),
                    ExitGroupErrorCallback.getInstance());
        } else {
            ToastHelper.showShortRes(R.string.exchange_server_disconnected);
        }
    }

    void onGroupExited(Void data) {
        // Level 1 picks the delete-group message, and any other level picks the exit message.
        if (group.getLevel() == 1) {
            EventBus.getDefault().post(new ExitGroupEvent(group.getId(), R.string.delete_group_success));
        } else {
            EventBus.getDefault().post(new ExitGroupEvent(group.getId(), R.string.already_exit_group));
        }
        // getView is null-checked because the view may already have been closed by the
        // ExitGroupEvent handler or detached.
        if (getView() != null) getView().close();
        // Local cleanup is handed to ThreadUtils.execute through DeleteLocalGroupTask after the
        // view is closed.
        ThreadUtils.execute(DeleteLocalGroupTask.of(this));
    }

    final void deleteLocalGroup() {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        // Deletes the cached group, its session detail and every cached message with this gid
        // inside one transaction.
        try {
            RealmGroup group = realm.where(RealmGroup.class).equalTo("id", this.group.getId()).findFirst();
            if (group != null)  group.deleteFromRealm();

            final RealmSessionDetail session = realm.where(RealmSessionDetail.class)
                    .equalTo("gid", this.group.getId()).findFirst();
            if (session != null) session.deleteFromRealm();

            // This query uses the groupId field copied in loadGroupFromIntent, while the two above
            // read group.getId().
            final RealmResults all = realm.where(RealmMessage.class).beginGroup().equalTo("gid", this.groupId)
                    .endGroup().findAll();
            if (all != null) all.deleteAllFromRealm();
        } finally {
            // The finally block commits whatever was deleted and closes the Realm even if a step
            // throws.
            if (realm != null && !realm.isClosed()) {
                if (realm.isInTransaction()) realm.commitTransaction();
                realm.close();
            }
        }
    }

    static void onExchangeError(DataClient.Code status, String message, Void data) {
        ToastHelper.showShortRes(R.string.exchange_server_disconnected);
    }

    public void enableEditing() {
        editing = true;
        // Unlike setAdmin, this also asks the view to redraw so the new mode shows.
        getView().refreshMembers();
    }

    public void setAdmin(boolean flag) {
        this.editing = flag;
    }

    public void shareGroup() {
        // Opening the screen from Navigator.openGroupCession needs a connection; when offline, a
        // toast is shown instead.
        if (NetworkUtil.isConnected(this.getView().getContext())) {
            Navigator.openGroupCession(this.getView().getContext(), this.group);
        } else {
            ToastHelper.showShortRes(R.string.net_connect_error_title);
        }
    }

    public void onNewIntent(Intent intent) {
        String text = ActivityResultUtils.getResultPath(intent);
        // TextUtils.isEmpty treats null and "" alike, so with no picked path nothing happens.
        if (!TextUtils.isEmpty(text)) {
            // The preview and sharedText are set only while a view is attached, but the upload
            // token is requested either way.
            if (getView() != null) {
                sharedText = text;
                getView().showAvatar(text);
            }
            // The token callback receives the picked path, so the upload can proceed from there.
            DataClient.requestUploadToken(GroupAvatarTokenCallback.of(this, text),
                    GroupAvatarTokenErrorCallback.getInstance());
        }
    }

    static void onUploadError(DataClient.Code status, String message, String data) {
    }

    void uploadFile(String filename, String imagePath) {
        // Each upload gets its own listener bound to this presenter.
        DataClient.uploadFile(filename, imagePath, new GroupAvatarUploadListener(this));
    }

    /**
     * On a successful upload it records the returned URL and asks the server to set it as the
     * group avatar; that reply's Group then replaces and is saved like a settings update.
     */
    static final class GroupAvatarUploadListener implements UploadCallback<String> {
        private final GroupInfoPresenter presenter;

        GroupAvatarUploadListener(GroupInfoPresenter presenter) {
            this.presenter = presenter;
        }

        @Override
        public void onSuccess(String data) {
            // Stored on the presenter first, so the update request below reads it from there.
            presenter.avatarUrl = data;
            DataClient.updateGroupAvatar(presenter.group.getId(), "", presenter.avatarUrl,
                    GroupAvatarUpdateCallback.of(this),
                    GroupAvatarErrorCallback.getInstance());

        }

        @Override
        public void onFailure(UploadError error) {
        }

        void onGroupAvatarUpdated(CreateGroupResult data) {
            presenter.group = data.getGroup();
            presenter.saveGroup(data.getGroup());
        }

        static void onGroupAvatarError(DataClient.Code status, String message, CreateGroupResult data) {

        }
    }
}
