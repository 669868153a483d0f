/*
 * Splits each frame into two steps: implementers advance their state in update and only draw in
 * present. The implementations shown treat deltaTime as seconds.
 */
package com.seldaren.kratos.animation;

import android.graphics.Canvas;

/**
 * A gift animation drawn frame by frame on the live screen's canvas: update advances it by the
 * time since the last frame, present draws it, clearDrawingAnimation drops what is running.
 */
public interface AnimationInterface {
  void update(float deltaTime);

  void present(Canvas canvas, float deltaTime);

  void clearDrawingAnimation();
}
