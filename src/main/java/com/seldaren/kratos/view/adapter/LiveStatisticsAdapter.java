/*
 * Lists statistics entries, one LiveStatisticsDataItemView each, and tells a DividerItemDecoration
 * which rows are pinned. Each view learns whether it is the last row, so with 5 entries only
 * position 4 gets true. isPinned compares the position with the code of the pinned group type from
 * ExploreChannelPresenter, so at most one position counts as pinned, whatever the data.
 */
package com.seldaren.kratos.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.seldaren.kratos.data.api.response.LiveStatisticsInfo;
import com.seldaren.kratos.presenter.ExploreChannelPresenter;
import com.seldaren.kratos.view.customview.LiveStatisticsDataItemView;
import com.seldaren.kratos.view.customview.decoration.DividerItemDecoration;

import java.util.List;

public class LiveStatisticsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements DividerItemDecoration.PinnableAdapter {

    private Context context;
    private List<LiveStatisticsInfo> statistics;

    public LiveStatisticsAdapter(Context context, List<LiveStatisticsInfo> statistics) {
        this.context = context;
        this.statistics = statistics;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LiveStatisticsDataItemView statisticsDataItemView = new LiveStatisticsDataItemView(context);
        return new StatisticsViewHolder(statisticsDataItemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        LiveStatisticsInfo info=statistics.get(position);
        ((StatisticsViewHolder)holder).statisticsView.setData(info,position==statistics.size()-1);
    }

    @Override
    public int getItemCount() {
        // The list must be non-null, since there is no guard.
        return statistics.size();
    }


    @Override
    public boolean isPinned(int position) {
        // Depends only on the position, not on the entry shown there.
        return position== ExploreChannelPresenter.Item.GroupType.PINNED.code;
    }

    public void setStatistics(List<LiveStatisticsInfo> statistics) {
        // No notify call follows, so the caller refreshes the view.
        this.statistics = statistics;
    }

    private static class StatisticsViewHolder extends RecyclerView.ViewHolder{
        LiveStatisticsDataItemView statisticsView;
        public StatisticsViewHolder(LiveStatisticsDataItemView itemView) {
            super(itemView);
            statisticsView = itemView;
        }
    }
}
