/*
 * Shows a list of HundredBullBankerResponse entries in a RecyclerView, with one item view per
 * entry and each view told its own position. setBankerList replaces the list and triggers a full
 * rebind.
 */
package com.seldaren.kratos.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.seldaren.kratos.data.api.response.HundredBullBankerResponse;
import com.seldaren.kratos.view.customview.HundredBullBankerItemView;

import java.util.List;

public class HundredBullBankerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<HundredBullBankerResponse> bankerList;

    public HundredBullBankerAdapter(Context context, List<HundredBullBankerResponse> bankerList){
        this.context = context;
        this.bankerList = bankerList;
    }

    @Override
    public int getItemCount() {
        // A null list shows zero rows, so no bind runs before a list is set.
        return bankerList == null ? 0 : bankerList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        HundredBullBankerViewHolder viewHolder = (HundredBullBankerViewHolder) holder;
        HundredBullBankerResponse response = bankerList.get(position);
        // The position is passed along with the entry, so the third entry binds with index 2.
        viewHolder.itemView.bindBankerItem(response, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Built from the stored context rather than inflated into parent, and used for every row
        // since there is only view type 0.
        HundredBullBankerItemView view = new HundredBullBankerItemView(context);
        HundredBullBankerViewHolder viewHolder = new HundredBullBankerViewHolder(view);
        return viewHolder;
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    private static class HundredBullBankerViewHolder extends RecyclerView.ViewHolder {
        /**
         * Typed reference that hides the inherited itemView field, so binding needs no cast.
         */
        HundredBullBankerItemView itemView;

        public HundredBullBankerViewHolder(HundredBullBankerItemView itemView) {
            super(itemView);
            this.itemView = itemView;
        }
    }

    /**
     * A null list is allowed and empties the view.
     */
    public void setBankerList(List<HundredBullBankerResponse> bankerList) {
        this.bankerList = bankerList;
        notifyDataSetChanged();
    }
}
