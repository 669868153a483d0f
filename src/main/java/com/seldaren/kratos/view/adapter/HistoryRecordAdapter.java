/*
 * Binds game history records in a RecyclerView by handing each item view the whole list, its
 * position and this adapter, so the row works with the full list rather than a single record.
 * setData replaces the list and notifies. refreshRecords only notifies, for changes made inside
 * the list already held.
 */
package com.seldaren.kratos.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.seldaren.kratos.data.api.response.ThreeKingdomsGameHistoryRecordResponse;
import com.seldaren.kratos.view.customview.LiveHistoryOdysseyRecordItemView;

import java.util.List;

/**
 * The rounds of a game's history, one LiveHistoryOdysseyRecordItemView each. A row that opens
 * or closes its details redraws the whole list through refreshRecords.
 */
public class HistoryRecordAdapter extends RecyclerView.Adapter<HistoryRecordAdapter.RecordHolder> {
    private final Context context;
    private List<ThreeKingdomsGameHistoryRecordResponse> records;

    public HistoryRecordAdapter(Context context) {
        this.context = context;
    }

    /** The list is kept by reference; null shows no rows. */
    public void setData(List<ThreeKingdomsGameHistoryRecordResponse> records) {
        this.records = records;
        notifyDataSetChanged();
    }

    /**
     * Rebinds every row without touching the list, for when records were changed in place.
     */
    public void refreshRecords() {
        notifyDataSetChanged();
    }

    @Override
    public RecordHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecordHolder(new LiveHistoryOdysseyRecordItemView(context));
    }

    @Override
    public void onBindViewHolder(RecordHolder holder, int position) {
        holder.recordView.bindRecord(records, position, this);
    }

    @Override
    public int getItemCount() {
        // A null list gives 0 rows, so onBindViewHolder is never reached with a null list.
        return records != null ? records.size() : 0;
    }

    /**
     * Keeps the typed view, so onBindViewHolder can call bindRecord without a cast.
     */
    static class RecordHolder extends RecyclerView.ViewHolder {
        final LiveHistoryOdysseyRecordItemView recordView;

        RecordHolder(LiveHistoryOdysseyRecordItemView recordView) {
            super(recordView);
            this.recordView = recordView;
        }
    }
}
