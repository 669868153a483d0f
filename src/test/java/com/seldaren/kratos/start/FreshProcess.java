package com.seldaren.kratos.start;

import org.greenrobot.eventbus.EventBus;

import java.lang.reflect.Field;

/**
 * Each test stands for a fresh start of the app's process. Robolectric builds a new application
 * for every test but keeps the static state of classes it loaded, so the default event bus would
 * still hold the presenters of earlier tests' screens (none of which were destroyed) and hand
 * them this test's events. This drops that bus, as a new process would.
 */
final class FreshProcess {

    private FreshProcess() {
    }

    static void begin() {
        try {
            Field bus = EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
