/*
 * Lists users followed by one trailing footer row. The count is always users.size() + 1, and
 * getItemViewType returns TYPE_FOOTER at exactly index users.size(), so the footer is the last row
 * even when there are no users. The footer is a LinearLayout that is rebuilt on every bind. When
 * showFooter is set it gets the loading_footer_height and an inflated loading view, and otherwise
 * its height is zero. A click on a user row goes through FollowClickListener back to onItemClick,
 * which tracks the click and opens that user's profile.
 */
package com.seldaren.kratos.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.seldaren.kratos.R;
import com.seldaren.kratos.data.api.response.User;
import com.seldaren.kratos.navigation.Navigator;
import com.seldaren.kratos.util.EventUtils;
import com.seldaren.kratos.view.activity.BaseActivity;
import com.seldaren.kratos.view.customview.FollowAndFansItemView;

import java.util.List;

public class FollowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final static int TYPE_ITEM = 0;
    private final static int TYPE_FOOTER = 1;
    private Context context;
    private List<User> users;
    private boolean showFooter;

    public FollowAdapter(Context context, List<User> users, boolean showFooter) {
        this.context = context;
        this.users = users;
        this.showFooter = showFooter;
    }

    @Override
    public int getItemCount() {
        // The extra slot is the footer: with 3 users the count is 4 and position 3 is the footer.
        return users.size() + 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder.getItemViewType() == TYPE_ITEM) {
            final User user = users.get(position);
            FollowAndFansViewHolder h = (FollowAndFansViewHolder) holder;
            // getItemCount() - 2 equals users.size() - 1, the last user row, so every user except
            // the last shows the bottom divider; with 3 users, only position 2 gets false.
            boolean showBottomDiv = position != getItemCount() - 2;
            h.itemView.bindUser(showBottomDiv, user);
            // A new listener is created on each bind so that it holds the user now at this
            // position, not the user a recycled holder showed before.
            h.itemView.setOnClickListener(FollowClickListener.create(this, user));
        } else {
            LinearLayout ll_footer = (LinearLayout) holder.itemView;
            // Clearing first keeps a rebind from stacking a second loading view into the same
            // footer.
            ll_footer.removeAllViews();
            ll_footer.setGravity(Gravity.CENTER);
            ll_footer.setOrientation(LinearLayout.VERTICAL);
            if (showFooter) {
                ll_footer.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
                        context.getResources().getDimensionPixelSize(R.dimen.loading_footer_height)));
                ll_footer.addView(LayoutInflater.from(context).inflate(R.layout.loading_footer_view, null));
            } else {
                // Zero height hides the footer while it still counts as a row.
                ll_footer.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, 0));
            }
        }
    }

    void onItemClick(User user, View v) {
        EventUtils.getInstance().trackUserClick(context);
        ((BaseActivity) context).getFightManager();
        Navigator.openUserProfile(context, user);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        if (viewType == TYPE_ITEM) {
            FollowAndFansItemView itemView = new FollowAndFansItemView(context);
            holder = new FollowAndFansViewHolder(itemView);
        } else {
            LinearLayout ll_footer = new LinearLayout(context);
            ll_footer.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
                    context.getResources().getDimensionPixelSize(R.dimen.loading_footer_height)));
            holder = new RecyclerView.ViewHolder(ll_footer) {
            };
        }
        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        return position == users.size() ? TYPE_FOOTER : TYPE_ITEM;
    }

    /**
     * The list and the flag are replaced without notifying, so the caller must trigger the
     * refresh.
     */
    public void setData(List<User> userList, boolean showFooter) {
        this.users = userList;
        this.showFooter = showFooter;
    }

    private static class FollowAndFansViewHolder extends RecyclerView.ViewHolder {
        FollowAndFansItemView itemView;

        public FollowAndFansViewHolder(FollowAndFansItemView itemView) {
            super(itemView);
            this.itemView = itemView;
        }
    }
}
