/*
 * Reports the member count held by the inherited detailPresenter, or -1 while no presenter is set.
 */
package com.seldaren.kratos.view.activity;

public class ChatGroupDetailActivity extends ChatDetailActivity {
    @Override
    public int getMemberCount() {
        return detailPresenter != null ? detailPresenter.getMemberCount() : -1;
    }
}
