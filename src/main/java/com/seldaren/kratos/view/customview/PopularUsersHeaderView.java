/*
 * Inflates the popular_users_header_view layout into this RelativeLayout and binds its cover image
 * with ButterKnife. setCover then loads a picture by URI string into that image.
 */
package com.seldaren.kratos.view.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import butterknife.BindView;
import butterknife.ButterKnife;
import com.facebook.drawee.view.SimpleDraweeView;
import com.seldaren.kratos.R;

/**
 * The banner picture above the popular users grid.
 */
public class PopularUsersHeaderView extends RelativeLayout {
    @BindView(R.id.cover_img) SimpleDraweeView coverImg;

    public PopularUsersHeaderView(Context context) {
        this(context, null);
    }

    public PopularUsersHeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PopularUsersHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflation must come before ButterKnife.bind, because binding looks up R.id.cover_img
        // among the children added here.
        LayoutInflater.from(context).inflate(R.layout.popular_users_header_view, this, true);
        ButterKnife.bind(this);
    }

    public void setCover(String uri) {
        coverImg.setImageURI(uri);
    }
}
