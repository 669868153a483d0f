/*
 * Lists past rounds of the three kingdoms game from a list of bout results held by reference. Each
 * row is a ThreeKingdomsHistoryItemView built from the adapter's context. Binding passes the view
 * both the round's result and its row position.
 */
package com.seldaren.kratos.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.seldaren.kratos.data.api.response.HundredBullHistoryResponse;
import com.seldaren.kratos.view.customview.ThreeKingdomsHistoryItemView;

import java.util.List;

/**
 * The past rounds of the three kingdoms game, one ThreeKingdomsHistoryItemView each; a null list
 * shows no rows.
 */
public class ThreeKingdomsHistoryAdapter extends RecyclerView.Adapter<ThreeKingdomsHistoryAdapter.ResultHolder> {
    private final Context context;
    private List<HundredBullHistoryResponse.BoutsResult> results;

    public ThreeKingdomsHistoryAdapter(Context context, List<HundredBullHistoryResponse.BoutsResult> results) {
        this.context = context;
        this.results = results;
    }

    /** Keeps the list by reference and redraws every row. */
    public void setResults(List<HundredBullHistoryResponse.BoutsResult> results) {
        this.results = results;
        notifyDataSetChanged();
    }

    @Override
    public ResultHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ResultHolder(new ThreeKingdomsHistoryItemView(context));
    }

    @Override
    public void onBindViewHolder(ResultHolder holder, int position) {
        // The row index goes to the view together with the result: with three results, the rows
        // bind positions 0, 1 and 2 in list order.
        holder.view.bindResult(results.get(position), position);
    }

    @Override
    public int getItemCount() {
        return results == null ? 0 : results.size();
    }

    static class ResultHolder extends RecyclerView.ViewHolder {
        final ThreeKingdomsHistoryItemView view;

        ResultHolder(ThreeKingdomsHistoryItemView view) {
            super(view);
            this.view = view;
        }
    }
}
