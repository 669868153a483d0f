/*
 * Lists friend search results as three sections laid end to end: unfollowed users, then unused
 * users, then followed users. Each item's view type code picks either a gray pinned header view or
 * a friend row view, and header items come from the same lists as the rows. isPinned reports
 * header positions to the divider decoration so that it can pin them. All three lists must be
 * non-null, since their sizes are read directly.
 */
package com.seldaren.kratos.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.seldaren.kratos.presenter.SearchFriendsByOtherWaysFragmentPresenter.Item;
import com.seldaren.kratos.view.activity.SearchFriendsActivity;
import com.seldaren.kratos.view.customview.GrayPinnedItemView;
import com.seldaren.kratos.view.customview.SearchFriendItemView;
import com.seldaren.kratos.view.customview.decoration.DividerItemDecoration;

import java.util.List;

public class SearchFriendsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements DividerItemDecoration.PinnableAdapter {

    private Context context;
    private SearchFriendsActivity.SearchFriendsType searchType;
    private List<Item> followedItems;
    private List<Item> unfollowItems;
    private List<Item> unusedItems;

    public SearchFriendsAdapter(Context context, SearchFriendsActivity.SearchFriendsType type,
                                List<Item> followedItems, List<Item> unfollowItems, List<Item> unusedItems) {
        this.context = context;
        this.searchType = type;

        this.followedItems = followedItems;
        this.unfollowItems = unfollowItems;
        this.unusedItems = unusedItems;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder holder = null;

        // Header codes get a pinned header view and row codes get a friend row view.
        if (viewType == Item.ViewType.UNUSED_HEAD.code
                || viewType == Item.ViewType.UNFOLLOW_HEAD.code
                || viewType == Item.ViewType.FOLLOWED_HEAD.code) {

            GrayPinnedItemView pinnedItemView = new GrayPinnedItemView(context);
            holder = new PinnedHeaderHolder(pinnedItemView);

        } else if (viewType == Item.ViewType.UNUSED_ITEM.code
                || viewType == Item.ViewType.UNFOLLOW_ITEM.code
                || viewType == Item.ViewType.FOLLOWED_ITEM.code) {

            SearchFriendItemView friendItemView = new SearchFriendItemView(context);
            holder = new SearchFriendItemHolder(friendItemView);

        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        Item item = getItem(position);

        if (holder.getItemViewType() == Item.ViewType.UNUSED_HEAD.code) {

            PinnedHeaderHolder headerHolder = (PinnedHeaderHolder) holder;
            // The count shown is the unused list's size minus one; a list of 5 items gives a label
            // of 4.
            headerHolder.pinnedItemView.setName("未使用用户" + (unusedItems.size() - 1)+ "人");

        } else if (holder.getItemViewType() == Item.ViewType.UNFOLLOW_HEAD.code) {

            PinnedHeaderHolder headerHolder = (PinnedHeaderHolder) holder;
            headerHolder.pinnedItemView.setName("未关注用户" + (unfollowItems.size() - 1)+ "人");

        } else if (holder.getItemViewType() == Item.ViewType.FOLLOWED_HEAD.code) {

            PinnedHeaderHolder headerHolder = (PinnedHeaderHolder) holder;
            headerHolder.pinnedItemView.setName("已关注用户" + (followedItems.size() - 1)+ "人");

        } else if (holder.getItemViewType() == Item.ViewType.UNUSED_ITEM.code
                || holder.getItemViewType() == Item.ViewType.UNFOLLOW_ITEM.code
                || holder.getItemViewType() == Item.ViewType.FOLLOWED_ITEM.code) {

            SearchFriendItemHolder itemHolder = (SearchFriendItemHolder) holder;
            // The final flag is true only at the very last position of the whole adapter, not at
            // the end of each section.
            itemHolder.friendItemView.bind(searchType, item, false, position == getItemCount() - 1);

        }
    }

    /**
     * The view type of the item at that adapter position is compared with the header codes.
     */
    @Override
    public boolean isPinned(int position) {
        // Goes through getItemViewType, so it uses the same position mapping as getItem.
        int viewType = getItemViewType(position);
        return viewType == Item.ViewType.UNUSED_HEAD.code
                || viewType == Item.ViewType.UNFOLLOW_HEAD.code
                || viewType == Item.ViewType.FOLLOWED_HEAD.code;
    }

    @Override
    public int getItemViewType(int position) {
        return getItem(position).getViewType().code;
    }

    @Override
    public int getItemCount() {
        // Sum of the three sections; getItem maps positions against this same total.
        return unusedItems.size() + unfollowItems.size() + followedItems.size();
    }

    // order: unfollowed, then unused, then followed
    private Item getItem(int position) {

        // With 3 unfollowed, 2 unused and 4 followed items: position 2 is unfollowed index 2,
        // position 4 is unused index 1, and position 6 is followed index 6 - 2 - 3 = 1.
        if (position < unfollowItems.size()) {

            return unfollowItems.get(position);

        } else if (position < unfollowItems.size() + unusedItems.size()) {

            return unusedItems.get(position - unfollowItems.size());

        } else {

            return followedItems.get(position - unusedItems.size() - unfollowItems.size());
        }
    }

    /**
     * Only replaces the lists; the new data appears once the caller triggers a notify.
     */
    public void setItems(List<Item> followedItems, List<Item> unfollowItems, List<Item> unusedItems) {

        this.followedItems = followedItems;
        this.unfollowItems = unfollowItems;
        this.unusedItems = unusedItems;
    }

    /**
     * Keeps the header view so that binding can set its label without a lookup.
     */
    private static class PinnedHeaderHolder extends RecyclerView.ViewHolder {
        GrayPinnedItemView pinnedItemView;

        public PinnedHeaderHolder(GrayPinnedItemView itemView) {
            super(itemView);
            pinnedItemView = itemView;
        }
    }

    /**
     * Keeps the row view, which receives the search type, the item and the last-row flag on bind.
     */
    private static class SearchFriendItemHolder extends RecyclerView.ViewHolder {
        SearchFriendItemView friendItemView;

        public SearchFriendItemHolder(SearchFriendItemView view) {
            super(view);
            friendItemView = view;
        }
    }
}
