/*
 * Drives a screen for handing a group's ownership to another member and then leaving the group.
 * loadGroup must run first, because it sets the group whose id every later call uses. loadMembers
 * fetches the members, and a background thread flattens the letter-keyed map into header and
 * member rows, leaving out the current user, then hands the list to the view on the UI thread.
 * search filters that stored list off the UI thread. A CessionGroupEvent opens a confirm dialog
 * whose OK button calls the transfer API; on success the group's local data is wiped and an exit
 * event is posted.
 */
package com.seldaren.kratos.presenter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.TextUtils;

import com.seldaren.kratos.KratosApplication;
import com.seldaren.kratos.R;
import com.seldaren.kratos.data.api.DataClient;
import com.seldaren.kratos.data.api.response.CessionGroupResult;
import com.seldaren.kratos.data.api.response.Group;
import com.seldaren.kratos.data.api.response.GroupMember;
import com.seldaren.kratos.data.api.response.GroupMemberList;
import com.seldaren.kratos.data.api.response.realm.RealmGroup;
import com.seldaren.kratos.data.api.response.realm.RealmMessage;
import com.seldaren.kratos.data.api.response.realm.RealmSessionDetail;
import com.seldaren.kratos.event.CessionGroupEvent;
import com.seldaren.kratos.event.CessionGroupExitEvent;
import com.seldaren.kratos.presenter.impl.BasePresenter;
import com.seldaren.kratos.util.ThreadUtils;
import com.seldaren.kratos.view.activity.BaseActivity;
import com.seldaren.kratos.view.contract.GroupCessionView;
import com.seldaren.kratos.view.toast.ToastHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

