/*
 * Contract for a live room list; showLives carries the rooms with refresh, end-of-list and
 * adapter-clearing flags.
 */
package com.seldaren.kratos.view.contract;

import android.content.Context;

import com.seldaren.kratos.data.api.response.LiveDetail;

import java.util.List;

public interface LiveListView extends BaseView {

    void showLoading();

    void showLives(boolean refresh, boolean noMoreResults, List<LiveDetail> rooms, boolean clearAdapter);

    Context getContext();

}
