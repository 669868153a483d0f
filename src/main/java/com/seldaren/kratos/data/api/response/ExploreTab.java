/*
 * A single explore tab with an id, a title and a sort number.
 */
package com.seldaren.kratos.data.api.response;

import java.io.Serializable;

public class ExploreTab implements Serializable {
    private static final long serialVersionUID = 2091278540518640953L;

    private int discoverId;
    private String title;
    /**
     * Has a setter but no getter, so nothing in this class reads the sort number back.
     */
    private int sortNum;

    public int getDiscoverId() {
        return discoverId;
    }

    public void setDiscoverId(int discoverId) {
        this.discoverId = discoverId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setSortNum(int sortNum) {
        this.sortNum = sortNum;
    }
}
