/*
 * Shows a fans ranking with a footer row at the end, choosing the row layout by rank. Position 0
 * uses a TopTop1ItemView in mode 0, positions 1 and 2 the same view in mode 1, later users a
 * TopNormalItemView, and the extra last position the footer. The footer shows a loading view while
 * hasNext is true and shrinks to zero height otherwise. fragmentType must be set before rows are
 * created, since it is passed into the constructors of the top views.
 */
package com.seldaren.kratos.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.seldaren.kratos.R;
import com.seldaren.kratos.data.api.response.TopUser;
import com.seldaren.kratos.view.customview.TopNormalItemView;
import com.seldaren.kratos.view.customview.TopTop1ItemView;
import com.seldaren.kratos.view.fragment.TopFansFragment;

import java.util.List;

public class TopFansAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<TopUser> users;
    private TopFansFragment.TopFragmentType fragmentType;
    /**
     * setHasNext only stores the flag without a notify call, so the footer picks up a change at
     * its next bind.
     */
    private boolean hasNext;

    private static final int TYPE_FIRST = 0;
    private static final int TYPE_SECOND = 1;
    private static final int TYPE_NORMAL = 2;
    private static final int TYPE_FOOTER= 3;

    public TopFansAdapter(Context context, List<TopUser> topUsers, boolean hasNext) {
        this.context = context;
        this.users = topUsers;
        this.hasNext = hasNext;
    }

    public void setFragmentType(TopFansFragment.TopFragmentType fragmentType) {
        this.fragmentType = fragmentType;
    }

    public void setHasNext(boolean hasNext) {
        this.hasNext = hasNext;
    }

    @Override
    public int getItemCount() {
        // One more than the user count, to make room for the footer.
        return users.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // The footer test comes first, so with no users position 0 is the footer, and with two
        // users position 2 is the footer rather than a second-place row.
        if (position == users.size()) {
            return TYPE_FOOTER;
        } else if (position == 0) {
            return TYPE_FIRST;
        } else if (position == 1 || position == 2) {
            return TYPE_SECOND;
        }
        return TYPE_NORMAL;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        if (viewType == TYPE_FIRST) {
            TopTop1ItemView top1ItemView = new TopTop1ItemView(context, 0, fragmentType);
            holder = new TopFirstHolder(top1ItemView);
        } else if (viewType == TYPE_SECOND) {
            TopTop1ItemView top1ItemView = new TopTop1ItemView(context, 1, fragmentType);
            holder = new TopFirstHolder(top1ItemView);
        } else if (viewType == TYPE_NORMAL) {
            TopNormalItemView topNormalItemView = new TopNormalItemView(context);
            holder = new TopNormalHolder(topNormalItemView);
        } else {
            LinearLayout layout = new LinearLayout(context);
            // Starts at loading-footer height; each bind then sets the final height from hasNext.
            layout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, context.getResources().getDimensionPixelSize(R.dimen.loading_footer_height)));
            // Uses an empty anonymous subclass because RecyclerView.ViewHolder is abstract.
            holder = new RecyclerView.ViewHolder(layout) {};
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int type = getItemViewType(position);
        // Top rows receive the user and its index; normal rows also receive the next user, or null
        // for the last user.
        if (type == TYPE_FIRST || type == TYPE_SECOND) {
            ((TopFirstHolder) holder).topView.bindUser(users.get(position), position);
        } else if (type == TYPE_NORMAL) {
            ((TopNormalHolder) holder).normalView.bindData(users.get(position),
                    position< users.size()-1? users.get(position+1): null, position);
        } else {
            LinearLayout layout = (LinearLayout) holder.itemView;
            // Clears views from an earlier bind so the loading view is not added twice when the
            // footer is rebound.
            layout.removeAllViews();
            layout.setGravity(Gravity.CENTER);
            layout.setOrientation(LinearLayout.VERTICAL);
            Log.e("isHasNext", "isHasNext：" + hasNext);
            if (hasNext) {
                layout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        context.getResources().getDimensionPixelSize(R.dimen.loading_footer_height)));
                layout.addView(LayoutInflater.from(context).inflate(R.layout.loading_footer_view, null));
            } else {
                // Zero height hides the footer while hasNext is false.
                layout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
            }
        }
    }

    private static class TopNormalHolder extends RecyclerView.ViewHolder {
        TopNormalItemView normalView;
        public TopNormalHolder(TopNormalItemView normalView) {
            super(normalView);
            this.normalView = normalView;
        }
    }

    private static class TopFirstHolder extends RecyclerView.ViewHolder {
        TopTop1ItemView topView;
        public TopFirstHolder(TopTop1ItemView topView) {
            super(topView);
            this.topView = topView;
        }
    }
}
