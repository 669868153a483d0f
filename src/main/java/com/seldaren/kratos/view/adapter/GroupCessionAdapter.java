/*
 * Lists group members split into sections, for picking a member to cede a group to. Items come
 * from GroupCessionPresenter: PINNED items become gray section headers and ARROW items become
 * member rows. A tap on a member row posts a CessionGroupEvent with that item on the default
 * EventBus. isPinned lets DividerItemDecoration treat headers as pinned, and findPositionByLetter
 * gives the first header for a letter, for jumping to that section.
 */
package com.seldaren.kratos.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.seldaren.kratos.R;
import com.seldaren.kratos.event.CessionGroupEvent;
import com.seldaren.kratos.presenter.FollowAndFansFragmentPresenter;
import com.seldaren.kratos.presenter.GroupCessionPresenter;
import com.seldaren.kratos.util.LogUtil;
import com.seldaren.kratos.view.customview.ChatGroupFriendItemView;
import com.seldaren.kratos.view.customview.GrayPinnedItemView;
import com.seldaren.kratos.view.customview.decoration.DividerItemDecoration;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class GroupCessionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements DividerItemDecoration.PinnableAdapter {

    private List<GroupCessionPresenter.Item> items;
    private Context context;
    private boolean hasFilter = false;

    public GroupCessionAdapter(Context context, List<GroupCessionPresenter.Item> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View types are the item type codes from getItemViewType, matched here against the
        // FollowAndFansFragmentPresenter.Item.Type codes.
        if (viewType == FollowAndFansFragmentPresenter.Item.Type.PINNED.code) {
            return new PinnedViewHolder(new GrayPinnedItemView(context));
        } else if (viewType == FollowAndFansFragmentPresenter.Item.Type.ARROW.code) {
            return new ArrowViewHolder(new ChatGroupFriendItemView(context));
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        GroupCessionPresenter.Item item = getItemAt(position);
        if (holder.getItemViewType() == FollowAndFansFragmentPresenter.Item.Type.PINNED.code) {
            PinnedViewHolder pinnedViewHolder = (PinnedViewHolder) holder;
            pinnedViewHolder.pinnedView.setName(item.getText());
        } else if (holder.getItemViewType() == FollowAndFansFragmentPresenter.Item.Type.ARROW.code) {
            LogUtil.log(" position:" + position + "   getItemCount():" + getItemCount() + "   ");
            // True for the last row, or when the next row starts a new section. For example, in
            // [PINNED A, m1, m2, PINNED B, m3], m2 and m3 give true and m1 gives false. The
            // short-circuit keeps getItemAt(position + 1) from running past the end.
            boolean isNeedDividerItem = (position == getItemCount() - 1
                    || (getItemAt(position + 1).getType() == GroupCessionPresenter.Item.Type.PINNED));
            ArrowViewHolder arrowViewHolder = (ArrowViewHolder) holder;
            // The first two flags mark the first and last rows; the third is true only when
            // another member row follows in the same section.
            arrowViewHolder.arrowView.bindGroupMember(position == 0, position == getItemCount() - 1, !isNeedDividerItem, item.getMember());
            arrowViewHolder.arrowView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClick(item, v);
                }
            });
        }
        // New layout params on every bind, so a recycled view that was once last does not keep the
        // extra bottom margin.
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams
                .WRAP_CONTENT);
        if (position == getItemCount() - 1) {
            layoutParams.bottomMargin = context.getResources().getDimensionPixelOffset(R.dimen.setting_mb);
            holder.itemView.setLayoutParams(layoutParams);
        } else {
            layoutParams.bottomMargin = 0;
            holder.itemView.setLayoutParams(layoutParams);
        }
    }

    private void onItemClick(GroupCessionPresenter.Item item, View view) {
        postCessionEvent(item);
    }

    /**
     * Subscribers receive the tapped item inside the CessionGroupEvent; the adapter does nothing
     * else with the tap.
     */
    private void postCessionEvent(GroupCessionPresenter.Item item) {
        EventBus.getDefault().post(new CessionGroupEvent(item));
    }

    private GroupCessionPresenter.Item getItemAt(int position) {
        return items.get(position);
    }


    private void ignoreItem(GroupCessionPresenter.Item item) {
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return getItemAt(position).getType().code;
    }

    @Override
    public boolean isPinned(int position) {
        // Part of DividerItemDecoration.PinnableAdapter: marks section headers so the decoration
        // can pin them.
        return getItemAt(position).getType() == GroupCessionPresenter.Item.Type.PINNED;
    }

    private static class PinnedViewHolder extends RecyclerView.ViewHolder {
        GrayPinnedItemView pinnedView;

        public PinnedViewHolder(GrayPinnedItemView v) {
            super(v);
            this.pinnedView = v;
        }
    }

    private static class ArrowViewHolder extends RecyclerView.ViewHolder {
        ChatGroupFriendItemView arrowView;

        public ArrowViewHolder(ChatGroupFriendItemView v) {
            super(v);
            this.arrowView = v;
        }
    }

    /**
     * Scans in list order and returns the index of the first PINNED item whose text starts with
     * the letter, ignoring case, or -1 if none does. Headers with empty text are skipped, which
     * also keeps substring(0, 1) from throwing.
     */
    public int findPositionByLetter(String letter) {
        int position = -1;
        for (int i = 0; i < getItemCount(); i++) {
            GroupCessionPresenter.Item item = getItemAt(i);
            if (item.getType() == GroupCessionPresenter.Item.Type.PINNED
                    && !TextUtils.isEmpty(item.getText())
                    && item.getText().substring(0, 1).equalsIgnoreCase(letter)) {
                position = i;
                break;
            }
        }
        return position;
    }

    /**
     * Replaces the list and filter flag without notifying observers.
     */
    public void updateItems(List<GroupCessionPresenter.Item> items, boolean hasFilter) {
        this.items = items;
        this.hasFilter = hasFilter;
    }
}
