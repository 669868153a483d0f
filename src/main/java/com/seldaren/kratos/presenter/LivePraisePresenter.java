package com.seldaren.kratos.presenter;

import com.seldaren.kratos.presenter.impl.BasePresenter;
import com.seldaren.kratos.view.contract.ChatMessageView;

public class LivePraisePresenter extends BasePresenter<ChatMessageView> {
}
