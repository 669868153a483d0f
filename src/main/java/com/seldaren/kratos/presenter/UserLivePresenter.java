/*
 * Lists one user's live rooms, either the signed-in user's or a target user's, backed by a Realm
 * cache. loadArguments draws the cached rooms, then fetchLiveList requests a page through
 * DataClient with two callbacks. The success path goes to saveLiveList, which replaces or extends
 * the owner's cached rows and re-reads them into liveDetails, and the result path goes to
 * onFetchResult, which redraws. pageIndex advances only after a non-empty page. deleteLives sends
 * all selected room ids in one comma-joined request and, on success, removes those rooms from
 * Realm and from liveDetails.
 */
package com.seldaren.kratos.presenter;

import android.os.Bundle;
import android.widget.Toast;

import com.seldaren.kratos.KratosApplication;
import com.seldaren.kratos.R;
import com.seldaren.kratos.data.api.DataClient;
import com.seldaren.kratos.data.api.response.LiveDetail;
import com.seldaren.kratos.data.api.response.User;
import com.seldaren.kratos.data.api.response.realm.RealmLiveDetail;
import com.seldaren.kratos.event.FollowEvent;
import com.seldaren.kratos.presenter.impl.BasePresenter;
import com.seldaren.kratos.view.contract.LiveListView;

import io.realm.Sort;

import java.util.List;

public class UserLivePresenter extends BasePresenter<LiveListView> {

    /**
     * Rooms requested per page; pageIndex counts the pages received that held at least one room
     * and is reset to 0 on refresh.
     */
    private static final int PAGE_SIZE = 20;
    private int pageIndex = 0;
    private boolean isCurrentUser;
    private User currentUser;
    private User targetUser;

    /**
     * Rooms last read from Realm and shown; replaced on each reload and trimmed in place by
     * deleteLiveFromRealm.
     */
    private List<LiveDetail> liveDetails;
    /**
     * Set only by updateViewState and reset by onDeleteSuccess; every showLives call passes them
     * through unchanged.
     */
    private boolean hasMore;
    private boolean isEmpty;
    private boolean isRefreshing;

    /**
     * Cached rooms are drawn first and page 0 is requested afterwards; targetUser is read from the
     * Bundle only when the list is not the current user's.
     */
    public void loadArguments(Bundle arguments) {

        currentUser = KratosApplication.getCurrentUser();

        isCurrentUser = arguments.getBoolean("extra_key_is_current_user");

        if (!isCurrentUser) {
            targetUser = (User) arguments.getSerializable("extra_key_user");
        }
        loadLiveDetailsFromRealm(currentUser, true);

        fetchLiveList(true);
    }

    @Override
    public void detachView() {
        super.detachView();
    }

