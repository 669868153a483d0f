/*
 * Lists friends under pinned section headers and turns taps on friends into SelectGroupFriendEvent
 * posts on the default EventBus. Each item's type code picks a header holder or a friend holder.
 * Binding sets header titles, or a friend's user info with first-row, last-row and divider flags
 * plus its selection state. PinnedHeaderDecoration asks isPinned which rows are headers, and
 * findSectionPosition maps an index key to a header's row. updateItems swaps the list and the
 * multi-select flag that later events carry.
 */
package com.seldaren.kratos.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.seldaren.kratos.R;
import com.seldaren.kratos.event.SelectGroupFriendEvent;
import com.seldaren.kratos.presenter.ChatGroupCreatePresenter;
import com.seldaren.kratos.presenter.FollowAndFansFragmentPresenter;
import com.seldaren.kratos.util.LogUtil;
import com.seldaren.kratos.view.customview.ChatGroupFriendItemView;
import com.seldaren.kratos.view.customview.GrayPinnedItemView;
import com.seldaren.kratos.view.customview.pinned.PinnedHeaderDecoration;
import com.seldaren.kratos.view.toast.ToastHelper;

import java.util.List;

public class ChatGroupMemberAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements PinnedHeaderDecoration.PinnableAdapter {
    private Context context;
    /**
     * Sent with each posted selection event and changed only through updateItems.
     */
    private boolean multiSelect = false;
    private List<ChatGroupCreatePresenter.Item> items;

    public ChatGroupMemberAdapter(Context context, List<ChatGroupCreatePresenter.Item> list) {
        this.context = context;
        this.items = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup group, int viewType) {
        // Codes from getItemViewType, taken from ChatGroupCreatePresenter.Item.Type, are compared
        // here with FollowAndFansFragmentPresenter.Item.Type codes, so the two sets of codes must
        // stay in step.
        if (viewType == FollowAndFansFragmentPresenter.Item.Type.PINNED.code) {
            return new PinnedHolder(new GrayPinnedItemView(this.context));
        }
        if (viewType == FollowAndFansFragmentPresenter.Item.Type.ARROW.code) {
            return new FriendHolder(new ChatGroupFriendItemView(this.context));
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        boolean isShowDivider = true;
        ChatGroupCreatePresenter.Item item = getItem(position);
        if (holder.getItemViewType() == FollowAndFansFragmentPresenter.Item.Type.PINNED.code) {
            ((PinnedHolder) holder).headerView.setName(item.getTitle());
        } else if (holder.getItemViewType() == FollowAndFansFragmentPresenter.Item.Type.ARROW.code) {
            LogUtil.log(" position:" + position + "   getItemCount():" + getItemCount() + "   ");
            FriendHolder friendHolder = (FriendHolder) holder;
            // True only for the very first row of the list.
            boolean isPinItem = position == 0;
            boolean isLast = position == getItemCount() - 1;
            // The last-row test runs first, so getItem(position + 1) is reached only when a next
            // row exists. For rows [header A, Alice, Amy, header B, Bob], Amy (row 2) and Bob (row
            // 4) get no divider, while Alice (row 1) does.
            if (position == getItemCount() - 1 || getItem(position + 1).getType() == ChatGroupCreatePresenter.Item.Type.PINNED) {
                isShowDivider = false;
            }
            friendHolder.friendView.bindUserInfo(isPinItem, isLast, isShowDivider, item.getUser());
            // Initial members are forced to state 2 on every bind, and dispatchItemClick treats
            // that state as locked.
            if (item.isInitMember()) {
                item.setSelectState(2);
            }
            friendHolder.friendView.setSelect(item.getSelectState());
            // Replaced on each bind, so a recycled view reports the item it now shows.
            friendHolder.friendView.setOnClickListener(ChatGroupClickListener.create(this, item));
        }
        // New params on every bind mean a recycled row drops an earlier last-row margin.
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Only the last row gets the bottom margin from R.dimen.setting_mb.
        if (position == getItemCount() - 1) {
            params.bottomMargin = this.context.getResources().getDimensionPixelOffset(R.dimen.setting_mb);
            holder.itemView.setLayoutParams(params);
            return;
        }
        params.bottomMargin = 0;
        holder.itemView.setLayoutParams(params);
    }

    private void dispatchItemClick(ChatGroupCreatePresenter.Item item, View v) {
        // State 2 marks an existing member, so the tap shows a toast and posts no event.
        if (item.getSelectState() == 2) {
            ToastHelper.showShortRes(R.string.invite_member_init);
        } else {
            // Any other state posts the item with the current multi-select flag; the adapter
            // itself changes no selection state here.
            org.greenrobot.eventbus.EventBus.getDefault().post(new SelectGroupFriendEvent(item, this.multiSelect));
        }
    }

    private ChatGroupCreatePresenter.Item getItem(int position) {
        return this.items.get(position);
    }

    @Override
    public int getItemCount() {
        // No null check is made here, so a list must be set before the RecyclerView lays out.
        return this.items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return getItem(position).getType().code;
    }

    /**
     * Tests the view type of the item at that position against the PINNED code.
     */
    @Override
    public boolean isPinned(int position) {
        return getItemViewType(position) == FollowAndFansFragmentPresenter.Item.Type.PINNED.code;
    }

    /**
     * Returns the row of the first pinned header that matches the index key, or -1 if none does. A
     * header matches when its first character equals the key ignoring case, so key "b" finds a
     * header titled "B". It also matches when its title is the R.string.selected text and the key
     * is the R.string.select_char text. Headers with empty titles are skipped, which keeps
     * substring(0, 1) from failing.
     */
    public int findSectionPosition(String fristName) {
        for (int i = 0; i < getItemCount(); i++) {
            ChatGroupCreatePresenter.Item item = getItem(i);
            if (item.getType() == ChatGroupCreatePresenter.Item.Type.PINNED && !TextUtils.isEmpty(item.getTitle())) {
                String firstName = item.getTitle().substring(0, 1);
                // && binds tighter than ||, so the test reads as (selected title and select-char
                // key) or (first letter matches).
                if (item.getTitle().equals(this.context.getResources().getString(R.string.selected))
                        && fristName.equals(this.context.getResources().getString(R.string.select_char))
                        || firstName.equalsIgnoreCase(fristName)) {
                    return i;
                }
            }
        }
        return -1;
    }

    public void updateItems(List<ChatGroupCreatePresenter.Item> list, boolean isMultiSelect) {
        // Makes no notify call, so the caller must refresh the RecyclerView.
        this.items = list;
        this.multiSelect = isMultiSelect;
    }

    // Lets the click listener class reach the private click handler.
    static void access$3100(ChatGroupMemberAdapter adapter, ChatGroupCreatePresenter.Item item, View view) {
        adapter.dispatchItemClick(item, view);
    }

    private static class FriendHolder extends RecyclerView.ViewHolder {
        ChatGroupFriendItemView friendView;

        public FriendHolder(ChatGroupFriendItemView itemView) {
            super(itemView);
            this.friendView = itemView;
        }
    }

    private static class PinnedHolder extends RecyclerView.ViewHolder {
        GrayPinnedItemView headerView;

        public PinnedHolder(GrayPinnedItemView itemView) {
            super(itemView);
            this.headerView = itemView;
        }
    }
}
