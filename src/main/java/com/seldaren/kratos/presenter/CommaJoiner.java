/*
 * Stateless shared BiFunction that joins two strings with a comma through
 * UserLivePresenter.joinWithComma; deleteLives reduces room ids with it, so "a" and "b" become
 * "a,b".
 */
package com.seldaren.kratos.presenter;

final class CommaJoiner implements com.annimon.stream.function.BiFunction {
    private static final CommaJoiner INSTANCE = new CommaJoiner();

    private CommaJoiner() {

    }

    public static com.annimon.stream.function.BiFunction getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object arg0, Object arg1) {
        return UserLivePresenter.joinWithComma((String)arg0, (String)arg1);
    }
}
