/*
 * Adapts a FramesImageView to the annimon stream Consumer interface, so a stream of values can
 * drive its frame count; create is the only outside way to build one.
 */
package com.seldaren.kratos.view.customview;

/**
 * Works like FramesImageViewIntegerConsumer, but routes each value to setFrameCount instead of
 * showFrame.
 */
final class FramesImageViewFrameCountConsumer implements com.annimon.stream.function.Consumer {
    /**
     * Fixed at construction; every accepted value is sent to this one view.
     */
    private final FramesImageView view;

    private FramesImageViewFrameCountConsumer(FramesImageView view) {
        this.view = view;
    }

    public static com.annimon.stream.function.Consumer create(FramesImageView view) {
        return new FramesImageViewFrameCountConsumer(view);
    }

    private static com.annimon.stream.function.Consumer createPrivate(FramesImageView view) {
        return new FramesImageViewFrameCountConsumer(view);
    }

    @Override
    public void accept(Object obj) {
        // A value that is not an Integer fails the cast with ClassCastException.
        this.view.setFrameCount((Integer) obj);
    }
}
