/*
 * Generic ListView adapter that keeps its own list of items. setItems empties that list, copies in
 * the given items (null leaves it empty) and asks the list to redraw. getView hands back the
 * recycled view as it is.
 */
package com.seldaren.kratos.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public class BaseListAdapter<T> extends BaseAdapter {
  protected List<T> items = new ArrayList<>();
  protected boolean enabled = true;
  protected Context context;

  public BaseListAdapter(Context context, List<T> items, boolean enabled) {
    this.context = context;
    setItems(items);
  }

  public void setItems(List<T> items) {
    // The adapter's list is cleared and refilled rather than replaced, so later changes to the
    // caller's list do not reach the adapter.
    this.items.clear();
    if (items != null) this.items.addAll(items);
    notifyDataSetChanged();
  }

  public void setEnabled(boolean b) {
    enabled = b;
  }

  @Override public int getCount() {
    return items == null ? 0 : items.size();
  }

  @Override public Object getItem(int position) {
    return this.items.get(position);
  }

  /**
   * Row ids are just positions, so an id moves with its row when items are inserted or removed.
   */
  @Override public long getItemId(int position) {
    return position;
  }

  /**
   * Returns convertView unchanged, which is null when there is no view to recycle, so rows come
   * only from an overriding getView.
   */
  @Override public View getView(int position, View convertView, ViewGroup parent) {
    return convertView;
  }
}
