/*
 * The list can come from the constructor, which doesn't notify, or from setBouts, which does. With
 * a single view type, onCreateViewHolder always builds a HistoryViewHolder, and onBindViewHolder
 * depends on that when it casts.
 */
package com.seldaren.kratos.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.seldaren.kratos.data.api.response.HundredBullHistoryResponse;
import com.seldaren.kratos.view.customview.HundredBullHistoryItemView;

import java.util.List;

/**
 * Shows one HundredBullHistoryItemView per bout result. There is only one view type, and a null
 * list shows no rows.
 */
public class HundredBullTrendAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  private Context context;
  /**
   * May be null; getItemCount then returns 0, so onBindViewHolder never reads it.
   */
  private List<HundredBullHistoryResponse.BoutsResult> bouts;

  public HundredBullTrendAdapter(Context context, List<HundredBullHistoryResponse.BoutsResult> bouts) {
    this.context = context;
    this.bouts = bouts;
  }

  @Override public int getItemCount() {
    return bouts == null ? 0 : bouts.size();
  }

  @Override
  public int getItemViewType(int position) {
    // A fixed type means every holder comes from the same creation path, which makes the cast in
    // onBindViewHolder hold.
    return 0;
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    HistoryViewHolder itemHolder = (HistoryViewHolder) holder;
    HundredBullHistoryResponse.BoutsResult record = bouts.get(position);
    // Every row runs the same chain: setLineVisible(true), then highlightLastRecord(), then
    // setBoutResult with the record and its position.
    itemHolder.boutView.setLineVisible(true).highlightLastRecord().setBoutResult(record, position);
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // Built with the adapter's context, not the parent's.
    HundredBullHistoryItemView itemView = new HundredBullHistoryItemView(context);
    return new HistoryViewHolder(itemView);
  }

  /**
   * Keeps the caller's list by reference and rebinds every row. Later edits to that list show only
   * after another notify.
   */
  public void setBouts(List<HundredBullHistoryResponse.BoutsResult> bouts) {
    this.bouts = bouts;
    notifyDataSetChanged();
  }

  /**
   * Keeps the typed view so binding needs no cast on itemView.
   */
  private static class HistoryViewHolder extends RecyclerView.ViewHolder {
    HundredBullHistoryItemView boutView;

    public HistoryViewHolder(HundredBullHistoryItemView boutView) {
      super(boutView);
      this.boutView = boutView;
    }
  }
}
