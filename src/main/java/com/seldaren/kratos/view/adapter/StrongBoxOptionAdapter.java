/*
 * Shows a list of numeric deal options in a RecyclerView, with one custom item view per option,
 * and reports clicks to an optional listener. A click first plays a click animation on the row,
 * then passes the row's position and value to the listener set through setListener. With no
 * listener set, only the animation runs. setOptions swaps in a new list and redraws every row.
 */
package com.seldaren.kratos.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.seldaren.kratos.view.animation.AnimationHelper;
import com.seldaren.kratos.view.customview.UserStrongBoxDealOptionItemView;

import java.util.List;

public class StrongBoxOptionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<Long> options;
    private OptionSelectListener listener;

    public StrongBoxOptionAdapter(Context context, List<Long> options) {
        this.context = context;
        this.options = options;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        UserStrongBoxDealOptionItemView itemView = new UserStrongBoxDealOptionItemView(context);
        return new StrongBoxOptionHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        StrongBoxOptionHolder strongBoxOptionHolder = ((StrongBoxOptionHolder)holder);
        strongBoxOptionHolder.optionView.setData(options.get(position));
        // The click handler keeps the position from this bind, which stays valid because
        // setOptions redraws every row whenever the list changes.
        strongBoxOptionHolder.optionView.setOnClickListener(v -> onOptionClicked(strongBoxOptionHolder, position, v));
    }

    void onOptionClicked(StrongBoxOptionHolder holder, int position, View v) {
        AnimationHelper.playClickAnimation(holder.optionView);
        if (listener != null) {
            // The Long from the list is unboxed to a long for the listener, so a null entry throws
            // at this point.
            listener.onOptionSelected(position, options.get(position));
        }
    }

    @Override
    public int getItemCount() {
        // The list passed to the constructor must be non-null, since the count reads its size
        // directly.
        return options.size();
    }

    public void setOptions(List<Long> options) {
        this.options = options;
        notifyDataSetChanged();
    }

    public void setListener(OptionSelectListener listener) {
        this.listener = listener;
    }

    static class StrongBoxOptionHolder extends RecyclerView.ViewHolder {
        UserStrongBoxDealOptionItemView optionView;

        public StrongBoxOptionHolder(UserStrongBoxDealOptionItemView optionView) {
            super(optionView);
            this.optionView = optionView;
        }
    }

    public interface OptionSelectListener {
        void onOptionSelected(int position, long optionValue);
    }
}
