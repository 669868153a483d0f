/*
 * Lists bout results in a RecyclerView, one item view per BoutsResult, with each view also given
 * its position. setBoutsResults replaces the list and notifies, so the whole list redraws from the
 * new results.
 */
package com.seldaren.kratos.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.seldaren.kratos.data.api.response.HundredBullHistoryResponse;
import com.seldaren.kratos.view.customview.HundredBullHistoryItemView;

import java.util.List;

public class HundredBullHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<HundredBullHistoryResponse.BoutsResult> boutsResults;

    public HundredBullHistoryAdapter(Context context, List<HundredBullHistoryResponse.BoutsResult> boutsResults){
        this.context = context;
        this.boutsResults = boutsResults;
    }

    @Override
    public int getItemCount() {
        // When no results are set the list is empty, and binding never reads a null list.
        return boutsResults == null ? 0 : boutsResults.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        HundredBullHistoryViewHolder viewHolder = (HundredBullHistoryViewHolder) holder;
        HundredBullHistoryResponse.BoutsResult response = boutsResults.get(position);
        // The position is handed over with the result, so the second bout is set with index 1.
        viewHolder.itemView.setBoutResult(response, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Created from the stored context instead of inflated into parent; all rows share view
        // type 0.
        HundredBullHistoryItemView view = new HundredBullHistoryItemView(context);
        HundredBullHistoryViewHolder viewHolder = new HundredBullHistoryViewHolder(view);
        return viewHolder;
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    private static class HundredBullHistoryViewHolder extends RecyclerView.ViewHolder {
        /**
         * Typed reference that hides the inherited itemView field, so binding needs no cast.
         */
        HundredBullHistoryItemView itemView;

        public HundredBullHistoryViewHolder(HundredBullHistoryItemView itemView) {
            super(itemView);
            this.itemView = itemView;
        }
    }

    /**
     * A null list is allowed and leaves zero rows after the rebind.
     */
    public void setBoutsResults(List<HundredBullHistoryResponse.BoutsResult> boutsResults) {
        this.boutsResults = boutsResults;
        notifyDataSetChanged();
    }
}
