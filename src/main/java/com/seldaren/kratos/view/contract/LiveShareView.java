/*
 * View contract built around LiveShareFragmentPresenter.Item lists. An implementation supplies the
 * share text and accepts item lists through several entry points, one of which also passes a
 * selected item string.
 */
package com.seldaren.kratos.view.contract;

import android.content.Context;

import com.seldaren.kratos.presenter.LiveShareFragmentPresenter;

import java.util.List;

public interface LiveShareView extends BaseView {
  String getShareText();

  void showItems(List<LiveShareFragmentPresenter.Item> items);

  void showItemsWithTitle(List<LiveShareFragmentPresenter.Item> items, String selectedItem);

  void hideLoading();

  void addItems(List<LiveShareFragmentPresenter.Item> items);

  void updateItems(List<LiveShareFragmentPresenter.Item> items);

  Context getContext();
}
