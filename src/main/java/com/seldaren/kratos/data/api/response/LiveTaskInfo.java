package com.seldaren.kratos.data.api.response;

import java.io.Serializable;
import java.util.List;

public class LiveTaskInfo implements Serializable {
    private static final long serialVersionUID = 2424663528056634378L;

    private List<TaskItem> taskList;

    public List<TaskItem> getTaskList() {
        return taskList;
    }
}
