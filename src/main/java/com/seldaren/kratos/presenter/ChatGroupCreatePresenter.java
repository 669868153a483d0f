package com.seldaren.kratos.presenter;

import com.seldaren.kratos.presenter.impl.BasePresenter;
import com.seldaren.kratos.view.contract.ChatGroupCreateView;

public class ChatGroupCreatePresenter extends BasePresenter<ChatGroupCreateView> {
}
