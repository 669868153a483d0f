package com.seldaren.kratos.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.seldaren.kratos.game.odyssey.OdysseyResponse;
import com.seldaren.kratos.view.customview.OdysseyItemView;

import java.util.ArrayList;
import java.util.List;

/**
 * One OdysseyItemView per response. Every bound view is also kept in itemViews at its position.
 */
public class OdysseyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  private Context context;
  private List<OdysseyResponse> responses;

  public List<OdysseyItemView> itemViews = new ArrayList();

  public OdysseyAdapter(Context context, List<OdysseyResponse> responses) {
    this.context = context;
    this.responses = responses;
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return new OdysseyViewHolder(new OdysseyItemView(context));
  }

  @Override
  public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
    OdysseyViewHolder itemHolder = (OdysseyViewHolder) holder;
    OdysseyResponse response = responses.get(position);
    itemHolder.odysseyView.setOdysseyByPosition(response, position);
    // Stored at its position on every bind, including rebinds of recycled views; the old slot of a
    // recycled view is cleared. getItemView reads this list by position.
    int oldIndex = itemViews.indexOf(itemHolder.odysseyView);
    if (oldIndex >= 0) {
      itemViews.set(oldIndex, null);
    }
    while (itemViews.size() <= position) {
      itemViews.add(null);
    }
    itemViews.set(position, itemHolder.odysseyView);
    // The listener captures the position at bind time.
    itemHolder.odysseyView.setOnClickListener(OdysseyItemClickListener.create(this, position));
  }

  /**
   * setListener must be called before any click, because the listener is used without a null
   * check.
   */
  private void onItemClick(int position, View view) {
    listener.onItemClick(view, position);
  }

  @Override
  public int getItemCount() {
    // The responses list must not be null, because its size is read directly.
    return responses.size();
  }

  public OdysseyItemView getItemView(int position ){
    return itemViews.get(position);
  }

  // Lets the separate click listener class reach the private click handler.
  static void dispatchClick(OdysseyAdapter adapter, int position, View view) {
    adapter.onItemClick(position, view);
  }

  public static class OdysseyViewHolder extends RecyclerView.ViewHolder {
    private OdysseyItemView odysseyView;

    public OdysseyViewHolder(OdysseyItemView itemView) {
      super(itemView);
      odysseyView = itemView;
    }

    public OdysseyItemView getOdysseyView() {
      return odysseyView;
    }
  }

  public interface OdysseyClickListener {
    void onItemClick(View view, int position);
  }

  private OdysseyClickListener listener;

  public void setListener(OdysseyClickListener listener) {
    this.listener = listener;
  }

}
