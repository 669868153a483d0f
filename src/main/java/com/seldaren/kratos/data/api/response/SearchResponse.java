/*
 * The users matched by a search together with searchContent, the text they were matched for; both
 * are set only by deserialization.
 */
package com.seldaren.kratos.data.api.response;

import java.io.Serializable;
import java.util.List;

public class SearchResponse implements Serializable {
    private static final long serialVersionUID = 1532317279549946241L;

    private List<User> searchUserList;
    private String searchContent;

    public List<User> getSearchUserList() {
        return searchUserList;
    }

    public String getSearchContent() {
        return searchContent;
    }
}
