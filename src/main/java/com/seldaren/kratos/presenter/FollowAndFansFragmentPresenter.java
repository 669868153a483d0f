package com.seldaren.kratos.presenter;

import com.seldaren.kratos.presenter.impl.BasePresenter;
import com.seldaren.kratos.view.contract.FollowAndFansView;

public class FollowAndFansFragmentPresenter extends BasePresenter<FollowAndFansView> {
}
