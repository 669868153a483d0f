/*
 * Shows a list of integer results in a RecyclerView, one BaccaratHistoryItemView per entry,
 * handing each view its value and its row position. There is a single view type. A null list shows
 * as empty, and setHistory swaps the list and redraws every row.
 */
package com.seldaren.kratos.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.seldaren.kratos.view.customview.BaccaratHistoryItemView;

import java.util.List;

public class BaccaratHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<Integer> history;

    public BaccaratHistoryAdapter(Context context, List<Integer> history) {
        this.context = context;
        this.history = history;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so onBindViewHolder is not reached while it is null.
        return history == null ? 0 : history.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only builds BaccaratHistoryViewHolder.
        BaccaratHistoryViewHolder historyViewHolder = (BaccaratHistoryViewHolder) holder;
        int result=history.get(position);
        historyViewHolder.historyView.setResult(result, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaccaratHistoryItemView historyView = new BaccaratHistoryItemView(context);
        return new BaccaratHistoryViewHolder(historyView);
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    public void setHistory(List<Integer> history) {
        // The list is kept as given, not copied, so later changes to it show only after another
        // notify call.
        this.history = history;
        notifyDataSetChanged();
    }


    private static class BaccaratHistoryViewHolder extends RecyclerView.ViewHolder {
        BaccaratHistoryItemView historyView;
        public BaccaratHistoryViewHolder(BaccaratHistoryItemView itemView) {
            super(itemView);
            historyView = itemView;
        }
    }
}
