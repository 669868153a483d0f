/*
 * Lists past round results, one history item view per result, and passes each row its position as
 * well as its result. setResults replaces the list wholesale and refreshes the whole RecyclerView;
 * a null list shows no rows.
 */
package com.seldaren.kratos.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.seldaren.kratos.data.api.response.HundredBullHistoryResponse;
import com.seldaren.kratos.view.customview.TenFlightHistoryItemView;

import java.util.List;

public class TenFlightHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<HundredBullHistoryResponse.BoutsResult> results;

    public TenFlightHistoryAdapter(Context context,
                                   List<HundredBullHistoryResponse.BoutsResult> results) {
        this.context = context;
        this.results = results;
    }

    @Override
    public int getItemCount() {
        // Null is accepted and gives zero rows, so the adapter can be created before any results
        // arrive.
        return results == null ? 0 : results.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        HistoryViewHolder viewHolder = (HistoryViewHolder) holder;
        // Rows follow the list's own order, with position used directly as the index.
        HundredBullHistoryResponse.BoutsResult result = results.get(position);
        viewHolder.historyView.bindResult(result, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TenFlightHistoryItemView historyItemView = new TenFlightHistoryItemView(context);
        return new HistoryViewHolder(historyItemView);
    }

    @Override
    public int getItemViewType(int position) {
        // One view type for all rows, so any recycled holder fits any position.
        return 0;
    }

    public void setResults(List<HundredBullHistoryResponse.BoutsResult> results) {
        // The list is kept by reference, not copied, so later changes to it appear on the next
        // bind.
        this.results = results;
        notifyDataSetChanged();
    }

    private static class HistoryViewHolder extends RecyclerView.ViewHolder {

        TenFlightHistoryItemView historyView;

        public HistoryViewHolder(TenFlightHistoryItemView itemView) {
            super(itemView);
            historyView = itemView;
        }
    }
}
