/*
 * Carries either a SessionDetail or a User with a fromLive flag, depending on which constructor
 * built it. Fields not set by that constructor keep their Java defaults.
 */
package com.seldaren.kratos.event;

import com.seldaren.kratos.data.api.response.SessionDetail;
import com.seldaren.kratos.data.api.response.User;

public class MoveToChatDetailEvent {
    private SessionDetail sessionDetail;
    private User user;
    private boolean fromLive;

    public SessionDetail getSessionDetail() {
        return sessionDetail;
    }

    public User getUser() {
        return user;
    }

    public boolean getFromLive() {
        return fromLive;
    }


    /**
     * Leaves user null and fromLive false.
     */
    public MoveToChatDetailEvent(SessionDetail sessionDetail) {
        this.sessionDetail = sessionDetail;
    }

    /**
     * Leaves sessionDetail null, so readers must check which field is present.
     */
    public MoveToChatDetailEvent(User user, boolean fromLive) {
        this.user = user;
        this.fromLive = fromLive;
    }
}
