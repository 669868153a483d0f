/*
 * getUsers returns the stored list itself rather than a copy, so callers share it.
 */
package com.seldaren.kratos.data.api.response;

import java.util.List;

/**
 * One page of popular users; Gson fills users from the key of the same name.
 */
public class PopularUsersResponse {
    private List<UserDetailInfo> users;

    public List<UserDetailInfo> getUsers() {
        return users;
    }
}
