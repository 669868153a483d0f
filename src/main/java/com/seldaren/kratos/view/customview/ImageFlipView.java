/*
 * Flips between two stacked, centre-cropped MaskImageViews with a 3D rotation. The front view
 * turns away while the back view, which already holds the new bitmap, turns in. When the front
 * animation ends the two fields swap, so the view now on screen becomes frontView for the next
 * flip. showBitmap tracks the bitmap last set or flipped to.
 */
package com.seldaren.kratos.view.customview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.seldaren.kratos.view.animation.Rotate3dAnimation;

public class ImageFlipView extends RelativeLayout {

  private MaskImageView frontView;
  private MaskImageView backView;
  private Bitmap showBitmap;

  public ImageFlipView(Context context) {
    super(context);
    initViews();
  }

  public ImageFlipView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initViews();
  }

  private final void initViews() {
    frontView = new MaskImageView(getContext());
    backView = new MaskImageView(getContext());
    // 1<<31 is 0x80000000, the default mask colour for both views until setImageMaskColor replaces
    // it.
    frontView.setMaskColor(1<<31);
    backView.setMaskColor(1<<31);
    frontView.setScaleType(ImageView.ScaleType.CENTER_CROP);
    backView.setScaleType(ImageView.ScaleType.CENTER_CROP);
    addView(frontView);
    addView(backView);
  }

  public final void setImageMaskColor(int color) {
    frontView.setMaskColor(color);
    backView.setMaskColor(color);
  }

  /**
   * Only the front view changes, so this sets the image without a flip, and the back view keeps
   * whatever it had.
   */
  public final void setImageBitmap(Bitmap bitmap) {
    frontView.setImageBitmap(bitmap);
    showBitmap = bitmap;
  }

  public final void setImageResource(int resId) {
    frontView.setImageResource(resId);
    // The resource is decoded a second time so that getShowBitmap has a Bitmap for it too.
    showBitmap = BitmapFactory.decodeResource(getResources(), resId);
  }

  public final Bitmap getShowBitmap() {
    return showBitmap;
  }

  /**
   * reverse only mirrors the angles. Normally the front turns from 0 to 90 degrees and the back
   * from -90 to 0; reversed, the front turns from 0 to -90 and the back from 90 to 0. Both run for
   * 2000 ms and keep their end state through setFillAfter.
   */
  public final void flip(boolean reverse, Bitmap bitmap) {
    backView.setImageBitmap(bitmap);
    this.showBitmap = bitmap;
    Animation frontAnimation;
    Animation backAnimation;
    if (!reverse) {
      frontAnimation = new Rotate3dAnimation(0.0f, 90.0f);
      backAnimation = new Rotate3dAnimation(-90.0f, 0.0f);
    } else {
      frontAnimation = new Rotate3dAnimation(0.0f, -90.0f);
      backAnimation = new Rotate3dAnimation(90.0f, 0.0f);
    }
    frontAnimation.setDuration(2000);
    frontAnimation.setFillAfter(true);
    backAnimation.setDuration(2000);
    backAnimation.setFillAfter(true);
    frontView.startAnimation(frontAnimation);
    backView.startAnimation(backAnimation);
    frontAnimation.setAnimationListener(new Animation.AnimationListener() {
      @Override public void onAnimationStart(Animation animation) {
      }

      @Override public void onAnimationEnd(Animation animation) {
        // The view now showing becomes the front for the next flip.
        MaskImageView temp = backView;
        backView = frontView;
        frontView = temp;
      }

      @Override public void onAnimationRepeat(Animation animation) {
      }
    });
  }

}
