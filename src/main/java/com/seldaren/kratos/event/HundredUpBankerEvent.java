/*
 * Immutable wrapper around one HundredUpBankerResponse. The reference is stored as given and
 * returned by getUpBankerResponse.
 */
package com.seldaren.kratos.event;

import com.seldaren.kratos.data.api.response.HundredUpBankerResponse;

public class HundredUpBankerEvent {
    private final HundredUpBankerResponse upBankerResponse;

    public HundredUpBankerEvent(HundredUpBankerResponse upBankerResponse) {
        this.upBankerResponse = upBankerResponse;
    }

    public HundredUpBankerResponse getUpBankerResponse() {
        return upBankerResponse;
    }
}
