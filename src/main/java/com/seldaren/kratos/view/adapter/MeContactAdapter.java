/*
 * Keeps its own copy of a user list and shows each entry in a MeContactItemView built in code.
 * setData swaps the whole copy and redraws every row, so later changes to the caller's list do not
 * reach the rows shown.
 */
package com.seldaren.kratos.view.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.seldaren.kratos.data.api.response.User;
import com.seldaren.kratos.view.activity.MeContactActivity;
import com.seldaren.kratos.view.customview.MeContactItemView;

import java.util.ArrayList;
import java.util.List;

/**
 * The users the current user invited, one row each.
 */
public class MeContactAdapter extends RecyclerView.Adapter<MeContactAdapter.ContactHolder> {
    private final MeContactActivity activity;
    /**
     * Owned by the adapter and changed only by setData, so the row count and the bound users
     * always come from this list.
     */
    private final List<User> users = new ArrayList<>();

    public MeContactAdapter(MeContactActivity activity) {
        this.activity = activity;
    }

    /**
     * Replaces rather than appends, so two calls with the same list never duplicate rows; users
     * must not be null, since addAll reads it after the old rows are cleared.
     */
    public void setData(List<User> users) {
        this.users.clear();
        this.users.addAll(users);
        notifyDataSetChanged();
    }

    @Override
    public ContactHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row is the same kind, so viewType is ignored and the item view is built with the
        // activity as its context.
        MeContactItemView view = new MeContactItemView(activity);
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ContactHolder(view);
    }

    @Override
    public void onBindViewHolder(ContactHolder holder, int position) {
        holder.view.setUser(users.get(position));
    }

    @Override
    public int getItemCount() {
        return users.size();
    }

    static class ContactHolder extends RecyclerView.ViewHolder {
        final MeContactItemView view;

        ContactHolder(MeContactItemView view) {
            super(view);
            this.view = view;
        }
    }
}
