/*
 * Builds its content in code as one horizontal row holding a circular avatar, a bold name, a bold
 * grade text and an image, and fills both texts through a shared helper. Each text gets a
 * left-to-right colour gradient sized to its own text width.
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
 * The notice that a user in the room went up a grade: their avatar, their name and the new grade,
 * each text in a colour gradient.
 */
public class UpGradeNotifyView extends RelativeLayout {
    public UpGradeNotifyView(Context context) {
        this(context, null);
    }

    public UpGradeNotifyView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UpGradeNotifyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER_VERTICAL);
        avatarView = new SimpleDraweeView(context);
        // RoundingParams.asCircle makes Fresco clip the avatar to a circle; it is 36 dp on each
        // side.
        avatarView.getHierarchy().setRoundingParams(RoundingParams.asCircle());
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

    public void setHeadImage(String avatar) {
        avatarView.setImageURI(avatar);
    }

    public void setNameGradientText(String name, int[] colors) {
        setGradientText(nameText, name, colors);
    }

    public void setLevelGradientText(String level, int[] colors) {
        setGradientText(secondText, level, colors);
    }

    private static void setGradientText(TextView view, String text, int[] colors) {
        view.setText(text);
        // A null text is measured as empty so the call does not fail; the measured width is where
        // the gradient ends.
        float width = view.getPaint().measureText(text == null ? "" : text);
        // With fewer than two colours the shader is cleared and the text's plain colour shows;
        // otherwise the colours spread from x 0 to the text width, at least 1 px so the ends
        // differ, and CLAMP holds the last colour past that, so a 120 px name spans the whole run.
        // colors must not be null.
        view.getPaint().setShader(colors.length < 2 ? null
                : new LinearGradient(0, 0, Math.max(1f, width), 0, colors, null, Shader.TileMode.CLAMP));
        view.invalidate();
    }
}
