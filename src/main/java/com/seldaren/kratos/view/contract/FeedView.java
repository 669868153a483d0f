/*
 * Contract for a feed list view. showFeeds delivers feeds together with follow history, while
 * showFeedsPage delivers a page without history, and each carries flags to clear old data and to
 * stop paging.
 */
package com.seldaren.kratos.view.contract;

import android.content.Context;

import com.seldaren.kratos.data.api.FeedType;
import com.seldaren.kratos.data.api.response.Feed;
import com.seldaren.kratos.data.api.response.FollowHistory;

import java.util.List;

public interface FeedView extends BaseView {

    void showFeeds(FeedType feedType, List<Feed> newFeeds, List<FollowHistory> histories, boolean clearData, boolean noMoreResults);

    void showFeedsPage(FeedType type, List<Feed> newFeeds, boolean clearData, boolean noMoreResults);

    void setRefreshing(boolean refreshing, boolean noMoreResults2);

    void onLoadEnd();

    Context getContext();
}
