package com.seldaren.kratos.presenter;

import com.seldaren.kratos.presenter.impl.BasePresenter;
import com.seldaren.kratos.view.contract.PrivateLiveSettingView;

public class PrivateLiveSettingPresenter extends BasePresenter<PrivateLiveSettingView> {
}
