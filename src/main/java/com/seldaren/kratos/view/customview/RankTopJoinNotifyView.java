/*
 * Shows an avatar and a name painted with a vertical colour gradient, centred in a vertical
 * layout. The constructors set the layout properties and call initView. initView inflates the
 * children, keeps references to the name and avatar views and measures the name view, so
 * setNameGradient has a height for its gradient to span. setAvatar loads an image only when the
 * uri is not empty.
 */
package com.seldaren.kratos.view.customview;

import android.content.Context;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.seldaren.kratos.R;
import com.seldaren.kratos.util.FrescoImageLoader;

public class RankTopJoinNotifyView extends LinearLayout {

    private TextView nameTextView;
    private SimpleDraweeView avatarView;

    public RankTopJoinNotifyView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setOrientation(LinearLayout.VERTICAL);
        initView();
    }

    public RankTopJoinNotifyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setOrientation(LinearLayout.VERTICAL);
        initView();
    }

    public RankTopJoinNotifyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setGravity(Gravity.CENTER);
        setOrientation(LinearLayout.VERTICAL);
        initView();
    }

    void initView() {
        LayoutInflater inflater = (LayoutInflater) this.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.rank_top_join_notify_layout, this, true);

        nameTextView = (TextView) ButterKnife.findById(this, R.id.name_textview);
        avatarView = (SimpleDraweeView) ButterKnife.findById(this, R.id.avatar_view);

        int widthSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        int heightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);

        nameTextView.measure(widthSpec, heightSpec);
    }

    /**
     * Paints the text from top to bottom over the height measured in initView, with the edge
     * colours clamped beyond that span. colors must contain exactly two entries to match the
     * two-entry positions array, or LinearGradient throws. The shader stays on the view's paint
     * until it is replaced.
     */
    public void setNameGradient(String text, int[] colors) {
        Shader shader = new LinearGradient(0, 0, 0, nameTextView.getMeasuredHeight(),
                colors, new float[]{0, 1}, Shader.TileMode.CLAMP);
        nameTextView.getPaint().setShader(shader);
        nameTextView.setText(text);
    }

    /**
     * A null or empty uri is ignored, so the avatar keeps whatever it showed before instead of
     * being cleared.
     */
    public void setAvatar(String uri) {
        if (!TextUtils.isEmpty(uri)) {
            FrescoImageLoader.loadThumbnail(uri, avatarView);
        }
    }
}
