/*
 * Draws its text as a see-through cutout. The background and a bold copy of the text are drawn
 * into an offscreen bitmap, and then every pixel that exactly equals the text color is made fully
 * transparent. The bitmap is cached; setText drops it and invalidates, so the next onDraw builds
 * it again. draw calls onDraw directly, so only this bitmap appears on screen, drawn at the
 * top-left corner.
 */
package com.seldaren.kratos.view.customview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import com.seldaren.kratos.util.ScreenUtil;

public class HollowTextView extends TextView {

    private static final int PADDING_DP = 8;
    private Bitmap bitmap;
    private Canvas canvas;

    public HollowTextView(Context context)
    {
        super(context);
    }

    public HollowTextView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
    }

    public HollowTextView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    @Override
    public void setText(CharSequence text, BufferType type)
    {
        super.setText(text, type);

        if (this.bitmap != null)
        {
            this.bitmap = null;
            this.invalidate();
        }
    }

    @Override
    public void draw(Canvas canvas)
    {
        // Bypassing super.draw means the view's normal background and decorations are not drawn;
        // the background is painted inside the bitmap instead.
        this.onDraw(canvas);
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        if (this.bitmap == null)
        {
            this.renderHollowText();
        }
        canvas.drawBitmap(this.bitmap,0,0,null);
    }

    private void renderHollowText()
    {
        // The bitmap is the text width, capped at the view width, plus 4dp of padding on each
        // side. For example, text measuring 100.4px in a 300px view gives 100, so with 8px padding
        // the bitmap is 116px wide.
        int width = ScreenUtil.dpToPx(4.0F);
        String r = (String)TextUtils.ellipsize(this.getText().toString(),this.getPaint(),this.getWidth(), TextUtils.TruncateAt.END);
        float txtW = getPaint().measureText(r);
        int max = Math.min(Math.round(txtW),getWidth());
        int padding = Math.round(width);
        int canvasWidth = max + 2 * padding;

        this.bitmap = Bitmap.createBitmap(canvasWidth,this.getHeight(),Bitmap.Config.ARGB_8888);
        this.canvas = new Canvas(this.bitmap);

        Drawable background = this.getBackground();
        if (background != null)
        {
            background.setBounds(0,0,canvasWidth,this.getHeight());
            background.draw(canvas);
        }

        Paint textPaint = new Paint();
        int color = this.getCurrentTextColor();
        textPaint.setColor(color);
        textPaint.setTextSize(this.getTextSize());
        textPaint.setFakeBoldText(true);
        textPaint.setTextAlign(Paint.Align.LEFT);

        Paint.FontMetricsInt fontMetricsInt = textPaint.getFontMetricsInt();
        // The baseline (height - bottom - top) / 2 centers the glyphs vertically because top is
        // negative; height 40, top -30 and bottom 8 give a baseline of 31.
        canvas.drawText(r,padding,(bitmap.getHeight() - fontMetricsInt.bottom - fontMetricsInt.top)/2,textPaint);

        int[] pixels = new int[this.bitmap.getWidth() * this.bitmap.getHeight()];
        this.bitmap.getPixels(pixels,0,this.bitmap.getWidth(),0,0,this.bitmap.getWidth(),this.bitmap.getHeight());

        // punch the text out: text-colored pixels become fully transparent white
        for (int i = pixels.length - 1; i >= 0; i--)
        {
            // Only exact color matches are cleared; antialiased edge pixels blended with the
            // background keep their color.
            if (pixels[i] == color)
            {
                pixels[i] = 0x00FFFFFF;
            }
        }
        // The modified pixels become a new bitmap that replaces the working one, and onDraw draws
        // this new bitmap.
        this.bitmap = Bitmap.createBitmap(pixels,this.bitmap.getWidth(),this.bitmap.getHeight(), Bitmap.Config.ARGB_8888);

    }
}
