/*
 * Serializable friend record with a user id, a nickname and an avatar value; it has only getters
 * and no constructor arguments, so its fields are set only from outside this class.
 */
package com.seldaren.kratos.data.api.socket;

import java.io.Serializable;

public class Friend implements Serializable {
    /**
     * A fixed serial version keeps stored instances readable while the fields stay compatible.
     */
    private static final long serialVersionUID = 4187717261515324142L;

    private int userId;
    private String nickName;
    private String avatar;

    public int getUserId() {
        return userId;
    }

    public String getNickName() {
        return nickName;
    }

    public String getAvatar() {
        return avatar;
    }
}
