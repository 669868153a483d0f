/*
 * Decorates another RecyclerView adapter and delegates view creation, binding, counts, view types,
 * ids and recycling to it. After each bind, it runs the animators that a subclass returns for the
 * row's view. The constructor registers an observer so that every change the wrapped adapter
 * reports is announced again by this wrapper. lastPosition holds the last position animated, and
 * with firstOnly it keeps rows from animating again when they are scrolled back into view.
 */
package com.seldaren.kratos.view.adapter;

import android.animation.Animator;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

/**
 * Wraps a list adapter and animates each row as it is bound (the subclass says how). With
 * firstOnly, a row animates only the first time its position is shown. Data changes of the
 * wrapped adapter are passed on.
 */
public abstract class BaseAnimationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final RecyclerView.Adapter<RecyclerView.ViewHolder> adapter;
    private int duration = 300;
    private Interpolator interpolator = new LinearInterpolator();
    /**
     * Starts at -1 so that position 0 counts as new on the first bind. Data changes never reset
     * it.
     */
    private int lastPosition = -1;
    private boolean firstOnly = true;

    @SuppressWarnings("unchecked")
    public BaseAnimationAdapter(RecyclerView.Adapter adapter) {
        this.adapter = adapter;
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyItemRangeChanged(positionStart, itemCount);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyItemRangeInserted(positionStart, itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyItemRangeRemoved(positionStart, itemCount);
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                // Moves are reported as a full data change rather than as notifyItemMoved, so the
                // RecyclerView rebinds all visible rows.
                notifyDataSetChanged();
            }
        });
    }

    /** The animators that bring view in. */
    protected abstract Animator[] getAnimators(View view);

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setInterpolator(Interpolator interpolator) {
        this.interpolator = interpolator;
    }

    public void setFirstOnly(boolean firstOnly) {
        this.firstOnly = firstOnly;
    }

    public RecyclerView.Adapter<RecyclerView.ViewHolder> getWrappedAdapter() {
        return adapter;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return adapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        adapter.onBindViewHolder(holder, position);
        // getAdapterPosition returns NO_POSITION (-1) while an update is pending. Since -1 is
        // never greater than lastPosition, such a bind is not animated when firstOnly is set.
        int adapterPosition = holder.getAdapterPosition();
        // For example, with firstOnly set and rows 0 to 5 already shown, lastPosition is 5.
        // Binding row 6 animates it and moves lastPosition to 6, while scrolling back to row 3
        // takes the else branch.
        if (!firstOnly || adapterPosition > lastPosition) {
            for (Animator animator : getAnimators(holder.itemView)) {
                animator.setDuration(duration);
                animator.setInterpolator(interpolator);
                animator.start();
            }
            lastPosition = adapterPosition;
        } else {
            // A recycled view may keep scale or alpha from an earlier animation, so a row that is
            // not animated is shown at full size and opacity. Only these three properties are
            // reset.
            holder.itemView.setScaleX(1f);
            holder.itemView.setScaleY(1f);
            holder.itemView.setAlpha(1f);
        }
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        adapter.onViewRecycled(holder);
        super.onViewRecycled(holder);
    }

    @Override
    public int getItemCount() {
        return adapter.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        return adapter.getItemViewType(position);
    }

    @Override
    public long getItemId(int position) {
        return adapter.getItemId(position);
    }
}
