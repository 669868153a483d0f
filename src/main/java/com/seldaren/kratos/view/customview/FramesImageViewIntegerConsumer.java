/*
 * Adapts one FramesImageView to the raw annimon Stream Consumer interface, so a stream's forEach
 * can call showFrame once per element.
 */
package com.seldaren.kratos.view.customview;

/**
 * Holds one FramesImageView and forwards each value to it through showFrame.
 */
final class FramesImageViewIntegerConsumer implements com.annimon.stream.function.Consumer {
    private final FramesImageView view;

    private FramesImageViewIntegerConsumer(FramesImageView view) {
        this.view = view;
    }

    public static com.annimon.stream.function.Consumer create(FramesImageView view) {
        return new FramesImageViewIntegerConsumer(view);
    }

    private static com.annimon.stream.function.Consumer createPrivate(FramesImageView view) {
        return new FramesImageViewIntegerConsumer(view);
    }

    @Override
    public void accept(Object obj) {
        // The raw Consumer passes Object, so every element must be an Integer, or this cast throws
        // ClassCastException.
        this.view.showFrame((Integer) obj);
    }
}
