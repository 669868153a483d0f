/*
 * View contract for picking users: it shows User lists, an ArrayList of selectable string ids with
 * a hasAdd flag, and the selected ids.
 */
package com.seldaren.kratos.view.contract;

import android.content.Context;

import com.seldaren.kratos.data.api.response.User;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public interface UserSelectionView extends BaseView {
  void showSelectable(ArrayList<String> ids, boolean hasAdd);

  void showUsers(List<User> list);

  /**
   * Passing a Set means each selected id appears at most once.
   */
  void setSelected(Set<String> set);

  void hideLoading();

  Context getContext();
}
