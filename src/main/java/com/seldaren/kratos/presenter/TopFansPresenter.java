/*
 * Loads one ranked list of top users, either fans or gift senders, using Realm as the display
 * source. init maps the tab type to a numeric topUserType, shows the stored rows, then requests
 * page zero. Each page comes back through RefreshListCallback to onPageLoaded, which writes it
 * into Realm and reloads the whole list from there. TopUserMapper and RealmTopUserConsumer convert
 * between API and Realm rows, and the loading flag keeps only one request in flight.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.DataClient;
import com.seldaren.kratos.data.api.response.TopUser;
import com.seldaren.kratos.data.api.response.realm.RealmTopUser;
import com.seldaren.kratos.presenter.impl.BasePresenter;
import com.seldaren.kratos.view.contract.TopFansView;
import com.seldaren.kratos.view.fragment.TopFansFragment;

import io.realm.Sort;

import java.util.ArrayList;
import java.util.List;

public class TopFansPresenter extends BasePresenter<TopFansView> {
    private static final int PAGE_SIZE = 15;
    private static final int MAX_USERS = 150;
    private TopFansFragment.TopFragmentType type;
    private List<TopUser> users;
    /**
     * Next page index to request; reset to 0 on refresh and advanced only after a non-empty page.
     */
    private int page = 0;
    private int topUserType;
    /**
     * Set by fetch and cleared on both success and error; while it is true, further fetch calls
     * are ignored.
     */
    private boolean loading = false;

    public void init(TopFansFragment.TopFragmentType type) {
        try {
            this.type = type;
            users = new ArrayList<>();
            // Stays 0, the fans value, when type is null or matches no case.
            topUserType = 0;
            if (this.type != null) {
                switch (this.type) {
                    case FANS:
                        topUserType = 0;
                        break;
                    case GIFT_TO_ME_WEEK:
                        topUserType = 1;
                        break;
                    case GIFT_TO_ME_MONTH:
                        topUserType = 2;
                        break;
                    case GIFT_TO_ME_YEAR:
                        topUserType = 3;
                        break;
                    case GIFT_TO_OTHER_WEEK:
                        topUserType = 4;
                        break;
                    case GIFT_TO_OTHER_MONTH:
                        topUserType = 5;
                        break;
                    case GIFT_TO_OTHER_YEAR:
                        topUserType = 6;
                        break;
                    default:
                        break;
                }
            }
            loadFromRealm();
            fetch(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void loadFromRealm() {
        io.realm.Realm realm = io.realm.Realm.getDefaultInstance();
        io.realm.RealmResults<RealmTopUser> results =
                realm.where(RealmTopUser.class)
                        .equalTo("topUserType", topUserType)
                        .findAll();
        // Fans (type 0) are ranked by count, highest first; the gift lists are ranked by sortNum,
        // lowest first.
        if (topUserType == 0) {
            results = results.sort("count", Sort.DESCENDING);
        }
        else {
            results = results.sort("sortNum", Sort.ASCENDING);
        }
        users.clear();
        // users is rebuilt from scratch: RealmTopUserConsumer calls addUser for each row, in the
        // sorted order.
        com.annimon.stream.Stream.of(results)
                .forEach(RealmTopUserConsumer.create(this));

        // An empty result leaves the view untouched, so whatever was shown before stays on screen.
        if (!users.isEmpty() && getView() != null) {
            getView().showTopUsers(users, false);
        }
        // Closed only after every row has been turned into a TopUser by addUser.
        realm.close();
    }

    void addUser(RealmTopUser user) { users.add(user.getTopUser()); }

    public void fetch(final boolean reset) {
        if (!loading) {
            loading = true;
            // A reset restarts paging; otherwise the current page is requested and advanced on
            // success.
            if (reset) {
                page = 0;
            }
            DataClient.fetchTopUsers(type, page, PAGE_SIZE,
                    RefreshListCallback.create(this, reset), TopFansErrorCallback.create(this));
        }
    }


    final void onPageLoaded(boolean reset, List pageUsers) {
        if (pageUsers != null) {
            // Example: after page 0 returns 15 users, page becomes 1; an empty page leaves it
            // unchanged, so the next fetch asks for the same page.
            if (pageUsers.size() > 0) {
                page++;
            }
            io.realm.Realm realm = io.realm.Realm.getDefaultInstance();
            realm.beginTransaction();
            // On reset, this type's stored rows are deleted in the same transaction as the insert,
            // so old rankings are replaced rather than merged.
            if (reset) {
                realm.where(RealmTopUser.class)
                        .equalTo("topUserType", topUserType)
                        .findAll()
                        .deleteAllFromRealm();
            }

            // Each TopUser is converted through TopUserMapper and toRealmUser; copyToRealmOrUpdate
            // overwrites rows whose primary keys match.
            realm.copyToRealmOrUpdate((Iterable)
                com.annimon.stream.Stream.of(pageUsers)
                    .map(TopUserMapper.create(this))
                    .collect(com.annimon.stream.Collectors.toList())
            );

            realm.commitTransaction();
            realm.close();
            //actually updates list
            loadFromRealm();
        }
        // Cleared even when pageUsers is null, so later fetches are not blocked.
        loading = false;
    }

    RealmTopUser toRealmUser(TopUser user) {
        return user.getReamlTopUser(user, type);
    }

    final void onFetchError(DataClient.Code code, String message, List pageUsers) {
        // Only clears loading; nothing is shown and page is unchanged, so a retry requests the
        // same page.
        loading = false;
    }

    @Override
    public void detachView() {
        super.detachView();
    }
}
