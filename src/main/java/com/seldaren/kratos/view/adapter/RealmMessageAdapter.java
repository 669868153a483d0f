/*
 * Shows Realm query results as alert rows, one LiveAlertItemView per message, reading each message
 * when its row is bound.
 */
package com.seldaren.kratos.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.seldaren.kratos.data.api.response.realm.RealmMessage;
import com.seldaren.kratos.view.customview.LiveAlertItemView;

public class RealmMessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * RealmResults are live, so size and items reflect the database when read, but nothing here
     * listens for changes to refresh the view.
     */
    private final io.realm.RealmResults<RealmMessage> messages;
    private Context context;


    public RealmMessageAdapter(Context context, io.realm.RealmResults<RealmMessage> messages) {
        this.context = context;
        this.messages = messages;
    }


    @Override
    public int getItemCount() {
        return messages.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((LiveAlertItemView)holder.itemView).setData(messages.get(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LiveAlertItemView view=new LiveAlertItemView(context);
        return new RecyclerView.ViewHolder(view){

        };
    }
}