    /**
     * 从本地数据库读取房间列表并显示
     */
    private void loadLiveDetailsFromRealm(final User user, final boolean refresh) {
        // The user argument matters only for the current user; otherwise targetUser's id selects
        // the rows. Rows are sorted by liveStatus and then createTime, both descending, and
        // converted to plain LiveDetail objects before the Realm closes. Any failure, such as a
        // missing view, is printed and skipped.
        try {
            io.realm.Realm realm = io.realm.Realm.getDefaultInstance();

            liveDetails = (List) com.annimon.stream.Stream.of(realm.where(RealmLiveDetail.class)
                    .equalTo("roomOwnerId", isCurrentUser ? user.getUserId() : targetUser.getUserId())
                    .findAllSorted("liveStatus", Sort.DESCENDING, "createTime", Sort.DESCENDING))
                    .map(LiveDetailConverter.getInstance()).collect(com.annimon.stream.Collectors.toList());

            getView().showLives(hasMore, isEmpty, liveDetails, refresh);

            realm.close();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * @param refresh true：刷新， false：翻页
     */
    public void fetchLiveList(boolean refresh) {
        // A refresh resets pageIndex to 0, while a next-page call reuses the current pageIndex.
        // The current user's list sends owner id -1 with type 0; another user's list sends the
        // target's id with type 1.
        try {
            isRefreshing = refresh;

            if (refresh) pageIndex = 0;

            DataClient.fetchLives(pageIndex, PAGE_SIZE, isCurrentUser ? -1 : targetUser.getUserId(), isCurrentUser ? 0 : 1,
                    LiveListRefreshCallback.create(this, refresh), LiveListResultCallback.create(this, refresh));
        } catch (Exception e) {

        }
    }


    /*
     * 保存房间列表
     */
    void saveLiveList(boolean refresh, List<LiveDetail> liveDetails) {

        // On refresh, the owner's cached rows are deleted in the same transaction before the new
        // page is written; a next page is merged by copyToRealmOrUpdate. A null list clears the
        // owner's rows whatever the flag. Example: a refresh returning 20 rooms moves pageIndex
        // from 0 to 1, and an empty next page leaves it at 1.
        io.realm.Realm realm = io.realm.Realm.getDefaultInstance();

        if (liveDetails != null) {

            if (liveDetails.size() > 0) pageIndex++;

            realm.beginTransaction();

            if (refresh) {

                realm.where(RealmLiveDetail.class)
                        .equalTo("roomOwnerId", isCurrentUser ? currentUser.getUserId() : targetUser.getUserId())
                        .findAll().deleteAllFromRealm();
            }

            realm.copyToRealmOrUpdate((Iterable) com.annimon.stream.Stream.of(liveDetails).map(RealmDataExtractor.getInstance()).collect(com.annimon.stream.Collectors.toList()));

            realm.commitTransaction();

            realm.close();
        } else {

            realm.beginTransaction();

            realm.where(RealmLiveDetail.class)
                    .equalTo("roomOwnerId", isCurrentUser ? currentUser.getUserId() : targetUser.getUserId())
                    .findAll().deleteAllFromRealm();

            realm.commitTransaction();

            realm.close();
        }

        // Reloads from Realm so the view shows the stored, sorted list rather than the raw page.
        loadLiveDetailsFromRealm(currentUser, refresh);
    }

    /*
     * 网络请求回调
     */
    final void onFetchResult(boolean refresh, DataClient.Code code, String message, List<LiveDetail> data) {

        // Redraws from the current liveDetails and flags; the code, message and data arguments are
        // not read.
        if(getView() != null)
            getView().showLives(hasMore, isEmpty, liveDetails, refresh);
    }

    /**
     * Stores both flags and redraws as a refresh.
     */
    public void updateViewState(boolean hasMore, boolean isEmpty) {
        this.hasMore = hasMore;
        this.isEmpty = isEmpty;
        if (getView() != null)
            getView().showLives(hasMore, isEmpty, liveDetails, true);
    }

    /**
     * Room ids are joined in list order, e.g. rooms "a", "b" and "c" give "a,b,c", and a single
     * room gives its id unchanged. A null or empty selection shows a toast and sends no request.
     */
    public void deleteLives(List<LiveDetail> lives){
        if(lives!=null && !lives.isEmpty()){
            String roomId = (String) com.annimon.stream.Stream.of(lives).map(RoomIdExtractor.getInstance()).reduce(CommaJoiner.getInstance()).get();
            DataClient.deleteLives(roomId,DeleteLivesCallback.create(this, lives),null);
        }else{
            Toast.makeText(getView().getContext(),getView().getContext().getString(R.string.un_select_delete_his_live),Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Resets the paging flags, deletes every sent room inside one transaction, posts FollowEvent
     * with 0 and the current user's id, and shows a toast and the loading state if the view is
     * present.
     */
    void onDeleteSuccess(List<LiveDetail> lives, Void v) {
        hasMore = false;
        isEmpty = false;
        isRefreshing = true;
        io.realm.Realm realm = io.realm.Realm.getDefaultInstance();
        realm.beginTransaction();
        com.annimon.stream.Stream.of(lives).forEach(LiveDetailRealmDeleter.create(this, realm));
        realm.commitTransaction();
        realm.close();

        org.greenrobot.eventbus.EventBus.getDefault().post(new FollowEvent(0, currentUser.getUserId()));

        if (getView() != null) {
            Toast.makeText(getView().getContext(), getView().getContext().getString(R.string.delete_success), Toast.LENGTH_SHORT).show();
            getView().showLoading();
        }
    }

    /**
     * Must run inside a transaction on the given Realm. A missing row is skipped, but the removal
     * from liveDetails still happens, matched through List.remove and equals.
     */
    void deleteLiveFromRealm(io.realm.Realm realm, LiveDetail liveDetail) {

        RealmLiveDetail realmLiveDetail = realm.where(RealmLiveDetail.class)
                .equalTo("id", liveDetail.getId())
                .findFirst();

        if (realmLiveDetail != null) realmLiveDetail.deleteFromRealm();

        liveDetails.remove(liveDetail);
    }

    static String getRoomId(LiveDetail liveDetail) {
        return liveDetail.getRoomId();
    }

    /**
     * Used as the reduction step, so three ids fold left to right: "a" and "b" give "a,b", then
     * "a,b" and "c" give "a,b,c".
     */
    static String joinWithComma(String first, String second) {
        return first + "," + second;
    }
}
