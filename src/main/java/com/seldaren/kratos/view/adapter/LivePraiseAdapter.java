/*
 * Shows Realm message results as rows of LivePraiseItemView, one per message. Each view is built
 * in code and wrapped in an anonymous holder, because binding needs only the view itself.
 */
package com.seldaren.kratos.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.seldaren.kratos.data.api.response.realm.RealmMessage;
import com.seldaren.kratos.view.customview.LivePraiseItemView;

public class LivePraiseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  private Context context;
  /**
   * The results are kept as given, not copied, so the count and each message are read from them at
   * every count and bind.
   */
  private final io.realm.RealmResults<RealmMessage> messages;

  public LivePraiseAdapter(Context context, io.realm.RealmResults<RealmMessage> messages) {
    this.context = context;
    this.messages = messages;
  }

  @Override public int getItemCount() {
    return messages.size();
  }

  @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    LivePraiseItemView itemView = (LivePraiseItemView) holder.itemView;
    RealmMessage message = messages.get(position);
    itemView.setData(message);
  }

  @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    LivePraiseItemView itemView = new LivePraiseItemView(context);
    return new RecyclerView.ViewHolder(itemView) {
    };
  }
}
