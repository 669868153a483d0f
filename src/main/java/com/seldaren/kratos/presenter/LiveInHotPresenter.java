package com.seldaren.kratos.presenter;

import com.seldaren.kratos.presenter.impl.BasePresenter;
import com.seldaren.kratos.view.contract.HomeView;

public class LiveInHotPresenter extends BasePresenter<HomeView> {
}
