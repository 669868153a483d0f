/*
 * Wraps the created group returned by a group creation.
 */
package com.seldaren.kratos.data.api.response;

import java.io.Serializable;

public class CreateGroupResult implements Serializable {
    private static final long serialVersionUID = 175952462565603549L;

    private Group group;

    public Group getGroup() {
        return group;
    }
}
