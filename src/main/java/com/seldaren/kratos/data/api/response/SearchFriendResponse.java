/*
 * relation holds the raw int code, and RelationType.codeNumOf turns it into a constant; for
 * example, 1 gives FOLLOWED and 3 gives BLACK.
 */
package com.seldaren.kratos.data.api.response;

/**
 * One contact (phone number or Weibo friend) matched against the users: the user when the
 * contact has an account, and that user's relation to the caller.
 */
public class SearchFriendResponse {
    private String phone;
    private String name;
    private User user;
    private int relation;

    public String getPhone() {
        return phone;
    }

    public String getName() {
        return name;
    }

    public User getUser() {
        return user;
    }

    public int getRelation() {
        return relation;
    }
}
