/*
 * An empty serializable type with a fixed serialization version and no fields.
 */
package com.seldaren.kratos.data.api.response;

import java.io.Serializable;

public class GroupMessage implements Serializable {
    private static final long serialVersionUID = 8284565302511431680L;
}
