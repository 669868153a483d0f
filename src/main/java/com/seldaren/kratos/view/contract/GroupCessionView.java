/*
 * Contract for a view that lists GroupCessionPresenter items, with a refresh flag per batch and a
 * call that ends loading.
 */
package com.seldaren.kratos.view.contract;

import android.content.Context;

import com.seldaren.kratos.presenter.GroupCessionPresenter;

import java.util.List;

public interface GroupCessionView extends BaseView {

    Context getContext();

    void showItems(List<GroupCessionPresenter.Item> items, boolean refresh);

    void finishLoading();
}
