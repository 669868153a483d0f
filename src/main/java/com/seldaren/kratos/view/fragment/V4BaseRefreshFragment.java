/*
 * Adds an onRefresh hook, empty here, for subclasses to override.
 */
package com.seldaren.kratos.view.fragment;

public class V4BaseRefreshFragment extends V4BaseFragment {
    public void onRefresh() {
    }
}
