/*
 * Wraps one string, gids, with only a getter, so its value comes from deserialization.
 */
package com.seldaren.kratos.data.api.response;

import java.io.Serializable;

public class Gids implements Serializable {

    private static final long serialVersionUID = -1493691832025360223L;

    private String gids;

    public String getGids() {
        return gids;
    }
}
