package com.seldaren.kratos.presenter;

import com.seldaren.kratos.presenter.impl.BasePresenter;
import com.seldaren.kratos.view.contract.ActivityListView;

public class PermassistPresenter extends BasePresenter<ActivityListView> {
}
