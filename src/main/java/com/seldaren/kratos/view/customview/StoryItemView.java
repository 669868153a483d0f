/*
 * A swipeable story card that shows one image and lets the user drag it left to dismiss it.
 * onTouchEvent tracks horizontal drags while the image is loaded and no animation runs, reporting
 * leftward progress to an OnMoveViewListener; on release it slides the card out past half the
 * screen width or back to rest, and the animators keep reporting progress and the end of a
 * slide-out. A long press that stays near its start posts a clean-screen event, and each release
 * posts another with false. loadImage sets imageLoaded, which gates all dragging.
 */
package com.seldaren.kratos.view.customview;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.seldaren.kratos.R;
import com.seldaren.kratos.data.api.DataClient;
import com.seldaren.kratos.event.CleanScreenEvent;
import com.seldaren.kratos.event.DownloadedStoryEvent;
import com.seldaren.kratos.util.ScreenUtil;

public class StoryItemView
  extends RelativeLayout
{
  /**
   * Raw screen X of the ACTION_DOWN that started the current drag; offsetX is measured from it.
   */
  private float touchStartX;
  /**
   * Posted on ACTION_DOWN with the system long-press timeout and removed on up or cancel, so it
   * runs only if the finger stays down that long.
   */
  Runnable longPressRunnable;
  @BindView(R.id.card_view)
  SimpleDraweeView careView;
  private StoryItemView.OnMoveViewListener moveListener;
  private boolean animating = false;
  /**
   * Current drag distance in pixels, negative when dragged left; reset to 0 on each ACTION_DOWN.
   */
  private float offsetX = 0.0F;
  private boolean imageLoaded = false;
  /**
   * Reset to true on each down and cleared once the clean-screen event is posted, after which
   * ACTION_MOVE no longer moves the card for the rest of that touch.
   */
  private boolean canScroll = true;
  private boolean attached = false;
  private boolean touching = false;
  private boolean forbidScroll = false;
  
  public StoryItemView(Context context)
  {
    super(context);
    this.longPressRunnable = StoryItemViewLongPressRunnable.create(this);
    ((LayoutInflater)getContext().getSystemService("layout_inflater")).inflate(R.layout.story_item_layout, this, true);
    ButterKnife.bind(this);
  }
  
  public StoryItemView(Context context, AttributeSet attrs)
  {
    super(context, attrs);
    this.longPressRunnable = StoryItemViewLongPressRunnable.create(this);
    ((LayoutInflater)getContext().getSystemService("layout_inflater")).inflate(R.layout.story_item_layout, this, true);
    ButterKnife.bind(this);
  }
  
  public StoryItemView(Context context, AttributeSet attrs, int defStyleAttr)
  {
    super(context, attrs, defStyleAttr);
    this.longPressRunnable = StoryItemViewLongPressRunnable.create(this);
    ((LayoutInflater)getContext().getSystemService("layout_inflater")).inflate(R.layout.story_item_layout, this, true);
    ButterKnife.bind(this);
  }
  
  // Long press without horizontal movement: asks for a clean screen.
  final void cleanScreenIfReady()
  {
    // The 0.005 ratio allows only a tiny drift: on a 1080-pixel-wide screen |offsetX| may be at
    // most 5.4 pixels.
    if ((this.attached) && (Math.abs(this.offsetX / ScreenUtil.getScreenWidth()) <= 0.005F) && (this.touching))
    {
      this.canScroll = false;
      org.greenrobot.eventbus.EventBus.getDefault().post(new CleanScreenEvent(true));
    }
  }
  
  @Override
  protected void onAttachedToWindow()
  {
    super.onAttachedToWindow();
    this.attached = true;
  }
  
  @Override
  protected void onDetachedFromWindow()
  {
    super.onDetachedFromWindow();
    this.attached = false;
  }
  
  @Override
  public boolean onTouchEvent(MotionEvent event)
  {
    // While scrolling is forbidden every event is consumed with no drag, animation, timer or event
    // post.
    if (this.forbidScroll) {
      return true;
    }
    switch (event.getAction())
    {
    case 0: 
      this.offsetX = 0.0F;
      this.canScroll = true;
      // Touches during an animation or before the image is ready start neither a drag nor the
      // long-press timer.
      if ((!this.animating) && (this.imageLoaded))
      {
        this.touching = true;
        this.touchStartX = event.getRawX();
        postDelayed(this.longPressRunnable, ViewConfiguration.getLongPressTimeout());
      }
      break;
    case 1: 
      if ((!this.animating) && (this.imageLoaded)) {
        // The dismiss threshold is half the screen width to the left: on a 1080-pixel screen an
        // offset of -600 slides out, while -400 or any rightward offset springs back.
        if (this.offsetX < -ScreenUtil.getScreenWidth() / 2) {
          animateOut(this.offsetX);
        } else {
          animateBack(this.offsetX);
        }
      }
      this.touching = false;
      removeCallbacks(this.longPressRunnable);
      // Posted on every release, even when no drag or long press happened.
      org.greenrobot.eventbus.EventBus.getDefault().post(new CleanScreenEvent(false));
      break;
    case 3: 
      // Cancel only stops the long-press timer; it neither animates the card nor posts the
      // clean-screen event.
      this.touching = false;
      removeCallbacks(this.longPressRunnable);
      break;
    case 2: 
      if ((!this.animating) && (this.imageLoaded) && (this.canScroll))
      {
        // Reported progress is the leftward distance as a share of screen width, e.g. -270 on 1080
        // gives 0.25; rightward drags move the card but report nothing.
        this.offsetX = (event.getRawX() - this.touchStartX);
        setTranslationX(this.offsetX);
        if ((this.offsetX < 0.0F) && (this.moveListener != null)) {
          this.moveListener.onMove(Math.abs(this.offsetX / ScreenUtil.getScreenWidth()));
        }
      }
      break;
    }
    // Returning true keeps this view receiving the rest of the gesture.
    return true;
  }
  
  public void animateOut(float offset)
  {
    ObjectAnimator animationX = ObjectAnimator.ofFloat(this, "translationX", new float[] { offset, -ScreenUtil.getScreenWidth() });
    // Duration scales with the distance left to travel: 800 ms from 0, and 400 ms from -540 on a
    // 1080-pixel screen.
    animationX.setDuration((long)(800.0F * (ScreenUtil.getScreenWidth() + offset) / ScreenUtil.getScreenWidth()));
    // Any offset below half the screen width, which includes every leftward one, gets the progress
    // update listener.
    if (offset < ScreenUtil.getScreenWidth() / 2) {
      animationX.addUpdateListener(StoryItemViewReturnAnimationUpdateListener.create(this, offset));
    }
    animationX.addListener(new Animator.AnimatorListener()
    {
      @Override
      public void onAnimationStart(Animator animation)
      {
        StoryItemView.this.animating = true;
      }
      
      @Override
      public void onAnimationEnd(Animator animation)
      {
        // Only a slide-out that runs to its end reports onMoveEnd; a cancel just clears the
        // animating flag.
        StoryItemView.this.animating = false;
        if (StoryItemView.this.moveListener != null) {
          StoryItemView.this.moveListener.onMoveEnd();
        }
      }
      
      @Override
      public void onAnimationCancel(Animator animation)
      {
        StoryItemView.this.animating = false;
      }
      
      @Override
      public void onAnimationRepeat(Animator animation) {}
    });
    animationX.start();
  }
  
  final void onReturnAnimationUpdate(float offset, ValueAnimator animation)
  {
    if (this.moveListener != null)
    {
      // Progress runs from the starting share up to 1: with width 1080 and offset -540, fraction 0
      // gives (0+540)/1080 = 0.5 and fraction 1 gives (540+540)/1080 = 1.
      float targetValue = (ScreenUtil.getScreenWidth() + offset) * animation.getAnimatedFraction();
      
      float alpha = (targetValue - offset) / ScreenUtil.getScreenWidth();
      
      this.moveListener.onMove(alpha);
    }
  }
  
  private void animateBack(float offset)
  {
    ObjectAnimator animationX = ObjectAnimator.ofFloat(this, "translationX", new float[] { offset, 0.0F });
    // Duration is proportional to the distance back to 0, e.g. 200 ms for -270 on a 1080-pixel
    // screen, and 0 ms when there was no drag.
    animationX.setDuration((long)(800.0F * Math.abs(offset) / ScreenUtil.getScreenWidth()));
    animationX.addUpdateListener(StoryItemViewExitAnimationUpdateListener.create(this, offset));
    animationX.addListener(new Animator.AnimatorListener()
    {
      @Override
      public void onAnimationStart(Animator animation)
      {
        StoryItemView.this.animating = true;
      }
      
      @Override
      public void onAnimationEnd(Animator animation)
      {
        StoryItemView.this.animating = false;
      }
      
      @Override
      public void onAnimationCancel(Animator animation)
      {
        StoryItemView.this.animating = false;
      }
      
      @Override
      public void onAnimationRepeat(Animator animation) {}
    });
    animationX.start();
  }
  
  void onExitAnimationUpdate(float offset, ValueAnimator animation)
  {
    // Reports only for a leftward start, scaling offset over width by the remaining fraction, so
    // the value reaches 0 when the card is back at rest.
    if ((offset < 0.0F) && (this.moveListener != null))
    {
      float alpha = (1.0F - animation.getAnimatedFraction()) * offset / ScreenUtil.getScreenWidth();
      this.moveListener.onMove(alpha);
    }
  }
  
  public void setOnMoveViewListener(StoryItemView.OnMoveViewListener listener)
  {
    this.moveListener = listener;
  }
  
  public void loadImage(String url, int system)
  {
    // In this branch the url is used exactly as given and the card becomes draggable at once.
    if (system == 1)
    {
      this.careView.setImageURI(Uri.parse(url));
      this.imageLoaded = true;
    }
    else
    {
      // Otherwise the path gets a fixed base prefix. imageLoaded stays false, so touches are
      // ignored, until the three-argument callback below sets it and sends DownloadedStoryEvent,
      // or the load fails.
      this.imageLoaded = false;
      
      String url2 = "https://story-cdn.example/" + url;
      Uri uri = DataClient.buildImageUri(url2, 0, 0, 50);
      com.facebook.drawee.controller.ControllerListener controllerListener = new com.facebook.drawee.controller.ControllerListener()
      {
        @Override
        public void onFinalImageSet(String id, Object imageInfo, Animatable animatable)
        {
          // The untyped callbacks cast imageInfo to ImageInfo and forward to the typed overloads
          // declared below.
          onFinalImageSet(id, (com.facebook.imagepipeline.image.ImageInfo)imageInfo, animatable);
        }
        
        @Override
        public void onIntermediateImageSet(String id, Object imageInfo)
        {
          onIntermediateImageSet(id, (com.facebook.imagepipeline.image.ImageInfo)imageInfo);
        }
        
        @Override
        public void onSubmit(String id, Object data) {}
        
        public void onFinalImageSet(String id, com.facebook.imagepipeline.image.ImageInfo imageInfo, Animatable animatable)
        {
          StoryItemView.this.imageLoaded = true;
          org.greenrobot.eventbus.EventBus.getDefault().post(new DownloadedStoryEvent());
        }
        
        public void onIntermediateImageSet(String id, com.facebook.imagepipeline.image.ImageInfo imageInfo) {}
        
        @Override
        public void onIntermediateImageFailed(String id, Throwable throwable) {}
        
        @Override
        public void onFailure(String id, Throwable throwable) {
          // No picture is coming, so the card can still be swiped away to the next story.
          StoryItemView.this.imageLoaded = true;
        }
        
        @Override
        public void onRelease(String id) {}
      };
      // Attaching this controller to the drawee view requests the image, and its listener reports
      // the outcome.
      com.facebook.drawee.controller.AbstractDraweeController controller = ((com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder)Fresco.newDraweeControllerBuilder().setControllerListener(controllerListener)).setUri(uri).build();
      
      this.careView.setController(controller);
    }
  }
  
  public void setForbidScroll(boolean forbidScroll)
  {
    this.forbidScroll = forbidScroll;
  }
  
  public static abstract interface OnMoveViewListener
  {
    public abstract void onMoveEnd();
    
    /**
     * Progress is a share of screen width; in the slide-out updates 1 means the card has fully
     * left.
     */
    public abstract void onMove(float progress);
  }
}
