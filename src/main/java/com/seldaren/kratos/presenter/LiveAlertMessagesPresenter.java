package com.seldaren.kratos.presenter;

import com.seldaren.kratos.presenter.impl.BasePresenter;
import com.seldaren.kratos.view.contract.MessageListView;

public class LiveAlertMessagesPresenter extends BasePresenter<MessageListView> {
}
