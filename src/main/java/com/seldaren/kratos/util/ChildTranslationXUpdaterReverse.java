package com.seldaren.kratos.util;

/**
 * The error side of SaveBitmapSubscriber's save: the error is only printed.
 */
final class ChildTranslationXUpdaterReverse implements rx.functions.Action1 {
    private static final ChildTranslationXUpdaterReverse INSTANCE = new ChildTranslationXUpdaterReverse();

    private ChildTranslationXUpdaterReverse() {
    }

    public static rx.functions.Action1 create() {
        return INSTANCE;
    }

    @Override
    public void call(Object error) {
        SaveBitmapSubscriber.logError((Throwable) error);
    }
}
