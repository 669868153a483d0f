package com.seldaren.kratos.presenter;

import com.seldaren.kratos.presenter.impl.BasePresenter;
import com.seldaren.kratos.view.contract.FollowListView;

public class SearchFriendPresenter extends BasePresenter<FollowListView> {
}
