/*
 * Computes a Fresco transform that scales by the larger of the two fit ratios and anchors the
 * image to the top edge.
 */
package com.seldaren.kratos.view.customview;

import android.graphics.Matrix;
import android.graphics.Rect;

import com.facebook.drawee.drawable.ScalingUtils;

/**
 * Cover scaling that fills the whole view, centred across and kept to the top edge, so faces at the top of a cover stay in view.
 */
public class CenterCropTopScaleType extends ScalingUtils.AbstractScaleType {
  @Override
  public void getTransformImpl(Matrix outTransform, Rect parentRect, int childWidth, int childHeight,
      float focusX, float focusY, float scaleX, float scaleY) {
    float scale = Math.max(scaleX, scaleY);
    // Parent 100 by 100 and child 200 by 100 give scale 1, a 200-wide image and dx of -50, so
    // equal halves overhang each side; focus is ignored.
    float dx = parentRect.left + (parentRect.width() - childWidth * scale) * 0.5f;
    float dy = parentRect.top;
    outTransform.setScale(scale, scale);
    // Offsets are rounded to whole pixels.
    outTransform.postTranslate((int) (dx + 0.5f), (int) (dy + 0.5f));
  }
}
