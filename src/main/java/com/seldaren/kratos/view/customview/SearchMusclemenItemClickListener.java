/*
 * Click listener that captures a SearchMusclemenItemView, a selected flag and a RealmUser, and on
 * each click passes flag, user and clicked view to onItemClick.
 */
package com.seldaren.kratos.view.customview;

import android.view.View;

import com.seldaren.kratos.data.api.response.realm.RealmUser;

final class SearchMusclemenItemClickListener implements View.OnClickListener {
  private final SearchMusclemenItemView itemView;

  /**
   * The flag is a snapshot taken at create time; a later change needs a new listener.
   */
  private final boolean selected;

  private final RealmUser user;

  private SearchMusclemenItemClickListener(SearchMusclemenItemView itemView, boolean selected,
      RealmUser user) {
    this.itemView = itemView;
    this.selected = selected;
    this.user = user;
  }

  @Override
  public void onClick(View view) {
    itemView.onItemClick(selected,user,view);
  }

  public static View.OnClickListener create(SearchMusclemenItemView itemView, boolean selected,
      RealmUser user) {
    return new SearchMusclemenItemClickListener(itemView, selected, user);
  }
}
