/*
 * Shows ClientMenu entries in a RecyclerView, one ClientMenuItemView per row, and opens the
 * entry's Android controller through BannerUtil when a row is tapped. Counting, binding and click
 * handling all read the same menus list.
 */
package com.seldaren.kratos.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.seldaren.kratos.data.api.response.ClientMenu;
import com.seldaren.kratos.util.view.BannerUtil;
import com.seldaren.kratos.view.customview.ClientMenuItemView;

import java.util.List;

public class MenuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  private List<ClientMenu> menus;
  private Context context;

  public MenuAdapter(Context context, List<ClientMenu> menus) {
    this.menus = menus;
    this.context = context;
  }

  /**
   * Only the list reference changes here; count, bind and click read whichever list is current
   * when they run.
   */
  public void setMenus(List<ClientMenu> menus) {
    this.menus = menus;
  }

  @Override public int getItemCount() {
    return menus.size();
  }

  @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    MenuViewHolder menuViewHolder = (MenuViewHolder) holder;
    // The first argument is true only for the last row: with 4 menus, only position 3 passes true.
    menuViewHolder.menuView.setData(position == getItemCount() - 1, menus.get(position));
    // The lambda keeps the position from bind time and looks the entry up in menus only when the
    // row is tapped.
    menuViewHolder.menuView.setOnClickListener(view -> onMenuItemClick(position, view));
  }

  private void onMenuItemClick(int position, View view) {
    BannerUtil.openActivity(context, menus.get(position).getAndroidControllerName());
  }

  @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    ClientMenuItemView itemView = new ClientMenuItemView(context);
    return new MenuViewHolder(itemView);
  }

  private static class MenuViewHolder extends RecyclerView.ViewHolder {

    ClientMenuItemView menuView;

    public MenuViewHolder(ClientMenuItemView menuView) {
      super(menuView);
      this.menuView = menuView;
    }
  }
}
