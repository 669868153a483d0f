/*
 * An immutable seat entry: its id is final, set once by the constructor and read through getId.
 */
package com.seldaren.kratos.data.api.response;

import java.io.Serializable;

public class SeatListBean implements Serializable {
    private static final long serialVersionUID = 476536433277276248L;

    private final int id;

    public SeatListBean(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }
}
