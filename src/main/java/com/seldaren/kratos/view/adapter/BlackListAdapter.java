/*
 * Renders a flat list of presenter items as two kinds of row: a header item becomes a gray letter
 * row built in code, and any other item becomes a BlackItemView bound with that user's data. The
 * view type comes only from isHeader, so the grouping is set entirely by the order of the items in
 * the list. The adapter does no sorting of its own. The list is held by reference, so the caller's
 * changes show after it notifies the adapter.
 */
package com.seldaren.kratos.view.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.seldaren.kratos.presenter.BlackFragmentPresenter;
import com.seldaren.kratos.util.ScreenUtil;
import com.seldaren.kratos.view.customview.BlackItemView;

import java.util.List;

/**
 * The blacklist, grouped by the first letter of the names: a letter row, then the users under
 * it, each with a remove button.
 */
public class BlackListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type ids. getItemViewType returns them, and onCreateViewHolder tests for TYPE_HEADER;
     * every other type gets a user row.
     */
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_USER = 1;

    private final Activity activity;
    private final List<BlackFragmentPresenter.Item> items;

    public BlackListAdapter(Activity activity, List<BlackFragmentPresenter.Item> items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public int getItemViewType(int position) {
        // Headers map to 0 and users to 1, so onBindViewHolder can cast each holder's view by
        // testing the same isHeader flag again.
        return items.get(position).isHeader() ? TYPE_HEADER : TYPE_USER;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            // Header rows are plain TextViews made with the activity context and no inflation.
            // They get 16dp padding on the left and 6dp on the other sides.
            TextView letter = new TextView(activity);
            int pad = ScreenUtil.dpToPx(6);
            letter.setPadding(ScreenUtil.dpToPx(16), pad, pad, pad);
            letter.setTextColor(Color.GRAY);
            letter.setBackgroundColor(0xFFF2F2F2);
            letter.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            // An anonymous holder is enough, because binding reads holder.itemView and casts it
            // directly.
            return new RecyclerView.ViewHolder(letter) {
            };
        }
        BlackItemView view = new BlackItemView(activity);
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BlackFragmentPresenter.Item item = items.get(position);
        if (item.isHeader()) {
            ((TextView) holder.itemView).setText(item.getLetter());
        } else {
            // A user at position 0, or right after a header, is the first of its group. setUser
            // receives the negation. Example: items [A, u1, u2] pass false for u1 and true for u2.
            boolean firstOfGroup = position == 0 || items.get(position - 1).isHeader();
            ((BlackItemView) holder.itemView).setUser(item.getUser().getRealmData(), !firstOfGroup);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
