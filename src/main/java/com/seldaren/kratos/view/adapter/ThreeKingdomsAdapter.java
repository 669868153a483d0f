/*
 * Shows one item view per response and records, by position, which view currently shows each row,
 * so callers can fetch it with getItemView. On each bind the view's old slot is cleared, the list
 * is padded with nulls up to the new position, and the view is stored there. A click listener that
 * passes the bound position to the registered listener is attached at the same time.
 */
package com.seldaren.kratos.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.seldaren.kratos.game.threekingdoms.ThreeKingdomsResponse;
import com.seldaren.kratos.view.customview.ThreeKingdomsItemView;

import java.util.ArrayList;
import java.util.List;

public class ThreeKingdomsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<ThreeKingdomsResponse> responses;

    /**
     * Holds each bound view at the index of its bound position. A rebound view leaves a null in its
     * old slot.
     */
    public List<ThreeKingdomsItemView> itemViews = new ArrayList<ThreeKingdomsItemView>();

    private OnItemClickListener listener;

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public ThreeKingdomsAdapter(Context context, List<ThreeKingdomsResponse> responses) {
        this.context = context;
        this.responses = responses;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ThreeKingdomsItemView threeKingdomsItemView = new ThreeKingdomsItemView(context);
        return new ThreeKingdomsViewHolder(threeKingdomsItemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ThreeKingdomsViewHolder viewHolder = (ThreeKingdomsViewHolder) holder;
        viewHolder.cardView.bindResponse(responses.get(position), position);
        // indexOf compares with equals, which for views is identity, so this finds the slot where
        // this same view was last stored.
        int oldIndex = itemViews.indexOf(viewHolder.cardView);
        if (oldIndex >= 0) {
            itemViews.set(oldIndex, null);
        }
        // Padding keeps the set below in range: binding position 3 into an empty list adds four
        // nulls before slot 3 takes the view, and rebinding that view to 9 nulls slot 3 and pads
        // the list to ten entries.
        while (itemViews.size() <= position) {
            itemViews.add(null);
        }
        itemViews.set(position, viewHolder.cardView);
        // The lambda captures the position of this bind, and that is the position reported on
        // click.
        viewHolder.cardView.setOnClickListener((View view) -> dispatchClick(position, view));
    }

    private void dispatchClick(int position, View view) {
        // A listener must be set before any row is clicked.
        listener.onItemClick(view, position);
    }

    /**
     * Returns the view last bound to the given position, or null if no view currently holds it.
     */
    public ThreeKingdomsItemView getItemView(int position) {
        return itemViews.get(position);
    }

    @Override
    public int getItemCount() {
        return responses.size();
    }

    public static class ThreeKingdomsViewHolder extends RecyclerView.ViewHolder {
        private ThreeKingdomsItemView cardView;

        public ThreeKingdomsViewHolder(ThreeKingdomsItemView itemView) {
            super(itemView);
            cardView = itemView;
        }
    }


    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
