package com.seldaren.kratos.presenter;

import com.seldaren.kratos.presenter.impl.BasePresenter;
import com.seldaren.kratos.view.contract.BlackView;

public class BlackFragmentPresenter extends BasePresenter<BlackView> {
}
