/*
 * Adapts a StoryPraiseView and one Canvas into a stream Consumer, so that each element passed to
 * accept is drawn onto that same canvas through drawAttitude.
 */
package com.seldaren.kratos.view.customview;

import android.graphics.Canvas;

import com.seldaren.kratos.data.api.response.Attitudes;

final class StoryPraiseAttitudesConsumer implements com.annimon.stream.function.Consumer {
  private final StoryPraiseView view;

  private final Canvas canvas;

  private StoryPraiseAttitudesConsumer(StoryPraiseView view, Canvas canvas) {
    this.view = view;
    this.canvas = canvas;
  }

  public static com.annimon.stream.function.Consumer of(StoryPraiseView view, Canvas canvas) {
    return create(view, canvas);
  }

  private static com.annimon.stream.function.Consumer create(StoryPraiseView view, Canvas canvas) {
    return new StoryPraiseAttitudesConsumer(view, canvas);
  }

  @Override
  public void accept(Object o) {
    // The raw Consumer receives Object, so each element is cast here, and any element that is not
    // an Attitudes fails with ClassCastException.
    this.view.drawAttitude(this.canvas, (Attitudes) o);
  }
}
