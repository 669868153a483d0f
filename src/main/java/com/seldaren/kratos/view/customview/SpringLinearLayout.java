package com.seldaren.kratos.view.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Tension 50 and friction 8 are fixed here. The three constructors differ only in which
 * touch-listener factory they install.
 */
public class SpringLinearLayout
  extends LinearLayout
{
  private final com.facebook.rebound.i spring = com.facebook.rebound.o.e().b();
  private com.facebook.rebound.h springListener;
  
  public SpringLinearLayout(Context context)
  {
    super(context);
    this.spring.a(new com.facebook.rebound.k(50.0D, 8.0D));
    this.springListener = new com.facebook.rebound.h()
    {
      @Override
      public void a(com.facebook.rebound.i spring)
      {
        double value = spring.e();
        // 0.6499999761581421 is exactly (double)0.65F and 1.100000023841858 is (double)1.1F, the
        // same bounds SpringImageView and SpringTextView default to.
        float scale = (float)com.facebook.rebound.q.a(value, 0.6499999761581421D, 1.100000023841858D);
        com.nineoldandroids.b.a_2.g(SpringLinearLayout.this, scale);
        com.nineoldandroids.b.a_2.h(SpringLinearLayout.this, scale);
      }
    };
    this.spring.a(this.springListener);
    setOnTouchListener(SpringLinearLayoutFirstTouchListener.create(this));
  }
  
  public SpringLinearLayout(Context context, AttributeSet attrs)
  {
    super(context, attrs);
    this.spring.a(new com.facebook.rebound.k(50.0D, 8.0D));
    this.springListener = new com.facebook.rebound.h()
    {
      @Override
      public void a(com.facebook.rebound.i spring)
      {
        double value = spring.e();
        float scale = (float)com.facebook.rebound.q.a(value, 0.6499999761581421D, 1.100000023841858D);
        com.nineoldandroids.b.a_2.g(SpringLinearLayout.this, scale);
        com.nineoldandroids.b.a_2.h(SpringLinearLayout.this, scale);
      }
    };
    this.spring.a(this.springListener);
    setOnTouchListener(SpringLinearLayoutSecondTouchListener.create(this));
  }
  
  public SpringLinearLayout(Context context, AttributeSet attrs, int defStyle)
  {
    super(context, attrs, defStyle);
    this.spring.a(new com.facebook.rebound.k(50.0D, 8.0D));
    this.springListener = new com.facebook.rebound.h()
    {
      @Override
      public void a(com.facebook.rebound.i spring)
      {
        double value = spring.e();
        float scale = (float)com.facebook.rebound.q.a(value, 0.6499999761581421D, 1.100000023841858D);
        com.nineoldandroids.b.a_2.g(SpringLinearLayout.this, scale);
        com.nineoldandroids.b.a_2.h(SpringLinearLayout.this, scale);
      }
    };
    this.spring.a(this.springListener);
    setOnTouchListener(SpringLinearLayoutThirdTouchListener.create(this));
  }
  
  /**
   * Action 0 (down) hands 0.0 to the spring, 1 (up) and 3 (cancel) hand 1.0, and 2 (move) changes
   * nothing. Returning false leaves the event unconsumed.
   */
  final boolean onTouch(View v, MotionEvent event)
  {
    switch (event.getAction())
    {
    case 2: 
      break;
    case 0: 
      this.spring.b(0.0D);
      break;
    case 1: 
    case 3: 
      this.spring.b(1.0D);
    }
    return false;
  }
  
  @Override
  protected void onDetachedFromWindow()
  {
    // The listener is an inner class holding this view. It is handed back to the spring here and
    // only added in the constructors.
    super.onDetachedFromWindow();
    if ((this.spring != null) && (this.springListener != null)) {
      this.spring.b(this.springListener);
    }
  }
}
