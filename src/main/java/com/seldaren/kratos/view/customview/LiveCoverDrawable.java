/*
 * Supplies a Fresco scale type that uses the larger of the two fit scales, so the image covers the
 * whole parent rect with any overflow split evenly on both sides.
 */
package com.seldaren.kratos.view.customview;

import android.graphics.Matrix;
import android.graphics.Rect;

import com.facebook.drawee.drawable.ScalingUtils;

/**
 * Scaling of a live room cover: fills the card and stays centred in both directions.
 */
public class LiveCoverDrawable extends ScalingUtils.AbstractScaleType {
  @Override
  public void getTransformImpl(Matrix outTransform, Rect parentRect, int childWidth, int childHeight,
      float focusX, float focusY, float scaleX, float scaleY) {
    // Example: with scaleX 0.5 and scaleY 1 in a 100x100 parent, a 200x100 image keeps scale 1 and
    // dx is -50, cutting 50 px from each side.
    float scale = Math.max(scaleX, scaleY);
    float dx = parentRect.left + (parentRect.width() - childWidth * scale) * 0.5f;
    float dy = parentRect.top + (parentRect.height() - childHeight * scale) * 0.5f;
    outTransform.setScale(scale, scale);
    outTransform.postTranslate((int) (dx + 0.5f), (int) (dy + 0.5f));
  }
}
