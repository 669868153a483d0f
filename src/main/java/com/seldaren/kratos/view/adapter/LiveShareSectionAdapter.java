/*
 * Backs a sectioned RecyclerView whose items come from LiveShareFragmentPresenter. Each item's
 * type code is also its view type: PINNED builds GrayPinnedItemView holders and ARROW builds
 * SpecialAndLaststItemView holders. isPinned gives DividerItemDecoration the same PINNED test
 * through the PinnableAdapter interface. setItems swaps the list by reference and redraws every
 * row.
 */
package com.seldaren.kratos.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.seldaren.kratos.presenter.LiveShareFragmentPresenter;
import com.seldaren.kratos.view.customview.GrayPinnedItemView;
import com.seldaren.kratos.view.customview.SpecialAndLaststItemView;
import com.seldaren.kratos.view.customview.decoration.DividerItemDecoration;

import java.util.List;

/**
 * Two-type list of pinned headers and arrow rows. Each arrow row shows either a user or a session.
 */
public class LiveShareSectionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements DividerItemDecoration.PinnableAdapter {

    private Context context;

    /**
     * Kept by reference from the constructor or setItems. It must not be null, since getItemCount
     * reads its size.
     */
    private List<LiveShareFragmentPresenter.Item> items;

    public LiveShareSectionAdapter(Context context, List<LiveShareFragmentPresenter.Item> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Codes other than PINNED and ARROW are not handled and return null.
        if (viewType == LiveShareFragmentPresenter.Item.Type.PINNED.code) {
            // Views are built with the adapter's context, not the parent's.
            return new PinnedViewHolder(new GrayPinnedItemView(context));
        } else if (viewType == LiveShareFragmentPresenter.Item.Type.ARROW.code) {
            return new ArrowViewHolder(new SpecialAndLaststItemView(context));
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Read before the branch, so both row kinds bind from the same item.
        final LiveShareFragmentPresenter.Item item = items.get(position);
        // The branch is chosen by the holder's own view type, not by the item at this position.
        if (holder.getItemViewType() == LiveShareFragmentPresenter.Item.Type.PINNED.code) {
            PinnedViewHolder pinnedViewHolder = (PinnedViewHolder) holder;
            pinnedViewHolder.view.setName(item.getName());
        } else if (holder.getItemViewType() == LiveShareFragmentPresenter.Item.Type.ARROW.code) {
            ArrowViewHolder arrowViewHolder = (ArrowViewHolder) holder;
            // User info wins when both are set. When both are null the view keeps whatever content
            // it had from its last bind.
            if (item.getUserInfo() != null){
                arrowViewHolder.view.setUserInfo(item.getUserInfo());
            }else if (item.getSessionDetail() != null){
                arrowViewHolder.view.setSessionDetail(item.getSessionDetail());
            }
        }
        // Every row, the last one included, gets fresh params with a zero bottom margin.
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        layoutParams.bottomMargin = 0;
        holder.itemView.setLayoutParams(layoutParams);

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The enum's code is the view type, so onCreateViewHolder has to handle every code the
        // items use.
        return items.get(position).getType().code;
    }

    /**
     * This compares the type of the item at that position with PINNED.
     */
    @Override
    public boolean isPinned(int position) {
        // For items [PINNED, ARROW, ARROW], only position 0 is pinned.
        return items.get(position).getType() == LiveShareFragmentPresenter.Item.Type.PINNED;
    }

    /**
     * Unlike SettingAdapter.setItems, this one refreshes the whole list straight away.
     */
    public void setItems(List<LiveShareFragmentPresenter.Item> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * Keeps the typed view so binding needs no cast on itemView.
     */
    private static class PinnedViewHolder extends RecyclerView.ViewHolder {
        GrayPinnedItemView view;

        public PinnedViewHolder(GrayPinnedItemView view) {
            super(view);
            this.view = view;
        }
    }

    /**
     * Keeps the typed view so binding can call setUserInfo or setSessionDetail directly.
     */
    private static class ArrowViewHolder extends RecyclerView.ViewHolder {
        SpecialAndLaststItemView view;

        public ArrowViewHolder(SpecialAndLaststItemView view) {
            super(view);
            this.view = view;
        }
    }
}
