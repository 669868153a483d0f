/*
 * Shows a flat list of presenter items in which PINNED items are section headers and every other
 * item is a pickable row built in code. Selection lives on the items themselves: a tap flips the
 * item's flag and redraws that row, and getSelectedItems later reads the same flags back.
 * getPositionForSection maps a side bar letter to the first matching header so the list can jump
 * there. setItems swaps the list without notifying.
 */
package com.seldaren.kratos.view.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.seldaren.kratos.R;
import com.seldaren.kratos.presenter.PrivateLiveSettingPresenter;
import com.seldaren.kratos.util.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The friends and groups a private live can invite, under their section letters (the chosen ones
 * first): a tap on a row picks it or unpicks it.
 */
public class PrivateLiveSettingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_SECTION = 0;
    private static final int TYPE_ROW = 1;
    /**
     * Colour of the check mark on picked rows.
     */
    private static final int SELECTED_COLOR = 0xFFFF7000;

    private final Context context;
    /**
     * Shared with the caller, so the selection flags set by taps are written into these very
     * items.
     */
    private List<PrivateLiveSettingPresenter.Item> items;

    public PrivateLiveSettingAdapter(Context context, List<PrivateLiveSettingPresenter.Item> items) {
        this.context = context;
        this.items = items;
    }

    public void setItems(List<PrivateLiveSettingPresenter.Item> items) {
        this.items = items;
    }

    /**
     * Only ARROW items count: a selected item of any other type is left out, and the result keeps
     * list order.
     */
    public List<PrivateLiveSettingPresenter.Item> getSelectedItems() {
        List<PrivateLiveSettingPresenter.Item> selected = new ArrayList<>();
        for (PrivateLiveSettingPresenter.Item item : items) {
            if (item.getType() == PrivateLiveSettingPresenter.Item.Type.ARROW && item.isSelected()) {
                selected.add(item);
            }
        }
        return selected;
    }

    /** The row of the section the side bar letter stands for; -1 when there is none. */
    public int getPositionForSection(String letter) {
        // The select_char string stands for the chosen section, matched by exact equality with the
        // selected string; any other letter matches the first section that starts with it. For
        // example, with a header "A" at 0, two rows, and a header "B" at 3, the letter "B" gives
        // 3.
        boolean chosen = letter.equals(context.getString(R.string.select_char));
        for (int i = 0; i < items.size(); i++) {
            String section = items.get(i).getSection();
            // Items without a section are skipped, so only items that carry one can be a jump
            // target.
            if (section == null) {
                continue;
            }
            // startsWith rather than equals, so a section title longer than the letter still
            // matches; the first hit in list order wins.
            if (chosen ? section.equals(context.getString(R.string.selected)) : section.startsWith(letter)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int getItemViewType(int position) {
        // Only PINNED maps to a header; every other type gets a pickable row.
        return items.get(position).getType() == PrivateLiveSettingPresenter.Item.Type.PINNED ? TYPE_SECTION : TYPE_ROW;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_SECTION) {
            TextView section = new TextView(context);
            int pad = ScreenUtil.dpToPx(6);
            section.setPadding(ScreenUtil.dpToPx(16), pad, pad, pad);
            section.setTextColor(Color.GRAY);
            section.setBackgroundColor(0xFFF2F2F2);
            section.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            return new RecyclerView.ViewHolder(section) {
            };
        }
        return new RowHolder(context);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PrivateLiveSettingPresenter.Item item = items.get(position);
        // Section headers are the plain TextViews made in onCreateViewHolder, so the cast holds
        // for every holder that is not a RowHolder.
        if (!(holder instanceof RowHolder)) {
            ((TextView) holder.itemView).setText(item.getSection());
            return;
        }
        RowHolder row = (RowHolder) holder;
        // A user's avatar takes precedence over a group's; with neither, null is passed to the
        // image view.
        String avatar = item.getUser() != null ? item.getUser().getAvatar()
                : item.getGroup() != null ? item.getGroup().getAvatar() : null;
        row.avatar.setImageURI(avatar);
        row.name.setText(item.getName());
        // A check mark for picked rows and empty text otherwise, so a recycled row drops an
        // earlier mark.
        row.check.setText(item.isSelected() ? "\u2713" : "");
        // The listener is replaced on every bind and captures this item; it asks for the adapter
        // position when tapped, because the bound position may be out of date by then.
        row.itemView.setOnClickListener(v -> {
            item.setSelected(!item.isSelected());
            notifyItemChanged(holder.getAdapterPosition());
        });
    }

    static class RowHolder extends RecyclerView.ViewHolder {
        final SimpleDraweeView avatar;
        final TextView name;
        final TextView check;

        RowHolder(Context context) {
            super(new LinearLayout(context));
            LinearLayout row = (LinearLayout) itemView;
            row.setGravity(Gravity.CENTER_VERTICAL);
            // 10 dp of vertical padding and 16 dp at the sides; the 10 dp also spaces the name
            // from the avatar and the check mark.
            int pad = ScreenUtil.dpToPx(10);
            row.setPadding(ScreenUtil.dpToPx(16), pad, ScreenUtil.dpToPx(16), pad);
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            avatar = new SimpleDraweeView(context);
            avatar.getHierarchy().setRoundingParams(RoundingParams.asCircle());
            int size = ScreenUtil.dpToPx(36);
            row.addView(avatar, new LinearLayout.LayoutParams(size, size));
            name = new TextView(context);
            name.setTextColor(Color.BLACK);
            name.setPadding(pad, 0, pad, 0);
            // Zero width with weight 1 lets the name fill the space between the 36 dp avatar and
            // the check mark.
            row.addView(name, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            check = new TextView(context);
            check.setTextColor(SELECTED_COLOR);
            row.addView(check);
        }
    }
}
