/*
 * Groups three lists returned together: rooms as Feed items, users as UserDetailInfo entries and
 * history as FollowHistory entries. It has no serialization annotations, so any mapper uses the
 * field names rooms, users and history.
 */
package com.seldaren.kratos.data.api.response;

import java.util.List;

public class ExploreList {
    private List<Feed> rooms;
    private List<UserDetailInfo> users;
    private List<FollowHistory> history;

    public List<Feed> getRooms() {
        return rooms;
    }

    public void setRooms(List<Feed> rooms) {
        this.rooms = rooms;
    }

    public List<UserDetailInfo> getUsers() {
        return users;
    }

    public void setUsers(List<UserDetailInfo> users) {
        this.users = users;
    }

    public List<FollowHistory> getHistory() {
        return history;
    }

    public void setHistory(List<FollowHistory> history) {
        this.history = history;
    }
}
