/*
 * Wraps a ListPermassistResponse in a final field set once by the constructor. The getter returns
 * that same reference, so a null argument comes back as null.
 */
package com.seldaren.kratos.event;

import com.seldaren.kratos.data.api.socket.response.ListPermassistResponse;

public class ListPermassistEvent {
    private final ListPermassistResponse listPermassistResponse;

    public ListPermassistEvent(ListPermassistResponse listPermassistResponse) {
        this.listPermassistResponse = listPermassistResponse;
    }

    public ListPermassistResponse getListPermassistResponse() {
        return listPermassistResponse;
    }
}
