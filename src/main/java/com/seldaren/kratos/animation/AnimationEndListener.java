/*
 * Defines one no-argument callback that an animation calls when it ends.
 */
package com.seldaren.kratos.animation;

/**
 * Told when a gift animation has finished playing.
 */
public interface AnimationEndListener {
  void onAnimEnd();
}
