package com.seldaren.kratos.presenter;

import com.seldaren.kratos.presenter.impl.BasePresenter;
import com.seldaren.kratos.view.contract.FeedActivityView;

public class LiveActivityPresenter2 extends BasePresenter<FeedActivityView> {
}
