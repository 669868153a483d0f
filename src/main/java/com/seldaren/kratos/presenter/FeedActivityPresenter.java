/*
 * Requests one activity's feeds from DataClient in pages of 20, one request at a time. The merged
 * result is kept in feedActivity, so the view always gets the whole list so far. The page counter
 * moves only when a response arrives.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.DataClient;
import com.seldaren.kratos.data.api.response.FeedActivity;
import com.seldaren.kratos.presenter.impl.BasePresenter;
import com.seldaren.kratos.view.contract.FeedActivityView;

/**
 * Pages the feeds of one room activity. A reset starts again from page 0; a further page is
 * appended to the feeds already shown.
 */
public class FeedActivityPresenter extends BasePresenter<FeedActivityView> {
    private static final int PAGE_SIZE = 20;

    /**
     * The last page that loaded; the next page request asks for page + 1.
     */
    private int page = 0;
    private boolean loading = false;
    private FeedActivity feedActivity;

    public void loadFeed(String activityId) {
        loadFeed(true, activityId);
    }

    /**
     * Calls made while a request is outstanding are dropped.
     */
    public void loadFeed(boolean reset, String activityId) {
        if (loading) {
            return;
        }
        loading = true;
        // Example: after pages 0 and 1 have loaded, page is 1. A further load then asks for page
        // 2, and a reset asks for page 0.
        final int requestPage = reset ? 0 : page + 1;
        DataClient.getRoomActivity(activityId, requestPage, PAGE_SIZE,
                result -> onFeedLoaded(reset, requestPage, result),
                (code, msg, result) -> onFeedFailed());
    }

    private void onFeedLoaded(boolean reset, int requestPage, FeedActivity result) {
        loading = false;
        page = requestPage;
        // Appending needs both lists to be present. Otherwise, or on a reset, the response
        // replaces what was kept, so a null result clears it.
        if (!reset && feedActivity != null && result != null && result.getList() != null
                && feedActivity.getList() != null) {
            feedActivity.getList().addAll(result.getList());
        } else {
            feedActivity = result;
        }
        if (getView() != null) {
            getView().showFeedActivity(feedActivity, reset);
        }
    }

    private void onFeedFailed() {
        loading = false;
        if (getView() != null) {
            // On failure the view is asked to refresh instead of being given data, and page keeps
            // its old value.
            getView().refresh();
        }
    }
}
