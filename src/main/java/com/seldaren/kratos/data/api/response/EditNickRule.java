/*
 * Rules for editing a nickname: whether editing is open, text to show, remaining and total counts,
 * and a diamond amount.
 */
package com.seldaren.kratos.data.api.response;

import java.io.Serializable;

public class EditNickRule implements Serializable {
    private static final long serialVersionUID = 1768155269998572991L;

    private boolean open;
    /**
     * The getters return the arrays themselves, so writing into a returned array changes this
     * object.
     */
    private String[] desc;
    private String[] alert_desc;
    private int available_count;
    private int total_count;
    private int diamond;

    public boolean isOpen() {
        return open;
    }

    public String[] getDesc() {
        return desc;
    }

    public String[] getAlert_desc() {
        return alert_desc;
    }

    public int getAvailable_count() {
        return available_count;
    }

    public int getTotal_count() {
        return total_count;
    }

    public int getDiamond() {
        return diamond;
    }
}
