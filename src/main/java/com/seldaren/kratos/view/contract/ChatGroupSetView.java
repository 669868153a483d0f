/*
 * Shows a group's settings: the Group itself, an avatar URL string and members. showMembers passes
 * a total count next to the shown member list, plus a showMore flag, so the total may exceed the
 * list size.
 */
package com.seldaren.kratos.view.contract;

import android.content.Context;
import com.seldaren.kratos.data.api.response.Group;
import com.seldaren.kratos.data.api.response.GroupMember;
import java.util.List;

public interface ChatGroupSetView extends BaseView {
    void close();

    void hideLoading();

    void refreshMembers();

    void showAvatar(String avatarUrl);

    void showGroup(Group group);

    void showLoading();

    void showMembers(int total, List<GroupMember> members, boolean showMore);

    void updateName(String name, boolean isGroupName);

    Context getContext();

}
