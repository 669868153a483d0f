/*
 * Shows a list of top-winner records in a RecyclerView, one HundredBullTopWinnerItemView per
 * record, all of a single view type. onCreateViewHolder builds the view in code and wraps it in a
 * holder. onBindViewHolder passes the record and its position to that view. A null list shows no
 * rows.
 */
package com.seldaren.kratos.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.seldaren.kratos.data.api.response.HundredBullTopWinnerResponse;
import com.seldaren.kratos.view.customview.HundredBullTopWinnerItemView;

import java.util.List;

public class HundredBullTopWinnerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  private Context context;
  private List<HundredBullTopWinnerResponse> winners;

  public HundredBullTopWinnerAdapter(Context context, List<HundredBullTopWinnerResponse> winners) {
    this.context = context;
    this.winners = winners;
  }

  @Override
  public int getItemCount() {
    return winners == null ? 0 : winners.size();
  }

  @Override
  public int getItemViewType(int position) {
    return 0;
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    TopWinnerViewHolder itemHolder = (TopWinnerViewHolder) holder;
    HundredBullTopWinnerResponse record = winners.get(position);
    itemHolder.winnerView.bindWinner(record, position);
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    HundredBullTopWinnerItemView itemView = new HundredBullTopWinnerItemView(context);
    return new TopWinnerViewHolder(itemView);
  }

  public void setWinners(List<HundredBullTopWinnerResponse> winners) {
    // The new list is kept by reference and every row is redrawn, so later changes the caller
    // makes to the same list show up at the next bind.
    this.winners = winners;
    notifyDataSetChanged();
  }

  private static class TopWinnerViewHolder extends RecyclerView.ViewHolder {
    HundredBullTopWinnerItemView winnerView;

    public TopWinnerViewHolder(HundredBullTopWinnerItemView winnerView) {
      super(winnerView);
      this.winnerView = winnerView;
    }
  }
}
