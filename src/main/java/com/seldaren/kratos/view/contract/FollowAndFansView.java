/*
 * Lists follows or fans. Each has a title setter for the user's own list and one that takes
 * another user's name. Search results come as User lists with the keyword and a hasMore flag; show
 * and append form the paging pair. Presenter items carry a requestType.
 */
package com.seldaren.kratos.view.contract;

import com.seldaren.kratos.data.api.response.User;
import com.seldaren.kratos.presenter.FollowAndFansFragmentPresenter;
import java.util.List;

public interface FollowAndFansView extends BaseView {
    void appendSearchResults(List<User> dataList, String keyword, boolean hasMore);

    void closePage();

    void showFansTitle();

    void showFansTitleFor(String userName);

    void showFollowsTitle();

    void showFollowsTitleFor(String userName);

    void showSearchResults(List<User> dataList, String keyword, boolean hasMore);

    void showUserList(List<FollowAndFansFragmentPresenter.Item> dataList, int requestType, boolean hasMore);

}
