/*
 * Fragment base whose onRefresh and onLoadMore hooks do nothing until a subclass overrides them.
 */
package com.seldaren.kratos.view.fragment;

public class BaseRefreshFragment extends BaseFragment {


    public void onRefresh() {

    }


    public void onLoadMore() {

    }
}
