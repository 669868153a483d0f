package com.seldaren.kratos.presenter;

import com.seldaren.kratos.presenter.impl.BasePresenter;
import com.seldaren.kratos.view.contract.SearchFriendsView;

public class SearchFriendsByOtherWaysFragmentPresenter extends BasePresenter<SearchFriendsView> {
}
