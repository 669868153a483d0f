/*
 * Shows gold pool entries in a RecyclerView, one jackpot item view per pool. The adapter starts
 * empty and shows rows only after setPools supplies a list, a call that also refreshes every row.
 */
package com.seldaren.kratos.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.seldaren.kratos.data.api.socket.response.GoldPoolInfoResponse;
import com.seldaren.kratos.view.customview.TenFlightJackpotTopItemView;

import java.util.List;

public class TenFlightJackpotAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<GoldPoolInfoResponse> pools;
    private Context context;

    public TenFlightJackpotAdapter(Context context) {
        this.context = context;
    }

    public void setPools(List<GoldPoolInfoResponse> pools) {
        // Kept by reference; the notify call right after rebinds all rows from the new list.
        this.pools = pools;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Null until setPools runs, which gives zero rows; setPools(null) empties the list the
        // same way.
        return pools == null ? 0 : pools.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        JackpotViewHolder viewHolder = (JackpotViewHolder) holder;
        viewHolder.jackpotView.setContent(pools.get(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TenFlightJackpotTopItemView jackpotItemView = new TenFlightJackpotTopItemView(context);
        return new JackpotViewHolder(jackpotItemView);
    }

    @Override
    public int getItemViewType(int position) {
        // One view type for all rows, so any recycled holder fits any position.
        return 0;
    }

    private static class JackpotViewHolder extends RecyclerView.ViewHolder {

        TenFlightJackpotTopItemView jackpotView;

        public JackpotViewHolder(TenFlightJackpotTopItemView itemView) {
            super(itemView);
            jackpotView = itemView;
        }
    }
}
