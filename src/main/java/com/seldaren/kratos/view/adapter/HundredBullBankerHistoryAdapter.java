/*
 * Shows the banker history entries, each a HistoryBean, in a RecyclerView with one item view per
 * entry. Each view receives both its entry and its position. setHistoryList replaces the list and
 * notifies, so every visible row rebinds against the new data.
 */
package com.seldaren.kratos.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.seldaren.kratos.data.api.response.HundredBullBankerHistoryResponse;
import com.seldaren.kratos.view.customview.HundredBullBankerHistoryItemView;

import java.util.List;

public class HundredBullBankerHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<HundredBullBankerHistoryResponse.HistoryBean> historyList;

    public HundredBullBankerHistoryAdapter(Context context, List<HundredBullBankerHistoryResponse.HistoryBean> historyList){
        this.context = context;
        this.historyList = historyList;
    }

    @Override
    public int getItemCount() {
        // A null history list yields zero rows, so onBindViewHolder never indexes it before a list
        // arrives.
        return historyList == null ? 0 : historyList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        HundredBullBankerHistoryViewHolder viewHolder = (HundredBullBankerHistoryViewHolder) holder;
        HundredBullBankerHistoryResponse.HistoryBean response = historyList.get(position);
        // The index goes with the entry, so the first history bean binds with 0 and the fifth with
        // 4.
        viewHolder.itemView.bindHistoryItem(response, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Item views are built from the stored context, not inflated into parent, and a single
        // view type covers every row.
        HundredBullBankerHistoryItemView view = new HundredBullBankerHistoryItemView(context);
        HundredBullBankerHistoryViewHolder viewHolder = new HundredBullBankerHistoryViewHolder(view);
        return viewHolder;
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    private static class HundredBullBankerHistoryViewHolder extends RecyclerView.ViewHolder {
        /**
         * Typed reference that hides the inherited itemView field, so binding needs no cast.
         */
        HundredBullBankerHistoryItemView itemView;

        public HundredBullBankerHistoryViewHolder(HundredBullBankerHistoryItemView itemView) {
            super(itemView);
            this.itemView = itemView;
        }
    }

    /**
     * Accepts null, which clears the list to zero rows after the rebind.
     */
    public void setHistoryList(List<HundredBullBankerHistoryResponse.HistoryBean> historyList) {
        this.historyList = historyList;
        notifyDataSetChanged();
    }
}
