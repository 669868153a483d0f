package com.seldaren.kratos.view.customview.periscope;

final class PeriscopeUriMapper implements com.a.a.a.e {
    private final PeriscopeLayout layout;

    private PeriscopeUriMapper(PeriscopeLayout layout) {
        this.layout = layout;
    }

    public static com.a.a.a.e of(PeriscopeLayout layout) {
        return new PeriscopeUriMapper(layout);
    }

    private static com.a.a.a.e createMapper(PeriscopeLayout layout) {
        return new PeriscopeUriMapper(layout);
    }

    @Override
    public Object apply(Object t) {
        return layout.resourceUri((Integer) t);
    }
}
