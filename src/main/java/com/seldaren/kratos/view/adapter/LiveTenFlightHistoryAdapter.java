/*
 * Shows ten-flight game history records in a RecyclerView, with one custom item view per row. The
 * owner supplies records through setRecords, which redraws the whole list. Each bind hands the row
 * view the full list, its position and this adapter, rather than a single record.
 */
package com.seldaren.kratos.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.seldaren.kratos.data.api.response.TenFlightGameHistoryRecordResponse;
import com.seldaren.kratos.view.customview.LiveTenFlightHistoryRecordItemView;

import java.util.List;

public class LiveTenFlightHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    private Context context;

    private List<TenFlightGameHistoryRecordResponse> records;

    public LiveTenFlightHistoryAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps a reference to the caller's own list, not a copy, so later edits to that list appear
     * only after another notify call.
     */
    public void setRecords(List<TenFlightGameHistoryRecordResponse> records) {
        this.records = records;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new LiveTenFlightHistoryHolder(new LiveTenFlightHistoryRecordItemView(context));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((LiveTenFlightHistoryHolder)holder).recordView.bindData(records, position, this);
    }

    @Override
    public int getItemCount() {
        // Before the first setRecords call the list is null, which yields zero rows instead of an
        // exception.
        return records != null ? records.size() : 0;
    }

    private static class LiveTenFlightHistoryHolder extends RecyclerView.ViewHolder {

        private LiveTenFlightHistoryRecordItemView recordView;

        public LiveTenFlightHistoryHolder(LiveTenFlightHistoryRecordItemView recordView) {
            super(recordView);
            this.recordView = recordView;
        }

    }
}
