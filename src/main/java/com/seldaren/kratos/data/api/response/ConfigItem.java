/*
 * A typed configuration entry whose value is always kept as a String.
 */
package com.seldaren.kratos.data.api.response;

import java.io.Serializable;

public class ConfigItem implements Serializable {
    private static final long serialVersionUID = 4222439784402126765L;

    private int type;
    private String value;

    public int getType() {
        return type;
    }

    public String getValue() {
        return value;
    }
}
