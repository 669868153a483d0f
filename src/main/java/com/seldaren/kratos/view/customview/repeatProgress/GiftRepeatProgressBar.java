/*
 * Draws a rounded track and a fill whose width follows shownProgress, which trails the target
 * progress while an animation runs. setType copies the maximum, level and starting progress from
 * the type. For a SpecialRepeatProgressType each draw picks the stage picture matching the target
 * progress; other types get a plain coloured fill. setProgress and updateProgress both clamp into
 * 0..maxProgress and cancel any running animation first, so only one animator writes shownProgress
 * at a time.
 */
package com.seldaren.kratos.view.customview.repeatProgress;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

/**
 * A rounded bar filled to progress out of maxProgress: the experience towards the next level,
 * labelled with that level, or the gift combo, filled with the picture of the stage reached.
 * updateProgress moves the fill smoothly; setProgress jumps.
 */
public class GiftRepeatProgressBar extends View {
  private static final int TRACK_COLOR = Color.argb(0x66, 0, 0, 0);
  private static final int FILL_COLOR = Color.rgb(0xFF, 0xC1, 0x07);

  private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final RectF rect = new RectF();
  private RepeatProgressType type;
  private int maxProgress = 100;
  private int progress;
  /**
   * Progress as currently drawn; it equals progress except during an updateProgress animation.
   */
  private float shownProgress;
  private int level;
  private ValueAnimator animator;

  public GiftRepeatProgressBar(Context context) {
    super(context);
  }

  public GiftRepeatProgressBar(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public GiftRepeatProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  public void setType(RepeatProgressType type) {
    this.type = type;
    // Math.max keeps the divisor used in onDraw at least 1, so a maximum of 0 or less still gives
    // a usable scale.
    this.maxProgress = Math.max(1, type.maxProgress);
    this.level = type.level;
    // Order matters: maxProgress has to be set before setProgress clamps against it.
    setProgress(type.progress);
  }

  public int getMaxProgress() {
    return maxProgress;
  }

  public int getProgress() {
    return progress;
  }

  public void setProgress(int progress) {
    if (animator != null) {
      animator.cancel();
    }
    this.progress = clamp(progress);
    this.shownProgress = this.progress;
    invalidate();
  }

  /** Moves the fill to progress over a short animation. */
  public void updateProgress(int progress) {
    if (animator != null) {
      animator.cancel();
    }
    this.progress = clamp(progress);
    // Starts from what is drawn now rather than from the old target, so an update arriving
    // mid-animation carries on smoothly. Example: shown 40 and a new target of 70 animate 40 → 70
    // over 300 ms.
    animator = ValueAnimator.ofFloat(shownProgress, this.progress);
    animator.setDuration(300L);
    animator.addUpdateListener(a -> {
      shownProgress = (float) a.getAnimatedValue();
      invalidate();
    });
    animator.start();
  }

  private int clamp(int value) {
    return Math.max(0, Math.min(value, maxProgress));
  }

  @Override
  protected void onDraw(Canvas canvas) {
    float w = getWidth();
    float h = getHeight();
    float radius = h / 2f;
    rect.set(0, 0, w, h);
    paint.setColor(TRACK_COLOR);
    canvas.drawRoundRect(rect, radius, radius, paint);
    // Example: a width of 200 px and shownProgress 30 of 100 give a 60 px fill.
    float fillWidth = w * shownProgress / maxProgress;
    Drawable stageDrawable = stageDrawable();
    if (stageDrawable != null) {
      // The stage picture is stretched to the fill's current rectangle.
      stageDrawable.setBounds(0, 0, (int) fillWidth, (int) h);
      stageDrawable.draw(canvas);
    } else {
      rect.set(0, 0, fillWidth, h);
      paint.setColor(FILL_COLOR);
      canvas.drawRoundRect(rect, radius, radius, paint);
    }
    // Level 0 draws no label; SpecialRepeatProgressType always passes level 0.
    if (level > 0) {
      paint.setColor(Color.WHITE);
      paint.setTextSize(h * 0.7f);
      paint.setTextAlign(Paint.Align.RIGHT);
      // Right-aligned text ends one radius from the right edge, clear of the rounded end; the text
      // is 70% of the bar height with its baseline at 75%.
      canvas.drawText("Lv." + level, w - radius, h * 0.75f, paint);
    }
  }

  private Drawable stageDrawable() {
    if (!(type instanceof SpecialRepeatProgressType)) {
      return null;
    }
    // Every stage is checked and the last one met in list order wins, so with stages in rising
    // order this is the highest one reached; the test uses the target progress, not the animated
    // value.
    RepeatProgressStage reached = null;
    for (RepeatProgressStage stage : ((SpecialRepeatProgressType) type).stages) {
      if (stage.isReachedBy(progress, maxProgress)) {
        reached = stage;
      }
    }
    return reached == null ? null : getResources().getDrawable(reached.drawableRes);
  }
}
