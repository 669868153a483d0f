/*
 * Wraps a SessionDetail in a click listener; each click passes the captured detail and the clicked
 * view to the static onContentClick method of the other-session detail item view.
 */
package com.seldaren.kratos.view.customview;

import android.view.View;

import com.seldaren.kratos.data.api.response.SessionDetail;


final class SessionDetailClickListener implements View.OnClickListener {
    /**
     * Fixed at creation, so a rebound view needs a new listener to act on another detail.
     */
    private final SessionDetail detail;

    private SessionDetailClickListener(SessionDetail sessionDetail) {
        this.detail = sessionDetail;
    }

    public static View.OnClickListener create(SessionDetail sessionDetail) {
        return new SessionDetailClickListener(sessionDetail);
    }

    private static View.OnClickListener newInstance(SessionDetail sessionDetail) {
        return new SessionDetailClickListener(sessionDetail);
    }

    @Override
    public void onClick(View view) {
        OtherSessionDetailItemView.onContentClick(this.detail, view);
    }
}
