/*
 * ProgressBar that paints its progress itself as one thick, round-capped horizontal line through
 * the vertical centre, plus optional centred text; super.onDraw is not called. onMeasure records
 * the content width that onDraw scales the progress against, and readAttributes supplies the line
 * thickness and colour from the LevelProgress styleable.
 */
package com.seldaren.kratos.view.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.annotation.ColorInt;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ProgressBar;

import com.seldaren.kratos.R;
import com.seldaren.kratos.util.TypefaceUtil;

/**
 * 等级进度条
 */
public class LevelProgress extends ProgressBar {

  private final static int DEFAULT_COLOR = 0xFFFC00D1 ;
  private final static int STROKE_WIDTH_DP = 20 ;
  private final static int LINE_WIDTH_DP = 2 ;

  private final static int TEXT_SIZE_DP = 15 ;
  private final static int OFFSET_DP = 10 ;

  private String text ;
  protected Paint paint = new Paint() ;

  protected float strokeWidth ;
  protected int progressColor ;
  protected int textColor = getResources().getColor(R.color.green) ;
  protected int textSize = spToPx(TEXT_SIZE_DP) ;
  protected int offset = dpToPx(OFFSET_DP) ;
  protected int lineWidth = dpToPx(LINE_WIDTH_DP);
  protected boolean showProgress = true ;

  private boolean hasText = false ;
  protected int measuredWidth ;
  protected static final int DEFAULT_OFFSET_DP = 0 ;

  protected  int dpToPx(int dp) {
     return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics()) ;
  }
  protected  int spToPx(int sp) {
    return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getResources().getDisplayMetrics()) ;
  }
  /**
   * Inset in pixels taken from both ends of the progress line; setBoundWidth takes its argument in
   * dp.
   */
  private int boundWidth ;

  public LevelProgress(Context context, AttributeSet attrs) {
    this(context,attrs,0);
  }

  public LevelProgress(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    readAttributes(context, attrs, defStyle);
    paint.setTextSize(textSize);
    paint.setTypeface(TypefaceUtil.getProgressTypeface()) ;
    paint.setTextAlign(Paint.Align.CENTER);
  }

  public void setTextColor(@ColorInt int textColor) {
    this.textColor = textColor ;
  }

  /**
   * Text is drawn from the next draw on; these setters do not request a redraw themselves.
   */
  public void setText(String text) {
    hasText = true ;
    this.text = text ;
  }

  @Override
  protected synchronized void onMeasure(int i, int i2) {
    super.onMeasure(i, i2);
    measuredWidth = getMeasuredWidth() - getPaddingRight() - getPaddingLeft() ;
  }

  @Override
  protected void onSizeChanged(int w, int h, int oldw, int oldh) {
    super.onSizeChanged(w, h, oldw, oldh);
  }

  public void setBoundWidth(int boundWidth) {
    this.boundWidth = dpToPx(boundWidth) ;
  }

  private void readAttributes(Context context, AttributeSet attrs, int defStyle) {
    // Index 0 of the styleable is the stroke width, default 20dp, and index 1 the progress colour,
    // default green.
    TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.LevelProgress,defStyle, 0);
    strokeWidth = attributes.getDimensionPixelSize(0, dpToPx(STROKE_WIDTH_DP));
    progressColor = attributes.getColor(1,getResources().getColor(R.color.green));
    attributes.recycle();
  }

  @Override
  protected synchronized void onDraw(Canvas canvas) {
    canvas.save() ;
    canvas.translate(getPaddingLeft() ,getHeight()/2);
    // Example: progress 50 of 100, a content width of 400px and an offset of 20px give 200 - 10 =
    // 190, so the line runs from boundWidth to 190 - boundWidth; a length of zero or less draws no
    // line.
    float progressRate = 1.0f *getProgress() / getMax() ;
    float progressLength = (int) (progressRate * measuredWidth) ;
    progressLength -= (offset / 2) ;
    if(progressLength <= 0) {
            /* 进度不显示 */
    } else {
      paint.setColor(progressColor);
      paint.setStrokeJoin(Paint.Join.ROUND);
      paint.setStrokeCap(Paint.Cap.ROUND);
      paint.setStrokeWidth(strokeWidth);
      canvas.drawLine(boundWidth, 0, progressLength - boundWidth, 0, paint);
    }

    if(hasText) {
      paint.setColor(textColor);
      float textHeight = paint.descent() + paint.ascent();
      // A baseline of minus half of ascent plus descent puts the glyphs' vertical middle on the
      // centre line the canvas was translated to.
      canvas.drawText(text,measuredWidth/2 ,-(textHeight) /2 ,paint) ;
    }
    canvas.restore() ;

  }
}
