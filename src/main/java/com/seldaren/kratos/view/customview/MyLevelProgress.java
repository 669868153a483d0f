/*
 * Draws a progress bar as a horizontally tiled image clipped to a rounded rectangle, in place of
 * the platform drawable. The constructor reads the tile image and corner radius from the
 * LevelProgress styleable, and onMeasure stores the content width. onDraw turns progress into a
 * pixel width and asks tileBitmap to repeat the image to that width and to the content height.
 * roundBitmap then masks the tiled bitmap with SRC_IN, and the result is drawn at the padding
 * offset. A new bitmap is built on every draw.
 */
package com.seldaren.kratos.view.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.support.annotation.ColorInt;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ProgressBar;

import com.seldaren.kratos.R;
import com.seldaren.kratos.util.LogUtil;

public class MyLevelProgress extends ProgressBar {
    protected static final int defaultStyle = 0;
    protected int textColor;
    protected Paint paint = new Paint();
    /**
     * Measured width minus left and right padding, set in onMeasure; onDraw scales progress
     * against it and roundBitmap uses it as the width of the rounded shape.
     */
    protected int contentWidth;

    protected boolean visible = true;
    private String text;
    private boolean hasText = false;

    private float cornerRadius;
    private Bitmap levelBitmap;
    private int boundWidth;
    private RectF rectF;
    private Rect rect;
    /**
     * SRC_IN mode, built once in the constructor and reused by roundBitmap so that only tile
     * pixels inside the rounded shape survive.
     */
    private PorterDuffXfermode xfermode;

    public MyLevelProgress(Context context, AttributeSet attrs) {
        this(context, attrs, defaultStyle);
    }

    public MyLevelProgress(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        LogUtil.log("obtainStyledAttributes start");
        initAttributes(context, attrs, defStyle);
        LogUtil.log("obtainStyledAttributes end");
        paint.setAntiAlias(true);
        rectF = new RectF();
        rect = new Rect();
        xfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);
    }


    public void setTextColor(@ColorInt int textColor) {
        this.textColor = textColor;
    }


    public void setText(String text) {
        hasText = true;
        this.text = text;
    }

    @Override
    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        contentWidth = getMeasuredWidth() - getPaddingRight() - getPaddingLeft();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        rectF.set(0, 0, w, h);
    }

    /**
     * 设置边距
     *
     * @param Width
     */
    public void setBoundWidth(int Width) {
        // Stored in pixels; dipToPx truncates, so 3 at density 1.5 gives 4.
        this.boundWidth = dipToPx(Width);
    }


    private void initAttributes(Context context, AttributeSet attrs, int defStyle) {
        final TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.LevelProgress, defStyle, 0);
        // Index 2 of the styleable names the tile drawable, falling back to update_load; the
        // bitmap is decoded once here and kept for every draw.
        int resourceId = attributes.getResourceId(2, R.drawable.update_load);
        levelBitmap = BitmapFactory.decodeResource(getResources(), resourceId);
        // Index 3 is read as a truncated pixel offset and defaults to 7 px when unset.
        cornerRadius = attributes.getDimensionPixelOffset(3, 7);

        attributes.recycle();
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {

        canvas.save();
        canvas.translate(getPaddingLeft(), getPaddingTop());
        // Progress fraction times content width, truncated: progress 30 of max 100 over 200 px
        // gives 60 px.
        int x = (int) (getProgress() * 1.0f / getMax() * contentWidth);
        // Skips drawing at zero width, which Bitmap.createBitmap would reject.
        if (x > 0) {
            canvas.drawBitmap(tileBitmap(x, levelBitmap),0,0,null);
        }
        canvas.restore();
    }

    /**
     * 将bitmap横向平铺至指定宽度
     *
     * @param tileWidth
     */
    public Bitmap tileBitmap(int tileWidth, Bitmap bmp) {
        // Ceiling division that gives the tile count: an image 40 px wide and a target of 100 px
        // give (40 + 99) / 40 = 3 tiles, with the last one cut off at the bitmap edge.
        int x = (bmp.getWidth() + tileWidth - 1) / bmp.getWidth();
        Bitmap bitmap = Bitmap.createBitmap(tileWidth, getHeight() - getPaddingBottom() - getPaddingTop(), Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(bitmap);
        // Scales only vertically so each tile fills the content height; x offsets stay in unscaled
        // image pixels.
        canvas.scale(1.0f, (bitmap.getHeight() + 0.f) / bmp.getHeight());

        for (int i = 0; i < x; i++) {
            canvas.drawBitmap(bmp, bmp.getWidth() * i, 0, null);
        }
        bitmap = roundBitmap(bitmap);
        return bitmap;
    }

    public Bitmap roundBitmap(Bitmap bitmap) {
        try {
            //创建和原图一样大小的png图
            Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(output);
            Paint paint = new Paint();

            final Rect destRect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
            // The shape spans the full content width, not the bitmap width, so while the fill is
            // partial its right corners lie past the bitmap edge and only the left end is rounded.
            final RectF roundRect = new RectF(new Rect(0, 0, contentWidth, bitmap.getHeight()));

            paint.setAntiAlias(true);
            canvas.drawARGB(0, 0, 0, 0);
            paint.setColor(Color.BLACK);
            canvas.drawRoundRect(roundRect, cornerRadius, cornerRadius, paint);
            paint.setXfermode(xfermode);
            // With SRC_IN the tiled bitmap keeps pixels only where the black rounded shape was
            // painted; the rest of the output stays transparent.
            canvas.drawBitmap(bitmap, new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()), destRect, paint);

            return output;
        } catch (Exception e) {
            // On an exception the unmasked input is returned, so drawing still goes ahead.
            return bitmap;
        }
    }
    protected int dipToPx(int dip) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip, getResources()
                .getDisplayMetrics());
    }

    protected int spToPx(int sp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                sp, getResources().getDisplayMetrics());
    }
}
