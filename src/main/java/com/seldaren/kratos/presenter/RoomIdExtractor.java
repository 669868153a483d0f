/*
 * Stateless shared mapping function from a LiveDetail to its room id; deleteLives uses it to
 * collect ids before CommaJoiner folds them into one string.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.response.LiveDetail;

final class RoomIdExtractor implements com.annimon.stream.function.Function {
    private static final RoomIdExtractor INSTANCE = new RoomIdExtractor();

    private RoomIdExtractor() {

    }

    public static com.annimon.stream.function.Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object arg) {
        return UserLivePresenter.getRoomId((LiveDetail)arg);
    }
}
