package com.seldaren.kratos.presenter;

import com.seldaren.kratos.presenter.impl.BasePresenter;
import com.seldaren.kratos.view.contract.ActionView;

public class RegisterSettingPresenter extends BasePresenter<ActionView> {
}
