/*
 * Pairs one banner url with the list of live tasks. Both come only from deserialization, and
 * getTaskList returns the stored list itself rather than a copy.
 */
package com.seldaren.kratos.data.api.response;

import java.io.Serializable;
import java.util.List;

public class LiveTaskInfo implements Serializable {
    private static final long serialVersionUID = 2424663528056634378L;

    private String bannerUrl;
    private List<LiveTaskItem> taskList;

    /**
     * The image shown above the tasks; LiveTaskCenterAdapter needs it whenever there are tasks.
     */
    public String getBannerUrl() {
        return bannerUrl;
    }

    public List<LiveTaskItem> getTaskList() {
        return taskList;
    }
}
