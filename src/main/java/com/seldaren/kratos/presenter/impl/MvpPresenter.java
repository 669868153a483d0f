/*
 * Declares the attach and detach lifecycle that every presenter of a BaseView follows.
 */
package com.seldaren.kratos.presenter.impl;

import com.seldaren.kratos.view.contract.BaseView;

public interface MvpPresenter<V extends BaseView> {

    void attachView(V view);

    void detachView();
}
