/*
 * Shows one type view per response and tracks which view is bound to which position, so outside
 * code can reach a row's view through getTypeView. Each bind also appends the view to the public
 * typeViews list and attaches a click listener that passes the bound position to the registered
 * listener.
 */
package com.seldaren.kratos.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import com.seldaren.kratos.game.tenflight.TenFlightResponse;
import com.seldaren.kratos.view.customview.TenFightTypeView;

import java.util.ArrayList;
import java.util.List;

public class TenFlightTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<TenFlightResponse> responses;

    /**
     * Grows by one entry on every bind, so a view that is rebound several times appears several
     * times.
     */
    public List<TenFightTypeView> typeViews = new ArrayList<TenFightTypeView>();

    /**
     * Maps each position to the view bound there; the removal in onBindViewHolder keeps each view
     * under at most one position.
     */
    private final SparseArray<TenFightTypeView> boundViews = new SparseArray<TenFightTypeView>();

    private OnTypeClickListener listener;

    public void setListener(OnTypeClickListener listener) {
        this.listener = listener;
    }

    public TenFlightTypeAdapter(Context context, List<TenFlightResponse> responses) {
        this.context = context;
        this.responses = responses;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TenFightTypeView tenFightTypeView = new TenFightTypeView(context);
        return new TenFlightTypeViewHolder(tenFightTypeView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TenFlightTypeViewHolder viewHolder = (TenFlightTypeViewHolder) holder;
        viewHolder.typeView.bindResponse(responses.get(position),position);
        typeViews.add(viewHolder.typeView);
        // A recycled view still sits under its old position, so that entry is removed first: if
        // view A is bound to 0 and then rebound to 7, only 7 maps to A and getTypeView(0) returns
        // null.
        int stale = boundViews.indexOfValue(viewHolder.typeView);
        if (stale >= 0) {
            boundViews.removeAt(stale);
        }
        boundViews.put(position, viewHolder.typeView);
        // The lambda captures the position of this bind, and that is the position reported on
        // click.
        viewHolder.typeView.setOnClickListener((View view) -> dispatchClick(position, view));
    }

    private void dispatchClick(int position, View view) {
        // A listener must be set before any row is clicked.
        listener.onItemClick(view, position);
    }

    /**
     * Returns the view currently bound to the given adapter position, or null if none is bound.
     */
    public TenFightTypeView getTypeView(int position) {
        return boundViews.get(position);
    }

    @Override
    public int getItemCount() {
        return responses.size();
    }

    public static class TenFlightTypeViewHolder extends RecyclerView.ViewHolder {
        private TenFightTypeView typeView;

        public TenFlightTypeViewHolder(TenFightTypeView itemView) {
            super(itemView);
            typeView = itemView;
        }
    }


    public interface OnTypeClickListener {
        void onItemClick(View view, int position);
    }
}
