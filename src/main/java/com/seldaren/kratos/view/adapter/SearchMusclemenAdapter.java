/*
 * Lists users, each with a selection mark, and ends with one footer row that either shows a
 * loading indicator or collapses to zero height. Selection is a set of user id strings that
 * addSelectedIds only adds to, and each bind checks the user's id against it. The footer always
 * sits at position users.size(), so the item count is one more than the number of users.
 */
package com.seldaren.kratos.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.seldaren.kratos.R;
import com.seldaren.kratos.data.api.response.User;
import com.seldaren.kratos.view.customview.SearchMusclemenItemView;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class SearchMusclemenAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_ITEM = 0;
    private static final int TYPE_FOOTER = 1;

    private Context context;
    private List<User> users;
    /**
     * Ids are stored as strings and compared against String.valueOf of each user id.
     */
    private Set<String> selectedIds;
    private boolean showLoading;
    private boolean compact;

    public SearchMusclemenAdapter(Context context, List<User> users, boolean showLoading, boolean compact) {
        this.context = context;
        this.users = users;
        this.showLoading = showLoading;
        this.compact = compact;
        selectedIds = new HashSet<>();
    }

    public void addSelectedIds(Set<String> ids) {
        selectedIds.addAll(ids);
        // Rebinds every row, since the mark on any row may have changed.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return users.size() + 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
       if (holder.getItemViewType() == TYPE_ITEM) {
           User user = users.get(position);

           MusclemenItemHolder itemHolder = (MusclemenItemHolder) holder;
           // The divider flag is false only for the last user row: with 3 users the count is 4,
           // and row 2 equals 4 - 2.
           itemHolder.itemView.bind(selectedIds,
                   selectedIds.contains(String.valueOf(user.getUserId())),
                   position != getItemCount() - 2, user.getRealmData());

       } else {
           LinearLayout view = (LinearLayout) holder.itemView;
           // The footer is rebuilt on every bind; clearing it first stops repeated binds from
           // stacking loading views.
           view.removeAllViews();
           view.setGravity(Gravity.CENTER);
           view.setOrientation(LinearLayout.VERTICAL);
           if (showLoading) {
               view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                       context.getResources().getDimensionPixelSize(R.dimen.loading_footer_height)));
               // inflate loading layout
               LayoutInflater inflater = LayoutInflater.from(context);
               view.addView(inflater.inflate(R.layout.loading_footer_view, null));
           } else {
               // A zero height hides the footer while the item count stays the same.
               view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
           }
       }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder holder;

        if (viewType == TYPE_ITEM) {
            SearchMusclemenItemView view = new SearchMusclemenItemView(context, compact);
            holder = new MusclemenItemHolder(view);
        } else {
            LinearLayout view = new LinearLayout(context);
            // Starts at loading height; each bind then sets the height again to match showLoading.
            view.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    context.getResources().getDimensionPixelSize(R.dimen.loading_footer_height)));

            // The footer needs no fields, so an anonymous holder is enough.
            holder = new RecyclerView.ViewHolder(view) {
            };
        }

        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        // Only the slot just past the last user is the footer.
        return position == users.size() ? TYPE_FOOTER : TYPE_ITEM;
    }

    public void setUsers(List<User> users, boolean showLoading) {
        // No notify call is made here; the caller has to trigger a redraw for the new users or the
        // new footer state.
        this.users = users;
        this.showLoading = showLoading;
    }

    private static class MusclemenItemHolder extends RecyclerView.ViewHolder {
        SearchMusclemenItemView itemView;

        public MusclemenItemHolder(SearchMusclemenItemView view) {
            super(view);
            itemView = view;
        }
    }
}
