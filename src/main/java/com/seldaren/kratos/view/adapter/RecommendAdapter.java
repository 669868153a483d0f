/*
 * Shows RecommendFragment.RecommendItem entries as RecommendItemView rows of a single view type.
 * Each row gets its item and a boolean worked out from its position.
 */
package com.seldaren.kratos.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.seldaren.kratos.view.customview.RecommendItemView;
import com.seldaren.kratos.view.fragment.RecommendFragment;

import java.util.List;

public class RecommendAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<RecommendFragment.RecommendItem> items;

    public RecommendAdapter(Context context, List<RecommendFragment.RecommendItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecommendItemView itemView = new RecommendItemView(context);
        RecommendViewHolder viewHolder = new RecommendViewHolder(itemView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final RecommendFragment.RecommendItem item = this.items.get(position);
        RecommendViewHolder h = (RecommendViewHolder)holder;
        // Example: with 5 items, position 3 gets false, and positions 0 to 2 and 4 get true.
        h.itemView.setData(item, position != this.getItemCount() - 2); // false only for the second-to-last item
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public int getItemCount() {
        // items must be non-null, because it is used here with no check.
        return this.items.size();
    }

    /**
     * The list reference is swapped without notifying, so the caller must refresh the adapter.
     */
    public void setItems(List<RecommendFragment.RecommendItem> items) {
        this.items = items;
    }

    private static class RecommendViewHolder extends RecyclerView.ViewHolder {
        RecommendItemView itemView;

        public RecommendViewHolder(RecommendItemView itemView) {
            super(itemView);
            this.itemView = itemView;
        }
    }
}
