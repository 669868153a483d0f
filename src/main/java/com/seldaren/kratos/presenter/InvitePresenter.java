package com.seldaren.kratos.presenter;

import com.seldaren.kratos.presenter.impl.BasePresenter;
import com.seldaren.kratos.view.contract.InviteView;

public class InvitePresenter extends BasePresenter<InviteView> {
}
