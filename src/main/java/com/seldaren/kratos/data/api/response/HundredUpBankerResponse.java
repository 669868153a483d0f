/*
 * Holds a single package-private nickname field with no explicit JSON name annotation, exposed
 * through a plain getter and setter.
 */
package com.seldaren.kratos.data.api.response;

import java.io.Serializable;

public class HundredUpBankerResponse implements Serializable {
    String nickName;

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }
}
