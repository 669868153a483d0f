/*
 * Shows three-kingdoms game history records in a RecyclerView, with one custom item view per row.
 * Records arrive through setRecords. Binding passes the row view the whole list, its position and
 * this adapter, which gives the row a way back to refresh.
 */
package com.seldaren.kratos.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.seldaren.kratos.data.api.response.ThreeKingdomsGameHistoryRecordResponse;
import com.seldaren.kratos.view.LiveThreeKingdomsHistoryRecordItemView;

import java.util.List;

public class LiveThreeKingdomsHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    private Context context;
    private List<ThreeKingdomsGameHistoryRecordResponse> records;

    public LiveThreeKingdomsHistoryAdapter(Context context) {
        this.context = context;
    }

    public void setRecords(List<ThreeKingdomsGameHistoryRecordResponse> records) {
        // Stores the caller's list itself, not a copy, then redraws every row.
        this.records = records;
        notifyDataSetChanged();
    }

    /** Redraws every row, after one of them opened or closed its details. */
    public void refresh() {
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new LiveThreeKingdomsHistoryHolder(new LiveThreeKingdomsHistoryRecordItemView(context));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((LiveThreeKingdomsHistoryHolder)holder).recordView.bindRecord(records, position, this);
    }

    @Override
    public int getItemCount() {
        // Before the first setRecords call the list is null, and the RecyclerView shows zero rows.
        return records != null ? records.size() : 0;
    }

    private static class LiveThreeKingdomsHistoryHolder extends RecyclerView.ViewHolder {

        /**
         * Typed as the custom view class so binding can call bindRecord without a further cast.
         */
        private LiveThreeKingdomsHistoryRecordItemView recordView;

        public LiveThreeKingdomsHistoryHolder(LiveThreeKingdomsHistoryRecordItemView recordView) {
            super(recordView);
            this.recordView = recordView;
        }
    }
}
