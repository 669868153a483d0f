/*
 * Wraps a single list; getList returns that same list, so changes made through it alter this
 * response.
 */
package com.seldaren.kratos.data.api.response;

import java.util.List;

/**
 * The users near the location the user saved, nearest first, each as a found friend whose name
 * says how far away they are.
 */
public class NearbyUsersResponse {
    private List<SearchFriendResponse> list;

    public List<SearchFriendResponse> getList() {
        return list;
    }
}
