/*
 * Fresco scale type built from one uniform scale and a shift to the parent's rounded top-left
 * corner.
 */
package com.seldaren.kratos.view.customview;

import android.graphics.Matrix;
import android.graphics.Rect;

import com.facebook.drawee.drawable.ScalingUtils;

/**
 * Cover scaling that fits the picture to the width of the view and keeps its top edge, cropping at the bottom.
 */
public class CoverScaleType extends ScalingUtils.AbstractScaleType {
  @Override
  public void getTransformImpl(Matrix outTransform, Rect parentRect, int childWidth, int childHeight,
      float focusX, float focusY, float scaleX, float scaleY) {
    // scaleX is the parent width over the picture width, so a 600x900 picture in a 300x300 view
    // becomes 300x450 and the lower 150 px fall outside.
    float scale = scaleX;
    outTransform.setScale(scale, scale);
    outTransform.postTranslate((int) (parentRect.left + 0.5f), (int) (parentRect.top + 0.5f));
  }
}
