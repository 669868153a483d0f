/*
 * View contract that shows a list of strings with the selected string, plus messages, refresh and
 * loading.
 */
package com.seldaren.kratos.view.contract;

import android.content.Context;

import java.util.List;

public interface StringSelectionView extends BaseView {
  void refresh();

  void showMessage(String message);

  void showItems(List<String> items, String selectedItem);

  void hideLoading();

  Context getContext();
}
