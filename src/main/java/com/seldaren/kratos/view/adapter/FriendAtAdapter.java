/*
 * Shows Friend entries in a RecyclerView, each as an AtItemView built in code and filled from the
 * list position at bind time. The adapter reads the caller's list directly, so edits to that list
 * appear after a notify call.
 */
package com.seldaren.kratos.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.seldaren.kratos.data.api.socket.Friend;
import com.seldaren.kratos.view.customview.AtItemView;

import java.util.List;

public class FriendAtAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private final List<Friend> friends;

    public FriendAtAdapter(Context context, List<Friend> friends) {
        this.context = context;
        this.friends = friends;
    }

    @Override
    public int getItemCount() {
        return friends.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AtItemView itemView = (AtItemView) holder.itemView;
        itemView.setData(friends.get(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        AtItemView itemView = new AtItemView(context);
        // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass.
        RecyclerView.ViewHolder viewHolder = new RecyclerView.ViewHolder(itemView) {
        };
        return viewHolder;
    }
}
