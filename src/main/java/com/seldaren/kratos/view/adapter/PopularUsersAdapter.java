/*
 * Lays out positions as an optional header, then the users, then an optional footer, and every
 * position method works from getItemStartPosition so the three parts stay aligned. setData
 * replaces the picture, VIP list and flags each time, but it either resets or extends the user
 * list, and it does not notify, so callers redraw the list themselves. Only user cells are bound;
 * the header and footer are created without data.
 */
package com.seldaren.kratos.view.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.seldaren.kratos.R;
import com.seldaren.kratos.data.api.response.PictureDictResponse;
import com.seldaren.kratos.data.api.response.UserDetailInfo;
import com.seldaren.kratos.data.api.response.VipResponse;
import com.seldaren.kratos.view.customview.PopularUsersHeaderView;
import com.seldaren.kratos.view.customview.PopularUsersItemView;

import java.util.ArrayList;
import java.util.List;

/**
 * The popular users grid: a banner header when the server gives a picture, one cell per user
 * (a PopularUsersItemView), and a loading footer while more can load.
 */
public class PopularUsersAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_USER = 1;
    private static final int TYPE_FOOTER = 2;

    private final Activity activity;
    /**
     * Grows page by page; only setData with refresh clears it.
     */
    private final List<UserDetailInfo> users = new ArrayList<>();
    /**
     * Non-null means position 0 is the header row.
     */
    private PictureDictResponse picture;
    /**
     * Passed whole to every user cell on bind, not looked up by position.
     */
    private List<VipResponse> vips;
    private boolean canLoadMore;
    private boolean canRefresh;

    public PopularUsersAdapter(Activity activity, PictureDictResponse picture, List<UserDetailInfo> users,
                               boolean refresh, List<VipResponse> vips, boolean canLoadMore, boolean canRefresh) {
        this.activity = activity;
        // Goes through setData so the first page follows the same rules; the list starts empty, so
        // refresh makes no difference here.
        setData(picture, users, refresh, vips, canLoadMore, canRefresh);
    }

    /** With refresh the list starts again; otherwise users are the next page, added at the end. */
    public void setData(PictureDictResponse picture, List<UserDetailInfo> users, boolean refresh,
                        List<VipResponse> vips, boolean canLoadMore, boolean canRefresh) {
        this.picture = picture;
        this.vips = vips;
        this.canLoadMore = canLoadMore;
        this.canRefresh = canRefresh;
        if (refresh) {
            this.users.clear();
        }
        // A null page adds no users but still updates the picture, VIPs and flags.
        if (users != null) {
            this.users.addAll(users);
        }
    }

    /** Position of the first user cell. */
    public int getItemStartPosition() {
        return picture != null ? 1 : 0;
    }

    @Override
    public int getItemCount() {
        // For example, a picture, 20 users and canLoadMore give 1 + 20 + 1 = 22 rows: header at 0,
        // users at 1 to 20, footer at 21.
        return getItemStartPosition() + users.size() + (canLoadMore ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (position < getItemStartPosition()) {
            return TYPE_HEADER;
        }
        // Continuing the example, position 21 gives 21 - 1 = 20, which is not below 20, so it is
        // the footer.
        return position - getItemStartPosition() < users.size() ? TYPE_USER : TYPE_FOOTER;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            PopularUsersHeaderView header = new PopularUsersHeaderView(activity);
            header.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            return new RecyclerView.ViewHolder(header) {
            };
        }
        if (viewType == TYPE_FOOTER) {
            LinearLayout footer = new LinearLayout(activity);
            footer.setGravity(Gravity.CENTER);
            // Inflated against the footer as parent but not attached, then added, so the layout's
            // own params apply inside the centred LinearLayout.
            footer.addView(activity.getLayoutInflater().inflate(R.layout.loading_footer_view, footer, false));
            footer.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            return new RecyclerView.ViewHolder(footer) {
            };
        }
        return new UserHolder(new PopularUsersItemView(activity));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Header and footer have nothing to bind.
        if (!(holder instanceof UserHolder)) {
            return;
        }
        ((UserHolder) holder).view.bind(users.get(position - getItemStartPosition()), vips);
    }

    static class UserHolder extends RecyclerView.ViewHolder {
        final PopularUsersItemView view;

        UserHolder(PopularUsersItemView view) {
            super(view);
            this.view = view;
            // Unlike the other row kinds, user cells get their params here, so every UserHolder
            // fills the width the RecyclerView gives it.
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }
}
