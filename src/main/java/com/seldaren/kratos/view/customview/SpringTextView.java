/*
 * A KratosTextView with the same press-to-shrink spring effect as SpringImageView: optional XML
 * attributes set tension, friction and scale bounds, a Rebound spring listener turns each spring
 * value into a clamped scale on both axes, and onTouch sets the spring's target. initAttributes
 * runs from every constructor after super, so the context is ready when attributes are read and
 * listeners are installed.
 */
package com.seldaren.kratos.view.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.seldaren.kratos.R;

public class SpringTextView
  extends KratosTextView
{
  private final com.facebook.rebound.Spring spring = com.facebook.rebound.SpringSystem.create().createSpring();
  private com.facebook.rebound.SimpleSpringListener springListener;
  private int tension = 50;
  private int friction = 8;
  private float minScale = 0.65F;
  private float maxScale = 1.1F;
  
  public SpringTextView(Context context)
  {
    super(context);
    initAttributes(null);
  }
  
  public SpringTextView(Context context, AttributeSet attrs)
  {
    super(context, attrs);
    initAttributes(attrs);
  }
  
  public SpringTextView(Context context, AttributeSet attrs, int defStyleAttr)
  {
    super(context, attrs, defStyleAttr);
    initAttributes(attrs);
  }
  
  private void initAttributes(AttributeSet attrs)
  {
    if (attrs != null)
    {
      // Indices 0 to 3 follow the SpringView styleable order; an absent attribute keeps its
      // default, so with no friction attribute the spring is built with friction 8.
      TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.SpringView);
      this.tension = a.getInteger(0, this.tension);
      this.friction = a.getInteger(1, this.friction);
      this.minScale = a.getFloat(2, this.minScale);
      this.maxScale = a.getFloat(3, this.maxScale);
      a.recycle();
    }
    this.spring.setSpringConfig(new com.facebook.rebound.SpringConfig(this.tension, this.friction));
    this.spring.addListener(this.springListener = new com.facebook.rebound.SimpleSpringListener()
    {
      @Override
      public void onSpringUpdate(com.facebook.rebound.Spring spring)
      {
        double value = spring.getCurrentValue();
        // minScale and maxScale are read on every update, so the clamp uses whatever
        // initAttributes left in them.
        float scale = (float)com.facebook.rebound.SpringUtil.clamp(value, SpringTextView.this.minScale, SpringTextView.this.maxScale);
        com.nineoldandroids.view.ViewHelper.setScaleX(SpringTextView.this, scale);
        com.nineoldandroids.view.ViewHelper.setScaleY(SpringTextView.this, scale);
      }
    });
    setOnTouchListener(SpringTextViewTouchListener.create(this));
    setOnClickListener(SpringTextViewClickListener.create());
  }
  
  /**
   * Down sets the target to 0, up and cancel set it back to 1, and move is ignored; false reports
   * the event as not consumed.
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
  
  static void onClick(View v) {}
  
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
    // springListener is added again on each attach, so it is handed back here on detach.
    super.onDetachedFromWindow();
    if ((this.spring != null) && (this.springListener != null)) {
      this.spring.removeListener(this.springListener);
    }
  }
}
