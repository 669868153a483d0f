/*
 * Drives the recommended-users screen. loadRecommendUsers asks DataClient for users, and
 * updateUserList turns them into items that all start selected and shows them. Selection lives in
 * selectedUserIds and is changed by selectAll, clearSelection and RecommendOperationEvent posts,
 * which this presenter receives only between attachView and detachView. submitFollow joins the
 * selected ids into a comma list, sends it if it is non-empty, and then opens the main screen and
 * finishes the activity. Both lists stay null until loadRecommendUsers creates them.
 */
package com.seldaren.kratos.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.seldaren.kratos.KratosApplication;
import com.seldaren.kratos.R;
import com.seldaren.kratos.data.api.DataClient;
import com.seldaren.kratos.data.api.response.User;
import com.seldaren.kratos.event.RecommendOperationEvent;
import com.seldaren.kratos.presenter.impl.BasePresenter;
import com.seldaren.kratos.view.activity.BaseActivity;
import com.seldaren.kratos.view.contract.RecommendView;
import com.seldaren.kratos.view.fragment.RecommendFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RecommendPresenter extends BasePresenter<RecommendView> {

    /**
     * Items shown by the view. Each loadRecommendUsers rebuilds this list empty, and
     * addRecommendUser fills it.
     */
    private List<RecommendFragment.RecommendItem> recommendItems;
    /**
     * Ids to follow, in the order they were added. Duplicates are kept, and this order is the
     * order of the request string.
     */
    private List<Integer> selectedUserIds;

    @Override
    public void attachView(RecommendView view) {
        super.attachView(view);
        // Registering here means events reach onEventMainThread only while a view is attached, and
        // the getView() calls there depend on that.
        EventBus.getDefault().register(this);
    }

    @Override
    public void detachView() {
        // Unregistering before the base detach means no event is delivered once the view is being
        // released.
        EventBus.getDefault().unregister(this);
        super.detachView();
    }

    /**
     * Joins the ids with commas, so [3, 7, 12] gives "3,7,12". A null or empty list gives null,
     * which submitFollow treats as nothing to send.
     */
    private String buildUserIdsParam() {
        String result = null;
        if (selectedUserIds != null && !selectedUserIds.isEmpty()) {
            StringBuilder userIds = new StringBuilder();
            for (int i = 0; i < selectedUserIds.size(); i++) {
                if (i == 0) {
                    userIds.append(selectedUserIds.get(i));
                } else {
                    userIds.append(",").append(selectedUserIds.get(i));
                }
            }
            result = userIds.toString();
        }
        return result;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RecommendOperationEvent event) {
        // Events that arrive before loadRecommendUsers has created the list are ignored.
        if (selectedUserIds != null) {
            int userId = event.getUserId();
            switch (event.getEventType()) {
                case DELETE:
                    // Boxing the id makes this List.remove(Object), which removes the first equal
                    // value. A plain int would remove by index instead.
                    selectedUserIds.remove(new Integer(userId));
                    getView().refresh();
                    break;
                case ADD:
                    // There is no duplicate check, so a second ADD for the same id stores it
                    // twice.
                    selectedUserIds.add(userId);
                    getView().refresh();
                    break;
            }
        }
    }

    public void loadRecommendUsers() {
        // Fresh lists on each load, so a reload drops the earlier items and selection before the
        // new results arrive.
        recommendItems = new ArrayList<>();
        selectedUserIds = new ArrayList<>();
        DataClient.getRecommendUsers(
                RecommendLoadCallback.of(this),
                RecommendErrorCallback.of(this));
    }

    public List<Integer> getSelectedUserIds() {
        return selectedUserIds;
    }

    void updateUserList(List list) {
        // Each user becomes a selected item and its id joins the selection, so every
        // recommendation starts selected.
        com.annimon.stream.Stream.of(list).forEach(user -> addRecommendUser((User) user));
        if (getView() != null) {
            getView().showRecommendations(recommendItems);
        }
    }

    final void onLoadFailed(DataClient.Code code, String message, List obj) {
        if (getView() != null) {
            // Null tells the view there is nothing to show. The code, the message and the payload
            // go unused.
            getView().showRecommendations(null);
        }
    }

    void addRecommendUser(User user){
        recommendItems.add(new RecommendFragment.RecommendItem(user.getUserId(), user, true));
        selectedUserIds.add(user.getUserId());
    }

    public void submitFollow() {
        String userIds = buildUserIdsParam();
        // Nothing is sent when no id is selected. Either way the screen moves on to main and
        // finishes right after, without waiting for the follow result.
        if (!TextUtils.isEmpty(userIds)) {
            DataClient.followUsers(userIds, this::showFollowedToast, RecommendPresenter::onFollowSucceeded);
        }
        ((BaseActivity)getView().getContext()).getFightManager().openMain(getView().getContext());
        ((BaseActivity)getView().getContext()).finish();
    }

    /**
     * Matches the code, message and payload shape of a result callback so it can be passed to
     * followUsers, and does nothing with them.
     */
    static void onFollowSucceeded(DataClient.Code code, String message, Void obj) {
    }

    void showFollowedToast(Void ignore) {
        Context context = null;
        // Falls back to the application context, so the toast can still show after the view has
        // detached.
        if (getView() != null) {
            context = getView().getContext();
        } else {
            context = KratosApplication.getAppContext();
        }
        if (context != null) {
            Toast.makeText(context, context.getString(R.string.followed), Toast.LENGTH_SHORT).show();
        }
    }

    public void clearSelection() {
        if (selectedUserIds != null) {
            selectedUserIds.clear();
        }
        // Items stay listed but are marked unselected, and selectedUserIds was emptied above, so
        // the two records of selection agree.
        com.annimon.stream.Stream.of(recommendItems).forEach(RecommendPresenter::deselectItem);
        getView().showRecommendations(recommendItems);
    }

    public void selectAll() {
        if (selectedUserIds != null) {
            // Clearing first means each item is added back exactly once. Three items give three
            // ids however often this runs.
            selectedUserIds.clear();
        }
        com.annimon.stream.Stream.of(recommendItems).forEach(this::selectItem);
        getView().showRecommendations(recommendItems);
    }

    final void selectItem(RecommendFragment.RecommendItem item) {
        item.selected = true;
        // selectAll relies on this to refill selectedUserIds one item at a time.
        selectedUserIds.add(item.position);
    }

    static void deselectItem(RecommendFragment.RecommendItem item) {
        item.selected = false;
    }
}
