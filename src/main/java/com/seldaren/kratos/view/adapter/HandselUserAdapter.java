/*
 * Lists users from a HandselUser list, followed by one footer row that can show a loading view.
 * Positions 0 to users.size() - 1 are user rows, and position users.size() is the footer.
 * updateUsers changes the list and whether the footer shows its loading view. A tap on a user
 * opens their profile, or the own profile page when the user is the current user.
 */
package com.seldaren.kratos.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.seldaren.kratos.KratosApplication;
import com.seldaren.kratos.R;
import com.seldaren.kratos.data.api.response.HandselUser;
import com.seldaren.kratos.data.cache.AppPrefs;
import com.seldaren.kratos.navigation.Navigator;
import com.seldaren.kratos.view.activity.BaseActivity;
import com.seldaren.kratos.view.customview.HandselListItemView;

import java.util.List;

public class HandselUserAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_USER = 0;
    private static final int TYPE_FOOTER = 1;
    private List<HandselUser> users;
    private Context context;
    private boolean showFooter;
    private boolean compact;

    public HandselUserAdapter(Context context, List<HandselUser> users, boolean showFooter, boolean compacted) {
        this.context = context;
        this.users = users;
        this.showFooter = showFooter;
        this.compact = compacted;
    }

    // one extra item for the loading footer
    @Override
    public int getItemCount() {
        return users.size() + 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder.getItemViewType() == TYPE_USER) {
            HandselUser user = users.get(position);
            UserViewHolder userViewHolder = (UserViewHolder) holder;
            // The first two flags mark the first and last positions in the adapter's count; the
            // number passed is position plus 4.
            userViewHolder.userView.setData(position == 0, position == getItemCount() - 1, position + 4,
                    user);
            // The split line under a row is hidden when the next user in the list is the user
            // stored in AppPrefs. The size check keeps the lookahead from running past the end.
            if (users.size() > position+1
                    && users.get(position+1).getUserBasicInfo().getUserId() == AppPrefs.getUser().getUserId()) {
                userViewHolder.userView.setSpitLineVisible(false);
            }
            userViewHolder.userView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onUserClick(user, v);
                }
            });
        } else {
            LinearLayout footer = (LinearLayout) holder.itemView;
            // The footer is a reused LinearLayout, so its old children are cleared before it is
            // filled again.
            footer.removeAllViews();
            footer.setGravity(Gravity.CENTER);
            footer.setOrientation(LinearLayout.VERTICAL);
            if (showFooter) {
                footer.addView(LayoutInflater.from(context).inflate(R.layout.loading_footer_view, null));
            } else {
                // With no loading view to show, the footer is given zero height so it takes no
                // space.
                RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0);
                footer.setLayoutParams(layoutParams);
            }
        }
    }

    private void onUserClick(HandselUser user, View view) {
        // The id is compared with the current user: another user opens that user's profile, and
        // the current user opens the own profile page. Both branches require the context to be a
        // BaseActivity.
        if (user.getUserId() != KratosApplication.getCurrentUser().getUserId()) {
            ((BaseActivity) context).getFightManager();
            Navigator.openUserProfile(context, user.getUserBasicInfo());
        } else {
            ((BaseActivity) context).getFightManager();
            Navigator.openProfile(context);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder holder;
        if (viewType == TYPE_USER) {
            HandselListItemView usersView = new HandselListItemView(context, compact);
            holder = new UserViewHolder(usersView);
        } else {
            LinearLayout footer = new LinearLayout(context);
            // Footer height comes from R.dimen.loading_footer_height when it is created.
            RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    context.getResources().getDimensionPixelSize(R.dimen.loading_footer_height));
            footer.setLayoutParams(layoutParams);
            holder = new RecyclerView.ViewHolder(footer) {
            };
        }

        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        // Only the last position, which equals users.size(), is the footer.
        return position == users.size() ? TYPE_FOOTER : TYPE_USER;
    }

    private static class UserViewHolder extends RecyclerView.ViewHolder {
        HandselListItemView userView;

        public UserViewHolder(HandselListItemView v) {
            super(v);
            this.userView = v;
        }
    }

    /**
     * Changes the data and footer flag without notifying observers.
     */
    public void updateUsers(List<HandselUser> users, boolean showFooter) {
        this.users = users;
        this.showFooter = showFooter;
    }
}
