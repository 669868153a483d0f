/*
 * A screen that shows a page of top users and whether more pages follow.
 */
package com.seldaren.kratos.view.contract;

import com.seldaren.kratos.data.api.response.TopUser;
import java.util.List;

public interface TopFansView extends BaseView {
    void showTopUsers(List<TopUser> topUsers, boolean hasNext);

}
