/*
 * Gson-mapped nearby tag with a title, id, sort value and default flag, plus an isMain flag that
 * callers set through setMain.
 */
package com.seldaren.kratos.data.api.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class NearbyItemTag implements Serializable {

    private static final long serialVersionUID = 7295046156399901735L;

    @SerializedName(value = "title")
    private String title;
    @SerializedName(value = "isDefault")
    private Integer isDefault;
    @SerializedName(value = "id")
    private int id;
    @SerializedName(value = "sort")
    private int sort;
    private boolean isMain;


    public String getTitle() {
        return title;
    }

    /**
     * isDefault is a boxed Integer, so a missing key leaves it null. The method returns true only
     * for exactly 1, so null, 0 or 2 all give false.
     */
    public boolean isDefault() {
        return isDefault != null && isDefault == 1 ? true : false;
    }

    public int getId() {
        return id;
    }

    public int getSort() {
        return sort;
    }

    public boolean isMain() {
        return isMain;
    }

    public void setMain(boolean main) {
        isMain = main;
    }
}
