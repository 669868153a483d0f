/*
 * Shows ConstellationSettingPresenter items as TextView rows built in code. PINNED items are small
 * gray headers that cannot be clicked, and every other item is a selectable row. Selecting marks
 * only the chosen item across the whole list and redraws everything. It then sends a user update
 * whose only field is the star sign, resolved from the item's name resource. The event is posted
 * only from the update's success callback. setItems swaps the list without notifying.
 */
package com.seldaren.kratos.view.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.seldaren.kratos.data.api.DataClient;
import com.seldaren.kratos.data.api.response.User;
import com.seldaren.kratos.event.SelectConstellationEvent;
import com.seldaren.kratos.presenter.ConstellationSettingPresenter;
import com.seldaren.kratos.util.ScreenUtil;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * The constellations grouped by element: a header per element and a row per constellation, the
 * user's own marked. Choosing one saves it as the user's star sign; once the server has it a
 * SelectConstellationEvent is posted.
 */
public class ConstellationAdapter extends RecyclerView.Adapter<ConstellationAdapter.RowHolder> {
    /**
     * Text color for the selected row. Other selectable rows are black, and headers are gray.
     */
    private static final int SELECTED_COLOR = 0xFFFF5A5F;

    private final Activity activity;
    private List<ConstellationSettingPresenter.Item> items;

    public ConstellationAdapter(Activity activity, List<ConstellationSettingPresenter.Item> items) {
        this.activity = activity;
        this.items = items;
    }

    public void setItems(List<ConstellationSettingPresenter.Item> items) {
        this.items = items;
    }

    @Override
    public int getItemViewType(int position) {
        // PINNED maps to type 0 and everything else to type 1. onCreateViewHolder sizes and colors
        // the rows from this value.
        return items.get(position).getGroupType() == ConstellationSettingPresenter.Item.GroupType.PINNED ? 0 : 1;
    }

    @Override
    public RowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView view = new TextView(activity);
        // Headers get 8dp vertical padding and 12sp text on light gray. Rows get 14dp and 15sp on
        // white. Both use 16dp on each side.
        int pad = ScreenUtil.dpToPx(viewType == 0 ? 8 : 14);
        view.setPadding(ScreenUtil.dpToPx(16), pad, ScreenUtil.dpToPx(16), pad);
        view.setGravity(Gravity.CENTER_VERTICAL);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, viewType == 0 ? 12 : 15);
        view.setBackgroundColor(viewType == 0 ? 0xFFF2F2F2 : Color.WHITE);
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return new RowHolder(view);
    }

    @Override
    public void onBindViewHolder(RowHolder holder, int position) {
        ConstellationSettingPresenter.Item item = items.get(position);
        holder.view.setText(item.getNameId());
        if (item.getGroupType() == ConstellationSettingPresenter.Item.GroupType.PINNED) {
            holder.view.setTextColor(Color.GRAY);
            holder.view.setOnClickListener(null);
            return;
        }
        holder.view.setTextColor(item.isSelected() ? SELECTED_COLOR : Color.BLACK);
        // The check mark is set or cleared on every bind, so a recycled row never keeps one from
        // an earlier item.
        holder.view.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                item.isSelected() ? android.R.drawable.checkbox_on_background : 0, 0);
        // The lambda captures the item object, not the position, so a click selects that item even
        // if rows have shifted.
        holder.view.setOnClickListener(v -> select(item));
    }

    private void select(ConstellationSettingPresenter.Item selected) {
        for (ConstellationSettingPresenter.Item item : items) {
            // The comparison is by identity, so exactly the clicked object is marked, even if
            // another item is equal to it.
            item.setSelected(item == selected);
        }
        // All rows are redrawn, because the previous selection may be anywhere in the list.
        notifyDataSetChanged();
        User user = new User.Builder().setStarSign(activity.getString(selected.getNameId())).build();
        // No failure handler is passed, so only a successful update posts the event. The local
        // selection has already changed either way.
        DataClient.updateUser(user, false, result -> EventBus.getDefault().post(new SelectConstellationEvent(selected)), null);
    }

    @Override
    public int getItemCount() {
        // A null list shows zero rows instead of throwing.
        return items == null ? 0 : items.size();
    }

    static class RowHolder extends RecyclerView.ViewHolder {
        final TextView view;

        RowHolder(TextView view) {
            super(view);
            this.view = view;
        }
    }
}
