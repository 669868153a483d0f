/*
 * Lists share targets in a RecyclerView, each item bound to a SpecialAndLaststItemView built in
 * code. An item with a share target model is shown as that model. Otherwise an item with a group
 * is shown as the group. An item with neither leaves the recycled view as it was last bound.
 */
package com.seldaren.kratos.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.seldaren.kratos.presenter.LiveShareFragmentPresenter;
import com.seldaren.kratos.view.customview.SpecialAndLaststItemView;

import java.util.List;

public class LiveShareAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  private Context context;
  private List<LiveShareFragmentPresenter.Item> items;

  public LiveShareAdapter(Context context, List<LiveShareFragmentPresenter.Item> items) {
    this.context = context;
    this.items = items;
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    SpecialAndLaststItemView shareView = new SpecialAndLaststItemView(context);
    return new LiveShareViewHolder(shareView);
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    LiveShareFragmentPresenter.Item item = items.get(position);
    LiveShareViewHolder viewHolder = (LiveShareViewHolder) holder;
    if (item.getShareTargetModel() != null) {
      viewHolder.shareView.setShareTargetModel(item.getShareTargetModel());
    } else if (item.getGroup() != null) {
      viewHolder.shareView.setGroup(item.getGroup());
    }
    // New params are set on every bind: full width, wrapped height and no bottom margin. They
    // replace whatever params the recycled view had before.
    RecyclerView.LayoutParams lp =
        new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT);
    lp.bottomMargin = 0;
    holder.itemView.setLayoutParams(lp);
  }

  @Override
  public int getItemCount() {
    return items.size();
  }

  public void setItems(List<LiveShareFragmentPresenter.Item> items) {
    // Only the reference is swapped, and every row is redrawn; items must not be null, because
    // getItemCount reads its size directly.
    this.items = items;
    notifyDataSetChanged();
  }

  private static class LiveShareViewHolder extends RecyclerView.ViewHolder {
    SpecialAndLaststItemView shareView;

    public LiveShareViewHolder(SpecialAndLaststItemView shareView) {
      super(shareView);
      this.shareView = shareView;
    }
  }
}
