/*
 * Groups explore tabs under a parent label, with the child list returned as stored.
 */
package com.seldaren.kratos.data.api.response;

import java.io.Serializable;
import java.util.List;

public class ExploreTabs implements Serializable {
    private static final long serialVersionUID = 4376331822956494841L;

    private String parent;
    private List<ExploreTab> child;

    public String getParent() {
        return parent;
    }

    public List<ExploreTab> getChild() {
        return child;
    }
}
