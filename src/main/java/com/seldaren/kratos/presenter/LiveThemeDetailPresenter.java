package com.seldaren.kratos.presenter;

import com.seldaren.kratos.presenter.impl.BasePresenter;
import com.seldaren.kratos.view.contract.LiveThemeView;

public class LiveThemeDetailPresenter extends BasePresenter<LiveThemeView> {
}
