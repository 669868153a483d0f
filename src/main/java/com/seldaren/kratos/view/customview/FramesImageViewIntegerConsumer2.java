package com.seldaren.kratos.view.customview;

/**
 * Works like FramesImageViewIntegerConsumer, but routes each value to setFrameCount instead of
 * showFrame.
 */
final class FramesImageViewIntegerConsumer2 implements com.annimon.stream.function.Consumer {
    private final FramesImageView view;

    private FramesImageViewIntegerConsumer2(FramesImageView view) {
        this.view = view;
    }

    public static com.annimon.stream.function.Consumer create(FramesImageView view) {
        return new FramesImageViewIntegerConsumer2(view);
    }

    private static com.annimon.stream.function.Consumer createPrivate(FramesImageView view) {
        return new FramesImageViewIntegerConsumer2(view);
    }

    @Override
    public void accept(Object obj) {
        // A value that is not an Integer fails the cast with ClassCastException.
        this.view.setFrameCount((Integer) obj);
    }
}
