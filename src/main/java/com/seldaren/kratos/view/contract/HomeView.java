/*
 * Contract for the home screen: a banner, a page of hot-list live items with page number and two
 * guild ids, sign-in state, and separate refreshing, loading and empty indicators.
 */
package com.seldaren.kratos.view.contract;

import android.content.Context;

import com.seldaren.kratos.data.api.response.HomeBanner;
import com.seldaren.kratos.view.adapter.LiveInHotAdapter;

import java.util.List;

public interface HomeView extends BaseView {

    void setRefreshing(boolean refreshing, boolean noMoreResults);

    void setSigned(boolean signed);

    void onLoadEnd();

    void showLives(List<LiveInHotAdapter.HotListItem> liveList, boolean noMoreResults, int page, int guildId, int guildId2);

    void showBanner(HomeBanner banners);

    void showEmpty();

    void hideEmpty();

    void setLoading(boolean loading);

    Context getContext();

}
