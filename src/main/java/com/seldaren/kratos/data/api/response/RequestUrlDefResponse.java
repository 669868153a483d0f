/*
 * Wraps a single url string from the server, exposed through a getter only.
 */
package com.seldaren.kratos.data.api.response;

import java.io.Serializable;

public class RequestUrlDefResponse implements Serializable {
    private static final long serialVersionUID = 37902908890226339L;

    private String url;

    public String getUrl() {
        return url;
    }
}
