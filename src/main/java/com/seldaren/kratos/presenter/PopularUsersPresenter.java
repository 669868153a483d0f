package com.seldaren.kratos.presenter;

import com.seldaren.kratos.presenter.impl.BasePresenter;
import com.seldaren.kratos.view.contract.UserProfileView2;

public class PopularUsersPresenter extends BasePresenter<UserProfileView2> {
}
