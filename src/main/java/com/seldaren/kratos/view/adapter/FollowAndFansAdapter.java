/*
 * Turns a flat list of presenter items into RecyclerView rows: PINNED items become gray letter
 * headers, other items become FollowAndFansItemView user rows, and one extra footer row with a
 * loading view is added while hasMore is true. getItemViewType picks the type from the position,
 * so the footer is whatever index lies past the items. setData swaps the list without notifying,
 * while setShareLiveRoom notifies so that every row rebinds in the new mode. getPositionForLetter
 * lets a caller find the first row whose sort key starts with a given letter.
 */
package com.seldaren.kratos.view.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seldaren.kratos.R;
import com.seldaren.kratos.presenter.FollowAndFansFragmentPresenter;
import com.seldaren.kratos.util.ScreenUtil;
import com.seldaren.kratos.view.customview.FollowAndFansItemView;

import java.util.List;

/**
 * The follows or fans of a user: letter headers, a row per user, and a loading footer while more
 * can load. When sharing a live room each row has a send button instead of the follow one.
 */
public class FollowAndFansAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_USER = 1;
    private static final int TYPE_FOOTER = 2;

    private final Activity activity;
    private final int pageCode;
    private final String fromSource;
    /**
     * Kept by reference. setData doesn't notify, so the caller must call a notify method after
     * replacing it.
     */
    private List<FollowAndFansFragmentPresenter.Item> items;
    private boolean hasMore;
    private boolean shareLiveRoom;

    public FollowAndFansAdapter(Activity activity, List<FollowAndFansFragmentPresenter.Item> items, int pageCode,
                                boolean hasMore, String fromSource) {
        this.activity = activity;
        this.items = items;
        this.pageCode = pageCode;
        this.hasMore = hasMore;
        this.fromSource = fromSource;
    }

    public void setData(List<FollowAndFansFragmentPresenter.Item> items, boolean hasMore) {
        this.items = items;
        this.hasMore = hasMore;
    }

    public void setShareLiveRoom(boolean shareLiveRoom) {
        this.shareLiveRoom = shareLiveRoom;
        notifyDataSetChanged();
    }

    /** The row of the first user under letter (its header when there is one); -1 when none. */
    public int getPositionForLetter(String letter) {
        for (int i = 0; i < items.size(); i++) {
            String key = items.get(i).getSortKey();
            // Both sides are upper-cased, so "b" matches the key "bob"; items with a null key are
            // skipped, and the first match in list order wins.
            if (key != null && key.toUpperCase().startsWith(letter.toUpperCase())) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int getItemViewType(int position) {
        // Any position at or past items.size() is the footer; with 4 items and hasMore set,
        // position 4 is the footer.
        if (position >= items.size()) {
            return TYPE_FOOTER;
        }
        return items.get(position).getType() == FollowAndFansFragmentPresenter.Item.Type.PINNED ? TYPE_HEADER : TYPE_USER;
    }

    @Override
    public int getItemCount() {
        // The extra row is the footer, and it exists only while more can load.
        return items.size() + (hasMore ? 1 : 0);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_USER) {
            FollowAndFansItemView view = new FollowAndFansItemView(activity);
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            return new RecyclerView.ViewHolder(view) {
            };
        }
        if (viewType == TYPE_HEADER) {
            TextView header = new TextView(activity);
            // 6dp of padding goes on the top, right and bottom, and 16dp on the left to indent the
            // letter.
            int pad = ScreenUtil.dpToPx(6);
            header.setPadding(ScreenUtil.dpToPx(16), pad, pad, pad);
            header.setTextColor(Color.GRAY);
            header.setBackgroundColor(0xFFF2F2F2);
            header.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            return new RecyclerView.ViewHolder(header) {
            };
        }
        LinearLayout footer = new LinearLayout(activity);
        footer.setGravity(Gravity.CENTER);
        // The footer is passed as parent so the inflated view's layout params are resolved, but
        // attachToRoot is false, so addView does the attaching.
        footer.addView(activity.getLayoutInflater().inflate(R.layout.loading_footer_view, footer, false));
        footer.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return new RecyclerView.ViewHolder(footer) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int type = getItemViewType(position);
        if (type == TYPE_HEADER) {
            ((TextView) holder.itemView).setText(items.get(position).getTitle());
        } else if (type == TYPE_USER) {
            FollowAndFansItemView view = (FollowAndFansItemView) holder.itemView;
            // A user row ends its group when it is the last item or the next item is a header; for
            // [A, u1, u2, B, u3], u2 and u3 end their groups. The first check short-circuits, so
            // position + 1 is never read past the end.
            boolean lastOfGroup = position == items.size() - 1
                    || items.get(position + 1).getType() == FollowAndFansFragmentPresenter.Item.Type.PINNED;
            // The flag passed is false only on the last row of a group.
            view.bindUser(!lastOfGroup, items.get(position).getUser());
            // Set on every bind because holders are recycled, and a reused view would otherwise
            // keep the mode from its last row.
            view.setShareMode(shareLiveRoom);
        }
    }
}
