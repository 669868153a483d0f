/*
 * Shows one LiveStatisticsItemView per LiveDayStatistics entry, from the adapter's own copy of the
 * rows, which setStatistics replaces and then notifies. All rows share one holder type and one
 * view type, and binding reads the row at the holder's adapter position.
 */
package com.seldaren.kratos.view.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.seldaren.kratos.data.api.response.InviteFriend;
import com.seldaren.kratos.data.api.response.LiveDayStatistics;
import com.seldaren.kratos.view.customview.LiveStatisticsItemView;

import java.util.ArrayList;
import java.util.List;

public class LiveDayStatisticsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Never null, so getItemCount needs no check.
     */
    private ArrayList<LiveDayStatistics> statistics = new ArrayList<>();

    private OnFriendInviteListener listener;

    public void setListener(OnFriendInviteListener listener) {
        this.listener = listener;
    }

    /**
     * Null or empty input is ignored and the rows shown before stay. Otherwise the rows are copied
     * into the adapter's own list, so later changes to the argument don't show.
     */
    public void setStatistics(List<LiveDayStatistics> statistics) {
        if (statistics != null && !statistics.isEmpty()) {
            this.statistics.clear();
            this.statistics.addAll(statistics);
            notifyDataSetChanged();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Built with the parent's context, so the adapter needs no context field.
        LiveStatisticsItemView itemView = new LiveStatisticsItemView(parent.getContext());
        return new StatisticsViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // The row index comes from getPosition(holder) rather than from the position parameter.
        int p = getPosition(holder);

        LiveDayStatistics liveDayStatistics = statistics.get(p);
        ((LiveStatisticsItemView) holder.itemView).setData(liveDayStatistics);
    }

    /**
     * Returns the position that RecyclerView tracks for the holder at call time.
     */
    public int getPosition(RecyclerView.ViewHolder viewHolder) {
        return viewHolder.getAdapterPosition();
    }

    @Override
    public int getItemCount() {
        return statistics.size();
    }

    public interface OnFriendInviteListener {
        public void onInvite(int position, InviteFriend friend);
    }

    /**
     * A plain holder; binding reaches the view through itemView with a cast.
     */
    class StatisticsViewHolder extends RecyclerView.ViewHolder {

        public StatisticsViewHolder(View itemView) {
            super(itemView);
        }
    }
}
