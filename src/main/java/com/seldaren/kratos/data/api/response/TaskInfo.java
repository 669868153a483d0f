/*
 * Holds an image URL and a list of TaskItem entries from the JSON keys imgurl and list; both can
 * be replaced through setters after parsing.
 */
package com.seldaren.kratos.data.api.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class TaskInfo implements Serializable {

    private static final long serialVersionUID = -8056414437921736719L;
    @SerializedName(value = "imgurl")
    private String imgurl;
    @SerializedName(value = "list")
    private List<TaskItem> list;

    public String getImgurl() {
        return imgurl;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }

    public List<TaskItem> getList() {
        return list;
    }

    public void setList(List<TaskItem> list) {
        this.list = list;
    }
}
