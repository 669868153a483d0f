package com.seldaren.kratos.presenter;

import com.seldaren.kratos.presenter.impl.BasePresenter;
import com.seldaren.kratos.view.contract.LiveThemeTabView;

public class LiveThemePresenter extends BasePresenter<LiveThemeTabView> {
}
