/*
 * Wraps one RankRiseNoticeResponse in a final field. The constructor stores the reference
 * unchecked and the getter returns it unchanged, without making a copy.
 */
package com.seldaren.kratos.event;

import com.seldaren.kratos.data.api.socket.response.RankRiseNoticeResponse;

public class RankRiseNoticeEvent {
    private final RankRiseNoticeResponse rankRiseNoticeResponse;

    public RankRiseNoticeEvent(RankRiseNoticeResponse rankRiseNoticeResponse) {
        this.rankRiseNoticeResponse = rankRiseNoticeResponse;
    }

    public RankRiseNoticeResponse getRankRiseNoticeResponse() {
        return rankRiseNoticeResponse;
    }
}
