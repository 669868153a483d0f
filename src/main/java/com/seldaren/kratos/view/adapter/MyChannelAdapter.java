/*
 * Binds the channel list, in order, to MyChannelItemView rows and lets a row start a drag through
 * the ItemTouchHelper set on the adapter. The list is held by reference, and neither setItems nor
 * anything else here calls notify, so the caller must redraw after changing or replacing it.
 */
package com.seldaren.kratos.view.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.ViewGroup;

import com.seldaren.kratos.presenter.ExploreChannelPresenter;
import com.seldaren.kratos.view.customview.MyChannelItemView;

import java.util.List;

/**
 * The user's own explore channels, in their order. A channel is moved by dragging its handle;
 * the fragment hears each move from the touch helper and reorders the list.
 */
public class MyChannelAdapter extends RecyclerView.Adapter<MyChannelAdapter.ChannelHolder> {
    private final Activity activity;
    /**
     * Held as given, not copied; it may be null, which getItemCount treats as empty.
     */
    private List<ExploreChannelPresenter.Item> items;
    /**
     * Set after construction; until then a drag request from a row does nothing.
     */
    private ItemTouchHelper itemTouchHelper;

    public MyChannelAdapter(Activity activity, List<ExploreChannelPresenter.Item> items) {
        this.activity = activity;
        this.items = items;
    }

    public void setItems(List<ExploreChannelPresenter.Item> items) {
        this.items = items;
    }

    public void setItemTouchHelper(ItemTouchHelper itemTouchHelper) {
        this.itemTouchHelper = itemTouchHelper;
    }

    @Override
    public int getItemViewType(int position) {
        // The group type code becomes the view type, but every type gets the same
        // MyChannelItemView, so it only keeps rows of different groups from sharing recycled
        // views.
        return items.get(position).getGroupType().code;
    }

    @Override
    public ChannelHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MyChannelItemView view = new MyChannelItemView(activity);
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ChannelHolder(view);
    }

    @Override
    public void onBindViewHolder(ChannelHolder holder, int position) {
        // The second argument is true for every row but the last, e.g. positions 0 to 3 of 5
        // items. The callback captures the holder, so startDrag gets this row's holder whatever
        // position it holds by then.
        holder.view.bindItem(items.get(position), position < items.size() - 1, () -> {
            if (itemTouchHelper != null) {
                itemTouchHelper.startDrag(holder);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    static class ChannelHolder extends RecyclerView.ViewHolder {
        final MyChannelItemView view;

        ChannelHolder(MyChannelItemView view) {
            super(view);
            this.view = view;
        }
    }
}
