/*
 * Vertical LinearLayout that inflates vip_user_join_layout into itself and shows a name drawn with
 * a vertical colour gradient, an avatar thumbnail and an action icon. Each constructor sets
 * vertical orientation and then calls initView, which binds the three child views and measures the
 * name view once so setNameGradient has a height for its gradient. The setters can be called in
 * any order after construction.
 */
package com.seldaren.kratos.view;

import android.content.Context;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.seldaren.kratos.R;
import com.seldaren.kratos.util.FrescoImageLoader;

public class VipUserActionNotifyView extends LinearLayout {

    private TextView nameView;
    private SimpleDraweeView avatarView;
    private ImageView vipActionView;

    public VipUserActionNotifyView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        initView();
    }

    public VipUserActionNotifyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        initView();
    }

    public VipUserActionNotifyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        initView();
    }

    void initView(){
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.vip_user_join_layout, this, true);
        nameView = ButterKnife.findById(this, R.id.name_textview);
        avatarView = ButterKnife.findById(this, R.id.avatar_view);
        vipActionView = ButterKnife.findById(this, R.id.iv_vip_action);

        // Measuring with UNSPECIFIED specs gives the text view a natural height before any layout
        // pass; setNameGradient reads that measured height.
        int w = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        int h = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        nameView.measure(w, h);
    }

    public void setNameGradient(String name, int[] colors) {
        // The gradient runs top to bottom over the measured height, and the two stops 0 and 1 mean
        // colors must hold exactly two entries, or LinearGradient throws.
        LinearGradient mLinearGradient = new LinearGradient(0,0,0,nameView.getMeasuredHeight(), colors, new float[]{0,1f}, Shader.TileMode.CLAMP);
        nameView.getPaint().setShader(mLinearGradient);
        nameView.setText(name);
    }

    public void setAvatar(String url) {
        // A null or empty url leaves the current avatar as it is rather than clearing it.
        if (!TextUtils.isEmpty(url)) {
            FrescoImageLoader.loadThumbnail(url, avatarView);
        }
    }

    public void setVipActionView(int resource) {
        vipActionView.setImageResource(resource);
    }
}
