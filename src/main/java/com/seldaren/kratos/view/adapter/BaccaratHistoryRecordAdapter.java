/*
 * Lists game history records, one LiveBaccaratHistoryRecordItemView per record. Records arrive
 * only through setRecords, and until then the list is null and no rows show. When a row is bound,
 * its view gets the whole list, its position and this adapter, and picks out its own record from
 * them.
 */
package com.seldaren.kratos.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.seldaren.kratos.data.api.response.BaccaratGameHistoryRecordResponse;
import com.seldaren.kratos.view.customview.LiveBaccaratHistoryRecordItemView;

import java.util.List;

public class BaccaratHistoryRecordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    private Context context;

    private List<BaccaratGameHistoryRecordResponse> records;

    public BaccaratHistoryRecordAdapter(Context context) {
        this.context = context;
    }

    public void setRecords(List<BaccaratGameHistoryRecordResponse> records) {
        this.records = records;
        // Redraws every row, since the new list may differ in both size and content.
        notifyDataSetChanged();

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LiveBaccaratHistoryRecordItemView view = new LiveBaccaratHistoryRecordItemView(context);
        return new RecordViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((RecordViewHolder) holder).recordView.bindData(records, position, this);
    }

    @Override
    public int getItemCount() {
        // The list is null before the first setRecords, which counts as zero rows.
        return records!=null?records.size():0;
    }

    private static class RecordViewHolder extends RecyclerView.ViewHolder {

        private LiveBaccaratHistoryRecordItemView recordView;

        public RecordViewHolder(LiveBaccaratHistoryRecordItemView itemView) {
            super(itemView);
            recordView = itemView;
        }
    }
}
