/*
 * EditText that uses the app's text typeface and reports taps on its left or right compound
 * drawable to optional listeners. onTouchEvent checks the right drawable first, then the left, and
 * only when a finger lifts.
 */
package com.seldaren.kratos.view.customview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.seldaren.kratos.util.TypefaceUtil;

public class KratosEditText extends EditText {
  /**
   * Indices into getCompoundDrawables, which returns drawables in left, top, right, bottom order.
   */
  final int DRAWABLE_LEFT = 0;
  final int DRAWABLE_TOP = 1;
  final int DRAWABLE_RIGHT = 2;
  final int DRAWABLE_BOTTOM = 3;

  public KratosEditText(Context context) {
    super(context);
    setTypeface(TypefaceUtil.getTextTypeface());
  }

  public KratosEditText(Context context, AttributeSet attrs) {
    super(context, attrs);
    setTypeface(TypefaceUtil.getTextTypeface());
  }

  public KratosEditText(Context context, AttributeSet attrs, int defStyle){
    super(context, attrs, defStyle);
    setTypeface(TypefaceUtil.getTextTypeface());
  }

  public interface OnRightDrawableClickListener {
    void onDrawableClick(View v);
  }

  public interface OnLeftDrawableClickListener {
    void onDrawableClick(View v);
  }

  public void setDrawableLeftListener(OnLeftDrawableClickListener leftListener) {
    this.leftListener = leftListener;
  }

  public void setDrawableRightListener(OnRightDrawableClickListener rightListener) {
    this.rightListener = rightListener;
  }

  private OnRightDrawableClickListener rightListener;
  private OnLeftDrawableClickListener leftListener;

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    switch (event.getAction()) {
      case MotionEvent.ACTION_UP:
        if (rightListener != null) {
          Drawable rightDrawable = getCompoundDrawables()[DRAWABLE_RIGHT];
          // The right hit zone is the drawable's width measured from the view's right edge: a
          // width of 300 and a 40-pixel drawable fire for x of 260 or more. Padding is not
          // subtracted.
          if (rightDrawable != null && event.getX() >= (getWidth() - rightDrawable.getBounds().width())) {
            rightListener.onDrawableClick(this);
            // Returning here skips super, so the EditText's own handling of this lift does not
            // run; other events still reach super.
            return false;
          }
        }
        if (leftListener != null) {
          Drawable leftDrawable = getCompoundDrawables()[DRAWABLE_LEFT];
          if (leftDrawable != null && event.getX() <= leftDrawable.getBounds().width()) {
            leftListener.onDrawableClick(this);
            return false;
          }
        }
    }
    return super.onTouchEvent(event);
  }


}
