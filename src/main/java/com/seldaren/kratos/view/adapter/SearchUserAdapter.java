/*
 * Lists the users found by a fighting-opponent search, one FightingDialogSearchItemView per row.
 * The list is held by reference, and each bind hands the view its user plus a flag that is true
 * only for position 0.
 */
package com.seldaren.kratos.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.seldaren.kratos.data.api.response.FightSearchUserResponse;
import com.seldaren.kratos.view.customview.FightingDialogSearchItemView;

import java.util.List;

/**
 * The users a fighting-opponent search found; the first is the one the invite goes to.
 */
public class SearchUserAdapter extends RecyclerView.Adapter<SearchUserAdapter.UserHolder> {
    private final Context context;
    private List<FightSearchUserResponse> users;

    public SearchUserAdapter(Context context, List<FightSearchUserResponse> users) {
        this.context = context;
        this.users = users;
    }

    /**
     * Replaces the list without notifying the adapter, so the caller must refresh the RecyclerView
     * afterwards. A null list shows no rows.
     */
    public void setData(List<FightSearchUserResponse> users) {
        this.users = users;
    }

    @Override
    public UserHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Row views are built from the adapter's context and given full width, so each row spans
        // the list.
        FightingDialogSearchItemView view = new FightingDialogSearchItemView(context);
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return new UserHolder(view);
    }

    @Override
    public void onBindViewHolder(UserHolder holder, int position) {
        holder.view.bind(users.get(position), position == 0);
    }

    @Override
    public int getItemCount() {
        return users == null ? 0 : users.size();
    }

    static class UserHolder extends RecyclerView.ViewHolder {
        final FightingDialogSearchItemView view;

        UserHolder(FightingDialogSearchItemView view) {
            super(view);
            this.view = view;
        }
    }
}
