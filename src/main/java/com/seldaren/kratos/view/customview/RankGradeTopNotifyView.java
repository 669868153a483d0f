/*
 * Builds a horizontal row in code: a circular 36 dp avatar, a bold name, a second bold text and a
 * rank image. The setters fill each part separately. setNameGradient paints the name with a
 * left-to-right colour gradient exactly as wide as the text. setGravity is redirected from the
 * RelativeLayout to that inner row.
 */
package com.seldaren.kratos.view.customview;

import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.seldaren.kratos.util.ScreenUtil;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * The notice of a room's new top giver: their avatar, their name in a colour gradient and the
 * rank badge.
 */
public class RankGradeTopNotifyView extends RelativeLayout {
    public RankGradeTopNotifyView(Context context) {
        this(context, null);
    }

    public RankGradeTopNotifyView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RankGradeTopNotifyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER_VERTICAL);
        avatarView = new SimpleDraweeView(context);
        avatarView.getHierarchy().setRoundingParams(RoundingParams.asCircle());
        // dpToPx(36) is used for both sides, so the avatar is a square that the circle rounding
        // turns into a disc.
        int size = ScreenUtil.dpToPx(36);
        row.addView(avatarView, new LinearLayout.LayoutParams(size, size));
        nameText = new TextView(context);
        nameText.setTypeface(Typeface.DEFAULT_BOLD);
        nameText.setPadding(ScreenUtil.dpToPx(6), 0, ScreenUtil.dpToPx(6), 0);
        row.addView(nameText);
        secondText = new TextView(context);
        secondText.setTypeface(Typeface.DEFAULT_BOLD);
        row.addView(secondText);
        rankImage = new ImageView(context);
        row.addView(rankImage);
        addView(row, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    private LinearLayout row;
    private SimpleDraweeView avatarView;
    private TextView nameText;
    private TextView secondText;
    private ImageView rankImage;

    public void setAvatar(String avatar) {
        avatarView.setImageURI(avatar);
    }

    /**
     * colors needs at least two entries to draw a gradient; with fewer, the name falls back to the
     * plain text colour.
     */
    public void setNameGradient(String name, int[] colors) {
        setGradientText(nameText, name, colors);
    }

    public void setRankImage(int resId) {
        rankImage.setImageResource(resId);
    }

    /** Lays the content out from the given side (left or right of the room). */
    public void setGravity(int gravity) {
        row.setGravity(gravity);
    }

    private static void setGradientText(TextView view, String text, int[] colors) {
        view.setText(text);
        // The measured width of the text sets where the gradient ends, so the full colour range
        // spans the name. A null name is measured as an empty string.
        float width = view.getPaint().measureText(text == null ? "" : text);
        // LinearGradient needs at least two colours, and a null shader falls back to the text
        // colour. Math.max(1f, width) keeps an empty name from producing a gradient whose two ends
        // are the same point.
        view.getPaint().setShader(colors.length < 2 ? null
                : new LinearGradient(0, 0, Math.max(1f, width), 0, colors, null, Shader.TileMode.CLAMP));
        // Changing the paint's shader does not redraw the view by itself, so invalidate asks for a
        // redraw.
        view.invalidate();
    }
}
