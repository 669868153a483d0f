package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.response.LiveDetail;

/**
 * Maps a LiveDetail to its room id when building the comma-separated delete request.
 */
final class RoomIdExtractor implements com.a.a.a.e {
    private static final RoomIdExtractor INSTANCE = new RoomIdExtractor();

    private RoomIdExtractor() {

    }

    public static com.a.a.a.e getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object arg) {
        return UserLivePresenter.getRoomId((LiveDetail)arg);
    }
}
