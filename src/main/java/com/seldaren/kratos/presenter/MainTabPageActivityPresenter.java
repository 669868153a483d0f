package com.seldaren.kratos.presenter;

import com.seldaren.kratos.presenter.impl.BasePresenter;
import com.seldaren.kratos.view.contract.MainTabView;

public class MainTabPageActivityPresenter extends BasePresenter<MainTabView> {
}
