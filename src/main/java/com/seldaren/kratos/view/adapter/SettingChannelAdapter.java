/*
 * Shows the explore channel list as TextViews, and the view type separates group headers from
 * channel items. Rows come from the presenter's item list by reference. A tap on a channel row
 * flips that item's selected flag in place, redraws the row and posts the change on the default
 * EventBus, so the list and the presenter share one state. Header rows take no taps.
 */
package com.seldaren.kratos.view.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.seldaren.kratos.event.SelectExploreChannelEvent;
import com.seldaren.kratos.presenter.ExploreChannelPresenter;
import com.seldaren.kratos.util.ScreenUtil;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * All explore channels, grouped under their headers. Tapping a channel adds it to the user's
 * channels or takes it away (a SelectExploreChannelEvent tells the presenter); chosen channels
 * are highlighted.
 */
public class SettingChannelAdapter extends RecyclerView.Adapter<SettingChannelAdapter.ChannelHolder> {
    /**
     * Text color of selected channel rows; unselected channel rows are black.
     */
    private static final int SELECTED_COLOR = 0xFFFF5A5F;

    private final Activity activity;
    private List<ExploreChannelPresenter.Item> items;

    public SettingChannelAdapter(Activity activity, List<ExploreChannelPresenter.Item> items) {
        this.activity = activity;
        this.items = items;
    }

    public void setItems(List<ExploreChannelPresenter.Item> items) {
        this.items = items;
    }

    @Override
    public int getItemViewType(int position) {
        // The view type is the group type's code, so onCreateViewHolder can tell channel rows from
        // headers by comparing it with ITEM's code.
        return items.get(position).getGroupType().code;
    }

    @Override
    public ChannelHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView view = new TextView(activity);
        int pad = ScreenUtil.dpToPx(10);
        view.setPadding(pad, pad, pad, pad);
        // Channel items are centred at 14sp; every other group type is start-aligned at 12sp.
        view.setGravity(viewType == ExploreChannelPresenter.Item.GroupType.ITEM.code ? Gravity.CENTER : Gravity.START);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, viewType == ExploreChannelPresenter.Item.GroupType.ITEM.code ? 14 : 12);
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ChannelHolder(view);
    }

    @Override
    public void onBindViewHolder(ChannelHolder holder, int position) {
        ExploreChannelPresenter.Item item = items.get(position);
        holder.view.setText(item.getName());
        if (item.getGroupType() != ExploreChannelPresenter.Item.GroupType.ITEM) {
            holder.view.setTextColor(Color.GRAY);
            // A header row clears its listener so it ignores taps.
            holder.view.setOnClickListener(null);
            return;
        }
        holder.view.setTextColor(item.isSelected() ? SELECTED_COLOR : Color.BLACK);
        holder.view.setOnClickListener(v -> {
            item.setSelected(!item.isSelected());
            // The holder's current position is used rather than the bound position, because rows
            // may have moved since binding.
            notifyItemChanged(holder.getAdapterPosition());
            // The event carries the state after the flip: tapping a selected channel posts false.
            EventBus.getDefault().post(new SelectExploreChannelEvent(item.getExploreTab(), item.isSelected()));
        });
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    static class ChannelHolder extends RecyclerView.ViewHolder {
        final TextView view;

        ChannelHolder(TextView view) {
            super(view);
            this.view = view;
        }
    }
}
