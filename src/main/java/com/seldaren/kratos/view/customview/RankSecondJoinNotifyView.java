/*
 * Shows a rank image above a name painted with a vertical colour gradient, in a left-aligned
 * vertical layout with left padding. The constructors set the layout properties, and then initView
 * inflates the children, keeps references to the image and name views and measures the name view
 * once. setNameGradient reads that measured height, so it must run after construction.
 */
package com.seldaren.kratos.view.customview;

import android.content.Context;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.seldaren.kratos.R;
import com.seldaren.kratos.util.ScreenUtil;

public class RankSecondJoinNotifyView extends LinearLayout {

    private ImageView rankImageView;
    private TextView nameTextView;

    public RankSecondJoinNotifyView(Context context) {
        super(context);
        setGravity(Gravity.LEFT);
        setOrientation(LinearLayout.VERTICAL);
        setPadding(ScreenUtil.dpToPx(10.0F), 0, 0, 0);
        initView();
    }

    public RankSecondJoinNotifyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.LEFT);
        setOrientation(LinearLayout.VERTICAL);
        setPadding(ScreenUtil.dpToPx(10.0F), 0, 0, 0);
        initView();
    }

    public RankSecondJoinNotifyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setGravity(Gravity.LEFT);
        setOrientation(LinearLayout.VERTICAL);
        setPadding(ScreenUtil.dpToPx(10.0F), 0, 0, 0);
        initView();
    }

    void initView() {
        LayoutInflater inflater = (LayoutInflater) this.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.rank_second_join_notify_layout, this, true);

        rankImageView = (ImageView) ButterKnife.findById(this, R.id.rank_imageView);
        nameTextView = (TextView) ButterKnife.findById(this, R.id.name_textview);

        // With UNSPECIFIED specs the name view takes its natural size. setNameGradient later reads
        // the resulting measured height as the length of its gradient.
        int widthSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        int heightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);

        nameTextView.measure(widthSpec, heightSpec);
    }

    public void setRankImage(int resource) {
        rankImageView.setImageResource(resource);
    }

    /**
     * The gradient runs from y 0 to the name view's measured height, with the first colour at the
     * top and the second at the bottom. CLAMP extends the edge colours beyond that span. The
     * positions array has two entries, so colors must hold exactly two values or LinearGradient
     * throws. The shader is set on the view's own paint, so it stays on the text until something
     * replaces it.
     */
    public void setNameGradient(String text, int[] colors) {
        Shader shader = new LinearGradient(0, 0, 0, nameTextView.getMeasuredHeight(),
                colors, new float[]{0, 1}, Shader.TileMode.CLAMP);
        nameTextView.getPaint().setShader(shader);
        nameTextView.setText(text);
    }
}
