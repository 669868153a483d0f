/*
 * Shows cover strings, one item view per string, and passes the currently selected value to every
 * row so each row can compare its own cover against it. The items and the selection can be
 * replaced later, but neither update method notifies the RecyclerView, so rows keep their old
 * binding until it is told of a change.
 */
package com.seldaren.kratos.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.seldaren.kratos.view.customview.LiveSelectCoverItemView;

import java.util.List;

public class LiveSelectCoverAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;

    private List<String> items;
    private String selectedValue;

    public LiveSelectCoverAdapter(Context context, List<String> items, String selectedValue) {
        this.context = context;
        this.items = items;
        this.selectedValue = selectedValue;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        String cover = items.get(position);
        LiveSelectCoverViewHolder selectCoverViewHolder = (LiveSelectCoverViewHolder) holder;
        // The last flag is true for odd positions: positions 1 and 3 pass true, positions 0 and 2
        // pass false.
        selectCoverViewHolder.coverView.bindCover(cover, selectedValue, position % 2 != 0);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LiveSelectCoverItemView selectCoverItemView = new LiveSelectCoverItemView(context);
        return new LiveSelectCoverViewHolder(selectCoverItemView);
    }

    @Override
    public int getItemViewType(int position) {
        // A single view type, so any recycled holder can be reused for any position.
        return 0;
    }

    public void updateItems(List<String> items, String selectedValue) {
        // Both values are kept by reference and no notify call is made here.
        this.items = items;
        this.selectedValue = selectedValue;
    }

    public void setSelectedValue(String selected) {
        selectedValue = selected;
    }

    private static class LiveSelectCoverViewHolder extends RecyclerView.ViewHolder {

        LiveSelectCoverItemView coverView;

        public LiveSelectCoverViewHolder(LiveSelectCoverItemView itemView) {
            super(itemView);
            coverView = itemView;
        }

    }
}
