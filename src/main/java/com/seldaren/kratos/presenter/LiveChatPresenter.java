package com.seldaren.kratos.presenter;

import com.seldaren.kratos.presenter.impl.BasePresenter;
import com.seldaren.kratos.view.contract.SessionView;

public class LiveChatPresenter extends BasePresenter<SessionView> {
}
