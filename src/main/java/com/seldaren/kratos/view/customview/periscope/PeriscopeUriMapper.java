package com.seldaren.kratos.view.customview.periscope;

final class PeriscopeUriMapper implements com.annimon.stream.function.Function {
    private final PeriscopeLayout layout;

    private PeriscopeUriMapper(PeriscopeLayout layout) {
        this.layout = layout;
    }

    public static com.annimon.stream.function.Function of(PeriscopeLayout layout) {
        return new PeriscopeUriMapper(layout);
    }

    private static com.annimon.stream.function.Function createMapper(PeriscopeLayout layout) {
        return new PeriscopeUriMapper(layout);
    }

    @Override
    public Object apply(Object t) {
        return layout.resourceUri((Integer) t);
    }
}
