/*
 * Shows a list of SeatListBean seats in a RecyclerView and keeps each bound item view in
 * seatItemViews at its seat position, so callers can reach a seat's view through getSeatItemView.
 * Each bind also attaches a listener created for that position. Clicks reach the registered
 * HundredBullSeatClickListener, with the position, through dispatchClick. setSeatList swaps the
 * data without notifying, so the caller must request the rebind.
 */
package com.seldaren.kratos.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.seldaren.kratos.data.api.response.SeatListBean;
import com.seldaren.kratos.view.customview.HundredBullSeatItemView;

import java.util.ArrayList;
import java.util.List;

public class HundredBullSeatAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<SeatListBean> seatList;
    /**
     * Indexed by seat position. A slot whose view has moved to another position holds null.
     */
    public List<HundredBullSeatItemView> seatItemViews = new ArrayList<>();
    private HundredBullSeatClickListener clickListener = null;

    public HundredBullSeatAdapter(Context context, List<SeatListBean> seatList) {
        this.context = context;
        this.seatList = seatList;
    }

    @Override
    public int getItemCount() {
        return seatList == null ? 0 : seatList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        HundredBullSeatViewHolder viewHolder = (HundredBullSeatViewHolder) holder;
        viewHolder.itemView.setData(seatList.get(position));
        // Views are stored at their seat position, and getSeatItemView indexes this list by that position.
        int oldIndex = seatItemViews.indexOf(viewHolder.itemView);
        // For example, a recycled view last bound at 1 and now bound at 3 clears slot 1, the list
        // is padded with nulls up to size 4, and slot 3 gets the view.
        if (oldIndex >= 0) {
            seatItemViews.set(oldIndex, null);
        }
        while (seatItemViews.size() <= position) {
            seatItemViews.add(null);
        }
        seatItemViews.set(position, viewHolder.itemView);
        // The listener is rebuilt on each bind, so clicks report the position the view now shows.
        viewHolder.itemView.setOnClickListener(PositionClickListener.create(this, position));
    }

    void dispatchClick(int position, View view) {
        // Requires a listener to have been set through setClickListener before any click arrives.
        clickListener.onSeatClick(view, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        HundredBullSeatItemView view = new HundredBullSeatItemView(context);
        HundredBullSeatViewHolder viewHolder = new HundredBullSeatViewHolder(view);
        return viewHolder;
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    private static class HundredBullSeatViewHolder extends RecyclerView.ViewHolder {
        HundredBullSeatItemView itemView;

        public HundredBullSeatViewHolder(HundredBullSeatItemView itemView) {
            super(itemView);
            this.itemView = itemView;
        }
    }

    public void setSeatList(List<SeatListBean> seatList) {
        // Only swaps the list. seatItemViews keeps its entries until later binds overwrite them.
        this.seatList = seatList;
    }

    public HundredBullSeatItemView getSeatItemView(int position) {
        // Returns null for a position whose view moved elsewhere, and throws for an index at or
        // past the list size, which is any index before the first bind.
        return seatItemViews.get(position);
    }

    public void setClickListener(HundredBullSeatClickListener clickListener){
        this.clickListener = clickListener;
    }

    /**
     * Static bridge that forwards to dispatchClick on the given adapter.
     */
    static void handleSeatClick(HundredBullSeatAdapter adapter, int position, View view) {
        adapter.dispatchClick(position, view);
    }

    public interface HundredBullSeatClickListener {
        void onSeatClick(View view, Integer position);
    }
}
