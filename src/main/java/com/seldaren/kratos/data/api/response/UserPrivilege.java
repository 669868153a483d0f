/*
 * Holds one newPrivilege flag, which stays false until setNewPrivilege or deserialization sets it.
 */
package com.seldaren.kratos.data.api.response;

import java.io.Serializable;

public class UserPrivilege implements Serializable {
    private static final long serialVersionUID = 4333498427393866706L;

    private boolean newPrivilege;

    public void setNewPrivilege(boolean newPrivilege) {
        this.newPrivilege = newPrivilege;
    }
}
