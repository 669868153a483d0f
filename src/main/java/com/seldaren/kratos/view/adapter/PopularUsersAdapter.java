package com.seldaren.kratos.view.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.seldaren.kratos.R;
import com.seldaren.kratos.data.api.DataClient;
import com.seldaren.kratos.data.api.response.PictureDictResponse;
import com.seldaren.kratos.data.api.response.User;
import com.seldaren.kratos.data.api.response.UserDetailInfo;
import com.seldaren.kratos.data.api.response.VipResponse;
import com.seldaren.kratos.navigation.Navigator;
import com.seldaren.kratos.util.ScreenUtil;
import com.seldaren.kratos.view.customview.PopularUsersHeaderView;

import java.util.ArrayList;
import java.util.List;

/**
 * The popular users grid: a banner header when the server gives a picture, one cell per user
 * (avatar and nickname; a tap opens the profile), and a loading footer while more can load.
 */
public class PopularUsersAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_USER = 1;
    private static final int TYPE_FOOTER = 2;

    private final Activity activity;
    private final List<UserDetailInfo> users = new ArrayList<>();
    private PictureDictResponse picture;
    private List<VipResponse> vips;
    private boolean canLoadMore;
    private boolean canRefresh;

    public PopularUsersAdapter(Activity activity, PictureDictResponse picture, List<UserDetailInfo> users,
                               boolean refresh, List<VipResponse> vips, boolean canLoadMore, boolean canRefresh) {
        this.activity = activity;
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
        return getItemStartPosition() + users.size() + (canLoadMore ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (position < getItemStartPosition()) {
            return TYPE_HEADER;
        }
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
            footer.addView(activity.getLayoutInflater().inflate(R.layout.loading_footer_view, footer, false));
            footer.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            return new RecyclerView.ViewHolder(footer) {
            };
        }
        return new UserHolder(activity);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (!(holder instanceof UserHolder)) {
            return;
        }
        UserHolder userHolder = (UserHolder) holder;
        User user = users.get(position - getItemStartPosition()).getUserBasicInfo();
        if (user == null) {
            return;
        }
        userHolder.avatar.setImageURI(DataClient.getImageUri(user.getAvatar(), userHolder.size, userHolder.size, -1));
        userHolder.name.setText(user.getNickName());
        userHolder.itemView.setOnClickListener(v -> Navigator.openUserProfile(activity, user));
    }

    static class UserHolder extends RecyclerView.ViewHolder {
        final SimpleDraweeView avatar;
        final TextView name;
        final int size;

        UserHolder(Activity activity) {
            super(new LinearLayout(activity));
            LinearLayout cell = (LinearLayout) itemView;
            cell.setOrientation(LinearLayout.VERTICAL);
            cell.setGravity(Gravity.CENTER_HORIZONTAL);
            int pad = ScreenUtil.dpToPx(6);
            cell.setPadding(pad, pad, pad, pad);
            cell.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            size = ScreenUtil.getScreenWidth() / 3 - 2 * pad;
            avatar = new SimpleDraweeView(activity);
            avatar.getHierarchy().setRoundingParams(RoundingParams.fromCornersRadius(pad));
            cell.addView(avatar, new LinearLayout.LayoutParams(size, size));
            name = new TextView(activity);
            name.setTextColor(Color.BLACK);
            name.setSingleLine(true);
            cell.addView(name);
        }
    }
}
