/*
 * One task entry: id, type and status codes, a name, a spcwList array, a position, bonus text,
 * progress as currentCount out of finishNeedCount, copyWriter text and an image url. Only status
 * and position have setters, so a caller can update a task's state or order locally without a new
 * response.
 */
package com.seldaren.kratos.data.api.response;

import java.io.Serializable;

public class TaskItem implements Serializable {
    private static final long serialVersionUID = 4570287287166363115L;

    private int taskId;
    private int taskType;
    private int status;
    private String taskName;
    private String[] spcwList;
    private int position;
    private String bonus;
    private int currentCount;
    private int finishNeedCount;
    private String copyWriter;
    private String imgUrl;

    public int getTaskId() {
        return taskId;
    }

    public int getTaskType() {
        return taskType;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getTaskName() {
        return taskName;
    }

    /**
     * Returns the array itself, so writing to its elements changes this item.
     */
    public String[] getSpcwList() {
        return spcwList;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getBonus() {
        return bonus;
    }

    public int getCurrentCount() {
        return currentCount;
    }

    public int getFinishNeedCount() {
        return finishNeedCount;
    }

    public String getCopyWriter() {
        return copyWriter;
    }

    public String getImgUrl() {
        return imgUrl;
    }
}
