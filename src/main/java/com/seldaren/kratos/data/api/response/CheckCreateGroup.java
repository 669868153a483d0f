/*
 * Read-only title and content strings that Gson fills by field name, leaving null for any missing
 * key.
 */
package com.seldaren.kratos.data.api.response;

import java.io.Serializable;

public class CheckCreateGroup implements Serializable {
    private static final long serialVersionUID = 500278780836158748L;

    private String title;
    private String content;

    public String getContent() {
        return content;
    }

    public String getTitle() {
        return title;
    }
}