import io.realm.Realm;
import io.realm.RealmResults;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GroupCessionPresenter extends BasePresenter<GroupCessionView> {

    private Group group;
    /**
     * Rows last built by buildItems; search reads it and refresh re-shows it, so it always holds
     * the full list, never a filtered one.
     */
    private List<Item> items = new ArrayList<>();
    /**
     * Shared by loadMembers and search: set when either starts and cleared when its work ends, and
     * while it is true, further calls to either are ignored.
     */
    private boolean loading = false;


    @Override
    public void attachView(GroupCessionView view) {
        super.attachView(view);
        // Registering here lets the CessionGroupEvent handler receive events; detachView
        // unregisters so the bus drops its reference to this presenter.
        EventBus.getDefault().register(this);
    }

    @Override
    public void detachView() {
        super.detachView();
        EventBus.getDefault().unregister(this);
    }


    /**
     * 群主指定了某个人
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CessionGroupEvent event) {
        // Without an attached view there is no context for the dialog, so the event is dropped.
        if (null != getView()) {
            final GroupCessionPresenter.Item item = event.getItem();
            final AlertDialog.Builder builder = new AlertDialog.Builder(getView().getContext());
            builder.setTitle(R.string.cession_and_exit_group);
            // Prefers the member's group nickname and falls back to the profile nickname when that
            // is empty.
            String nickName = TextUtils.isEmpty(item.getMember().getNickname()) ? item.getMember().getUserInfo().getNickName() : item.getMember().getNickname();

            builder.setMessage(getView().getContext().getResources().getString(R.string.cession_group_hint, nickName));
            builder.setNegativeButton(R.string.cancel, GroupCessionPresenter::dismissDialog);

            // Only the positive button does work; cancelling or tapping outside just closes the
            // dialog.
            builder.setPositiveButton(R.string.confirm_ok, (dialog, which) -> cessionGroup(item, dialog, which));
            builder.setCancelable(true);
            builder.create().show();
        }

    }

    /**
     * 不做处理
     *
     * @param dialog
     * @param which
     */
    private static void dismissDialog(DialogInterface dialog, int which) {
        // nothing now
    }

    /**
     * 调用api转让
     *
     * @param item
     * @param dialog
     * @param which
     */
    private void cessionGroup(final GroupCessionPresenter.Item item, DialogInterface dialog, int which) {

        // Uses the group id set by loadGroup; success leads to deleteGroupLocally, failure to
        // showCessionError.
        DataClient.transferGroupOwner(this.group.getId(), item.getMember().getUserInfo().getUserId(), this::deleteGroupLocally, GroupCessionPresenter::showCessionError);
    }

    /**
     * 删除这个群的信息
     * 1.Group
     * 2.RealmSessionDetail
     * 3.GroupMessage
     *
     * @param groupResult 返回的信息
     */
    private void deleteGroupLocally(CessionGroupResult groupResult) {
        // All three deletions share one transaction, so they are committed together; the instance
        // is opened and closed within this method.
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        // Null checks cover a group or session that is not stored locally.
        final RealmGroup realmGroup = realm.where(RealmGroup.class).equalTo("id", group.getId()).findFirst();
        if (null != realmGroup) {
            realmGroup.deleteFromRealm();
        }
        final RealmSessionDetail realmSessionDetail = realm.where(RealmSessionDetail.class).equalTo("gid", group.getId()).findFirst();
        if (null != realmSessionDetail) {
            realmSessionDetail.deleteFromRealm();
        }
        // Removes every message with this gid, whereas the group and session lookups above take
        // only the first match.
        final RealmResults<RealmMessage> realmResults = realm.where(RealmMessage.class).
                beginGroup().equalTo("gid", group.getId()).endGroup().findAll();
        if (null != realmResults) {
            realmResults.deleteAllFromRealm();
        }
        realm.commitTransaction();
        realm.close();
        // Posted after the commit, so subscribers see the local data already gone.
        EventBus.getDefault().post(new CessionGroupExitEvent(group.getId()));
        if (null != getView()) {
            getView().finishLoading();
        }
    }

    /**
     * 显示转让错误信息
     *
     * @param code
     * @param msg
     * @param groupResult
     */
    private static void showCessionError(DataClient.Code code, String msg, CessionGroupResult groupResult) {
        // The server message is shown only when a code came back; a null code shows nothing.
        if (null != code) {
            ToastHelper.showShort(msg);
        }
    }

    /**
     * 获取群
     *
     * @param activity
     */
    public void loadGroup(Activity activity) {
        // Reads the Group from the intent extra "group"; later calls read its id.
        group = (Group) activity.getIntent().getSerializableExtra("group");
    }

    /**
     * 载入群成员
     */
    public void loadMembers() {
        if (!loading) {
            loading = true;
            // Passes 0 and Integer.MAX_VALUE as the range arguments, so this side sets no upper
            // bound on the member count.
            DataClient.getGroupMembers(this.group.getId(), 0, Integer.MAX_VALUE, this::onMembersLoaded, this::onMembersFailed);
        }
    }

    private void onMembersLoaded(GroupMemberList result) {
        loading = false;
        sortMembers(result.getMap());
    }

    /**
     * Failure only clears the flag so a later load can start; the view is not told.
     */
    private void onMembersFailed(DataClient.Code code, String msg, GroupMemberList result) {
        loading = false;
    }

    /**
     * 对群成员进行分类
     */
    private void sortMembers(final Map<String, List<GroupMember>> sectionedMembers) {
        // Building runs off the UI thread; buildItems posts the result back through runOnUiThread.
        ThreadUtils.runInBackground(() -> buildItems(sectionedMembers));
    }

    private void buildItems(final Map sectionedMembers) {
        final List<Item> list = new ArrayList<>();
        // compareLetters orders the keys with "#" last and the rest in String order, e.g. "#",
        // "B", "A" becomes A, B, #.
        TreeSet<String> keys = new TreeSet<>(GroupCessionPresenter::compareLetters);
        keys.addAll(sectionedMembers.keySet());
        com.annimon.stream.Stream.of(keys).forEach(key -> addSection(sectionedMembers, list, key));
        // The finished list is swapped in on the UI thread, which requires the view's context to
        // be a BaseActivity.
        if (getView() != null) {
            ((BaseActivity) getView().getContext()).runOnUiThread(() -> setItems(list));
        }
    }


    /**
     * 根据不同的字母和#来排序
     *
     * @param lhs
     * @param rhs
     * @return
     */
    private static int compareLetters(String lhs, String rhs) {
        // ("#","A") gives 1 and ("A","#") gives -1, so "#" follows every key; two "#" give 0.
        // Other pairs use case-sensitive String order, so "a" sorts after "Z".
        if (lhs.equals("#")) {
            return rhs.equals("#") ? 0 : 1;
        }
        if (rhs.equals("#")) {
            return -1;
        }
        return lhs.compareTo(rhs);
    }

    private static void addSection(Map sectionedMembers, List<Item> list, String key) {
        // A section whose only member is the current user is skipped, so no empty header appears;
        // any other section gets a PINNED header with the key as text, then its member rows.
        if (((List) sectionedMembers.get(key)).size() != 1 || ((GroupMember) ((List) sectionedMembers.get(key)).get(0)).
                getUserInfo().getUserId() != KratosApplication.getCurrentUser().getUserId()) {
            list.add(new GroupCessionPresenter.Item.ItemBuilder().setText(key).setType(GroupCessionPresenter.Item.Type.PINNED).build());
            com.annimon.stream.Stream.of((List<GroupMember>) sectionedMembers.get(key)).forEach(member -> addMember(list, member));
        }
    }

    private static void addMember(List<Item> list, GroupMember member) {
        // The current user is left out; every other member becomes an ARROW row that the dialog
        // can act on.
        if (member.getUserInfo().getUserId() != KratosApplication.getCurrentUser().getUserId()) {
            list.add(new GroupCessionPresenter.Item.ItemBuilder().setMember(member).setType(GroupCessionPresenter.Item.Type.ARROW).build());
        }
    }

    private void setItems(final List<Item> list) {
        this.items = list;
        if (getView() != null) {
            // false marks the full list; the filtered path in showItems passes true.
            getView().showItems(this.items, false);
        }
    }

    /**
     * 成员搜索
     *
     * @param text 查询关键词
     */
    public void search(final String text) {
        if (!loading) {
            loading = true;
            // Filtering runs on a background thread over items, and filterItems clears the flag
            // when done.
            ThreadUtils.runInBackground(() -> filterItems(text));
        }
    }

    /**
     * 过滤items
     *
     * @param text
     */
    private void filterItems(String text) {
        List<Item> list = new ArrayList<>();
        // Matches go into a new list, so items stays complete for later searches and refresh.
        com.annimon.stream.Stream.of(items).forEach(item -> matchItem(text, list, item));
        if (getView() != null) {
            ((BaseActivity) getView().getContext()).runOnUiThread(() -> showItems(list));
        }
        // Cleared once the UI update is queued, not once it has run.
        loading = false;
    }

    /**
     * 对items进行再过滤 匹配
     *
     * @param text
     * @param list
     * @param item
     */
    private static void matchItem(String text, List<Item> list, Item item) {
        // Only ARROW rows can match, so search results never contain section headers.
        if (item.getType() == Item.Type.ARROW) {
            // Case-insensitive substring match against group nickname, profile nickname or pinyin,
            // skipping empty fields; an empty text matches any row with at least one non-empty
            // field.
            if ((!TextUtils.isEmpty(item.getMember().getNickname()) && item.getMember().getNickname().toLowerCase().contains(text.toLowerCase())) ||
                    (!TextUtils.isEmpty(item.getMember().getUserInfo().getNickName()) && item.getMember().getUserInfo().getNickName().toLowerCase().contains(text.toLowerCase())) ||
                    (!TextUtils.isEmpty(item.getMember().getUserInfo().getPinyin()) && item.getMember().getUserInfo().getPinyin().toLowerCase().contains(text.toLowerCase()))) {
                list.add(item);
            }
        }
    }

    private void showItems(final List<Item> list) {
        if (getView() != null) {
            getView().showItems(list, true);
        }
    }

    /**
     * 刷新
     */
    public void refresh() {
        // Re-shows the full stored list with the unfiltered flag.
        getView().showItems(items, false);
    }


    /**
     * One list row: a PINNED header carrying its letter in text, or an ARROW row carrying a
     * member; state is the only mutable field.
     */
    public static class Item {

        public static final int VIEW_TYPE_HEADER = 0;
        public static final int VIEW_TYPE_ITEM = 1;
        public static final int VIEW_TYPE_FOOTER = 2;


        private final Type type;
        private final GroupMember member;
        private final String text;
        /**
         * Defaults to 0; set through the builder or setState and read only through getState here.
         */
        private int state = 0;

        private Item(Type type, GroupMember member, String text, int state) {
            this.type = type;
            this.member = member;
            this.text = text;
            this.state = state;
        }

        public Type getType() {
            return type;
        }

        public GroupMember getMember() {
            return member;
        }

        public String getText() {
            return text;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        /**
         * Fields left unset stay null, so a header has a null member and a member row has null
         * text.
         */
        public static class ItemBuilder {
            private Type type;
            private GroupMember member;
            private String text;
            private int state = 0;

            public ItemBuilder setType(Type type) {
                this.type = type;
                return this;
            }

            public ItemBuilder setMember(GroupMember member) {
                this.member = member;
                return this;
            }

            public ItemBuilder setText(String text) {
                this.text = text;
                return this;
            }

            public ItemBuilder setState(int state) {
                this.state = state;
                return this;
            }

            public Item build() {
                return new Item(type, member, text, state);
            }
        }


        //当前条目的类型
        public enum Type {
            PINNED(0), ARROW(1);

            Type(int code) {
                this.code = code;
            }

            public final int code;
        }
    }
}
