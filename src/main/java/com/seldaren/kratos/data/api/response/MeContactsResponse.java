/*
 * A list of contact users plus rechargeCount and inviteCount. The counts are separate fields, so
 * nothing here ties them to the size of the list.
 */
package com.seldaren.kratos.data.api.response;

import java.io.Serializable;
import java.util.List;

public class MeContactsResponse implements Serializable {
    private static final long serialVersionUID = 56902133547773169L;

    private List<User> list;
    private int rechargeCount;
    private int inviteCount;

    public List<User> getList() {
        return list;
    }

    public int getRechargeCount() {
        return rechargeCount;
    }

    public int getInviteCount() {
        return inviteCount;
    }
}
