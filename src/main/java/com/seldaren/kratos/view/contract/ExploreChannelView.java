/*
 * Shows two ExploreChannelPresenter.Item lists, the user's channels and the setting channels, and
 * can finish its activity.
 */
package com.seldaren.kratos.view.contract;

import android.content.Context;
import com.seldaren.kratos.presenter.ExploreChannelPresenter;
import java.util.List;

public interface ExploreChannelView extends BaseView {
    void finishActivity();

    void showMyChannels(List<ExploreChannelPresenter.Item> itemList);

    void showSettingChannels(List<ExploreChannelPresenter.Item> itemList);

    Context getContext();

}
