/*
 * Spawns heart images that float along randomized Bezier curves and draws them as libGDX sprites.
 * addHeart takes a pooled Heart, picks its resource id, reuses or builds that heart's animator,
 * and posts its start to AnimationUpdateThreadHandler. The animators then write position, scale
 * and alpha into the Heart, while drawHearts reads those fields under the drawingHearts lock.
 * Bitmaps and textures are decoded on first use and cached per resource id. stopAndClear only
 * raises a flag, and the next present call disposes the textures and cancels every running heart.
 */
package com.seldaren.kratos.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.net.Uri;
import android.util.SparseArray;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.seldaren.kratos.KratosApplication;
import com.seldaren.kratos.R;
import com.seldaren.kratos.util.ObjectPool;
import com.seldaren.kratos.util.ScreenUtil;
import com.seldaren.kratos.view.customview.periscope.BezierPointEvaluator;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class HeartAnimation {

  private SparseArray<Bitmap> heartsBitmap;

  private SparseArray<Texture> heartsTexture;

  private List<Uri> drawablesResIdList;

  private int dHeight;

  private int dWidth;

  private ObjectPool<Heart> heartPool;

  private List<Heart> drawingHearts;


  /**
   * Control-point x offsets: getPointF subtracts one at random, putting the point 50 px left or
   * right of heartLeft.
   */
  int[] xPoint = new int[]{50, -50};

  private Context context;

  private Random random;

  private Interpolator[] interpolators;

  private Interpolator line, acc, dcc, accdec;

  /**
   * heartRight is the screen width minus the live_btn_mlr margin, and heartLeft lies one
   * live_btn_size further left, so the curves start from that strip.
   */
  private int heartLeft, heartRight, mWidth, mHeight;

  /**
   * Set by stopAndClear and consumed by present, so the GL textures are disposed from the drawing
   * call.
   */
  private boolean stopAndClear;

  private int specialResId;

  private List<Integer> heartBitmapResId;

  public HeartAnimation() {
    init();
  }

  private void init() {
    line = new LinearInterpolator();
    acc = new AccelerateInterpolator();
    dcc = new DecelerateInterpolator();
    accdec = new AccelerateDecelerateInterpolator();

    random = new Random();

    context = KratosApplication.getAppContext();

    interpolators = new Interpolator[]{line, acc, dcc, accdec};

    ObjectPool.ObjectFactory<Heart> heartFactory = new ObjectPool.ObjectFactory<Heart>() {
      @Override
      public Heart crateObject() {
        return new Heart();
      }
    };
    // When acquire returns null, addHeart adds nothing.
    heartPool = new ObjectPool<>(heartFactory, 50);

    drawingHearts = new ArrayList<>();

    heartBitmapResId = new ArrayList<>();

    heartsBitmap = new SparseArray<>();

    heartsTexture = new SparseArray<>();

    drawMatrix = new Matrix();
    drawPaint = new Paint();

    heartRight = ScreenUtil.getScreenWidth() - context.getResources().getDimensionPixelOffset(R.dimen.live_btn_mlr);
    heartLeft = heartRight - context.getResources().getDimensionPixelOffset(R.dimen.live_btn_size);

    mWidth = ScreenUtil.getScreenWidth();
    mHeight = ScreenUtil.getScreenHeight();
  }


  /**
   * size becomes both the width and the height for scaled non-special bitmaps. The ids are
   * appended, so repeated calls add duplicates, and an id listed twice is picked twice as often.
   */
  public void setDrawablesResIdList(List<Integer> resIds,
      int size, int specialResId, int specialId) {
    this.specialResId = specialResId;
    drawablesResIdList = Stream.of(resIds).map(resId -> Uri.parse("res://" + context.getPackageName() + "/" + resId)).collect(Collectors.toList());
    dHeight = size;
    dWidth = size;

    heartBitmapResId.addAll(resIds);
  }

  /**
   * heartBitmapResId must be non-empty for a non-special heart, because random.nextInt(0) throws.
   */
  public void addHeart(boolean special) {
    synchronized (drawingHearts) {
      Heart heart = heartPool.acquire();
      if (heart != null) {
        int resId = specialResId;
        if (!special) {
          resId = heartBitmapResId.get(random.nextInt(heartBitmapResId.size()));
        }
        heart.isSpecial = special;
        heart.resId = resId;

        Animator animator;
        // A pooled heart keeps the animator bound to it, so the end listener is attached only once
        // and the heart is never released twice per run.
        if (heart.animator != null) {
          animator = heart.animator;
        } else {
          animator = getAnimator(heart);
          heart.animator = animator;
          animator.addListener(new HeartAnimEndListener(heart));
        }
        // The heart joins the list before its animator starts. A new Heart still has alpha and
        // scale of zero, and a reused one ends with alpha 0, so until the first update it draws
        // invisibly.
        drawingHearts.add(heart);
        AnimationUpdateThreadHandler.post(() -> {
          animator.start();
        });
      }
    }
  }

  /**
   * Left empty: the Android animators advance heart state, not the frame delta.
   */
  public final void update(float delta) {
  }

  public final void present(SpriteBatch batch, float deltaTime) {
    if (stopAndClear) {
      processStopAndClear();
    } else {
      drawHearts(batch);
    }
  }

  private Matrix drawMatrix;

  private Paint drawPaint;

  public final void drawHearts(SpriteBatch batch) {
    // This check runs outside the lock, so the list may change before the loop takes it.
    if (drawingHearts.isEmpty() || null == batch) return;
    synchronized (drawingHearts) {
      for (int index = drawingHearts.size() - 1; index >= 0 && index < drawingHearts.size();
          index--) {
        Heart heart = drawingHearts.get(index);

        if (null == heart) {
          continue;
        }

        // On a cache hit, a new Sprite still wraps the cached texture for this frame.
        Bitmap bitmapHeart = heartsBitmap.get(heart.resId, null);
        if (null != bitmapHeart) {
          heart.heart = bitmapHeart;
          heart.heartSprite = new Sprite(heartsTexture.get(heart.resId, null));
        } else {
          Bitmap temp = BitmapFactory.decodeResource(context.getResources(), heart.resId);
          // Special images keep their natural size; all others are scaled to dWidth by dHeight.
          if (!heart.isSpecial) {
            // scale image.
            temp = Bitmap.createScaledBitmap(temp, dWidth, dHeight, true);
          }
          heart.heart = temp;

          Texture t = LibgdxUtils.bitmap2Texture(temp);
          heart.heartSprite = new Sprite(t);
          // Cached once per resource id, so later frames skip decoding.
          heartsBitmap.append(heart.resId, heart.heart);
          heartsTexture.append(heart.resId, t);
        }

        if (null != heart.heartSprite) {
          float x = heart.x;
          float y = heart.y;
          // Sprites wider than the standard size shift left by a third of their width: with a
          // width of 150 and dWidth 60, x moves left by 50.
          if (heart.heartSprite.getWidth() > dWidth) {
            x = x - heart.heartSprite.getWidth() / 3f;
          }
          if (null != heart.heartSprite) {
            // The sprite is placed half the bitmap's width and height past the animated point.
            heart.heartSprite
                .setPosition(x + heart.heart.getWidth() / 2, y + heart.heart.getHeight() / 2);
            heart.heartSprite.setScale(heart.scaleX, heart.scaleY);
            heart.heartSprite.setAlpha(heart.alpha);
            heart.heartSprite.draw(batch);
          }
        }
      }
    }
  }

  public final void stopAndClear() {
    stopAndClear = true;
  }

  private void processStopAndClear() {
    if (stopAndClear) {
      // Textures go first, and both caches empty, so the next draw decodes the bitmaps again.
      disposeGL();

      if (null != drawingHearts) {
        synchronized (drawingHearts) {
          for (Heart heart : drawingHearts) {
            // Cancelling ends the animation, and its end listener returns the heart to the pool.
            Animator animator = heart.animator;
            // The cancel runs later on the handler thread, after the list below is already
            // cleared, so the listener's remove then finds nothing.
            AnimationUpdateThreadHandler.post(animator::cancel);
          }
          drawingHearts.clear();
        }
      }

      stopAndClear = false;
    }
  }

  public final void disposeGL() {
    if (null != heartsTexture) {
      int sizeText = heartsTexture.size();
      for (int index = 0; index < sizeText; index++) {
        Texture text = heartsTexture.valueAt(index);
        if (null != text) {
          text.dispose();
        }
      }
      heartsTexture.clear();
    }

    if (null != heartsBitmap) {
      heartsBitmap.clear();
    }
  }

  /**
   * The 90 ms enter set and the 30 ms settle set run one after another, while the 3000 ms Bezier
   * move runs alongside them. The interpolator picked at random is set on the outer set, and
   * AnimatorSet passes it to its child animations.
   */
  private Animator getAnimator(Heart heart) {
    AnimatorSet animSetXY = getEnterAnimator(heart);

    AnimatorSet enterInAnim = getEnterInAnimator(heart);

    AnimatorSet animSets = new AnimatorSet();
    animSets.playSequentially(animSetXY, enterInAnim);

    ValueAnimator bezierValueAnimator = getBezierValueAnimator(heart);

    AnimatorSet finalSet = new AnimatorSet();
    finalSet.playTogether(animSets, bezierValueAnimator);
    finalSet.setInterpolator(interpolators[random.nextInt(interpolators.length)]);
    finalSet.setTarget(heart);
    return finalSet;
  }

  private AnimatorSet getEnterAnimator(Heart heart) {
    // During these first 90 ms, this alpha and the Bezier listener's 1 - fraction both write
    // alpha.
    ObjectAnimator alpha = ObjectAnimator.ofFloat(heart, "alpha", 0.6f, 1f);
    ObjectAnimator scaleX = ObjectAnimator.ofFloat(heart, "scaleX", 0.5f, 1.1f);
    ObjectAnimator scaleY = ObjectAnimator.ofFloat(heart, "scaleY", 0.5f, 1.1f);
    AnimatorSet animSetXY = new AnimatorSet();
    animSetXY.setDuration(90);
    animSetXY.setInterpolator(new LinearInterpolator());
    animSetXY.playTogether(alpha, scaleX, scaleY);
    animSetXY.playSequentially();
    animSetXY.setTarget(heart);
    return animSetXY;
  }

  private AnimatorSet getEnterInAnimator(Heart heart) {
    ObjectAnimator scaleX2 = ObjectAnimator.ofFloat(heart, "scaleX", 1.1f, 1f);
    ObjectAnimator scaleY2 = ObjectAnimator.ofFloat(heart, "scaleY", 1.1f, 1f);
    AnimatorSet enterInAnim = new AnimatorSet();
    enterInAnim.setDuration(30);
    enterInAnim.setInterpolator(new LinearInterpolator());
    enterInAnim.playTogether(scaleX2, scaleY2);
    enterInAnim.playSequentially();
    enterInAnim.setTarget(heart);
    return enterInAnim;
  }

  /**
   * The curve starts at (heartLeft, dHeight*2 - 50) and ends at y = mHeight - 220. The end x falls
   * in [heartLeft - 3*dWidth, heartRight - dWidth): with heartLeft 900, heartRight 1000 and dWidth
   * 60, that is [720, 940). The two control points come from getPointF with scales 2 and 1.
   */
  private ValueAnimator getBezierValueAnimator(Heart heart) {
    //初始化一个贝塞尔计算器
    ValueAnimator bezierAnimator = ValueAnimator.ofObject(
        new BezierPointEvaluator(getPointF(2), getPointF(1)),
        new PointF(heartLeft, dHeight * 2 - 50), new PointF(
            heartLeft - 3 * dWidth + random.nextInt(heartRight - heartLeft + 2 * dWidth),
            mHeight - 220));

    //这里获取到贝塞尔曲线计算出来的的x y值 赋值给heart的x y ，从而实现动画
    bezierAnimator.addUpdateListener(new HeartBezierListener(heart));
    bezierAnimator.setTarget(heart);
    bezierAnimator.setDuration(3000);
    return bezierAnimator;
  }

  /**
   * y is drawn from [0, mHeight - 100) and integer-divided by scale, so scale 2 keeps the control
   * point in the lower half of that range. mHeight must be greater than 100 for nextInt.
   */
  private PointF getPointF(int scale) {
    PointF pointF = new PointF();
    pointF.x = heartLeft - xPoint[random.nextInt(xPoint.length)];
    pointF.y = (random.nextInt(mHeight - 100)) / scale;
    return pointF;
  }

  /**
   * The public getters and setters exist because ObjectAnimator finds setAlpha, setScaleX and
   * setScaleY by property name.
   */
  private static class Heart {

    public float getX() {
      return x;
    }

    public void setX(float x) {
      this.x = x;
    }

    private float x;

    public float getY() {
      return y;
    }

    public void setY(float y) {
      this.y = y;
    }

    private float y;

    public float getScaleY() {
      return scaleY;
    }

    public void setScaleY(float scaleY) {
      this.scaleY = scaleY;
    }

    private float scaleY;

    public float getScaleX() {
      return scaleX;
    }

    public void setScaleX(float scaleX) {
      this.scaleX = scaleX;
    }

    private float scaleX;

    public float getAlpha() {
      return alpha;
    }

    public void setAlpha(float alpha) {
      this.alpha = alpha;
    }

    private float alpha;

    int resId;

    private Animator animator;

    /**
     * The decoded bitmap, whose width and height set the sprite's draw offset.
     */
    private Bitmap heart;

    private Sprite heartSprite;

    /**
     * Set on each acquire; it decides whether the decoded bitmap is scaled.
     */
    private boolean isSpecial;
  }


  /**
   * Android calls onAnimationEnd after a cancel as well, so a heart goes back to the pool whether
   * its run finishes or is stopped.
   */
  private class HeartAnimEndListener extends AnimatorListenerAdapter {

    private Heart heart;

    public HeartAnimEndListener(Heart heart) {
      this.heart = heart;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
      super.onAnimationEnd(animation);
      // The heart goes back to the pool before it leaves the list, so until the remove, the same
      // object can be both pooled and drawn.
      heartPool.release(heart);
      synchronized (drawingHearts) {
        drawingHearts.remove(heart);
      }
    }
  }

  /**
   * Copies each evaluated curve point into the heart and fades it from 1 to 0 as the animation
   * fraction goes from 0 to 1.
   */
  private class HeartBezierListener implements ValueAnimator.AnimatorUpdateListener {

    private Heart target;

    public HeartBezierListener(Heart target) {
      this.target = target;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
      PointF pointF = (PointF) animation.getAnimatedValue();
      target.setX(pointF.x);
      target.setY(pointF.y);
      target.setAlpha(1 - animation.getAnimatedFraction());
    }
  }
}
