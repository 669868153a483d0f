package com.seldaren.kratos.presenter;

import com.seldaren.kratos.presenter.impl.BasePresenter;
import com.seldaren.kratos.view.contract.GroupListView;

public class GroupPresenter extends BasePresenter<GroupListView> {
}
