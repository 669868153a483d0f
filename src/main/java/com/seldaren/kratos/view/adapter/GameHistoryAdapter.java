/*
 * Lists game history records, one LiveHistoryRecordItemView per record. The list starts as null
 * and is supplied through setRecords, which also refreshes the whole list. Binding gives each item
 * view the full list, its position and this adapter rather than a single record.
 */
package com.seldaren.kratos.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.seldaren.kratos.data.api.response.GameHistoryRecordResponse;
import com.seldaren.kratos.view.customview.LiveHistoryRecordItemView;

import java.util.List;

public class GameHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    private Context context;
    /**
     * Null until setRecords is called; getItemCount treats that as an empty list.
     */
    private List<GameHistoryRecordResponse> records;

    public GameHistoryAdapter(Context context) {
        this.context = context;
    }

    public void setRecords(List<GameHistoryRecordResponse> records) {
        this.records = records;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecordViewHolder(new LiveHistoryRecordItemView(context));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RecordViewHolder recordViewHolder = (RecordViewHolder) holder;
        // The whole list and position are passed so the item view can look at neighbouring
        // records, along with the adapter itself.
        recordViewHolder.recordView.bindData(records, position, this);
    }

    @Override
    public int getItemCount() {
        // Reports 0 rather than failing when no records have been set yet.
        return records!=null ? records.size() : 0;
    }

    private static class RecordViewHolder extends RecyclerView.ViewHolder {
        private LiveHistoryRecordItemView recordView;

        public RecordViewHolder(LiveHistoryRecordItemView v) {
            super(v);
            this.recordView = v;
        }
    }
}
