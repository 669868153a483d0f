/*
 * Shows partner reward detail items as RewardDetailItemView rows built with the given context.
 * Items arrive only through setItems, which swaps the list reference and refreshes every row.
 * Until then, or when it is given null, the list shows as empty because getItemCount counts null
 * as zero.
 */
package com.seldaren.kratos.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.seldaren.kratos.data.api.response.PartnerRewardDetailResponse;
import com.seldaren.kratos.view.customview.RewardDetailItemView;

import java.util.List;

public class RewardDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<PartnerRewardDetailResponse.PartnerReardDetailItem> items;
    private Context context;

    public RewardDetailAdapter(Context context) {
        this.context = context;
    }

    public void setItems(List<PartnerRewardDetailResponse.PartnerReardDetailItem> items) {
        this.items = items;
        this.notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RewardDetailViewHolder(new RewardDetailItemView(this.context));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RewardDetailViewHolder h = (RewardDetailViewHolder)holder;
        // This method runs only for positions below getItemCount, so items is non-null here.
        PartnerRewardDetailResponse.PartnerReardDetailItem item = this.items.get(position);
        h.itemView.setContent(item);
    }

    @Override
    public int getItemCount() {
        return this.items == null ? 0 : this.items.size();
    }

    private static class RewardDetailViewHolder extends RecyclerView.ViewHolder {
        RewardDetailItemView itemView;

        public RewardDetailViewHolder(RewardDetailItemView itemView) {
            super(itemView);
            this.itemView = itemView;
        }
    }
}
