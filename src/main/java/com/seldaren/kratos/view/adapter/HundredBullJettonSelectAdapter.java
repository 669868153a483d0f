package com.seldaren.kratos.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.seldaren.kratos.data.api.response.ChipListBean;
import com.seldaren.kratos.view.customview.HundredBullJettonSelectItemView;

import java.util.ArrayList;
import java.util.List;

/**
 * Chip selection row with one item per chip. A null list shows nothing.
 */
public class HundredBullJettonSelectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<ChipListBean> chipList;
    /**
     * Item views are stored at the chip position they are bound to, one entry per position.
     * getItemView indexes this list and not the adapter.
     */
    private List<HundredBullJettonSelectItemView> itemViews = new ArrayList<>();

    public HundredBullJettonSelectAdapter(Context context, List<ChipListBean> chipList){
        this.context = context;
        this.chipList = chipList;
    }

    @Override
    public int getItemCount() {
        return chipList == null ? 0 : chipList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        HundredBullJettonSelectViewHolder viewHolder = (HundredBullJettonSelectViewHolder) holder;
        viewHolder.itemView.setChipData(chipList.get(position), position);
        int oldPosition = itemViews.indexOf(viewHolder.itemView);
        if (oldPosition >= 0) {
            itemViews.set(oldPosition, null);
        }
        while (itemViews.size() <= position) {
            itemViews.add(null);
        }
        itemViews.set(position, viewHolder.itemView);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        HundredBullJettonSelectItemView view = new HundredBullJettonSelectItemView(context);
        HundredBullJettonSelectViewHolder viewHolder = new HundredBullJettonSelectViewHolder(view);
        return viewHolder;
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    private static class HundredBullJettonSelectViewHolder extends RecyclerView.ViewHolder {
        HundredBullJettonSelectItemView itemView;

        public HundredBullJettonSelectViewHolder(HundredBullJettonSelectItemView itemView) {
            super(itemView);
            this.itemView = itemView;
        }
    }

    /**
     * Returns null before the first bind, or for a position whose view is not bound to it. Otherwise
     * the index must be lower than the highest bound position plus one.
     */
    public HundredBullJettonSelectItemView getItemView(int position){
        return !itemViews.isEmpty() ? itemViews.get(position) : null;
    }

    /**
     * Triggers a full rebind, and each rebind stores the bound views at their positions again.
     */
    public void setChipList(List<ChipListBean> chipList) {
        this.chipList = chipList;
        while (itemViews.size() > getItemCount()) {
            itemViews.remove(itemViews.size() - 1);
        }
        notifyDataSetChanged();
    }
}
