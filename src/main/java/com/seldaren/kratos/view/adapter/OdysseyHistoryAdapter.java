/*
 * Shows the result of each past bout as a row of OdysseyHistoryItemView, all of a single view
 * type. Views are built in code and held by a small holder. Binding passes the bout result and its
 * position to the view. A null list shows no rows.
 */
package com.seldaren.kratos.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.seldaren.kratos.data.api.response.OdysseyHistoryResponse;
import com.seldaren.kratos.view.customview.OdysseyHistoryItemView;

import java.util.List;

/**
 * 取经路历史记录
 */
public class OdysseyHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  private Context context;
  private List<OdysseyHistoryResponse.BoutsResult> bouts;

  public OdysseyHistoryAdapter(Context context, List<OdysseyHistoryResponse.BoutsResult> bouts) {
    this.context = context;
    this.bouts = bouts;
  }

  @Override
  public int getItemCount() {
    return bouts == null ? 0 : bouts.size();
  }

  @Override
  public int getItemViewType(int position) {
    return 0;
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    OdysseyHistoryViewHolder itemHolder = (OdysseyHistoryViewHolder) holder;
    OdysseyHistoryResponse.BoutsResult record = bouts.get(position);
    // The position goes to the view along with the record, and a recycled view is bound again with
    // the new pair.
    itemHolder.historyView.showBoutResult(record, position);
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    OdysseyHistoryItemView itemView = new OdysseyHistoryItemView(context);
    return new OdysseyHistoryViewHolder(itemView);
  }

  public void setBouts(List<OdysseyHistoryResponse.BoutsResult> bouts) {
    // Keeps the caller's list by reference and redraws every row; passing null empties the list.
    this.bouts = bouts;
    notifyDataSetChanged();
  }

  private static class OdysseyHistoryViewHolder extends RecyclerView.ViewHolder {
    OdysseyHistoryItemView historyView;

    public OdysseyHistoryViewHolder(OdysseyHistoryItemView boutView) {
      super(boutView);
      this.historyView = boutView;
    }
  }
}
