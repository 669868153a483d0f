package com.seldaren.kratos.view.customview;

/**
 * Holds one FramesImageView and forwards each value to it through access$3700.
 */
final class FramesImageViewIntegerConsumer implements com.a.a.a.d {
    private final FramesImageView view;

    private FramesImageViewIntegerConsumer(FramesImageView view) {
        this.view = view;
    }

    public static com.a.a.a.d create(FramesImageView view) {
        return new FramesImageViewIntegerConsumer(view);
    }

    private static com.a.a.a.d createPrivate(FramesImageView view) {
        return new FramesImageViewIntegerConsumer(view);
    }

    @Override
    public void accept(Object obj) {
        // The value must be an Integer; any other type fails the cast with ClassCastException.
        FramesImageView.access$3700(this.view, (Integer) obj);
    }
}
