/*
 * Singleton stream function that turns one "key=value" query pair into its value by calling
 * NoticeLinkHandler.valueOf, for a toMap collector.
 */
package com.seldaren.kratos.receiver.deeplink;

final class ValueExtractor implements com.annimon.stream.function.Function {
    private static final ValueExtractor INSTANCE = new ValueExtractor();

    private ValueExtractor() {
    }

    public static com.annimon.stream.function.Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object raw) {
        return NoticeLinkHandler.valueOf((String) raw);
    }
}
