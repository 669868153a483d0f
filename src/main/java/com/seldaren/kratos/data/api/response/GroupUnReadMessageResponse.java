/*
 * Wraps a map from string keys to LaststUnReadMessage values; the map is exposed only through a
 * getter, and this class never sets it.
 */
package com.seldaren.kratos.data.api.response;

import java.io.Serializable;
import java.util.Map;

/**
 * 群聊未读消息接口响应
 */

public class GroupUnReadMessageResponse implements Serializable {
    private static final long serialVersionUID = -6234503194159156666L;

    private Map<String, LaststUnReadMessage> map;

    public Map<String, LaststUnReadMessage> getMap() {
        return map;
    }
}
