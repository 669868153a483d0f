/*
 * Shows a list of SongHistory entries as fixed 60dp-high SongHistoryItemView rows, each bound with
 * its entry and its 1-based rank. The list is held by reference, so changes the caller makes
 * appear only after it calls a notify method.
 */
package com.seldaren.kratos.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.seldaren.kratos.data.api.SongHistory;
import com.seldaren.kratos.util.ScreenUtil;
import com.seldaren.kratos.view.customview.SongHistoryItemView;

import java.util.List;

public class SongHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final List<SongHistory> songHistory;

    private Context context;

    public SongHistoryAdapter(Context context, List<SongHistory> songHistory) {
        this.context = context;
        this.songHistory = songHistory;
    }

    @Override
    public int getItemCount() {
        return songHistory.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every holder comes from onCreateViewHolder below, so itemView is always a
        // SongHistoryItemView and the cast holds.
        SongHistoryItemView songHistoryItemView = (SongHistoryItemView) holder.itemView;
        // Rank is position + 1, so position 0 is shown as 1.
        songHistoryItemView.bindData(songHistory.get(position), position+1);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        SongHistoryItemView songHistoryItemView = new SongHistoryItemView(context);
        // The row height is the 60dp value converted to pixels by dp2px.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtil.dp2px(60.0F));
        songHistoryItemView.setLayoutParams(layoutParams);
        // Uses an empty anonymous subclass because ViewHolder is abstract and the row view itself
        // carries all the state.
        return new RecyclerView.ViewHolder(songHistoryItemView) {};
    }
}
