/*
 * A LinearLayout that shrinks while touched and springs back on release, driven by a Rebound
 * spring with fixed tension 50 and friction 8. Each of the three constructors repeats the same
 * setup: configure the spring, build a listener that maps the spring value to a clamped scale on
 * both axes, register it, and install the touch listener. onTouch moves the spring's end value;
 * the listener is removed on detach and added back on attach.
 */
package com.seldaren.kratos.view.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

public class SpringLinearLayout
  extends LinearLayout
{
  /**
   * Each layout creates its own SpringSystem and spring, so instances never share spring state.
   */
  private final com.facebook.rebound.Spring spring = com.facebook.rebound.SpringSystem.create().createSpring();
  private com.facebook.rebound.SimpleSpringListener springListener;
  
  public SpringLinearLayout(Context context)
  {
    super(context);
    this.spring.setSpringConfig(new com.facebook.rebound.SpringConfig(50.0D, 8.0D));
    this.springListener = new com.facebook.rebound.SimpleSpringListener()
    {
      @Override
      public void onSpringUpdate(com.facebook.rebound.Spring spring)
      {
        double value = spring.getCurrentValue();
        // Unlike the image and text variants these bounds are fixed rather than read from XML; a
        // spring value of 0 shows at about 0.65 scale and an overshoot above 1 stops at about 1.1.
        float scale = (float)com.facebook.rebound.SpringUtil.clamp(value, 0.6499999761581421D, 1.100000023841858D);
        com.nineoldandroids.view.ViewHelper.setScaleX(SpringLinearLayout.this, scale);
        com.nineoldandroids.view.ViewHelper.setScaleY(SpringLinearLayout.this, scale);
      }
    };
    this.spring.addListener(this.springListener);
    setOnTouchListener(SpringLinearLayoutTouchListener.create(this));
  }
  
  public SpringLinearLayout(Context context, AttributeSet attrs)
  {
    super(context, attrs);
    // Same setup as the one-argument constructor; a change to the spring config or the listener
    // has to be made in all three constructors.
    this.spring.setSpringConfig(new com.facebook.rebound.SpringConfig(50.0D, 8.0D));
    this.springListener = new com.facebook.rebound.SimpleSpringListener()
    {
      @Override
      public void onSpringUpdate(com.facebook.rebound.Spring spring)
      {
        double value = spring.getCurrentValue();
        float scale = (float)com.facebook.rebound.SpringUtil.clamp(value, 0.6499999761581421D, 1.100000023841858D);
        com.nineoldandroids.view.ViewHelper.setScaleX(SpringLinearLayout.this, scale);
        com.nineoldandroids.view.ViewHelper.setScaleY(SpringLinearLayout.this, scale);
      }
    };
    this.spring.addListener(this.springListener);
    setOnTouchListener(SpringLinearLayoutTouchListener.create(this));
  }
  
  public SpringLinearLayout(Context context, AttributeSet attrs, int defStyle)
  {
    super(context, attrs, defStyle);
    this.spring.setSpringConfig(new com.facebook.rebound.SpringConfig(50.0D, 8.0D));
    this.springListener = new com.facebook.rebound.SimpleSpringListener()
    {
      @Override
      public void onSpringUpdate(com.facebook.rebound.Spring spring)
      {
        double value = spring.getCurrentValue();
        float scale = (float)com.facebook.rebound.SpringUtil.clamp(value, 0.6499999761581421D, 1.100000023841858D);
        com.nineoldandroids.view.ViewHelper.setScaleX(SpringLinearLayout.this, scale);
        com.nineoldandroids.view.ViewHelper.setScaleY(SpringLinearLayout.this, scale);
      }
    };
    this.spring.addListener(this.springListener);
    setOnTouchListener(SpringLinearLayoutTouchListener.create(this));
  }
  
  /**
   * ACTION_DOWN targets 0 so the layout shrinks to the lower clamp; ACTION_UP and ACTION_CANCEL
   * target 1 so it returns to full size; ACTION_MOVE leaves the target alone. Returns false, so
   * the event is not consumed here.
   */
  final boolean onTouch(View v, MotionEvent event)
  {
    switch (event.getAction())
    {
    case 2: 
      break;
    case 0: 
      this.spring.setEndValue(0.0D);
      break;
    case 1: 
    case 3: 
      this.spring.setEndValue(1.0D);
    }
    return false;
  }
  
  @Override
  protected void onAttachedToWindow()
  {
    super.onAttachedToWindow();
    if ((this.spring != null) && (this.springListener != null)) {
      this.spring.addListener(this.springListener);
    }
  }
  
  @Override
  protected void onDetachedFromWindow()
  {
    // The listener is an inner class holding this view. It is handed back to the spring here and
    // added again in onAttachedToWindow.
    super.onDetachedFromWindow();
    if ((this.spring != null) && (this.springListener != null)) {
      this.spring.removeListener(this.springListener);
    }
  }
}
